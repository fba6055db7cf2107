/*
 * Maps server-side identifiers to Android resource ids for display, and holds billing and push
 * settings that FutbolistoApp.onCreate fills in per environment. Each lookup is a static function
 * with no side effects. In-app product names map to title and description strings, competition ids
 * to flag drawables, medal ids to three medal drawable sets, and shop packs to market images.
 * Lookups with no match return either 0 or a default drawable, depending on the method, so callers
 * of the pack text and competition flag methods must handle a 0 result.
 */
package es.brararex.elfutbolisto;

import com.google.common.collect.ImmutableList;

import es.brararex.elfutbolisto.beans.ShopPackBean;

public abstract class FutbolistoConstants {
	/* identifiers and bundles */
	public static final int PASSWORD_MIN_LENGTH = 8;
	public static final String ITEM_SKU = "es.brararex.elfutbolisto.item";
	public static final String PREFIX_BUNDLE_DEV = "com.brararex.futbolisto.dev.";
	public static final String PREFIX_BUNDLE_PRO = "com.grupov.futbolisto.";
	public static String PREFIX_BUNDLE = PREFIX_BUNDLE_PRO;
	/**
	 * These names are built once, when the class is initialised, from the value PREFIX_BUNDLE has
	 * at that moment. Later assignments to PREFIX_BUNDLE, such as the one in
	 * FutbolistoApp.onCreate, do not rebuild them. With the initial prefix this one is
	 * "com.grupov.futbolisto.tinycoinspack".
	 */
	private static String bundleTinyCoinsPack = PREFIX_BUNDLE + "tinycoinspack";
	private static String bundleCoinsPack = PREFIX_BUNDLE + "coinspack";
	private static String bundleSuperCoinsPack = PREFIX_BUNDLE + "supercoinspack";
	private static String bundleCoinsGamesPack = PREFIX_BUNDLE + "coinsgamespack";
	private static String bundleCancelMatches = PREFIX_BUNDLE + "anularpartidos";
	private static String bundle6Matches = PREFIX_BUNDLE + "6partidos";
	private static String bundle15Matches = PREFIX_BUNDLE + "15partidos";
	private static String bundle25Matches = PREFIX_BUNDLE + "25partidos";
	private static String bundle35Matches = PREFIX_BUNDLE + "35partidos";
	private static String bundle99Matches = PREFIX_BUNDLE + "99partidos";
	/**
	 * Assigned by FutbolistoApp.onCreate from two string resources chosen by environment. Code
	 * that reads it before onCreate runs does not get that key.
	 */
	public static String INAPP_PUBLIC_KEY = "";
	/**
	 * Google Play's reserved static test product ids, which return a fixed canceled, refunded,
	 * purchased or unavailable response instead of a real purchase.
	 */
	public static final String ITEM_SKU_CANCELED = "android.test.canceled";
	public static final String ITEM_SKU_REFUNDED = "android.test.refunded";
	public static final String ITEM_SKU_PURCHASED = "android.test.purchased";
	public static final String ITEM_SKU_UNAVAILABLE = "android.test.item_unavailable";
	public static String PUSH_SENDER_ID_DEV = "YOUR_PUSH_SENDER_ID_DEV";
	public static String PUSH_SENDER_ID_PRO = "YOUR_PUSH_SENDER_ID_PRO";
	public static String PUSH_SENDER_ID = PUSH_SENDER_ID_PRO;
	/**
	 * Tests whether each known full product name contains bundleName as a substring, in the order
	 * below, and returns the first match's title string, else 0. A full name matches only itself:
	 * for "com.grupov.futbolisto.coinspack" the tiny-coins check fails and the coins check
	 * succeeds, giving iab_title_unb_premium_pack_coins. A shorter fragment can match an earlier
	 * entry, so the order decides the result. The match packs are not checked here and give 0. A
	 * null bundleName makes String.contains throw NullPointerException.
	 */
	public static int getPackTitleResourceId(String bundleName) {
		int resourceId = 0;
		if (bundleTinyCoinsPack.contains(bundleName)) {
			resourceId = R.string.iab_title_unb_premium_pack_tiny_coins;
		} else if (bundleCoinsPack.contains(bundleName)) {
			resourceId = R.string.iab_title_unb_premium_pack_coins;
		} else if (bundleSuperCoinsPack.contains(bundleName)) {
			resourceId = R.string.iab_title_unb_premium_pack_super_coins;
		} else if (bundleCoinsGamesPack.contains(bundleName)) {
			resourceId = R.string.iab_title_unb_premium_pack_coins_games;
		} else if (bundleCancelMatches.contains(bundleName)) {
			resourceId = R.string.iab_title_unb_premium_pack_suspend_matches;
		}
		return resourceId;
	}
	/**
	 * Uses the same substring test and order as getPackTitleResourceId, extended with the five
	 * match packs. For example, "com.grupov.futbolisto.25partidos" fails the first seven checks
	 * and returns iab_desc_unb_premium_pack_25_matches. Unmatched names give 0.
	 */
	public static int getPackDescriptionResourceId(String bundleName) {
		int resourceId = 0;
		if (bundleTinyCoinsPack.contains(bundleName)) {
			resourceId = R.string.iab_desc_unb_premium_pack_tiny_coins;
		} else if (bundleCoinsPack.contains(bundleName)) {
			resourceId = R.string.iab_desc_unb_premium_pack_coins;
		} else if (bundleSuperCoinsPack.contains(bundleName)) {
			resourceId = R.string.iab_desc_unb_premium_pack_super_coins;
		} else if (bundleCoinsGamesPack.contains(bundleName)) {
			resourceId = R.string.iab_desc_unb_premium_pack_coins_games;
		} else if (bundleCancelMatches.contains(bundleName)) {
			resourceId = R.string.iab_desc_unb_premium_pack_suspend_matches;
		} else if (bundle6Matches.contains(bundleName)) {
			resourceId = R.string.iab_desc_unb_premium_pack_6_matches;
		} else if (bundle15Matches.contains(bundleName)) {
			resourceId = R.string.iab_desc_unb_premium_pack_15_matches;
		} else if (bundle25Matches.contains(bundleName)) {
			resourceId = R.string.iab_desc_unb_premium_pack_25_matches;
		} else if (bundle35Matches.contains(bundleName)) {
			resourceId = R.string.iab_desc_unb_premium_pack_35_matches;
		} else if (bundle99Matches.contains(bundleName)) {
			resourceId = R.string.iab_desc_unb_premium_pack_99_matches;
		}
		return resourceId;
	}
	

