/*
 * Turns a RoboSpice request failure into a user-facing toast, chosen from the failure type, the
 * HTTP status taken from a Retrofit error, and the caller's name passed as clase. A 401 outside
 * the login and change-password flows also clears the stored login and restarts at the login
 * screen through exitToLogin. The boolean result tells the caller the failure was expected and no
 * toast was shown.
 */
package es.brararex.elfutbolisto.exceptions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.exception.NetworkException;
import com.octo.android.robospice.exception.NoNetworkException;
import com.octo.android.robospice.exception.RequestCancelledException;
import com.octo.android.robospice.persistence.exception.SpiceException;

import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.LoginActivity;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public abstract class RequestException {

	/**
	 * Returns true only for a 404 from FacebookLoginListener or a 424 from OddListListener, both
	 * of which skip the toast; every other path, including a null context, returns false.
	 */
	public static boolean checkSpiceException(String clase, Context context, SpiceException spiceException, SpiceManager spiceManager) {
		Log.i(clase, "spiceException: " + spiceException.getMessage());

		int duration = Toast.LENGTH_SHORT;

		if (context != null) {
			// Starts from the generic message and lets the failure type and status override it; a
			// null message means nothing is shown.
			String error = context.getString(R.string.error_exception);

			if (spiceException instanceof NoNetworkException) {
				error = context.getString(R.string.error_network);
			}
			// A cancelled request clears the message, and a null message produces no toast below.
			if (spiceException instanceof RequestCancelledException) {
				error = null;
			}

			try {
				if (spiceException instanceof NetworkException) {

					NetworkException ne = (NetworkException) spiceException;

					String reason = null;
					// -1 marks that no HTTP response was found; it reaches the default case and
					// selects the generic message.
					int statusCode = -1;

					if (ne.getCause() != null) {
						Log.d(clase, "++++ ne.getCause() != null");
						// The cause is taken to be a RetrofitError; any other cause throws
						// ClassCastException, caught below, which leaves the message chosen so
						// far.
						RetrofitError re = (RetrofitError) ne.getCause();

						if (re.getResponse() != null) {
							Log.d(clase, "++++ re.getResponse() != null");
							statusCode = re.getResponse().getStatus();
							reason = re.getResponse().getReason();
						}
					}

					Log.d(clase, "onRequestFailure --> statusCode: " + statusCode + " // reason: " + reason);

					switch (statusCode) {
						// 403 keeps whatever message was set before the switch.
						case 403:
							break;
						case 401:
							// Set first as the fallback; the login and change-password callers
							// replace it with credential errors, and any other caller still gets
							// this toast while being sent to login.
							error = context.getString(R.string.error_session_closed);

							if ("LoginActivity".equals(clase)) {
								error = context.getString(R.string.error_autenticate_401_username_password);
							} else if ("ChangePasswordListener".equals(clase)) {
								error = context.getString(R.string.error_autenticate_401_username_password_change_password);
							} else {
								// Reiniciar si no estamos en el login
								FutbolistoApp.LOGOUT_USER = true;
								exitToLogin(context);
							}
							break;
						case 404:
							if ("RememberPasswordListener".equals(clase)) {
								error = context.getString(R.string.error_404_recover_password);
							}
							if ("FacebookLoginListener".equals(clase)) {
								return true;
							}
							break;
						case 415:
							error = context.getString(R.string.error_415);
							break;
						case 400:
							if ("RegisterActivity".equals(clase)) {
								error = context.getString(R.string.error_400_register);
							}
							if ("PostPictureListener".equals(clase)) {
								error = context.getString(R.string.error_400_post_picture);
							}
							if ("ChangeLeveListener".equals(clase)) {
								error = null;
							}
							if ("PostShopPackListener".equals(clase)) {
								error = context.getString(R.string.error_400_shoppack_google);
							}
							if ("FacebookRegisterListener".equals(clase)) {
								error = context.getString(R.string.error_user_email_futbolisto);
								duration = Toast.LENGTH_LONG;
							}
							break;
						case 409:
							if ("OddListListener".equals(clase)) {
								error = context.getString(R.string.error_409_add_odd);
							}
							if ("AddFriendListener".equals(clase)) {
								error = context.getString(R.string.error_409_add_friend);
							}
							if ("ChangeNickListener".equals(clase)) {
								error = context.getString(R.string.error_409_change_user_name);
							}
							break;
						case 402:
							if ("CreateForecastListener".equals(clase)) {
								error = context.getString(R.string.error_402_create_forecast);
							}
							break;
						case 424:
							if ("CreateForecastListener".equals(clase)) {
								error = context.getString(R.string.error_424_create_forecast);
							}
							if ("CoinListListener".equals(clase)) {
								error = context.getString(R.string.error_424_coin_list);
							}
							if ("OddListListener".equals(clase)) {
								return true;
							}
							break;
						default:
							// Any unlisted status, including -1, replaces the message with the
							// generic one.
							error = context.getString(R.string.error_exception);
					}
				}
			} catch (ClassCastException e) {
				Log.e(clase, e.getMessage());
			}

			if (error != null) {
				// Messages over 50 characters get a long toast, so a 60-character text shows long
				// while a 40-character one keeps the short duration unless already set long.
				if (error.length() > 50) {
					duration = Toast.LENGTH_LONG;
				}

				Toast.makeText(context, error, duration).show();
			}
		} else {
			Log.e(clase, "################## RequestException context null --> " + clase);
		}

		return false;
	}

	public static void exitToLogin(Context context) {
		PreferencesManager.getInstance().clearLogin(); // clear credentials

		Intent intent = new Intent(context, LoginActivity.class);
		// CLEAR_TASK with NEW_TASK empties the current task so Back cannot return to screens of
		// the closed session; NEW_TASK also lets a non-Activity context start the activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
