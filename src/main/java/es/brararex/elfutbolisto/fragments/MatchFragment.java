/*
 * Shows one match as a ViewPager whose five pages cover detail, events, line-ups, head-to-head and
 * squads. onCreateView inflates all five page views and looks up their widgets. The static start
 * methods run each page's private load method, which builds a fresh adapter seeded with any stored
 * result, shows a progress bar and sends a RoboSpice request. The listener classes write each
 * result back into the package-private fields here, so a load must not run before onCreateView.
 * The line-up, squads and H2H pages skip the request once their loaded flag is set, while the
 * detail request is sent every time. onStop cancels all four requests.
 */
package es.brararex.elfutbolisto.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.base.fragments.BaseFragment;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.adapters.EventAdapter;
import es.brararex.elfutbolisto.adapters.H2HAdapter;
import es.brararex.elfutbolisto.adapters.LineUpAdapter;
import es.brararex.elfutbolisto.adapters.PlayerAdapter;
import es.brararex.elfutbolisto.api.spicerequests.GetH2HRequest;
import es.brararex.elfutbolisto.api.spicerequests.GetLineUpsRequest;
import es.brararex.elfutbolisto.api.spicerequests.GetMatchDetailRequest;
import es.brararex.elfutbolisto.api.spicerequests.GetSquadsRequest;
import es.brararex.elfutbolisto.beans.EventBean;
import es.brararex.elfutbolisto.beans.H2HListBean;
import es.brararex.elfutbolisto.beans.LineUpsBean;
import es.brararex.elfutbolisto.beans.MatchBasicBean;
import es.brararex.elfutbolisto.beans.MatchDetailedBean;
import es.brararex.elfutbolisto.beans.SquadsBean;

import java.io.File;
import java.util.ArrayList;

import unnamed.MatchLocalLineupClickListener;
import unnamed.MatchLocalSquadClickListener;
import unnamed.MatchPagerAdapter;
import unnamed.MatchVisitorLineupClickListener;
import unnamed.MatchVisitorSquadClickListener;

public class MatchFragment extends BaseFragment {

    protected static final String LOGTAG = "MatchFragment";

    ListView eventList;
    EventAdapter eventAdapter;
    /**
     * Events of the last stored match detail, passed to the adapter on each loadMatchDetail. It is
     * null before the first response.
     */
    private ArrayList<EventBean> events;
    ImageView localShirtImage;
    ImageView visitorShirtImage;
    TextView dateText;
    TextView timeText;
    TextView localTeamNameText;
    TextView visitorTeamNameText;
    TextView minuteText;
    TextView scoreText;
    ImageView liveIcon;
    TextView minuteDetailText;
    TextView penaltyLabel;
    TextView extraTimeLabel;
    LinearLayout minuteLayout;
    LinearLayout extraTimeLayout;
    TextView statusText;
    ProgressBar detailProgress;
    private RelativeLayout detailLayout;

    ProgressBar eventsProgress;
    TextView eventsEmptyText;

    ListView h2hList;
    H2HAdapter h2hAdapter;
    H2HListBean h2hBean;
    ProgressBar h2hProgress;
    TextView h2hEmptyText;

    private GetLineUpsRequest lineUpsRequest;
    private GetSquadsRequest squadsRequest;
    private GetH2HRequest h2hRequest;
    private GetMatchDetailRequest matchDetailRequest;
    private int matchId;
    /**
     * Folder for the image cache that the match detail listener builds. It is set in onCreate and
     * is null if no activity was available then.
     */
    File cacheDir;

    /**
     * The five page views inflated in onCreateView. Other classes reach them through the static
     * getters below.
     */
    private View eventsView;
    private View detailView;
    private View lineUpsView;
    private View h2hView;
    private View squadsView;

    private LinearLayout localLineUpButton;
    private LinearLayout visitorLineUpButton;

    ListView lineUpsList;
    private LineUpAdapter lineUpAdapter;
    LineUpsBean lineUps;
    private TextView lineUpsLocalNameText;
    private TextView lineUpsVisitorNameText;
    ProgressBar lineUpsProgress;
    TextView lineUpsEmptyText;

    ListView squadsList;
    private PlayerAdapter playerAdapter;
    SquadsBean squads;
    private TextView squadsLocalNameText;
    private TextView squadsVisitorNameText;
    ProgressBar squadsProgress;
    private LinearLayout localSquadButton;
    private LinearLayout visitorSquadButton;
    TextView squadsEmptyText;

