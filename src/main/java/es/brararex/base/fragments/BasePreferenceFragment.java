package es.brararex.base.fragments;

import android.preference.PreferenceFragment;

import com.octo.android.robospice.SpiceManager;

import es.brararex.base.api.services.BrararexRetrofitSpiceService;

/**
 * Base for preference screens that send requests through their own SpiceManager bound to
 * BrararexRetrofitSpiceService, as BaseFragment does for plain fragments.
 */
public abstract class BasePreferenceFragment extends PreferenceFragment {

    public SpiceManager spiceManager = new SpiceManager(BrararexRetrofitSpiceService.class);

    @Override
    public void onStart() {
        super.onStart();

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

}
