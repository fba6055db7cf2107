/*
 * Shows a squad list, one row per player with squad number, name and position, in alternating
 * background colours. getView reuses rows through a holder in the view tag. It rewrites every text
 * field and the background on each bind, so a recycled row carries nothing over from its previous
 * position.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.PlayerBean;

import java.util.ArrayList;

import unnamed.NameValueExtraHolder;

public class PlayerAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;

	private ArrayList<PlayerBean> playerList = null;

	private int evenRowColor;
	private int oddRowColor;

	public PlayerAdapter(Context context, ArrayList<PlayerBean> playerList) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.playerList = playerList;

		// Even rows use even_row, while odd rows reuse the unclickable odd-row colour; both are
		// resolved once here rather than on every bind.
		evenRowColor = context.getResources().getColor(R.color.even_row);
		oddRowColor = context.getResources().getColor(R.color.selectedOddRowUnClickable);
	}

	@Override
	public int getCount() {
		return (playerList != null) ? playerList.size() : 0;
	}

	public ArrayList<PlayerBean> getmMessageList() {
		return playerList;
	}

	public void setmMessageList(ArrayList<PlayerBean> playerList) {
		this.playerList = playerList;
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

		NameValueExtraHolder holder;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.row_playernumberextra, null);

			holder = new NameValueExtraHolder();
			holder.value = (TextView) convertView.findViewById(R.id.player_number);
			holder.name = (TextView) convertView.findViewById(R.id.player_name);
			holder.extra = (TextView) convertView.findViewById(R.id.extra);

			convertView.setTag(holder);
		} else {

			holder = (NameValueExtraHolder) convertView.getTag();
		}

		// Position 0 gets the even colour, 1 the odd colour, 2 the even colour again, and so on.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(evenRowColor);
		}
		else {
			convertView.setBackgroundColor(oddRowColor);
		}

		// Bind the data efficiently with the holder.
		if(playerList.get(position).getSquadOrder().equals("0")) {
			// A squad order of "0" is shown as a blank number instead of a zero.
			holder.value.setText("");
		}
		else {
			holder.value.setText(playerList.get(position).getSquadOrder());
		}

		holder.name.setText(playerList.get(position).getName());

		// The position code "U" is shown blank; any other code is shown as it is. getPosition must
		// be non-null because equals is called on it.
		if(playerList.get(position).getPosition().equals("U")) {
			holder.extra.setText("");
		}
		else {
			holder.extra.setText(playerList.get(position).getPosition());
		}

		return convertView;
	}

}
