package rentalin.lf.com.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import rentalin.lf.com.R;
import rentalin.lf.com.adapter.FavoritosAdapter;
import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.databinding.ActivityFavoritosBinding;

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
}
