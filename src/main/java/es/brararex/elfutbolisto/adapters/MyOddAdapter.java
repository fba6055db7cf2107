/*
 * Renders a list of odds as radio-style rows, each showing a display name, the points won and the
 * points lost, with one row marked as the current choice. getView reuses row views through a
 * holder kept in the view tag. It takes the name from a string resource or the raw odd name, then
 * overrides it for some odd and market pairs. It compares each position with selectedPosition to
 * pick the selected or unselected radio drawable. The list and the selected position can be
 * replaced through setters, and rows show the change only when the list view rebinds them.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.MatchDetailedBean;
import es.brararex.elfutbolisto.beans.OddBean;
import es.brararex.elfutbolisto.fragments.OddsFragment;

import java.util.ArrayList;

import unnamed.NameDateHolder;

public class MyOddAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;

	private ArrayList<OddBean> oddList = null;
	/**
	 * Index of the row drawn with the selected radio icon; a value outside 0..getCount()-1 leaves
	 * every row unselected.
	 */
	private int selectedPosition;
	public int selectedIndex;

	private ImageView selectedMarker = null;

	private MatchDetailedBean match;

	public MyOddAdapter(Context context, ArrayList<OddBean> oddList, MatchDetailedBean match, int selectedPosition) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.oddList = oddList;
		this.match = match;
		this.selectedPosition = selectedPosition;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so the adapter can exist before data arrives; getView
		// reads the list directly and relies on it being non-null whenever rows are drawn.
		return (oddList != null) ? oddList.size() : 0;
	}

	public ArrayList<OddBean> getmMessageList() {
		return oddList;
	}

	public void setmMessageList(ArrayList<OddBean> oddList) {
		this.oddList = oddList;
	}

	public int getmPosition() {
		return selectedPosition;
	}

	public void setmPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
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

		NameDateHolder holder;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.row_myodd, null);

			holder = new NameDateHolder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.amount = (TextView) convertView.findViewById(R.id.amount);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);

			convertView.setTag(holder);
		} else {

			holder = (NameDateHolder) convertView.getTag();
		}

		// Bind the data efficiently with the holder.
		if (oddList.get(position).getOddNameResourceId() != 0) {
			holder.name.setText(context.getString(oddList.get(position).getOddNameResourceId()));
		}
		else {
			holder.name.setText(oddList.get(position).getOddName());
		}

		// Outcomes '1' and '2' show the match's team names except in the Cards market; 'X' becomes
		// the localized draw label for the two 3Way markets and the no-goal label for the
		// score-first and score-last markets. These replace the name set just above, and
		// getOddName must be non-null because equals is called on it.
		if (oddList.get(position).getOddName().equals("1")
				&& !oddList.get(position).getMarketName().equals("Cards")) {

			holder.name.setText(match.getTeam1Name());
		}
		else if (oddList.get(position).getOddName().equals("2")
				&& !oddList.get(position).getMarketName().equals("Cards")) {

			holder.name.setText(match.getTeam2Name());
		}
		else if (oddList.get(position).getOddName().equals("X")
				&& (oddList.get(position).getMarketName().equals("3Way Result") || oddList.get(position).getMarketName().equals("3Way Result 1st Half"))) {

			holder.name.setText(context.getString(R.string.odd_name_X));
		}
		else if (oddList.get(position).getOddName().equals("X")
				&& (oddList.get(position).getMarketName().equals("Team To Score First") || oddList.get(position).getMarketName().equals("Team To Score Last"))) {

			holder.name.setText(context.getString(R.string.market_value_no_goal));
		}		

		double value = oddList.get(position).getOddValue();
		// Win points are ten times the odd, rounded to the nearest whole: an odd of 2.35 gives
		// 23.5, rounded to 24 and shown as '24 pts'.
		double winPoints = Math.round(10 * value);
		holder.date.setText(((int) winPoints) + " pts");

		// Lose points come from OddsFragment.getLoseValue for this odd and its value, rounded the
		// same way and shown in parentheses with a minus sign, e.g. '(-8 pts)'.
		double losePoints = Math.round(OddsFragment.getLoseValue(oddList.get(position), value));
		holder.amount.setText("(-" + ((int) losePoints) + " pts)");

		// Both branches set the icon because the row view may be reused from another position and
		// would otherwise keep its old marker.
		if (position == selectedPosition) {			
			holder.icon.setImageResource(R.drawable.in_radiobutton_selected);
		}
		else {
			holder.icon.setImageResource(R.drawable.in_radiobutton_unselected);
		}

		return convertView;
	}

}
