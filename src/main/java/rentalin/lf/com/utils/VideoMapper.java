/*
 * Turns a parsed YouTube-style search response, given as nested maps, into Video objects and saves
 * each one through DBWrapper. The key constants name the path through the response: items, then
 * id.videoId and the snippet fields, with the medium thumbnail URL. The value constants at the end
 * are query parameters for such a request.
 */
package rentalin.lf.com.utils;

import android.content.Context;

import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.model.Video;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class VideoMapper {

    public static final String KEY_ITEMS = "items";
    public static final String KEY_SNIPPET = "snippet";
    public static final String KEY_ID = "id";
    public static final String KEY_VIDEO_ID = "videoId";
    public static final String KEY_PUBLISHED_AT = "publishedAt";
    public static final String KEY_TITLE = "title";
    public static final String KEY_THUMBNAILS = "thumbnails";
    public static final String KEY_QUALITY_IMAGE = "medium";
    public static final String KEY_URL = "url";
    public static final String KEY_DESCRIPTION = "description";

    /**
     * The items lookup runs outside the try block, so a missing or wrongly typed items entry
     * throws to the caller, while a bad individual item is skipped silently.
     */
    public static void saveVideos(Context context, Map values) {
        for (Map value : (List<Map>) values.get(KEY_ITEMS)) {
            try {
                Map snippet = (Map) value.get(KEY_SNIPPET);
                String videoId = (String) ((Map) value.get(KEY_ID)).get(KEY_VIDEO_ID);
                String publishedAt = (String) snippet.get(KEY_PUBLISHED_AT);
                String title = (String) snippet.get(KEY_TITLE);
                String description = (String) snippet.get(KEY_DESCRIPTION);
                String urlImage = (String) ((Map) ((Map) snippet.get(KEY_THUMBNAILS)).get(KEY_QUALITY_IMAGE)).get(KEY_URL);

                Date date = Utils.dateFormatVideoYoutube(publishedAt);
                // An item is skipped when its publish date does not parse, its thumbnail URL is
                // missing or empty, or it has no video id. A null title or description is still
                // saved.
                if (date == null || urlImage == null || urlImage.isEmpty() || videoId == null) {
                    continue;
                }

                Video video = new Video();
                // The parsed publish time in milliseconds is stored as the video's time id.
                video.setIdTime(date.getTime());
                video.setVideoId(videoId);
                video.setTitle(title);
                video.setDescription(description);
                video.setUrlImage(urlImage);
                DBWrapper.saveVideos(context, video);

            } catch (Exception ignored) {
            }
        }
    }

    public static final String VALUE_ORDER = "date";

    public static final String VALUE_MAX_RESULTS = "30";

    public static final String VALUE_PART_SEARCH = "snippet,id";

    public static final String VALUE_PART_CHANNELS = "id";
}
