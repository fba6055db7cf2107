/*
 * Shows the betting odds of one match as a list with one tab per market, and opens a detail screen
 * when an odd is tapped. onCreate starts the odd list request. OddListListener then stores the
 * OddListBean, reveals a tab for each block that is present, orders or sections the lists, clicks
 * the tab for selectedMarket and chains a squads request. SquadsListener turns the squads into
 * per-player Scorer and First Scorer odds and makes the tabs clickable. The chosen market, value
 * and odd travel through static FutbolistoApp fields that are read again when odds are reloaded
 * after OddActivity returns RESULT_OK.
 */
package es.brararex.elfutbolisto.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.base.fragments.BaseListFragment;
import es.brararex.base.views.PinnedSectionListView;
import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.OddActivity;
import es.brararex.elfutbolisto.adapters.OddAdapter;
import es.brararex.elfutbolisto.api.spicerequests.GetOddListRequest;
import es.brararex.elfutbolisto.api.spicerequests.GetSquadsRequest;
import es.brararex.elfutbolisto.beans.MatchDetailedBean;
import es.brararex.elfutbolisto.beans.OddBean;
import es.brararex.elfutbolisto.beans.OddBlockBean;
import es.brararex.elfutbolisto.beans.OddListBean;
import es.brararex.elfutbolisto.beans.PlayerBean;
import es.brararex.elfutbolisto.beans.SquadsBean;
import es.brararex.elfutbolisto.exceptions.RequestException;

import java.util.ArrayList;

import unnamed.OddsThreeWayResultTabListener;
import unnamed.OddsTeamToScoreFirstTabListener;
import unnamed.OddsTeamToScoreLastTabListener;
import unnamed.OddsCardsTabListener;
import unnamed.OddsPenaltiesTabListener;
import unnamed.OddsResultTabListener;
import unnamed.OddsScorerTabListener;
import unnamed.OddsFirstScorerTabListener;
import unnamed.OddsThreeWayFirstHalfTabListener;
import unnamed.OddsHomeAwayTabListener;
import unnamed.OddsDoubleChanceTabListener;
import unnamed.OddsThreeWayHandicapTabListener;
import unnamed.OddsOverUnderTabListener;
import unnamed.OddsOverUnderFirstHalfTabListener;
import unnamed.OddsOverUnderSecondHalfTabListener;
import unnamed.OddsBothTeamsToScoreTabListener;

/**
 * spiceManager and showProgressActionBar are not declared here and come from BaseListFragment;
 * both listeners below reach them through their fragment field.
 */
public class OddsFragment extends BaseListFragment {

	/**
	 * Holds the same text as the footballer extra key that startOddActivity writes as a literal.
	 */
	public static final String SELECTED_FOOTBALLER_ID = "SELECTED_FOOTBALLER_ID";
	private HorizontalScrollView marketScrollView;
	PinnedSectionListView oddsListView;
	FrameLayout threeWayResultButton;
	FrameLayout threeWayResult1stHalfButton;
	FrameLayout homeAwayButton;
	FrameLayout doubleChanceButton;
	FrameLayout threeWayHandicapButton;
	FrameLayout overUnderButton;
	FrameLayout overUnder1stHalfButton;
	FrameLayout overUnder2ndHalfButton;
	FrameLayout bothTeamsToScoreButton;
	FrameLayout teamToScoreFirstButton;
	FrameLayout teamToScoreLastButton;
	FrameLayout cardsButton;
	FrameLayout penaltiesButton;
	FrameLayout resultButton;
	FrameLayout scorerButton;
	FrameLayout firstScorerButton;
	/**
	 * Parsed odd list of the match, with one OddBlockBean per market. It is set to null when the
	 * server returns nothing or the result has no 3Way Result block, and SquadsListener checks for
	 * that before building scorer odds.
	 */
	OddListBean oddListBean;
	/**
	 * Plain copies of the two squads, rebuilt on every buildScorerOdds call.
	 */
	ArrayList<PlayerBean> localSquadPlayers;
	ArrayList<PlayerBean> visitorSquadPlayers;
	/**
	 * Squads from the last successful squads request. They are kept across reloads, so player
	 * selection flags marked earlier are reused when UPDATE_ODDS is set.
	 */
	SquadsBean squads;
	ImageView threeWayResultIcon;
	ImageView threeWayResult1stHalfIcon;
	ImageView homeAwayIcon;
	ImageView doubleChanceIcon;
	ImageView threeWayHandicapIcon;
	ImageView overUnderIcon;
	ImageView overUnder1stHalfIcon;
	ImageView overUnder2ndHalfIcon;
	ImageView bothTeamsToScoreIcon;
	ImageView teamToScoreFirstIcon;
	ImageView teamToScoreLastIcon;
	ImageView cardsIcon;
	ImageView penaltiesIcon;
	ImageView resultIcon;
	ImageView scorerIcon;
	ImageView firstScorerIcon;
	/**
	 * Index of the market tab to open after a load: 0 3Way Result, 1 its 1st Half, 2 Home/Away, 3
	 * Double Chance, 5 3Way Handicap, 6 to 8 the Over/Under tabs, 9 Both Teams to Score, 10 and 11
	 * Team To Score First and Last, 12 Cards, 13 Penalties, 14 Result, 15 Scorer, 16 First Scorer,
	 * as the switches in both listeners map them. selectOddType sets it.
	 */
	int selectedMarket;
	/**
	 * Texts placed in errorText for a failed request and for an empty result. They are resolved in
	 * onCreateView.
	 */
	String failureMessage;
	String emptyMessage;
	/**
	 * Match id read from the arguments and sent with both the odd list request and the squads
	 * request.
	 */
	int matchId;
	private OddAdapter oddAdapter;
	private TextView titleText;
	private TextView subtitleText;
	private OnFragmentInteractionListener interactionListener;
	/**
	 * Latest odd list request, kept so onDetach can stop callbacks for it.
	 */
	protected GetOddListRequest getOddListRequest;
	protected GetSquadsRequest getSquadsRequest;
	LinearLayout listContainer;
	LinearLayout errorLayout;
	TextView errorText;
	/**
	 * True until the first successful odd list response sends its squads request.
	 */
	boolean firstLoad;
	/**
	 * Stays -1 with the no-argument constructor; newInstance passes 0.
	 */
	private int initialMarket = -1;
	/**
	 * List handed to the adapter when the view is created; setOddList replaces this field.
	 */
	private ArrayList<OddBean> oddBeans;
	private MatchDetailedBean matchBean = null;
	/**
	 * Serialized odds of the tapped market, sent to OddActivity as an extra.
	 */
	private ArrayList<String> selectedOddList;

	/**
	 * Android uses this constructor to re-create the fragment, and that path leaves initialMarket
	 * at -1 and selectedMarket at 0.
	 */
	public OddsFragment() {
	}

	/**
	 * Android re-creates fragments only through the no-argument constructor, so a market passed
	 * here is lost on re-creation; the lint check about it is suppressed.
	 */
	@SuppressLint("ValidFragment")
	public OddsFragment(int initialMarket) {
		this.initialMarket = initialMarket;
		this.selectedMarket = initialMarket;
	}

