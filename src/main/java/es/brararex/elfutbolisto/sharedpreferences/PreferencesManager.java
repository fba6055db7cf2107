/*
 * Keeps the app's login, user, purchase, push-registration and version state in one
 * SharedPreferences file named by PREFS_KEY. That file is opened in private mode and wrapped by
 * ObscuredSharedPreferences, so every read and write goes through that wrapper. A single instance
 * is created by initializeInstance and handed out by getInstance, which throws until the first
 * call has run, so startup code must initialize it before any other class asks for it. Each setter
 * opens an editor and commits one key; getters fall back to fixed defaults when a key is absent.
 * clearLogin removes the login-related keys as a group, and clear removes every key.
 */
package es.brararex.elfutbolisto.sharedpreferences;

import android.content.Context;

import es.brararex.elfutbolisto.FutbolistoRequests;
import es.brararex.elfutbolisto.beans.PendingPurchaseBean;
import es.brararex.elfutbolisto.beans.UserPlayerBean;

public class PreferencesManager {

	/**
	 * File name given to Context.getSharedPreferences; changing it points the app at a different,
	 * empty store.
	 */
	public final static String PREFS_KEY = "es.brararex.elfutbolisto";

	public final static String USERID_KEY = "USERID_KEY";
	public final static String EMAIL_KEY = "EMAIL_KEY";
	public final static String PASSWORD_KEY = "PASSWORD_KEY";
	public final static String LOGGED_KEY = "LOGGED_KEY";
	public final static String REMEMBER_LOGIN_KEY = "REMEMBER_LOGIN_KEY";
	public final static String AUTH_TOKEN_KEY = "AUTH_TOKEN_KEY";
	public final static String USER_PLAYER_KEY = "USER_PLAYER_KEY";
	public final static String PENDING_PURCHASE_KEY = "PENDING_PURCHASE_KEY";

	public final static String FACEBOOK_ID_KEY = "FACEBOOK_ID_KEY";
	public final static String FACEBOOK_REGISTER_KEY = "FACEBOOK_REGISTER_KEY";

	public static final String PROPERTY_REG_ID = "PROPERTY_REG_ID";
	public static final String PROPERTY_APP_VERSION = "PROPERTY_APP_VERSION";

	public static final String FIRST_TIME_KEY = "FIRST_TIME_KEY";

	public static final String USER_NO_MATCHES_LEFT = "USER_NO_MATCHES_LEFT";

	public static final String USER_NO_MATCHES_LEFT_SHOW_DIALOG = "USER_NO_MATCHES_LEFT_SHOW_DIALOG";

	public static final String APPVERSION_CURRENT_KEY = "APPVERSION_CURRENT_KEY";

	public static final String ODDS_UPDATE_ODD_ID = "ODDS_UPDATE_ODD_ID";
	public static final String ODDS_UPDATE_FOOTBALLER_ID = "ODDS_UPDATE_FOOTBALLER_ID";
	public static final String ODDS_UPDATE_MARKET_VALUE = "ODDS_UPDATE_MARKET_VALUE";
	public static final String ODDS_UPDATE_MARKET_NAME = "ODDS_UPDATE_MARKET_NAME";


	/**
	 * Assigned only inside initializeInstance while still null, so every caller of getInstance
	 * shares one wrapper over the same file.
	 */
	private static PreferencesManager instance;

	private final ObscuredSharedPreferences preferences;

