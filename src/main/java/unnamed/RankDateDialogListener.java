/*
 * Applies a date choice from a list dialog to the ranking screen and reloads the ranking. The
 * tapped row's text labels the action button, the list for the current rank type is emptied, the
 * request mode is chosen from the row and the filter is reset before the fragment loads again.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.adapters.DateAdapter;
import es.brararex.elfutbolisto.fragments.RankFragment;

public class RankDateDialogListener implements DialogInterface.OnClickListener{

    final RankFragment fragment;

    final DateAdapter adapter;

    public RankDateDialogListener(RankFragment fragment, DateAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row, so it must index the same list the date adapter shows.
        String dateStr = adapter.getmMessageList().get(which);
        Log.d("RankFragment", "dateStr: " + dateStr);
        RankFragment.getActionButton(fragment).setText(dateStr);

        // Rank type 2 uses the match-ranking adapter, list type 2 and its own title; every other
        // type uses the plain adapter with list type 0. Either way the old rows are cleared and
        // the list set to null before the reload.
        if (RankFragment.getRankType(fragment) != 2) {
            if (fragment.mMessageAdapter.getmMessageList() != null) {
                fragment.mMessageAdapter.getmMessageList().clear();
            }
            fragment.mMessageAdapter.setmMessageList(null);
            fragment.mMessageAdapter.notifyDataSetChanged();
            fragment.mMessageAdapter.setList_type(0);
            RankFragment.getTitleText(fragment).setText(fragment.getString(R.string.global_ranking));
        } else {
            if (fragment.mMessageRankAdapter.getmMessageList() != null) {
                fragment.mMessageRankAdapter.getmMessageList().getMatchRanking().clear();
            }
            fragment.mMessageRankAdapter.setmMessageList(null);
            fragment.mMessageRankAdapter.notifyDataSetChanged();
            fragment.mMessageRankAdapter.setList_type(2);
            RankFragment.getTitleText(fragment).setText(fragment.getString(R.string.today_participation_rank));
        }

        // Row 0 gives request mode 1, row 1 gives mode 2 and row 2 gives mode 0; any other row
        // leaves the earlier mode in place.
        switch (which) {
            case 0:
                RankFragment.setRequestMode(fragment, 1);
                break;
            case 1:
                RankFragment.setRequestMode(fragment, 2);
                break;
            case 2:
                RankFragment.setRequestMode(fragment, 0);
                break;
        }

        // The filter goes back to 0 on each date change, so a filter chosen earlier does not carry
        // into the new load.
        RankFragment.setRequestFilter(fragment, 0);
        fragment.loadRankingAll(false, RankFragment.getRankType(fragment));
    }
}
