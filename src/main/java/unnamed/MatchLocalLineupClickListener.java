/*
 * Switches the lineup list to the local team. It marks this button selected, unselects the visitor
 * lineup button and rebinds the lineup adapter. When no lineups are loaded the adapter gets null,
 * and notifyDataSetChanged redraws the list in both cases.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.MatchFragment;

public class MatchLocalLineupClickListener implements View.OnClickListener {
    final MatchFragment fragment;

    public MatchLocalLineupClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        view.setSelected(true);
        MatchFragment.getVisitorLineUpButton(fragment).setSelected(false);
        if (MatchFragment.getLineUps(fragment) != null)
            MatchFragment.getLineUpAdapter(fragment).setmMessageList(MatchFragment.getLineUps(fragment).getLocalLineup());
        else
            MatchFragment.getLineUpAdapter(fragment).setmMessageList(null);
        MatchFragment.getLineUpAdapter(fragment).notifyDataSetChanged();
    }
}
