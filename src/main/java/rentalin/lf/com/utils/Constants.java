/*
 * Gathers the app's shared string keys, request codes, millisecond time spans and date formatters
 * as static constants. Keys are matched by value, so two constants holding the same string act as
 * one key, and changing a value changes the key itself. Each formatter is a single instance,
 * created once when the class loads and shared by every caller.
 */
package rentalin.lf.com.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Esta clase contiene constantes y formateadores de fecha.
 */

public class Constants {

    public static final String PATH_IMG = "SportsX";
    public static final String EXTENSION_IMG = ".jpg";
    /**
     * SimpleDateFormat pattern. HH is the 24-hour field, so 09:15:00 and 21:15:00 give different
     * names.
     */
    public static final String NAME_IMG = "yyyy-MM-dd_HH:mm:ss";
    public static final int QUALITY_IMG = 100;
    /**
     * The two permission request codes differ, so a result can be matched back to the request that
     * made it.
     */
    public static final int WRITE_EXTERNAL_STORAGE_PERMISSION = 575;
    public static final int READ_EXTERNAL_STORAGE_PERMISSION = 676;
    public static final String URL_PRIVACY_POLICY = "https://app-backend.example/privacyPolicy";
    public static final String URL_FOXSPORTS_IMAGE = "https://b.fssta.com/uploads/2016/12/default_image.vresize.1200.630.high.0.png";
    public static final String DEFAULT_TRANSPARENT = "64";
    public static final String DEFAULT_COLOR = "000000";
    public static final String KEY_URI_IMAGE = "URI_IMAGE";
    public static final String KEY_PROFILE_IMAGE = "PROFILE_IMAGE";
    public static final String KEY_COVER_IMAGE = "COVER_IMAGE";
    public static final String KEY_CROP_MODE = "CROP_MODE";
    public final static int DELAY_CREATE_SCREENSHOT = 300;

    /**
     * Most keys hold their own name without the KEY_ prefix; for example, KEY_CODE_ERROR holds
     * CODE_ERROR. Several below break that pattern, so match on the value, not the name.
     */
    public static final String KEY_GET_LAST_VERSION_ERROR = "GET_LAST_VERSION_ERROR";
    public static final String KEY_CODE_ERROR = "CODE_ERROR";
    // PARSE DE RSS
    public static final String KEY_FAILED_PARSE_AS_NEWS = "FAILED_PARSE_AS_NEWS";
    public static final String KEY_FAILED_PARSE_YAHOO_NEWS = "FAILED_PARSE_YAHOO_NEWS";
    public static final String KEY_FAILED_PARSE_NFL_NEWS = "FAILED_PARSE_NFL_NEWS";
    public static final String KEY_FAILED_PARSE_MARCA_NEWS = "FAILED_PARSE_MARCA_NEWS";
    public static final String KEY_FAILED_PARSE_API_NEWS = "FAILED_PARSE_API_NEWS";
    public static final String KEY_FAILED_PARSE_NBA_NEWS = "FAILED_PARSE_NBA_NEWS";
    public static final String KEY_FAILED_PARSE_NHL_NEWS = "FAILED_PARSE_NHL_NEWS";


    //POST VOTE AGAIN
    public static final String KEY_FAILED_SHOW_VOTE_AGAIN_IN = "FAILED_SHOW_VOTE_AGAIN_IN";
    public static final String KEY_FAILED_SHOW_VOTE_AGAIN_OUT = "FAILED_SHOW_VOTE_AGAIN_OUT";

    public static final String TAG_SHOWED_DISCLAIMER = "TAG_SHOWED_DISCLAIMER";

    public static final String KEY_POST_QUESTION = "POST_QUESTION";
    public static final String KEY_PUT_QUESTION = "PUT_QUESTION";
    public static final String KEY_NOT_POST_QUESTION = "NOT_POST_QUESTION";
    public static final String KEY_NOT_PUT_QUESTION = "NOT_PUT_QUESTION";


    //LOAD PUSH

    public static final String KEY_FAILED_SEND_TOKEN = "FAILED_SEND_TOKEN";
    public static final String KEY_FAILED_PUSH_RECEIVED = "FAILED_PUSH_RECEIVED";
    public static final String KEY_INIT_APP = "INIT_APP";


