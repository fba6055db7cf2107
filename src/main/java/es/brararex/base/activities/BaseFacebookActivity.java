package es.brararex.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Base for screens that log in with Facebook. goLoginFacebook opens a session (asking for the
 * e-mail permission) and reads the user; the result comes back in callbackFacebookLogin with the
 * user's "id" and "email", or in callbackFacebookLoginError. uiHelper must receive every lifecycle
 * call listed here.
 */
public abstract class BaseFacebookActivity extends BaseActivity {

    private static final String LOGTAG = "BaseFacebookActivity";
    private static final List<String> READ_PERMISSIONS = Arrays.asList("email");

    protected UiLifecycleHelper uiHelper;

    /**
     * Set by goLoginFacebook, so that only a log-in the user asked for reaches the callbacks.
     */
    private boolean pendingLogin;

    private final Session.StatusCallback statusCallback = new Session.StatusCallback() {
        @Override
        public void call(Session session, SessionState state, Exception exception) {
            onSessionStateChange(session, state, exception);
        }
    };

    protected abstract void callbackFacebookLogin(HashMap<String, String> result);

    protected abstract void callbackFacebookLoginError();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHelper = new UiLifecycleHelper(this, statusCallback);
        uiHelper.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        uiHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        uiHelper.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        uiHelper.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHelper.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uiHelper.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook log-in screen answers here; the session then calls statusCallback.
        uiHelper.onActivityResult(requestCode, resultCode, data);
    }

    public void goLoginFacebook() {
        Log.d(LOGTAG, "goLoginFacebook");
        pendingLogin = true;
        Session session = Session.getActiveSession();
        if (session != null && session.isOpened()) {
            requestFacebookUser(session);
        } else {
            Session.openActiveSession(this, true, READ_PERMISSIONS, statusCallback);
        }
    }

    private void onSessionStateChange(Session session, SessionState state, Exception exception) {
        Log.d(LOGTAG, "onSessionStateChange: " + state + ", exception: " + exception);
        // A session replaced by openActiveSession is closed too; only the active one counts.
        if (!pendingLogin || session != Session.getActiveSession()) {
            return;
        }
        if (state.isOpened()) {
            requestFacebookUser(session);
        } else if (state.isClosed()) {
            // Log-in failed or was cancelled by the user.
            pendingLogin = false;
            callbackFacebookLoginError();
        }
    }

    /**
     * Receives the user that the SDK's me-request reads.
     */
    private final Request.GraphUserCallback userCallback = new Request.GraphUserCallback() {
        @Override
        public void onCompleted(GraphUser user, Response response) {
            if (user != null) {
                HashMap<String, String> result = new HashMap<String, String>();
                result.put("id", user.getId());
                // Null when the user did not grant the e-mail permission.
                result.put("email", (String) user.getProperty("email"));
                callbackFacebookLogin(result);
            } else {
                Log.d(LOGTAG, "newMeRequest error: " + response.getError());
                callbackFacebookLoginError();
            }
        }
    };

    private void requestFacebookUser(Session session) {
        pendingLogin = false;
        Request.newMeRequest(session, userCallback).executeAsync();
    }
}
