/*
 * Shows the shop as a list of packs under two tabs and runs the purchase of a pack through Google
 * Play in-app billing. When attached, it reads any pending purchase from PreferencesManager and
 * requests the pack list. The list listener fills the adapter and bundle names, then starts
 * billing setup on the helper held statically in FutbolistoApp. Tapping a pack records its bundle
 * name and id and launches the purchase flow; the setup, inventory, purchase and consume callbacks
 * are listener objects built with this fragment. Posting a bought pack opens a sliding panel with
 * a spinner and then the rewards, and a failed post is saved as a pending purchase.
 */
package es.brararex.elfutbolisto.fragments;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.octo.android.robospice.persistence.DurationInMillis;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import es.brararex.base.fragments.BaseListFragment;
import es.brararex.base.services.inappbilling.IabHelper;
import es.brararex.base.services.inappbilling.Purchase;
import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.FutbolistoConstants;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.adapters.ShopAdapter;
import es.brararex.elfutbolisto.api.spicerequests.GetShopPackListRequest;
import es.brararex.elfutbolisto.api.spicerequests.PostShopPackRequest;
import es.brararex.elfutbolisto.beans.PendingPurchaseBean;
import es.brararex.elfutbolisto.beans.ShopPackBean;
import es.brararex.elfutbolisto.beans.ShopPackListBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.util.ArrayList;

import unnamed.PurchaseFinishedListener;
import unnamed.ShopCollapsePaneClickListener;
import unnamed.ShopConsumeFinishedListener;
import unnamed.ShopOtherTabClickListener;
import unnamed.ShopGlobalLayoutListener;
import unnamed.ShopIabSetupListener;
import unnamed.ShopShowMatchPacksClickListener;
import unnamed.ShopMoreInfoClickListener;
import unnamed.ShopQueryInventoryListener;
import unnamed.ShopMatchTabClickListener;

/**
 * Use the {@link ShopFragment#newInstance} factory method to create an
 * instance of this fragment.
 */
public class ShopFragment extends BaseListFragment {

	public static final String LOGTAG = "ShopFragment";

	// TAB HANDLING
	private static int selectedTab = -1;
	
	/**
	 * Static, like selectedTab above, so it is shared by every ShopFragment and read by the
	 * pack-list listener; newInstance resets it, but the constructor does not.
	 */
	static int listMode;
	
	/**
	 * The two values used for both selectedTab and listMode.
	 */
	static final int MATCH_MODE = 0;
	static final int OTHER_MODE = 1;
	
	private LinearLayout matchTab;
	private LinearLayout otherTab;
	
	// PENDING PURCHASE
	PendingPurchaseBean pendingPurchase;
	
	
	// REQUESTS
	protected GetShopPackListRequest getShopPackListRequest;
	protected PostShopPackRequest postShopPackRequest;
	
	
	// LIST
	private ArrayList<ShopPackBean> packs;
	private ShopAdapter adapter;
	
	
	// LOADING
	private ProgressBar progressBar;
	/**
	 * Swapped with the progress bar by setLoading: one is visible while the other is gone.
	 */
	private Button retryButton;
	
	// IN APP
	private int purchaseRequestCode = 1001;
	/**
	 * Default bundle name. onListItemClick overwrites it with the tapped pack's name before each
	 * purchase, and savePendingPurchase searches the pack list for it.
	 */
	private String selectedBundleName = "es.brararex.elfutbolisto.item";
	/**
	 * The purchase being handled. It is set from outside through setPurchase and copied into the
	 * pending purchase when the post fails.
	 */
	private Purchase purchase;
	
	// PACKS
	ShopPackListBean packList;
	/**
	 * Bundle names of all loaded packs, other packs first, rebuilt by the pack-list listener on
	 * each successful load.
	 */
	ArrayList<String> bundleNames;
	private int selectedPackId;
	
	// OVERLAY
	LinearLayout rewardsLayout;
	private SlidingUpPanelLayout slidingPanel;
	private Button confirmButton;
	private Button dismissButton;
	
	// HIDE KEYBOARD
	private View rootView;
	/**
	 * Application context captured in onCreateView; startBillingSetup builds the billing helper
	 * with it.
	 */
	private Context appContext;
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ShopGlobalLayoutListener(this);
	
	
	private ShopFragment$OnFragmentInteractionListener listener;
	
