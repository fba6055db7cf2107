/*
 * Receives the outcome of the announcements request started by
 * AnnouncementsFragment.loadAnnouncements and writes it back into that fragment. On success the
 * bean becomes the fragment's mMessageList and its announcements feed the adapter, after which the
 * unread counters in the stored user bean and in MainActivity are set to zero. On failure the
 * exception goes to RequestException.checkSpiceException with the fragment's activity and spice
 * manager. Both paths hide the action-bar progress that loadAnnouncements showed.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.beans.AnnouncementsListBean;
import es.brararex.elfutbolisto.exceptions.RequestException;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public final class AnnouncementsFragment$AnnouncementsListener implements RequestListener<AnnouncementsListBean> {

    public AnnouncementsFragment$AnnouncementsListener(AnnouncementsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d("AnnouncementsListener", "Failure!!");
        Log.d("AnnouncementsListener", "spiceException: " + spiceException.getMessage());

        // Check the status
        RequestException.checkSpiceException(AnnouncementsFragment.LOGTAG,
                fragment.getActivity(), spiceException, fragment.spiceManager);

        fragment.showProgressActionBar(false);
    }

    @Override
    public void onRequestSuccess(AnnouncementsListBean result) {
        Log.d("AnnouncementsListener", "Success!!");
        Log.i("AnnouncementsListener", "result = " + result);

        fragment.showProgressActionBar(false);
        // A null result empties the list and the adapter instead of keeping the old data, so the
        // view and mMessageList stay in step; either way the counters below are reset.
        if (result != null) {
            // Set the adapter
            fragment.mMessageList = result;
            fragment.mMessageAdapter.setmMessageList(result.getAnnouncementsList());
            fragment.mMessageAdapter.notifyDataSetChanged();
        } else {
            fragment.mMessageList = null;
            fragment.mMessageAdapter.setmMessageList(null);
            fragment.mMessageAdapter.notifyDataSetChanged();
        }

        // We read all the messages so, we set to 0 the number of messages
        PreferencesManager.getInstance().getUserPlayerBean().setAnnouncements(0);
        // Main panel message also
        MainActivity.newAnnouncements = 0;
    }

    final AnnouncementsFragment fragment;
}