    private String filterType = "all";
    private int tabIndex = 0;
    private MatchBasicBean matchBasic = null;
    /**
     * Last match detail result, written by the detail listener and used to seed the events
     * adapter.
     */
    MatchDetailedBean matchDetail = null;
    /**
     * Team names and ids keep these defaults until a match detail response arrives, so pages
     * loaded earlier show empty names.
     */
    String team1Name = "";
    String team2Name = "";
    int team1Id = -1;
    int team2Id = -1;
    /**
     * Each listener sets its flag only when the response holds data. While a flag is false, the
     * matching load method sends a new request.
     */
    boolean h2hLoaded = false;
    boolean squadsLoaded = false;
    boolean lineUpsLoaded = false;

    // Accessors used by the request listeners, the pager adapter and the click listeners of this screen.
    public static LinearLayout getVisitorLineUpButton(MatchFragment fragment) {
        return fragment.visitorLineUpButton;
    }

    /**
     * Lets the listener classes reach the private setProgressVisible, including its page-specific
     * list and empty-text handling.
     */
    static void showProgress(MatchFragment fragment, ProgressBar progress, boolean show) {
        fragment.setProgressVisible(progress, show);
    }

    /**
     * Gives other classes access to the private cancelRequest. A null request is ignored.
     */
    public static void cancelSpiceRequest(MatchFragment fragment, RetrofitSpiceRequest request) {
        fragment.cancelRequest(request);
    }

    public static LineUpsBean getLineUps(MatchFragment fragment) {
        return fragment.lineUps;
    }

    public static LineUpAdapter getLineUpAdapter(MatchFragment fragment) {
        return fragment.lineUpAdapter;
    }

    public static LinearLayout getLocalLineUpButton(MatchFragment fragment) {
        return fragment.localLineUpButton;
    }

    public static LinearLayout getVisitorSquadButton(MatchFragment fragment) {
        return fragment.visitorSquadButton;
    }

    public static SquadsBean getSquads(MatchFragment fragment) {
        return fragment.squads;
    }

    public static PlayerAdapter getPlayerAdapter(MatchFragment fragment) {
        return fragment.playerAdapter;
    }

    public static LinearLayout getLocalSquadButton(MatchFragment fragment) {
        return fragment.localSquadButton;
    }

    public static View getDetailView(MatchFragment fragment) {
        return fragment.detailView;
    }

    /**
     * Each start method runs the matching private load method, which both sets up the page and,
     * when needed, sends its request.
     */
    public static void startMatchDetail(MatchFragment fragment) {
        fragment.loadMatchDetail();
    }

    public static View getEventsView(MatchFragment fragment) {
        return fragment.eventsView;
    }

    public static void startLineUps(MatchFragment fragment) {
        fragment.loadLineUps();
    }

    public static View getLineUpsView(MatchFragment fragment) {
        return fragment.lineUpsView;
    }

    public static void startH2H(MatchFragment fragment) {
        fragment.loadH2H();
    }

    public static View getH2hView(MatchFragment fragment) {
        return fragment.h2hView;
    }

    public static void startSquads(MatchFragment fragment) {
        fragment.loadSquads();
    }

    public static View getSquadsView(MatchFragment fragment) {
        return fragment.squadsView;
    }

    public static GetLineUpsRequest getLineUpsRequest(MatchFragment fragment) {
        return fragment.lineUpsRequest;
    }

    public static GetH2HRequest getH2hRequest(MatchFragment fragment) {
        return fragment.h2hRequest;
    }

    public static GetSquadsRequest getSquadsRequest(MatchFragment fragment) {
        return fragment.squadsRequest;
    }

