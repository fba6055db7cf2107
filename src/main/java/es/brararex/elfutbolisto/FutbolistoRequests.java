/*
 * Builds the server base URLs from FutbolistoApp.ENVIRONMENT, and lets the futbolisto.baseUrl
 * system property override that choice for both the API and photo URLs. Both getters are evaluated
 * on every call, so a changed ENVIRONMENT or property takes effect on the next call. The other
 * constants are path, query and header fragments for callers to combine with these bases.
 */
package es.brararex.elfutbolisto;

import android.util.Log;

public abstract class FutbolistoRequests {
	public static final String BASE_URL_DEV = "http://api-dev.example";
	public static final String BASE_URL_BETA = "http://api-beta.example";
	public static final String BASE_URL_PRO_OLD = "http://api-old.example";
	public static final String BASE_URL_PRO = "http://api.example";
	public static final String BASE_PHOTO_URL = "/photo/index/";
	public static final String PHOTO_SUFFIX_PROFILE = "?type=user_profile_img";
	public static final String PHOTO_SUFFIX_PROFILE_SMALL = "?type=user_profile_small_img";
	public static final String TEAM_SHIRT_SUFFIX_PROFILE = "";
	/**
	 * Format string for String.format: the token replaces %s and ends up between double quotes, so
	 * token abc gives FutbolistoToken token="abc".
	 */
	public static final String HEADER_AUTH_TOKEN_PREFIX = "FutbolistoToken token=\"%s\"";
	/** System property that, when set, replaces the base URL (e.g. the server stand-in's in stubs/). */
	public static final String BASE_URL_PROPERTY = "futbolisto.baseUrl";
	
	
	public static String getBaseUrl() {
		// Whenever the property is set, it wins over ENVIRONMENT. An unknown environment id is
		// logged as a failure and falls back to BASE_URL_PRO.
		if (System.getProperty(BASE_URL_PROPERTY) != null) return System.getProperty(BASE_URL_PROPERTY);
		String baseUrl;
		switch (FutbolistoApp.ENVIRONMENT) {
		case FutbolistoApp.DEV :
			baseUrl = BASE_URL_DEV;
			break;
		case FutbolistoApp.BETA :
			baseUrl = BASE_URL_BETA;
			break;
		case FutbolistoApp.PRO :
			baseUrl = BASE_URL_PRO;
			break;
		default :
			Log.wtf("FutbolistoRequests", "unexpected environment id!!!");
			baseUrl = BASE_URL_PRO;
			break;
		}
		return baseUrl;
	}
	
	public static String getBaseUrlPhoto() {
		// The base URLs have no trailing slash and BASE_PHOTO_URL starts with one, so joining them
		// gives a single slash. With ENVIRONMENT set to BETA the result is BASE_URL_BETA followed
		// by /photo/index/.
		if (System.getProperty(BASE_URL_PROPERTY) != null) return System.getProperty(BASE_URL_PROPERTY) + BASE_PHOTO_URL;
		String baseUrlPhoto;
		switch (FutbolistoApp.ENVIRONMENT) {
		case FutbolistoApp.DEV :
			baseUrlPhoto = BASE_URL_DEV + BASE_PHOTO_URL;
			break;
		case FutbolistoApp.BETA :
			baseUrlPhoto = BASE_URL_BETA + BASE_PHOTO_URL;
			break;
		case FutbolistoApp.PRO :
			baseUrlPhoto = BASE_URL_PRO + BASE_PHOTO_URL;
			break;
		default :
			Log.wtf("FutbolistoRequests", "unexpected environment id!!!");
			baseUrlPhoto = BASE_URL_PRO + BASE_PHOTO_URL;
			break;
		}
		return baseUrlPhoto;
	}
	
}
