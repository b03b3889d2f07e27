/*
 * Shows news entries stored in the local database and refreshes that database from eight sources:
 * seven Volley feed requests and one Retrofit news search. onCreateView sets up the list and
 * pull-to-refresh and shows the cached entries. It then starts a refresh round when the database
 * is empty or the last finished round is more than a day old. Each source parses its response on a
 * new background thread, then posts one countdown step and a list reload to the main thread. When
 * the shared counter reaches zero, the time is saved to preferences and the spinner stops.
 */
package rentalin.lf.com.ui.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import rentalin.lf.com.R;
import rentalin.lf.com.adapter.NoticiasAdapter;
import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.databinding.FragmentNewsBinding;
import rentalin.lf.com.model.Item;
import rentalin.lf.com.strategy.StrategyParseRentaLinAs;
import rentalin.lf.com.strategy.StrategyParseRentaLinMLB;
import rentalin.lf.com.strategy.StrategyParseRentaLinMarca;
import rentalin.lf.com.strategy.StrategyParseRentaLinNBA;
import rentalin.lf.com.strategy.StrategyParseRentaLinNFL;
import rentalin.lf.com.strategy.StrategyParseRentaLinNHL;
import rentalin.lf.com.strategy.StrategyParseRentaLinYahoo;
import rentalin.lf.com.strategy.StrategyParseNewsapi;
import rentalin.lf.com.utils.RetrofitClient;
import rentalin.lf.com.utils.Utils;
import rentalin.lf.com.volley.CustomStringObjectRequest;
import rentalin.lf.com.volley.VolleyS;

