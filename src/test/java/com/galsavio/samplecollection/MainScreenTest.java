/*
 * Robolectric tests of MainActivity after signing in against the test backend. Each test builds
 * the activity, acts through clicks, key events or dialogs, and checks texts, dialogs, stored
 * session values and the next started activity. Session values are read through new SessionManager
 * instances, so the checks see what the app stored. One test points the server setting at a
 * backend reporting a newer version and restores it in finally, so later tests keep the default
 * server.
 */
package com.galsavio.samplecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.galsavio.samplecollection.utils.AppUtils;
import com.galsavio.samplecollection.utils.SessionManager;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

// Jobs 4 to 7: main screen, forced password change, update check, sign out, drawer
public class MainScreenTest extends AppTestBase {

    @Test
    public void mainScreenShowsTheUserAndFindsNoNewerVersion() {
        signIn(USER, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(USER, main.TvUserName.getText().toString());
        assertEquals(USER, main.TvUserNameNavi.getText().toString());
        assertEquals("PHC Gannavaram", main.TvPhcName.getText().toString());
        // The version check replies later. Waiting for telmedver first keeps the no-dialog check
        // from passing before the reply has arrived.
        waitFor(() -> !new SessionManager(app).getString("telmedver").isEmpty());
        assertEquals("1.0", new SessionManager(app).getString("telmedver"));
        assertNull(dialogWith(R.id.tv_logout_title));

        // Back on the main screen finishes it rather than returning to login.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerPublishedVersionOpensTheUpdateDialogWhichClearsDataAndOpensTheStore() throws Exception {
        signIn(USER, PASSWORD);
        // The old value is kept because a system property is shared by every later test.
        String server = System.getProperty(AppUtils.SERVER_SETTING);
        // The address launchBackend returns becomes the server, so the MainActivity built next
        // learns of version 1.0.1.
        System.setProperty(AppUtils.SERVER_SETTING, launchBackend("--version", "1.0.1"));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> dialogWith(R.id.tv_logout_title) != null);
            Dialog update = dialogWith(R.id.tv_logout_title);
            assertEquals("New Update ver. 1.0.1 Available . Please update App from Google Play Store..!",
                    ((TextView) update.findViewById(R.id.tv_logout_title)).getText().toString());
            // A file in the app's files directory shows whether the update button clears local
            // data: it must be gone after the click.
            File marker = new File(main.getFilesDir(), "cached.txt");
            assertTrue(marker.createNewFile());
            click(update.findViewById(R.id.logout_yes));
            assertFalse(marker.exists());
            Intent store = nextStarted();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.galsavio.samplecollection", store.getDataString());
        } finally {
            System.setProperty(AppUtils.SERVER_SETTING, server);
        }
    }

    @Test
    public void statusZeroForcesAPasswordChangeThatSignsOut() {
        // The final check shows the stored status becomes "1" once the new password signs in.
        signIn("new_user", "Welcome@1");
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog change = dialogWith(R.id.BtnChangePassword);
        EditText old = change.findViewById(R.id.EtOldPassword);
        EditText fresh = change.findViewById(R.id.EtNewPassword);
        EditText confirm = change.findViewById(R.id.EtConfirmPassword);
        // An empty submit is stopped by field validation, which sets an error on the old-password
        // field.
        click(change.findViewById(R.id.BtnChangePassword));
        assertEquals("Enter old password", old.getError());
        type(old, "Welcome@1");
        type(fresh, "Changed@1");
        // The new passwords differ, so the form refuses locally and the toast is already there to
        // read.
        type(confirm, "Changed@2");
        click(change.findViewById(R.id.BtnChangePassword));
        assertEquals("Both Password not matching", toast());

        // The new passwords now match but the old one is wrong. The server rejects it, so the test
        // waits for the toast and the dialog stays open.
        type(old, "Wrong@1");
        type(confirm, "Changed@1");
        click(change.findViewById(R.id.BtnChangePassword));
        waitForToast("Old password is wrong");
        assertTrue(change.isShowing());

        // Only the old password is retyped; the new and confirm fields still hold Changed@1.
        type(old, "Welcome@1");
        click(change.findViewById(R.id.BtnChangePassword));
        waitForToast("Password successfully changed, Login with new password");
        assertFalse(change.isShowing());
        assertTrue(new SessionManager(app).getString("MoAp_token").isEmpty());
        assertStarted(LoginActivity.class);
        signIn("new_user", "Changed@1");
        assertEquals("1", new SessionManager(app).getString("MoAp_status"));
    }

    @Test
    public void anEndedSessionIsClearedWhenTheMainScreenAsksTheServer() {
        signIn(USER, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The token is overwritten with one the backend treats as ended. The next server call then
        // clears the whole session, which is why both the user name and Occupation_str end up
        // empty.
        new SessionManager(app).putString("MoAp_token", "ended");
        click(main.findViewById(R.id.RLMain_SampleCollection));
        waitFor(() -> new SessionManager(app).getString("MoAp_Username").isEmpty());
        assertTrue(new SessionManager(app).getString("Occupation_str").isEmpty());
    }

    @Test
    public void logoutConfirmClearsTheSessionAndCancelKeepsIt() {
        signIn(USER, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ImgLogout));
        Dialog logout = dialogWith(R.id.BtnLogou);
        // Cancel only closes the dialog; the token must survive.
        click(logout.findViewById(R.id.BtnLogoutCancel));
        assertFalse(logout.isShowing());
        assertFalse(new SessionManager(app).getString("MoAp_token").isEmpty());

        click(main.findViewById(R.id.ImgLogout));
        logout = dialogWith(R.id.BtnLogou);
        // Confirming clears the token, finishes the main screen and starts login.
        click(logout.findViewById(R.id.BtnLogou));
        assertTrue(new SessionManager(app).getString("MoAp_token").isEmpty());
        assertTrue(main.isFinishing());
        assertStarted(LoginActivity.class);
    }

    @Test
    public void menuOpensTheDrawerWhoseItemOpensTheSubmittedSamples() {
        signIn(USER, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.LEFT));
        click(main.ImgNavi);
        // The loop runs 60 frames of 16 ms, about a second. computeScroll is called each frame to
        // move the drawer's settle animation on until it is fully open.
        for (int frame = 0; frame < 60; frame++) {
            // the frames Android draws while the drawer slides in
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.drawerLayout.computeScroll();
        }
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.LEFT));
        click(main.findViewById(R.id.LLNaviRegSamplesCollection));
        Intent list = nextStarted();
        assertEquals(SubmittedSampleRapidTest.class.getName(), list.getComponent().getClassName());
        // The drawer opens the list with index "0", the same value the main screen passes to the
        // form.
        assertEquals("0", list.getStringExtra("index"));
        assertTrue(main.isFinishing());
    }
}