	/**
	 * Resets the shared tab and list mode to MATCH_MODE. A fragment made directly with the
	 * constructor keeps whatever mode was set last.
	 */
	public static ShopFragment newInstance() {
		// Primera pestaña
		selectedTab = MATCH_MODE;
		listMode = MATCH_MODE;
		
	    return new ShopFragment();
	}
	
	public ShopFragment() {
		// Required empty public constructor
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Progress shows from creation; the pack-list listener hides it when the load fails or
        // returns nothing.
        showProgressActionBar(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
    	// getActivity can be null here; in that case appContext keeps its previous value.
    	if (getActivity() != null) {
    		appContext = getActivity().getApplicationContext();
    	}    	

    	// TABLA
        // We have to define the adapter that will display data in a listiew
    	adapter = new ShopAdapter(getActivity(), packs);
        // packs may still be null when the list has not arrived yet; the pack-list listener later
        // passes the loaded list to this adapter through setmMessageList.
        setListAdapter(adapter);
        

        // TABS
        View rootView = inflater.inflate(R.layout.fragment_shop, container, false);
        
        // The local rootView declared just above shadows the field of the same name, which is only
        // set in onViewCreated.
        otherTab = (LinearLayout)rootView.findViewById(R.id.tab_left);
        otherTab.setClickable(true);
        otherTab.setOnClickListener(new ShopOtherTabClickListener(this));
        
        matchTab = (LinearLayout)rootView.findViewById(R.id.tab_middle);
        matchTab.setClickable(true);
        matchTab.setOnClickListener(new ShopMatchTabClickListener(this));
        
        // Selected tab
        getTab(selectedTab).setSelected(true);
        
        // OVERLAY
        slidingPanel = (SlidingUpPanelLayout)rootView.findViewById(R.id.sliding_layout);
        
        // The post listener adds its reward rows to this layout.
        rewardsLayout = (LinearLayout)rootView.findViewById(R.id.rewards_list_layout);
        
        progressBar = (ProgressBar)rootView.findViewById(R.id.progressBar);
        retryButton = (Button)rootView.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new ShopCollapsePaneClickListener(this));
        
        confirmButton = (Button)rootView.findViewById(R.id.ok_reward_button);
        confirmButton.setOnClickListener(new ShopMoreInfoClickListener(this));
        dismissButton = (Button)rootView.findViewById(R.id.more_info_button);
        dismissButton.setOnClickListener(new ShopShowMatchPacksClickListener(this));
        
        return rootView;
    }
    
