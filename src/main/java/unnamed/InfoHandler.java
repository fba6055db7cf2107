/*
 * Puts the text of a message's object into MoreInfoActivity's info view and hides the action-bar
 * progress. The progress is hidden even when the message or its object is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import es.brararex.elfutbolisto.activities.MoreInfoActivity;

public class InfoHandler extends Handler {
    final MoreInfoActivity activity;

    public InfoHandler(MoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg != null && msg.obj != null)MoreInfoActivity.getInfoView(activity).setText(msg.obj.toString());
        activity.showProgressActionBar(false);
    }
}
