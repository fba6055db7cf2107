/*
 * Shows one day's matches as league header rows followed by their matches, with a sliding panel
 * listing the day's competitions. onCreate reads the arguments and sets the shared label and
 * today's date, then onCreateView builds both adapters, wires the listeners and starts the first
 * load. loadDataFiltered sends a GetMatchListRequest through spiceManager, and MatchListListener
 * fills the match adapter and the panel rows when the request answers. The listeners in unnamed
 * read and change the date, the filter index and the views through the static accessors, so they
 * share this fragment's state.
 */
package es.brararex.elfutbolisto.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import es.brararex.base.fragments.BaseListFragment;
import es.brararex.base.utils.CustomDateUtils;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MatchActivity;
import es.brararex.elfutbolisto.adapters.CompetitionAdapter;
import es.brararex.elfutbolisto.adapters.DateAdapter;
import es.brararex.elfutbolisto.adapters.MatchesAdapter;
import es.brararex.elfutbolisto.api.spicerequests.GetMatchListRequest;
import es.brararex.elfutbolisto.beans.LeagueBean;
import es.brararex.elfutbolisto.beans.MatchBasicBean;
import es.brararex.elfutbolisto.beans.MatchListBean;
import es.brararex.elfutbolisto.exceptions.RequestException;

import java.util.ArrayList;

import unnamed.MatchesCompetitionClickListener;
import unnamed.MatchesDateFilterClickListener;
import unnamed.MatchesDismissClickListener;
import unnamed.MatchesRefreshClickListener;

/**
 * Matches of one day, grouped by competition, with the date picked in a dialog and the competition
 * in the sliding panel. A match opens MatchActivity.
 */
public class MatchesFragment extends BaseListFragment {

	public static final String LOGTAG = "MatchesFragment";

	private static final String ARG_DATE = "date";
	private static final String ARG_COMPETITION = "competition";

	private String mDate;
	private String mCompetition;

	/**
	 * Public so that MatchListListener, a static nested class, can replace its rows; its list
	 * holds league headers followed by their matches.
	 */
	public MatchesAdapter mMessageAdapter;
	/**
	 * Holds the most recent request; each call to loadDataFiltered replaces it.
	 */
	public GetMatchListRequest getMatchListRequest;

	private CompetitionAdapter competitionAdapter;
	/**
	 * Rows of the competition panel: "all competitions" (id 0) first, then the day's competitions.
	 */
	private ArrayList<MatchBasicBean> sectionMatches = new ArrayList<MatchBasicBean>();

	private Button dateButton;
	private TextView selectedCompetitionView;
	private ListView competitionListView;
	private View progressView;
	private View listContainer;

	/**
	 * Date of the loaded matches, also shown on the date button; it starts as today's date, set in
	 * onCreate.
	 */
	private String currentDate;
	/**
	 * Competition id passed to the load; it starts at 0, which requests every competition and
	 * matches the "all" row that setCompetitions puts first.
	 */
	private int filterIndex = 0;

	/**
	 * Static so getAllCompetitionsLabel can return it without an instance; it stays null until
	 * onCreate has run once.
	 */
	private static String allCompetitionsLabel;