	/* competitions */
	
	private static final ImmutableList<Integer> competitionIdsNoFlag = ImmutableList.of(1535);
	
	/**
	 * Each of these lists backs one branch of getCompetitionFlagResourceId. No id appears in two
	 * lists, so the order of the checks never changes the result. Several lists map to
	 * flag_default rather than a country flag.
	 */
	private static final ImmutableList<Integer> competitionIdsFlag830 = ImmutableList.of(1141);
	
	private static final ImmutableList<Integer> competitionIdsFlag831 = ImmutableList.of(1204, 1198);

	private static final ImmutableList<Integer> competitionIdsFlag832 = ImmutableList.of(1221);

	private static final ImmutableList<Integer> competitionIdsFlag833 = ImmutableList.of(1229);
	
	private static final ImmutableList<Integer> competitionIdsFlagDefault = ImmutableList.of(1005, 1007, 1531);
	private static final ImmutableList<Integer> competitionIdsFlag836 = ImmutableList.of(1322);
	private static final ImmutableList<Integer> competitionIdsFlag837 = ImmutableList.of(1352);
	private static final ImmutableList<Integer> competitionIdsFlag838 = ImmutableList.of(1457);
	
	private static final ImmutableList<Integer> competitionIdsFlag839 = ImmutableList.of(1399, 1398, 1397);
	
	private static final ImmutableList<Integer> competitionIdsFlag835 = ImmutableList.of(1269);
	
	private static final ImmutableList<Integer> competitionIdsFlag840 = ImmutableList.of(1048, 1049, 1050, 1051, 1053, 1054, 1056);

	private static final ImmutableList<Integer> competitionIdsUnmapped = ImmutableList.of(1603, 1624, 1626, 1611, 1620);

