/*
 * Adds the user with friendId as a friend through FriendApiInterface. It follows the same steps as
 * the delete request and differs only in the service method it calls. The stored auth token is
 * read when the request runs, and the call returns Void. A RetrofitError is logged with its status
 * and reason when a response exists. Any other exception is logged with Log.wtf. Both are
 * rethrown.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.FriendApiInterface;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class PostFriendRequest extends
		RetrofitSpiceRequest<Void, FriendApiInterface> {

	private int friendId;

	public PostFriendRequest() {
		super(Void.class, FriendApiInterface.class);
	}

	public PostFriendRequest(int friendId) {
		super(Void.class, FriendApiInterface.class);
		this.friendId = friendId;
	}

	@Override
	public Void loadDataFromNetwork() {
		try {

			Log.d("PostFriendRequest", "Calling PostFriendRequest web service");

			String authToken = PreferencesManager.getInstance().getAuthToken();
			// friendId is 0 if the no-argument constructor was used, and it goes to the service
			// unchanged.
			return getService().addFriend(authToken, friendId);

		} catch (RetrofitError e) {

			if (e.getResponse() != null) {
				Log.w("PostFriendRequest", "RetrofitError -----------> status: "
						+ e.getResponse().getStatus() + " - reason: "
						+ e.getResponse().getReason());
			} else {
				Log.w("PostFriendRequest", "RetrofitError -----------> message: "
						+ e.getMessage());
			}

			throw e;

		} catch (Exception e) {

			Log.wtf("PostFriendRequest", "EXCEPTION. message: " + e.getMessage()
					+ " toString: " + e + " stacktrace: "
					+ e.getStackTrace().toString() + " cause:" + e.getCause()
					+ " class: " + e.getClass() + " ####", e);

			throw e;

		}
	}
}
