/*
 * Adapter that shows each string of a list as one row_textview row, with the TextView cached in a
 * LabelHolder tag for reuse. The list is held by reference, and a null list counts as empty.
 * Replacing the list through setmMessageList does not itself refresh the view.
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

import unnamed.LabelHolder;

public class DateAdapter extends BaseAdapter {

	private ArrayList<String> dates = null;
	private LayoutInflater inflater;
	private Context context;

	public DateAdapter(Context context, ArrayList<String> mMessageList) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.dates = mMessageList;
	}

	@Override
	public int getCount() {
		return dates != null ? dates.size() : 0;
	}

	public ArrayList<String> getmMessageList() {
		return this.dates;
	}

	public void setmMessageList(ArrayList<String> mMessageList) {
		this.dates = mMessageList;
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

		LabelHolder holder;

		if (convertView == null) {
			holder = new LabelHolder();
			convertView = inflater.inflate(R.layout.row_textview, null);
			holder.text = (TextView) convertView
					.findViewById(R.id.rowTextViewText);
			convertView.setTag(holder);
		} else {
			holder = (LabelHolder) convertView.getTag();
		}

		// The text is set on every call, so a recycled row always shows the string for its current
		// position.
		holder.text.setText(dates.get(position));

		return convertView;
	}

}
