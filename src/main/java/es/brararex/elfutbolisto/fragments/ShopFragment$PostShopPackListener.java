/*
 * Handles the server reply to posting a bought shop pack. On success it fills the fragment's
 * rewards layout with one view per reward. It then clears the pending purchase, both in memory and
 * in PreferencesManager. On failure it stores the purchase as pending instead. Both paths hide the
 * action-bar progress and switch the overlay from the spinner to the retry button.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.PrizeBean;
import es.brararex.elfutbolisto.exceptions.RequestException;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

	public final class ShopFragment$PostShopPackListener implements RequestListener<PrizeBean> {
		public static final String LOGTAG = "PostShopPackListener";
		final ShopFragment fragment;

		public ShopFragment$PostShopPackListener(ShopFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			Log.d(LOGTAG, "Failure!!");
			Log.i(LOGTAG, "spiceException: "+spiceException.getMessage());
			// The error goes to the shared handler first. The purchase is then saved as pending,
			// both on the fragment and in PreferencesManager.
			RequestException.checkSpiceException(LOGTAG, fragment.getActivity(), spiceException, fragment.spiceManager);
			
			// Guardamos la compra pendiente
			ShopFragment.savePendingPurchase(fragment);
			fragment.showProgressActionBar(false);
			// setLoading(false) hides the spinner and shows the retry button.
			ShopFragment.setLoading(fragment, false);
		}

		@Override
		public void onRequestSuccess(PrizeBean result) {
			Log.d(LOGTAG, "Success!!");
			Log.d(LOGTAG, "result = "+result);
			
			if (result != null) {
				// Agrega dinamicamente partidas, coins y goshinning coins
				
				// Partidas
				if (result.getMatches() > 0 && fragment.getActivity() != null) {
					View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_match, null);
					TextView cantidad = (TextView) view.findViewById(R.id.quantity_reward_text_view);
	    				
					cantidad.setText(""+result.getMatches());
					fragment.rewardsLayout.addView(view);
				}
				
				// Shiny coins
				if (result.getShiny_coins() != null && result.getShiny_coins().size() > 0 && fragment.getActivity() != null) {
					// One row per shiny coin, all with the shiny image; the text comes from
					// CoinsFragment's description lookup for that coin.
					for (int i = 0; i < result.getShiny_coins().size(); i++) {
						View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_shiny_coin, null);
						ImageView img = (ImageView) view.findViewById(R.id.reward_image_view);
						TextView desc = (TextView) view.findViewById(R.id.reward_text_view);
						img.setImageResource(R.drawable.coin_shiny);
						desc.setText(fragment.getString(CoinsFragment.getCoinDescriptionResourceId(result.getShiny_coins().get(i))));
						
						fragment.rewardsLayout.addView(view);
					}
				}
				
				// Non shiny coins
				if (result.getNon_shiny_coins() != null && result.getNon_shiny_coins().size() > 0 && fragment.getActivity() != null) {
					for (int i = 0; i < result.getNon_shiny_coins().size(); i++) {
						// Non-shiny coins reuse the shiny-coin row layout and choose their image
						// by category.
						View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_shiny_coin, null);
						ImageView img = (ImageView) view.findViewById(R.id.reward_image_view);
						TextView desc = (TextView) view.findViewById(R.id.reward_text_view);
						
						// Category 2 shows the bronze image; every other category value shows the
						// golden one.
						if (result.getNon_shiny_coins().get(i).getCategory() == 2) {
							img.setImageResource(R.drawable.coin_bronze);
						} else {
							img.setImageResource(R.drawable.coin_golden);
						}
						
						desc.setText(fragment.getString(CoinsFragment.getCoinDescriptionResourceId(result.getNon_shiny_coins().get(i))));
						
						fragment.rewardsLayout.addView(view);
					}
				}
			}
			
			// BORRA COMPRA PENDIENTE 
			fragment.pendingPurchase = null;
			PreferencesManager.getInstance().removePendingPurchaseBean();
			
			// DESBLOQUEAMOS
			fragment.showProgressActionBar(false);
			ShopFragment.setLoading(fragment, false);
		}

	}
