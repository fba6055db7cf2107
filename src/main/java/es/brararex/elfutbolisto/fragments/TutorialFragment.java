/*
 * Shows the tutorial pages in a ViewPager, one inflated layout per page. The adapter inflates a
 * page when the pager asks for a position, adds it to the pager and returns the view itself as the
 * page's key.
 */
package es.brararex.elfutbolisto.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import es.brararex.elfutbolisto.R;

/**
 * The tutorial: six pages to swipe through, one layout each.
 */
public class TutorialFragment extends Fragment {

	public static final String LOGTAG = "TutorialFragment";

	/**
	 * The array order is the swipe order, and its length sets the page count.
	 */
	private static final int[] PAGES = { R.layout.tutorial_pager_1, R.layout.tutorial_pager_2,
			R.layout.tutorial_pager_3, R.layout.tutorial_pager_4, R.layout.tutorial_pager_5,
			R.layout.tutorial_pager_6 };

	public static TutorialFragment newInstance() {
		return new TutorialFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainLayout = inflater.inflate(R.layout.fragment_tutorial, container, false);

		ViewPager pager = (ViewPager) mainLayout.findViewById(R.id.tutorial_pager);
		pager.setAdapter(new TutorialPagerAdapter(inflater));

		return mainLayout;
	}

	public static final class TutorialPagerAdapter extends PagerAdapter {

		final LayoutInflater inflater;

		public TutorialPagerAdapter(LayoutInflater inflater) {
			this.inflater = inflater;
		}

		@Override
		public int getCount() {
			return PAGES.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Log.d(LOGTAG, "instantiateItem: " + position);
			// Position indexes PAGES, which is safe because getCount returns that array's length.
			View page = inflater.inflate(PAGES[position], container, false);
			// The view must be added here and returned, since isViewFromObject identifies a page
			// by comparing the view with this returned object.
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The object is the view returned by instantiateItem, so it can be removed directly.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
