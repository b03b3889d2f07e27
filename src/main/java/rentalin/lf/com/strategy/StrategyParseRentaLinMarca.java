package rentalin.lf.com.strategy;

import rentalin.lf.com.utils.Constants;
import rentalin.lf.com.utils.Utils;

import java.util.Date;

/**
 * pubDate like "Mon, 05 Mar 2018 20:30:00 +0100": the day name is cut, the zone is kept.
 */
public class StrategyParseRentaLinMarca extends StrategyParseRss {

    @Override
    protected Date parseDate(String pubDate) {
        return Utils.dateFormatMarca(pubDate);
    }

    @Override
    protected String getFailedParseKey() {
        return Constants.KEY_FAILED_PARSE_MARCA_NEWS;
    }
}
