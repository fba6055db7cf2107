/*
 * Receives the line-ups result of the request that MatchFragment.loadLineUps sends, and feeds the
 * local team's line-up into the fragment's LineUpAdapter, reached through
 * MatchFragment.getLineUpAdapter. It relies on loadLineUps having created that adapter before the
 * request goes out. Only the local line-up decides the outcome. When it is non-empty,
 * lineUpsLoaded is set, and later visits to the page reuse the stored bean without asking again.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;
import android.view.View;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.beans.LineUpsBean;
import es.brararex.elfutbolisto.exceptions.RequestException;

public final class MatchFragment$LineUpsListener implements RequestListener<LineUpsBean> {

    final MatchFragment fragment;
    public MatchFragment$LineUpsListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d("LineUpsListener", "Failure!!");
        Log.d("LineUpsListener", "spiceException: " + spiceException.getMessage());

        RequestException.checkSpiceException("LineUpsListener", fragment.getActivity(), spiceException, fragment.spiceManager);

        // Hiding the progress bar also hides the empty text, so this must precede making the empty
        // text visible.
        MatchFragment.showProgress(fragment, fragment.lineUpsProgress, false);
        fragment.lineUpsList.setEmptyView(fragment.lineUpsEmptyText);
        if (fragment.lineUpsList.getEmptyView() != null) {
            fragment.lineUpsList.getEmptyView().setVisibility(View.VISIBLE);
        }
        // A null list leaves the adapter with no rows, so only the empty text shows.
        MatchFragment.getLineUpAdapter(fragment).setmMessageList(null);
        MatchFragment.getLineUpAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    public void onRequestSuccess(LineUpsBean result) {
        Log.d("LineUpsListener", "Success!!");
        Log.i("LineUpsListener", "result = " + result);
        MatchFragment.showProgress(fragment, fragment.lineUpsProgress, false);
        fragment.lineUpsList.setEmptyView(fragment.lineUpsEmptyText);
        if (fragment.lineUpsList.getEmptyView() != null) {
            fragment.lineUpsList.getEmptyView().setVisibility(View.GONE);
        }
        // Stored even when null, because loadLineUps builds its adapter from this field.
        fragment.lineUps = result;

        if (result != null) {
            if ((result.getLocalLineup() != null && !result.getLocalLineup().isEmpty()) ) {
                // Empties the list object the adapter currently holds before pointing the adapter
                // at the new local line-up.
                if (MatchFragment.getLineUpAdapter(fragment).getmMessageList() != null) {
                    MatchFragment.getLineUpAdapter(fragment).getmMessageList().clear();
                }
                MatchFragment.getLineUpAdapter(fragment).setmMessageList(result.getLocalLineup());
                fragment.lineUpsLoaded = true;
            } else {
                // A missing or empty local line-up is shown as an empty page whatever else the
                // bean holds, and lineUpsLoaded stays false so the next visit asks again.
                MatchFragment.getLineUpAdapter(fragment).setmMessageList(null);
                fragment.lineUpsList.setEmptyView(fragment.lineUpsEmptyText);
                if (fragment.lineUpsList.getEmptyView() != null) {
                    fragment.lineUpsList.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        } else {
            MatchFragment.getLineUpAdapter(fragment).setmMessageList(null);
            fragment.lineUpsList.setEmptyView(fragment.lineUpsEmptyText);
            if (fragment.lineUpsList.getEmptyView() != null) {
                fragment.lineUpsList.getEmptyView().setVisibility(View.VISIBLE);
            }
        }
        // Runs on every success path so the list redraws with the list just set or with none.
        MatchFragment.getLineUpAdapter(fragment).notifyDataSetChanged();
    }
}
