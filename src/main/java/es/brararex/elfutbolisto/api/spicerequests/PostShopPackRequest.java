/*
 * Buys shop pack packId for the current user and returns the PrizeBean the server answers with.
 * The auth token is read from PreferencesManager only when RoboSpice runs the request. A failure
 * is logged and the same exception is rethrown, so the listener gets the original error.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.MarketApiInterface;
import es.brararex.elfutbolisto.beans.PrizeBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;

public class PostShopPackRequest extends
		RetrofitSpiceRequest<PrizeBean, MarketApiInterface> {

	/**
	 * -1 while no pack id has been given
	 */
	private int packId = -1;

	public PostShopPackRequest() {
		super(PrizeBean.class, MarketApiInterface.class);
	}

	public PostShopPackRequest(int packId) {
		super(PrizeBean.class, MarketApiInterface.class);
		this.packId = packId;
	}

	@Override
	public PrizeBean loadDataFromNetwork() {
		try {

			Log.d("PostShopPackRequest", "Calling PostShopPackRequest web service");
			
			String authToken = PreferencesManager.getInstance().getAuthToken();
			// Nothing here checks packId, so the default from the no-argument constructor goes to
			// the service unchanged.
			return getService().postShopPack(authToken, packId);

		} catch (RetrofitError e) {

			// RetrofitError is unchecked and is caught first, so the generic catch below only sees
			// other exceptions.
			if (e.getResponse() != null) {
				Log.w("PostShopPackRequest",
						"RetrofitError -----------> status: "
								+ e.getResponse().getStatus() + " - reason: "
								+ e.getResponse().getReason());
			} else {
				Log.w("PostShopPackRequest", "RetrofitError -----------> message: "
						+ e.getMessage());
			}

			throw e;

		} catch (Exception e) {

			Log.wtf("PostShopPackRequest",
					"EXCEPTION. message: " + e.getMessage() + " toString: " + e + " stacktrace: "
					+ e.getStackTrace().toString() + " cause:" + e.getCause()
					+ " class: " + e.getClass() + " ####", e);
			
			// This compiles without a throws clause because the try block can only throw unchecked
			// exceptions, so e is rethrown with its precise type.
			throw e;

		}

	}
}
