/*
 * Sets up process-wide state when the application starts. It initialises the preferences manager,
 * then uses the static ENVIRONMENT value to choose the in-app product prefix and the in-app public
 * key held in FutbolistoConstants. The public static fields are shared, mutable values that any
 * code in the process can read or set.
 */
package es.brararex.elfutbolisto;

import android.app.Application;
import android.util.Log;

import es.brararex.base.services.inappbilling.IabHelper;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public class FutbolistoApp extends Application {
	
	// environment
	public static final int DEV = 0;
	public static final int BETA = 1;
	public static final int PRO = 2;
	/**
	 * Read here by onCreate and by FutbolistoRequests on every URL lookup. onCreate runs once per
	 * process, so changing this later does not redo the billing setup below.
	 */
	public static int ENVIRONMENT = PRO;
	
	public static final String BRARAREX_FUTBOLISTO_PAYLOAD = "BRARAREX_FUTBOLISTO_";
	
	public static boolean LOAD_PROFILE = false;
	public static boolean LOGOUT_USER = false;
	public static boolean GO_TO_SHOP = false;
	public static boolean UPDATE_ODDS = false;
	
	public static IabHelper mBillingHelper;
	public static int FOOTBALLER_ID;
	public static int ODD_ID; 
	public static String MARKET_VALUE;
	public static String MARKET_NAME;

	@Override
	public void onCreate() {
		super.onCreate();

		// initialize the preferences manager
		PreferencesManager.initializeInstance(getApplicationContext());
		
		// The public key is joined from two string resources. Any value other than DEV and PRO is
		// logged as a failure and takes the PRO prefix and key.
		switch (ENVIRONMENT) {
		case DEV:
			FutbolistoConstants.PREFIX_BUNDLE = FutbolistoConstants.PREFIX_BUNDLE_DEV;
			FutbolistoConstants.INAPP_PUBLIC_KEY = getString(R.string.inapp_key_dev_part_1) + getString(R.string.inapp_key_dev_part_2);
			break;
		case PRO:
			FutbolistoConstants.PREFIX_BUNDLE = FutbolistoConstants.PREFIX_BUNDLE_PRO;
			FutbolistoConstants.INAPP_PUBLIC_KEY = getString(R.string.inapp_key_part_1) + getString(R.string.inapp_key_part_2);
			break;
		default:
			Log.wtf("FutbolistoApp", "unexpected environment id!!! PRO by default");
			FutbolistoConstants.PREFIX_BUNDLE = FutbolistoConstants.PREFIX_BUNDLE_PRO;
			FutbolistoConstants.INAPP_PUBLIC_KEY = getString(R.string.inapp_key_part_1) + getString(R.string.inapp_key_part_2);
			FutbolistoConstants.PUSH_SENDER_ID = FutbolistoConstants.PUSH_SENDER_ID_PRO;
			break;
		}
		
	}
}
