/*
 * Runs the upload on a RoboSpice worker thread. The stored auth token is read at run time, and
 * picType and the TypedFile are passed to UploadPictureApiInterface. The request keeps only a
 * reference to the TypedFile, and the file's bytes are read during the call, so the file has to
 * exist until the request runs. Failures are logged and rethrown unchanged.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.elfutbolisto.api.interfaces.UploadPictureApiInterface;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import retrofit.RetrofitError;
import retrofit.mime.TypedFile;

/**
 * Uploads the picture file as a picType picture, authorised by the stored auth token.
 */
public class UploadPictureRequest extends
		RetrofitSpiceRequest<Void, UploadPictureApiInterface> {

	private String picType;
	private TypedFile picture;

	public UploadPictureRequest() {
		super(Void.class, UploadPictureApiInterface.class);
	}

	/**
	 * The TypedFile carries both the file and its MIME type, which Retrofit uses for the uploaded
	 * part.
	 */
	public UploadPictureRequest(String picType, TypedFile picture) {
		super(Void.class, UploadPictureApiInterface.class);
		this.picType = picType;
		this.picture = picture;
	}

	@Override
	public Void loadDataFromNetwork() {
		try {

			Log.d("UploadPictureRequest", "Calling UploadPictureRequest web service");
			
			String authToken = PreferencesManager.getInstance().getAuthToken();
			// picType and picture are null if the no-argument constructor was used.
			return getService().uploadPics(authToken, picType, picture);

		} catch (RetrofitError e) {

			// Status and reason come only from a server reply; a failure before any reply leaves
			// just the message.
			if (e.getResponse() != null) {
				Log.w("UploadPictureRequest", "RetrofitError -----------> status: "
						+ e.getResponse().getStatus() + " - reason: "
						+ e.getResponse().getReason());
			} else {
				Log.w("UploadPictureRequest", "RetrofitError -----------> message: "
						+ e.getMessage());
			}

			throw e;

		} catch (Exception e) {

			Log.wtf("UploadPictureRequest", "EXCEPTION. message: " + e.getMessage()
					+ " toString: " + e + " stacktrace: "
					+ e.getStackTrace().toString() + " cause:" + e.getCause()
					+ " class: " + e.getClass() + " ####", e);
			
			throw e;

		}

	}
}
