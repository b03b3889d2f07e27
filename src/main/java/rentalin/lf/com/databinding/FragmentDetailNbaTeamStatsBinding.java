package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of layout fragment_detail_nba_team_stats, in the shape the data binding compiler generates.
 */
public abstract class FragmentDetailNbaTeamStatsBinding extends ViewOnlyBinding {
    protected FragmentDetailNbaTeamStatsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
