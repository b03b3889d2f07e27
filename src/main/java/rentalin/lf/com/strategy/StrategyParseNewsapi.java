package rentalin.lf.com.strategy;

import android.content.Context;

import rentalin.lf.com.model.Item;
import rentalin.lf.com.model.nba.Enclosure;
import rentalin.lf.com.utils.Constants;
import rentalin.lf.com.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stores the "articles" of a news search response as news entries. publishedAt like
 * "2018-03-05T20:30:00Z"; articles whose date does not parse are skipped, and a response of the
 * wrong shape stores nothing.
 */
public class StrategyParseNewsapi {

    public void processData(Context context, Map<String, Object> data) {
        List<Item> items = new ArrayList<>();
        try {
            for (Map<String, Object> article : (List<Map<String, Object>>) data.get("articles")) {
                Date date = Utils.dateFormatNewsapi((String) article.get("publishedAt"));
                if (date != null) {
                    items.add(new Item(date.getTime(), (String) article.get("title"),
                            (String) article.get("url"), new Enclosure((String) article.get("urlToImage"))));
                }
            }
        } catch (Exception e) {
            StrategyParseRss.trackFailure(Constants.KEY_FAILED_PARSE_API_NEWS, e);
            return;
        }
        StrategyParseRss.saveAll(context, items);
    }
}
