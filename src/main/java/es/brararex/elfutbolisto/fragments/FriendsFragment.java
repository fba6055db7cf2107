/*
 * Fetches the friend list with a RoboSpice request when the view is created. The success listener
 * turns the address book into header-and-friend rows for the adapter and fills the side index with
 * one equal-height letter per entry. A touch on the index records a touch point. displayListItem
 * maps touchY to a letter and selects that letter's header row. The search view filters the
 * adapter, and tapping a non-header row opens ComparisonActivity with the friend's id.
 */
package es.brararex.elfutbolisto.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.base.fragments.BaseListFragment;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.ComparisonActivity;
import es.brararex.elfutbolisto.adapters.FriendAdapter;
import es.brararex.elfutbolisto.api.spicerequests.GetFriendListRequest;
import es.brararex.elfutbolisto.beans.AddressBookBean;
import es.brararex.elfutbolisto.beans.FriendListBean;
import es.brararex.elfutbolisto.beans.UserPlayerBean;
import es.brararex.elfutbolisto.exceptions.RequestException;

import java.util.ArrayList;

import unnamed.FriendsGestureListener;
import unnamed.FriendsGlobalLayoutListener;
import unnamed.FriendsTouchListener;

/**
 * The user's friends by initial letter, with a letter index at the side to jump through the list
 * and a search item that filters it by name. A friend opens the comparison with the user.
 */
public class FriendsFragment extends BaseListFragment implements SearchView.OnQueryTextListener, View.OnTouchListener {

	/**
	 * Also passed to RequestException.checkSpiceException when the request fails.
	 */
	public static final String LOGTAG = "FriendsFragment";

	private View contentView;
	private LinearLayout sideIndex;

	private FriendAdapter friendAdapter;
	/**
	 * Same order as the views in sideIndex; null until a successful response.
	 */
	private ArrayList<String> letters;

	private GetFriendListRequest friendListRequest;

	private GestureDetector gestureDetector;

	/**
	 * Touch point on the side index, set by FriendsTouchListener and moved by FriendsGestureListener.
	 */
	private static float touchX;
	/**
	 * Static, so every instance of this fragment shares one touch point.
	 */
	private static float touchY;

	/**
	 * Registered on the content view's tree observer in onViewCreated, so it runs on every global
	 * layout of that view.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new FriendsGlobalLayoutListener(this);

	public static FriendsFragment newInstance() {
		return new FriendsFragment();
	}

	/**
	 * Static accessors for the listeners in unnamed.
	 */
	public static View getContentView(FriendsFragment instance) {
		return instance.contentView;
	}

	public static float getTouchX() {
		return touchX;
	}

	public static void setTouchX(float x) {
		touchX = x;
	}

	public static float getTouchY() {
		return touchY;
	}

	public static void setTouchY(float y) {
		touchY = y;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);
		// Hidden again by FriendListListener on either success or failure.
		showProgressActionBar(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainLayout = inflater.inflate(R.layout.fragment_friends, container, false);

		// Starts empty; rows arrive only in onRequestSuccess.
		friendAdapter = new FriendAdapter(getActivity(), null);
		setListAdapter(friendAdapter);

		// A touch on the index goes to FriendsTouchListener; the drag that follows reaches the
		// root view, whose listener feeds the gesture detector.
		gestureDetector = new GestureDetector(getActivity(), new FriendsGestureListener(this));
		sideIndex = (LinearLayout) mainLayout.findViewById(R.id.friends_side_index);
		sideIndex.setOnTouchListener(new FriendsTouchListener(this));
		// Events that reach the root view go through onTouch into the gesture detector.
		mainLayout.setOnTouchListener(this);

		// Runs on every onCreateView, so a recreated view fetches the list again.
		loadFriends();

		return mainLayout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		contentView = view;
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The detector's result decides whether the touch is consumed.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		MenuItem item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, getString(R.string.friend_action_search));
		item.setIcon(R.drawable.mag1);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		SearchView searchView = new SearchView(getActivity());
		searchView.setOnQueryTextListener(this);
		item.setActionView(searchView);
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Filtering on every change makes the search live; submit only applies the same filter
		// again.
		friendAdapter.getFilter().filter(newText);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		friendAdapter.getFilter().filter(query);
		return true;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		UserPlayerBean friend = friendAdapter.getItem(position);
		// Header rows are letters, not friends, so clicks on them do nothing.
		if (!friend.isSection()) {
			Log.d(LOGTAG, "Starting Comparison Activity, friendId: " + friend.getId());
			Intent intent = new Intent(getActivity(), ComparisonActivity.class);
			intent.putExtra("FRIEND_ID_KEY", friend.getId());
			startActivity(intent);
		}
	}

