/*
 * Feeds a GridView with one cell per CoinBean in the list given to the constructor or to
 * setmCoinsList. getView inflates grid_coins_row only when no recycled cell is offered, stores the
 * looked-up views in a GridAdapter$ViewHolder tag, and then fills the medal image from the coin's
 * category. The title comes from a string resource when CoinsFragment supplies one, otherwise from
 * the bean. getCount reports zero for a null list, so getView is not asked for cells then.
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
import es.brararex.elfutbolisto.beans.CoinBean;
import es.brararex.elfutbolisto.fragments.CoinsFragment;

import java.util.ArrayList;

/**
 * Custom GridView Adapter for the Coins Panel
 */
public class GridAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;

	private ArrayList<CoinBean> coinList = null;
	
	private Context context;

	public GridAdapter(Context context, ArrayList<CoinBean> coinList) {
		// Cache the LayoutInflate to avoid asking for a new one each time.
		inflater = LayoutInflater.from(context);
		
		this.context = context;
		this.coinList = coinList;
	}

	@Override
	public int getCount() {
		if(coinList != null)
			return coinList.size();
		else
			return 0;

	}
	public ArrayList<CoinBean> getmCoinsList() {
		return coinList;
	}
	public void setmCoinsList(ArrayList<CoinBean> mCoinsList) {
		this.coinList = mCoinsList;
	}

	/**
	 * Returns the position itself, boxed as an Integer, rather than the CoinBean; getItemId
	 * likewise uses the position as the id.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridAdapter$ViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.grid_coins_row, null);
			holder = new GridAdapter$ViewHolder();
			
			holder.coin_pic = (ImageView) convertView.findViewById(R.id.coinimg);
			holder.coin_title = (TextView) convertView.findViewById(R.id.coinname);	
			
			convertView.setTag(holder);
		} else {
			holder = (GridAdapter$ViewHolder) convertView.getTag();
		}
		
		// Categories 0, 1 and 2 pick the bronze, silver and gold medal; other values set no image
		// here.
		if(coinList.get(position).getCategory() == 0) {
			holder.coin_pic.setImageResource(R.drawable.panel_coins_bronze);
		} else if(coinList.get(position).getCategory() == 1) {
			holder.coin_pic.setImageResource(R.drawable.panel_coins_silver);
		} else if(coinList.get(position).getCategory() == 2) {
			holder.coin_pic.setImageResource(R.drawable.panel_coins_gold);
		}
		
		
		holder.coin_title.setText(coinList.get(position).getTitle());
		
		// A non-zero resource id from CoinsFragment wins over the bean's own title; zero means no
		// resource, so the plain title is kept.
		if(CoinsFragment.getCoinTitleResourceId(coinList.get(position)) != 0) {
			holder.coin_title.setText(context.getResources().getString(CoinsFragment.getCoinTitleResourceId(coinList.get(position))));
		} else {
			holder.coin_title.setText(coinList.get(position).getTitle());
		}
	
		return convertView;
        
	}

}
