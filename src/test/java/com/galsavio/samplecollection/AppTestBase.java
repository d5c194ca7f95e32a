/*
 * Base class for the Robolectric tests. Once per test class it starts the Python server under
 * stubs/backend, unless the server setting already names one. Because the property persists, later
 * classes in the same JVM reuse the first server. Before each test it grants the manifest's
 * permissions and resets the WorkManager and ButterKnife statics and the shared progress dialog.
 * The helpers act on views and then idle the main looper, and waitFor polls for results that
 * arrive from other threads.
 */
package com.galsavio.samplecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.WorkManagerImpl;

import com.galsavio.samplecollection.utils.AppUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part for every test: the backend stand-in (stubs/backend) started once and the server
 * setting pointed at it, the permissions granted as a user would, and WorkManager's provider created
 * as Android creates it at start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String USER = "phc_user", PASSWORD = "Phc@1234";
    protected Application app;
    // What the backend stand-ins print, a line each; their OTPs stand in for the SMS
    public static final List<String> backendOutput = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        if (System.getProperty(AppUtils.SERVER_SETTING) == null) {
            System.setProperty(AppUtils.SERVER_SETTING, launchBackend());
        }
    }

    // Starts a backend stand-in on a free port and returns its address
    public static String launchBackend(String... options) throws Exception {
        // "--port 0" lets the server take a free port. Its first output line must then carry the
        // address.
        List<String> command = new ArrayList<>(Arrays.asList(
                "python3", "stubs/backend/server.py", "--port", "0"));
        command.addAll(Arrays.asList(options));
        // stderr is merged so a startup error reaches both the fail message and the drained lines.
        final Process backend = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The process is killed when the JVM exits; no test stops it earlier.
        Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
        final BufferedReader out = new BufferedReader(new InputStreamReader(backend.getInputStream()));
        // Blocks until the first line arrives. Null means the process ended before printing
        // anything.
        String line = out.readLine();
        if (line == null || !line.contains("http://")) {
            fail("backend stand-in did not start: " + line);
        }
        // Keeps reading after startup so the pipe never fills and stalls the server. It is a
        // daemon thread so it does not keep the JVM alive.
        Thread drain = new Thread(() -> {
            try {
                for (String l; (l = out.readLine()) != null; ) {
                    backendOutput.add(l);
                    System.err.println("backend: " + l);
                }
            } catch (Exception ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
        return line.substring(line.indexOf("http://")).trim();
    }

    @Before
    public void setUpHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        grantPermissions(app);
        // Clearing both singletons lets the acquire of the WorkManager init provider below build a
        // fresh instance for this test's Application, not one tied to an earlier test.
        setStatic(WorkManagerImpl.class, "sDelegatedInstance", null);
        setStatic(WorkManagerImpl.class, "sDefaultInstance", null);
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".workmanager-init").close();
        // ButterKnife's listener sets this flag false on a click and resets it from a posted
        // callback. A flag left false by an earlier test would swallow the first click here.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // The static field may still hold a dialog from the previous test's Application.
        AppUtils.progressDialog = null;
    }

    // The manifest's permissions, granted as a user (and, for the normal ones, the installer) does
    public static void grantPermissions(Application app) throws Exception {
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    // The showing dialog that holds the view, newest first
    public static Dialog dialogWith(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Shown dialogs are listed oldest first, so walking backwards finds the newest one.
        // Dismissed dialogs are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    // Runs the main thread until the condition holds; server replies arrive from other threads
    public static void waitFor(BooleanSupplier condition) {
        // Fails after 20 seconds. Each 10 ms round first runs queued main-thread work, so posted
        // reply handlers can change what the condition checks.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void click(View view) {
        view.performClick();
        // Idling after the click runs anything the click posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(TextView view, String text) {
        view.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public Intent nextStarted() {
        // Takes the intent off the queue, so each started activity is seen only once.
        return shadowOf(app).getNextStartedActivity();
    }

    public void assertStarted(Class<? extends Activity> screen) {
        Intent next = nextStarted();
        // A missing start fails as an expected/actual mismatch against null rather than as a
        // NullPointerException.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    // Signs in through the sign-in screen, which saves the session as the app does
    public void signIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.EtUserName, user);
        type(login.EtPassword, password);
        click(login.findViewById(R.id.TvSignin));
        // peek leaves the intent queued so that assertStarted can take it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertStarted(MainActivity.class);
    }
}
