/*
 * Exposes the swipe-refresh layout and recycler view of the news layout as final fields. The
 * implementing subclass resolves both views and passes them in through the protected constructor.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding of layout fragment_news, in the shape the data binding compiler generates.
 */
public abstract class FragmentNewsBinding extends ViewOnlyBinding {
    /**
     * In the shown subclass, this field holds the layout's root view itself rather than a view
     * found by id.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerview;

    protected FragmentNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerview = recyclerview;
    }
}