    /**
     * Banner y videoBonificado
     **/

    public static final String TAG_ENABLED_NOTIFICATIONS = "ENABLED_NOTIFICATIONS";

    public static final String KEY_ITEM = "item";
    public static final String KEY_ITEM_ID = "item_id";
    public static final String KEY_BANNER = "BANNER";
    public static final String KEY_INTERTITIAL = "INTERTITIAL";
    public static final String KEY_VIDEO = "video";
    public static final String KEY_NOT_SHOW_BANNER = "NOT_SHOW_BANNER";
    /**
     * The value carries a YES_ prefix that the name lacks, as do the next two; their NOT_
     * counterparts match their names.
     */
    public static final String KEY_SHOW_BANNER = "YES_SHOW_BANNER";
    public static final String KEY_SHOW_INTERSTICIAL = "YES_SHOW_INTERSTICIAL";
    public static final String KEY_SHOW_VIDEO_BONIFICADO = "YES_SHOW_VIDEO_BONIFICADO";
    public static final String KEY_NOT_SHOW_INTERSTICIAL = "NOT_SHOW_INTERSTICIAL";
    public static final String KEY_NOT_SHOW_VIDEO_BONIFICADO = "NOT_SHOW_VIDEO_BONIFICADO";
    public static final String KEY_VIDEO_ID = "video_id";
    /**
     * Holds the same string as KEY_VIDEO, so the two cannot be told apart wherever values are
     * compared.
     */
    public static final String CANCEL_VIDEO = "video";
    public static final String NOT_CANCEL_VIDEO = "rewardedVideo";


    public static final String TAG_LAST_VERSION = "LAST_VERSION";
    /**
     * FragmentDialog sets this preference to true when the rate dialog's positive or negative
     * button is pressed.
     */
    public static final String TAG_SHOWED_RATE_APP = "TAG_SHOWED_RATE_APP";
    public static final String KEY_CODE = "CODE";
    public static final String KEY_PREFERENCES_KEY = "PREFERENCES_KEY";
    public static final String TAG_PUSH_TOKEN = "PUSH_TOKEN";
    public static final String TAG_OUTDATED_APP = "OUTDATED_APP";
    public static final String TAG_OUTDATED_TITLE = "OUTDATED_TITLE";
    public static final String TAG_OUTDATED_TEXT = "OUTDATED_TEXT";
    public static final String TAG_OUTDATED_BUTTON = "OUTDATED_BUTTON";
    public static final String TAG_OUTDATED_NEW_PACKAGE = "OUTDATED_NEW_PACKAGE";
    /**
     * FragmentDialog resets this integer preference to 0 from the rate dialog's neutral button.
     */
    public static final String TAG_CANT_LAUNCHER = "TAG_CANT_LAUNCHER";
    /**
     * The stored string is spelled differently from the constant's name; reading or writing this
     * key goes by the value.
     */
    public static final String TAG_CANT_INSTERTICIALES = "TAG_CANT_INTERSTICIALES";
    public static final String TAG_LAST_OBTENER_NEWS = "TAG_LAST_OBTENER_NEWS";
    public static final String TAG_LAST_OBTENER_VIDEOS = "TAG_LAST_OBTENER_VIDEOS";
    public static final String TAG_SHOWED_VOTE_AGAIN_MSG = "SHOWED_VOTE_AGAIN_MSG";
    public static final String KEY_SHOW_VOTE_AGAIN = "SHOW_VOTE_AGAIN";


    //Notificaciones

