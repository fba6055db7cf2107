/*
 * Supplies the five pages of the match screen from views the fragment already holds: 0 detail, 1
 * events, 2 lineups, 3 head-to-head, 4 squads. Creating pages 1 to 4 first calls the matching
 * start method on the fragment. Destroying pages 2 to 4 cancels the request the fragment holds for
 * that page. Each page's key object is the view itself, which isViewFromObject relies on.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import es.brararex.elfutbolisto.fragments.MatchFragment;

public class MatchPagerAdapter extends PagerAdapter {

    final MatchFragment fragment;

    public MatchPagerAdapter(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The page count is fixed; instantiateItem and destroyItem handle exactly positions 0 to
        // 4.
        return 5;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        Log.d("MatchFragment", "instantiateItem: " + position);
        View v;
        switch(position) {
            case 0:
                ((ViewPager) container).addView(MatchFragment.getDetailView(fragment));
                v = MatchFragment.getDetailView(fragment);
                break;
            case 1:
                // The events page is started by startMatchDetail, the same call the detail click
                // listener makes.
                MatchFragment.startMatchDetail(fragment);
                ((ViewPager)container).addView(MatchFragment.getEventsView(fragment));
                v = MatchFragment.getEventsView(fragment);
                break;
            case 2:
                MatchFragment.startLineUps(fragment);
                ((ViewPager)container).addView(MatchFragment.getLineUpsView(fragment));
                v = MatchFragment.getLineUpsView(fragment);
                break;
            case 3:
                MatchFragment.startH2H(fragment);
                ((ViewPager)container).addView(MatchFragment.getH2hView(fragment));
                v = MatchFragment.getH2hView(fragment);
                break;
            case 4:
                MatchFragment.startSquads(fragment);
                ((ViewPager)container).addView(MatchFragment.getSquadsView(fragment));
                v = MatchFragment.getSquadsView(fragment);
                break;
            // Not reached while getCount is 5; it would return null as the page.
            default:
                Log.wtf("MatchFragment", "pager position not found!!!");
                v = null;
                break;
        }
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.d("MatchFragment", "destroyItem --> position: " + position);
        switch (position) {
            // Pages 0 and 1 have no request to cancel here, so only their view is removed.
            case 0:
                /* non-cancelable views */
                break;
            case 1:
                /* non-cancelable views */
                break;
            case 2:
                MatchFragment.cancelSpiceRequest(fragment, MatchFragment.getLineUpsRequest(fragment));
                break;
            case 3:
                MatchFragment.cancelSpiceRequest(fragment, MatchFragment.getH2hRequest(fragment));
                break;
            case 4:
                MatchFragment.cancelSpiceRequest(fragment, MatchFragment.getSquadsRequest(fragment));
                break;
            default:
                Log.wtf("MatchFragment", "pager position (" + position + ") not found!!!");
                break;
        }
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
