/*
 * Odds tab click handler. When the preferences say no matches are left, it only shows the
 * activity's no-matches dialog and leaves the tab state alone. Otherwise, once the match detail
 * bean is loaded, it selects the clicked view, clears the three icons and replaces the fragment
 * container with an OddsFragment built from that bean. A click before the bean exists does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MatchActivity;
import es.brararex.elfutbolisto.fragments.OddsFragment;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public class OddsTabClickListener implements View.OnClickListener {
    final MatchActivity activity;
    final ImageView tabIcon1;
    final ImageView tabIcon2;
    final ImageView tabIcon3;

    public OddsTabClickListener(MatchActivity activity, ImageView tabIcon1, ImageView tabIcon2, ImageView tabIcon3) {
        this.activity = activity;
        this.tabIcon1 = tabIcon1;
        this.tabIcon2 = tabIcon2;
        this.tabIcon3 = tabIcon3;
    }

    @Override
    public void onClick(View view) {
        if (PreferencesManager.getInstance().isNoMatchesLeft()) {
            activity.showNoMatchesDialog();
        } else if (activity.mMatchDetailedBean != null) {
            view.setSelected(true);
            tabIcon1.setSelected(false);
            tabIcon2.setSelected(false);
            tabIcon3.setSelected(false);
            activity.getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, OddsFragment.newInstance(activity.mMatchDetailedBean))
                    .commit();
        }
    }
}
