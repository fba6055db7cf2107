package com.facebook.widget;

import com.facebook.model.GraphUser;

import java.util.Arrays;

/**
 * Test side of the SDK's friend picker (Facebook's servers can't be reached here): hands it the friends
 * that its loader would read from Facebook.
 */
public final class PickerFriends {

    private PickerFriends() {
    }

    public static void load(FriendPickerFragment picker, GraphUser... friends) {
        SimpleGraphObjectCursor<GraphUser> cursor = new SimpleGraphObjectCursor<GraphUser>();
        cursor.addGraphObjects(Arrays.asList(friends), false);
        picker.updateAdapter(cursor);
    }
}
