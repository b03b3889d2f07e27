/*
 * Exposes the swipe-refresh container, recycler view and empty-content view of the livescore
 * layout as final fields. The implementing subclass resolves each view and passes it in through
 * the protected constructor, so all three are set once at construction and never change.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding of layout fragment_livescore, in the data binding generator's shape.
 */
public abstract class FragmentLivescoreBinding extends ViewOnlyBinding {

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerview;
    /**
     * This field is typed as a plain View, and the subclass casts only to View, so any widget type
     * may back it in the layout.
     */
    @NonNull
    public final View noContent;

    protected FragmentLivescoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerview, View noContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerview = recyclerview;
        this.noContent = noContent;
    }
}
