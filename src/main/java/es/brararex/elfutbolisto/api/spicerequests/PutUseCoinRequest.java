/*
 * Runs off the main thread under RoboSpice. It reads the stored auth token, sends coinId and
 * matchId through CoinApiInterface, and hands the returned CoinListBean to the listener. Both ids
 * are fixed at construction, while the token is read only when the request runs. Any failure is
 * logged, with HTTP status and reason when the server replied, and then rethrown unchanged.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.CoinApiInterface;
import es.brararex.elfutbolisto.beans.CoinListBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

/**
 * Uses the coin coinId on the match matchId and returns the coin list the server sends back.
 */
public class PutUseCoinRequest extends
		RetrofitSpiceRequest<CoinListBean, CoinApiInterface> {

	private int coinId;
	private int matchId;

	/**
	 * Both values stay 0 here, so the call would send coinId 0 and matchId 0.
	 */
	public PutUseCoinRequest() {
		super(CoinListBean.class, CoinApiInterface.class);
	}

	public PutUseCoinRequest(int coinId, int matchId) {
		super(CoinListBean.class, CoinApiInterface.class);
		this.coinId = coinId;
		this.matchId = matchId;
	}

	@Override
	public CoinListBean loadDataFromNetwork() {
		try {

			Log.d("PutUseCoinRequest", "Calling PutUseCoinRequest web service");
			
			String authToken = PreferencesManager.getInstance().getAuthToken();
			// Argument order matters: the coin id goes first and the match id second, as the
			// service method takes them. Swapping them in a constructor call would send the wrong
			// pair.
			return getService().putUseCoin(authToken, coinId, matchId);

		} catch (RetrofitError e) {

			// Status and reason exist only when the server replied; otherwise the message is the
			// only detail available.
			if (e.getResponse() != null) {
				Log.w("PutUseCoinRequest", "RetrofitError -----------> status: "
						+ e.getResponse().getStatus() + " - reason: "
						+ e.getResponse().getReason());
			} else {
				Log.w("PutUseCoinRequest", "RetrofitError -----------> message: "
						+ e.getMessage());
			}

			throw e;

		} catch (Exception e) {

			Log.wtf("PutUseCoinRequest", "EXCEPTION. message: " + e.getMessage()
					+ " toString: " + e + " stacktrace: "
					+ e.getStackTrace().toString() + " cause:" + e.getCause()
					+ " class: " + e.getClass() + " ####", e);
			
			throw e;

		}

	}
}
