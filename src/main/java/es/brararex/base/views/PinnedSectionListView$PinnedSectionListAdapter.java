package es.brararex.base.views;

import android.widget.ListAdapter;

/**
 * Adapter of a PinnedSectionListView: tells which view types are section headers to pin.
 */
public interface PinnedSectionListView$PinnedSectionListAdapter extends ListAdapter {

    boolean isItemViewTypePinned(int viewType);

}
