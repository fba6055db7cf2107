/*
 * Declares Retrofit calls for a match's lineups and squads on the same paths as MatchApiInterface,
 * but without its Authorization header on squads.
 */
package es.brararex.elfutbolisto.api.interfaces;

import es.brararex.elfutbolisto.beans.LineUpsBean;
import es.brararex.elfutbolisto.beans.SquadsBean;

import retrofit.http.GET;
import retrofit.http.Path;

public interface TeamPlayerApiInterface {
	
	@GET("/api/match/lineups/{match_id}")
	LineUpsBean getLineups(@Path("match_id") Integer matchId);
	
	@GET("/api/match/squads/{match_id}")
	SquadsBean getSquads(@Path("match_id") Integer matchId);

}
