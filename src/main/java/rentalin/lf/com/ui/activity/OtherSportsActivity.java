/*
 * Hosts the live-score list of one league. The LEAGUE extra picks both the toolbar title, through
 * its numeric id, and the LivescoreFragment subclass placed in R.id.container. The fragment then
 * fetches and shows the games by itself.
 */
package rentalin.lf.com.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import rentalin.lf.com.R;
import rentalin.lf.com.databinding.ActivityOtherSportsBinding;
import rentalin.lf.com.model.livescore.EnumLunoSoftwareLeagueId;
import rentalin.lf.com.ui.fragment.livescore.LaLigaLivescoreFragment;
import rentalin.lf.com.ui.fragment.livescore.LivescoreFragment;
import rentalin.lf.com.ui.fragment.livescore.MLBLivescoreFragment;
import rentalin.lf.com.ui.fragment.livescore.NBALivescoreFragment;
import rentalin.lf.com.ui.fragment.livescore.NFLLivescoreFragment;
import rentalin.lf.com.ui.fragment.livescore.NHLLivescoreFragment;
import rentalin.lf.com.utils.Utils;

/**
 * The live scores of the league in the LEAGUE extra.
 */
public class OtherSportsActivity extends ToolbarActivity {

    private ActivityOtherSportsBinding mBinding;
    private EnumLunoSoftwareLeagueId league;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_other_sports);
        // Must be set before setToolbar and newFragment, which both read it at once.
        league = (EnumLunoSoftwareLeagueId) getIntent().getSerializableExtra("LEAGUE");
        setToolbar(true);

        // A recreated activity gets its fragment back from the FragmentManager.
        if (savedInstanceState == null) {
            // add is enough here because the container is still empty on a first creation.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, newFragment(league))
                    .commit();
        }
    }

    @Override
    protected void setToolbar(boolean isHomeEnable) {
        setToolbar(mBinding.toolbar, Utils.leagueIdToString(league.getId()), isHomeEnable);
    }

    /**
     * MLB, NFL, NBA and NHL each get their own fragment, for example NBA gives
     * NBALivescoreFragment. Every other value, LALIGA included, falls to the default and gets
     * LaLigaLivescoreFragment.
     */
    private LivescoreFragment newFragment(EnumLunoSoftwareLeagueId league) {
        switch (league) {
            case MLB:
                return new MLBLivescoreFragment();
            case NFL:
                return new NFLLivescoreFragment();
            case NBA:
                return new NBALivescoreFragment();
            case NHL:
                return new NHLLivescoreFragment();
            default:
                return new LaLigaLivescoreFragment();
        }
    }
}
