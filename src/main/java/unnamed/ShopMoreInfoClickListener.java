/*
 * Opens the more-info screen from the shop on a click. The intent is built from the fragment's
 * activity, so the fragment must be attached when the click happens.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import es.brararex.elfutbolisto.activities.MoreInfoActivity;
import es.brararex.elfutbolisto.fragments.ShopFragment;

public class ShopMoreInfoClickListener implements View.OnClickListener{

    final ShopFragment fragment;

    public ShopMoreInfoClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent goInfo = new Intent(fragment.getActivity(), MoreInfoActivity.class);
        Log.d("ShopFragment", "Starting MoreInfoActivity");
        fragment.startActivity(goInfo);
    }
}
