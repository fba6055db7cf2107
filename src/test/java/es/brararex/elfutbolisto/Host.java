package es.brararex.elfutbolisto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.android.vending.billing.StandInBillingHost;

import com.facebook.AccessToken;
import com.facebook.LogInResults;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.Settings;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.base.api.services.BrararexRetrofitSpiceService;
import es.brararex.base.fragments.BaseFragment;
import es.brararex.base.fragments.BaseListFragment;
import es.brararex.elfutbolisto.api.spicerequests.LoginRequest;
import es.brararex.elfutbolisto.beans.UserBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;
import es.brararex.elfutbolisto.server.FutbolistoServer;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part under Robolectric: a fresh server stand-in that the app is pointed at, RoboSpice's
 * service and the billing stand-in bound, and time that runs on the main looper.
 */
public final class Host {

    private Host() {
    }

    /** Starts a fresh server stand-in, points the app at it and binds the services; returns its URL. */
    public static String install() throws IOException {
        String baseUrl = FutbolistoServer.start(0);
        System.setProperty(FutbolistoRequests.BASE_URL_PROPERTY, baseUrl);
        Application app = RuntimeEnvironment.getApplication();
        freshPreferences(app);
        Intent intent = new Intent(app, BrararexRetrofitSpiceService.class);
        BrararexRetrofitSpiceService service = Robolectric.setupService(BrararexRetrofitSpiceService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BrararexRetrofitSpiceService.class), service.onBind(intent));
        StandInBillingHost.install(app);
        return baseUrl;
    }

    /** Runs one request through the app's RoboSpice service and returns its result (null on failure). */
    public static <T> T execute(SpiceRequest<T> request) throws Exception {
        SpiceManager spiceManager = new SpiceManager(BrararexRetrofitSpiceService.class);
        spiceManager.start(RuntimeEnvironment.getApplication());
        final Object[] result = new Object[1];
        final boolean[] done = new boolean[1];
        spiceManager.execute(request, new RequestListener<T>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                done[0] = true;
            }

            @Override
            public void onRequestSuccess(T t) {
                result[0] = t;
                done[0] = true;
            }
        });
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        }, 20000);
        spiceManager.shouldStop();
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    /** Logs a seed player in at the stand-in and remembers the session, as LoginActivity's listener does. */
    public static UserBean logIn(String email, String password) throws Exception {
        UserBean user = execute(new LoginRequest(email, password, null));
        PreferencesManager preferences = PreferencesManager.getInstance();
        preferences.setUserId(user.getId());
        preferences.setEmail(user.getEmail());
        preferences.setLogged(true);
        preferences.setAuthToken(user.getAuthToken());
        preferences.setFacebookRegister(user.isFacebookRegister());
        preferences.setRemember(true);
        return user;
    }

    /** How many bindings to the request service are open: each started SpiceManager holds one. */
    public static int spiceBindings() {
        int bound = 0;
        for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
            bound += connection.getClass().getName().startsWith("com.octo.android.robospice.") ? 1 : 0;
        }
        return bound;
    }

    /** Lets time run (main looper and background threads) until done answers true; false on time-out. */
    public static boolean runUntil(Callable<Boolean> done, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.call();
    }

    /** Runs until the activity starts another one and returns that intent, or null. */
    public static Intent nextStarted(final Activity activity, long timeoutMs) throws Exception {
        final Intent[] next = new Intent[1];
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        }, timeoutMs);
        return next[0];
    }

    /** The preferences singleton outlives each test's application: point it at this one's, empty. */
    private static void freshPreferences(Application app) {
        ReflectionHelpers.setStaticField(PreferencesManager.class, "instance", null);
        PreferencesManager.initializeInstance(app);
    }

    private static int heldFacebookRequests;

    /** Facebook's servers can't be reached: the SDK's requests are held (never sent); no session is active. */
    public static void holdFacebook() {
        Settings.setExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                heldFacebookRequests++;
            }
        });
        Session.setActiveSession(null);
        // The SDK keeps the first application it saw (and its token cache); each test has a new one.
        ReflectionHelpers.setStaticField(Session.class, "staticContext", null);
    }

    /** An opened active Facebook session, as the SDK leaves it after a log-in with these permissions. */
    public static Session openFacebookSession(String... permissions) {
        Session session = Session.openActiveSessionWithAccessToken(RuntimeEnvironment.getApplication(),
                AccessToken.createFromExistingAccessToken("fb-token", null, null, null, Arrays.asList(permissions)), null);
        shadowOf(Looper.getMainLooper()).idle();
        return session;
    }

    /** The SDK's log-in screen, started by the activity with sdkLogIn, answers: logged in with these permissions. */
    public static void logInToFacebook(Activity activity, Intent sdkLogIn, String... permissions) {
        shadowOf(activity).receiveResult(sdkLogIn, Activity.RESULT_OK, LogInResults.loggedIn(permissions));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** After the SDK's log-in, hands its user over where BaseFacebookActivity receives it (its me-request callback). */
    public static void handOverFacebookUser(Activity activity, Intent sdkLogIn, String id, String email) {
        int held = heldFacebookRequests;
        logInToFacebook(activity, sdkLogIn, "email");
        if (heldFacebookRequests == held) {
            throw new AssertionError("the app asked the SDK for no user");
        }
        GraphUser user = GraphObject.Factory.create(GraphUser.class);
        user.setId(id);
        user.setProperty("email", email);
        Request.GraphUserCallback callback = ReflectionHelpers.getField(activity, "userCallback");
        callback.onCompleted(user, null);
    }

    /** The fragment in the activity's container once its requests are answered, as a user waits for a screen. */
    public static Fragment shown(Activity activity, int containerId) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getFragmentManager().findFragmentById(containerId);
        final SpiceManager spice = fragment instanceof BaseFragment ? ((BaseFragment) fragment).spiceManager
                : fragment instanceof BaseListFragment ? ((BaseListFragment) fragment).spiceManager : null;
        if (spice != null) {
            runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return spice.getRequestToLaunchCount() + spice.getPendingRequestCount() == 0;
                }
            }, 10000);
        }
        return fragment;
    }
}
