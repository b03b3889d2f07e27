package rentalin.lf.com.utils;

import rentalin.lf.com.model.livescore.Match;
import rentalin.lf.com.ui.activity.LivescoreDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Livescore screen helpers: the detail screen's class and the texts a game is shown with.
 */
public class LivescoreUtils {

    public Class<?> getLivescoreDetailActivity() {
        return LivescoreDetailActivity.class;
    }

    /**
     * "away - home", or the start time as HH:mm in the default time zone before the game starts.
     */
    public static String getScoreText(Match match) {
        if ("SCHEDULED".equals(match.getStatus())
                || match.getHomeScore() == null || match.getAwayScore() == null) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(match.getStartTime()));
        }
        return match.getAwayScore() + " - " + match.getHomeScore();
    }

    /**
     * The status, followed by the period while the game is live.
     */
    public static String getStatusText(Match match) {
        if ("LIVE".equals(match.getStatus()) && match.getPeriod() != null) {
            return match.getStatus() + " " + match.getPeriod();
        }
        return match.getStatus();
    }
}
