/*
 * Finishes the friend picker when Done is pressed. Each selected Facebook user is copied into a
 * CustomGraphUser holding only id and name. The list is serialized into the result intent, and the
 * activity closes with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.facebook.model.GraphUser;
import com.facebook.widget.PickerFragment;

import es.brararex.base.activities.PickFriendsActivity;
import es.brararex.base.beans.CustomGraphUser;
import es.brararex.base.beans.FacebookFriendList;

import java.util.List;

public class PickerDoneListener implements PickerFragment.OnDoneButtonClickedListener
{
    final PickFriendsActivity activity;
    
    /**
     * Parameterized c'tor
     */
    public PickerDoneListener(final PickFriendsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDoneButtonClicked(PickerFragment<?> fragment)
    {
        Intent intent = new Intent();
        
        List<GraphUser> friendList = activity.friendPickerFrag.getSelection();
        
        FacebookFriendList listToSend = new FacebookFriendList();
        
        for (int i = 0; i < friendList.size(); i++) {
            CustomGraphUser user = new CustomGraphUser();
            user.setFacebookId(friendList.get(i).getId());
            user.setName(friendList.get(i).getName());
            
            listToSend.add(user);
        }
        
        // Callers must read this same key. With nothing selected, the loop adds no users, but the
        // extra is still set.
        intent.putExtra("SELECTED_FRIENDS_KEY", listToSend.serialize());
        
        activity.setResult(Activity.RESULT_OK, intent);
        
        activity.finish();
    }
}
