/*
 * Removes the user with friendId from the current user's friends through FriendApiInterface, and
 * returns no body. The auth token is read from PreferencesManager when RoboSpice runs the request,
 * not when it is built, so a token saved after construction is still used. Errors are logged,
 * split by whether a response arrived, and rethrown unchanged.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.FriendApiInterface;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class PostFriendDeleteRequest extends
		RetrofitSpiceRequest<Void, FriendApiInterface> {

	private int friendId;

	public PostFriendDeleteRequest() {
		super(Void.class, FriendApiInterface.class);
	}

	/**
	 * The no-argument constructor leaves friendId at 0, which is sent as is.
	 */
	public PostFriendDeleteRequest(int friendId) {
		super(Void.class, FriendApiInterface.class);
		this.friendId = friendId;
	}

	@Override
	public Void loadDataFromNetwork() {
		try {

			Log.d("PostFriendDeleteRequest", "Calling PostFriendDeleteRequest web service");

			// Read inside the try, so if this lookup throws, the generic catch below logs it
			// before rethrowing.
			String authToken = PreferencesManager.getInstance().getAuthToken();
			return getService().deleteFriend(authToken, friendId);

		} catch (RetrofitError e) {

			if (e.getResponse() != null) {
				Log.w("PostFriendDeleteRequest", "RetrofitError -----------> status: "
						+ e.getResponse().getStatus() + " - reason: "
						+ e.getResponse().getReason());
			} else {
				Log.w("PostFriendDeleteRequest", "RetrofitError -----------> message: "
						+ e.getMessage());
			}

			throw e;

		} catch (Exception e) {

			Log.wtf("PostFriendDeleteRequest", "EXCEPTION. message: " + e.getMessage()
					+ " toString: " + e + " stacktrace: "
					+ e.getStackTrace().toString() + " cause:" + e.getCause()
					+ " class: " + e.getClass() + " ####", e);

			throw e;

		}
	}
}