    /**
     * The match id travels in the arguments under "MATCH_ID_KEY", and onCreate reads it back.
     */
    public static MatchFragment newInstance(int matchId) {
        MatchFragment fragment = new MatchFragment();
        Bundle args = new Bundle();
        args.putInt("MATCH_ID_KEY", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, matchId keeps its default of 0 and that id is requested.
        if (getArguments() != null) {
            matchId = getArguments().getInt("MATCH_ID_KEY");
        }
        // Captured here because the detail listener builds its image cache in this folder.
        if (getActivity() != null) {
            cacheDir = getActivity().getCacheDir();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // MatchPagerAdapter receives this fragment and reaches the page views through the static
        // getters.
        View rootView = inflater.inflate(R.layout.fragment_match, container, false);
        MatchPagerAdapter pagerAdapter = new MatchPagerAdapter(this);
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);

        // Each page is inflated with the container only for layout parameters, not attached to it.
        detailView = inflater.inflate(R.layout.view_match_detail, container, false);
        eventsView = inflater.inflate(R.layout.view_match_events, container, false);
        lineUpsView = inflater.inflate(R.layout.view_match_lineup, container, false);
        h2hView = inflater.inflate(R.layout.view_match_h2h, container, false);
        squadsView = inflater.inflate(R.layout.view_match_squads, container, false);


        // The detail and events widgets are looked up once here. The listeners write into them
        // directly, so these lookups must come before any request is sent.
        localShirtImage = (ImageView) detailView.findViewById(R.id.match_LocalShirt_image);
        visitorShirtImage = (ImageView) detailView.findViewById(R.id.match_VisitorShirt_image);
        dateText = (TextView) detailView.findViewById(R.id.match_Date_text);
        timeText = (TextView) detailView.findViewById(R.id.match_Time_text);
        localTeamNameText = (TextView) detailView.findViewById(R.id.match_LocalTeamName_text);
        visitorTeamNameText = (TextView) detailView.findViewById(R.id.match_VisitorTeamName_text);
        minuteText = (TextView) detailView.findViewById(R.id.match_minute_text);
        scoreText = (TextView) detailView.findViewById(R.id.match_result_text);
        liveIcon = (ImageView) detailView.findViewById(R.id.match_live_icon);
        minuteDetailText = (TextView) detailView.findViewById(R.id.match_secondaryMinute_text);
        penaltyLabel = (TextView) detailView.findViewById(R.id.match_penalty_label);
        extraTimeLabel = (TextView) detailView.findViewById(R.id.match_extraTime_label);
        minuteLayout = (LinearLayout) detailView.findViewById(R.id.match_minute_container);
        extraTimeLayout = (LinearLayout) detailView.findViewById(R.id.match_extra_time_container);
        statusText = (TextView) detailView.findViewById(R.id.match_status_text);
        detailProgress = (ProgressBar) detailView.findViewById(R.id.match_detail_progress);
        detailLayout = (RelativeLayout) detailView.findViewById(R.id.match_list_container);

        // The events, line-ups, H2H and squads pages each reuse the ids android.R.id.list and
        // R.id.empty_text. Each lookup therefore goes through its own page view.
        eventList = (ListView) eventsView.findViewById(android.R.id.list);
        eventsProgress = (ProgressBar) eventsView.findViewById(R.id.match_events_progress);
        eventsEmptyText = (TextView) eventsView.findViewById(R.id.empty_text);

        lineUpsList = (ListView) lineUpsView.findViewById(android.R.id.list);
        lineUpsLocalNameText = (TextView) lineUpsView.findViewById(R.id.match_localLineupName_text);
        lineUpsVisitorNameText = (TextView) lineUpsView.findViewById(R.id.match_visitorLineupName_text);
        lineUpsProgress = (ProgressBar) lineUpsView.findViewById(R.id.match_lineup_progress);
        lineUpsEmptyText = (TextView) lineUpsView.findViewById(R.id.empty_text);

        h2hList = (ListView) h2hView.findViewById(android.R.id.list);
        h2hProgress = (ProgressBar) h2hView.findViewById(R.id.h2h_progress);
        h2hEmptyText = (TextView) h2hView.findViewById(R.id.empty_text);

        squadsList = (ListView) squadsView.findViewById(android.R.id.list);
        squadsLocalNameText = (TextView) squadsView.findViewById(R.id.match_localLineupName_text);
        squadsVisitorNameText = (TextView) squadsView.findViewById(R.id.match_visitorLineupName_text);
        squadsProgress = (ProgressBar) squadsView.findViewById(R.id.match_squad_progress);
        squadsEmptyText = (TextView) squadsView.findViewById(R.id.empty_text);


        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void loadMatchDetail() {
        // Showing both bars hides the detail layout, the event list and its empty text until the
        // listener hides the bars again.
        setProgressVisible(detailProgress, true);
        setProgressVisible(eventsProgress, true);

        // Seeds the events page with the last stored detail, or with nothing before the first
        // response.
        events = matchDetail != null ? matchDetail.getEvents() : null;
        if (matchDetail != null) {
            eventAdapter = new EventAdapter(getActivity(), matchDetail.getEvents());
        } else {
            eventAdapter = new EventAdapter(getActivity(), null);
        }
        eventList.setAdapter(eventAdapter);
        // The empty text is made visible again after setProgressVisible hid it.
        eventList.setEmptyView(eventsEmptyText);
        if (eventList.getEmptyView() != null) {
            eventList.getEmptyView().setVisibility(View.VISIBLE);
        }
        eventAdapter.setmMessageList(events);
        eventAdapter.notifyDataSetChanged();

        // ALWAYS_EXPIRED marks any cached response as stale. With no loaded flag, every call
        // fetches the detail again.
        matchDetailRequest =new GetMatchDetailRequest(matchId);
        spiceManager.execute(matchDetailRequest, "Match detail Request", DurationInMillis.ALWAYS_EXPIRED, new MatchFragment$MatchDetailListener(this));
    }

    private void loadLineUps() {
        // A stored result fills the page at once, which is all the page shows once lineUpsLoaded
        // is set.
        if (lineUps != null) {
            lineUpAdapter = new LineUpAdapter(getActivity(), lineUps.getLocalLineup());
        } else {
            lineUpAdapter = new LineUpAdapter(getActivity(), null);
        }
        lineUpsList.setAdapter(lineUpAdapter);
        lineUpsLocalNameText.setText(team1Name);
        lineUpsVisitorNameText.setText(team2Name);

        // The buttons are looked up and reset on each call with the local team selected, matching
        // the local line-up the adapter starts with.
        localLineUpButton = (LinearLayout) lineUpsView.findViewById(R.id.match_localLineup_button);
        visitorLineUpButton = (LinearLayout) lineUpsView.findViewById(R.id.match_visitorLineup_button);
        localLineUpButton.setSelected(true);
        visitorLineUpButton.setSelected(false);
        localLineUpButton.setClickable(true);
        localLineUpButton.setOnClickListener(new MatchLocalLineupClickListener(this));
        visitorLineUpButton.setClickable(true);
        visitorLineUpButton.setOnClickListener(new MatchVisitorLineupClickListener(this));

        // Only while no response has held data: the progress bar is shown, and a request accepting
        // a cached response up to one second old is sent.
        if (!lineUpsLoaded) {
            setProgressVisible(lineUpsProgress, true);
            lineUpsRequest = new GetLineUpsRequest(matchId);
            spiceManager.execute(lineUpsRequest, "LineUps Request", DurationInMillis.ONE_SECOND, new MatchFragment$LineUpsListener(this));
        }
    }

    private void loadSquads() {
        if (squads != null) {
            // A stored result fills the page at once, which is all the page shows once
            // squadsLoaded is set.
            playerAdapter = new PlayerAdapter(getActivity(), squads.getLocalSquad() );
        }else {
            playerAdapter = new PlayerAdapter(getActivity(), null);
        }
        squadsLocalNameText.setText(team1Name);
        squadsVisitorNameText.setText(team2Name);
        squadsList.setAdapter(playerAdapter);

        // The squad page uses the line-up button ids in its own layout. The local team starts
        // selected, matching the local squad the adapter shows.
        localSquadButton = (LinearLayout) squadsView.findViewById(R.id.match_localLineup_button);
        visitorSquadButton = (LinearLayout) squadsView.findViewById(R.id.match_visitorLineup_button);
        localSquadButton.setSelected(true);
        visitorSquadButton.setSelected(false);
        localSquadButton.setClickable(true);
        localSquadButton.setOnClickListener(new MatchLocalSquadClickListener(this));
        visitorSquadButton.setClickable(true);
        visitorSquadButton.setOnClickListener(new MatchVisitorSquadClickListener(this));

        // Only while no response has held data: the progress bar is shown, and a request accepting
        // a cached response up to one second old is sent.
        if (!squadsLoaded) {
            setProgressVisible(squadsProgress, true);
            squadsRequest = new GetSquadsRequest(matchId);
            spiceManager.execute(squadsRequest, "Squads Request", DurationInMillis.ONE_SECOND, new MatchFragment$SquadsListener(this));
        }
    }

    private void loadH2H() {
        // The adapter is rebuilt on each call so it gets the team names and ids current at that
        // moment along with any stored bean.
        h2hAdapter = new H2HAdapter(getActivity(), h2hBean, team1Name, team2Name, team1Id, team2Id);
        h2hList.setAdapter(h2hAdapter);
        h2hAdapter.setmH2HBean(h2hBean);
        h2hAdapter.notifyDataSetChanged();

        // Only while no response has held data: the progress bar is shown, and a request accepting
        // a cached response up to one second old is sent.
        if (!h2hLoaded) {
            setProgressVisible(h2hProgress, true);
            h2hRequest = new GetH2HRequest(matchId);
            spiceManager.execute(h2hRequest, "H2H Request", DurationInMillis.ONE_SECOND, new MatchFragment$H2HListener(this));
        }
    }

    /**
     * Identity checks find the page the bar belongs to. Showing a bar hides that page's list and
     * empty text, or the detail layout. Hiding it shows them again but keeps the empty text
     * hidden, so callers decide afterwards whether the empty text appears.
     */
    private void setProgressVisible(ProgressBar progress, boolean show) {
        if (progress != null) {
            if (show) {
                progress.setVisibility(View.VISIBLE);
                if (progress == detailProgress) {
                    detailLayout.setVisibility(View.GONE);
                }
                if (progress == eventsProgress) {
                    eventList.setEmptyView(eventsEmptyText);
                    if (eventList.getEmptyView() != null) {
                        eventList.getEmptyView().setVisibility(View.GONE);
                    }
                    eventList.setVisibility(View.GONE);
                }
                if (progress == lineUpsProgress) {
                    lineUpsList.setEmptyView(lineUpsEmptyText);
                    if (lineUpsList.getEmptyView() != null) {
                        lineUpsList.getEmptyView().setVisibility(View.GONE);
                    }
                    lineUpsList.setVisibility(View.GONE);
                }
                if (progress == h2hProgress) {
                    h2hList.setEmptyView(h2hEmptyText);
                    if (h2hList.getEmptyView() != null) {
                        h2hList.getEmptyView().setVisibility(View.GONE);
                    }
                    h2hList.setVisibility(View.GONE);
                }
                if (progress == squadsProgress) {
                    squadsList.setEmptyView(squadsEmptyText);
                    if (squadsList.getEmptyView() != null) {
                        squadsList.getEmptyView().setVisibility(View.GONE);
                    }
                    squadsList.setVisibility(View.GONE);
                }
            } else {
                progress.setVisibility(View.GONE);
                if (progress == detailProgress) {
                    detailLayout.setVisibility(View.VISIBLE);
                }
                if (progress == eventsProgress) {
                    eventList.setEmptyView(eventsEmptyText);
                    if (eventList.getEmptyView() != null) {
                        eventList.getEmptyView().setVisibility(View.GONE);
                    }
                    eventList.setVisibility(View.VISIBLE);
                }
                if (progress == lineUpsProgress) {
                    lineUpsList.setEmptyView(lineUpsEmptyText);
                    if (lineUpsList.getEmptyView() != null) {
                        lineUpsList.getEmptyView().setVisibility(View.GONE);
                    }
                    lineUpsList.setVisibility(View.VISIBLE);
                }
                if (progress == h2hProgress) {
                    h2hList.setEmptyView(h2hEmptyText);
                    if (h2hList.getEmptyView() != null) {
                        h2hList.getEmptyView().setVisibility(View.GONE);
                    }
                    h2hList.setVisibility(View.VISIBLE);
                }
                if (progress == squadsProgress) {
                    squadsList.setEmptyView(squadsEmptyText);
                    if (squadsList.getEmptyView() != null) {
                        squadsList.getEmptyView().setVisibility(View.GONE);
                    }
                    squadsList.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A null bar, for example before onCreateView has run, is only logged.
            Log.e(LOGTAG, "ProgressBar null");
        }
    }

    /**
     * The listeners are unregistered first so they are no longer notified for this request, and
     * then the request itself is cancelled. A request never sent is null and skipped.
     */
    private void cancelRequest(RetrofitSpiceRequest request) {
        if (request != null) {
            Log.d(LOGTAG, "unregister listener");
            spiceManager.dontNotifyRequestListenersForRequest(request);
            Log.d(LOGTAG, "canceling request");
            request.cancel();
        }
    }

    @Override
    public void onStop() {
        Log.d(LOGTAG, "onStop");
        // Each of the four requests is cancelled in turn. A page never opened has a null request,
        // which is ignored.
        cancelRequest(matchDetailRequest);
        cancelRequest(lineUpsRequest);
        cancelRequest(h2hRequest);
        cancelRequest(squadsRequest);
        // Last, since it stops the spice manager that cancelRequest still uses.
        super.onStop();
    }

}
