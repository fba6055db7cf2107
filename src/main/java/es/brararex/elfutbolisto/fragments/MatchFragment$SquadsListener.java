/*
 * Receives the squads result of the request that MatchFragment.loadSquads sends, and feeds the
 * local team's squad into the fragment's PlayerAdapter, reached through
 * MatchFragment.getPlayerAdapter. It relies on loadSquads having created that adapter before the
 * request goes out. Only the local squad decides the outcome. When it is non-empty, squadsLoaded
 * is set, and later visits to the page reuse the stored bean without asking again.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;
import android.view.View;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.beans.SquadsBean;
import es.brararex.elfutbolisto.exceptions.RequestException;

public final class MatchFragment$SquadsListener implements RequestListener<SquadsBean> {

    final MatchFragment fragment;
    public MatchFragment$SquadsListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {

        Log.d("SquadsListener", "Failure!!");
        Log.d("SquadsListener", "spiceException: " + spiceException.getMessage());

        RequestException.checkSpiceException("SquadsListener", fragment.getActivity(), spiceException, fragment.spiceManager);

        // Hiding the progress bar also hides the empty text, so this must precede making the empty
        // text visible.
        MatchFragment.showProgress(fragment, fragment.squadsProgress, false);
        fragment.squadsList.setEmptyView(fragment.squadsEmptyText);
        if (fragment.squadsList.getEmptyView() != null) {
            fragment.squadsList.getEmptyView().setVisibility(View.VISIBLE);
        }
        // A null list leaves the adapter with no rows, so only the empty text shows.
        MatchFragment.getPlayerAdapter(fragment).setmMessageList(null);
        MatchFragment.getPlayerAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    public void onRequestSuccess(SquadsBean result) {
        Log.d("SquadsListener", "Success!!");
        Log.i("SquadsListener", "result = " + result);

        MatchFragment.showProgress(fragment, fragment.squadsProgress, false);
        fragment.squadsList.setEmptyView(fragment.squadsEmptyText);
        if (fragment.squadsList.getEmptyView() != null) {
            fragment.squadsList.getEmptyView().setVisibility(View.GONE);
        }
        // Stored even when null, because loadSquads builds its adapter from this field.
        fragment.squads = result;

        if (result != null) {
            if ((result.getLocalSquad() != null && !result.getLocalSquad().isEmpty()) ) {
                // Empties the list object the adapter currently holds before pointing the adapter
                // at the new local squad.
                if (MatchFragment.getPlayerAdapter(fragment).getmMessageList() != null) {
                    MatchFragment.getPlayerAdapter(fragment).getmMessageList().clear();
                }
                MatchFragment.getPlayerAdapter(fragment).setmMessageList(result.getLocalSquad());
                fragment.squadsLoaded = true;
            } else {
                // A missing or empty local squad is shown as an empty page whatever else the bean
                // holds, and squadsLoaded stays false so the next visit asks again.
                MatchFragment.getPlayerAdapter(fragment).setmMessageList(null);
                fragment.squadsList.setEmptyView(fragment.squadsEmptyText);
                if (fragment.squadsList.getEmptyView() != null) {
                    fragment.squadsList.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        } else {
            MatchFragment.getPlayerAdapter(fragment).setmMessageList(null);
            fragment.squadsList.setEmptyView(fragment.squadsEmptyText);
            if (fragment.squadsList.getEmptyView() != null) {
                fragment.squadsList.getEmptyView().setVisibility(View.VISIBLE);
            }
        }
        // Runs on every success path so the list redraws with the list just set or with none.
        MatchFragment.getPlayerAdapter(fragment).notifyDataSetChanged();
    }
}
