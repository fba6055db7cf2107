/*
 * Sends the forecast once the dialog is confirmed. It shows the action-bar progress and copies the
 * chosen odd and footballer ids into FutbolistoApp's static fields. It then builds a
 * CreateForecastRequest from the match id and both ids and runs it through the activity's
 * spiceManager, with OddActivity.CreateForecastListener receiving the result.
 */
package unnamed;

import android.content.DialogInterface;

import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.activities.OddActivity;
import es.brararex.elfutbolisto.api.spicerequests.CreateForecastRequest;

public class ForecastConfirmListener implements DialogInterface.OnClickListener {
    final OddActivity activity;

    public ForecastConfirmListener(OddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showProgressActionBar(true);
        FutbolistoApp.ODD_ID = OddActivity.getCurrentOddId(activity);
        FutbolistoApp.FOOTBALLER_ID = OddActivity.getCurrentFootballerId(activity);
        activity.createForecastRequest = new CreateForecastRequest(OddActivity.getMatchBean(activity).getId(), OddActivity.getCurrentOddId(activity),OddActivity.getCurrentFootballerId(activity));
        // The which argument is never read, so whichever button this listener is attached to sends
        // the request.
        activity.spiceManager.execute(activity.createForecastRequest,"Create Forecast Request", 1000L, new OddActivity.CreateForecastListener(activity));
    }
}