	/**
	 * Scrolls the list to the header of the index letter under the touch point.
	 */
	public void displayListItem() {
		// Height 0 would divide by zero below, and a touch above the index has no letter.
		if (letters == null || letters.isEmpty() || sideIndex.getHeight() == 0 || touchY < 0) {
			return;
		}
		// With 26 letters, an index 520 high and touchY 150, this gives 150 * 26 / 520 = 7.5,
		// truncated to 7: the eighth letter. A touch at the very bottom gives 26, which the next
		// check drops.
		int letterIndex = (int) (touchY * letters.size() / sideIndex.getHeight());
		if (letterIndex >= letters.size()) {
			return;
		}
		String letter = letters.get(letterIndex);
		ArrayList<UserPlayerBean> users = friendAdapter.getmMessageList();
		// Looks for the header row whose userName is the letter; if none matches, the list stays
		// where it is.
		for (int i = 0; users != null && i < users.size(); i++) {
			if (users.get(i).isSection() && letter.equals(users.get(i).getUserName())) {
				getListView().setSelection(i);
				return;
			}
		}
	}

	protected void loadFriends() {
		showProgressActionBar(true);

		friendListRequest = new GetFriendListRequest();
		// ALWAYS_EXPIRED makes RoboSpice treat any cached result as stale, so the request always
		// runs.
		spiceManager.execute(friendListRequest, "FriendList Request", DurationInMillis.ALWAYS_EXPIRED, new FriendListListener(this));
	}

	/**
	 * One header row per letter (its userName is the letter), followed by that letter's friends.
	 */
	private static ArrayList<UserPlayerBean> buildFriendRows(ArrayList<AddressBookBean> addressBook) {
		// Groups A [Ana, Alba] and B with null friends give: header A, Ana, Alba, header B.
		ArrayList<UserPlayerBean> rows = new ArrayList<UserPlayerBean>();
		if (addressBook != null) {
			for (AddressBookBean group : addressBook) {
				UserPlayerBean header = new UserPlayerBean();
				header.setSection(true);
				header.setUserName(group.getLetter());
				rows.add(header);
				if (group.getFriends() != null) {
					rows.addAll(group.getFriends());
				}
			}
		}
		return rows;
	}

	private void fillSideIndex() {
		// Cleared first so a second successful response does not add a second set of letters.
		sideIndex.removeAllViews();
		if (letters == null) {
			return;
		}
		for (String letter : letters) {
			TextView letterView = new TextView(getActivity());
			letterView.setText(letter);
			letterView.setGravity(Gravity.CENTER);
			// Height 0 with weight 1 gives each letter an equal share of the index height, which
			// is what the linear mapping in displayListItem expects.
			sideIndex.addView(letterView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		}
	}

	public static final class FriendListListener implements RequestListener<FriendListBean> {

		final FriendsFragment fragment;

		public FriendListListener(FriendsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			Log.d("FriendListListener", "Failure!!");
			Log.d("FriendListListener", "spiceException: " + spiceException.getMessage());

			// On failure the adapter and letters keep whatever they held before.
			RequestException.checkSpiceException(LOGTAG, fragment.getActivity(), spiceException, fragment.spiceManager);
			fragment.showProgressActionBar(false);
		}

		@Override
		public void onRequestSuccess(FriendListBean result) {
			Log.d("FriendListListener", "Success!!");
			Log.i("FriendListListener", "result = " + result);

			fragment.showProgressActionBar(false);
			if (result != null) {
				fragment.friendAdapter.setmMessageList(buildFriendRows(result.getAddressBookList()));
				fragment.letters = result.getLetters();
			} else {
				// A null result empties both the list and the index.
				fragment.friendAdapter.setmMessageList(null);
				fragment.letters = null;
			}
			// The adapter is notified before the index is rebuilt.
			fragment.friendAdapter.notifyDataSetChanged();
			fragment.fillSideIndex();
		}
	}
}
