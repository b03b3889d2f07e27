package rentalin.lf.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import rentalin.lf.com.R;
import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.model.Item;
import rentalin.lf.com.ui.activity.WebViewActivity;
import rentalin.lf.com.utils.Constants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows of the news list. A tap opens the article in WebViewActivity; the star stores the
 * favourite flag. The image keeps its placeholder.
 */
public class NoticiasAdapter extends RecyclerView.Adapter<NoticiasAdapter.ViewHolder> {

    private final Context context;
    private List<Item> noticias = new ArrayList<>();

    public NoticiasAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces every row with the given list.
     */
    public void agregarNoticias(List<Item> noticias) {
        this.noticias = noticias;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noticia, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Item item = noticias.get(position);
        holder.title.setText(item.getTitulo());
        holder.date.setText(Constants.formatDateFilaNoticias.format(new Date(item.getIdTime())));

        // The listener is cleared first so a recycled row does not write the old item's flag.
        holder.favourite.setOnCheckedChangeListener(null);
        holder.favourite.setChecked(item.isFavourite());
        holder.favourite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DBWrapper.setEntradaFavourite(context, item.getIdTime(), isChecked);
                item.setFavourite(isChecked ? 1 : 0);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.EXTRA_URL, item.getLink());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return noticias.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView date;
        final AppCompatCheckBox favourite;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            date = view.findViewById(R.id.date);
            favourite = view.findViewById(R.id.favourite);
        }
    }
}
