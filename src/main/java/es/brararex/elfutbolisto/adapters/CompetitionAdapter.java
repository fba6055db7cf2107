/*
 * Adapter for a list of MatchBasicBean where section entries show a competition flag and name in a
 * row_drawable row. It declares two view types, section (1) and other (0), so the ListView only
 * reuses section rows for section entries. Both types inflate the same layout. Non-section rows
 * are returned without filling any view.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import es.brararex.elfutbolisto.FutbolistoConstants;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.MatchBasicBean;

import java.util.ArrayList;

import unnamed.LabelImageHolder;

public class CompetitionAdapter extends BaseAdapter {

	private ArrayList<MatchBasicBean> messages = null;
	private LayoutInflater inflater;
	private Context context;

	public CompetitionAdapter(Context context,
			ArrayList<MatchBasicBean> mMessageList) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.messages = mMessageList;
	}

	@Override
	public int getCount() {
		return messages != null ? messages.size() : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The type value must stay below the 2 returned by getViewTypeCount, or the ListView's
		// recycler fails.
		return (messages.get(position).isSection() ? 1 : 0);
	}

	public ArrayList<MatchBasicBean> getmMessageList() {
		return this.messages;
	}

	public void setmMessageList(ArrayList<MatchBasicBean> mMessageList) {
		this.messages = mMessageList;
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

		LabelImageHolder holder;

		if (convertView == null){
			holder = new LabelImageHolder();
			convertView = inflater.inflate(R.layout.row_drawable, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.rowDrawImage);
			holder.label = (TextView) convertView.findViewById(R.id.rowDrawSubtitle);
			convertView.setTag(holder);
		} else {
			holder = (LabelImageHolder) convertView.getTag();
		}
		
		if (messages.get(position).isSection()) {
			
			// A flag resource id of 0 is treated as no flag: the image is cleared rather than
			// passing 0 to getDrawable, which would throw. Clearing also stops a recycled row from
			// keeping an earlier flag.
			if (FutbolistoConstants.getCompetitionFlagResourceId(messages
					.get(position).getCompetitionId()) == 0){
				holder.icon.setImageDrawable(null);
			} else
			holder.icon.setImageDrawable(context
					.getResources()
					.getDrawable(
							FutbolistoConstants.getCompetitionFlagResourceId(messages
									.get(position).getCompetitionId())));

			// The label is set for every section row, so recycled headers never show a stale
			// competition name.
			holder.label.setText(messages.get(position).getCompetitionName());
		}
		return convertView;
	}

}
