package rentalin.lf.com.strategy;

import rentalin.lf.com.utils.Utils;

import java.util.Date;

/**
 * pubDate like "Mon, 05 Mar 2018 20:30:00 EDT": the day name and the zone are cut,
 * the time is read in the default zone.
 */
public class StrategyParseRentaLinMLB extends StrategyParseRss {

    private static final String KEY_FAILED_PARSE_MLB_NEWS = "FAILED_PARSE_MLB_NEWS";

    @Override
    protected Date parseDate(String pubDate) {
        return Utils.dateFormatMLB(pubDate);
    }

    @Override
    protected String getFailedParseKey() {
        return KEY_FAILED_PARSE_MLB_NEWS;
    }
}
