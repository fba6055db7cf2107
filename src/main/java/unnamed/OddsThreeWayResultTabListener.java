/*
 * Handles a click on the three-way result odds tab. After resetting the tabs it selects the
 * clicked view, sets odd type 0 and its title and description, loads the block's odd list, and
 * decides from the block's flags whether the adapter is available. It then passes the message
 * list, refreshes the adapter and returns to row 0.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.fragments.OddsFragment;

public class OddsThreeWayResultTabListener implements View.OnClickListener {
    final OddsFragment fragment;

    public OddsThreeWayResultTabListener(OddsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Skipped while detached, because getString below needs an attached context.
        if (this.fragment.getActivity() != null) {
            OddsFragment.resetTabs(this.fragment);
            v.setSelected(true);
            OddsFragment.selectOddType(this.fragment, 0);
            OddsFragment.getTitleView(this.fragment).setText(this.fragment.getString(R.string.odd_3way_result));
            OddsFragment.getDescriptionView(this.fragment).setText(this.fragment.getString(R.string.odd_description_3way_result));
            if (OddsFragment.getOddBlockBeans(this.fragment).getOddBlockBean_3WayResult() != null) {
                OddsFragment.setOddList(this.fragment, OddsFragment.getOddBlockBeans(this.fragment).getOddBlockBean_3WayResult().getOddList());
            } else {
                // With no block the list becomes null, so the previous tab's odds are not kept.
                OddsFragment.setOddList(this.fragment, null);
            }
            // Unavailable only when a block exists with both flags false. For example, isAvailable
            // false and isUsed false gives setAvailable(false), isUsed true gives true, and a null
            // block also gives true.
            if (OddsFragment.getOddBlockBeans(this.fragment).getOddBlockBean_3WayResult() == null || OddsFragment.getOddBlockBeans(this.fragment).getOddBlockBean_3WayResult().isAvailable() || OddsFragment.getOddBlockBeans(this.fragment).getOddBlockBean_3WayResult().isUsed()) {
                OddsFragment.getAdapter(this.fragment).setAvailable(true);
            } else {
                OddsFragment.getAdapter(this.fragment).setAvailable(false);
            }
            OddsFragment.getAdapter(this.fragment).setmMessageList(OddsFragment.getMessageList(this.fragment));
            OddsFragment.getAdapter(this.fragment).notifyDataSetChanged();
            this.fragment.setSelection(0);
        }
    }
}
