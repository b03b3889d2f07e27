/*
 * Base adapter for rows with a title, a date and a star toggle. Subclasses pick the layout and
 * supply the title, the tap action and what a star change does. setRows swaps in a whole list and
 * redraws everything. onBindViewHolder reads the row at each position and wires fresh listeners
 * that capture that row.
 */
package rentalin.lf.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import rentalin.lf.com.R;
import rentalin.lf.com.model.FavouriteItem;
import rentalin.lf.com.utils.Constants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows of news entries and videos: title, date (Constants.formatDateFilaNoticias) and the
 * favourite star. A tap opens the row; the star stores its flag. Images keep their placeholder.
 */
public abstract class FavouriteRowsAdapter<T extends FavouriteItem> extends RecyclerView.Adapter<FavouriteRowsAdapter.ViewHolder> {

    protected final Context context;
    /**
     * Starts empty, so the count is 0 before setRows. Subclasses may edit this list directly if
     * they send the matching notify call.
     */
    protected List<T> rows = new ArrayList<>();
    /**
     * Any layout used must contain title and date TextViews and a favourite CompoundButton,
     * because ViewHolder looks them up by those ids.
     */
    private final int layout;

    protected FavouriteRowsAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    protected abstract String getTitle(T row);

    protected abstract void open(T row);

    protected abstract void setFavourite(T row, boolean favourite);

    /**
     * Replaces every row with the given list.
     */
    protected void setRows(List<T> rows) {
        // The given list is kept, not copied, so later changes by its owner show up on the next
        // bind.
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final T row = rows.get(position);
        holder.title.setText(getTitle(row));
        // The row's time id is read as epoch milliseconds for the shown date.
        holder.date.setText(Constants.formatDateFilaNoticias.format(new Date(row.getIdTime())));

        // The listener is cleared first so a recycled row does not write the old row's flag.
        holder.favourite.setOnCheckedChangeListener(null);
        holder.favourite.setChecked(row.isFavourite());
        holder.favourite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFavourite(row, isChecked);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(row);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView date;
        final CompoundButton favourite;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            date = view.findViewById(R.id.date);
            favourite = view.findViewById(R.id.favourite);
        }
    }
}
