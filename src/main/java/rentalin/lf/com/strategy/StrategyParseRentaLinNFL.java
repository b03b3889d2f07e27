package rentalin.lf.com.strategy;

import rentalin.lf.com.utils.Constants;
import rentalin.lf.com.utils.Utils;

import java.util.Date;

/**
 * pubDate like "2018-03-05T20:30:00Z": the last character is cut,
 * the time is read in the default zone.
 */
public class StrategyParseRentaLinNFL extends StrategyParseRss {

    @Override
    protected Date parseDate(String pubDate) {
        return Utils.dateFormatNFL(pubDate);
    }

    @Override
    protected String getFailedParseKey() {
        return Constants.KEY_FAILED_PARSE_NFL_NEWS;
    }
}
