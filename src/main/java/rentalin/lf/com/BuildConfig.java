package rentalin.lf.com;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "rentalin.lf.com.nhl.lightningnews";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lightning";
  public static final int VERSION_CODE = 55;
  public static final String VERSION_NAME = "2.2.0";
  // Custom config fields
  public static final String APP_TAG = "ExampleNewsLightning";
  public static final String NEWSAPI_SEARCH = "Tampa Bay Lightning";
  public static final String API_URL_NBA = "";
  public static final String API_URL_MLB = "";
  public static final String API_URL_MARCA = "";
  public static final String API_URL_AS = "";
  public static final String API_URL_NFL = "";
  public static final String API_URL_NHL = "https://thehockeywriters.com/category/tampa-bay-lightning/feed/";
  public static final String API_URL_YAHOO = "https://sports.yahoo.com/nhl/teams/tam/rss.xml";
  public static final String CHANNEL_YOUTUBE_ID = "UCgC7zVCS9UJg-ziFINnwzyA";
  public static final String BASE_URL_NEWSAPI = "https://newsapi.org/";
  public static final String BASE_URL = "https://social-network.example/";
  public static final String BASE_URL_LIVESCORE = "https://www.lunosoftware.com/";
  public static final String LUNOSOFTWARE_ABBREV = "TB";
  public static final Integer LUNOSOFTWARE_LEAGUE_ID = 6;
  public static final boolean LIVESCORE_DETAIL = true;
  public static final String BASE_URL_YOUTUBE = "https://www.googleapis.com/";
}