	private PreferencesManager(Context context) {
		this.preferences = new ObscuredSharedPreferences(context,
			context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE));
	}

	/**
	 * Later calls, even with another Context, leave the first instance in place. Being
	 * synchronized together with getInstance means two threads cannot both build one.
	 */
	public static synchronized void initializeInstance(Context context) {
		if (instance == null) {
			instance = new PreferencesManager(context);
		}
	}

	/**
	 * Throws instead of creating the instance because no Context is available here to open the
	 * file.
	 */
	public static synchronized PreferencesManager getInstance() {
		if (instance == null) {
			throw new IllegalStateException(PreferencesManager.class.getSimpleName() +
				" is not initialized, call initializeInstance(<Context>) method first.");
		}

		return instance;
	}

	/**
	 * Removes every key, including FIRST_TIME_KEY, the version keys and any pending purchase, and
	 * returns the commit result that the single-key setters do not return.
	 */
	public boolean clear() {
		return preferences.edit().clear().commit();
	}

	public void remove(String key) {
		preferences.edit().remove(key).commit();
	}

	public void setUserId(int userId) {
		preferences.edit().putInt(USERID_KEY, userId).commit();
	}

	public int getUserId() {
		// -1 is returned when no id has been stored, for example right after clearLogin.
		return preferences.getInt(USERID_KEY, -1);
	}

	public void setEmail(String email) {
		preferences.edit().putString(EMAIL_KEY, email).commit();
	}

	public String getEmail() {
		return preferences.getString(EMAIL_KEY, "");
	}

	public void setPassword(String password) {
		preferences.edit().putString(PASSWORD_KEY, password).commit();
	}

	public String getPassword() {
		return preferences.getString(PASSWORD_KEY, "");
	}

	public void setLogged(Boolean logged) {
		preferences.edit().putBoolean(LOGGED_KEY, logged).commit();
	}

	public Boolean getLogged() {
		return preferences.getBoolean(LOGGED_KEY, false);
	}

	public void setRemember(Boolean remember) {
		preferences.edit().putBoolean(REMEMBER_LOGIN_KEY, remember).commit();
	}

	public Boolean getRemember() {
		// Defaults to true, so a fresh install, or one after clearLogin, reads as remember-login
		// until setRemember(false) is stored.
		return preferences.getBoolean(REMEMBER_LOGIN_KEY, true);
	}

	public void setAuthToken(String token) {
		// The stored value is the token run through the HEADER_AUTH_TOKEN_PREFIX format string, so
		// getAuthToken returns that formatted value, not the raw token. Passing an already
		// formatted value here would format it twice.
		final String authToken = String.format(FutbolistoRequests.HEADER_AUTH_TOKEN_PREFIX,
			token);
		preferences.edit().putString(AUTH_TOKEN_KEY, authToken).commit();
	}

	public String getAuthToken() {
		return preferences.getString(AUTH_TOKEN_KEY, "");
	}

	public void setUserPlayerBean(UserPlayerBean userPlayerBean) {
		// A null bean throws NullPointerException here before anything is written.
		final String value = userPlayerBean.serialize();
		preferences.edit().putString(USER_PLAYER_KEY, value).commit();
	}

	/**
	 * Removes nine keys, each with its own commit. The pending purchase, push registration id,
	 * both version keys, the first-time flag and the no-matches flags survive this call.
	 */
	public void clearLogin() {
		remove(LOGGED_KEY);
		remove(REMEMBER_LOGIN_KEY);
		remove(EMAIL_KEY);
		remove(PASSWORD_KEY);
		remove(AUTH_TOKEN_KEY);
		remove(USERID_KEY);
		remove(FACEBOOK_ID_KEY);
		remove(USER_PLAYER_KEY);
		remove(FACEBOOK_REGISTER_KEY);
	}

	public UserPlayerBean getUserPlayerBean() {
		// Passes null when the key is absent, so what a missing bean yields is decided by
		// UserPlayerBean.deserialize.
		return UserPlayerBean.deserialize(preferences.getString(USER_PLAYER_KEY, null));
	}

	public void setPendingPurchaseBean(PendingPurchaseBean pendingPurchaseBean) {
		final String value = pendingPurchaseBean.serialize();
		preferences.edit().putString(PENDING_PURCHASE_KEY, value).commit();
	}

	public PendingPurchaseBean getPendingPurchaseBean() {
		// Same null-when-absent handling as getUserPlayerBean, here through
		// PendingPurchaseBean.deserialize.
		return PendingPurchaseBean.deserialize(preferences.getString(PENDING_PURCHASE_KEY, null));
	}

	public void removePendingPurchaseBean() {
		remove(PENDING_PURCHASE_KEY);
	}

	public void setGcmRegId(String gcmRegId) {
		// Records the current app version first, tying the stored registration id to the value in
		// APPVERSION_CURRENT_KEY. If setAppVersionCurrent has never run, Integer.MIN_VALUE is
		// stored as that version.
		setGcmAppVersion(getAppVersionCurrent());
		preferences.edit().putString(PROPERTY_REG_ID, gcmRegId).commit();
	}

	public String getGcmRegId() {
		return preferences.getString(PROPERTY_REG_ID, "");
	}

	public void setGcmAppVersion(int gcmAppVersion) {
		preferences.edit().putInt(PROPERTY_APP_VERSION, gcmAppVersion).commit();
	}

	public int getGcmAppVersion() {
		// Integer.MIN_VALUE when unset, a value no Android version code takes since those are
		// positive.
		return preferences.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
	}

	public void setFacebookId(int facebookId) {
		preferences.edit().putInt(FACEBOOK_ID_KEY, facebookId).commit();
	}

	public int getFacebookId() {
		return preferences.getInt(FACEBOOK_ID_KEY, 0);
	}

	public void setFacebookRegister(boolean isFacebookRegister) {
		preferences.edit().putBoolean(FACEBOOK_REGISTER_KEY, isFacebookRegister).commit();
	}

	public boolean isFacebookRegister() {
		return preferences.getBoolean(FACEBOOK_REGISTER_KEY, false);
	}

	// Returns true only on the first call; the flag is cleared afterwards.
	public boolean isFirstTime() {
		boolean firstTime = preferences.getBoolean(FIRST_TIME_KEY, true);
		// Only the true path writes, so later calls do no commit. clear() deletes this key, after
		// which the next call returns true once more.
		if (firstTime) {
			preferences.edit().putBoolean(FIRST_TIME_KEY, false).commit();
		}

		return firstTime;
	}

	public void setAppVersionCurrent(int versionCode) {
		preferences.edit().putInt(APPVERSION_CURRENT_KEY, versionCode).commit();
	}

	public int getAppVersionCurrent() {
		// Integer.MIN_VALUE until setAppVersionCurrent runs; setGcmRegId copies whatever this
		// returns into PROPERTY_APP_VERSION.
		return preferences.getInt(APPVERSION_CURRENT_KEY, Integer.MIN_VALUE);
	}

	public void setNoMatchesLeft(boolean noMoreMatches) {
		preferences.edit().putBoolean(USER_NO_MATCHES_LEFT, noMoreMatches).commit();
	}

	public boolean isNoMatchesLeft() {
		return preferences.getBoolean(USER_NO_MATCHES_LEFT, false);
	}

	public void setShowNoMatchesLeft(boolean showDialog) {
		preferences.edit().putBoolean(USER_NO_MATCHES_LEFT_SHOW_DIALOG, showDialog).commit();
	}

	public boolean isShowNoMatchesLeft() {
		// Defaults to false, like isNoMatchesLeft, so the dialog flag reads true only after
		// setShowNoMatchesLeft(true).
		return preferences.getBoolean(USER_NO_MATCHES_LEFT_SHOW_DIALOG, false);
	}

}
