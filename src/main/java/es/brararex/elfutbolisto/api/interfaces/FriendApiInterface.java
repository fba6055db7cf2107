/*
 * Declares Retrofit calls for the player's friendships, each with the caller's Authorization
 * header. Friends are added and removed by player id as form posts, and the friend list can be
 * fetched. A comparison with another player is fetched by placing that player's id in the URL
 * path.
 */
package es.brararex.elfutbolisto.api.interfaces;

import es.brararex.elfutbolisto.beans.FriendComparisonBean;
import es.brararex.elfutbolisto.beans.FriendListBean;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface FriendApiInterface {

	@FormUrlEncoded
	@POST("/api/friendship/add_friend")
	public Void addFriend(@Header("Authorization") String authentication, @Field("player_id") int playerId);
	
	@FormUrlEncoded
	@POST("/api/friendship/delete_friend")
	public Void deleteFriend(@Header("Authorization") String authentication, @Field("player_id") int playerId);
	
	@GET("/api/friendship/comparative/{player_id}")
	public FriendComparisonBean getComparison(@Header("Authorization") String authentication, @Path("player_id") int playerId);

	@GET("/api/friendship/friends")
	public FriendListBean getFriends(@Header("Authorization") String authentication);
	
}
