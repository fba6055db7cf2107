/*
 * Shows either a user's coins or the coins for one match in three grids (non-shiny, shiny and
 * real-time), filled by RoboSpice requests. onCreate reads the list type and match id from the
 * arguments and starts the fetch; onCreateView builds the views for that type and creates the
 * three adapters. The reply handlers CoinsFragment$CoinListListener and
 * CoinsFragment$UseCoinListener then call applyCoinList or clearCoinLists, followed by
 * updateDragState. In match mode a touch listener sits on a drag layout and a drag listener on a
 * drop target. useCoin sends one coin to the server, and the reply is a full list that refills the
 * grids. Static helpers map a coin's category, type and id to string resources.
 */
package es.brararex.elfutbolisto.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.DurationInMillis;

import es.brararex.base.fragments.BaseFragment;
import es.brararex.base.views.ExpandableHeightGridView;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.adapters.GridAdapter;
import es.brararex.elfutbolisto.api.spicerequests.GetCoinListRequest;
import es.brararex.elfutbolisto.api.spicerequests.PutUseCoinRequest;
import es.brararex.elfutbolisto.beans.CoinBean;
import es.brararex.elfutbolisto.beans.CoinListBean;

import java.util.ArrayList;

import unnamed.CoinsClickListener;
import unnamed.CoinsNonShinyItemListener;
import unnamed.CoinsShinyItemListener;
import unnamed.CoinsRealTimeItemListener;
import unnamed.CoinsGridHeightListener;
import unnamed.CoinsDragListener;
import unnamed.CoinsTouchListener;

// Activities hosting this fragment must implement {@link CoinsFragment$CoinsFragmentCallback}.
public class CoinsFragment extends BaseFragment {

	/**
	 * Argument key for the list type. Its value, USER_LIST or MATCH_LIST, decides both which
	 * request onCreate starts and which branch onCreateView takes.
	 */
	public static final String TYPE = "COIN_LIST_TYPE";
	
	public static final int USER_LIST = 0;
	public static final int MATCH_LIST = 1;
	
    /**
     * Compared against CoinBean.getType() in the resource lookups. TEAM_COIN and REAL_TIME share
     * the value 2, so a check against one also matches the other.
     */
    public static final int FORECAST_COIN = 1;
    public static final int NORMAL_COIN = 0;
    public static final int TEAM_COIN = 2;
    public static final int REAL_TIME = 2;
    
    /**
     * Equal in value to the category cases 0 and 1 switched on in the lookups below; category 2
     * has the same value as REAL_TIME.
     */
    public static final int NON_SHINY = 0;
    public static final int SHINY = 1;
    
    /**
     * Compared against CoinBean.getId(). An id is only resolved together with its category and
     * type: for example, COIN_DRAW resolves only in category 1 with NORMAL_COIN, and
     * COIN_CANCEL_MATCH only in category 2.
     */
    public static final int COIN_FIRST_SCORER = 1;
    public static final int COIN_1X2 = 2;
    public static final int COIN_1X2_1T = 3;
    public static final int COIN_PENALTY_GOAL = 4;
    public static final int COIN_MORE_0_GOAL = 5;
    public static final int COIN_MORE_1_GOAL = 6;
    public static final int COIN_MORE_2_GOAL = 7;
    public static final int COIN_MORE_3_GOAL = 8;
    public static final int COIN_MORE_4_GOAL = 9;
    public static final int COIN_NO_GOAL = 10;
    public static final int COIN_SAME_PLAYER_2_GOALS = 11;
    public static final int COIN_SAME_PLAYER_3_GOALS = 12;
    public static final int COIN_MORE_4_YELLOW_CARDS = 13;
    public static final int COIN_LESS_4_YELLOW_CARDS = 14;
    public static final int COIN_NO_RED_CARDS = 15;
    public static final int COIN_MORE_0_RED_CARDS = 16;
    public static final int COIN_MORE_1_RED_CARDS = 17;
    public static final int COIN_DRAW = 18;
    public static final int COIN_BOTH_TEAMS_SCORE = 19;
    public static final int COIN_EVEN_SCORE = 20;
    public static final int COIN_ODD_SCORE = 21;
    public static final int COIN_CANCEL_MATCH = 22;
    public static final int COIN_1_GOALS_MORE = 23;
    public static final int COIN_2_GOALS_MORE = 24;
    public static final int COIN_3_GOALS_MORE = 25;
    public static final int COIN_3_CARDS_MORE = 26;
    public static final int COIN_1_REDCARDS_MORE = 27;
    public static final int COIN_2_REDCARDS_MORE = 28;
    public static final int COIN_1_LOCAL_GOALS_MORE = 29;
    public static final int COIN_2_LOCAL_GOALS_MORE = 30;
    public static final int COIN_1_VISITOR_GOALS_MORE = 31;
    public static final int COIN_2_VISITOR_GOALS_MORE = 32;
    
