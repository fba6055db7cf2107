/*
 * Lists a team's line-up as one row per LineUpBean, showing shirt number, name and position on
 * alternating white and light grey backgrounds. getView reuses recycled rows through a
 * LineUpRowHolder tag and blanks the number and position when the bean holds the placeholder
 * values 0 and "U".
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.LineUpBean;

import java.util.ArrayList;

import unnamed.LineUpRowHolder;

/**
 * Custom ListView Adapter for a team's line-up
 */
public class LineUpAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;

	private ArrayList<LineUpBean> lineUps = null;
	// Alternating row background colors
	private int evenRowColor;
	private int oddRowColor;

	private Context context;

	public LineUpAdapter(Context context, ArrayList<LineUpBean> lineUps) {
		// Cache the LayoutInflate to avoid asking for a new one each time.
		inflater = LayoutInflater.from(context);

		this.context = context;
		this.lineUps = lineUps;

		// Both colours are resolved once here, so getView only has to pick one by position.
		this.evenRowColor = context.getResources().getColor(
				R.color.white_holo);
		this.oddRowColor = context.getResources().getColor(
				R.color.light_grey1);	

	}

	@Override
	public int getCount() {
		if (lineUps != null)
			return lineUps.size();
		else
			return 0;

	}

	public ArrayList<LineUpBean> getmMessageList() {
		return lineUps;
	}

	public void setmMessageList(ArrayList<LineUpBean> mMessageList) {
		this.lineUps = mMessageList;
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
		LineUpRowHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.player_row, null);
			holder = new LineUpRowHolder();
			
			holder.playerNumber = (TextView) convertView.findViewById(R.id.player_row_number);
			holder.playerName = (TextView) convertView.findViewById(R.id.player_row_name);
			holder.playerPosition = (TextView) convertView.findViewById(R.id.player_row_position);

			convertView.setTag(holder);
		} else {
			holder = (LineUpRowHolder) convertView.getTag();
		}

		// Even positions get white, odd ones light grey: row 3 is odd, so light grey. The colour
		// is set on every call because a recycled row keeps its old background.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(evenRowColor);
		} else {
			convertView.setBackgroundColor(oddRowColor);
		}
				
		// A number of 0 is shown as an empty field rather than "0".
		if(lineUps.get(position).getPlayerNumber() != 0) {
			holder.playerNumber.setText("" + lineUps.get(position).getPlayerNumber());
		} else {
			holder.playerNumber.setText("");
		}		
		
		holder.playerName.setText(lineUps.get(position).getPlayerName());
		
		// Position "U" is blanked; getPosition must not return null, since equals is called on it.
		if(!lineUps.get(position).getPosition().equals("U")) {
			holder.playerPosition.setText(lineUps.get(position).getPosition());
		} else {
			holder.playerPosition.setText("");
		}

		return convertView;

	}

}
