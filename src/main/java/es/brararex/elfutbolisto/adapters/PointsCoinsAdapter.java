/*
 * Lists the coins applied to a forecast, each row a coloured tile with a title and, once the match
 * is finished, the percentage it adds or removes. The tile background comes from the coin
 * category. The percentage text and its colour depend on does_add_percentage. The matchFinished
 * flag, set through setmMatchFinished, decides whether the value is written at all.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.CoinBean;

import java.util.ArrayList;

import unnamed.ContainerValueHolder;

public class PointsCoinsAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;

	private ArrayList<CoinBean> coinList = null;

	/**
	 * False by default, so values stay unwritten until setmMatchFinished(true) is called and rows
	 * are rebound.
	 */
	private boolean matchFinished;

	private int negativeColor;
	private int positiveColor;

	public PointsCoinsAdapter(Context context, ArrayList<CoinBean> coinList) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.coinList = coinList;

		// Both colours are resolved once at construction and reused by every bind.
		negativeColor = context.getResources().getColor(R.color.points_negative);
		positiveColor = context.getResources().getColor(R.color.points_positive);
	}

	@Override
	public int getCount() {
		return (coinList != null) ? coinList.size() : 0;
	}

	public ArrayList<CoinBean> getmMessageList() {
		return coinList;
	}

	public void setmMessageList(ArrayList<CoinBean> coinList) {
		this.coinList = coinList;
	}

	public boolean ismMatchFinished() {
		return matchFinished;
	}

	public void setmMatchFinished(boolean matchFinished) {
		this.matchFinished = matchFinished;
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

		ContainerValueHolder holder;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.row_rectangleextra, null);

			holder = new ContainerValueHolder();
			holder.container = (LinearLayout) convertView.findViewById(R.id.coin_row);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.value = (TextView) convertView.findViewById(R.id.coin_value);

			convertView.setTag(holder);
		} else {

			holder = (ContainerValueHolder) convertView.getTag();
		}

		// Categories 0, 1 and 2 map to the normal, real and bonus coin backgrounds; any other
		// category leaves whatever background the view already had.
		if(coinList.get(position).getCategory() == 0) {
			holder.container.setBackgroundResource(R.drawable.bg_coin);
		}
		else if(coinList.get(position).getCategory() == 1) {
			holder.container.setBackgroundResource(R.drawable.bg_realcoin);
		}
		else if(coinList.get(position).getCategory() == 2) {
			holder.container.setBackgroundResource(R.drawable.bg_bonuscoin);
		}

		holder.title.setText(coinList.get(position).getTitle());

		if(ismMatchFinished()) {

			// A flag of 1 adds a plus sign and uses the positive colour, so 10 becomes '+10 %'.
			// Any other flag prints the percentage as stored, with no added sign, in the negative
			// colour.
			if (coinList.get(position).getDoes_add_percentage() == 1) {
				holder.value.setText("+" + coinList.get(position).getExtra_percentage() + " %");
				holder.value.setTextColor(positiveColor);
			}
			else {
				holder.value.setText(coinList.get(position).getExtra_percentage() + " %");
				holder.value.setTextColor(negativeColor);
			}
		}

		return convertView;
	}

}
