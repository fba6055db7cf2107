/*
 * ListView adapter that turns a list of AnnouncementsBean into row_message rows. Each row gets an
 * icon and title chosen by announcement type, the timestamp as subtitle, and a background and
 * typeface set by read status. The list is held by reference and can be swapped with
 * setmMessageList, which does not itself refresh the list view. getItem and getItemId return fixed
 * null and 0, so every row's data comes straight from the list inside getView.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.AnnouncementsBean;

import java.util.ArrayList;

import unnamed.ItemContainerHolder;

public class AnnouncementsAdapter extends BaseAdapter {

	/**
	 * Both colors are resolved once in the constructor: Gray marks unread rows (status 0) and
	 * White marks read rows (status 1).
	 */
	private int readColor, unreadColor;

	private ArrayList<AnnouncementsBean> messages = null;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * listType is stored and returned by its accessors, but getView never reads it.
	 */
	private int listType;

	public AnnouncementsAdapter(Context context,
			ArrayList<AnnouncementsBean> mMessageList) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.messages = mMessageList;
		unreadColor = context.getResources().getColor(R.color.Gray);
		readColor = context.getResources().getColor(R.color.White);
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list instead of failing.
		return messages != null ? messages.size() : 0;
	}

	public ArrayList<AnnouncementsBean> getmMessageList() {
		return this.messages;
	}

	public void setmMessageList(ArrayList<AnnouncementsBean> mMessageList) {
		this.messages = mMessageList;
	}

	public int getList_type() {
		return this.listType;
	}

	public void setList_type(int list_type) {
		this.listType = list_type;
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

		ItemContainerHolder holder;

		// Each row view is inflated once, and its children are cached in an ItemContainerHolder
		// tag. Recycled rows then skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_message, null);
			holder = new ItemContainerHolder();
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.rowMessContainer);
			holder.icon = (ImageView) convertView.findViewById(R.id.rowMessIcon);
			holder.title = (TextView) convertView.findViewById(R.id.rowMessTitle);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.rowMessSubtitle);
			convertView.setTag(holder);
		} else {
			holder = (ItemContainerHolder) convertView.getTag();
		}

		// Type values outside 0 to 4 set neither icon nor title, so a recycled row keeps the ones
		// from the announcement it showed before.
		switch (messages.get(position).getType()) {
		case 0: // general message
			holder.icon.setImageResource(R.drawable.icon_ball_announcement);
			// Only the lang string resource picks the text: "es" uses the Spanish text, and any
			// other value uses the English one.
			if (context.getResources().getString(R.string.lang).equals("es")) {
				holder.title.setText(messages.get(position).getText_es());
			} else
				holder.title.setText(messages.get(position).getText_en());
			break;
		case 1: // incoming challenge
			holder.icon.setImageResource(R.drawable.icon_envelope);
			holder.title.setText(messages.get(position).getSender()
					+ context.getResources().getString(
							R.string.announcement_challenge_up));
			break;
		case 2: // challenge result
			holder.icon.setImageResource(R.drawable.icon_matchball);
			// Types 2 and 3 append the Spanish text whatever the lang resource says.
			holder.title.setText(messages.get(position).getSender()
					+ context.getResources().getString(
							R.string.announcement_challenge_action_win)
					+ messages.get(position).getText_es());

			break;
		case 3: // tournament reminder
			holder.icon.setImageResource(R.drawable.icon_bell);
			holder.title.setText(messages.get(position).getSender()
					+ context.getResources().getString(
							R.string.announcement_tourn_reminder)
					+ messages.get(position).getText_es());
			break;
		case 4: // team invitation
			holder.icon.setImageResource(R.drawable.icon_people);
			// The title is built as sender + announcement1 + the Spanish text up to its first '.'
			// (all of it when it has none) + announcement2 + the English text. For example,
			// Spanish text "Leones.abc" contributes "Leones".
			holder.title.setText(messages.get(position).getSender()
					+ context.getResources().getString(R.string.announcement1)
					+ messages.get(position).getText_es().split("\\.", -1)[0]
					+ context.getResources().getString(R.string.announcement2)
					+ messages.get(position).getText_en());
			break;
		}
		holder.subtitle.setText(messages.get(position).getTimestamp());

		// Status values other than 0 and 1 change neither background nor typeface, so the recycled
		// row's previous look remains.
		if (messages.get(position).getStatus() == 1) { // read
			holder.container.setBackgroundColor(readColor);
			holder.title.setTypeface(null, Typeface.NORMAL);
		} else if (messages.get(position).getStatus() == 0) { // unread
			holder.container.setBackgroundColor(unreadColor);
			holder.title.setTypeface(null, Typeface.BOLD);
		}
		return convertView;
	}

}
