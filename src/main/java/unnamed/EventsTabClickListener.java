/*
 * Switches a match screen to its events tab. The tapped view is marked selected, the three other
 * tab icons are cleared, and the fragment container's content is then replaced.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MatchActivity;
import es.brararex.elfutbolisto.fragments.CoinsFragment;

public class EventsTabClickListener implements View.OnClickListener {
    final MatchActivity activity;
    /**
     * The other tab icons. None of them may be the events tab itself, or it would be deselected
     * right after being selected.
     */
    final ImageView tabIcon1;
    final ImageView tabIcon2;
    final ImageView tabIcon3;

    public EventsTabClickListener(MatchActivity activity, ImageView tabIcon1, ImageView tabIcon2, ImageView tabIcon3) {
        this.activity = activity;
        this.tabIcon1 = tabIcon1;
        this.tabIcon2 = tabIcon2;
        this.tabIcon3 = tabIcon3;
    }

    @Override
    public void onClick(View view) {
        // Selection is set, not toggled, so tapping the tab again keeps it selected.
        view.setSelected(true);
        tabIcon1.setSelected(false);
        tabIcon2.setSelected(false);
        tabIcon3.setSelected(false);
        // Always switches tabs. CoinsFragment opens as MATCH_LIST for the static selected match id.
        activity.getFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, CoinsFragment.newInstance(CoinsFragment.MATCH_LIST, MatchActivity.mMatchIdSelected))
                .commit();
    }
}
