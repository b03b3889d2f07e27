/*
 * Lists starred news entries and videos in one list on top of the shared row adapter. Title, tap
 * and star changes go to a NoticiasAdapter or VideosAdapter, chosen by whether the row is an Item,
 * so both kinds act as they do in their own lists. Unstarring stores the flag, then removes the
 * row and shows the empty view when none remain.
 */
package rentalin.lf.com.adapter;

import android.content.Context;
import android.view.View;

import rentalin.lf.com.R;
import rentalin.lf.com.model.FavouriteItem;
import rentalin.lf.com.model.Item;
import rentalin.lf.com.model.Video;

import java.util.List;

/**
 * Rows of the starred news entries and videos. A tap opens the entry or plays the video, as the
 * news and video lists do; unstarring removes the row.
 */
public class FavoritosAdapter extends FavouriteRowsAdapter<FavouriteItem> {

    /**
     * These two serve only as delegates here; their own row lists stay empty.
     */
    private final NoticiasAdapter noticias;
    private final VideosAdapter videos;
    private final View empty;

    public FavoritosAdapter(Context context, View empty) {
        super(context, R.layout.item_favorito);
        this.noticias = new NoticiasAdapter(context);
        this.videos = new VideosAdapter(context);
        this.empty = empty;
    }

    public void setFavoritos(List<FavouriteItem> favoritos) {
        setRows(favoritos);
        empty.setVisibility(favoritos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String getTitle(FavouriteItem row) {
        return row instanceof Item ? noticias.getTitle((Item) row) : videos.getTitle((Video) row);
    }

    @Override
    protected void open(FavouriteItem row) {
        if (row instanceof Item) {
            noticias.open((Item) row);
        } else {
            videos.open((Video) row);
        }
    }

    @Override
    protected void setFavourite(FavouriteItem row, boolean favourite) {
        if (row instanceof Item) {
            noticias.setFavourite((Item) row, favourite);
        } else {
            videos.setFavourite((Video) row, favourite);
        }
        if (!favourite) {
            // Example: unstarring B in [A, B, C] finds index 1 and leaves [A, C]. The list is the
            // caller's own, since setRows keeps it, so it must allow removal.
            int index = rows.indexOf(row);
            rows.remove(index);
            notifyItemRemoved(index);
            empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
