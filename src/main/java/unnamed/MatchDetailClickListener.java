/*
 * Click handler that starts the match detail on the MatchFragment reached through the given
 * MatchFragment$MatchDetailListener's fragment field.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.MatchFragment;
import es.brararex.elfutbolisto.fragments.MatchFragment$MatchDetailListener;

public class MatchDetailClickListener implements View.OnClickListener {

    final MatchFragment$MatchDetailListener listener;

    public MatchDetailClickListener(MatchFragment$MatchDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        MatchFragment.startMatchDetail(listener.fragment);
    }
}
