/*
 * Handles a pick in the date dialog. The chosen entry of the DateAdapter's list becomes the
 * fragment's current date and the date button's text. The fragment's match list request is
 * cancelled, the list emptied and progress shown. The competition label goes back to the
 * all-competitions text, and matches are reloaded for that date with filter 0.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import es.brararex.elfutbolisto.adapters.DateAdapter;
import es.brararex.elfutbolisto.fragments.MatchesFragment;

public class MatchesDateFilterClickListener implements DialogInterface.OnClickListener {

    final MatchesFragment fragment;
    final DateAdapter adapter;

    public MatchesDateFilterClickListener(MatchesFragment fragment, DateAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row, used directly as an index into the adapter's date list.
        MatchesFragment.setCurrentDate(fragment, adapter.getmMessageList().get(which));
        Log.d("MatchesFragment", "mFilterDate: " + MatchesFragment.getCurrentDate(fragment));
        MatchesFragment.getDateButton(fragment).setText(MatchesFragment.getCurrentDate(fragment));
        fragment.getMatchListRequest.cancel();
        if (fragment.mMessageAdapter.getmMessageList() != null)
            fragment.mMessageAdapter.getmMessageList().clear();
        fragment.mMessageAdapter.setmMessageList(null);
        fragment.mMessageAdapter.notifyDataSetChanged();
        fragment.showProgress(true);
        MatchesFragment.getSelectedCompetitionView(fragment).setText(MatchesFragment.getAllCompetitionsLabel());
        /* re-load data! */
        fragment.loadDataFiltered(false, MatchesFragment.getCurrentDate(fragment), 0);

    }
}