    /**
     * Forwards the Uri only when a listener is set; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	
    	// Kept in the field for getRootView; the global-layout listener is attached to this same
    	// view.
    	rootView = view;
    	
    	// Listen for pressing outside text input
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // Check if there is any pending purchase
        pendingPurchase = PreferencesManager.getInstance().getPendingPurchaseBean();
        
        // cached is false, so each attach asks the server for a fresh list instead of reusing a
        // cached one.
        loadShopPacks(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
    
    
    // TIENDA
    
    private void loadShopPacks(boolean cached) {
		// With cached true, a cached list up to one minute old is accepted; ALWAYS_EXPIRED makes
		// RoboSpice ignore the cache.
		long cacheExpiry = DurationInMillis.ONE_MINUTE;
		if (!cached)
			cacheExpiry = DurationInMillis.ALWAYS_EXPIRED;
		
		getShopPackListRequest = new GetShopPackListRequest();
		// The listener is given this fragment so it can fill packs, the adapter and bundle names,
		// and then start billing.
		spiceManager.execute(getShopPackListRequest, "GetShopPackListRequest Request", cacheExpiry, new ShopFragment$ShopPackListListener(ShopFragment.this));	
	}
		   
    private LinearLayout getTab(int tab) {
    	return (tab == MATCH_MODE ? otherTab : matchTab);
    }

	
	 //InApp
 	@Override
    public void onDestroy() {
        super.onDestroy();

        // very important:
        if (FutbolistoApp.mBillingHelper != null) {
        	// dispose releases the shared helper, and nulling it means the next startBillingSetup
        	// creates a new one.
        	FutbolistoApp.mBillingHelper.dispose();
        	FutbolistoApp.mBillingHelper = null;
        }
    }
 	
 	@Override
    public void onListItemClick(ListView lv, View v, int position, long id) {
 		super.onListItemClick(lv, v, position, id);
 		// position indexes packs, the list last handed to the adapter. Bundle name and id are
 		// recorded before launchPurchase, which reads selectedBundleName.
 		selectedBundleName = packs.get(position).getBundleName();
 		selectedPackId = packs.get(position).getId();
 		
 		Log.d(LOGTAG, "--------------> ITEM_SKU_SELECTED: "+selectedBundleName);
 		launchPurchase();
    }
 	
 	
 	// LOADING

 	private void setLoading(boolean loading){
 		// true shows the spinner and hides the retry button; false does the reverse.
 		if (loading){
 			progressBar.setVisibility(View.VISIBLE);
 			retryButton.setVisibility(View.GONE);
 		}
 		else{
 			progressBar.setVisibility(View.GONE);
 			retryButton.setVisibility(View.VISIBLE);
 		}
 	}
	
 	// BILLING
 	
 	/**
 	 * Crea el helper con la clave de Google Play, y empieza el setup. 
 	 * No se puede usar la compra de Items hasta terminar el setup
 	 */
 	final void startBillingSetup() {
        String base64EncodedPublicKey = FutbolistoConstants.INAPP_PUBLIC_KEY;

        Log.d(LOGTAG, "Creating IAB helper.");
        // The new helper replaces any helper already held in FutbolistoApp, and it is built from
        // the application context taken in onCreateView.
        FutbolistoApp.mBillingHelper = new IabHelper(appContext, base64EncodedPublicKey);
        
        // enable debug logging (for a production application, you should set this to false).
        FutbolistoApp.mBillingHelper.enableDebugLogging(true);

        // Start setup. 
        Log.d(LOGTAG, "Starting setup.");
        // The setup outcome arrives later, in a listener built with this fragment.
        FutbolistoApp.mBillingHelper.startSetup(new ShopIabSetupListener(ShopFragment.this));
    }
 	
 	
 	/**
 	 * Built at field initialization with this fragment, so each fragment has its own inventory and
 	 * purchase callbacks.
 	 */
 	public IabHelper.QueryInventoryFinishedListener inventoryListener = new ShopQueryInventoryListener(this);
 	
 	IabHelper.OnIabPurchaseFinishedListener purchaseListener = new PurchaseFinishedListener(this);
 	
 	
 	private void launchPurchase() {
 		Log.d(LOGTAG, "goPurchase");
 		// Bloqueamos hasta que termine la compra
 		showProgressActionBar(true);
		
		Log.d(LOGTAG, "Launching purchase flow");
        // We will be notified of completion via purchaseListener
        String payload = "EXAMPLECO_FUTBOLISTO_" + PreferencesManager.getInstance().getEmail();
        // The payload is the fixed prefix followed by the stored email, and isPurchaseValid
        // rebuilds the same string. A purchase made under one email therefore fails the check if
        // the stored email changes before verification. The request code 1001 ties the activity
        // result to this flow.
        FutbolistoApp.mBillingHelper.launchPurchaseFlow(getActivity(), selectedBundleName, purchaseRequestCode, purchaseListener, payload);
	}
	
	
	/**
	 * Called when consumption is complete
	 */
	public IabHelper.OnConsumeFinishedListener consumeListener = new ShopConsumeFinishedListener(this);
	
	 /** Verifies the developer payload of a purchase. */
    private boolean isPurchaseValid(Purchase purchase) {
    	// For stored email E the expected payload is the prefix followed by E; any other payload
    	// makes the result false.
    	String payload = purchase.getDeveloperPayload();
    	Log.d(LOGTAG, "verifying developer payload: "+payload);
  	    String email = PreferencesManager.getInstance().getEmail();
  	    return payload.equals("EXAMPLECO_FUTBOLISTO_" + email);
    }
	
    
	// AUX
    