	public static MatchesFragment newInstance(String date, String competition) {
		MatchesFragment fragment = new MatchesFragment();
		Bundle args = new Bundle();
		args.putString(ARG_DATE, date);
		args.putString(ARG_COMPETITION, competition);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Static accessors for the listeners in unnamed.
	 */
	public static ArrayList<MatchBasicBean> getSectionMatches(MatchesFragment instance) {
		return instance.sectionMatches;
	}

	public static TextView getSelectedCompetitionView(MatchesFragment instance) {
		return instance.selectedCompetitionView;
	}

	public static Button getDateButton(MatchesFragment instance) {
		return instance.dateButton;
	}

	public static ListView getCompetitionListView(MatchesFragment instance) {
		return instance.competitionListView;
	}

	public static String getCurrentDate(MatchesFragment instance) {
		return instance.currentDate;
	}

	public static void setCurrentDate(MatchesFragment instance, String date) {
		instance.currentDate = date;
	}

	public static int getFilterIndex(MatchesFragment instance) {
		return instance.filterIndex;
	}

	public static void setFilterIndex(MatchesFragment instance, int index) {
		instance.filterIndex = index;
	}

	public static String getAllCompetitionsLabel() {
		return allCompetitionsLabel;
	}

	public static void triggerDateDialog(MatchesFragment instance) {
		instance.showDateDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The action bar progress stays on from creation until MatchListListener answers.
		showProgressActionBar(true);

		if (getArguments() != null) {
			mDate = getArguments().getString(ARG_DATE);
			mCompetition = getArguments().getString(ARG_COMPETITION);
		}
		Log.d(LOGTAG, "date: " + mDate + " competition: " + mCompetition);

		// Both values must be set here, before onCreateView, which shows them on the date button
		// and the competition text.
		allCompetitionsLabel = getString(R.string.filter_by_all);
		currentDate = CustomDateUtils.getCurrentDate();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainLayout = inflater.inflate(R.layout.fragment_matches, container, false);

		// Starts with no rows; MatchListListener supplies them when the request answers.
		mMessageAdapter = new MatchesAdapter(getActivity(), null);
		setListAdapter(mMessageAdapter);
		// The panel adapter wraps sectionMatches itself, so setCompetitions changes that list in
		// place and only has to notify the adapter.
		competitionAdapter = new CompetitionAdapter(getActivity(), sectionMatches);

		SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) mainLayout.findViewById(R.id.sliding_layout);
		progressView = mainLayout.findViewById(R.id.matches_progress);
		listContainer = mainLayout.findViewById(R.id.matches_list_container);
		dateButton = (Button) mainLayout.findViewById(R.id.matches_date_button);
		dateButton.setText(currentDate);
		dateButton.setOnClickListener(new MatchesRefreshClickListener(this));
		selectedCompetitionView = (TextView) mainLayout.findViewById(R.id.matches_competition_text);
		selectedCompetitionView.setText(allCompetitionsLabel);
		competitionListView = (ListView) mainLayout.findViewById(R.id.matches_competition_list);
		competitionListView.setAdapter(competitionAdapter);
		competitionListView.setOnItemClickListener(new MatchesCompetitionClickListener(this, slidingLayout));

		// The first load skips the cache and asks for every competition on today's date, because
		// filterIndex is still 0.
		showProgress(true);
		loadDataFiltered(false, currentDate, filterIndex);

		return mainLayout;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Header rows are disabled in the adapter, so the position is a match.
		MatchBasicBean match = mMessageAdapter.getmMessageList().get(position);
		Log.d(LOGTAG, "Starting Match Activity, matchId: " + match.getId());
		Intent intent = new Intent(getActivity(), MatchActivity.class);
		intent.putExtra(MatchActivity.MATCH_ID_KEY, match.getId());
		startActivity(intent);
	}

	/**
	 * Shows the progress in place of the match list, or the list again.
	 */
	public void showProgress(boolean show) {
		// The list and the progress view are never visible together. Both views are found in
		// onCreateView, so this must not be called before it.
		progressView.setVisibility(show ? View.VISIBLE : View.GONE);
		listContainer.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	/**
	 * Loads the matches of a date; a leagueId of 0 means every competition.
	 */
	public void loadDataFiltered(boolean useCache, String date, int leagueId) {
		// With useCache false the cached copy is treated as expired and the matches are fetched
		// again; with true a result cached less than a minute ago is reused.
		long cacheDuration = DurationInMillis.ALWAYS_EXPIRED;
		if (useCache) {
			cacheDuration = DurationInMillis.ONE_MINUTE;
		}

		showProgressActionBar(true);

		getMatchListRequest = new GetMatchListRequest(date, leagueId);
		// The cache key joins date and league, for example "MatchList Request <date> 0" for all
		// competitions, so each date and filter is cached separately.
		spiceManager.execute(getMatchListRequest, "MatchList Request " + date + " " + leagueId,
				cacheDuration, new MatchListListener(this));
	}

	private void showDateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// The dialog lists the date range from CustomDateUtils; the filter listener gets the same
		// adapter so it can look up the picked row.
		DateAdapter dateAdapter = new DateAdapter(getActivity(), CustomDateUtils.getCurrentDateRange());

		builder.setNegativeButton(getString(R.string.cancel), new MatchesDismissClickListener(this));
		builder.setAdapter(dateAdapter, new MatchesDateFilterClickListener(this, dateAdapter));

		builder.show();
	}