	/**
	 * Stores the match id and the serialized match in the arguments, which onCreate reads back,
	 * and fixes the market at 0. matchBean must not be null, because getId and serialize are
	 * called on it unguarded.
	 */
	public static OddsFragment newInstance(MatchDetailedBean matchBean) {
		OddsFragment fragment = new OddsFragment(0);
		Bundle args = new Bundle();
		args.putInt("MATCH_ID_KEY", matchBean.getId());
		args.putString("MATCH_BEAN", matchBean.serialize());
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Grab the match bean and ID
		String serializedMatch = getArguments() != null ? getArguments().getString("MATCH_BEAN") : null;
		matchBean = MatchDetailedBean.deserialize(serializedMatch);
		matchId = getArguments() != null ? getArguments().getInt("MATCH_ID_KEY") : null;

		// Makes the first squads request ask the server.
		firstLoad = true;

		// The odd list request starts before any view exists. It accepts a cached copy under one
		// minute old.
		loadData(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_odds, container, false);

		// Both branches build a new adapter over oddBeans and the match bean, so every new view
		// gets a fresh adapter.
		if (oddAdapter != null) {
			oddAdapter = new OddAdapter(getActivity(), oddBeans, true, matchBean);
		}
		else {
			oddAdapter = new OddAdapter(getActivity(), oddBeans, true, matchBean);
		}
		setListAdapter(oddAdapter);

		// These view fields are written to by OddListListener and SquadsListener when responses
		// arrive, so each id must exist in R.layout.fragment_odds.
		listContainer = (LinearLayout) view.findViewById(R.id.list_container);
		errorLayout = (LinearLayout) view.findViewById(R.id.error_layout);
		errorText = (TextView) view.findViewById(R.id.error_text);
		marketScrollView = (HorizontalScrollView) view.findViewById(R.id.marketScrollView);
		oddsListView = (PinnedSectionListView) view.findViewById(android.R.id.list);
		titleText = (TextView) view.findViewById(R.id.title_text);
		subtitleText = (TextView) view.findViewById(R.id.subtitle_text);
		threeWayResultButton = (FrameLayout) view.findViewById(R.id.button_3way_result);
		threeWayResult1stHalfButton = (FrameLayout) view.findViewById(R.id.button_3way_result_1st_half);
		homeAwayButton = (FrameLayout) view.findViewById(R.id.button_home_away);
		doubleChanceButton = (FrameLayout) view.findViewById(R.id.button_double_chance);
		threeWayHandicapButton = (FrameLayout) view.findViewById(R.id.button_3way_handicap);
		overUnderButton = (FrameLayout) view.findViewById(R.id.button_over_under);
		overUnder1stHalfButton = (FrameLayout) view.findViewById(R.id.button_over_under_1st_half);
		overUnder2ndHalfButton = (FrameLayout) view.findViewById(R.id.button_over_under_2nd_half);
		bothTeamsToScoreButton = (FrameLayout) view.findViewById(R.id.button_both_teams_to_score);
		teamToScoreFirstButton = (FrameLayout) view.findViewById(R.id.button_team_to_score_first);
		teamToScoreLastButton = (FrameLayout) view.findViewById(R.id.button_team_to_score_last);
		cardsButton = (FrameLayout) view.findViewById(R.id.button_cards);
		penaltiesButton = (FrameLayout) view.findViewById(R.id.button_penalties);
		resultButton = (FrameLayout) view.findViewById(R.id.button_result);
		scorerButton = (FrameLayout) view.findViewById(R.id.button_scorer);
		firstScorerButton = (FrameLayout) view.findViewById(R.id.button_first_scorer);
		threeWayResultIcon = (ImageView) view.findViewById(R.id.icon_3way_result);
		threeWayResult1stHalfIcon = (ImageView) view.findViewById(R.id.icon_3way_result_1st_half);
		homeAwayIcon = (ImageView) view.findViewById(R.id.icon_home_away);
		doubleChanceIcon = (ImageView) view.findViewById(R.id.icon_double_chance);
		threeWayHandicapIcon = (ImageView) view.findViewById(R.id.icon_3way_handicap);
		overUnderIcon = (ImageView) view.findViewById(R.id.icon_over_under);
		overUnder1stHalfIcon = (ImageView) view.findViewById(R.id.icon_over_under_1st_half);
		overUnder2ndHalfIcon = (ImageView) view.findViewById(R.id.icon_over_under_2nd_half);
		bothTeamsToScoreIcon = (ImageView) view.findViewById(R.id.icon_both_teams_to_score);
		teamToScoreFirstIcon = (ImageView) view.findViewById(R.id.icon_team_to_score_first);
		teamToScoreLastIcon = (ImageView) view.findViewById(R.id.icon_team_to_score_last);
		cardsIcon = (ImageView) view.findViewById(R.id.icon_cards);
		penaltiesIcon = (ImageView) view.findViewById(R.id.icon_penalties);
		resultIcon = (ImageView) view.findViewById(R.id.icon_result);
		scorerIcon = (ImageView) view.findViewById(R.id.icon_scorer);
		firstScorerIcon = (ImageView) view.findViewById(R.id.icon_first_scorer);

		// Each new view starts on market 0, overriding the constructor's value, until
		// selectOddType changes it.
		selectedMarket = 0;
		// Each tab gets its own listener from package unnamed holding this fragment.
		// OddListListener and SquadsListener fire these listeners with callOnClick after a load to
		// fill the list.
		threeWayResultButton.setOnClickListener(new OddsThreeWayResultTabListener(this));
		threeWayResult1stHalfButton.setOnClickListener(new OddsThreeWayFirstHalfTabListener(this));
		homeAwayButton.setOnClickListener(new OddsHomeAwayTabListener(this));
		doubleChanceButton.setOnClickListener(new OddsDoubleChanceTabListener(this));
		threeWayHandicapButton.setOnClickListener(new OddsThreeWayHandicapTabListener(this));
		overUnderButton.setOnClickListener(new OddsOverUnderTabListener(this));
		overUnder1stHalfButton.setOnClickListener(new OddsOverUnderFirstHalfTabListener(this));
		overUnder2ndHalfButton.setOnClickListener(new OddsOverUnderSecondHalfTabListener(this));
		bothTeamsToScoreButton.setOnClickListener(new OddsBothTeamsToScoreTabListener(this));
		teamToScoreFirstButton.setOnClickListener(new OddsTeamToScoreFirstTabListener(this));
		teamToScoreLastButton.setOnClickListener(new OddsTeamToScoreLastTabListener(this));
		cardsButton.setOnClickListener(new OddsCardsTabListener(this));
		penaltiesButton.setOnClickListener(new OddsPenaltiesTabListener(this));
		resultButton.setOnClickListener(new OddsResultTabListener(this));
		scorerButton.setOnClickListener(new OddsScorerTabListener(this));
		firstScorerButton.setOnClickListener(new OddsFirstScorerTabListener(this));

		// Marks a tab as pressed before any data has arrived.
		getMarketButton(initialMarket).setSelected(true);
		marketScrollView.setClickable(false);

		// Resolved here because getString needs the fragment to be attached.
		failureMessage = getString(R.string.failure_odds);
		emptyMessage = getString(R.string.empty_odds);

		return view;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Reads the tapped row from the adapter's current list, so position must index that list.
		// The market name and value are also stored in FutbolistoApp, so applyMarketSelection and
		// markSelectedFootballers can find the choice after a reload.
		int oddId = oddAdapter.getmMessageList().get(position).getId();
		int playerId = oddAdapter.getmMessageList().get(position).getFootballerId();
		String marketName = oddAdapter.getmMessageList().get(position).getMarketName();
		String marketValue = oddAdapter.getmMessageList().get(position).getMarketValue();

		FutbolistoApp.MARKET_NAME = marketName;
		FutbolistoApp.MARKET_VALUE = marketValue;

		startOddActivity(oddId, playerId, marketName, marketValue, oddAdapter.getmMessageList().get(position));
	}

