/*
 * Feeds a pinned-section list of odds grouped under market headers: beans flagged as sections
 * become header rows, the rest become odd rows with name, win points and lose points.
 * getItemViewType and getViewTypeCount split rows into two layouts, so a recycled view always
 * matches the holder fields filled for its type. isItemViewTypePinned lets header rows stick while
 * scrolling. isEnabled makes only non-section rows clickable, and only while available is true.
 * setAvailable can flip that flag, and it applies the next time the list view queries a row.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.brararex.base.views.PinnedSectionListView$PinnedSectionListAdapter;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.MatchDetailedBean;
import es.brararex.elfutbolisto.beans.OddBean;
import es.brararex.elfutbolisto.fragments.OddsFragment;

import java.util.ArrayList;

import unnamed.TotalRowHolder;

public class OddAdapter extends BaseAdapter implements PinnedSectionListView$PinnedSectionListAdapter {

	private static final int TYPE_NORMAL = 0;
	private static final int TYPE_SEPARATOR = 1;

	private Context context;
	private LayoutInflater inflater;

	private ArrayList<OddBean> oddList = null;

	/**
	 * Whether odd rows accept clicks; section rows ignore it.
	 */
	private boolean available;

	private MatchDetailedBean match;

	public OddAdapter(Context context, ArrayList<OddBean> oddList, boolean available, MatchDetailedBean match) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.oddList = oddList;
		this.available = available;
		this.match = match;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	@Override
	public int getCount() {
		return (oddList != null) ? oddList.size() : 0;
	}  

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns, TYPE_NORMAL and
		// TYPE_SEPARATOR. If it did not, the list view could hand a header view to a normal row,
		// and the holder fields used below would be null.
		return 2;
	} 


	@Override
	public int getItemViewType(int position) {
		return oddList.get(position).isSection() ? TYPE_SEPARATOR : TYPE_NORMAL;
	}

	public ArrayList<OddBean> getmMessageList() {
		return oddList;
	}

	public void setmMessageList(ArrayList<OddBean> oddList) {
		this.oddList = oddList;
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

		int type = getItemViewType(position);

		TotalRowHolder holder;

		if (convertView == null) {

			holder = new TotalRowHolder();
			// A header holder fills only value, and a normal holder only title, subtitle, row and
			// detail, so each holder is valid only for its own view type.
			switch (type) {
			case TYPE_NORMAL:

				convertView = inflater.inflate(R.layout.row_totalwithfooter, null);
				holder.title = (TextView) convertView.findViewById(R.id.name);
				holder.subtitle = (TextView) convertView.findViewById(R.id.date);
				holder.row = (LinearLayout) convertView.findViewById(R.id.row);
				holder.detail = (TextView) convertView.findViewById(R.id.amount);
				break;

			case TYPE_SEPARATOR:

				convertView = inflater.inflate(R.layout.row_header, null);
				holder.value = (TextView) convertView.findViewById(R.id.value);
				break;

			default:
				break;
			} 

			convertView.setTag(holder);
		} else {

			holder = (TotalRowHolder) convertView.getTag();
		}

		// Bind the data efficiently with the holder.
		if(oddList.get(position).isSection()){

			// Header text prefers the market value string resource; an id of zero means none, so
			// the raw market value is shown instead.
			if (oddList.get(position).getMarketValueResourceId() != 0) {
				holder.value.setText(context.getString(oddList.get(position).getMarketValueResourceId()));
			}
			else {
				holder.value.setText(oddList.get(position).getMarketValue());
			}
		}
		else {
			if (oddList.get(position).getOddNameResourceId() != 0) {
				holder.title.setText(context.getString(oddList.get(position).getOddNameResourceId()));
			}
			else {
				holder.title.setText(oddList.get(position).getOddName());
			}

			// '1' and '2' become team names outside the Cards market, and 'X' becomes the draw
			// label or the no-goal label for the listed markets, replacing the title set just
			// above.
			if (oddList.get(position).getOddName().equals("1")
					&& !oddList.get(position).getMarketName().equals("Cards")) {

				holder.title.setText(match.getTeam1Name());
			}
			else if (oddList.get(position).getOddName().equals("2")
					&& !oddList.get(position).getMarketName().equals("Cards")) {

				holder.title.setText(match.getTeam2Name());
			}
			else if (oddList.get(position).getOddName().equals("X")
					&& (oddList.get(position).getMarketName().equals("3Way Result") || oddList.get(position).getMarketName().equals("3Way Result 1st Half"))) {

				holder.title.setText(context.getString(R.string.odd_name_X));
			}
			else if (oddList.get(position).getOddName().equals("X")
					&& (oddList.get(position).getMarketName().equals("Team To Score First") || oddList.get(position).getMarketName().equals("Team To Score Last"))) {

				holder.title.setText(context.getString(R.string.market_value_no_goal));
			}

			double value = oddList.get(position).getOddValue();
			// An odd of 1.8 gives 18 win points; 1.85 gives 18.5, which rounds to 19.
			double winPoints = Math.round(10 * value);
			holder.subtitle.setText(((int) winPoints) + " pts");

			double losePoints = Math.round(OddsFragment.getLoseValue(oddList.get(position), value));
			holder.detail.setText("(-" + ((int) losePoints) + " pts)");

			// Selected odds use the selectedOddRow colour and all others the unclickable colour;
			// both branches run on every bind because rows are recycled.
			if (oddList.get(position).isSelected()) {
				holder.row.setBackgroundColor(context.getResources().getColor(R.color.selectedOddRow));
			}
			else {
				holder.row.setBackgroundColor(context.getResources().getColor(R.color.selectedOddRowUnClickable));
			}
		}

		return convertView;
	}

	// enabled = false to disable clicks
	@Override
	public boolean areAllItemsEnabled() {
		// Returning false makes the list view ask isEnabled for each row instead of treating all
		// rows as clickable.
		return false;
	}

	// enabled = false to disable clicks
	@Override
	public boolean isEnabled(int position) {
		// Section rows are never enabled; odd rows follow available, so setAvailable(false)
		// disables every row.
		return (oddList.get(position).isSection()) ? false : available;
	}

	// we need this to detect sections
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only header rows pin, matching the TYPE_SEPARATOR value that getItemViewType gives
		// section beans.
		return viewType == TYPE_SEPARATOR;
	}

}
