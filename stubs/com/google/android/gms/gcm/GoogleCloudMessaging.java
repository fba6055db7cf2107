// Stand-in for Google Play services' GoogleCloudMessaging (Google Play services is not served
// here): registration hands out an id made once for this install and kept until unregister().
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    private static final String STORE = "com.google.android.gms.gcm.standin";
    private static final String REGISTRATION_ID = "registration_id";

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context.getApplicationContext());
    }

    /**
     * Returns this install's registration id, making one on the first call.
     */
    public synchronized String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IllegalArgumentException("No senderIds");
        }
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String registrationId = store.getString(REGISTRATION_ID, null);
        if (registrationId == null) {
            registrationId = context.getPackageName() + ":" + UUID.randomUUID();
            store.edit().putString(REGISTRATION_ID, registrationId).commit();
        }
        return registrationId;
    }

    /**
     * Drops this install's registration id; the next register() makes a new one.
     */
    public synchronized void unregister() throws IOException {
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().remove(REGISTRATION_ID).commit();
    }
}
