package rentalin.lf.com.model.livescore;

/**
 * Answer model of a live scores endpoint that no screen of this build reads.
 */
public class HockeySeasonTeamStats {
}
