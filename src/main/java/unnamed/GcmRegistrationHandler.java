/*
 * Handler bound to the constructing thread's looper. Every message it receives, whatever its
 * content, makes the activity rerun its Play Services check.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import es.brararex.base.activities.BaseGCMActivity;

public class GcmRegistrationHandler extends Handler
{
    final BaseGCMActivity activity;
    
    /**
     * Parameterized c'tor
     */
    public GcmRegistrationHandler(final BaseGCMActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        BaseGCMActivity.checkPlayServicesFor(activity);
    }
}
