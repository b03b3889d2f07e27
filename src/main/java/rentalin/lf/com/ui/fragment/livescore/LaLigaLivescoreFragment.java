/*
 * Live-score page fixed to the LALIGA league.
 */
package rentalin.lf.com.ui.fragment.livescore;

import rentalin.lf.com.model.livescore.EnumLunoSoftwareLeagueId;

public class LaLigaLivescoreFragment extends LivescoreFragment {

    @Override
    protected EnumLunoSoftwareLeagueId getLeague() {
        return EnumLunoSoftwareLeagueId.LALIGA;
    }
}
