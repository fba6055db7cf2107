/*
 * Starts a level-change request when a prize view is clicked, reaching the profile fragment
 * through the prize listener it holds. The fragment's progress bar and loading state are switched
 * on first, then a new request is stored on the fragment and handed to its spice manager, whose
 * result goes to the fragment's ChangeLeveListener.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.api.spicerequests.ChangeLevelRequest;
import es.brararex.elfutbolisto.fragments.ProfileFragment;

public class PrizeChangeLevelClickListener implements View.OnClickListener{

    final ProfileFragment.PrizeListener prizeListener;

    public PrizeChangeLevelClickListener(ProfileFragment.PrizeListener prizeListener) {
        this.prizeListener = prizeListener;
    }

    @Override
    public void onClick(View v) {
        prizeListener.fragment.showProgressActionBar(true);
        ProfileFragment.setLoadingState(prizeListener.fragment, true);
        ProfileFragment.setChangeLevelRequest(prizeListener.fragment, new ChangeLevelRequest());
        // The request is read back from the fragment, so the executed instance is the one stored
        // there; the string is the cache key and 1000 the cache expiry in milliseconds.
        prizeListener.fragment.spiceManager.execute(ProfileFragment.getChangeLevelRequest(prizeListener.fragment), "Put Change Level Request",
                1000L, prizeListener.fragment.new ChangeLeveListener(prizeListener.fragment));
    }
}