	private void deselectAllButtons() {
		threeWayResultButton.setSelected(false);
		threeWayResult1stHalfButton.setSelected(false);
		homeAwayButton.setSelected(false);
		doubleChanceButton.setSelected(false);
		threeWayHandicapButton.setSelected(false);
		overUnderButton.setSelected(false);
		overUnder1stHalfButton.setSelected(false);
		overUnder2ndHalfButton.setSelected(false);
		bothTeamsToScoreButton.setSelected(false);
		teamToScoreFirstButton.setSelected(false);
		teamToScoreLastButton.setSelected(false);
		cardsButton.setSelected(false);
		penaltiesButton.setSelected(false);
		resultButton.setSelected(false);
		scorerButton.setSelected(false);
		firstScorerButton.setSelected(false);
	}

	/**
	 * Builds the OddActivity intent with the ids, the market name, a displayable market value, the
	 * serialized odds of the same market and the serialized match. It starts the activity with
	 * request code 1, and the result comes back in onActivityResult.
	 */
	private void startOddActivity(int oddId, int playerId, String marketName, String marketValue, OddBean oddBean) {
		Intent intent = new Intent(getActivity(), OddActivity.class);
		intent.putExtra("SELECTED_ODD_ID", oddId);
		intent.putExtra("SELECTED_FOOTBALLER_ID", playerId);
		intent.putExtra("SELECTED_MARKET_NAME", marketName);

		// A non-zero resource id means the market value has a string resource, which is resolved
		// here. Otherwise the raw market value is sent.
		if (oddBean.getMarketValueResourceId() != 0) {
			intent.putExtra("SELECTED_MARKET_VALUE", getString(oddBean.getMarketValueResourceId()));
		} else {
			intent.putExtra("SELECTED_MARKET_VALUE", marketValue);
		}

		// The extra is left out entirely when no odd matched, so OddActivity must cope with its
		// absence.
		selectedOddList = getOddsForMarket(marketName, marketValue);
		if (!selectedOddList.isEmpty()) {
			intent.putStringArrayListExtra("SELECTED_ODD_LIST", selectedOddList);
		}

		// matchBean must be non-null here because serialize is called on it.
		intent.putExtra("SELECTED_MATCH_BEAN", matchBean.serialize());
		Log.i("OddsFragment", "Starting OddActivity");
		startActivityForResult(intent, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK triggers a reload whatever the request code. Any other result leaves the list
		// as it was.
		if (resultCode == Activity.RESULT_OK) {
			// Reset Odd List
			if (oddAdapter.getmMessageList() != null) {
				// Empties the adapter's list and tells the adapter, so stale odds are not drawn
				// while the reload runs.
				oddAdapter.getmMessageList().clear();
			}
			oddAdapter.notifyDataSetChanged();
			marketScrollView.setClickable(false);
			// INVISIBLE keeps the container's layout space. OddListListener makes it VISIBLE again
			// when data arrives.
			listContainer.setVisibility(View.INVISIBLE);
			// Reload Odd List
			loadData(true);
		}
	}

	/**
	 * Forwards the uri to interactionListener only when one is set.
	 */
	public void onButtonPressed(Uri uri) {
		if (interactionListener != null) {
			interactionListener.onFragmentInteraction(uri);
		}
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
		// Stops callbacks for the latest odd list request, so OddListListener does not write to
		// the views of a detached fragment.
		if (spiceManager != null && spiceManager.isStarted()) {
			spiceManager.dontNotifyRequestListenersForRequest(getOddListRequest);
		}

		interactionListener = null;
	}

	private FrameLayout getMarketButton(int market) {
		return threeWayResultButton;
	}

	protected void loadData(Boolean forceFromServer) {
		// Shows the progress indicator; both listeners hide it again on success and on failure.
		showProgressActionBar(true);
		// In RoboSpice, -1 (ALWAYS_EXPIRED) always asks the server. 60000 accepts a cached copy
		// under one minute old; otherwise the server is asked.
		long cacheExpirationTime = forceFromServer == true ? DurationInMillis.ALWAYS_EXPIRED : DurationInMillis.ONE_MINUTE;

		// A new request object is made each time, and the field keeps the latest one for onDetach.
		getOddListRequest = new GetOddListRequest(matchId);
		// The listener holds this fragment and writes its fields when the response arrives.
		spiceManager.execute(getOddListRequest, "Odd List Request", cacheExpirationTime, new OddListListener(this));

	}

	/**
	 * Marks a block as used and unavailable, which later shows its tab icon, and flags as selected
	 * the odd whose id equals FutbolistoApp.ODD_ID. For ordinary markets every other odd is
	 * unselected, leaving one choice. For footballer markets the other odds keep their flags, so
	 * several can stay selected. Example: odds with ids 4, 5 and 6, with 5 selected and ODD_ID 6,
	 * end with only 6 selected, or with 5 and 6 selected in a footballer market. The block is
	 * changed in place and also returned.
	 */
	private OddBlockBean applySelection(OddBlockBean oddBlockBean, boolean isFootballerMarket) {
		oddBlockBean.setAvailable(false);
		oddBlockBean.setUsed(true);

		for (int i = 0; i < oddBlockBean.getOddList().size(); i++) {
			if (FutbolistoApp.ODD_ID == oddBlockBean.getOddList().get(i).getId()) {
				oddBlockBean.getOddList().get(i).setSelected(true);
			} else {
				if (!isFootballerMarket) {
					oddBlockBean.getOddList().get(i).setSelected(false);
				}
			}
		}

		return oddBlockBean;
	}

	/**
	 * Takes the odd list of the block named by marketName. When marketValue is non-empty, it keeps
	 * only the non-section odds with that value. Then it serializes each remaining bean. With an
	 * empty market value the whole list, section headers included, is serialized. Example: from
	 * header V1, odd V1, header V2, odd V2, the value V2 yields just the last odd.
	 */
	private ArrayList<String> getOddsForMarket(String marketName, String marketValue) {
		ArrayList<OddBean> list = null;
		ArrayList<OddBean> filteredList = null;

		if ("3Way Handicap".equals(marketName)) {
			list = oddListBean.getOddBlockBean_3WayHandicap().getOddList();
		}
		else if ("3Way Result".equals(marketName)) {
			list = oddListBean.getOddBlockBean_3WayResult().getOddList();
		}
		else if ("3Way Result 1st Half".equals(marketName)) {
			list = oddListBean.getOddBlockBean_3WayResult1stHalf().getOddList();
		}
		else if ("Handicap".equals(marketName)) {
			list = oddListBean.getOddBlockBean_Handicap().getOddList();
		}
		else if ("Home/Away".equals(marketName)) {
			list = oddListBean.getOddBlockBean_HomeAway().getOddList();
		}
		else if ("Over/Under".equals(marketName)) {
			list = oddListBean.getOddBlockBean_OverUnder().getOddList();
		}
		else if ("Over/Under 1st Half".equals(marketName)) {
			list = oddListBean.getOddBlockBean_OverUnder1stHalf().getOddList();
		}
		else if ("Over/Under 2nd Half".equals(marketName)) {
			list = oddListBean.getOddBlockBean_OverUnder2ndHalf().getOddList();
		}
		else if ("Team To Score First".equals(marketName)) {
			list = oddListBean.getOddBlockBean_TeamToScoreFirst().getOddList();
		}
		else if ("Team To Score Last".equals(marketName)) {
			list = oddListBean.getOddBlockBean_TeamToScoreLast().getOddList();
		}
		else if ("Cards".equals(marketName)) {
			list = oddListBean.getOddBlockBean_Cards().getOddList();
		}
		else if ("Penalties".equals(marketName)) {
			list = oddListBean.getOddBlockBean_Penalties().getOddList();
		}
		else if ("Result".equals(marketName)) {
			list = oddListBean.getOddBlockBean_Result().getOddList();
		}
		else if ("Scorer".equals(marketName)) {
			list = oddListBean.getOddBlockBean_Scorer().getOddList();
		}
		else if ("First Scorer".equals(marketName)) {
			list = oddListBean.getOddBlockBean_FirstScorer().getOddList();
		}
		else if ("Both Teams to Score".equals(marketName)) {
			list = oddListBean.getOddBlockBean_BothTeamsToScore().getOddList();
		}
		else if ("Double Chance".equals(marketName)) {
			list = oddListBean.getOddBlockBean_DoubleChance().getOddList();
		}

		// marketValue must not be null, since equals is called on it.
		if (!marketValue.equals("")) {
			filteredList = new ArrayList<OddBean>();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getMarketValue().equals(marketValue)) {
					if (!list.get(i).isSection()) {
						filteredList.add(list.get(i));
					}
				}
			}
			list = filteredList;
		}

