/*
 * Facebook session status callback that forwards every state change, with any exception, unchanged
 * to the share activity's static dispatchSessionState.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;

import es.brararex.base.activities.BaseFacebookShareActivity;

public class FacebookSessionCallback implements Session.StatusCallback
{

    final BaseFacebookShareActivity activity;

    /**
     * Parameterized c'tor
     */
    public FacebookSessionCallback(final BaseFacebookShareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception)
    {
        BaseFacebookShareActivity.dispatchSessionState(activity, session, state, exception);
    }
}
