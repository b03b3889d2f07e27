/*
 * Shows one game and keeps it current. onCreate reads the Match, titles the toolbar from its
 * league, draws it with showMatch, then turns the spinner on and calls obtenerDatos. Each fetch
 * asks the live scores client for the game id of the match field. A usable reply replaces that
 * field and is redrawn, so later refreshes ask for the id of the newest reply. Every outcome ends
 * by stopping the spinner.
 */
package rentalin.lf.com.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import rentalin.lf.com.R;
import rentalin.lf.com.databinding.ActivityLivescoreDetailBinding;
import rentalin.lf.com.model.livescore.Match;
import rentalin.lf.com.utils.LivescoreUtils;
import rentalin.lf.com.utils.RetrofitClient;
import rentalin.lf.com.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One game from the MATCH extra, shown at once and then refreshed from the live scores service
 * (again on pull-to-refresh).
 */
public class LivescoreDetailActivity extends ToolbarActivity {

    private ActivityLivescoreDetailBinding mBinding;
    private Match match;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_livescore_detail);
        // The MATCH extra must be set by the launcher, since setToolbar and showMatch read this
        // field straight away.
        match = (Match) getIntent().getSerializableExtra("MATCH");
        // Runs after match is assigned because the title is built from match.getLeagueId().
        setToolbar(true);
        showMatch();

        mBinding.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        obtenerDatos();
                    }
                }
        );
        // The spinner is switched on by hand for the first fetch, because calling setRefreshing
        // does not fire the refresh listener.
        mBinding.swipeRefreshLayout.setRefreshing(true);
        obtenerDatos();
    }

    @Override
    protected void setToolbar(boolean isHomeEnable) {
        setToolbar(mBinding.toolbar, Utils.leagueIdToString(match.getLeagueId()), isHomeEnable);
    }

    private void showMatch() {
        mBinding.homeTeam.setText(match.getHomeTeam());
        mBinding.awayTeam.setText(match.getAwayTeam());
        mBinding.score.setText(LivescoreUtils.getScoreText(match));
        mBinding.status.setText(LivescoreUtils.getStatusText(match));
    }

    private void obtenerDatos() {
        // RetrofitClient delivers the callback on the main thread through its executor, so both
        // branches may touch the views directly.
        RetrofitClient.getApiClientLivescore().getGame(match.getGameId(), "0")
                .enqueue(new Callback<Match>() {
                    @Override
                    public void onResponse(Call<Match> call, Response<Match> response) {
                        // Anything but a 200 with a body keeps the game shown.
                        if (response.code() == 200 && response.body() != null) {
                            match = response.body();
                            showMatch();
                        }
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<Match> call, Throwable t) {
                        // A failed call, such as no connection or an unreadable body, only stops
                        // the spinner, and the last game drawn stays on screen.
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
