/*
 * A click opens the rank fragment's sort dialog through a static helper; no ranking request is
 * made here.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.RankFragment;

public class RankRefreshClickListener implements View.OnClickListener{

    final RankFragment fragment;

    public RankRefreshClickListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RankFragment.showSortDialogFrom(fragment);
    }
}
