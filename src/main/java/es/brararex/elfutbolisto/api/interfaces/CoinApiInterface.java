/*
 * Declares Retrofit calls for the player's coins: listing them, optionally narrowed to one match,
 * and using a coin type on a match, which also answers with a coin list. The two int constants
 * label which list request a caller made.
 */
package es.brararex.elfutbolisto.api.interfaces;

import es.brararex.elfutbolisto.beans.CoinListBean;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface CoinApiInterface {

	public static final int REQUEST_TYPE_GET_COIN_LIST = 1;
	public static final int REQUEST_TYPE_GET_COIN_LIST_BY_MATCH = 2;
	
	@GET("/api/coins/coins")
	public CoinListBean getCoinList(@Header("Authorization") String authentication);
	
	/**
	 * Same endpoint as the overload above; the extra match_id query parameter is what narrows the
	 * result.
	 */
	@GET("/api/coins/coins")
	public CoinListBean getCoinList(@Header("Authorization") String authentication, @Query("match_id") Integer matchId);
	
	@FormUrlEncoded
	@PUT("/api/coins/use_coin/")
	public CoinListBean putUseCoin(@Header("Authorization") String authentication, @Field("coin_type_id") Integer coinId, @Field("match_id") Integer matchId);
	
}
