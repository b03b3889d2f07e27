package rentalin.lf.com.strategy;

import rentalin.lf.com.utils.Constants;
import rentalin.lf.com.utils.Utils;

import java.util.Date;

/**
 * pubDate like "Mon, 05 Mar 2018 20:30:00 GMT": the day name and the zone are cut,
 * the time is read in the default zone.
 */
public class StrategyParseRentaLinYahoo extends StrategyParseRss {

    @Override
    protected Date parseDate(String pubDate) {
        return Utils.dateFormatYahoo(pubDate);
    }

    @Override
    protected String getFailedParseKey() {
        return Constants.KEY_FAILED_PARSE_YAHOO_NEWS;
    }
}
