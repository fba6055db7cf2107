/*
 * Error callback for the friend picker that passes each Facebook error, with the picker activity,
 * to the activity's static reportError.
 */
package unnamed;

import com.facebook.FacebookException;
import com.facebook.widget.PickerFragment;

import es.brararex.base.activities.PickFriendsActivity;

public class PickerErrorListener implements PickerFragment.OnErrorListener
{
    final PickFriendsActivity activity;
    
    /**
     * Parameterized c'tor
     */
    public PickerErrorListener(final PickFriendsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(PickerFragment<?> fragment, FacebookException error) {
        PickFriendsActivity.reportError(activity, error);
    }
}
