/*
 * Shows a user's forecasts for one match, each row giving the market, the market value, the chosen
 * outcome and the points at stake or earned. The outcome label starts from the odd's string
 * resource or raw name. It is then replaced by the footballer's name in scorer markets, by team
 * names for '1' and '2', or by localized labels for 'X' in some markets. The status starts in a
 * pending state showing win points. Once the match is finished it switches to a won, lost or empty
 * state, depending on success and points_win.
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
import es.brararex.elfutbolisto.beans.ForecastBean;
import es.brararex.elfutbolisto.beans.MatchDetailedBean;

import java.util.ArrayList;

import unnamed.NameDateStatusHolder;

public class PointsForecastAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;

	private ArrayList<ForecastBean> forecastList = null;

	/**
	 * Chooses between the pending and the settled display; defaults to false until
	 * setmMatchFinished is called.
	 */
	private boolean matchFinished;

	private int negativeColor;
	private int positiveColor;

	/**
	 * Supplies the team names used for the '1' and '2' outcomes.
	 */
	private MatchDetailedBean match;

	public PointsForecastAdapter(Context context, ArrayList<ForecastBean> forecastList, MatchDetailedBean match) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.forecastList = forecastList;

		negativeColor = context.getResources().getColor(R.color.points_negative);
		positiveColor = context.getResources().getColor(R.color.points_positive);

		this.match = match;
	}

	@Override
	public int getCount() {
		return (forecastList != null) ? forecastList.size() : 0;
	}

	public ArrayList<ForecastBean> getmMessageList() {
		return forecastList;
	}

	public void setmMessageList(ArrayList<ForecastBean> forecastList) {
		this.forecastList = forecastList;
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

		NameDateStatusHolder holder;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.row_forecast, null);

			holder = new NameDateStatusHolder();
			holder.name = (TextView) convertView.findViewById(R.id.forecast_name);
			holder.date = (TextView) convertView.findViewById(R.id.forecast_date);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.icon = (ImageView) convertView.findViewById(R.id.forecast_icon);
			holder.status = (TextView) convertView.findViewById(R.id.status);

			convertView.setTag(holder);
		} else {

			holder = (NameDateStatusHolder) convertView.getTag();
		}

		// Bind the data efficiently with the holder.

		holder.name.setText(context.getString(forecastList.get(position).getGsOddBean().getMarketNameResourceId()));
		// The market name is always taken from its resource id. The market value falls back to the
		// raw text when its resource id is zero, and the odd name below follows the same rule.
		if (forecastList.get(position).getGsOddBean().getMarketValueResourceId() != 0) {
			holder.date.setText(context.getString(forecastList.get(position).getGsOddBean().getMarketValueResourceId()));
		}
		else {
			holder.date.setText(forecastList.get(position).getGsOddBean().getMarket_value());
		}

		if (forecastList.get(position).getGsOddBean().getOddNameResourceId() != 0) {
			holder.time.setText(context.getString(forecastList.get(position).getGsOddBean().getOddNameResourceId()));
		}
		else {
			holder.time.setText(forecastList.get(position).getGsOddBean().getOdd_name());
		}

		// Scorer and First Scorer rows show the footballer's name, so getFootballer must return a
		// player for these markets.
		if (forecastList.get(position).getGsOddBean().getMarket_name().equals("Scorer")
				|| forecastList.get(position).getGsOddBean().getMarket_name().equals("First Scorer")) {
			holder.time.setText(forecastList.get(position).getFootballer().getName());
		}		

		// The scorer markets are excluded so that '1' or '2' in them keeps the footballer's name
		// set above; Cards rows keep the odd name as written.
		if (forecastList.get(position).getGsOddBean().getOdd_name().equals("1")
				&& !forecastList.get(position).getGsOddBean().getMarket_name().equals("Cards")
				&& !forecastList.get(position).getGsOddBean().getMarket_name().equals("Scorer")
				&& !forecastList.get(position).getGsOddBean().getMarket_name().equals("First Scorer")) {

			holder.time.setText(match.getTeam1Name());
		}
		else if (forecastList.get(position).getGsOddBean().getOdd_name().equals("2")
				&& !forecastList.get(position).getGsOddBean().getMarket_name().equals("Cards")
				&& !forecastList.get(position).getGsOddBean().getMarket_name().equals("Scorer")
				&& !forecastList.get(position).getGsOddBean().getMarket_name().equals("First Scorer")) {

			holder.time.setText(match.getTeam2Name());
		}
		else if (forecastList.get(position).getGsOddBean().getOdd_name().equals("X")
				&& (forecastList.get(position).getGsOddBean().getMarket_name().equals("3Way Result") 
						|| forecastList.get(position).getGsOddBean().getMarket_name().equals("3Way Result 1st Half"))) {

			holder.time.setText(context.getString(R.string.odd_name_X));
		}
		else if (forecastList.get(position).getGsOddBean().getOdd_name().equals("X")
				&& (forecastList.get(position).getGsOddBean().getMarket_name().equals("Team To Score First")
						|| forecastList.get(position).getGsOddBean().getMarket_name().equals("Team To Score Last"))) {

			holder.time.setText(context.getString(R.string.market_value_no_goal));
		}		

		// Reset on every bind to the pending state of win points in the positive colour and no
		// icon, since views are recycled.
		holder.icon.setImageDrawable(null);
		holder.status.setText(forecastList.get(position).getPoints_win() + " pts");
		holder.status.setTextColor(positiveColor);

		// Before the match ends, a forecast worth 15 win points reads '15 pts' in the positive
		// colour with no icon.
		if(ismMatchFinished()) {

			// Order matters: zero success with zero win points blanks the row before the general
			// loss branch can run. Success 1 shows the won icon and '+win pts', and success 0 with
			// nonzero win points shows the lost icon and '-lose pts'. For example, success 0,
			// points_win 15 and points_lose 8 give the lost icon and '-8 pts' in the negative
			// colour. Any other success value keeps the pending state.
			if (forecastList.get(position).getSuccess() == 0 && forecastList.get(position).getPoints_win() == 0) {

				holder.icon.setImageDrawable(null);
				holder.status.setText("");
			}
			else if (forecastList.get(position).getSuccess() == 1) {

				holder.icon.setImageResource(R.drawable.forecast_won);
				holder.status.setText("+" + forecastList.get(position).getPoints_win() + " pts");
				holder.status.setTextColor(positiveColor);
			}
			else if (forecastList.get(position).getSuccess() == 0) {

				holder.icon.setImageResource(R.drawable.forecast_lost);
				holder.status.setText("-" + forecastList.get(position).getPoints_lose() + " pts");
				holder.status.setTextColor(negativeColor);
			}
		}

		return convertView;
	}

}
