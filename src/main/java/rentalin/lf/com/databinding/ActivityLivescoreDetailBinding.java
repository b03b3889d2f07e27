/*
 * Exposes the game detail screen's toolbar, pull-to-refresh layout, both team names, score and
 * status as public final fields. ActivityLivescoreDetailBindingImpl looks them up and passes them
 * in this constructor's order, and the local field count goes to the superclass.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout activity_livescore_detail, in the data binding generator's shape.
 */
public abstract class ActivityLivescoreDetailBinding extends ViewOnlyBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView homeTeam;
    @NonNull
    public final TextView awayTeam;
    @NonNull
    public final TextView score;
    @NonNull
    public final TextView status;

    /**
     * Views are matched by argument position only. If the order changes on either side, homeTeam
     * and awayTeam, both TextViews, swap without any error.
     */
    protected ActivityLivescoreDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, SwipeRefreshLayout swipeRefreshLayout, TextView homeTeam, TextView awayTeam, TextView score, TextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.score = score;
        this.status = status;
    }
}