		ArrayList<String> serialisedList = new ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			serialisedList.add(list.get(i).serialize());
		}
		return serialisedList;
	}

	/**
	 * Multiplies the base value by five, rounds to the nearest whole number and caps it at 20,
	 * then caps it at 10 for the Result market. Example: 2.5 gives 12.5, which rounds to 13; that
	 * is kept for most markets and cut to 10 for Result. 6 gives 30, which is cut to 20. A null
	 * oddBean skips the Result check.
	 */
	public static double getLoseValue(OddBean oddBean, double baseValue) {
		double result = Math.round(baseValue * 5);
		if (result > 20) {
			result = 20;
		}
		if (oddBean != null && oddBean.getMarketName().equals("Result") && result > 10) {
			return 10;
		}
		return result;
	}

	/**
	 * Static entry points for the market tab listeners in package unnamed.
	 */
	public static void resetTabs(OddsFragment fragment) {
		fragment.deselectAllButtons();
	}

	public static void selectOddType(OddsFragment fragment, int market) {
		// Only records the index. The listeners read it after a load to choose which tab to click.
		fragment.selectedMarket = market;
	}

	public static TextView getTitleView(OddsFragment fragment) {
		return fragment.titleText;
	}

	public static TextView getDescriptionView(OddsFragment fragment) {
		return fragment.subtitleText;
	}

	public static OddListBean getOddBlockBeans(OddsFragment fragment) {
		// Returns null after a load that produced no odds.
		return fragment.oddListBean;
	}

	public static void setOddList(OddsFragment fragment, ArrayList<OddBean> list) {
		fragment.oddBeans = list;
	}

	public static ArrayList<OddBean> getMessageList(OddsFragment fragment) {
		return fragment.oddBeans;
	}

	public static OddAdapter getAdapter(OddsFragment fragment) {
		return fragment.oddAdapter;
	}

	/**
	 * Receives interactions from this fragment in the containing activity.
	 */
	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}

	/**
	 * Receives the odd list result for the fragment. It is a static class that reaches the
	 * fragment only through its field.
	 */
	public static final class OddListListener implements RequestListener<OddListBean> {

		public static final String LOGTAG = "OddListListener";
		final OddsFragment fragment;

		public OddListListener(OddsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			Log.d(LOGTAG, "Failure!!");
			Log.d(LOGTAG, "spiceException: " + spiceException.getMessage());

			// The return value of checkSpiceException decides whether the failure text replaces
			// the list. The progress indicator is hidden either way.
			if (RequestException.checkSpiceException(LOGTAG, fragment.getActivity(), spiceException, fragment.spiceManager)) {
				fragment.errorText.setText(fragment.failureMessage);
				fragment.listContainer.setVisibility(View.GONE);
				fragment.errorLayout.setVisibility(View.VISIBLE);
			}
			fragment.showProgressActionBar(false);
		}

		@Override
		public void onRequestSuccess(OddListBean result) {
			Log.d(LOGTAG, "Success!!");
			Log.i(LOGTAG, "result = " + result);

			// The steps run in a fixed order. Selection marking comes before the icons read
			// isUsed, ordering and headers come before callOnClick runs a tab listener, and the
			// squads request comes last because buildScorerOdds writes into oddListBean.
			if (result != null) {

				//Mark the selected odd when the odds must be updated
				if (FutbolistoApp.UPDATE_ODDS) {
					// applyMarketSelection marks the block named by FutbolistoApp.MARKET_NAME.
					// UPDATE_ODDS is cleared only later, in SquadsListener, so
					// markSelectedFootballers still sees it set.
					fragment.oddListBean = applyMarketSelection(result);
				}
				else {
					fragment.oddListBean = result;
				}

				// A block that is present reveals its tab, and the tab's icon is shown when the
				// block is unavailable or already used, as applySelection leaves it. Tabs are only
				// made visible here, never hidden, so a tab revealed by an earlier load stays
				// visible.
				if (fragment.oddListBean.getOddBlockBean_3WayResult() != null) {
					fragment.threeWayResultButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_3WayResult().isAvailable() || fragment.oddListBean.getOddBlockBean_3WayResult().isUsed()) {
						fragment.threeWayResultIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_3WayResult1stHalf() != null) {
					fragment.threeWayResult1stHalfButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_3WayResult1stHalf().isAvailable() || fragment.oddListBean.getOddBlockBean_3WayResult1stHalf().isUsed()) {
						fragment.threeWayResult1stHalfIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_HomeAway() != null) {
					fragment.homeAwayButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_HomeAway().isAvailable() || fragment.oddListBean.getOddBlockBean_HomeAway().isUsed()) {
						fragment.homeAwayIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_DoubleChance() != null) {
					fragment.doubleChanceButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_DoubleChance().isAvailable() || fragment.oddListBean.getOddBlockBean_DoubleChance().isUsed()) {
						fragment.doubleChanceIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_3WayHandicap() != null) {
					fragment.threeWayHandicapButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_3WayHandicap().isAvailable() || fragment.oddListBean.getOddBlockBean_3WayHandicap().isUsed()) {
						fragment.threeWayHandicapIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_OverUnder() != null) {
					fragment.overUnderButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_OverUnder().isAvailable() || fragment.oddListBean.getOddBlockBean_OverUnder().isUsed()) {
						fragment.overUnderIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_OverUnder1stHalf() != null) {
					fragment.overUnder1stHalfButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_OverUnder1stHalf().isAvailable() || fragment.oddListBean.getOddBlockBean_OverUnder1stHalf().isUsed()) {
						fragment.overUnder1stHalfIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_OverUnder2ndHalf() != null) {
					fragment.overUnder2ndHalfButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_OverUnder2ndHalf().isAvailable() || fragment.oddListBean.getOddBlockBean_OverUnder2ndHalf().isUsed()) {
						fragment.overUnder2ndHalfIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_BothTeamsToScore() != null) {
					fragment.bothTeamsToScoreButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_BothTeamsToScore().isAvailable() || fragment.oddListBean.getOddBlockBean_BothTeamsToScore().isUsed()) {
						fragment.bothTeamsToScoreIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_TeamToScoreFirst() != null) {
					fragment.teamToScoreFirstButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_TeamToScoreFirst().isAvailable() || fragment.oddListBean.getOddBlockBean_TeamToScoreFirst().isUsed()) {
						fragment.teamToScoreFirstIcon.setVisibility(View.VISIBLE);
					}            }
				if (fragment.oddListBean.getOddBlockBean_TeamToScoreLast() != null) {
					fragment.teamToScoreLastButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_TeamToScoreLast().isAvailable() || fragment.oddListBean.getOddBlockBean_TeamToScoreLast().isUsed()) {
						fragment.teamToScoreLastIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_Cards() != null) {
					fragment.cardsButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_Cards().isAvailable() || fragment.oddListBean.getOddBlockBean_Cards().isUsed()) {
						fragment.cardsIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_Penalties() != null) {
					fragment.penaltiesButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_Penalties().isAvailable() || fragment.oddListBean.getOddBlockBean_Penalties().isUsed()) {
						fragment.penaltiesIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_Result() != null) {
					fragment.resultButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_Result().isAvailable() || fragment.oddListBean.getOddBlockBean_Result().isUsed()) {
						fragment.resultIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_Scorer() != null) {
					fragment.scorerButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_Scorer().isAvailable() || fragment.oddListBean.getOddBlockBean_Scorer().isUsed()) {
						fragment.scorerIcon.setVisibility(View.VISIBLE);
					}
				}
				if (fragment.oddListBean.getOddBlockBean_FirstScorer() != null) {
					fragment.firstScorerButton.setVisibility(View.VISIBLE);
					if (!fragment.oddListBean.getOddBlockBean_FirstScorer().isAvailable() || fragment.oddListBean.getOddBlockBean_FirstScorer().isUsed()) {
						fragment.firstScorerIcon.setVisibility(View.VISIBLE);
					}
				}

				//Order lists
				if (fragment.oddListBean.getOddBlockBean_3WayResult() != null)
					fragment.oddListBean.getOddBlockBean_3WayResult().setOddList(fragment.oddListBean.getOddBlockBean_3WayResult().getOrderedOddList(0, true));

				if (fragment.oddListBean.getOddBlockBean_3WayResult1stHalf() != null)
					fragment.oddListBean.getOddBlockBean_3WayResult1stHalf().setOddList(fragment.oddListBean.getOddBlockBean_3WayResult1stHalf().getOrderedOddList(0, true));

				if (fragment.oddListBean.getOddBlockBean_TeamToScoreFirst() != null)
					fragment.oddListBean.getOddBlockBean_TeamToScoreFirst().setOddList(fragment.oddListBean.getOddBlockBean_TeamToScoreFirst().getOrderedOddList(0, true));

				if (fragment.oddListBean.getOddBlockBean_TeamToScoreLast() != null)
					fragment.oddListBean.getOddBlockBean_TeamToScoreLast().setOddList(fragment.oddListBean.getOddBlockBean_TeamToScoreLast().getOrderedOddList(0, true));

				// Markets whose odds are grouped by market value get a header row before each run
				// of equal values. The Scorer and First Scorer lists sectioned here are rebuilt
				// later by buildScorerOdds with their own headers.
				if (fragment.oddListBean.getOddBlockBean_3WayHandicap() != null)
					fragment.oddListBean.getOddBlockBean_3WayHandicap().setOddList(addSectionHeaders(fragment.oddListBean.getOddBlockBean_3WayHandicap().getOddList()));

				if (fragment.oddListBean.getOddBlockBean_OverUnder() != null)
					fragment.oddListBean.getOddBlockBean_OverUnder().setOddList(addSectionHeaders(fragment.oddListBean.getOddBlockBean_OverUnder().getOddList()));

				if (fragment.oddListBean.getOddBlockBean_OverUnder1stHalf() != null)
					fragment.oddListBean.getOddBlockBean_OverUnder1stHalf().setOddList(addSectionHeaders(fragment.oddListBean.getOddBlockBean_OverUnder1stHalf().getOddList()));

				if (fragment.oddListBean.getOddBlockBean_OverUnder2ndHalf() != null)
					fragment.oddListBean.getOddBlockBean_OverUnder2ndHalf().setOddList(addSectionHeaders(fragment.oddListBean.getOddBlockBean_OverUnder2ndHalf().getOddList()));

				if (fragment.oddListBean.getOddBlockBean_Scorer() != null)
					fragment.oddListBean.getOddBlockBean_Scorer().setOddList(addSectionHeaders(fragment.oddListBean.getOddBlockBean_Scorer().getOddList()));

				if (fragment.oddListBean.getOddBlockBean_FirstScorer() != null)
					fragment.oddListBean.getOddBlockBean_FirstScorer().setOddList(addSectionHeaders(fragment.oddListBean.getOddBlockBean_FirstScorer().getOddList()));

				// The 3Way Result block of the raw result decides whether any odds are shown.
				// Without it, oddListBean becomes null even if other blocks arrived, and the tabs
				// revealed above stay visible.
				if (result.getOddBlockBean_3WayResult() != null) {
					// Show Odds
					if(fragment.oddAdapter.getmMessageList()!=null){
						fragment.oddAdapter.getmMessageList().clear();
					}
					// Clicks the tab for selectedMarket so its listener fills the list. Index 4
					// and any other unlisted value fall to default and open 3Way Result. Indexes
					// 15 and 16 click nothing here, because those odds exist only after
					// SquadsListener builds them, and it clicks those tabs itself.
					switch (fragment.selectedMarket) {
						case 0:
							fragment.threeWayResultButton.callOnClick();
							break;
						case 1:
							fragment.threeWayResult1stHalfButton.callOnClick();
							break;
						case 2:
							fragment.homeAwayButton.callOnClick();
							break;
						case 3:
							fragment.doubleChanceButton.callOnClick();
							break;
						case 5:
							fragment.threeWayHandicapButton.callOnClick();
							break;
						case 6:
							fragment.overUnderButton.callOnClick();
							break;
						case 7:
							fragment.overUnder1stHalfButton.callOnClick();
							break;
						case 8:
							fragment.overUnder2ndHalfButton.callOnClick();
							break;
						case 9:
							fragment.bothTeamsToScoreButton.callOnClick();
							break;
						case 10:
							fragment.teamToScoreFirstButton.callOnClick();
							break;
						case 11:
							fragment.teamToScoreLastButton.callOnClick();
							break;
						case 12:
							fragment.cardsButton.callOnClick();
							break;
						case 13:
							fragment.penaltiesButton.callOnClick();
							break;
						case 14:
							fragment.resultButton.callOnClick();
							break;
						case 15:

							break;
						case 16:

							break;
						default:
							fragment.threeWayResultButton.callOnClick();
							break;
					}
					// The adapter is set on the list view again after the tab listener has run.
					fragment.oddsListView.setAdapter(fragment.oddAdapter);
				} else {
					// Show no Odds
					fragment.oddAdapter.setmMessageList(null);
					fragment.oddListBean = null;
				}

				// The list container is shown in both branches, including the one with no odds.
				fragment.listContainer.setVisibility(View.VISIBLE);
				// Skipped for the scorer tabs because nothing was loaded for them yet; the click
				// in SquadsListener comes later.
				if (fragment.selectedMarket != 15 && fragment.selectedMarket != 16){
					fragment.oddAdapter.notifyDataSetChanged();
				}

				//Load Squad data for scorer options
				long cacheExpirationTime = fragment.firstLoad == true ? DurationInMillis.ALWAYS_EXPIRED : DurationInMillis.ONE_MINUTE;

				// Cleared before the request is sent, so later squads requests during this
				// fragment's life may use the one-minute cache.
				fragment.firstLoad = false;

				// Sent only after a non-null odd list. oddListBean can still be null at this point
				// when the 3Way Result block was missing, which is why SquadsListener checks it.
				fragment.getSquadsRequest = new GetSquadsRequest(fragment.matchId);
				fragment.spiceManager.execute(fragment.getSquadsRequest, "Squad List Request", cacheExpirationTime, new SquadsListener(fragment));

			} else {
				// Show no Odds
				fragment.oddAdapter.setmMessageList(null);
				// Here the empty text replaces the list, unlike the no-3Way-Result branch above.
				fragment.oddListBean = null;
				fragment.listContainer.setVisibility(View.GONE);
				fragment.errorLayout.setVisibility(View.VISIBLE);
				fragment.errorText.setText(fragment.emptyMessage);
			}

			fragment.showProgressActionBar(false);
		}

		/**
		 * Inserts a section header bean before each run of odds with the same market value, then
		 * drops the 3Way Handicap odds whose odd name is X. Example: values A, A, B become header
		 * A, A, A, header B, B. A value that reappears after a different one gets a second header.
		 * Header beans carry only the market value and the section flag.
		 */
		private ArrayList<OddBean> addSectionHeaders(ArrayList<OddBean> oddsArray) {
			ArrayList<OddBean> newArrayList = new ArrayList<OddBean>();
			String currentAttribute = "";
			for (int i = 0; i < oddsArray.size(); i++) {
				if (!oddsArray.get(i).getMarketValue().equals(currentAttribute)) {
					OddBean odd = new OddBean();
					odd.setMarketValue(oddsArray.get(i).getMarketValue());
					odd.setSection(true);
					currentAttribute = oddsArray.get(i).getMarketValue();
					newArrayList.add(odd);
				}
				newArrayList.add(oddsArray.get(i));
			}

			for (int k = 0; k < newArrayList.size(); k++) {
				if (!newArrayList.get(k).isSection()) {
					if (newArrayList.get(k).getMarketName().equals("3Way Handicap") && newArrayList.get(k).getOddName().equals("X")) {
						newArrayList.remove(k);
					}
				}
			}
			return newArrayList;
		}

		/**
		 * Finds the block named by FutbolistoApp.MARKET_NAME and runs applySelection on it. Only
		 * Scorer is treated as a footballer market, so First Scorer keeps a single selection. A
		 * name that matches no branch leaves results unchanged. The matching block must exist,
		 * because applySelection uses it without a null check.
		 */
		private OddListBean applyMarketSelection(OddListBean results) {
			if ((FutbolistoApp.MARKET_NAME.equals("3Way Handicap"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_3WayHandicap();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_3WayHandicap(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("3Way Result"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_3WayResult();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_3WayResult(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("3Way Result 1st Half"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_3WayResult1stHalf();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_3WayResult1stHalf(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("Handicap"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_Handicap();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_Handicap(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("Home/Away"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_HomeAway();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_HomeAway(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("Over/Under"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_OverUnder();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_OverUnder(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("Over/Under 1st Half"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_OverUnder1stHalf();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_OverUnder1stHalf(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("Over/Under 2nd Half"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_OverUnder2ndHalf();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_OverUnder2ndHalf(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("Team To Score First"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_TeamToScoreFirst();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_TeamToScoreFirst(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("Team To Score Last"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_TeamToScoreLast();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_TeamToScoreLast(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("Cards"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_Cards();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_Cards(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("Penalties"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_Penalties();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_Penalties(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("Result"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_Result();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_Result(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("Scorer"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_Scorer();
				oddBlockBean = fragment.applySelection(oddBlockBean, true);
				results.setOddBlockBean_Scorer(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("First Scorer"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_FirstScorer();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_FirstScorer(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("Both Teams to Score"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_BothTeamsToScore();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_BothTeamsToScore(oddBlockBean);
			}
			else if ((FutbolistoApp.MARKET_NAME.equals("Double Chance"))) {
				OddBlockBean oddBlockBean = results.getOddBlockBean_DoubleChance();
				oddBlockBean = fragment.applySelection(oddBlockBean, false);
				results.setOddBlockBean_DoubleChance(oddBlockBean);
			}

			return results;
		}

	}

	/**
	 * Receives the squads after a successful odd list load and builds the two scorer markets from
	 * them. On either outcome it hides the progress indicator and makes every tab clickable.
	 */
	public static final class SquadsListener implements RequestListener<SquadsBean> {

		final OddsFragment fragment;

		public SquadsListener(OddsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			Log.d("SquadsListener", "Failure!!");
			Log.d("SquadsListener", "spiceException: " + spiceException.getMessage());

			// The result of checkSpiceException is not used here; the scorer markets are removed
			// whatever it decides.
			RequestException.checkSpiceException("SquadsListener", fragment.getActivity(), spiceException, fragment.spiceManager);

			//Without squad data the scorer markets can't be offered
			if (fragment.oddListBean != null) {
				fragment.oddListBean.setOddBlockBean_Scorer(null);
				fragment.oddListBean.setOddBlockBean_FirstScorer(null);
			}

			// After the blocks are cleared, both conditions hold in every case, so a squads
			// failure always hides both scorer tabs.
			if (fragment.oddListBean == null || fragment.oddListBean.getOddBlockBean_Scorer() == null) {
				fragment.scorerButton.setVisibility(View.GONE);
			}

			if (fragment.oddListBean == null || fragment.oddListBean.getOddBlockBean_FirstScorer() == null) {
				fragment.firstScorerButton.setVisibility(View.GONE);
			}

			Log.d("SquadsListener", "SQUADS NOT AVAILABLE FOR ODDS");

			fragment.showProgressActionBar(false);
			// Both outcomes end by making all sixteen market tabs clickable.
			fragment.threeWayResultButton.setClickable(true);
			fragment.threeWayResult1stHalfButton.setClickable(true);
			fragment.homeAwayButton.setClickable(true);
			fragment.doubleChanceButton.setClickable(true);
			fragment.threeWayHandicapButton.setClickable(true);
			fragment.overUnderButton.setClickable(true);
			fragment.overUnder1stHalfButton.setClickable(true);
			fragment.overUnder2ndHalfButton.setClickable(true);
			fragment.bothTeamsToScoreButton.setClickable(true);
			fragment.teamToScoreFirstButton.setClickable(true);
			fragment.teamToScoreLastButton.setClickable(true);
			fragment.cardsButton.setClickable(true);
			fragment.penaltiesButton.setClickable(true);
			fragment.resultButton.setClickable(true);
			fragment.scorerButton.setClickable(true);
			fragment.firstScorerButton.setClickable(true);
		}

		@Override
		public void onRequestSuccess(SquadsBean result) {
			Log.d("SquadsListener", "Success!!");
			Log.i("SquadsListener", "result = " + result);

			// Needs both values: the squads to list the players and oddListBean to hold the scorer
			// blocks. Otherwise only the progress indicator and clickability are reset.
			if (result != null && fragment.oddListBean != null) {

				//Mark the selected footballer when the odds must be updated
				if (FutbolistoApp.UPDATE_ODDS) {
					// UPDATE_ODDS is consumed here, after OddListListener has used it, so one
					// update marks both the odd blocks and the squads.
					FutbolistoApp.UPDATE_ODDS = false;
					// When squads from an earlier load exist, the marks go onto that object and
					// the fresh result is not used, so player flags accumulate across reloads.
					if (fragment.squads != null) {
						fragment.squads = markSelectedFootballers(fragment.squads);
					}
					else {
						fragment.squads = markSelectedFootballers(result);
					}
				}
				else {
					fragment.squads = result;
				}

				// Create Scorer odds
				buildScorerOdds(fragment.squads, 0);
				// Type 0 builds Scorer and type 1 builds First Scorer, both from the same squads
				// object.
				buildScorerOdds(fragment.squads, 1);

				// The switch in OddListListener skipped the scorer tabs, so they are opened here
				// once their lists exist.
				if (fragment.selectedMarket == 15) {
					fragment.scorerButton.callOnClick();
				}
				else if (fragment.selectedMarket == 16) {
					fragment.firstScorerButton.callOnClick();
				}
			}

			fragment.showProgressActionBar(false);
			fragment.threeWayResultButton.setClickable(true);
			fragment.threeWayResult1stHalfButton.setClickable(true);
			fragment.homeAwayButton.setClickable(true);
			fragment.doubleChanceButton.setClickable(true);
			fragment.threeWayHandicapButton.setClickable(true);
			fragment.overUnderButton.setClickable(true);
			fragment.overUnder1stHalfButton.setClickable(true);
			fragment.overUnder2ndHalfButton.setClickable(true);
			fragment.bothTeamsToScoreButton.setClickable(true);
			fragment.teamToScoreFirstButton.setClickable(true);
			fragment.teamToScoreLastButton.setClickable(true);
			fragment.cardsButton.setClickable(true);
			fragment.penaltiesButton.setClickable(true);
			fragment.resultButton.setClickable(true);
			fragment.scorerButton.setClickable(true);
			fragment.firstScorerButton.setClickable(true);
		}

		/**
		 * For the player whose id equals FutbolistoApp.FOOTBALLER_ID, sets the Scorer or First
		 * Scorer flag according to FutbolistoApp.MARKET_NAME. For First Scorer, every other player
		 * in both squads is unmarked, which leaves one first scorer. Scorer flags are never
		 * cleared, so several scorers can stay marked. Other market names change nothing. The
		 * squads object is changed in place and returned.
		 */
		private SquadsBean markSelectedFootballers(SquadsBean squads) {
			for (int i = 0; i < squads.getLocalSquad().size(); i++) {
				if (FutbolistoApp.FOOTBALLER_ID == squads.getLocalSquad().get(i).getPlayerId()) {
					if (FutbolistoApp.MARKET_NAME.equals("Scorer")) {
						squads.getLocalSquad().get(i).setScorerSelected(true);
					}
					else if (FutbolistoApp.MARKET_NAME.equals("First Scorer")) {
						squads.getLocalSquad().get(i).setFirstScorerSelected(true);
					}
				}
				else {
					if (FutbolistoApp.MARKET_NAME.equals("First Scorer")) {
						squads.getLocalSquad().get(i).setFirstScorerSelected(false);
					}
				}
			}

			for (int i = 0; i < squads.getVisitorSquad().size(); i++) {
				if (FutbolistoApp.FOOTBALLER_ID == squads.getVisitorSquad().get(i).getPlayerId()) {
					if (FutbolistoApp.MARKET_NAME.equals("Scorer")) {
						squads.getVisitorSquad().get(i).setScorerSelected(true);
					}
					else if (FutbolistoApp.MARKET_NAME.equals("First Scorer")) {
						squads.getVisitorSquad().get(i).setFirstScorerSelected(true);
					}
				}
				else {
					if (FutbolistoApp.MARKET_NAME.equals("First Scorer")) {
						squads.getVisitorSquad().get(i).setFirstScorerSelected(false);
					}
				}
			}
			return squads;
		}

		/**
		 * Does the same header insertion as addSectionHeaders, without the 3Way Handicap removal.
		 * buildScorerOdds passes local players before visitors, so the output is header Local, the
		 * local players, header Visitor, then the visitor players, with one header for each
		 * non-empty side.
		 */
		private ArrayList<OddBean> addSectionHeadersToList(ArrayList<OddBean> oddsArray) {
			ArrayList<OddBean> newArrayList = new ArrayList<OddBean>();
			String currentAttribute = "";
			for (int i = 0; i < oddsArray.size(); i++) {
				if (!oddsArray.get(i).getMarketValue().equals(currentAttribute)) {
					OddBean odd = new OddBean();
					odd.setMarketValue(oddsArray.get(i).getMarketValue());
					odd.setSection(true);
					currentAttribute = oddsArray.get(i).getMarketValue();
					newArrayList.add(odd);
				}
				newArrayList.add(oddsArray.get(i));
			}
			return newArrayList;
		}

		/**
		 * Builds one OddBean per player of both squads for the Scorer block (type 0) or the First
		 * Scorer block (type 1), and stores the sectioned list back in that block. Each player
		 * takes the id and value of the block's odd whose market value is the player's side and
		 * whose odd name is 2 for position D, 1 for M or 0 for A. Example: a local M with a Local
		 * odd named 1 of id 7 and value 3.5 becomes a row with the player's name, id 7 and value
		 * 3.5.
		 */
		private void buildScorerOdds(SquadsBean squads, int type) {
			fragment.squads = squads;
			ArrayList<OddBean> oddList = new ArrayList<OddBean>();
			fragment.localSquadPlayers = new ArrayList<PlayerBean>();
			fragment.visitorSquadPlayers = new ArrayList<PlayerBean>();

			OddBlockBean oddBlockBean = null;
			String marketName = "";

			if (type == 0) {
				oddBlockBean = fragment.oddListBean.getOddBlockBean_Scorer();
				// Shows or hides the tab according to whether the block exists.
				fragment.scorerButton.setVisibility(oddBlockBean != null ? View.VISIBLE : View.GONE);
				marketName = "Scorer";
			} else if (type == 1) {
				oddBlockBean = fragment.oddListBean.getOddBlockBean_FirstScorer();
				fragment.firstScorerButton.setVisibility(oddBlockBean != null ? View.VISIBLE : View.GONE);
				marketName = "First Scorer";
			}

			// Ids and values stay 0 when the block has no matching odd, so players in that
			// position get rows with id 0 and value 0.
			int defenderHomeId = 0;
			int midfielderHomeId = 0;
			int forwardHomeId = 0;
			int defenderAwayId = 0;
			int midfielderAwayId = 0;
			int forwardAwayId = 0;

			double defenderHomeOdd = 0;
			double midfielderHomeOdd = 0;
			double forwardHomeOdd = 0;
			double defenderAwayOdd = 0;
			double midfielderAwayOdd = 0;
			double forwardAwayOdd = 0;

			//Find appropriate Odd IDs and Odd values
			if (oddBlockBean != null) {
				// Scans every non-section odd. A later odd with the same side and name overwrites
				// an earlier one.
				for (int i = 0; i < oddBlockBean.getOddList().size(); i++) {
					if (!oddBlockBean.getOddList().get(i).isSection()) {
						if (oddBlockBean.getOddList().get(i).getMarketValue().equals("Local")) {
							if (oddBlockBean.getOddList().get(i).getOddName().equals("2")) {
								defenderHomeId = oddBlockBean.getOddList().get(i).getId();
								defenderHomeOdd = oddBlockBean.getOddList().get(i).getOddValue();
							}
							if (oddBlockBean.getOddList().get(i).getOddName().equals("1")) {
								midfielderHomeId = oddBlockBean.getOddList().get(i).getId();
								midfielderHomeOdd = oddBlockBean.getOddList().get(i).getOddValue();
							}
							if (oddBlockBean.getOddList().get(i).getOddName().equals("0")) {
								forwardHomeId = oddBlockBean.getOddList().get(i).getId();
								forwardHomeOdd = oddBlockBean.getOddList().get(i).getOddValue();
							}
						} else if (oddBlockBean.getOddList().get(i).getMarketValue().equals("Visitor")) {
							if (oddBlockBean.getOddList().get(i).getOddName().equals("2")) {
								defenderAwayId = oddBlockBean.getOddList().get(i).getId();
								defenderAwayOdd = oddBlockBean.getOddList().get(i).getOddValue();
							}
							if (oddBlockBean.getOddList().get(i).getOddName().equals("1")) {
								midfielderAwayId = oddBlockBean.getOddList().get(i).getId();
								midfielderAwayOdd = oddBlockBean.getOddList().get(i).getOddValue();
							}
							if (oddBlockBean.getOddList().get(i).getOddName().equals("0")) {
								forwardAwayId = oddBlockBean.getOddList().get(i).getId();
								forwardAwayOdd = oddBlockBean.getOddList().get(i).getOddValue();
							}
						}
					}
				}
			}

			//Copy the squads
			for (int j = 0; j < fragment.squads.getLocalSquad().size(); j++) {
				// The per-side lists are rebuilt on each call, so after the two calls in
				// onRequestSuccess they hold the players from the second call.
				PlayerBean player = fragment.squads.getLocalSquad().get(j);
				fragment.localSquadPlayers.add(player);
			}

			for (int k = 0; k < fragment.squads.getVisitorSquad().size(); k++) {
				fragment.visitorSquadPlayers.add(fragment.squads.getVisitorSquad().get(k));
			}

			//Build the list
			for (int l = 0; l < fragment.localSquadPlayers.size(); l++) {
				// A player whose position is not D, M or A gets a bean that is never added to the
				// list, so the player does not appear, and setting the flag below has no effect.
				OddBean odd = new OddBean();
				odd.setMarketName(marketName);
				odd.setMarketValue("Local");
				odd.setFootballerId(fragment.localSquadPlayers.get(l).getPlayerId());
				odd.setOddName(fragment.localSquadPlayers.get(l).getName());

				if (fragment.localSquadPlayers.get(l).getPosition().equals("D")) {
					odd.setOddValue(defenderHomeOdd);
					odd.setId(defenderHomeId);
					oddList.add(odd);
				} else if (fragment.localSquadPlayers.get(l).getPosition().equals("M")) {
					odd.setOddValue(midfielderHomeOdd);
					odd.setId(midfielderHomeId);
					oddList.add(odd);
				} else if (fragment.localSquadPlayers.get(l).getPosition().equals("A")) {
					odd.setOddValue(forwardHomeOdd);
					odd.setId(forwardHomeId);
					oddList.add(odd);
				}

				// The selected flag is set after the bean is added; this still works because the
				// list holds the same object.
				if (type == 0) {
					if (fragment.localSquadPlayers.get(l).isScorerSelected()) {
						odd.setSelected(true);
					}
				} else if (type == 1) {
					if (fragment.localSquadPlayers.get(l).isFirstScorerSelected()) {
						odd.setSelected(true);
					}
				}
			}

			for (int m = 0; m < fragment.visitorSquadPlayers.size(); m++) {
				OddBean odd = new OddBean();
				odd.setMarketName(marketName);
				odd.setMarketValue("Visitor");
				odd.setFootballerId(fragment.visitorSquadPlayers.get(m).getPlayerId());
				odd.setOddName(fragment.visitorSquadPlayers.get(m).getName());

				if (fragment.visitorSquadPlayers.get(m).getPosition().equals("D")) {
					odd.setOddValue(defenderAwayOdd);
					odd.setId(defenderAwayId);
					oddList.add(odd);
				} else if (fragment.visitorSquadPlayers.get(m).getPosition().equals("M")) {
					odd.setOddValue(midfielderAwayOdd);
					odd.setId(midfielderAwayId);
					oddList.add(odd);
				} else if (fragment.visitorSquadPlayers.get(m).getPosition().equals("A")) {
					odd.setOddValue(forwardAwayOdd);
					odd.setId(forwardAwayId);
					oddList.add(odd);
				}

				if (type == 0) {
					if (fragment.visitorSquadPlayers.get(m).isScorerSelected()) {
						odd.setSelected(true);
					}
				} else if (type == 1) {
					if (fragment.visitorSquadPlayers.get(m).isFirstScorerSelected()) {
						odd.setSelected(true);
					}
				}
			}

			// With a null block the built list is discarded and the slot is set to null again.
			// With a block, its list is replaced by the sectioned player rows.
			if (fragment.oddListBean != null) {
				if (oddBlockBean != null) {
					oddBlockBean.setOddList(addSectionHeadersToList(oddList));
				}

				if (type == 0) {
					fragment.oddListBean.setOddBlockBean_Scorer(oddBlockBean);
				} else if (type == 1) {
					fragment.oddListBean.setOddBlockBean_FirstScorer(oddBlockBean);
				}

			}
		}

	}

}
