/*
 * Logs in through LoginRequest twice against the server that Host installs: the right password
 * returns a UserBean with the same email and an auth token, while a wrong password makes
 * Host.execute return null rather than throw.
 */
package es.brararex.elfutbolisto.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.api.spicerequests.LoginRequest;
import es.brararex.elfutbolisto.beans.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A real request through the app's RoboSpice service reaches the server stand-in and reads the bean. */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestTest {

    @Test
    public void loginRequestReadsTheUserBack() throws Exception {
        // Host.install runs before any request, as it does at the start of every test here.
        Host.install();
        UserBean user = Host.execute(new LoginRequest("ana@futbolisto.test", "futbol123", null));
        assertEquals("ana@futbolisto.test", user.getEmail());
        assertNotNull(user.getAuthToken());
        assertNull(Host.execute(new LoginRequest("ana@futbolisto.test", "wrong", null)));
    }
}
