/*
 * Receives the shop's pack list. A non-null result is stored on the fragment, and the adapter is
 * given the packs for the current static list mode. The full list of bundle names is then rebuilt,
 * and in-app billing setup starts. A failure or a null result only hides the action-bar progress,
 * so billing setup does not start in those cases.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.beans.ShopPackListBean;
import es.brararex.elfutbolisto.exceptions.RequestException;

import java.util.ArrayList;

	public final class ShopFragment$ShopPackListListener implements RequestListener<ShopPackListBean> {

		final ShopFragment fragment;

		public ShopFragment$ShopPackListListener(ShopFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			Log.d("ShopPackListListener", "Failure!!");
			Log.d("ShopPackListListener", "spiceException: "+spiceException.getMessage());
			// Unlike the purchase listener, this path leaves the loading state and any pending
			// purchase untouched.
			RequestException.checkSpiceException("ShopPackListListener", fragment.getActivity(), spiceException, fragment.spiceManager);
			
			fragment.showProgressActionBar(false);
		}

		@Override
		public void onRequestSuccess(ShopPackListBean result) {
			Log.d("ShopPackListListener", "Success!!");
			Log.i("ShopPackListListener", "result = "+result);
			
			if (result != null){
				fragment.packList = result;
				
				// Lists mode
				switch (ShopFragment.listMode) {
					case ShopFragment.MATCH_MODE:
						ShopFragment.setPacks(fragment, ShopFragment.getPackList(fragment).getOtherPacks());
						ShopFragment.getAdapter(fragment).setmMessageList(ShopFragment.getPacks(fragment));
						break;
					case ShopFragment.OTHER_MODE:
						ShopFragment.setPacks(fragment, ShopFragment.getPackList(fragment).getMatchPacks());
						ShopFragment.getAdapter(fragment).setmMessageList(ShopFragment.getPacks(fragment));
						break;
					default:
						break;
				}
				
				// Lista de bundleNames
				fragment.bundleNames = new ArrayList<String>();
				
				for (int i = 0; i < ShopFragment.getPackList(fragment).getOtherPacks().size(); i++) {
					ShopFragment.getBundleNames(fragment).add(ShopFragment.getPackList(fragment).getOtherPacks().get(i).getBundleName());
				}
				
				for (int i = 0; i < ShopFragment.getPackList(fragment).getMatchPacks().size(); i++) {
					ShopFragment.getBundleNames(fragment).add(ShopFragment.getPackList(fragment).getMatchPacks().get(i).getBundleName());
				}
				
				// Iniciar compra
				fragment.startBillingSetup();
			} else {
				fragment.showProgressActionBar(false);
			}
		}

	}