	// known competitions without a specific flag use the default one, unknown ones get none
	public static int getCompetitionFlagResourceId(int competitionId) {
		
		int resourceId;
		
		// The int argument is boxed to Integer for ImmutableList.contains, which compares by
		// value, so each check is a linear scan of a short list. For example, 1198 fails the 839
		// and default checks and matches the 831 list, returning flag_831_es. 1535 reaches the
		// no-flag list and returns flag_default.
		if (competitionIdsFlag839.contains(competitionId)) {
			resourceId = R.drawable.flag_839_cz;
		} else if (competitionIdsFlagDefault.contains(competitionId)) {
			resourceId = R.drawable.flag_default;
		} else if (competitionIdsFlag830.contains(competitionId)) {
			resourceId = R.drawable.flag_830_gb;
		} else if (competitionIdsFlag831.contains(competitionId)) {
			resourceId = R.drawable.flag_831_es;
		} else if (competitionIdsFlag832.contains(competitionId)) {
			resourceId = R.drawable.flag_832_it;
		} else if (competitionIdsFlag833.contains(competitionId)) {
			resourceId = R.drawable.flag_833_fr;
		} else if (competitionIdsNoFlag.contains(competitionId)) {
			resourceId = R.drawable.flag_default;
		} else if (competitionIdsFlag836.contains(competitionId)) {
			resourceId = R.drawable.flag_836_ch;
		} else if (competitionIdsFlag837.contains(competitionId)) {
			resourceId = R.drawable.flag_837_dk;
		} else if (competitionIdsFlag838.contains(competitionId)) {
			resourceId = R.drawable.flag_838_no;
		} else if (competitionIdsFlag835.contains(competitionId)) {
			resourceId = R.drawable.flag_835_ro;
		} else if (competitionIdsFlag840.contains(competitionId)) {
			resourceId = R.drawable.flag_840_ru;
		} else if (competitionIdsUnmapped.contains(competitionId)) {
			resourceId = R.drawable.flag_default;
		} else {
			// 0 is never a valid Android resource id, so callers can test for it before loading an
			// image.
			resourceId = 0;
		}
		
		return resourceId;
		
	}

	/* medals */
	public static int getMedalCurrentResourceId(int medalId) {
		// Medal ids 2 to 20 each pick their own drawable. Every other value keeps the default
		// assigned here, including 1, 0, negatives and anything above 20, so a medal id of 21
		// shows the same image as 1.
		int resourceId = R.drawable.medal_default_current_btn_1;
		switch (medalId) {
		case 2:
			resourceId = R.drawable.medal_2_current_btn_2;
			break;
		case 3:
			resourceId = R.drawable.medal_3_current_btn_3;
			break;
		case 4:
			resourceId = R.drawable.medal_4_current_btn_4;
			break;
		case 5:
			resourceId = R.drawable.medal_5_current_btn_5;
			break;
		case 6:
			resourceId = R.drawable.medal_6_current_btn_6;
			break;
		case 7:
			resourceId = R.drawable.medal_7_current_btn_7;
			break;
		case 8:
			resourceId = R.drawable.medal_8_current_btn_8;
			break;
		case 9:
			resourceId = R.drawable.medal_9_current_btn_9;
			break;
		case 10:
			resourceId = R.drawable.medal_10_current_btn_10;
			break;
		case 11:
			resourceId = R.drawable.medal_11_current_btn_11;
			break;
		case 12:
			resourceId = R.drawable.medal_12_current_btn_12;
			break;
		case 13:
			resourceId = R.drawable.medal_13_current_btn_13;
			break;
		case 14:
			resourceId = R.drawable.medal_14_current_btn_14;
			break;
		case 15:
			resourceId = R.drawable.medal_15_current_btn_15;
			break;
		case 16:
			resourceId = R.drawable.medal_16_current_btn_16;
			break;
		case 17:
			resourceId = R.drawable.medal_17_current_btn_17;
			break;
		case 18:
			resourceId = R.drawable.medal_18_current_btn_18;
			break;
		case 19:
			resourceId = R.drawable.medal_19_current_btn_19;
			break;
		case 20:
			resourceId = R.drawable.medal_20_current_btn_20;
			break;
		}
		return resourceId;
	}
	public static int getMedalNextResourceId(int medalId) {
		// Uses the same id range as getMedalCurrentResourceId but returns the next-medal drawable
		// set. Ids outside 2 to 20 fall back to medal_default_next_1.
		int resourceId = R.drawable.medal_default_next_1;
		switch (medalId) {
		case 2:
			resourceId = R.drawable.medal_2_next_2;
			break;
		case 3:
			resourceId = R.drawable.medal_3_next_3;
			break;
		case 4:
			resourceId = R.drawable.medal_4_next_4;
			break;
		case 5:
			resourceId = R.drawable.medal_5_next_5;
			break;
		case 6:
			resourceId = R.drawable.medal_6_next_6;
			break;
		case 7:
			resourceId = R.drawable.medal_7_next_7;
			break;
		case 8:
			resourceId = R.drawable.medal_8_next_8;
			break;
		case 9:
			resourceId = R.drawable.medal_9_next_9;
			break;
		case 10:
			resourceId = R.drawable.medal_10_next_10;
			break;
		case 11:
			resourceId = R.drawable.medal_11_next_11;
			break;
		case 12:
			resourceId = R.drawable.medal_12_next_12;
			break;
		case 13:
			resourceId = R.drawable.medal_13_next_13;
			break;
		case 14:
			resourceId = R.drawable.medal_14_next_14;
			break;
		case 15:
			resourceId = R.drawable.medal_15_next_15;
			break;
		case 16:
			resourceId = R.drawable.medal_16_next_16;
			break;
		case 17:
			resourceId = R.drawable.medal_17_next_17;
			break;
		case 18:
			resourceId = R.drawable.medal_18_next_18;
			break;
		case 19:
			resourceId = R.drawable.medal_19_next_19;
			break;
		case 20:
			resourceId = R.drawable.medal_20_next_20;
			break;
		}
		return resourceId;
	}
	public static int getMedalCurrentBigResourceId(int medalId) {
		// Large variant of the current-medal lookup, with the same 2 to 20 range and a default for
		// every other id.
		int resourceId = R.drawable.medal_default_current_big_btn_1;
		switch (medalId) {
		case 2:
			resourceId = R.drawable.medal_2_current_big_btn_2;
			break;
		case 3:
			resourceId = R.drawable.medal_3_current_big_btn_3;
			break;
		case 4:
			resourceId = R.drawable.medal_4_current_big_btn_4;
			break;
		case 5:
			resourceId = R.drawable.medal_5_current_big_btn_5;
			break;
		case 6:
			resourceId = R.drawable.medal_6_current_big_btn_6;
			break;
		case 7:
			resourceId = R.drawable.medal_7_current_big_btn_7;
			break;
		case 8:
			resourceId = R.drawable.medal_8_current_big_btn_8;
			break;
		case 9:
			resourceId = R.drawable.medal_9_current_big_btn_9;
			break;
		case 10:
			resourceId = R.drawable.medal_10_current_big_btn_10;
			break;
		case 11:
			resourceId = R.drawable.medal_11_current_big_btn_11;
			break;
		case 12:
			resourceId = R.drawable.medal_12_current_big_btn_12;
			break;
		case 13:
			resourceId = R.drawable.medal_13_current_big_btn_13;
			break;
		case 14:
			resourceId = R.drawable.medal_14_current_big_btn_14;
			break;
		case 15:
			resourceId = R.drawable.medal_15_current_big_btn_15;
			break;
		case 16:
			resourceId = R.drawable.medal_16_current_big_btn_16;
			break;
		case 17:
			resourceId = R.drawable.medal_17_current_big_btn_17;
			break;
		case 18:
			resourceId = R.drawable.medal_18_current_big_btn_18;
			break;
		case 19:
			resourceId = R.drawable.medal_19_current_big_btn_19;
			break;
		case 20:
			resourceId = R.drawable.medal_20_current_big_btn_20;
			break;
		}
		return resourceId;
	}
	
