/*
 * Runs the app's home screen: a splash overlay that swallows touches until its fade-out ends, then
 * at most one startup dialog, a navigation drawer that stays locked until the splash is gone, and
 * a tab pager of livescore, news and videos pages whose set depends on the build's league id.
 * onCreate starts the version and ad-order requests, builds the toolbar, splash, pager and ads,
 * and starts a background thread for database cleanup, tracking and push-token upload. onPause
 * cancels the two requests again. Launch, interstitial, disclaimer and tracking-time state persist
 * in preferences through Utils. Profile and cover images in the drawer header pass from selection
 * to cropping to redisplay through paired request codes handled in onActivityResult.
 */
package rentalin.lf.com.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.isseiaoki.simplecropview.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import rentalin.lf.com.BuildConfig;
import rentalin.lf.com.R;
import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.databinding.ActivityMainBinding;
import rentalin.lf.com.interfaces.RateAppInterface;
import rentalin.lf.com.model.livescore.EnumLunoSoftwareLeagueId;
import rentalin.lf.com.model.livescore.Match;
import rentalin.lf.com.model.push.PostRequest;
import rentalin.lf.com.model.push.PostResponse;
import rentalin.lf.com.ui.custom.CustomRewardedVideo;
import rentalin.lf.com.ui.fragment.NewsFragment;
import rentalin.lf.com.ui.fragment.VideosFragment;
import rentalin.lf.com.ui.fragment.livescore.LaLigaLivescoreFragment;
import rentalin.lf.com.ui.fragment.livescore.LivescoreFragment;
import rentalin.lf.com.ui.fragment.livescore.MLBLivescoreFragment;
import rentalin.lf.com.ui.fragment.livescore.NBALivescoreFragment;
import rentalin.lf.com.ui.fragment.livescore.NFLLivescoreFragment;
import rentalin.lf.com.ui.fragment.livescore.NHLLivescoreFragment;
import rentalin.lf.com.utils.Constants;
import rentalin.lf.com.utils.FragmentDialog;
import rentalin.lf.com.utils.ImageUtils;
import rentalin.lf.com.utils.LivescoreUtils;
import rentalin.lf.com.utils.OrderAdsRequest;
import rentalin.lf.com.utils.RetrofitClient;
import rentalin.lf.com.utils.SelectImage;
import rentalin.lf.com.utils.Share;
import rentalin.lf.com.utils.Utils;
import rentalin.lf.com.utils.VersionComparatorRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends ToolbarActivity implements RateAppInterface, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Request codes for the header-image flow. Each *_SELECT code starts picking an image and is
     * also used as the permission request code. The matching *_SELECTED code comes back from
     * cropping.
     */
    public static final int PROFILE_SELECT = 3366;
    public static final int PROFILE_SELECTED = 6668;
    public static final int COVER_SELECT = 4477;
    public static final int COVER_SELECTED = 7779;
    /**
     * The interstitial counter must be above this value before any interstitial is shown.
     */
    private static final int MIN_TO_SHOW_ADS = 5;
    /**
     * Stored launch count at which the rate-app dialog first becomes eligible.
     */
    private static final int COUNT_LAUNCHER_TO_RATE_APP = 15;
    /**
     * Upper bound on tabs. The adapter reports one fewer when the build has no league id.
     */
    private static final int COUNT_TABS = 3;
    private ActivityMainBinding mBinding;
    /**
     * Persisted count of resumes that found a loaded ad. When nothing is stored it starts at -1,
     * so the first counted resume makes it 0.
     */
    private int cantidadIntersticiales;
    private Dialog dialog;
    private CustomRewardedVideo customBothAds;
    /**
     * True while the splash is up. dispatchTouchEvent then swallows every touch. It is cleared
     * when the splash animation ends.
     */
    private boolean dispatchTouchEvent = true;
    private VersionComparatorRequest versionComparator;
    private LivescoreFragment livescoreFragment;
    private NewsFragment newsFragment;
    private VideosFragment videosFragment;
    private OrderAdsRequest orderAds;
    /**
     * Set just before leaving for sharing or image selection, so the next onResume skips ad
     * handling once.
     */
    private boolean isReadExternalStorage = false;

    /**
     * The drawer starts locked closed so it can't be swiped open under the splash; enabledDrawer
     * unlocks it later. initAds must run here, before the first onResume, because
     * imprimirInsterticial calls customBothAds directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        versionComparator = new VersionComparatorRequest();
        orderAds = new OrderAdsRequest();

        // crear servicio para actualizar info
        versionComparator.getVersionCode(this);
        orderAds.getOrderBanners(this);

        setToolbar(false);
        initSplash();
        setupViewPager();
        initAds();

        //Genera eventos asincronos
        initAsynchronousProcess();
    }

    /**
     * Blanks the action bar title and shows the team name in a separate toolbar text view instead.
     * If no action bar results, the whole app bar is hidden.
     */
    @Override
    protected void setToolbar(boolean isHomeEnable) {
        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            if (isHomeEnable) {
                //Eventos onClick del navigationIcon en el appToolbar
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } else {
            mBinding.appBarLayout.setVisibility(View.GONE);
        }
        mBinding.toolbarTitle.setText(getString(R.string.teamNameDisclaimer));
        mBinding.toolbarTitle.setTextColor(getResources().getColor(R.color.thirdColor));
    }

    /**
     * While the flag is true this returns true without calling super, so no view receives the
     * event. Once it is false, events dispatch normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return dispatchTouchEvent || super.dispatchTouchEvent(ev);
    }

    /**
     * An offscreen limit of 2 keeps all of the at most three pages alive, so switching tabs
     * doesn't recreate their fragments. setupWithViewPager creates the tabs, which setCustomTabs
     * then needs to exist, so this order matters.
     */
    private void setupViewPager() {
        mBinding.viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        mBinding.viewpager.setOffscreenPageLimit(2);
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
        mBinding.tabs.setVisibility(View.VISIBLE);
        setCustomTabs();
    }

    @Override
    public void onStart() {
        super.onStart();
        mBinding.customBanner.onStart();
    }

    /**
     * After a return from sharing or image selection, ads are not resumed and the visit doesn't
     * count toward the interstitial counter. The flag is then cleared so the next ordinary resume
     * is handled normally.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isReadExternalStorage) { //Nota: Si es true significa que se vuelve de compartir o de seleccionar una imagen
            mBinding.customBanner.onResume();
            if (customBothAds != null) {
                customBothAds.onResume();
            }
            imprimirInsterticial();
        }
        isReadExternalStorage = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.customBanner.onPause();
        if (customBothAds != null) {
            customBothAds.onPause();
        }
        if (versionComparator != null) {
            versionComparator.cancelRequest();
        }
        if (orderAds != null) {
            orderAds.cancelRequest();
        }
        // Drops the reference to the rate-app dialog; the dialog itself is not dismissed here.
        dialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.customBanner.onDestroy();
        if (customBothAds != null) {
            customBothAds.onDestroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.customBanner.onStop();
        if (customBothAds != null) {
            customBothAds.onStop();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        setColorIcons(menu);
        return true;
    }

    /**
     * mutate gives this icon its own drawable state, so the color filter doesn't tint other users
     * of the same resource.
     */
    private void setColorIcons(Menu menu) {
        Drawable share = menu.findItem(R.id.menuShare).getIcon();
        if (share != null) {
            share.mutate();
            share.setColorFilter(getResources().getColor(R.color.thirdColor), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuShare) {
            // Sharing leaves the activity, so the flag makes the next onResume skip ad handling.
            isReadExternalStorage = true;
            new Share().share(this, mBinding.customBanner.getHeight());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-runs the blocked action once permission is granted: sharing for the storage code, and
     * image selection for the profile and cover codes, which double as permission request codes.
     * An empty grant array, as when the request is interrupted, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Constants.WRITE_EXTERNAL_STORAGE_PERMISSION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Share().share(this, mBinding.customBanner.getHeight());
                } else {
                    //Leer mas acerca de este error en el método shouldShowRequestPermissionRationale of the Activity class
                    Toast.makeText(this, getString(R.string.shouldGiveExternalPermissionToShare), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case PROFILE_SELECT:
            case COVER_SELECT: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new SelectImage().select(this, requestCode);
                } else {
                    //Leer mas acerca de este error en el método shouldShowRequestPermissionRationale of the Activity class
                    Toast.makeText(this, getString(R.string.shouldGiveExternalPermissionToSelect), Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results are ignored. A *_SELECT result forwards the picked URI to
        // CropImageActivity with a crop shape and the preference key the image is read back from.
        // The matching *_SELECTED result then reloads that image into the drawer header.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PROFILE_SELECT: {
                    if (intent == null || intent.getData() == null) {
                        Toast.makeText(this, getString(R.string.anError), Toast.LENGTH_LONG).show();
                        return;
                    }
                    Intent cropImage = new Intent(this, CropImageActivity.class);
                    Bundle extras = new Bundle();
                    extras.putParcelable("URI_IMAGE", intent.getData());
                    // Square crop for the round profile image. The key passed is the one
                    // setProfileImage reads.
                    extras.putSerializable("CROP_MODE", CropImageView.CropMode.SQUARE);
                    extras.putString("PREFERENCES_KEY", "PROFILE_IMAGE");
                    cropImage.putExtras(extras);
                    startActivityForResult(cropImage, PROFILE_SELECTED);
                    break;
                }
                case PROFILE_SELECTED: {
                    setProfileImage();
                    break;
                }
                case COVER_SELECT: {
                    if (intent == null || intent.getData() == null) {
                        Toast.makeText(this, getString(R.string.anError), Toast.LENGTH_LONG).show();
                        return;
                    }
                    Intent cropImage = new Intent(this, CropImageActivity.class);
                    Bundle extras = new Bundle();
                    extras.putParcelable("URI_IMAGE", intent.getData());
                    // 16:9 crop for the wide cover header. The key passed is the one setCoverImage
                    // reads.
                    extras.putSerializable("CROP_MODE", CropImageView.CropMode.RATIO_16_9);
                    extras.putString("PREFERENCES_KEY", "COVER_IMAGE");
                    cropImage.putExtras(extras);
                    startActivityForResult(cropImage, COVER_SELECTED);
                    break;
                }
                case COVER_SELECTED: {
                    setCoverImage();
                    break;
                }
            }
        }
    }

    private void initAds() {
        // A missing preference gives -1, so a fresh install reaches 0 on its first counted resume.
        cantidadIntersticiales = Utils.obtenerPreferenciaInteger(this, "TAG_CANT_INTERSTICIALES", -1);
        customBothAds = new CustomRewardedVideo(this, "video");
        customBothAds.init();
    }

    /**
     * The fade waits 4000 ms and then runs for 600 ms, so the splash disappears about 4.6 s after
     * onCreate. initDrawer runs right away, not at the end of the animation, so the drawer exists
     * but stays locked until then.
     */
    private void initSplash() {
        beatAnimation();
        mBinding.splash.setDelayAnimate(2800);
        mBinding.splash.animate()
                .alpha(0f)
                .translationY(mBinding.splash.getHeight())
                .setDuration(600)
                .setStartDelay(4000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.splash.setVisibility(View.GONE);

                // A launch carrying a MATCH extra opens that match's detail screen and skips every
                // startup dialog.
                if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("MATCH")) {
                    Match match = (Match) getIntent().getSerializableExtra("MATCH");
                    Intent intent = new Intent(MainActivity.this, new LivescoreUtils().getLivescoreDetailActivity());
                    Bundle extras = new Bundle();
                    extras.putSerializable("MATCH", match);
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    // At most one prompt per launch, in this order: disclaimer, then rate app,
                    // then the update dialog, then the outdated screen. Example: on first launch
                    // the disclaimer returns true, so shouldShowRateApp is not called and the
                    // launch counter is not bumped. The || also short-circuits, so the update
                    // check is skipped as well.
                    boolean showedDisclaimer = shouldShowDisclaimer();
                    if (!showedDisclaimer) {
                        showedDisclaimer = shouldShowRateApp();
                    }
                    if (!(showedDisclaimer || shouldUpdateAppDialog())) {
                        shouldShowOutdatedApp();
                    }
                }
                // Both branches end by loading the header images, unlocking the drawer and letting
                // touches through.
                enabledDrawer();
                dispatchTouchEvent = false;
            }
        });
        initDrawer();
    }

    private void initDrawer() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mBinding.drawerLayout, mBinding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mBinding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        mBinding.navView.setNavigationItemSelectedListener(this);
        mBinding.navView.inflateMenu(getInflateMenu());
    }

    private void beatAnimation() {
        // setFillAfter keeps the icon at the animation's last frame instead of snapping back.
        Animation beat = AnimationUtils.loadAnimation(this, R.anim.beat_splash);
        beat.setFillAfter(true);
        mBinding.splashIcon.startAnimation(beat);
    }

    /**
     * The flag is saved before the dialog is shown, so the disclaimer is attempted at most once,
     * even when the activity is finishing and the dialog is skipped. Returns true exactly on that
     * first call.
     */
    private boolean shouldShowDisclaimer() {
        boolean showedDisclaimer = Utils.obtenerPreferenciaBoolean(this, "TAG_SHOWED_DISCLAIMER", false);
        if (!showedDisclaimer) {
            Utils.guardarPreferenciaBoolean(this, "TAG_SHOWED_DISCLAIMER", true);
            Dialog disclaimerDialog = FragmentDialog.getTextViewDialog(
                    this, getString(R.string.legalDisclaimer),
                    String.format(getString(R.string.disclaimer), getString(R.string.sportNameDisclaimer), getString(R.string.teamNameDisclaimer)),
                    getString(R.string.ok), null, null, null, false);
            if (!isFinishing() && disclaimerDialog != null) {
                disclaimerDialog.show();
            }
        }
        return !showedDisclaimer;
    }

    /**
     * The counter grows only on launches where the dialog is not shown. Example: stored 14 is not
     * enough, so 15 is saved; on the next launch 15 ≥ 15 shows the dialog and returns true, and
     * the counter stays 15. This activity is passed in as the RateAppInterface, and the dialog is
     * kept in the field.
     */
    private boolean shouldShowRateApp() {
        // mostrar dialog para rate app si tiene 15 veces abierta la app
        boolean showedRateApp = Utils.obtenerPreferenciaBoolean(this, "TAG_SHOWED_RATE_APP", false);
        int countLauncher = Utils.obtenerPreferenciaInteger(this, "TAG_CANT_LAUNCHER", 0);
        if (!showedRateApp && countLauncher >= COUNT_LAUNCHER_TO_RATE_APP) {
            dialog = FragmentDialog.getRateAppViewDialog(this, getString(R.string.confirm), getString(R.string.noSorry), getString(R.string.askMeLater), this, false);
            if (!isFinishing() && dialog != null) {
                dialog.show();

                return true;
            }
        }
        Utils.guardarPreferenciaInteger(this, "TAG_CANT_LAUNCHER", countLauncher + 1);
        return false;
    }

    /**
     * LAST_VERSION defaults to the same string as the running version, so with no stored value the
     * comparison is made against itself. UPDATE adds a cancel button; FORCE_UPDATE shows only the
     * update button. Returns true only when a dialog was actually shown.
     */
    private boolean shouldUpdateAppDialog() {
        //Compara la verion en el servidor App vs La version actual de la App
        String lastVersion = Utils.obtenerPreferenciaString(this, "LAST_VERSION", "2.2.0");
        VersionComparatorRequest.EnumVersionComparator enumVersionComparator = versionComparator.compare("2.2.0", lastVersion);
        if (enumVersionComparator == VersionComparatorRequest.EnumVersionComparator.UPDATE || enumVersionComparator == VersionComparatorRequest.EnumVersionComparator.FORCE_UPDATE) {
            boolean showNegativeButton = enumVersionComparator == VersionComparatorRequest.EnumVersionComparator.UPDATE;
            String titleUpdate = getString(R.string.needUpdate);
            String textUpdate = getString(R.string.textUpdate);
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Utils.goToStore(MainActivity.this, "rentalin.lf.com.nhl.lightningnews");
                }
            };
            Dialog toShow = FragmentDialog.getTextViewDialog(
                    this, titleUpdate, textUpdate,
                    getString(R.string.update), listener,
                    showNegativeButton ? getString(R.string.cancel) : null, null, showNegativeButton);
            if (!isFinishing() && toShow != null) {
                toShow.show();

                return true;
            }
        }
        return false;
    }

    /**
     * Opens OutdatedAppActivity only when the outdated flag is true and a non-empty new package
     * name is stored. Both values are only read here.
     */
    private boolean shouldShowOutdatedApp() {
        boolean outdatedAppFlag = Utils.obtenerPreferenciaBoolean(this, "OUTDATED_APP", false);
        String outdatedAppNewPackage = Utils.obtenerPreferenciaString(this, "OUTDATED_NEW_PACKAGE", null);

        if (outdatedAppFlag && outdatedAppNewPackage != null && !outdatedAppNewPackage.isEmpty()) {
            Intent outdatedIntent = new Intent(this, OutdatedAppActivity.class);
            startActivity(outdatedIntent);
            return true;
        }
        return false;
    }

    @Override
    public void positiveRate() {
        //Form para escribir la review de la aplicación
        Utils.goToStore(this, "rentalin.lf.com.nhl.lightningnews");
    }

    @Override
    public void negativeRate(int id) {
        //Descripcion : Mostrar dialogo para enviar la opinio del usuario
        Dialog emailDialog = FragmentDialog.getSendEmailViewDialog(this, getString(R.string.yes), getString(R.string.no), true, id);
        if (!isFinishing() && emailDialog != null) {
            emailDialog.show();
        }
    }

    /**
     * Counts only resumes where an ad is already loaded. Example: from a stored -1, counted
     * resumes give 0, 1, 2, and so on, and the ad shows at 6, 9, 12, because 3 is not above 5. The
     * count is saved even when no ad is shown.
     */
    private void imprimirInsterticial() {
        if (customBothAds.isLoaded()) {
            cantidadIntersticiales++;
            //NOTA: Cada tres ingresos a la App se muestra un interticial
            if (cantidadIntersticiales > MIN_TO_SHOW_ADS && cantidadIntersticiales % 3 == 0) {
                customBothAds.show();
            }
            Utils.guardarPreferenciaInteger(this, "TAG_CANT_INTERSTICIALES", cantidadIntersticiales);
        }
    }

    /**
     * Pages are created through getPage, so without a league id every position shifts to the next
     * page.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Without a league id, only the news and videos tabs exist.
         */
        @Override
        public int getCount() {
            return BuildConfig.LUNOSOFTWARE_LEAGUE_ID == null ? COUNT_TABS - 1 : COUNT_TABS;
        }

        @Override
        public Fragment getItem(int position) {
            switch (getPage(position)) {
                case 0:
                    if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == EnumLunoSoftwareLeagueId.MLB.getId()) {
                        return new MLBLivescoreFragment();
                    }
                    if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == EnumLunoSoftwareLeagueId.NFL.getId()) {
                        return new NFLLivescoreFragment();
                    }
                    if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == EnumLunoSoftwareLeagueId.NBA.getId()) {
                        return new NBALivescoreFragment();
                    }
                    if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == EnumLunoSoftwareLeagueId.NHL.getId()) {
                        return new NHLLivescoreFragment();
                    }
                    if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == EnumLunoSoftwareLeagueId.LALIGA.getId()) {
                        return new LaLigaLivescoreFragment();
                    }
                    break;
                case 1:
                    return new NewsFragment();
                case 2:
                    return new VideosFragment();
            }

            // A league id that matches no case returns null here.
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (getPage(position)) {
                case 0:
                    // Every fragment getItem returns for page 0 must be a LivescoreFragment, or
                    // this cast throws.
                    livescoreFragment = (LivescoreFragment) fragment;
                    break;
                case 1:
                    newsFragment = (NewsFragment) fragment;
                    break;
                case 2:
                    videosFragment = (VideosFragment) fragment;
                    break;
            }
            return fragment;
        }
    }

    /**
     * The page shown at a pager position: 0 is livescore, 1 is news and 2 is videos. Without a
     * league id there is no livescore tab, so position 0 shows news.
     */
    private static int getPage(int position) {
        return BuildConfig.LUNOSOFTWARE_LEAGUE_ID == null ? position + 1 : position;
    }

    /**
     * Index 0 is livescore, 1 is news and 2 is videos, matching the pages. Any other index gives
     * 0, meaning no icon.
     */
    private int getPageIcon(int id) {
        switch (id) {
            case 0:
                return R.drawable.ic_livescore;
            case 1:
                return R.drawable.ic_newspaper;
            case 2:
                return R.drawable.ic_video;
            default:
                return 0;
        }
    }

    /**
     * Uses the same indices as getPageIcon. Any other id gives null.
     */
    private String getPageTitle(int id) {
        switch (id) {
            case 0:
                return getString(R.string.livescore).toUpperCase();
            case 1:
                return getString(R.string.news).toUpperCase();
            case 2:
                return getString(R.string.videos).toUpperCase();
        }
        return null;
    }

    /**
     * Loops over the maximum tab count. When no league id gives only two tabs, getTabAt returns
     * null for index 2, which the check skips. Each index goes through getPage, so titles and
     * icons follow the shifted pages.
     */
    private void setCustomTabs() {
        for (int i = 0; i < COUNT_TABS; i++) {
            TabLayout.Tab currentTab = mBinding.tabs.getTabAt(i);
            if (currentTab != null) {
                currentTab.setCustomView(R.layout.tablayout_with_image);
                View tab = currentTab.getCustomView();
                AppCompatTextView tabName = tab.findViewById(R.id.text);
                tabName.setText(getPageTitle(getPage(i)));
                AppCompatImageView tabIcon = tab.findViewById(R.id.icon);
                tabIcon.setImageResource(getPageIcon(getPage(i)));
            }
        }
    }

    /**
     * Runs on the background thread. Example: with nothing stored the last time is 0, so the
     * difference is the whole current time and the first launch always sends. After that it sends
     * only when more than ONE_DAY has passed since the saved time.
     */
    private void sendTrack() {

        Date currentDate = new Date();
        long date = Utils.obtenerPreferenciaLong(this, "TAG_LAST_SEND_TRACK", 0);
        long dif = currentDate.getTime() - date;
        // Como maximo un envio al dia
        if (dif > Constants.ONE_DAY) {
            Utils.trackView("INIT_APP", null, null, null);
            //Guarda la fecha actual
            Utils.guardarPreferenciaLong(this, "TAG_LAST_SEND_TRACK", currentDate.getTime());
        }
    }

    /**
     * The five deletes, tracking and token upload run in this order on a plain thread, and none of
     * them touches views. The thread holds the activity as its context until it finishes.
     */
    private void initAsynchronousProcess() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //Elimina entradas antiguas
                DBWrapper.deleteOldEntradas(MainActivity.this);
                //Elimina entradas con fechas futuras
                DBWrapper.deleteFutureEntradas(MainActivity.this);
                //Elimina videos antiguos
                DBWrapper.deleteOldVideos(MainActivity.this);
                //Elimina videos con fechas futuras
                DBWrapper.deleteFutureVideos(MainActivity.this);
                //Elimina entradas con link null
                DBWrapper.deleteEntradasWithLinkNull(MainActivity.this);
                //Envía tracks
                sendTrack();
                //Envía el token push al servidor
                sendPushToken();
            }
        }).start();
    }

    /**
     * Does nothing unless a push token is stored. A response other than 200 is logged as an event
     * carrying the status code, and onFailure does nothing. enqueue returns at once, so the
     * background thread doesn't wait for the reply.
     */
    private void sendPushToken() {
        String currentToken = Utils.obtenerPreferenciaString(this, "PUSH_TOKEN", null);
        if (currentToken != null) {
            PostRequest postRequest = new PostRequest()
                    .setToken(currentToken)
                    .setLeague(BuildConfig.LUNOSOFTWARE_LEAGUE_ID)
                    .setTeam("TB")
                    .setVersionName("2.2.0");
            RetrofitClient.getApiClientServer().saveTokenPush(postRequest).enqueue(new retrofit2.Callback<PostResponse>() {
                @Override
                public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                    if (response.code() != 200) {
                        Map<String, String> attributes = new HashMap<>();
                        attributes.put("CODE", String.valueOf(response.code()));
                        Utils.trackEvent("FAILED_SEND_TOKEN", attributes);
                    }
                }

                @Override
                public void onFailure(Call<PostResponse> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Header images are loaded before the drawer is unlocked, so the drawer never opens with an
     * empty header.
     */
    private void enabledDrawer() {
        setProfileImage();
        setCoverImage();
        mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Also called after cropping to refresh the header, and each call replaces the click listener.
     * A stored base64 image is decoded and shown; without one, the background becomes the
     * half-transparent primary color.
     */
    private void setCoverImage() {
        AppCompatImageView coverImage = mBinding.navView.getHeaderView(0).findViewById(R.id.gradient_image);
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection leaves the activity, so the flag makes the next onResume skip ad
                // handling; the drawer is closed before returning.
                isReadExternalStorage = true;
                new SelectImage().select(MainActivity.this, COVER_SELECT);
                mBinding.drawerLayout.closeDrawer(Gravity.START);
            }
        });
        String coverImageBase64 = Utils.obtenerPreferenciaString(this, "COVER_IMAGE", null);
        if (coverImageBase64 != null) {
            coverImage.setImageBitmap(ImageUtils.base64Str2Bitmap(coverImageBase64));
        } else {
            coverImage.setBackgroundDrawable(getHeaderGradientDrawable());
        }
    }

    /**
     * With no stored image the view keeps whatever its layout gives it. A tap starts the
     * PROFILE_SELECT flow.
     */
    private void setProfileImage() {
        CircleImageView profileImage = mBinding.navView.getHeaderView(0).findViewById(R.id.profileImage);
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReadExternalStorage = true;
                new SelectImage().select(MainActivity.this, PROFILE_SELECT);
                mBinding.drawerLayout.closeDrawer(Gravity.START);
            }
        });
        String profileImageBase64 = Utils.obtenerPreferenciaString(this, "PROFILE_IMAGE", null);
        if (profileImageBase64 != null) {
            profileImage.setImageBitmap(ImageUtils.base64Str2Bitmap(profileImageBase64));
        }
    }

    private int getInflateMenu() {
        if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == null) {
            return R.menu.menu_navigation_drawer;
        }
        if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == EnumLunoSoftwareLeagueId.MLB.getId()) {
            return R.menu.menu_navigation_drawer_mlb;
        }
        if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == EnumLunoSoftwareLeagueId.NFL.getId()) {
            return R.menu.menu_navigation_drawer_nfl;
        }
        if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == EnumLunoSoftwareLeagueId.NBA.getId()) {
            return R.menu.menu_navigation_drawer_nba;
        }
        if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == EnumLunoSoftwareLeagueId.NHL.getId()) {
            return R.menu.menu_navigation_drawer_nhl;
        }
        // LALIGA, any unmatched league id and no league id use the generic drawer menu.
        return R.menu.menu_navigation_drawer;
    }

    /**
     * An alpha of 128 out of 255 is about half opacity.
     */
    private Drawable getHeaderGradientDrawable() {
        Drawable drawable = new ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimary)).mutate();
        drawable.setAlpha(128);
        return drawable;
    }

    /**
     * Back first closes an open drawer, and only leaves the activity when the drawer is already
     * closed.
     */
    @Override
    public void onBackPressed() {
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each of the four league entries starts OtherSportsActivity with its enum under LEAGUE. Any
     * item, including an unmatched id, closes the drawer, and returning true marks the item as
     * selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            case R.id.nav_settings: {
                Intent goToSettings = new Intent(this, SettingsActivity.class);
                startActivity(goToSettings);
                break;
            }
            case R.id.nav_privacy_policy: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://privacy.example/privacyPolicy"));
                startActivity(intent);
                break;
            }
            case R.id.nav_favs: {
                Intent goToFavorites = new Intent(this, FavoritosActivity.class);
                startActivity(goToFavorites);
                break;
            }
            case R.id.nav_mlb: {
                Intent intent = new Intent(this, OtherSportsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("LEAGUE", EnumLunoSoftwareLeagueId.MLB);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.nav_nfl: {
                Intent intent = new Intent(this, OtherSportsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("LEAGUE", EnumLunoSoftwareLeagueId.NFL);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.nav_nba: {
                Intent intent = new Intent(this, OtherSportsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("LEAGUE", EnumLunoSoftwareLeagueId.NBA);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.nav_nhl: {
                Intent intent = new Intent(this, OtherSportsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("LEAGUE", EnumLunoSoftwareLeagueId.NHL);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
        }
        mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