	/**
	 * One header row per league, followed by its matches.
	 */
	private static ArrayList<MatchBasicBean> buildMatchRows(ArrayList<LeagueBean> leagues) {
		// Example: two leagues with 3 and 2 matches give 7 rows: header, 3 matches, header, 2
		// matches. Null leagues give an empty list, and a league with null matches adds only its
		// header.
		ArrayList<MatchBasicBean> rows = new ArrayList<MatchBasicBean>();
		if (leagues != null) {
			for (LeagueBean league : leagues) {
				MatchBasicBean header = new MatchBasicBean();
				header.setSection(true);
				header.setCompetitionId(league.getLeagueId());
				header.setCompetitionName(league.getLeagueName());
				rows.add(header);
				if (league.getMatches() != null) {
					rows.addAll(league.getMatches());
				}
			}
		}
		return rows;
	}

	/**
	 * Fills the competition panel: "all competitions" first, then the competitions of the day.
	 */
	private void setCompetitions(ArrayList<MatchBasicBean> leaguesOnDay) {
		// Clearing first keeps repeated loads from piling up rows; the "all" row with id 0 always
		// comes back as the first row.
		sectionMatches.clear();
		MatchBasicBean all = new MatchBasicBean();
		all.setSection(true);
		all.setCompetitionId(0);
		all.setCompetitionName(allCompetitionsLabel);
		sectionMatches.add(all);
		if (leaguesOnDay != null) {
			for (MatchBasicBean competition : leaguesOnDay) {
				// Each competition bean passed in is itself flagged as a section row. With null
				// leaguesOnDay the panel holds only the "all" row.
				competition.setSection(true);
				sectionMatches.add(competition);
			}
		}
		competitionAdapter.notifyDataSetChanged();
	}

	public static final class MatchListListener implements RequestListener<MatchListBean> {

		final MatchesFragment fragment;

		public MatchListListener(MatchesFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			Log.d("MatchListListener", "Failure!!");
			Log.d("MatchListListener", "spiceException: " + spiceException.getMessage());

			// RequestException handles the error for the user; both progress indicators are then
			// hidden so the screen does not stay in its loading state.
			RequestException.checkSpiceException(LOGTAG, fragment.getActivity(), spiceException, fragment.spiceManager);
			fragment.showProgressActionBar(false);
			fragment.showProgress(false);
		}

		@Override
		public void onRequestSuccess(MatchListBean result) {
			Log.d("MatchListListener", "Success!!");
			Log.i("MatchListListener", "result = " + result);

			fragment.showProgressActionBar(false);
			if (result != null) {
				// The match rows and the panel are rebuilt from the same result, so they describe
				// the same date.
				fragment.mMessageAdapter.setmMessageList(buildMatchRows(result.getLeagues()));
				fragment.setCompetitions(result.getLeaguesOnDay());
			} else {
				// With no result the match list is emptied, while the competition panel keeps its
				// previous rows.
				fragment.mMessageAdapter.setmMessageList(null);
			}
			fragment.mMessageAdapter.notifyDataSetChanged();
			// The panel is made clickable again once a load has answered, whether or not it
			// returned data.
			fragment.competitionListView.setClickable(true);
			fragment.showProgress(false);
		}
	}
}