    /**
     * Argument key for the match id, which only a MATCH_LIST fetch uses.
     */
    public static final String MATCH_ID = "MATCH_ID";
    
    /**
     * Both set once from the arguments in onCreate and only read afterwards.
     */
    private int listType;
    private int matchId;
    
    /**
     * loading and selectedIndex are read and written only through the static accessors below.
     */
    private boolean loading;
    
    private int selectedIndex;
    
    /**
     * The view being dragged, set through setDraggedView. updateDragState re-enables it and, while
     * a drag is pending, moves it from dropTarget back into slotLayout.
     */
    private View draggedView;
    
    /**
     * slotLayout, dragLayout, dropTarget and coinImage are only looked up for MATCH_LIST and stay
     * null otherwise; infoLayout is only set for USER_LIST.
     */
    private RelativeLayout slotLayout;
    private RelativeLayout dragLayout;
    private RelativeLayout dropTarget;
    private ImageView coinImage;
    /**
     * Bound to different views per list type: the two team names for MATCH_LIST, and the coin team
     * and name text for USER_LIST.
     */
    private TextView headerTextOne;
    private TextView headerTextTwo;
    private LinearLayout infoLayout;
    private TextView subtitleText;

    private TextView nonShinyEmptyView;
    private TextView shinyEmptyView;
    private TextView realTimeEmptyView;
    private ScrollView scrollView;
   
    private ExpandableHeightGridView nonShinyGrid;
    private ExpandableHeightGridView shinyGrid;
    private ExpandableHeightGridView realTimeGrid;
    
    /**
     * Re-created on every onCreateView. applyCoinList, clearCoinLists and useCoin dereference
     * them, so those calls need a view to have been created.
     */
    private GridAdapter nonShinyAdapter;
    private GridAdapter shinyAdapter;
    private GridAdapter realTimeAdapter;
    
    /**
     * The hosting activity, set in onAttach and cleared in onDetach.
     */
    private CoinsFragment$CoinsFragmentCallback callback;
    
    /**
     * Handed to the adapters when onCreateView builds them. Lists from a reply are set on the
     * adapters directly and are not stored here.
     */
    protected ArrayList<CoinBean> mCoinList_non_shiny;
    protected ArrayList<CoinBean> mCoinList_shiny;
    protected ArrayList<CoinBean> mCoinList_real_time;
    
    /**
     * Hold the most recent request objects; each load or use call creates a new one.
     */
    protected PutUseCoinRequest putUseCoinRequest;
    protected GetCoinListRequest getCoinListRequest;
   
    /**
     * Set through setPendingDrag and consumed by updateDragState, which resets it after handling
     * it.
     */
    private boolean pendingDrag = false;
    
    /**
     * Read in onCreateView, where getString has a context, and shown by
     * CoinsFragment$UseCoinListener after a successful use.
     */
    String toastMessage;
    
    /**
     * Stores the type and match id in the arguments Bundle, which Android keeps when it recreates
     * the fragment, so onCreate can read them again. Example: newInstance(MATCH_LIST, 42) leads
     * onCreate to call loadDataFiltered(false, 42).
     */
    public static CoinsFragment newInstance(int type, int matchIdentifier) {

    	CoinsFragment fragment = new CoinsFragment();
        
        Bundle args = new Bundle();
        
        args.putInt(TYPE, type);
        args.putInt(MATCH_ID, matchIdentifier);
        
        fragment.setArguments(args);
        
        return fragment;
    }

    @Override
 	public void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		
 		listType = (getArguments() != null) ? getArguments().getInt(TYPE) : null;
 		matchId = (getArguments() != null) ? getArguments().getInt(MATCH_ID) : null;
 		
