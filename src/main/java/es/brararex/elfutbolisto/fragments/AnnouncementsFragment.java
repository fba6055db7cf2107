/*
 * Shows the user's announcements in a list and fetches them through the base fragment's spice
 * manager. Each time the view is created, an adapter is built, seeded with any list this instance
 * already holds, and a request is sent that skips the cache.
 * AnnouncementsFragment$AnnouncementsListener then replaces mMessageList and the adapter's data
 * and hides the progress. onViewCreated keeps the root view and registers
 * AnnouncementsLayoutListener on its tree observer, which reaches the view through getRootView.
 */
package es.brararex.elfutbolisto.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import com.octo.android.robospice.persistence.DurationInMillis;

import es.brararex.base.fragments.BaseListFragment;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.adapters.AnnouncementsAdapter;
import es.brararex.elfutbolisto.api.spicerequests.GetAnnouncementsRequest;
import es.brararex.elfutbolisto.beans.AnnouncementsListBean;

import unnamed.AnnouncementsLayoutListener;

public class AnnouncementsFragment extends BaseListFragment {
    public static final String LOGTAG = "AnnouncementsFragment";
    private View rootView;
    private Context appContext = null;

    private GetAnnouncementsRequest announcementsRequest;

    /**
     * Package-visible so the listener can swap the data; mMessageList lives as long as the
     * fragment instance, while mMessageAdapter is rebuilt in every onCreateView.
     */
    protected AnnouncementsAdapter mMessageAdapter;
    protected AnnouncementsListBean mMessageList;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new AnnouncementsLayoutListener(this);

    /**
     * Two separate code sets: 0 to 1 for read state and 0 to 4 for announcement kind. Their values
     * overlap (NOT_READ and SYSTEM are both 0), so a value only has meaning within its own set.
     */
    public static final int NOT_READ = 0;
    public static final int READ = 1;
    public static final int SYSTEM = 0;
    public static final int NEW_FRIEND = 1;
    public static final int FRIEND_UP = 2;
    public static final int FRIEND_DOWN = 3;
    public static final int FRIEND_POINTS = 4;

    /**
     * Gives the layout listener access to the root view of the fragment.
     */
    public static View getRootView(AnnouncementsFragment fragment) {
        return fragment.rootView;
    }

    public static AnnouncementsFragment newInstance() {
        AnnouncementsFragment fragment = new AnnouncementsFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Progress is shown here before any view exists; loadAnnouncements shows it again and the
        // listener hides it when the request ends.
        showProgressActionBar(true);

        // get the context
        if (getActivity() != null) {
            appContext = getActivity().getApplicationContext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View fragmentContent = inflater.inflate(
                R.layout.fragment_mensajes, container, false);

        // --- fill the message list ---------
        if (mMessageList != null) {
            mMessageAdapter = new AnnouncementsAdapter(getActivity(),
                    mMessageList.getAnnouncementsList());
        } else {
            mMessageAdapter = new AnnouncementsAdapter(getActivity(), null);
        }
        // The adapter is attached before loading starts, so the listener's notifyDataSetChanged
        // reaches a list that is already showing it; the false passed to loadAnnouncements below
        // forces a network call on every view creation.
        setListAdapter(mMessageAdapter);
        // -----------------------------------

        // Load the messages
        loadAnnouncements(false);

        return fragmentContent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
    }

    /**
     * Calls to request to get the messages to show.
     *
     * @param useCache
     *            {@link Boolean} indicates if the cache must be used or if the call
     *            must be done.
     */
    protected void loadAnnouncements(Boolean useCache) {
        // Set the cache duration
        long cacheDuration = DurationInMillis.ALWAYS_EXPIRED;
        // Example: true lets a result cached under the key 'Announcements Request' and younger
        // than one minute be reused; false keeps ALWAYS_EXPIRED, so the cache is skipped and the
        // server is called.
        if (useCache == true) {
            cacheDuration = DurationInMillis.ONE_MINUTE;
        }

        showProgressActionBar(true);

        // Do call
        announcementsRequest = new GetAnnouncementsRequest();
        spiceManager.execute(announcementsRequest, "Announcements Request",
                             cacheDuration, new AnnouncementsFragment$AnnouncementsListener(this));
    }
}