import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class NewsFragment extends Fragment {

    /**
     * Each Volley source tags its requests with its own tag, so cancelAll drops only that source's
     * pending request and leaves the others alone.
     */
    private static final String REQUEST_TAG_NBA = "NewsFragmentTagNBA";
    private static final String REQUEST_TAG_YAHOO = "NewsFragmentTagYahoo";
    private static final String REQUEST_TAG_NFL = "NewsFragmentTagNFL";
    private static final String REQUEST_TAG_MARCA = "NewsFragmentTagMarca";
    private static final String REQUEST_TAG_AS = "NewsFragmentTagAS";
    private static final String REQUEST_TAG_NHL = "NewsFragmentTagNHL";
    private static final String REQUEST_TAG_MLB = "NewsFragmentTagMLB";
    /**
     * Preference key holding the epoch milliseconds at which the last refresh round reached zero;
     * shouldObtenerDatos compares the current time against it.
     */
    private static final String TAG_LAST_OBTENER_NEWS = "TAG_LAST_OBTENER_NEWS";
    /**
     * 24 h × 3,600 s × 1,000 ms; an automatic refresh is due only when more than this has passed
     * since the saved time.
     */
    private static final long ONE_DAY = 86400000L;
    /**
     * Starting value of the countdown for one refresh round: one per source obtenerDatos fires
     * (seven feeds and the news search). checkFinishApiCallsMainThread lowers it once per source
     * outcome and ends the round at zero or below.
     */
    private static final int NUMBER_OF_REQUEST = 8;
    /**
     * Each queue field holds the queue of the last request its source sent and stays null while
     * that source has only been skipped, so every use checks for null first.
     */
    private RequestQueue mQueueNBA;
    private RequestQueue mQueueYahoo;
    private RequestQueue mQueueNFL;
    private RequestQueue mQueueMarca;
    private RequestQueue mQueueAs;
    private RequestQueue mQueueNHL;
    private RequestQueue mQueueMLB;
    private FragmentNewsBinding mBinding;
    private NoticiasAdapter noticiasAdapter;
    /**
     * Last snapshot read from the database; it is replaced on each reload rather than updated in
     * place.
     */
    private List<Item> noticias;
    /**
     * Counts the source outcomes still outstanding in the current round; obtenerDatos resets it,
     * and it is lowered only on the main thread inside locker.
     */
    private int numberOfRequestsToMake = NUMBER_OF_REQUEST;
    /**
     * Guards the countdown in checkFinishApiCallsMainThread.
     */
    private final Object locker = new Object();
    /**
     * Guards the database read and adapter update in addNewsMainThread.
     */
    private final Object lockerDB = new Object();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves adding the view to container to the fragment
        // manager.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        View view = mBinding.getRoot();
        // The adapter must exist before shouldObtenerDatos can start a round, because
        // finishRefreshing skips all its work while noticiasAdapter is null.
        initRecyclerView();
        shouldObtenerDatos();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops pending feed requests once the fragment stops; the news search call carries no tag
        // and keeps running.
        cancelarRequest();
    }

    private void initRecyclerView() {
        initSwipeRefreshLayout();
        mBinding.recyclerview.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        mBinding.recyclerview.setLayoutManager(mLayoutManager);

        cargarDatosRecyclerView();
    }

    private void cargarDatosRecyclerView() {
        noticiasAdapter = new NoticiasAdapter(getActivity());
        mBinding.recyclerview.setAdapter(noticiasAdapter);

        // An empty database starts a round at once with the spinner shown; otherwise the cached
        // entries are displayed and no request is made here.
        noticias = DBWrapper.getEntradas(getActivity());

        if (noticias.size() == 0) {
            setRefreshing(true);
            obtenerDatos();
        } else {
            noticiasAdapter.agregarNoticias(noticias);
        }

    }

    private void initSwipeRefreshLayout() {

        // A pull gesture shows the spinner by itself, so onRefresh only has to start a round.
        mBinding.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        obtenerDatos();
                    }
                }
        );
    }

    public void obtenerDatos() {
        // Sources with an empty URL or query are skipped but still counted as finished.
        numberOfRequestsToMake = NUMBER_OF_REQUEST;
        // These calls run on the main thread, where runOnUiThread executes at once. The five
        // sources with an empty URL therefore lower the count right away, leaving 8 − 5 = 3. Only
        // the outcomes of obtenerDatosYahoo, obtenerDatosNhl and obtenerDatosNewsApiFoxSports
        // remain.
        obtenerDatosNba();
        obtenerDatosYahoo();
        obtenerDatosNfl();
        obtenerDatosMarca();
        obtenerDatosAs();
        obtenerDatosNhl();
        obtenerDatosMlb();
        obtenerDatosNewsApiFoxSports();
    }

    /**
     * Cancels each source's tag on the queue that source last used; a null queue means that source
     * never sent a request.
     */
    private void cancelarRequest() {
        if (mQueueNBA != null) {
            mQueueNBA.cancelAll(REQUEST_TAG_NBA);
        }
        if (mQueueYahoo != null) {
            mQueueYahoo.cancelAll(REQUEST_TAG_YAHOO);
        }
        if (mQueueNFL != null) {
            mQueueNFL.cancelAll(REQUEST_TAG_NFL);
        }
        if (mQueueMarca != null) {
            mQueueMarca.cancelAll(REQUEST_TAG_MARCA);
        }
        if (mQueueAs != null) {
            mQueueAs.cancelAll(REQUEST_TAG_AS);
        }
        if (mQueueNHL != null) {
            mQueueNHL.cancelAll(REQUEST_TAG_NHL);
        }
        if (mQueueMLB != null) {
            mQueueMLB.cancelAll(REQUEST_TAG_MLB);
        }
    }

    private void obtenerDatosNba() {
        // Counting the skip as one outcome keeps the total at NUMBER_OF_REQUEST no matter how many
        // URLs are set.
        String url = "";
        if (url.isEmpty()) {
            checkFinishApiCalls();
            return;
        }

        // Cancelling first makes a new round replace this source's pending request instead of
        // adding a second one whose outcome would lower the count a second time.
        if (mQueueNBA != null) {
            mQueueNBA.cancelAll(REQUEST_TAG_NBA);
        }

        mQueueNBA = VolleyS.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();

        CustomStringObjectRequest stringRequest = new CustomStringObjectRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {


                        // Volley delivers onResponse on the main thread, so parsing moves to a new
                        // thread to keep the list responsive.
                        Thread backgroundThread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                // Parsing finishes before the countdown step and the reload are
                                // posted, so the reload runs after this response has been handled.
                                new StrategyParseRentaLinNBA().processXml(getActivity(), response);
                                checkFinishApiCalls();
                                addNews();

                            }
                        });
                        backgroundThread.setPriority(Thread.MAX_PRIORITY);
                        backgroundThread.start();


                    }

                }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request also counts as finished; without this step the count would stay
                // above zero and the spinner would not stop.
                checkFinishApiCalls();
            }

        });

        stringRequest.setTag(REQUEST_TAG_NBA);
        mQueueNBA.add(stringRequest);
    }

    /**
     * Same flow as obtenerDatosNba, but its URL is set, so it sends a request and is one of the
     * outcomes the countdown waits for.
     */
    private void obtenerDatosYahoo() {
        String url = "https://sports.yahoo.com/nhl/teams/tam/rss.xml";
        if (url.isEmpty()) {
            checkFinishApiCalls();
            return;
        }

        if (mQueueYahoo != null) {
            mQueueYahoo.cancelAll(REQUEST_TAG_YAHOO);
        }

        mQueueYahoo = VolleyS.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();

        CustomStringObjectRequest stringRequest = new CustomStringObjectRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {


                        Thread backgroundThread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                new StrategyParseRentaLinYahoo().processXml(getActivity(), response);
                                checkFinishApiCalls();
                                addNews();

                            }
                        });
                        backgroundThread.setPriority(Thread.MAX_PRIORITY);
                        backgroundThread.start();


                    }

                }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                checkFinishApiCalls();
            }

        });

        stringRequest.setTag(REQUEST_TAG_YAHOO);
        mQueueYahoo.add(stringRequest);
    }

    /**
     * Same flow as obtenerDatosNba; with its empty URL it returns after one countdown step.
     */
    private void obtenerDatosNfl() {
        String url = "";

        if (url.isEmpty()) {
            checkFinishApiCalls();
            return;
        }

        if (mQueueNFL != null) {
            mQueueNFL.cancelAll(REQUEST_TAG_NFL);
        }

        mQueueNFL = VolleyS.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();

        CustomStringObjectRequest stringRequest = new CustomStringObjectRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {


                        Thread backgroundThread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                new StrategyParseRentaLinNFL().processXml(getActivity(), response);
                                checkFinishApiCalls();
                                addNews();

                            }
                        });
                        backgroundThread.setPriority(Thread.MAX_PRIORITY);
                        backgroundThread.start();


                    }

                }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                checkFinishApiCalls();
            }

        });

        stringRequest.setTag(REQUEST_TAG_NFL);
        mQueueNFL.add(stringRequest);
    }

    /**
     * Same flow as obtenerDatosNba; with its empty URL it returns after one countdown step.
     */
    private void obtenerDatosMarca() {
        String url = "";

        if (url.isEmpty()) {
            checkFinishApiCalls();
            return;
        }

        if (mQueueMarca != null) {
            mQueueMarca.cancelAll(REQUEST_TAG_MARCA);
        }

        mQueueMarca = VolleyS.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();

        CustomStringObjectRequest stringRequest = new CustomStringObjectRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {


                        Thread backgroundThread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                new StrategyParseRentaLinMarca().processXml(getActivity(), response);
                                checkFinishApiCalls();
                                addNews();

                            }
                        });
                        backgroundThread.setPriority(Thread.MAX_PRIORITY);
                        backgroundThread.start();


                    }

                }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                checkFinishApiCalls();
            }

        });

        stringRequest.setTag(REQUEST_TAG_MARCA);
        mQueueMarca.add(stringRequest);
    }

    /**
     * Same flow as obtenerDatosNba; with its empty URL it returns after one countdown step.
     */
    private void obtenerDatosAs() {
        String url = "";

        if (url.isEmpty()) {
            checkFinishApiCalls();
            return;
        }

        if (mQueueAs != null) {
            mQueueAs.cancelAll(REQUEST_TAG_AS);
        }

        mQueueAs = VolleyS.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();

        CustomStringObjectRequest stringRequest = new CustomStringObjectRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {


                        Thread backgroundThread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                new StrategyParseRentaLinAs().processXml(getActivity(), response);
                                checkFinishApiCalls();
                                addNews();

                            }
                        });
                        backgroundThread.setPriority(Thread.MAX_PRIORITY);
                        backgroundThread.start();


                    }

                }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                checkFinishApiCalls();
            }

        });

        stringRequest.setTag(REQUEST_TAG_AS);
        mQueueAs.add(stringRequest);
    }

    /**
     * Same flow as obtenerDatosYahoo, with its own queue, tag and parser.
     */
    private void obtenerDatosNhl() {
        String url = "https://thehockeywriters.com/category/tampa-bay-lightning/feed/";

        if (url.isEmpty()) {
            checkFinishApiCalls();
            return;
        }

        if (mQueueNHL != null) {
            mQueueNHL.cancelAll(REQUEST_TAG_NHL);
        }

        mQueueNHL = VolleyS.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();

        CustomStringObjectRequest stringRequest = new CustomStringObjectRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {


                        Thread backgroundThread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                new StrategyParseRentaLinNHL().processXml(getActivity(), response);
                                checkFinishApiCalls();
                                addNews();

                            }
                        });
                        backgroundThread.setPriority(Thread.MAX_PRIORITY);
                        backgroundThread.start();


                    }

                }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                checkFinishApiCalls();
            }

        });

        stringRequest.setTag(REQUEST_TAG_NHL);
        mQueueNHL.add(stringRequest);
    }

    /**
     * Same flow as obtenerDatosNba; with its empty URL it returns after one countdown step.
     */
    private void obtenerDatosMlb() {
        String url = "";

        if (url.isEmpty()) {
            checkFinishApiCalls();
            return;
        }

        if (mQueueMLB != null) {
            mQueueMLB.cancelAll(REQUEST_TAG_MLB);
        }

        mQueueMLB = VolleyS.getInstance(getActivity().getApplicationContext()).
                getRequestQueue();

        CustomStringObjectRequest stringRequest = new CustomStringObjectRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {


                        Thread backgroundThread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                new StrategyParseRentaLinMLB().processXml(getActivity(), response);
                                checkFinishApiCalls();
                                addNews();

                            }
                        });
                        backgroundThread.setPriority(Thread.MAX_PRIORITY);
                        backgroundThread.start();


                    }

                }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                checkFinishApiCalls();
            }

        });

        stringRequest.setTag(REQUEST_TAG_MLB);
        mQueueMLB.add(stringRequest);
    }

    private void obtenerDatosNewsApiFoxSports() {
        String query = "Tampa Bay Lightning";
        if (query.isEmpty()) {
            checkFinishApiCalls();
            return;
        }

        // The API key, language and source come from string resources, and only the query is fixed
        // here.
        Call<Object> callNews = RetrofitClient.getApiClientNewsapi().getNews(getString(R.string.newsapiApiKey),
                query, getString(R.string.newsapiLanguage), getString(R.string.newsapiFoxsports));
        callNews.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, final retrofit2.Response<Object> response) {
                // Only a 200 response is parsed; any other code just counts as finished.
                if (response.code() == 200) {
                    Thread backgroundThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, Object> mapResponse = (Map<String, Object>) response.body();

                            new StrategyParseNewsapi().processData(getActivity(), mapResponse);
                            addNews();
                        }
                    });
                    backgroundThread.setPriority(Thread.MAX_PRIORITY);
                    backgroundThread.start();
                }
                // The countdown step is posted before the background parse ends, so if this is the
                // last outcome the round may end and reload the list before processData returns.
                // The addNews inside the thread then reloads again afterwards.
                checkFinishApiCalls();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                checkFinishApiCalls();
            }
        });

    }

    /**
     * Outcomes arrive on background parse threads as well as the main thread, so the step is
     * always posted to the main thread; if the fragment is detached, the step is dropped.
     */
    private void checkFinishApiCalls() {
        if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkFinishApiCallsMainThread();
            }
        });
    }

    /**
     * Example: with 3 outcomes outstanding, the third one lowers 1 to 0 and ends the round; the <=
     * test lets any further call in the same round end it again.
     */
    private void checkFinishApiCallsMainThread() {
        synchronized (locker) {
            numberOfRequestsToMake--;
            if (numberOfRequestsToMake <= 0) {
                if (getActivity() != null) {
                    // The saved time marks the end of the round whether its sources succeeded or
                    // failed.
                    Date now = new Date();
                    Utils.guardarPreferenciaLong(getActivity(),
                            TAG_LAST_OBTENER_NEWS, now.getTime());
                }
                finishRefreshing();
            }
        }
    }

    private void finishRefreshing() {
        // Returns without changes when the view or adapter is gone, for example when a request
        // finishes after the fragment was detached.
        if (mBinding == null || mBinding.swipeRefreshLayout == null || getActivity() == null ||
                noticiasAdapter == null) {
            return;
        }
        setRefreshing(false);

        // A final reload from the database after the spinner stops.
        addNews();
    }

    /**
     * With no saved time, the default 0 makes the difference far above ONE_DAY, so a first launch
     * fetches. Example: a last round 25 h ago gives 90,000,000 ms, which is more than 86,400,000,
     * and starts a round; 23 h ago does not.
     */
    private void shouldObtenerDatos() {
        if (getActivity() == null) {
            return;
        }
        Date now = new Date();
        long lastTime = Utils.obtenerPreferenciaLong(getActivity(),
                TAG_LAST_OBTENER_NEWS, 0L);
        long diff = now.getTime() - lastTime;
        if (diff > ONE_DAY) {
            setRefreshing(true);
            obtenerDatos();
        }
    }

    /**
     * Called from background threads, so the reload is posted to the main thread, where the
     * adapter may be touched; it is dropped if the fragment is detached.
     */
    private void addNews() {
        if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addNewsMainThread();
            }
        });
    }

    /**
     * Reads the full entry list from the database again instead of merging only the new items, and
     * hands it to the adapter.
     */
    private void addNewsMainThread() {
        synchronized (lockerDB) {
            noticias = DBWrapper.getEntradas(getActivity());
            noticiasAdapter.agregarNoticias(noticias);
        }
    }

    /**
     * Public so a host can show or hide the spinner; does nothing until onCreateView has created
     * the binding.
     */
    public void setRefreshing(boolean refresh) {
        if (mBinding == null || mBinding.swipeRefreshLayout == null) return;
        mBinding.swipeRefreshLayout.setRefreshing(refresh);
    }
}
