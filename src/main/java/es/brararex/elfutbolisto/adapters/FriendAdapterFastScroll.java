/*
 * Adapter for UserPlayerBean lists that supports ListView fast scrolling through SectionIndexer.
 * buildSections runs from the constructor and from setmMessageList. It maps the uppercased first
 * letter of each user name to the first position holding it, then stores the letters sorted as the
 * section array. getPositionForSection looks a section letter up in that map, and
 * getSectionForPosition always answers 0. Section entries render as row_drawable rows with the
 * arrow hidden, and users as row_image_texts rows.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.UserPlayerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

import unnamed.ImageTextArrowHolder;

public class FriendAdapterFastScroll extends BaseAdapter implements
		SectionIndexer {

	private ArrayList<UserPlayerBean> users = null;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Maps each letter to its first position. Its key order is first-seen order, while the
	 * sections array is sorted separately.
	 */
	private HashMap<String, Integer> sectionIndex = null;
	private String[] sections;

	public FriendAdapterFastScroll(Context context,
			ArrayList<UserPlayerBean> mMessageList) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.users = mMessageList;
		buildSections();
	}

	@Override
	public int getCount() {
		return users != null ? users.size() : 0;
	}

	public ArrayList<UserPlayerBean> getmMessageList() {
		return this.users;
	}

	public void setmMessageList(ArrayList<UserPlayerBean> mMessageList) {
		this.users = mMessageList;
		buildSections();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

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
	public int getPositionForSection(int sectionIndex) {
		Log.d("getPositionForSection --> sectionIndex", "" + sectionIndex);
		return this.sectionIndex.get(sections[sectionIndex]);
	}

	@Override
	public int getSectionForPosition(int position) {
		Log.d("getSectionForPosition --> position", "" + position);
		return 0;
	}

	@Override
	public Object[] getSections() {
		return sections;
	}

	// Maps each initial letter of the user names to its first position
	private void buildSections() {
		sectionIndex = new LinkedHashMap<String, Integer>();
		// With a null list the map is left empty and sections keeps its previous array, which is
		// null on the first build.
		if (users != null) {
			for (int i = 0; i < users.size(); i++) {
				// Every user name must be non-empty, since substring(0, 1) is taken. Section
				// entries count too, so a header named "B" records B at the header's own position.
				String item = users.get(i).getUserName()
						.substring(0, 1).toUpperCase(Locale.US);
				// Only the first occurrence of a letter is kept: names Ana, Bob and Alex at
				// positions 0, 1 and 2 give A→0 and B→1.
				if (!sectionIndex.containsKey(item)) {
					sectionIndex.put(item, i);
				}
			}

			Set<String> sectionLetters = sectionIndex.keySet();
			ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
			Log.d("sectionList", sectionList.toString());

			// The letters are sorted in natural String order, which compares character codes.
			Collections.sort(sectionList);

			sections = new String[sectionList.size()];
			sectionList.toArray(sections);

		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int type = getItemViewType(position);

		ImageTextArrowHolder holder;

		if (convertView == null) {

			holder = new ImageTextArrowHolder();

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
				convertView = inflater.inflate(R.layout.row_drawable, null);
				holder.arrow = (ImageView) convertView
						.findViewById(R.id.rowDrawImage);
				holder.detail = (TextView) convertView
						.findViewById(R.id.rowDrawSubtitle);
				break;
			}

			convertView.setTag(holder);
		} else {
			holder = (ImageTextArrowHolder) convertView.getTag();
		}

		// Section rows hide the arrow image and show the entry's name as the label.
		if (users.get(position).isSection()) {
			holder.arrow.setVisibility(View.GONE);
			holder.detail.setText(users.get(position).getUserName());
		} else {

			// The image field is passed to Picasso as the complete address, with no base URL or
			// suffix added.
			if (users.get(position).getImage() != null) {
				Picasso.with(context).load(users.get(position).getImage())
						.placeholder(R.drawable.icon_default_avatar)
						.into(holder.image);
			} else
				holder.image.setImageResource(R.drawable.icon_default_avatar);
			holder.title.setText(users.get(position).getUserName());
			holder.subtitle.setText(users.get(position).getPlayerPoints()
					+ " pts");
		}

		return convertView;
	}

}