 		// Each path forces a network fetch (cache false). A listType other than USER_LIST or
 		// MATCH_LIST starts no request. The reply handlers assume onCreateView has already built
 		// the adapters and grids.
 		if(listType == USER_LIST) {
 			loadData(false);
 		} else if(listType == MATCH_LIST){
 			loadDataFiltered(false, matchId);
 		}
 	}
 		
 	@Override
 	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
 		// Stays empty, and so do the three empty-view texts, when listType is neither USER_LIST
 		// nor MATCH_LIST.
 		String textStringID = "";
 		
 		View view = inflater.inflate(R.layout.fragment_coins, container, false);
 		
 		scrollView = (ScrollView) view.findViewById(R.id.coins_scrollview);
 		
 		subtitleText = (TextView) view.findViewById(R.id.subtitle_text);
 		
 		// USER_LIST shows the information frame and the non-shiny section and hides the coins box;
 		// the MATCH_LIST branch below does the opposite.
 		if(listType == USER_LIST) { 
 			FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.information);
 			frameLayout.setVisibility(View.VISIBLE);
 			frameLayout.setOnClickListener(new CoinsClickListener(this));
 			TextView title = (TextView) view.findViewById(R.id.title_text);
 			title.setText(R.string.coins_title);
 			
 			LinearLayout nonShinyList = (LinearLayout) view.findViewById(R.id.non_shiny_layout);
 			nonShinyList.setVisibility(View.VISIBLE);
 			LinearLayout coinsBox = (LinearLayout) view.findViewById(R.id.coins_box);
 			coinsBox.setVisibility(View.GONE);
 			
 			infoLayout = (LinearLayout) view.findViewById(R.id.coin_layout);
 			headerTextOne = (TextView) view.findViewById(R.id.coin_team);
 			headerTextTwo = (TextView) view.findViewById(R.id.name_text);
 			
 			textStringID = getString(R.string.empty_coins_list);
 		} else if(listType == MATCH_LIST) {
 			FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.information);
 			frameLayout.setVisibility(View.GONE);
 			TextView title = (TextView) view.findViewById(R.id.title_text);
 			title.setText(R.string.title_match_coins);
 			
 			LinearLayout nonShinyList = (LinearLayout) view.findViewById(R.id.non_shiny_layout);
 			nonShinyList.setVisibility(View.GONE);
 			LinearLayout coinsBox = (LinearLayout) view.findViewById(R.id.coins_box);
 			coinsBox.setVisibility(View.VISIBLE);
 			
 			coinImage = (ImageView) view.findViewById(R.id.coin_image);
 			headerTextOne = (TextView) view.findViewById(R.id.team_name_one);
 			headerTextTwo = (TextView) view.findViewById(R.id.team_name_two);
 			// Drag-and-drop wiring: the touch listener is set on dragLayout and the drag listener
 			// on dropTarget, and both receive this fragment.
 			dropTarget = (RelativeLayout) view.findViewById(R.id.layout_dropTarget);
 			
 			slotLayout = (RelativeLayout) view.findViewById(R.id.slot);
 			dragLayout = (RelativeLayout) view.findViewById(R.id.drag_layout);
 			dragLayout.setOnTouchListener(new CoinsTouchListener(this));
 			dropTarget.setOnDragListener(new CoinsDragListener(this));
 			
 			// Starts hidden; updateDragState(true) hides it again after it settles a pending drag.
 			dragLayout.setVisibility(View.INVISIBLE);
 			
 			textStringID = getString(R.string.empty_match_coins_list);
 		}
 		
 		nonShinyEmptyView = (TextView) view.findViewById(R.id.no_coins);
 		shinyEmptyView = (TextView) view.findViewById(R.id.shiny_empty_text);
 		realTimeEmptyView = (TextView) view.findViewById(R.id.real_time_empty_text);
 		
 		nonShinyEmptyView.setText(textStringID);
 		shinyEmptyView.setText(textStringID);
 		realTimeEmptyView.setText(textStringID);
 		
 		// Both branches build a fresh adapter, so each new view gets a new adapter over the
 		// mCoinList field instead of reusing the previous one.
 		nonShinyGrid = (ExpandableHeightGridView) view.findViewById(R.id.non_shiny_grid);
 		
 		if(nonShinyAdapter != null){
 			nonShinyAdapter = new GridAdapter(getActivity(), mCoinList_non_shiny);
 		} else {
 			nonShinyAdapter = new GridAdapter(getActivity(), mCoinList_non_shiny);
 		}
 		
 		nonShinyGrid.setAdapter(nonShinyAdapter);
 		nonShinyGrid.setOnItemClickListener(new CoinsNonShinyItemListener(this));
 		
 		shinyGrid = (ExpandableHeightGridView) view.findViewById(R.id.shiny_grid);
 		
 		if(shinyAdapter != null){
 			shinyAdapter = new GridAdapter(getActivity(), mCoinList_shiny);
 		} else {
 			shinyAdapter = new GridAdapter(getActivity(), mCoinList_shiny);
 		}
 		
 		shinyGrid.setAdapter(shinyAdapter);
 		shinyGrid.setOnItemClickListener(new CoinsShinyItemListener(this));
 		
 		realTimeGrid = (ExpandableHeightGridView) view.findViewById(R.id.real_time_grid);
 		
 		if(realTimeAdapter != null){
 			realTimeAdapter = new GridAdapter(getActivity(), mCoinList_real_time);
 		} else {
 			realTimeAdapter = new GridAdapter(getActivity(), mCoinList_real_time);
 		}
 		
 		realTimeGrid.setAdapter(realTimeAdapter);
 		realTimeGrid.setOnItemClickListener(new CoinsRealTimeItemListener(this));
 		
 		// AdapterView shows each text view while its grid's adapter reports no items.
 		nonShinyGrid.setEmptyView(nonShinyEmptyView);
 		shinyGrid.setEmptyView(shinyEmptyView);
 		realTimeGrid.setEmptyView(realTimeEmptyView);
 		
 		toastMessage = getString(R.string.toast_use_coins_completed);
 		
 		return view;
 	}
     
    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // Progress is switched on as soon as the fragment attaches. Both request listeners switch
        // it off, on success and on failure.
        showProgressActionBar(true);
        
        // The cast fails fast when the host does not implement CoinsFragment$CoinsFragmentCallback
        // and is rethrown as a ClassCastException with its own message.
        try {
            callback = (CoinsFragment$CoinsFragmentCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement ProfileFragmentCallback.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding a detached activity;
        // notifyCoinsButtonPressed checks for null and then does nothing.
        callback = null;
    }

	private void notifyCoinsButtonPressed(int coinStatus) {
        if (null != callback) {
            callback.onCoinsButtonPressed(coinStatus);
        }
    }
	
	/**
	 * Finishes a drag after a server reply. The dragged view is re-enabled on every call. Only
	 * when pendingDrag is set is the view moved back from dropTarget into slotLayout. The flag is
	 * cleared even when those layouts are null, as in USER_LIST, so the move happens at most once
	 * per pending drag.
	 */
	void updateDragState(boolean isVisible) {
		if(draggedView != null){
	        draggedView.setEnabled(true);
		}
		
		if(pendingDrag){
			
			if(dropTarget != null && slotLayout != null){
				
				// Removal must come first: a View can have only one parent, and addView throws
				// IllegalStateException if the view still has one.
				dropTarget.removeView(draggedView);
		        
				// true hides dragLayout; both listeners pass true.
				if(isVisible){
					dragLayout.setVisibility(View.INVISIBLE);
				}
				
		        slotLayout.addView(draggedView);
			}
			
			pendingDrag = false;
		}
	}

	
	/**
	 * With cache false the duration is ALWAYS_EXPIRED, so RoboSpice ignores any cached copy and
	 * goes to the network; with true it accepts a cached result up to one minute old. cache is a
	 * boxed Boolean that the test unboxes, so a null value throws NullPointerException.
	 */
	protected void loadData(Boolean cache) {
    	long cacheDuration;
    	
    	if(!cache){
    		cacheDuration = DurationInMillis.ALWAYS_EXPIRED;
    	} else {
    		cacheDuration = DurationInMillis.ONE_MINUTE;
    	}
    	
    	getCoinListRequest = new GetCoinListRequest();
    	
    	// The string is the RoboSpice cache key, and the reply goes to
    	// CoinsFragment$CoinListListener.
    	spiceManager.execute(getCoinListRequest, "Coin List Request", cacheDuration, new CoinsFragment$CoinListListener(this));
	}
    
    protected void loadDataFiltered(Boolean cache, int matchID) {
    	long cacheDuration;
    	
    	if(!cache){
    		cacheDuration = DurationInMillis.ALWAYS_EXPIRED;
    	} else {
    		cacheDuration = DurationInMillis.ONE_MINUTE;
    	}
    	
    	getCoinListRequest = new GetCoinListRequest(matchID);
    	
    	// Has its own cache key, separate from the unfiltered list; the same listener handles the
    	// reply.
    	spiceManager.execute(getCoinListRequest, "Coin List Filtered Request", cacheDuration, new CoinsFragment$CoinListListener(this));
	}
	
	/**
	 * Sends the chosen coin's id and type in a PUT request whose reply is a full CoinListBean.
	 * Uses the same cache rule as loadData.
	 */
	public void useCoin(boolean cache, int coinID, int coinType) {
		long cacheDuration;
    	
    	if(!cache){
    		cacheDuration = DurationInMillis.ALWAYS_EXPIRED;
    	} else {
    		cacheDuration = DurationInMillis.ONE_MINUTE;
    	}
    	
    	// All three grids are emptied before the request goes out, so stale coins are not shown
    	// while it runs. CoinsFragment$UseCoinListener refills them on success or empties them
    	// again on failure.
    	realTimeAdapter.setmCoinsList(null);
		realTimeAdapter.notifyDataSetChanged();
		
		shinyAdapter.setmCoinsList(null);
		shinyAdapter.notifyDataSetChanged();
		
		nonShinyAdapter.setmCoinsList(null);
		nonShinyAdapter.notifyDataSetChanged();
    	
		putUseCoinRequest = new PutUseCoinRequest(coinID, coinType);
		
		spiceManager.execute(putUseCoinRequest, "Put Use Coin Request", cacheDuration, new CoinsFragment$UseCoinListener(this));
	}
	
	/**
	 * Called by both listeners on failure. It needs the adapters built in onCreateView, or it
	 * throws NullPointerException.
	 */
	final void clearCoinLists() {
		realTimeAdapter.setmCoinsList(null);
		realTimeAdapter.notifyDataSetChanged();
		
		shinyAdapter.setmCoinsList(null);
		shinyAdapter.notifyDataSetChanged();
		
		nonShinyAdapter.setmCoinsList(null);
		nonShinyAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Rebuilds all three grids from a server reply. For each group, a non-null and non-empty list
	 * replaces the adapter's list, with the old list cleared first. An empty or missing list, or a
	 * null result, sets the adapter's list to null. Example: shiny has 3 coins and non_shiny is
	 * empty, so shinyAdapter takes the 3 coins and gets a height listener, while nonShinyAdapter
	 * gets null and nonShinyGrid is pinned to 50 pixels.
	 */
	void applyCoinList(CoinListBean result) {
		 
		if(result != null) {
			if(result.getNon_shiny_coins() != null && !result.getNon_shiny_coins().isEmpty()){
				if(nonShinyAdapter.getmCoinsList() != null){
					// Clears the previous list in place, so anything else holding that same list
					// object also sees it emptied.
					nonShinyAdapter.getmCoinsList().clear();
				}
				
				nonShinyAdapter.setmCoinsList(result.getNon_shiny_coins());
			} else {
				nonShinyAdapter.setmCoinsList(null);
			}
			
			if(result.getShiny_coins() != null && !result.getShiny_coins().isEmpty()){
				if(shinyAdapter.getmCoinsList() != null){
					shinyAdapter.getmCoinsList().clear();
				}
				
				shinyAdapter.setmCoinsList(result.getShiny_coins());
			} else {
				shinyAdapter.setmCoinsList(null);
			}
			
			if(result.getReal_time_coins() != null && !result.getReal_time_coins().isEmpty()){
				if(realTimeAdapter.getmCoinsList() != null){
					realTimeAdapter.getmCoinsList().clear();
				}
					
				realTimeAdapter.setmCoinsList(result.getReal_time_coins());
			} else {
				realTimeAdapter.setmCoinsList(null);
			}
		} else {
			nonShinyAdapter.setmCoinsList(null);
			shinyAdapter.setmCoinsList(null);
			realTimeAdapter.setmCoinsList(null);
		}
		
		// Called once after all three lists are set, on every path.
		nonShinyAdapter.notifyDataSetChanged();
		shinyAdapter.notifyDataSetChanged();
		realTimeAdapter.notifyDataSetChanged();
		
		// A grid with data gets a CoinsGridHeightListener on its ViewTreeObserver, which runs
		// after the next layout pass. A grid without data gets a fixed height of 50 pixels
		// instead. Each call adds a new listener.
		if(nonShinyAdapter.getmCoinsList() != null){
			if (nonShinyGrid != null && nonShinyGrid.getViewTreeObserver() != null){
				nonShinyGrid.getViewTreeObserver().addOnGlobalLayoutListener(new CoinsGridHeightListener(this, nonShinyGrid));
			}
		} else {
			ViewGroup.LayoutParams params = nonShinyGrid.getLayoutParams();
			params.height = 50;
			nonShinyGrid.setLayoutParams(params);
		}
		
		if(shinyAdapter.getmCoinsList() != null){
			if (shinyGrid != null && shinyGrid.getViewTreeObserver() != null){
				shinyGrid.getViewTreeObserver().addOnGlobalLayoutListener(new CoinsGridHeightListener(this, shinyGrid));
			}
		} else {
			ViewGroup.LayoutParams params = shinyGrid.getLayoutParams();
			params.height = 50;
			shinyGrid.setLayoutParams(params);
		}
		
		if(realTimeAdapter.getmCoinsList() != null){
			if (realTimeGrid != null && realTimeGrid.getViewTreeObserver() != null){
				realTimeGrid.getViewTreeObserver().addOnGlobalLayoutListener(new CoinsGridHeightListener(this, realTimeGrid));
			}
		} else {
			ViewGroup.LayoutParams params = realTimeGrid.getLayoutParams();
			params.height = 50;
			realTimeGrid.setLayoutParams(params);
		}
		
		// Only MATCH_LIST scrolls back to the top after the lists change.
		if(listType == MATCH_LIST) {
			scrollView.scrollTo(0, 0);
		}
	}
	
	/**
	 * These static accessors give other classes access to private fields and methods, each taking
	 * the fragment as an argument. They do no checks, so the view getters return null before
	 * onCreateView runs or for the other list type.
	 */
	public static int getListType(CoinsFragment fragment) {
		return fragment.listType;
	}

	public static int getMatchId(CoinsFragment fragment) {
		return fragment.matchId;
	}

	public static boolean isLoading(CoinsFragment fragment) {
		return fragment.loading;
	}

	public static void setLoading(CoinsFragment fragment, boolean loading) {
		fragment.loading = loading;
	}

	public static int getSelectedIndex(CoinsFragment fragment) {
		return fragment.selectedIndex;
	}

	public static void setSelectedIndex(CoinsFragment fragment, int index) {
		fragment.selectedIndex = index;
	}

	public static View getDraggedView(CoinsFragment fragment) {
		return fragment.draggedView;
	}

	public static void setDraggedView(CoinsFragment fragment, View view) {
		fragment.draggedView = view;
	}

	public static void setPendingDrag(CoinsFragment fragment, boolean pending) {
		fragment.pendingDrag = pending;
	}

	public static void updateDragStateFor(CoinsFragment fragment, boolean isVisible) {
		fragment.updateDragState(isVisible);
	}

	public static void notifyCoinsButtonPressedFor(CoinsFragment fragment, int coinStatus) {
		fragment.notifyCoinsButtonPressed(coinStatus);
	}

	public static void setProgressActionBar(CoinsFragment fragment, boolean show) {
		fragment.showProgressActionBar(show);
	}

	public static RelativeLayout getDragLayout(CoinsFragment fragment) {
		return fragment.dragLayout;
	}

	public static ImageView getCoinImage(CoinsFragment fragment) {
		return fragment.coinImage;
	}

	public static TextView getHeaderTextOne(CoinsFragment fragment) {
		return fragment.headerTextOne;
	}

	public static TextView getHeaderTextTwo(CoinsFragment fragment) {
		return fragment.headerTextTwo;
	}

	public static LinearLayout getInfoLayout(CoinsFragment fragment) {
		return fragment.infoLayout;
	}

	public static TextView getSubtitleText(CoinsFragment fragment) {
		return fragment.subtitleText;
	}

	public static ScrollView getScrollView(CoinsFragment fragment) {
		return fragment.scrollView;
	}

	public static ExpandableHeightGridView getNonShinyGrid(CoinsFragment fragment) {
		return fragment.nonShinyGrid;
	}

	public static ExpandableHeightGridView getShinyGrid(CoinsFragment fragment) {
		return fragment.shinyGrid;
	}

	public static ExpandableHeightGridView getRealTimeGrid(CoinsFragment fragment) {
		return fragment.realTimeGrid;
	}

	public static GridAdapter getNonShinyAdapter(CoinsFragment fragment) {
		return fragment.nonShinyAdapter;
	}

	public static GridAdapter getShinyAdapter(CoinsFragment fragment) {
		return fragment.shinyAdapter;
	}

	public static GridAdapter getRealTimeAdapter(CoinsFragment fragment) {
		return fragment.realTimeAdapter;
	}

	/**
	 * removeOnGlobalLayoutListener exists only from API 16 (Jelly Bean); older versions need the
	 * deprecated removeGlobalOnLayoutListener, and the two annotations silence the matching lint
	 * warnings.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public static void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
	     if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
	          v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
	     } else {
	          v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
	     }
	}
	
	/**
	 * Maps a coin to its title string resource by category, then type, then id. Category 1 accepts
	 * NORMAL_COIN, FORECAST_COIN or TEAM_COIN, category 0 accepts NORMAL_COIN or TEAM_COIN, and
	 * category 2 looks only at the id. TEAM_COIN in category 0 or 1 gives 0; any combination that
	 * matches no branch keeps 1000. Example: category 0, type 0, id 7 (COIN_MORE_2_GOAL) gives
	 * R.string.coin_30_title.
	 */
	public static int getCoinTitleResourceId(CoinBean coin){
		int resId = 1000;
		
		switch(coin.getCategory()){
			case(1):{
					if (coin.getType() == NORMAL_COIN) {
						if (coin.getId() == COIN_DRAW) {
							resId = R.string.coin_34_title;
						} else if (coin.getId() == COIN_BOTH_TEAMS_SCORE) {
							resId = R.string.coin_27_title;
						} else if (coin.getId() == COIN_EVEN_SCORE) {
							resId = R.string.coin_35_title;
						} else if (coin.getId() == COIN_ODD_SCORE) {
							resId = R.string.coin_41_title;
						}
					} else if (coin.getType() == FORECAST_COIN) {
						if (coin.getId() == COIN_FIRST_SCORER) {
							resId = R.string.coin_36_title;
						} else if (coin.getId() == COIN_1X2) {
							resId = R.string.coin_1X2_title;
						} else if (coin.getId() == COIN_1X2_1T) {
							resId = R.string.coin_1X2_1T_title;
						} else if (coin.getId() == COIN_PENALTY_GOAL) {
							resId = R.string.coin_43_title;
						}
					} else if (coin.getType() == TEAM_COIN) {
						// team coins have no title
						resId = 0;
					}
					 
					break;
				}
			case(0):{
					if (coin.getType() == NORMAL_COIN) {
						if (coin.getId() == COIN_MORE_0_GOAL) {
							resId = R.string.coin_28_title;
						} else if (coin.getId() == COIN_MORE_1_GOAL) {
							resId = R.string.coin_29_title;
						} else if (coin.getId() == COIN_MORE_2_GOAL) {
							resId = R.string.coin_30_title;
						} else if (coin.getId() == COIN_MORE_3_GOAL) {
							resId = R.string.coin_31_title;
						} else if (coin.getId() == COIN_MORE_4_GOAL) {
							resId = R.string.coin_32_title;
						} else if (coin.getId() == COIN_NO_GOAL) {
							resId = R.string.coin_37_title;
						} else if (coin.getId() == COIN_SAME_PLAYER_2_GOALS) {
							resId = R.string.coin_45_title;
						} else if (coin.getId() == COIN_SAME_PLAYER_3_GOALS) {
							resId = R.string.coin_46_title;
						}  else if (coin.getId() == COIN_MORE_4_YELLOW_CARDS) {
							resId = R.string.coin_33_title;
						} else if (coin.getId() == COIN_LESS_4_YELLOW_CARDS) {
							resId = R.string.coin_26_title;
						} else if (coin.getId() == COIN_NO_RED_CARDS) {
							resId = R.string.coin_38_title;
						} else if (coin.getId() == COIN_MORE_0_RED_CARDS) {
							resId = R.string.coin_51_title;
						} else if (coin.getId() == COIN_MORE_1_RED_CARDS) {
							resId = R.string.coin_52_title;
						}
					} else if (coin.getType() == TEAM_COIN) {
						// team coins have no title
						resId = 0;
					}
					
					break;
				}
			// The type is not checked here, so a coin of any type with a matching id resolves.
			case(2):{
					if (coin.getId() == COIN_CANCEL_MATCH) {
						resId = R.string.coin_25_title;
					} else if (coin.getId() == COIN_1_GOALS_MORE) {
						resId = R.string.coin_49_title;
					} else if (coin.getId() == COIN_2_GOALS_MORE) {
						resId = R.string.coin_50_title;
					} else if (coin.getId() == COIN_3_GOALS_MORE) {
						resId = R.string.coin_54_title;
					} else if (coin.getId() == COIN_1_LOCAL_GOALS_MORE) {
						resId = R.string.coin_55_title;
					} else if (coin.getId() == COIN_2_LOCAL_GOALS_MORE) {
						resId = R.string.coin_56_title;
					} else if (coin.getId() == COIN_1_VISITOR_GOALS_MORE) {
						resId = R.string.coin_57_title;
					} else if (coin.getId() == COIN_2_VISITOR_GOALS_MORE) {
						resId = R.string.coin_58_title;
					} else if (coin.getId() == COIN_1_REDCARDS_MORE) {
						resId = R.string.coin_59_title;
					} else if (coin.getId() == COIN_2_REDCARDS_MORE) {
						resId = R.string.coin_60_title;
					} else if (coin.getId() == COIN_3_CARDS_MORE) {
						resId = R.string.coin_53_title;
					}
					
					break;
				}
			default:
				break;
		}
		
		return resId;
	}

	/**
	 * Same lookup as getCoinTitleResourceId. Here team coins in categories 1 and 0 get
	 * COIN_TEAM_SHINY_description and COIN_TEAM_NO_SHINY_description instead of 0.
	 */
	public static int getCoinDescriptionResourceId(CoinBean coin){
		int resId = 1000;
		
		switch(coin.getCategory()){
			case(1):{
					if (coin.getType() == NORMAL_COIN) {
						if (coin.getId() == COIN_DRAW) {
							resId = R.string.coin_34_description;
						} else if (coin.getId() == COIN_BOTH_TEAMS_SCORE) {
							resId = R.string.coin_27_description;
						} else if (coin.getId() == COIN_EVEN_SCORE) {
							resId = R.string.coin_35_description;
						} else if (coin.getId() == COIN_ODD_SCORE) {
							resId = R.string.coin_41_description;
						}
					} else if (coin.getType() == FORECAST_COIN) {
						if (coin.getId() == COIN_FIRST_SCORER) {
							resId = R.string.coin_36_description;
						} else if (coin.getId() == COIN_1X2) {
							resId = R.string.coin_1X2_description;
						} else if (coin.getId() == COIN_1X2_1T) {
							resId = R.string.coin_1X2_1T_description;
						} else if (coin.getId() == COIN_PENALTY_GOAL) {
							resId = R.string.coin_43_description;
						}
					} else if (coin.getType() == TEAM_COIN) {
						resId = R.string.COIN_TEAM_SHINY_description;
					}
					 
					break;
				}
			case(0):{
					if (coin.getType() == NORMAL_COIN) {
						if (coin.getId() == COIN_MORE_0_GOAL) {
							resId = R.string.coin_28_description;
						} else if (coin.getId() == COIN_MORE_1_GOAL) {
							resId = R.string.coin_29_description;
						} else if (coin.getId() == COIN_MORE_2_GOAL) {
							resId = R.string.coin_30_description;
						} else if (coin.getId() == COIN_MORE_3_GOAL) {
							resId = R.string.coin_31_description;
						} else if (coin.getId() == COIN_MORE_4_GOAL) {
							resId = R.string.coin_32_description;
						} else if (coin.getId() == COIN_NO_GOAL) {
							resId = R.string.coin_37_description;
						} else if (coin.getId() == COIN_SAME_PLAYER_2_GOALS) {
							resId = R.string.coin_45_description;
						} else if (coin.getId() == COIN_SAME_PLAYER_3_GOALS) {
							resId = R.string.coin_46_description;
						} else if (coin.getId() == COIN_MORE_4_YELLOW_CARDS) {
							resId = R.string.coin_33_description;
						} else if (coin.getId() == COIN_LESS_4_YELLOW_CARDS) {
							resId = R.string.coin_26_description;
						} else if (coin.getId() == COIN_NO_RED_CARDS) {
							resId = R.string.coin_38_description;
						} else if (coin.getId() == COIN_MORE_0_RED_CARDS) {
							resId = R.string.coin_51_description;
						} else if (coin.getId() == COIN_MORE_1_RED_CARDS) {
							resId = R.string.coin_52_description;
						}
					} else if (coin.getType() == TEAM_COIN) {
						resId = R.string.COIN_TEAM_NO_SHINY_description;
					}
					
					break;
				}
			// Example: category 2 with id 22 (COIN_CANCEL_MATCH) gives
			// R.string.coin_25_description, whatever the type.
			case(2):{
					if (coin.getId() == COIN_CANCEL_MATCH) {
						resId = R.string.coin_25_description;
					} else if (coin.getId() == COIN_1_GOALS_MORE) {
						resId = R.string.coin_49_description;
					} else if (coin.getId() == COIN_2_GOALS_MORE) {
						resId = R.string.coin_50_description;
					} else if (coin.getId() == COIN_3_GOALS_MORE) {
						resId = R.string.coin_54_description;
					} else if (coin.getId() == COIN_1_LOCAL_GOALS_MORE) {
						resId = R.string.coin_55_description;
					} else if (coin.getId() == COIN_2_LOCAL_GOALS_MORE) {
						resId = R.string.coin_56_description;
					} else if (coin.getId() == COIN_1_VISITOR_GOALS_MORE) {
						resId = R.string.coin_57_description;
					} else if (coin.getId() == COIN_2_VISITOR_GOALS_MORE) {
						resId = R.string.coin_58_description;
					} else if (coin.getId() == COIN_1_REDCARDS_MORE) {
						resId = R.string.coin_59_description;
					} else if (coin.getId() == COIN_2_REDCARDS_MORE) {
						resId = R.string.coin_60_description;
					} else if (coin.getId() == COIN_3_CARDS_MORE) {
						resId = R.string.coin_53_description;
					}
					
					break;
				}
			default:
				break;
		}
		
		return resId;
	}
}
