/*
 * Shows forecast points for one match: a forecast list, a coin list and status, subtotal and total
 * texts. newInstance packs the match id and serialized match into the arguments, onCreate unpacks
 * them and starts the forecast-results request, and onCreateView builds the views and adapters
 * that PointsFragment$ForecastResultListener later fills from the response. A global layout
 * listener is registered on each root view once it is created, and onDetach stops RoboSpice from
 * notifying the listener about the pending request.
 */
package es.brararex.elfutbolisto.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.DurationInMillis;

import es.brararex.base.fragments.BaseFragment;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.adapters.PointsCoinsAdapter;
import es.brararex.elfutbolisto.adapters.PointsForecastAdapter;
import es.brararex.elfutbolisto.api.spicerequests.GetForecastResultsRequest;
import es.brararex.elfutbolisto.beans.CoinBean;
import es.brararex.elfutbolisto.beans.ForecastBean;
import es.brararex.elfutbolisto.beans.MatchDetailedBean;

import java.util.ArrayList;

import unnamed.PointsGlobalLayoutListener;

public class PointsFragment extends BaseFragment {

    protected static final String LOGTAG = "PointsFragment";
    /**
     * Package-private so PointsFragment$ForecastResultListener can set visibility and texts
     * directly; these are null until onCreateView runs.
     */
    LinearLayout mContentLayout;
    LinearLayout mEmptyLayout;
    ListView mForecastList;
    /**
     * Last received forecasts; onCreateView hands this list to each new adapter, so a re-created
     * view starts from the latest data.
     */
    protected ArrayList<ForecastBean> mMessageList_forecasts;
    protected PointsForecastAdapter mMessageAdapter_forecasts;
    private ListView mCoinsList;
    protected ArrayList<CoinBean> mMessageList_coins;
    protected PointsCoinsAdapter mMessageAdapter_coins;

    private int mMatchId;
    private MatchDetailedBean mMatchBean = null;

    TextView mStatusText;
    TextView mSubtotalText;
    TextView mTotalText;

    private PointsFragment$OnFragmentInteractionListener mListener;

    private View mRootView;

    // Request
    protected GetForecastResultsRequest getForecastResultsRequest;


    /**
     * Created with the fragment and registered in onViewCreated; it reaches the root view through
     * getRootView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new PointsGlobalLayoutListener(this);


    // Gives the layout listener access to the root view.
    public static View getRootView(PointsFragment fragment) {
        // Null until onViewCreated has run.
        return fragment.mRootView;
    }

    public static PointsFragment newInstance(MatchDetailedBean match) {
        PointsFragment fragment = new PointsFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads back.
        args.putInt("MATCH_ID_KEY", match.getId());
        args.putString("MATCH_BEAN", match.serialize());
        fragment.setArguments(args);
        return fragment;
    }

    public PointsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the id falls back to 0 and deserialize receives null.
        mMatchId = getArguments() != null ? getArguments().getInt("MATCH_ID_KEY") : 0;

        mMatchBean = MatchDetailedBean.deserialize(getArguments() != null ? getArguments().getString("MATCH_BEAN") : null);

        // Starts the request before any view exists; passing false forces a server fetch each time
        // the fragment is created.
        loadData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_points, container, false);
        mContentLayout = (LinearLayout) view.findViewById(R.id.points_content);
        mEmptyLayout = (LinearLayout) view.findViewById(R.id.points_empty);

        mForecastList = (ListView) view.findViewById(R.id.points_forecast_list);
        mCoinsList = (ListView) view.findViewById(R.id.points_coin_list);

        mStatusText = (TextView) view.findViewById(R.id.points_forecast_status_value);
        mSubtotalText = (TextView) view.findViewById(R.id.points_forecast_subtotal_value);
        mTotalText = (TextView) view.findViewById(R.id.points_forecast_total_value);


        // Both branches build a fresh adapter from the current list and match bean, so adapters
        // are replaced on every view creation.
        if (mMessageAdapter_forecasts != null) {
            mMessageAdapter_forecasts = new PointsForecastAdapter(getActivity(), mMessageList_forecasts, mMatchBean);
        } else {
            mMessageAdapter_forecasts = new PointsForecastAdapter(getActivity(), mMessageList_forecasts, mMatchBean);
        }

        if (mMessageAdapter_coins != null) {
            mMessageAdapter_coins = new PointsCoinsAdapter(getActivity(), mMessageList_coins);
        } else {
            mMessageAdapter_coins = new PointsCoinsAdapter(getActivity(), mMessageList_coins);
        }

        // The listener later swaps data into these same adapter objects, so they must be attached
        // before the response arrives.
        mForecastList.setAdapter(mMessageAdapter_forecasts);
        mCoinsList.setAdapter(mMessageAdapter_coins);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before registering the layout listener, which reads the view back through
        // getRootView.
        mRootView = view;
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Guarded against a null or stopped manager; otherwise the pending request's listener
        // could still write into this fragment's views after detachment.
        if (spiceManager != null && spiceManager.isStarted()) {

            spiceManager.dontNotifyRequestListenersForRequest(getForecastResultsRequest);
        }

        mListener = null;
    }

    protected void loadData(Boolean cacheable) {
        showProgressActionBar(true);

        long cacheDuration;
        // True lets a cached response up to one minute old be reused.
        if (cacheable) {
            cacheDuration = DurationInMillis.ONE_MINUTE; // 1 Min - Obtengo nuevos cada minuto
        } else {
            cacheDuration = DurationInMillis.ALWAYS_EXPIRED; // when it is -1, the cache expires immediately, it always reaches the server
        }

        // Kept in a field so onDetach can silence this same request instance.
        getForecastResultsRequest = new GetForecastResultsRequest(mMatchId);

        // The string is the RoboSpice cache key; a new listener bound to this fragment receives
        // the result.
        spiceManager.execute(getForecastResultsRequest, "Forecast Results Request", cacheDuration, new PointsFragment$ForecastResultListener(this));
    }

}
