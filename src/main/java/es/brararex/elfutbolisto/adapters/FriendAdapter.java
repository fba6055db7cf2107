/*
 * Filterable adapter for UserPlayerBean lists. Section entries render as row_tableheader headers,
 * and other entries as row_image_texts rows with avatar, name and points. Two references are kept:
 * users is the list shown, and unfilteredUsers is the source list. FriendFilter reads the source
 * through getUnfilteredUsers and publishes its result through setDisplayedUsers, so filtering
 * replaces only the shown list.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import es.brararex.elfutbolisto.FutbolistoRequests;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.UserPlayerBean;

import java.util.ArrayList;

import unnamed.FriendFilter;
import unnamed.ImageTextsHolder;

public class FriendAdapter extends BaseAdapter implements Filterable {

	private ArrayList<UserPlayerBean> users = null;
	private ArrayList<UserPlayerBean> unfilteredUsers = null; // unfiltered
																// original
																// list
	Filter filter;
	private LayoutInflater inflater;
	private Context context;

	/**
	 * These static accessors give the FriendFilter built with this adapter access to the two
	 * private lists.
	 */
	public static ArrayList<UserPlayerBean> getUnfilteredUsers(
			FriendAdapter friendAdapter) {
		return friendAdapter.unfilteredUsers;

	}

	/**
	 * Returns the same list it stores, so a caller can assign and use it in one expression.
	 */
	public static ArrayList<UserPlayerBean> setDisplayedUsers(
			FriendAdapter friendAdapter,
			ArrayList<UserPlayerBean> displayedUsers) {
		friendAdapter.users = displayedUsers;
		return displayedUsers;
	}

	public FriendAdapter(Context context, ArrayList<UserPlayerBean> mMessageList) {
		this.filter = new FriendFilter(this);
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.users = mMessageList;
		// Both fields start as the same list object, so before any filtering the shown and source
		// lists are identical.
		this.unfilteredUsers = mMessageList;
	}

	@Override
	public int getCount() {
		return users != null ? users.size() : 0;
	}

	public ArrayList<UserPlayerBean> getmMessageList() {
		return this.users;
	}

	/**
	 * A new list resets both fields, which discards any filtered result in effect.
	 */
	public void setmMessageList(ArrayList<UserPlayerBean> mMessageList) {
		this.users = mMessageList;
		this.unfilteredUsers = mMessageList;

	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Sections are type 1 and users type 0; the inflate switch in getView depends on exactly these
	 * two values.
	 */
	@Override
	public int getItemViewType(int position) {
		return (getItem(position).isSection() ? 1 : 0);
	}

	@Override
	public UserPlayerBean getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The type decides the layout and which holder fields are filled. Section rows set only
		// detail, and user rows only image, title and subtitle. The separate view types keep each
		// recycled row with a holder of the matching kind.
		int type = getItemViewType(position);

		ImageTextsHolder holder;

		if (convertView == null) {
			
			holder = new ImageTextsHolder();
			
			switch (type) {
			case 0:
				convertView = inflater.inflate(R.layout.row_image_texts, null);
				holder.image = (ImageView) convertView
				.findViewById(R.id.rowImgTextImage);
			holder.title = (TextView) convertView
					.findViewById(R.id.rowImgTextTitle);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.rowImgTextSubtitle);
				break;
			case 1:
				convertView = inflater.inflate(R.layout.row_tableheader, null);
				holder.detail = (TextView) convertView
				.findViewById(R.id.rowTableHeaderDetail);
				break;
			}
			

			convertView.setTag(holder);
		} else {
			holder = (ImageTextsHolder) convertView.getTag();
		}

		if (users.get(position).isSection()) {
			
			holder.detail.setText(users.get(position).getUserName());
		} else {
			
			
			// The photo URL is the base URL, then the image name, then the small-profile suffix.
			// It is built before the null check, which only chooses between loading it and the
			// default avatar. With no image, any pending Picasso load for this ImageView is
			// cancelled, so a late reply for the row's previous user cannot replace the default
			// avatar.
			String baseurl = FutbolistoRequests.getBaseUrlPhoto();
			String url = baseurl + users.get(position).getImage() + FutbolistoRequests.PHOTO_SUFFIX_PROFILE_SMALL;

			if (users.get(position).getImage() != null) {
				Picasso.with(context).load(url)
						.placeholder(R.drawable.icon_default_avatar)
						.into(holder.image);
			} else {
				Picasso.with(context).cancelRequest(holder.image);
				holder.image.setImageResource(R.drawable.icon_default_avatar);
			}
			holder.title.setText(users.get(position).getUserName());
			// A user with 120 points shows "120 pts".
			holder.subtitle.setText(users.get(position).getPlayerPoints()
					+ " pts");
		}

		return convertView;
	}

	/**
	 * Returns the single FriendFilter made in the constructor, so filter state persists across
	 * calls.
	 */
	@Override
	public Filter getFilter() {
		Log.d("FriendAdapter", "getFilter");
		return filter;
	}

}
