package com.facebook;

import android.content.Intent;

import java.util.Arrays;

/**
 * Test side of the SDK's log-in screen (Facebook's servers can't be reached here): the result it hands
 * back to the Session when the user has logged in and granted these permissions.
 */
public final class LogInResults {

    private LogInResults() {
    }

    public static Intent loggedIn(String... permissions) {
        AccessToken token = AccessToken.createFromExistingAccessToken("fb-token", null, null, null, Arrays.asList(permissions));
        return new Intent().putExtra(LoginActivity.RESULT_KEY, AuthorizationClient.Result.createTokenResult(null, token));
    }
}
