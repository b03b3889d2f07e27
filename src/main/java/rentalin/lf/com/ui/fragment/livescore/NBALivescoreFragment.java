/*
 * Live-score page fixed to the NBA league.
 */
package rentalin.lf.com.ui.fragment.livescore;

import rentalin.lf.com.model.livescore.EnumLunoSoftwareLeagueId;

public class NBALivescoreFragment extends LivescoreFragment {

    @Override
    protected EnumLunoSoftwareLeagueId getLeague() {
        return EnumLunoSoftwareLeagueId.NBA;
    }
}
