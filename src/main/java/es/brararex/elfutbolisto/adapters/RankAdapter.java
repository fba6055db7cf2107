/*
 * Renders a ranking of users, each row with rank, avatar, name, points, a level medal and, for
 * other users, a friend or add footer. The signed-in user's id is read once from
 * PreferencesManager when the adapter is built. That id drives isEnabled, which makes the user's
 * own row unclickable, and getView, which highlights that row and hides its footer. listType, set
 * through setList_type, decides whether the rank number is printed.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import es.brararex.elfutbolisto.FutbolistoConstants;
import es.brararex.elfutbolisto.FutbolistoRequests;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.UserPlayerBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.util.ArrayList;

import unnamed.RowWithFooterHolder;

public class RankAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;

	private ArrayList<UserPlayerBean> userList = null;

	/**
	 * Cached at construction; if the stored user changes later, rows still compare against this id
	 * until a new adapter is made.
	 */
	private int currentUserId = -1;

	private int highlightColor;

	/**
	 * A value of 1 hides rank numbers; any other value shows them.
	 */
	private int listType;

	public RankAdapter(Context context, ArrayList<UserPlayerBean> userList) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.userList = userList;

		currentUserId = PreferencesManager.getInstance().getUserId();

		highlightColor = context.getResources().getColor(R.color.selectedOddRow);
	}

	@Override
	public int getCount() {
		return (userList != null) ? userList.size() : 0;
	}

	public ArrayList<UserPlayerBean> getmMessageList() {
		return userList;
	}

	public void setmMessageList(ArrayList<UserPlayerBean> userList) {
		this.userList = userList;
	}

	public int getList_type() {
		return listType;
	}

	public void setList_type(int listType) {
		this.listType = listType;
	}

	@Override
	public boolean isEnabled(int position) {

		// Only the current user's own row returns false; every other row is clickable.
		return (userList.get(position).getUserId() != currentUserId);
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RowWithFooterHolder holder;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.row_withfooter, null);

			holder = new RowWithFooterHolder();
			holder.row = (LinearLayout) convertView.findViewById(R.id.rank_row);
			holder.title = (TextView) convertView.findViewById(R.id.rank_position);
			holder.icon = (ImageView) convertView.findViewById(R.id.rank_icon);
			holder.subtitle = (TextView) convertView.findViewById(R.id.rank_subtitle);
			holder.detail = (TextView) convertView.findViewById(R.id.rank_points);
			holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			holder.footer = (LinearLayout) convertView.findViewById(R.id.footer);
			holder.status = (ImageView) convertView.findViewById(R.id.statusImage);
			holder.check = (ImageView) convertView.findViewById(R.id.check);
			convertView.setTag(holder);
		} else {

			holder = (RowWithFooterHolder) convertView.getTag();
		}

		// Bind the data efficiently with the holder.
		String photoUrl = FutbolistoRequests.getBaseUrlPhoto() 
				+ userList.get(position).getImage()
				+ FutbolistoRequests.PHOTO_SUFFIX_PROFILE_SMALL;

		// The URL joins the base photo URL, the image name and the small-profile suffix, and it is
		// loaded only when the image name is non-null. Picasso shows the default avatar while
		// loading. A null image sets that avatar directly, so a recycled row drops the previous
		// user's photo.
		if (userList.get(position).getImage() != null) {
			Picasso.with(context).load(photoUrl).placeholder(R.drawable.user_avatar).into(holder.icon);
		}
		else {
			holder.icon.setImageResource(R.drawable.user_avatar);
		}

		if (getList_type() == 1) {
			holder.title.setText("");
		}
		else {
			// Rank 3 is shown as '3.'.
			holder.title.setText(userList.get(position).getRank() + ".");
		}

		holder.subtitle.setText(userList.get(position).getUserName());		
		holder.detail.setText(userList.get(position).getPlayerPoints() + " pts.");
		// The medal drawable is looked up from the user's level through FutbolistoConstants.
		holder.arrow.setImageResource(FutbolistoConstants.getMedalCurrentResourceId(userList.get(position).getLevel()));
		

		// Footer and status become INVISIBLE rather than GONE, so the own row keeps the same
		// layout height. Other rows reset the background to transparent to clear a highlight left
		// by a recycled view.
		if (userList.get(position).getUserId() == currentUserId) {
			holder.footer.setVisibility(View.INVISIBLE);
			holder.status.setVisibility(View.INVISIBLE);
			holder.row.setBackgroundColor(highlightColor);
		}
		else {

			holder.row.setBackgroundColor(Color.TRANSPARENT);

			// Friends get the check icon with the status image visible; others get the add icon,
			// and the status image is removed from layout with GONE.
			if (userList.get(position).isFriends()) {
				holder.check.setImageResource(R.drawable.check);
				holder.footer.setVisibility(View.VISIBLE);
				holder.status.setVisibility(View.VISIBLE);
			}
			else {
				holder.check.setImageResource(R.drawable.add);
				holder.footer.setVisibility(View.VISIBLE);
				holder.status.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

}
