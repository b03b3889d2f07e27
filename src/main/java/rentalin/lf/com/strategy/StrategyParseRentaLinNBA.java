package rentalin.lf.com.strategy;

import rentalin.lf.com.utils.Constants;
import rentalin.lf.com.utils.Utils;

import java.util.Date;

/**
 * pubDate like "Mon, 05 Mar 2018 20:30:00 +0000": the day name is cut, the zone is kept.
 */
public class StrategyParseRentaLinNBA extends StrategyParseRss {

    @Override
    protected Date parseDate(String pubDate) {
        return Utils.dateFormatNBA(pubDate);
    }

    @Override
    protected String getFailedParseKey() {
        return Constants.KEY_FAILED_PARSE_NBA_NEWS;
    }
}