	/* purchases/shop */
	public static int getMarketResourceId(ShopPackBean pack) {
		// Fallback image for packs whose id is not 1 to 5 and whose match count is not 15, 25, 35
		// or 99, such as a 6-match pack. A null pack makes pack.getId() throw
		// NullPointerException.
		int resourceId = R.drawable.market_default;
		// The pack id is checked first and wins: a pack with id 3 gets the suspend-matches image
		// even if it also reports 15 matches. Only packs with other ids are looked up by match
		// count.
		switch(pack.getId()) {
		case 1:
			resourceId = R.drawable.market_unb_premium_pack_coins;
			break;
		case 2:
			resourceId = R.drawable.market_unb_premium_pack_super_coins;
			break;
		case 3:
			resourceId = R.drawable.market_unb_premium_pack_suspend_matches;
			break;
		case 4:
			resourceId = R.drawable.market_unb_premium_pack_tiny_coins;
			break;
		case 5:
			resourceId = R.drawable.market_unb_premium_pack_coins_games;
			break;
		default:
			// For example, a pack with id 7 and 35 matches reaches this switch and returns
			// market_sup_premium_pack_35_matches. With 20 matches no case fires and market_default
			// stays.
			switch(pack.getMatches()) {
			case 15:
				resourceId = R.drawable.market_sup_premium_pack_15_matches;
				break;
			case 25:
				resourceId = R.drawable.market_sup_premium_pack_25_matches;
				break;
			case 35:
				resourceId = R.drawable.market_sup_premium_pack_35_matches;
				break;
			case 99:
				resourceId = R.drawable.market_sup_premium_pack_99_matches;
				break;
			}
			break;
		}
		return resourceId;
	}
}
