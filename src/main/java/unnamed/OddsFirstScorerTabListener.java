/*
 * Handles a click on the first-scorer odds tab. After resetting the tabs it selects the clicked
 * view, sets odd type 16 and its title and description, then loads that block's odd list and the
 * message list into the adapter, refreshes it and returns the list to row 0.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.fragments.OddsFragment;

public class OddsFirstScorerTabListener implements View.OnClickListener {
    final OddsFragment fragment;

    public OddsFirstScorerTabListener(OddsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Skipped while detached, because getString below needs an attached context.
        if (this.fragment.getActivity() != null) {
            OddsFragment.resetTabs(this.fragment);
            v.setSelected(true);
            OddsFragment.selectOddType(this.fragment, 16);
            OddsFragment.getTitleView(this.fragment).setText(this.fragment.getString(R.string.odd_first_scorer));
            OddsFragment.getDescriptionView(this.fragment).setText(this.fragment.getString(R.string.odd_description_first_scorer));
            // A missing block yields a null list instead of keeping the old one.
            if (OddsFragment.getOddBlockBeans(this.fragment).getOddBlockBean_FirstScorer() != null) {
                OddsFragment.setOddList(this.fragment, OddsFragment.getOddBlockBeans(this.fragment).getOddBlockBean_FirstScorer().getOddList());
            } else {
                OddsFragment.setOddList(this.fragment, null);
            }
            OddsFragment.getAdapter(this.fragment).setAvailable(true);
            OddsFragment.getAdapter(this.fragment).setmMessageList(OddsFragment.getMessageList(this.fragment));
            OddsFragment.getAdapter(this.fragment).notifyDataSetChanged();
            this.fragment.setSelection(0);
        }
    }
}
