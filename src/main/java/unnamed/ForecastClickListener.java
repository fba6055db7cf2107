/*
 * Submits the forecast chosen in OddActivity. With no odd chosen it shows a short toast asking for
 * one. If the market's name equals the title_Scorer string, it first shows a confirm dialog; any
 * other market requests the forecast at once.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.OddActivity;

public class ForecastClickListener implements View.OnClickListener {
    final OddActivity activity;

    public ForecastClickListener(OddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An odd id of 0 means no odd has been chosen yet.
        if (OddActivity.getCurrentOddId(activity) != 0) {
            if(OddActivity.getMarketBean(activity).getMarketName().equals(activity.getString(R.string.title_Scorer))){
                OddActivity.showConfirmDialog(activity);
            } else {
                OddActivity.requestCreateForecast(activity);
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Debe seleccionar un pron\u00f3stico.", Toast.LENGTH_SHORT).show();
        }
    }
}
