package rentalin.lf.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rentalin.lf.com.R;
import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.databinding.ActivityFavoritosBinding;
import rentalin.lf.com.model.FavouriteItem;
import rentalin.lf.com.model.Item;
import rentalin.lf.com.model.Video;
import rentalin.lf.com.utils.Constants;
import rentalin.lf.com.utils.Utils;

/**
 * The starred news entries and videos, newest first. Unstarring a row removes it.
 */
public class FavoritosActivity extends ToolbarActivity {

    private ActivityFavoritosBinding mBinding;
    private FavoritosAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_favoritos);
        setToolbar(true);

        adapter = new FavoritosAdapter(this, mBinding.empty);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return, since an opened entry or video may have changed meanwhile.
        adapter.setFavoritos(DBWrapper.getFavoritos(this));
    }

    @Override
    protected void setToolbar(boolean isHomeEnable) {
        setToolbar(mBinding.toolbar, getString(R.string.drawerFavourites), isHomeEnable);
    }

    private static class FavoritosAdapter extends RecyclerView.Adapter<FavoritosAdapter.ViewHolder> {

        private final Context context;
        private final View empty;
        private List<FavouriteItem> favoritos = new ArrayList<>();

        FavoritosAdapter(Context context, View empty) {
            this.context = context;
            this.empty = empty;
        }

        void setFavoritos(List<FavouriteItem> favoritos) {
            this.favoritos = favoritos;
            notifyDataSetChanged();
            updateEmpty();
        }

        private void updateEmpty() {
            empty.setVisibility(favoritos.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorito, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final FavouriteItem favorito = favoritos.get(position);
            holder.title.setText(favorito instanceof Item ? ((Item) favorito).getTitulo() : ((Video) favorito).getTitle());
            holder.date.setText(Constants.formatDateFilaNoticias.format(new Date(favorito.getIdTime())));
            // The old listener is dropped first, so checking a recycled row does not fire it.
            holder.favourite.setOnCheckedChangeListener(null);
            holder.favourite.setChecked(true);
            holder.favourite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        return;
                    }
                    if (favorito instanceof Item) {
                        DBWrapper.setEntradaFavourite(context, favorito.getIdTime(), false);
                    } else {
                        DBWrapper.setVideoFavourite(context, favorito.getIdTime(), false);
                    }
                    int index = favoritos.indexOf(favorito);
                    favoritos.remove(index);
                    notifyItemRemoved(index);
                    updateEmpty();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (favorito instanceof Item) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra(WebViewActivity.EXTRA_URL, ((Item) favorito).getLink());
                        context.startActivity(intent);
                    } else {
                        Utils.watchYoutubeVideo(context, ((Video) favorito).getVideoId());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return favoritos.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            final TextView title;
            final TextView date;
            final CheckBox favourite;

            ViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.title);
                date = view.findViewById(R.id.date);
                favourite = view.findViewById(R.id.favourite);
            }
        }
    }
}
