/*
 * Declares a Retrofit call that fetches one page of the player's announcements by offset and
 * limit, sending a timezone value and the caller's Authorization header.
 */
package es.brararex.elfutbolisto.api.interfaces;

import es.brararex.elfutbolisto.beans.AnnouncementsListBean;

import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

public interface AnnouncementsApiInterface {

	@GET("/api/player/announcements")
	public AnnouncementsListBean getAnnouncements(@Header("Authorization") String authentication, @Query("offset") Integer offset, @Query("limit") Integer limit, @Query("timezone") String timezone);
	
}
