/*
 * A Filter for FriendAdapter. performFiltering builds a new list of the adapter's unfiltered users
 * whose names contain the typed text, ignoring case. publishResults installs that list as the
 * displayed users and refreshes the adapter. Android's Filter runs the first step on a worker
 * thread and the second on the UI thread.
 */
package unnamed;

import android.widget.Filter;

import es.brararex.elfutbolisto.adapters.FriendAdapter;
import es.brararex.elfutbolisto.beans.UserPlayerBean;

import java.util.ArrayList;

public class FriendFilter extends Filter {
    final FriendAdapter adapter;

    public FriendFilter(FriendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        ArrayList<UserPlayerBean> tempList = new ArrayList<UserPlayerBean>();
        // Case-insensitive match of the constraint against user names; a null constraint, like an
        // empty one, keeps every user.
        String constraintString = (constraint == null ? "" : constraint.toString()).toUpperCase();
        // With no unfiltered list, values stays null and count stays 0, so publishResults sets the
        // displayed users to null and invalidates the adapter.
        if(constraintString != null && FriendAdapter.getUnfilteredUsers(adapter) != null){
            int length = FriendAdapter.getUnfilteredUsers(adapter).size();
            for (int i = 0; i < length; i++) {
                UserPlayerBean item = FriendAdapter.getUnfilteredUsers(adapter).get(i);

                if (item.getUserName().toUpperCase().contains(constraintString)) {
                    tempList.add(item);
                }
            }

            filterResults.values = tempList;
            filterResults.count = tempList.size();
        }
        return filterResults;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

        FriendAdapter.setDisplayedUsers(adapter, (ArrayList<UserPlayerBean>) results.values);
        // A match list that is present but empty also leads to notifyDataSetInvalidated instead of
        // a plain change notice.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }

    }
}
