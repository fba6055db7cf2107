/*
 * Switches the squad list to the local team. It marks this button selected, unselects the visitor
 * squad button and rebinds the player adapter. When no squads are loaded the adapter gets null,
 * and notifyDataSetChanged redraws the list in both cases.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.fragments.MatchFragment;

public class MatchLocalSquadClickListener implements View.OnClickListener {

    final MatchFragment fragment;

    public MatchLocalSquadClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        view.setSelected(true);
        MatchFragment.getVisitorSquadButton(fragment).setSelected(false);
        if (MatchFragment.getSquads(fragment) != null)
            MatchFragment.getPlayerAdapter(fragment).setmMessageList(MatchFragment.getSquads(fragment).getLocalSquad());
        else
            MatchFragment.getPlayerAdapter(fragment).setmMessageList(null);
        MatchFragment.getPlayerAdapter(fragment).notifyDataSetChanged();
    }
}
