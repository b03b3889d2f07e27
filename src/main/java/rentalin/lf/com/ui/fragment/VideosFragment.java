/*
 * Shows videos cached in the local database and refreshes them with one Retrofit search call for a
 * fixed channel, reusing the news layout binding. onCreateView fills the list from the database
 * and starts a fetch when it is empty. It fetches again if more than a day has passed since the
 * last successful save. On a 200 response the body goes to VideoMapper.saveVideos, the list is
 * reloaded from the database and the fetch time is stored; any other outcome only stops the
 * spinner.
 */
package rentalin.lf.com.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rentalin.lf.com.R;
import rentalin.lf.com.adapter.VideosAdapter;
import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.databinding.FragmentNewsBinding;
import rentalin.lf.com.model.Video;
import rentalin.lf.com.utils.RetrofitClient;
import rentalin.lf.com.utils.Utils;
import rentalin.lf.com.utils.VideoMapper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosFragment extends Fragment {

    /**
     * Channel identifier sent with every search request.
     */
    private static final String CHANNEL_ID = "UCgC7zVCS9UJg-ziFINnwzyA";
    /**
     * Preference key for the epoch milliseconds of the last successful fetch.
     */
    private static final String TAG_LAST_OBTENER_VIDEOS = "TAG_LAST_OBTENER_VIDEOS";
    /**
     * 24 h in milliseconds, the minimum gap between automatic fetches.
     */
    private static final long ONE_DAY = 86400000L;

    private FragmentNewsBinding mBinding;
    private VideosAdapter videosAdapter;
    private List<Video> videos;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Uses the same fragment_news layout and binding class as the news screen and relies on
        // its recyclerview and swipeRefreshLayout.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        View view = mBinding.getRoot();
        initRecyclerView();
        shouldObtenerDatos();
        return view;
    }


    private void initRecyclerView() {
        initSwipeRefreshLayout();
        mBinding.recyclerview.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        mBinding.recyclerview.setLayoutManager(mLayoutManager);

        cargarDatosRecyclerView();
    }


    private void initSwipeRefreshLayout() {

        mBinding.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        obtenerDatos();
                    }
                }
        );
    }

    private void cargarDatosRecyclerView() {
        videosAdapter = new VideosAdapter(getActivity());
        mBinding.recyclerview.setAdapter(videosAdapter);

        videos = DBWrapper.getVideos(getActivity());

        // An empty table triggers an immediate fetch with the spinner on; otherwise the cached
        // videos are shown first.
        if (videos.size() == 0) {
            setRefreshing(true);
            obtenerDatos();
        } else {
            videosAdapter.agregarVideos(videos);
        }

    }

    public void obtenerDatos() {

        // The key comes from string resources; the other arguments are fixed strings passed as
        // they are to the search call.
        Call<Object> callPlaylists = RetrofitClient.getApiClientYoutube().search(getString(R.string.youtube_key),
                CHANNEL_ID, "snippet,id", "date", "30");

        callPlaylists.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, final Response<Object> response) {
                // Any non-200 code leaves the database and the saved time unchanged and only stops
                // the spinner.
                if (response.code() != 200) {
                    finishRefreshing();
                    return;
                }

                Map<String, Object> mapResponse = (Map<String, Object>) response.body();

                // Saving comes before finishRefreshing because that method rereads the database to
                // fill the list.
                VideoMapper.saveVideos(getActivity(), mapResponse);
                finishRefreshing();

                // The time is stored only after a successful save, so after a failed fetch the old
                // time stays and the next view creation can still find a fetch due.
                if (getActivity() != null) {
                    Date now = new Date();
                    Utils.guardarPreferenciaLong(getActivity(),
                            TAG_LAST_OBTENER_VIDEOS, now.getTime());
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                finishRefreshing();
            }
        });

    }

    /**
     * With no saved time, the default 0 makes the difference huge, so the first view creation
     * fetches. A save 30 h ago gives 108,000,000 ms, more than 86,400,000, and fetches again.
     */
    private void shouldObtenerDatos() {
        if (getActivity() == null) return;
        Date now = new Date();
        long lastTime = Utils.obtenerPreferenciaLong(getActivity(),
                TAG_LAST_OBTENER_VIDEOS, 0L);

        long diff = now.getTime() - lastTime;
        if (diff > ONE_DAY) {
            setRefreshing(true);
            obtenerDatos();
        }
    }


    private void finishRefreshing() {
        // Skips all work if the view, activity or adapter is gone, since the callback can arrive
        // after the fragment has left; otherwise it stops the spinner and reloads the full list
        // from the database.
        if (mBinding == null || mBinding.swipeRefreshLayout == null ||
                getActivity() == null || videosAdapter == null) {
            return;
        }
        setRefreshing(false);


        videos = DBWrapper.getVideos(getActivity());
        videosAdapter.agregarVideos(videos);
    }


    /**
     * Does nothing until onCreateView has created the binding.
     */
    public void setRefreshing(boolean refresh) {
        if (mBinding == null || mBinding.swipeRefreshLayout == null) return;
        mBinding.swipeRefreshLayout.setRefreshing(refresh);
    }


}
