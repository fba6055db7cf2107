package es.brararex.base.fragments;

import android.app.ListFragment;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.octo.android.robospice.SpiceManager;

import es.brararex.base.api.services.BrararexRetrofitSpiceService;

/**
 * List version of BaseFragment with its own SpiceManager bound to BrararexRetrofitSpiceService.
 */
public abstract class BaseListFragment extends ListFragment{

    public SpiceManager spiceManager = new SpiceManager(BrararexRetrofitSpiceService.class);

    @Override
    public void onStart(){
        super.onStart();

        // onStop stops the manager, so each return to the screen starts it again, with the
        // activity as context; the check keeps a started manager from being started twice.
        if (spiceManager.isStarted() == false) {
            spiceManager.start(getActivity());
            // Logs the requests still queued right after starting.
            Log.d("BaseListFragment", "getPendingRequestCount: " + spiceManager.getPendingRequestCount());
        }
    }

    @Override
    public void onStop() {
        if (spiceManager.isStarted() == true){
            spiceManager.shouldStop();
        }

        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Hides the progress indicator once the fragment leaves its activity.
        showProgressActionBar(false);

    }

    /**
     * Does nothing when the fragment has no activity.
     */
    public void showProgressActionBar(Boolean show) {

        if (this.getActivity() != null) {
            if (show) {
                this.getActivity().setProgressBarIndeterminateVisibility(true);
            } else {
                this.getActivity().setProgressBarIndeterminateVisibility(false);
            }
        }

    }

    /**
     * A null context is ignored.
     */
    public void showToast(Context context, String message) {

        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

    }
}
