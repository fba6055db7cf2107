/*
 * Click handler that makes the fragment's competition list view non-clickable and then opens the
 * date selection dialog, in that order.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.MatchesFragment;

public class MatchesRefreshClickListener implements View.OnClickListener {

    final MatchesFragment fragment;

    public MatchesRefreshClickListener(MatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MatchesFragment.getCompetitionListView(fragment).setClickable(false);
        MatchesFragment.triggerDateDialog(fragment);
    }
}
