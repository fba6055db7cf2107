/*
 * Gives ListActivity screens the same base behaviour as BaseActivity. A RoboSpice manager bound to
 * BrararexRetrofitSpiceService runs between onStart and onStop, and the indeterminate progress
 * feature is turned on. Helpers toggle that indicator, check for intent extras and show toasts;
 * here showToast is protected.
 */
package es.brararex.base.activities;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.octo.android.robospice.SpiceManager;

import es.brararex.base.api.services.BrararexRetrofitSpiceService;

public abstract class BaseListActivity extends ListActivity {


    public SpiceManager spiceManager = new SpiceManager(BrararexRetrofitSpiceService.class);

    @Override
    protected void onStart() {
        super.onStart();
        if (!spiceManager.isStarted()) {
            spiceManager.start(this);
        }
    }

    @Override
    protected void onStop() {
        if (spiceManager.isStarted()) {
            spiceManager.shouldStop();
        }
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, so subclasses have to call super.onCreate first.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setProgressBarIndeterminate(true);
    }


    public void showProgressActionBar(Boolean show) {
        if (show) {
            setProgressBarIndeterminateVisibility(true);
        } else {
            setProgressBarIndeterminateVisibility(false);
        }
    }

    public Boolean thereisExtras() {
        // A false result covers both a missing intent and an intent that carries no extras.
        return (getIntent() == null || getIntent().getExtras() == null) ? false : true;
    }

    protected void showToast(Context context, String toastMessage) {
        if (context != null) {
            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
        }
    }


}
