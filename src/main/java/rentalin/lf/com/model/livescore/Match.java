package rentalin.lf.com.model.livescore;

import java.io.Serializable;

/**
 * One game of the live scores service, as the games and game endpoints return it. Passed between
 * screens as the MATCH extra.
 */
public class Match implements Serializable {

    private int gameId;
    private int leagueId;
    private String homeTeam;
    private String awayTeam;
    private Integer homeScore;
    private Integer awayScore;
    /**
     * Start time in epoch milliseconds.
     */
    private long startTime;
    /**
     * SCHEDULED, LIVE or FINAL.
     */
    private String status;
    /**
     * Period or clock text of a game in progress, such as "2nd 12:40".
     */
    private String period;

    public int getGameId() {
        return gameId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public Integer getAwayScore() {
        return awayScore;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getPeriod() {
        return period;
    }
}
