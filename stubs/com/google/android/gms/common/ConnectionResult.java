// Stand-in for Google Play services' ConnectionResult (Google Play services is not served here):
// the result code of the availability check.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
