/*
 * Holds the favourites screen's toolbar, list and empty-state text as public final fields.
 * ActivityFavoritosBindingImpl fills them once, in constructor order, and the local field count
 * passes straight to the superclass.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of activity_favoritos.xml, in the shape the data binding compiler generates.
 */
public abstract class ActivityFavoritosBinding extends ViewOnlyBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView empty;

    /**
     * The views arrive already cast by the subclass; this constructor only stores them.
     */
    protected ActivityFavoritosBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Toolbar toolbar, RecyclerView recyclerview, TextView empty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerview = recyclerview;
        this.empty = empty;
    }
}
