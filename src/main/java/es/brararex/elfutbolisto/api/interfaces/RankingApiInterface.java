/*
 * Declares authenticated Retrofit calls for rankings: the general ranking with a friends flag, the
 * per-match ranking, and a text search for users. Because date_range, number_filter and friends
 * are primitive ints, each is always sent as a query parameter.
 */
package es.brararex.elfutbolisto.api.interfaces;

import es.brararex.elfutbolisto.beans.MatchListRankingBean;
import es.brararex.elfutbolisto.beans.RankingBean;

import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

public interface RankingApiInterface {

	@GET("/api/ranking/ranking_match")
	public MatchListRankingBean getMatchRanking(@Header("Authorization") String authentication, @Query("date_range") int dateRange, @Query("number_filter") int numberFilter);
	
	@GET("/api/ranking/ranking")
	public RankingBean getRanking(@Header("Authorization") String authentication, @Query("friends") int friends, @Query("date_range") int dateRange, @Query("number_filter") int numberFilter);
	
	@GET("/api/ranking/user_search")
	public RankingBean getUserSearch(@Header("Authorization") String authentication, @Query("search") String text, @Query("friends") int friends);
	
}
