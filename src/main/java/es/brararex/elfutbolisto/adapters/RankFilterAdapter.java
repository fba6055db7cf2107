/*
 * Shows each string of filterList as a single-label row. Row views are reused through a holder
 * kept in the view tag, and the label is rewritten on every bind.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import es.brararex.elfutbolisto.R;

import java.util.ArrayList;

import unnamed.LabelOnlyHolder;

public class RankFilterAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;

	private ArrayList<String> filterList = null;

	public RankFilterAdapter(Context context, ArrayList<String> filterList) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.filterList = filterList;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows; setmMessageList swaps the list reference, and the new count
		// applies when the list view next asks.
		return (filterList != null) ? filterList.size() : 0;
	}

	public ArrayList<String> getmMessageList() {
		return filterList;
	}

	public void setmMessageList(ArrayList<String> filterList) {
		this.filterList = filterList;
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

		LabelOnlyHolder holder;

		if (convertView == null) {

			holder = new LabelOnlyHolder();

			convertView = inflater.inflate(R.layout.row_react, null);
			holder.label = (TextView) convertView.findViewById(R.id.labelText);

			convertView.setTag(holder);

		} else {

			// A recycled row reuses the holder made when it was inflated, so findViewById runs
			// only once per view.
			holder = (LabelOnlyHolder) convertView.getTag();
		}

		// Bind the data efficiently with the holder.
		holder.label.setText(filterList.get(position));

		// The label is set on every bind because the returned view may have shown a different
		// position before.
		return convertView;
	}	

}