    private void sendShopPack(int packId) {
    	// The spinner replaces the retry button and the sliding panel opens before the request is
    	// sent, so the panel shows progress while the reply is pending.
    	setLoading(true);
    	
    	showProgressActionBar(true);
    	
    	// MOSTRAR PRIZE FRAGMENT
    	slidingPanel.expandPane();
		postShopPackRequest = new PostShopPackRequest(packId);
		// Uses a fixed cache key with a one-second expiry. The reply goes to the post listener,
		// which either adds the rewards or saves the purchase as pending.
		spiceManager.execute(postShopPackRequest, "PostShopPackRequest Request", DurationInMillis.ONE_SECOND, new ShopFragment$PostShopPackListener(ShopFragment.this));
	}
    
    
    /*
     * Función que guarda la compra en el dispositivo
     */
    private void savePendingPurchase() {
		Log.d(LOGTAG, "savePurchaseForLater: saving...");
		// A new bean replaces any earlier pending purchase, both in memory and in
		// PreferencesManager.
		pendingPurchase = new PendingPurchaseBean();
		pendingPurchase.setPurchase(purchase);
		
		// Buscamos el pack correspondiente en la lista
		ShopPackBean selectedPack = findPack(selectedBundleName);
		// The shop pack is null when no loaded pack has the selected bundle name.
		pendingPurchase.setShopPack(selectedPack);
		
		PreferencesManager.getInstance().setPendingPurchaseBean(pendingPurchase);
	}
	
	/*
	 * Búsqueda de un pack en la lista
	 */
	private ShopPackBean findPack(String bundleName) {
		// Match packs are searched before other packs, and the first equal bundle name wins. The
		// result is null when packList is null or nothing matches. bundleName must be non-null,
		// since equals is called on it.
		ShopPackBean selectedPack = null;
		
		// Buscamos el pack correspondiente en la lista
		if (packList != null) {
			if (packList.getMatchPacks() != null) {
				for (int i = 0; i < packList.getMatchPacks().size(); i++) {
					if (bundleName.equals(packList.getMatchPacks().get(i).getBundleName())) {
						selectedPack = packList.getMatchPacks().get(i);
						break;
					}
				}
			}
			
			if (selectedPack == null) {
				if (packList.getOtherPacks() != null) {
					for (int i = 0; i < packList.getOtherPacks().size(); i++) {
						if (bundleName.equals(packList.getOtherPacks().get(i).getBundleName())) {
							selectedPack = packList.getOtherPacks().get(i);
							break;
						}
					}
				}
			}
		}
		return selectedPack;
	}
    
	// GETTER Y SETTER
    public static void setPacks(ShopFragment fragment, ArrayList<ShopPackBean> packs) {
    	// The static setters and getters below give code outside the class access to private
    	// fields and methods.
    	fragment.packs = packs;
    }
    
	public static ArrayList<ShopPackBean> getPacks(ShopFragment fragment) {
		return fragment.packs;
	}

	public static ShopAdapter getAdapter(ShopFragment fragment) {
		return fragment.adapter;
	}

	public static void setListMode(int mode) {
		// Changes the mode for every ShopFragment, since listMode is static.
		listMode = mode;
	}

	public static LinearLayout getMatchTab(ShopFragment fragment) {
		return fragment.matchTab;
	}

	public static void setPurchase(ShopFragment fragment, Purchase purchase) {
		fragment.purchase = purchase;
	}

	public static void postShopPack(ShopFragment fragment, int packId) {
		fragment.sendShopPack(packId);
	}

	public static void showMessage(ShopFragment fragment, Context context, String message) {
		fragment.showToast(context, message);
	}

	public static void showProgress(ShopFragment fragment, Boolean show) {
		fragment.showProgressActionBar(show);
	}

	static void setLoading(ShopFragment fragment, boolean loading) {
		fragment.setLoading(loading);
	}

	public static ShopPackListBean getPackList(ShopFragment fragment) {
		return fragment.packList;
	}

	public static boolean verifyPurchase(ShopFragment obj, Purchase param) {
		return obj.isPurchaseValid(param);
	}

	public static LinearLayout getOtherTab(ShopFragment fragment) {
		return fragment.otherTab;
	}

	public static SlidingUpPanelLayout getSlidingPanel(ShopFragment fragment) {
		return fragment.slidingPanel;
	}

	public static View getRootView(ShopFragment fragment) {
		return fragment.rootView;
	}

	public static Context getAppContext(ShopFragment fragment) {
		return fragment.appContext;
	}

	public static ArrayList<String> getBundleNames(ShopFragment fragment) {
		return fragment.bundleNames;
	}

	public static Purchase getPurchase(ShopFragment fragment) {
		return fragment.purchase;
	}

	public static PendingPurchaseBean getPendingPurchase(ShopFragment fragment) {
		return fragment.pendingPurchase;
	}

	public static int getSelectedPackId(ShopFragment fragment) {
		return fragment.selectedPackId;
	}

	public static void savePendingPurchase(ShopFragment fragment) {
		fragment.savePendingPurchase();
	}

}
