// Stand-in for Google Play services' GooglePlayServicesUtil (Google Play services is not served
// here): the availability check answers that Play services are present.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