    public static final String TAG_HOME_NEXT_MATCH = "HOME_NEXT_MATCH";
    public static final String TAG_AWAY_NEXT_MATCH = "AWAY_NEXT_MATCH";
    /**
     * NotificationsUtils reads the game-id key as a preference and removes it, along with the
     * home, away and time keys, after each notification attempt.
     */
    public static final String TAG_GAMEID_NEXT_MATCH = "GAMEID_NEXT_MATCH";
    public static final String TAG_TIME_NEXT_MATCH = "TIME_NEXT_MATCH";
    /**
     * Counts are in milliseconds, the unit of Date.getTime: 60 × 1000 = 60000.
     */
    public static final long ONE_MINUTE = 60000L;
    /**
     * 60 minutes × 60000 = 3600000.
     */
    public static final long ONE_HOUR = 3600000L;
    /**
     * 24 hours × 3600000 = 86400000. Being long, a multiple such as 30 × ONE_DAY = 2592000000
     * passes the int limit of 2147483647 without overflow.
     */
    public static final long ONE_DAY = 86400000L;
    public static final String TAG_LAST_SEND_TRACK = "TAG_LAST_SEND_TRACK";
    public static final String TAG_ORDER_INTERTITIAL = "ORDER_INTERTITIAL";
    public static final String TAG_ORDER_BANNER = "ORDER_BANNER";
    public static final String TAG_ORDER_REWARDED_VIDEO = "ORDER_REWARDED_VIDEO";
    public static final String KEY_GET_ORDER_BANNERS_ERROR = "GET_ORDER_BANNERS_ERROR";
    public static final String KEY_NO_FILL = "NO_FILL";
    public static final String KEY_OBTAIN_PUSH_MATCH_FAILED = "OBTAIN_PUSH_MATCH_FAILED";

    /**
     * Each of the three store prefixes ends with an open query parameter, so a package name is
     * appended straight after it.
     */
    public static final String INTENT_MARKET = "market://details?id=";
    public static final String INTENT_MARKET_NAVEGADOR = "https://play.google.com/store/apps/details?id=";
    public static final String INTENT_AMAZON_MARKET = "amzn://apps/android?p=";


    /**
     * Rewarded Video
     **/

    public static final String KEY_COMPLETE_REWARDED_VIDEO = "COMPLETE_REWARDED_VIDEO";
    public static final String KEY_PARTIAL_REWARDED_VIDEO = "PARTIAL_REWARDED_VIDEO";
    public static final String KEY_REWARDED_VIDEO = "REWARDED_VIDEO";
    public static final String KEY_NONE = "NONE";
    public static final String KEY_NETWORK_ERROR = "NETWORK_ERROR";
    public static final String KEY_INTERNAL_ERROR = "INTERNAL_ERROR";
    public static final String KEY_INVALID_REQUEST = "INVALID_REQUEST";
    public static final String KEY_CODE_ERROR_TAPPX = "CODE_ERROR_TAPPX";
    public static final String KEY_FAILURE = "FAILURE";
    public static final String KEY_CODE_ERROR_MOPUB = "CODE_ERROR_MOPUB";



    /***********     Formatters     ******************/


    public static final DateFormat formaterNBA = new SimpleDateFormat("dd MMM yyyy HH:mm:ss ZZZ", Locale.US);

    /**
     * Locale.US fixes MMM to English month abbreviations, so parsing does not depend on the device
     * language. Patterns without a zone field, like this one, read times in the default time zone.
     */
    public static final DateFormat formaterYahoo = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.US);
    public static final DateFormat formaterMLB = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.US);
    /**
     * Takes the device locale as it was when the class loaded; a later locale change does not
     * reach this instance.
     */
    public static final DateFormat formatDateFilaNoticias = new SimpleDateFormat("dd MMM", Locale.getDefault());
    /**
     * The quoted T is a literal separator. DateFormat.parse(String) stops at the end of the
     * pattern, so trailing fractional seconds or a zone suffix are ignored rather than rejected.
     */
    public static final DateFormat formaterVideoYoutube = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    public static final DateFormat formaterVideoNFL = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    /**
     * ZZZ reads a numeric offset into the parsed instant; formaterNBA, formaterMarca and
     * formaterNHL share this pattern.
     */
    public static final DateFormat formaterMarca = new SimpleDateFormat("dd MMM yyyy HH:mm:ss ZZZ", Locale.US);
    public static final DateFormat formaterNewsapi = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    public static final DateFormat formaterNHL = new SimpleDateFormat("dd MMM yyyy HH:mm:ss ZZZ", Locale.US);


    /**
     * Package-private, unlike every other constant here, so only classes in the utils package can
     * reach it.
     */
    static final String NAME_SHAREDPREFERENCES = "FrontaliniNewsLightning_PREFERENCES";

}
