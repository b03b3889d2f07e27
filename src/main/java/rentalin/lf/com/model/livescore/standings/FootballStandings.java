package rentalin.lf.com.model.livescore.standings;

/**
 * Answer model of a standings endpoint that no screen of this build reads.
 */
public class FootballStandings {
}
