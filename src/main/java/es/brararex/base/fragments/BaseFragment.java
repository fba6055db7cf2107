package es.brararex.base.fragments;

import android.app.Fragment;
import android.content.Context;
import android.widget.Toast;

import com.octo.android.robospice.SpiceManager;

import es.brararex.base.api.services.BrararexRetrofitSpiceService;

/**
 * Base for fragments that send requests through their own SpiceManager bound to
 * BrararexRetrofitSpiceService.
 */
public abstract class BaseFragment extends Fragment {

    public SpiceManager spiceManager = new SpiceManager(BrararexRetrofitSpiceService.class);

    public BaseFragment(){
        super();

    }

    @Override
    public void onStart() {
        super.onStart();

        // onStop stops the manager, so each start (with the activity as context) starts it again;
        // the check keeps a started manager from being started twice.
        if (spiceManager.isStarted() == false) {
            spiceManager.start(getActivity());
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

        // Hides the activity's progress indicator so it is not left spinning after detaching.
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
