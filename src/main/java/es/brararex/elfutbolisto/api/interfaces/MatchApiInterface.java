/*
 * Declares Retrofit calls for match data: head-to-head, lineups, squads, a single match's details,
 * a player's coins on a match, and the match list. Only getSquads sends an Authorization header.
 * The four getMatchList overloads hit one endpoint and differ only in which of date and league_id
 * they add to the always-sent timezoneOffset. The four REQUEST_TYPE constants name those same four
 * combinations.
 */
package es.brararex.elfutbolisto.api.interfaces;

import es.brararex.elfutbolisto.beans.CoinBean;
import es.brararex.elfutbolisto.beans.H2HListBean;
import es.brararex.elfutbolisto.beans.LineUpsBean;
import es.brararex.elfutbolisto.beans.MatchDetailedBean;
import es.brararex.elfutbolisto.beans.MatchListBean;
import es.brararex.elfutbolisto.beans.SquadsBean;

import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;
import retrofit.http.Query;

public interface MatchApiInterface {

	public static final int REQUEST_TYPE_GET_MATCH_LIST = 1;
	public static final int REQUEST_TYPE_GET_MATCH_LIST_BY_DATE = 2;
	public static final int REQUEST_TYPE_GET_MATCH_LIST_BY_LEAGUE = 3;
	public static final int REQUEST_TYPE_GET_MATCH_LIST_BY_DATE_LEAGUE = 4;
	
	
	@GET("/api/match/h2h/{match_id}")
	public H2HListBean getH2H(@Path("match_id") Integer matchId);
	
	@GET("/api/match/lineups/{match_id}")
	public LineUpsBean getLineups(@Path("match_id") Integer matchId);
	
	@GET("/api/match/match/{match_id}")
	public MatchDetailedBean getMatch(@Path("match_id") Integer matchId);
	
	/**
	 * Both ids travel as query parameters here, unlike the path ids of the other per-match calls.
	 */
	@GET("/api/match/match_coins")
	public CoinBean getMatchCoins(@Query("player_id") Integer playerId, @Query("match_id") Integer matchId);
	
	@GET("/api/match/match_list")
	public MatchListBean getMatchList(@Query("timezoneOffset") String timezoneOffset);
	
	/**
	 * Overload resolution picks this variant over the date one through the Integer argument, so a
	 * league id passed as a String would call the date overload instead.
	 */
	@GET("/api/match/match_list")
	public MatchListBean getMatchList(@Query("league_id") Integer leagueId, @Query("timezoneOffset") String timezoneOffset);
	
	@GET("/api/match/match_list")
	public MatchListBean getMatchList(@Query("date") String date, @Query("timezoneOffset") String timezoneOffset);
	
	@GET("/api/match/match_list")
	public MatchListBean getMatchList(@Query("date") String date, @Query("league_id") Integer leagueId, @Query("timezoneOffset") String timezoneOffset);
	
	@GET("/api/match/squads/{match_id}")
	public SquadsBean getSquads(@Header("Authorization") String authentication, @Path("match_id") Integer matchId);
	
	
}
