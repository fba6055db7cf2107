/*
 * Searches players by the text typed into a dialog field. The plain adapter is switched to list
 * type 1 first, even when the search is rejected. Non-empty text clears the current rows, shows
 * progress and runs a search request for the fragment's rank type, whose results go to the
 * fragment's RankingListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.api.spicerequests.GetSearchPlayerRequest;
import es.brararex.elfutbolisto.fragments.RankFragment;
import es.brararex.elfutbolisto.fragments.RankFragment$RankingListener;

public class RankSearchDialogListener implements DialogInterface.OnClickListener {

    final RankFragment fragment;

    final EditText searchText;

    public RankSearchDialogListener(RankFragment fragment, EditText searchText) {
        this.fragment = fragment;
        this.searchText = searchText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.mMessageAdapter.setList_type(1);
        String search = searchText.getText().toString();
        // Only the exact empty string is rejected with a toast; text made only of spaces is not
        // trimmed and still sends a search.
        if (!search.equals("")) {
            RankFragment.setActionBarProgress(fragment, true);
            if (fragment.mMessageAdapter.getmMessageList() != null) {
                fragment.mMessageAdapter.getmMessageList().clear();
            }
            fragment.mMessageAdapter.setmMessageList(null);
            fragment.mMessageAdapter.notifyDataSetChanged();
            int type = RankFragment.getRankType(fragment);
            RankFragment.setSearchPlayerRequest(fragment, new GetSearchPlayerRequest(search, type));
            // The request is stored on the fragment before being read back and executed; the
            // string is the cache key and 1000 the cache expiry in milliseconds.
            RankFragment.getSpiceManager(fragment).execute(RankFragment.getSearchPlayerRequest(fragment), "Search Player Request",
                    1000L, new RankFragment$RankingListener(fragment));
        } else {
            RankFragment.showToastWith(fragment, RankFragment.getAppContext(fragment),
                    RankFragment.getAppContext(fragment).getString(R.string.emtpy_search_str));
        }
    }
}
