/*
 * Maps Android layout resources to their data-binding classes and back. The static table turns
 * each R.layout id into a local number from 1 to 30. getDataBinder switches on that number, checks
 * the root view's tag string and builds the matching binding, so the table, the switch cases and
 * the tag strings must be kept in step when a layout is added. getLayoutId goes the other way,
 * from a tag string to an R.layout id, through a lazily loaded map, and convertBrIdToString names
 * bindable ids. collectDependencies adds the base adapters mapper so that ids this class does not
 * know can be resolved there.
 */
package rentalin.lf.com;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import rentalin.lf.com.databinding.ActivityCropImageBindingImpl;
import rentalin.lf.com.databinding.ActivityFavoritosBindingImpl;
import rentalin.lf.com.databinding.ActivityLivescoreDetailBindingImpl;
import rentalin.lf.com.databinding.ActivityMainBindingImpl;
import rentalin.lf.com.databinding.ActivityOtherSportsBindingImpl;
import rentalin.lf.com.databinding.ActivityOutdatedAppBindingImpl;
import rentalin.lf.com.databinding.ActivitySettingsBindingImpl;
import rentalin.lf.com.databinding.ActivityTablePositionBindingImpl;
import rentalin.lf.com.databinding.ActivityVideoBindingImpl;
import rentalin.lf.com.databinding.ActivityVideoBindingLandImpl;
import rentalin.lf.com.databinding.ActivityWebViewBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailLaligaGameInfoBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailLaligaTeamStatsBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailMlbGameInfoBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailMlbHistoricBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailNbaGameplaysBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailNbaHistoricBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailNbaTeamStatsBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailNflDrivesBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailNflHistoricBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailNflTeamStatsBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailNhlGameInfoBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailNhlGameplaysBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailNhlHistoricBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailNxxGameInfoBindingImpl;
import rentalin.lf.com.databinding.FragmentDetailPlayerStatsBindingImpl;
import rentalin.lf.com.databinding.FragmentLivescoreBindingImpl;
import rentalin.lf.com.databinding.FragmentNewsBindingImpl;
import rentalin.lf.com.databinding.FragmentTablePositionBindingImpl;
import rentalin.lf.com.databinding.NavigationHeaderBindingImpl;
import rentalin.lf.com.databinding.NoContentDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, only static tables filled once when the class loads, so any instance
 * answers every lookup the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 through 30 and start at 1 because SparseIntArray.get returns 0 for an
   * absent key, and getDataBinder reads 0 as not handled here. Each value must stay unique, or two
   * layouts would share one switch case.
   */
  private static final int LAYOUT_ACTIVITYCROPIMAGE = 1;
  private static final int LAYOUT_ACTIVITYFAVORITOS = 2;
  private static final int LAYOUT_ACTIVITYLIVESCOREDETAIL = 3;
  private static final int LAYOUT_ACTIVITYMAIN = 4;
  private static final int LAYOUT_ACTIVITYOTHERSPORTS = 5;
  private static final int LAYOUT_ACTIVITYOUTDATEDAPP = 6;
  private static final int LAYOUT_ACTIVITYSETTINGS = 7;
  private static final int LAYOUT_ACTIVITYTABLEPOSITION = 8;
  private static final int LAYOUT_ACTIVITYVIDEO = 9;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 10;
  private static final int LAYOUT_FRAGMENTDETAILLALIGAGAMEINFO = 11;
  private static final int LAYOUT_FRAGMENTDETAILLALIGATEAMSTATS = 12;
  private static final int LAYOUT_FRAGMENTDETAILMLBGAMEINFO = 13;
  private static final int LAYOUT_FRAGMENTDETAILMLBHISTORIC = 14;
  private static final int LAYOUT_FRAGMENTDETAILNBAGAMEPLAYS = 15;
  private static final int LAYOUT_FRAGMENTDETAILNBAHISTORIC = 16;
  private static final int LAYOUT_FRAGMENTDETAILNBATEAMSTATS = 17;
  private static final int LAYOUT_FRAGMENTDETAILNFLDRIVES = 18;
  private static final int LAYOUT_FRAGMENTDETAILNFLHISTORIC = 19;
  private static final int LAYOUT_FRAGMENTDETAILNFLTEAMSTATS = 20;
  private static final int LAYOUT_FRAGMENTDETAILNHLGAMEINFO = 21;
  private static final int LAYOUT_FRAGMENTDETAILNHLGAMEPLAYS = 22;
  private static final int LAYOUT_FRAGMENTDETAILNHLHISTORIC = 23;
  private static final int LAYOUT_FRAGMENTDETAILNXXGAMEINFO = 24;
  private static final int LAYOUT_FRAGMENTDETAILPLAYERSTATS = 25;
  private static final int LAYOUT_FRAGMENTLIVESCORE = 26;
  private static final int LAYOUT_FRAGMENTNEWS = 27;
  private static final int LAYOUT_FRAGMENTTABLEPOSITION = 28;
  private static final int LAYOUT_NAVIGATIONHEADER = 29;
  private static final int LAYOUT_NOCONTENTDATA = 30;
  /**
   * Keyed by R.layout id and valued by the local numbers above; the initial capacity of 30 matches
   * the thirty puts below. It is declared before the static block so that it is non-null when the
   * block runs, since static initializers execute in text order.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);
  static {
    // Lookup is by key, so the order of these puts does not matter, but a repeated R.layout key
    // would overwrite the earlier pair.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favoritos, LAYOUT_ACTIVITYFAVORITOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_livescore_detail, LAYOUT_ACTIVITYLIVESCOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_sports, LAYOUT_ACTIVITYOTHERSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outdated_app, LAYOUT_ACTIVITYOUTDATEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_table_position, LAYOUT_ACTIVITYTABLEPOSITION);
    // activity_video has a single entry here even though it has two layout variants; the variant
    // is told apart later by its tag, not by its id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_laliga_game_info, LAYOUT_FRAGMENTDETAILLALIGAGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_laliga_team_stats, LAYOUT_FRAGMENTDETAILLALIGATEAMSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_mlb_game_info, LAYOUT_FRAGMENTDETAILMLBGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_mlb_historic, LAYOUT_FRAGMENTDETAILMLBHISTORIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_nba_gameplays, LAYOUT_FRAGMENTDETAILNBAGAMEPLAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_nba_historic, LAYOUT_FRAGMENTDETAILNBAHISTORIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_nba_team_stats, LAYOUT_FRAGMENTDETAILNBATEAMSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_nfl_drives, LAYOUT_FRAGMENTDETAILNFLDRIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_nfl_historic, LAYOUT_FRAGMENTDETAILNFLHISTORIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_nfl_team_stats, LAYOUT_FRAGMENTDETAILNFLTEAMSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_nhl_game_info, LAYOUT_FRAGMENTDETAILNHLGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_nhl_gameplays, LAYOUT_FRAGMENTDETAILNHLGAMEPLAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_nhl_historic, LAYOUT_FRAGMENTDETAILNHLHISTORIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_nxx_game_info, LAYOUT_FRAGMENTDETAILNXXGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_player_stats, LAYOUT_FRAGMENTDETAILPLAYERSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livescore, LAYOUT_FRAGMENTLIVESCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_table_position, LAYOUT_FRAGMENTTABLEPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_header, LAYOUT_NAVIGATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_content_data, LAYOUT_NOCONTENTDATA);
  }
  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.activity_main gives
   * local number 4, and a view tagged "layout/activity_main_0" yields a new
   * ActivityMainBindingImpl. The same id with any other tag throws IllegalArgumentException, and
   * an id missing from the table returns null without the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into this class's local number; an unregistered id yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not one of the layouts listed here, so control skips straight to the
    // null return.
    if(localizedLayoutId > 0) {
      // The tag records which layout folder and which layout the root view came from; without it
      // the correct binding class, such as the landscape video variant, cannot be chosen.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is treated as an error rather than a miss, so the method
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the literal, so tags that are not Strings never match and fall
      // through to that case's throw, whose message prints the tag's toString.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCROPIMAGE: {
          if ("layout/activity_crop_image_0".equals(tag)) {
            return new ActivityCropImageBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag received, so a mismatch between the
          // inflated view and this mapper shows which tag actually arrived.
          throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITOS: {
          if ("layout/activity_favoritos_0".equals(tag)) {
            return new ActivityFavoritosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favoritos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVESCOREDETAIL: {
          if ("layout/activity_livescore_detail_0".equals(tag)) {
            return new ActivityLivescoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_livescore_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERSPORTS: {
          if ("layout/activity_other_sports_0".equals(tag)) {
            return new ActivityOtherSportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_sports is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTDATEDAPP: {
          if ("layout/activity_outdated_app_0".equals(tag)) {
            return new ActivityOutdatedAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outdated_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABLEPOSITION: {
          if ("layout/activity_table_position_0".equals(tag)) {
            return new ActivityTablePositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_table_position is invalid. Received: " + tag);
        }
        // activity_video is the only layout with two variants. The landscape tag gets
        // ActivityVideoBindingLandImpl and the default tag gets ActivityVideoBindingImpl; both
        // tests are exact matches, so swapping their order gives the same result.
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout-land/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingLandImpl(component, view);
          }
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          // Reached for any tag other than those two, such as one from a folder with no branch
          // above; a new layout folder for this layout needs its own branch here.
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILLALIGAGAMEINFO: {
          if ("layout/fragment_detail_laliga_game_info_0".equals(tag)) {
            return new FragmentDetailLaligaGameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_laliga_game_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILLALIGATEAMSTATS: {
          if ("layout/fragment_detail_laliga_team_stats_0".equals(tag)) {
            return new FragmentDetailLaligaTeamStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_laliga_team_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILMLBGAMEINFO: {
          if ("layout/fragment_detail_mlb_game_info_0".equals(tag)) {
            return new FragmentDetailMlbGameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_mlb_game_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILMLBHISTORIC: {
          if ("layout/fragment_detail_mlb_historic_0".equals(tag)) {
            return new FragmentDetailMlbHistoricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_mlb_historic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILNBAGAMEPLAYS: {
          if ("layout/fragment_detail_nba_gameplays_0".equals(tag)) {
            return new FragmentDetailNbaGameplaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_nba_gameplays is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILNBAHISTORIC: {
          if ("layout/fragment_detail_nba_historic_0".equals(tag)) {
            return new FragmentDetailNbaHistoricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_nba_historic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILNBATEAMSTATS: {
          if ("layout/fragment_detail_nba_team_stats_0".equals(tag)) {
            return new FragmentDetailNbaTeamStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_nba_team_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILNFLDRIVES: {
          if ("layout/fragment_detail_nfl_drives_0".equals(tag)) {
            return new FragmentDetailNflDrivesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_nfl_drives is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILNFLHISTORIC: {
          if ("layout/fragment_detail_nfl_historic_0".equals(tag)) {
            return new FragmentDetailNflHistoricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_nfl_historic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILNFLTEAMSTATS: {
          if ("layout/fragment_detail_nfl_team_stats_0".equals(tag)) {
            return new FragmentDetailNflTeamStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_nfl_team_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILNHLGAMEINFO: {
          if ("layout/fragment_detail_nhl_game_info_0".equals(tag)) {
            return new FragmentDetailNhlGameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_nhl_game_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILNHLGAMEPLAYS: {
          if ("layout/fragment_detail_nhl_gameplays_0".equals(tag)) {
            return new FragmentDetailNhlGameplaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_nhl_gameplays is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILNHLHISTORIC: {
          if ("layout/fragment_detail_nhl_historic_0".equals(tag)) {
            return new FragmentDetailNhlHistoricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_nhl_historic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILNXXGAMEINFO: {
          if ("layout/fragment_detail_nxx_game_info_0".equals(tag)) {
            return new FragmentDetailNxxGameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_nxx_game_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILPLAYERSTATS: {
          if ("layout/fragment_detail_player_stats_0".equals(tag)) {
            return new FragmentDetailPlayerStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_player_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVESCORE: {
          if ("layout/fragment_livescore_0".equals(tag)) {
            return new FragmentLivescoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_livescore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABLEPOSITION: {
          if ("layout/fragment_table_position_0".equals(tag)) {
            return new FragmentTablePositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_table_position is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONHEADER: {
          if ("layout/navigation_header_0".equals(tag)) {
            return new NavigationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_header is invalid. Received: " + tag);
        }
        // In this last case, as in the others, a local number above 0 with no case here would drop
        // out of the switch and return null, so every constant in the table needs a matching case.
        case  LAYOUT_NOCONTENTDATA: {
          if ("layout/no_content_data_0".equals(tag)) {
            return new NoContentDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_content_data is invalid. Received: " + tag);
        }
      }
    }
    // Returned when the id is not in the table, meaning this mapper has no binding for it.
    return null;
  }

  /**
   * Multi-root form, taking the roots as an array and reading the tag from the first. No layout in
   * this table is matched on this path, so the method returns null for every input that does not
   * throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is touched, which avoids an index or null
    // failure on the next lines.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view form; an unknown id gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Even though nothing is built afterwards, a known layout whose first view lacks a tag still
      // raises RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, using 0 for unknown, the same
   * sentinel that SparseIntArray produces above.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 here for a null tag answers without touching the map, so InnerLayoutIdLookup is
    // not loaded for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access loads InnerLayoutIdLookup and fills its map. The Integer is unboxed only
    // after the null test, so an unknown tag returns 0 rather than throwing NullPointerException.
    // Example: both "layout-land/activity_video_0" and "layout/activity_video_0" give
    // R.layout.activity_video.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a bindable id. Only id 0 is stored, giving "_all"; any other id returns
   * null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a list holding one mapper, built fresh on each call, from the data-binding library's
   * base adapters package, so that ids unknown to this class can be answered there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first reads sKeys, because a
   * nested class is initialized on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only entry put here; the initial capacity of 2 is more than this one entry
      // needs.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-id map, initialized on the first getLayoutId call with a non-null tag.
   * It holds 31 keys for 30 layouts because activity_video has two tags.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 31 equals the number of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      sKeys.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
      sKeys.put("layout/activity_favoritos_0", R.layout.activity_favoritos);
      sKeys.put("layout/activity_livescore_detail_0", R.layout.activity_livescore_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_other_sports_0", R.layout.activity_other_sports);
      sKeys.put("layout/activity_outdated_app_0", R.layout.activity_outdated_app);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_table_position_0", R.layout.activity_table_position);
      // Both activity_video tags map to the same R.layout id, so resolving a tag here loses the
      // orientation; getDataBinder recovers it by reading the tag itself.
      sKeys.put("layout-land/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/fragment_detail_laliga_game_info_0", R.layout.fragment_detail_laliga_game_info);
      sKeys.put("layout/fragment_detail_laliga_team_stats_0", R.layout.fragment_detail_laliga_team_stats);
      sKeys.put("layout/fragment_detail_mlb_game_info_0", R.layout.fragment_detail_mlb_game_info);
      sKeys.put("layout/fragment_detail_mlb_historic_0", R.layout.fragment_detail_mlb_historic);
      sKeys.put("layout/fragment_detail_nba_gameplays_0", R.layout.fragment_detail_nba_gameplays);
      sKeys.put("layout/fragment_detail_nba_historic_0", R.layout.fragment_detail_nba_historic);
      sKeys.put("layout/fragment_detail_nba_team_stats_0", R.layout.fragment_detail_nba_team_stats);
      sKeys.put("layout/fragment_detail_nfl_drives_0", R.layout.fragment_detail_nfl_drives);
      sKeys.put("layout/fragment_detail_nfl_historic_0", R.layout.fragment_detail_nfl_historic);
      sKeys.put("layout/fragment_detail_nfl_team_stats_0", R.layout.fragment_detail_nfl_team_stats);
      sKeys.put("layout/fragment_detail_nhl_game_info_0", R.layout.fragment_detail_nhl_game_info);
      sKeys.put("layout/fragment_detail_nhl_gameplays_0", R.layout.fragment_detail_nhl_gameplays);
      sKeys.put("layout/fragment_detail_nhl_historic_0", R.layout.fragment_detail_nhl_historic);
      sKeys.put("layout/fragment_detail_nxx_game_info_0", R.layout.fragment_detail_nxx_game_info);
      sKeys.put("layout/fragment_detail_player_stats_0", R.layout.fragment_detail_player_stats);
      sKeys.put("layout/fragment_livescore_0", R.layout.fragment_livescore);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_table_position_0", R.layout.fragment_table_position);
      sKeys.put("layout/navigation_header_0", R.layout.navigation_header);
      // Every tag here must match the literal checked in getDataBinder character for character,
      // and each layout here must also appear in INTERNAL_LAYOUT_ID_LOOKUP, or the two lookup
      // directions would disagree.
      sKeys.put("layout/no_content_data_0", R.layout.no_content_data);
    }
  }
}
