/*
 * Binds news entries to item_noticia rows. The title is the entry's titulo, and a tap opens its
 * link in WebViewActivity. A star change is written to the database under the entry's time id,
 * then the in-memory entry is set to 1 or 0.
 */
package rentalin.lf.com.adapter;

import android.content.Context;
import android.content.Intent;

import rentalin.lf.com.R;
import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.model.Item;
import rentalin.lf.com.ui.activity.WebViewActivity;

import java.util.List;

/**
 * Rows of the news list. A tap opens the article in WebViewActivity.
 */
public class NoticiasAdapter extends FavouriteRowsAdapter<Item> {

    public NoticiasAdapter(Context context) {
        super(context, R.layout.item_noticia);
    }

    public void agregarNoticias(List<Item> noticias) {
        setRows(noticias);
    }

    @Override
    protected String getTitle(Item item) {
        return item.getTitulo();
    }

    @Override
    protected void open(Item item) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, item.getLink());
        context.startActivity(intent);
    }

    @Override
    protected void setFavourite(Item item, boolean favourite) {
        // The database write comes first, so if it throws, the in-memory flag is left unchanged.
        DBWrapper.setEntradaFavourite(context, item.getIdTime(), favourite);
        item.setFavourite(favourite ? 1 : 0);
    }
}
