/*
 * Receives the result of the head-to-head request that MatchFragment.loadH2H sends, and writes it
 * straight into the fragment's package-private H2H fields and views. Both callbacks first hide the
 * progress bar through MatchFragment.showProgress. That call makes the list visible and hides the
 * empty text, so each path then decides whether to show the empty text again. A success with at
 * least one non-empty history sets h2hLoaded, and loadH2H then skips the request on later visits.
 * Every other outcome leaves the flag false, so the request is sent again next time.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;
import android.view.View;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.adapters.H2HAdapter;
import es.brararex.elfutbolisto.beans.H2HListBean;
import es.brararex.elfutbolisto.exceptions.RequestException;

public final class MatchFragment$H2HListener implements RequestListener<H2HListBean> {

    final MatchFragment fragment;
    public MatchFragment$H2HListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {

        Log.d("H2HListener", "Failure!!");
        Log.d("H2HListener", "spiceException: " + spiceException.getMessage());

        // The exception is handed over with the activity and the spice manager before the page is
        // reset to its empty state.
        RequestException.checkSpiceException("H2HListener", fragment.getActivity(), spiceException, fragment.spiceManager);

        // This call hides the empty text as a side effect, so it must come before the empty text
        // is made visible.
        MatchFragment.showProgress(fragment, fragment.h2hProgress, false);
        fragment.h2hList.setEmptyView(fragment.h2hEmptyText);
        if (fragment.h2hList.getEmptyView() != null) {
            fragment.h2hList.getEmptyView().setVisibility(View.VISIBLE);
        }
        // With no bean the adapter has no rows, so only the empty text is seen.
        fragment.h2hAdapter.setmH2HBean(null);
        fragment.h2hAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestSuccess(H2HListBean result) {
        Log.d("H2HListener", "Success!!");
        Log.i("H2HListener", "result = " + result);

        MatchFragment.showProgress(fragment, fragment.h2hProgress, false);
        fragment.h2hList.setEmptyView(fragment.h2hEmptyText);
        if (fragment.h2hList.getEmptyView() != null) {
            fragment.h2hList.getEmptyView().setVisibility(View.GONE);
        }
        // Stored even when null, because loadH2H seeds each new adapter from this field.
        fragment.h2hBean = result;

        if (result != null) {
            if (fragment.getActivity() != null) {
                // A fresh adapter is built with the team names and ids the fragment holds now,
                // which the match detail listener fills in. With no activity the old adapter stays
                // in place and is only notified at the end.
                fragment.h2hAdapter = new H2HAdapter(fragment.getActivity(), fragment.h2hBean, fragment.team1Name, fragment.team2Name, fragment.team1Id, fragment.team2Id);
                fragment.h2hList.setAdapter(fragment.h2hAdapter);
                fragment.h2hAdapter.setmH2HBean(result);
                // Any one of the local, visitor or head-to-head histories being non-null and
                // non-empty counts as data. For example, an empty head-to-head history alongside
                // two local matches still loads and sets h2hLoaded.
                if ( (null != (result.getLocalHistory()) && !result.getLocalHistory().isEmpty()) || null != (result.getVisitorHistory()) && !result.getVisitorHistory().isEmpty() || null != (result.getH2hHistory()) && !result.getH2hHistory().isEmpty() ) {
                    fragment.h2hAdapter.setmH2HBean(result);
                    fragment.h2hLoaded = true;
                } else {
                    fragment.h2hAdapter.setmH2HBean(null);
                    fragment.h2hList.setEmptyView(fragment.h2hEmptyText);
                    if (fragment.h2hList.getEmptyView() != null) {
                        fragment.h2hList.getEmptyView().setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            fragment.h2hAdapter.setmH2HBean(null);
            fragment.h2hList.setEmptyView(fragment.h2hEmptyText);
            if (fragment.h2hList.getEmptyView() != null) {
                fragment.h2hList.getEmptyView().setVisibility(View.VISIBLE);
            }
        }
        // Runs on every success path, so whichever adapter the list now holds redraws.
        fragment.h2hAdapter.notifyDataSetChanged();
    }
}
