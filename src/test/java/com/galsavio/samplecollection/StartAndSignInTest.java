/*
 * Drives the app's splash, login and forgot-password screens under Robolectric and checks which
 * screen each one starts, the keys SessionManager holds, and the toasts and field errors shown.
 * Every test builds its own activities and advances the main looper by hand, so delays are
 * measured by idling fixed amounts. The password-reset test runs against a backend launched only
 * for it, reached through the system property named by AppUtils.SERVER_SETTING, and puts the old
 * value back afterwards. sentOtp reads the reset code from that backend's output lines.
 */
package com.galsavio.samplecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.galsavio.samplecollection.utils.AppUtils;
import com.galsavio.samplecollection.utils.SessionManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

// Jobs 1 to 3: start, sign in, forgot password
public class StartAndSignInTest extends AppTestBase {

    @Test
    public void splashWaitsThenOpensLoginWithoutSessionAndMainWithOne() {
        // With no token saved, 2900 ms of idle time starts nothing and 200 ms more (3100 ms in
        // all) starts LoginActivity, so the splash delay falls between those two marks.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertStarted(LoginActivity.class);

        // Any non-empty MoAp_token counts as a session here, so after the same delay the splash
        // opens MainActivity instead of LoginActivity.
        new SessionManager(app).putString("MoAp_token", "saved");
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertStarted(MainActivity.class);
    }

    @Test
    public void signInSavesTheSessionTheScreensRead() {
        // These asserts fix the exact key names under which the login reply is stored, so renaming
        // a key breaks every screen that reads it back.
        signIn(USER, PASSWORD);
        SessionManager session = new SessionManager(app);
        assertFalse(session.getString("MoAp_token").isEmpty());
        assertEquals("1", session.getString("MoAp_status"));
        assertEquals(USER, session.getString("MoAp_Username"));
        assertEquals("9876543210", session.getString("MoAp_Mobile"));
        assertEquals("PHC Gannavaram", session.getString("MoAp_PhcName"));
        assertEquals("505", session.getString("MoAp_DistCode"));
    }

    @Test
    public void signInRefusesEmptyFieldsAndShowsTheServersError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The username is checked before the password, so the first click reports the username and
        // only the click after typing one reports the password.
        click(login.findViewById(R.id.TvSignin));
        assertEquals("Username number Cannot be empty", toast());
        type(login.EtUserName, USER);
        click(login.findViewById(R.id.TvSignin));
        assertEquals("Password Cannot be empty", toast());

        // A wrong password is refused by the server, not locally, so the toast arrives later; no
        // screen starts and no token is saved.
        type(login.EtPassword, "wrong");
        click(login.findViewById(R.id.TvSignin));
        waitForToast("Invalid username or password");
        assertEquals(null, nextStarted());
        assertTrue(new SessionManager(app).getString("MoAp_token").isEmpty());

        // Back on the login screen finishes it and starts SplashActivity rather than only closing.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
        assertStarted(SplashActivity.class);
    }

    // The password reset OTP the backend stand-in sent the user, read off its console
    static String sentOtp(String user) {
        // A one-element array lets the lambda store the code, because a lambda can only capture
        // effectively final locals.
        String[] otp = new String[1];
        waitFor(() -> {
            // All lines are scanned, so when several codes were sent the last one wins; the code
            // is the final word of the line.
            for (String line : backendOutput) {
                if (line.startsWith("SMS stand-in: password reset OTP for " + user + ": ")) {
                    otp[0] = line.substring(line.lastIndexOf(' ') + 1);
                }
            }
            return otp[0] != null;
        });
        return otp[0];
    }

    @Test
    public void forgotPasswordChangesThePasswordWithTheSentOtp() throws Exception {
        String server = System.getProperty(AppUtils.SERVER_SETTING);
        // a backend of its own: no other test signs in with the password it changes
        System.setProperty(AppUtils.SERVER_SETTING, launchBackend());
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login.findViewById(R.id.TvForgotPassword));
            Dialog forgot = dialogWith(R.id.BtnGetOTP);
            EditText username = forgot.findViewById(R.id.EtForgotPasswordUsername);
            click(forgot.findViewById(R.id.BtnGetOTP));
            assertEquals("Enter Username", username.getError());

            type(username, "nobody");
            click(forgot.findViewById(R.id.BtnGetOTP));
            // An unknown user gets a toast and the forgot dialog stays open.
            waitForToast("Username not registered");
            assertTrue(forgot.isShowing());

            type(username, "grt_user");
            click(forgot.findViewById(R.id.BtnGetOTP));
            // A known user replaces the forgot dialog with the change-password dialog, in which
            // the OTP field is visible.
            waitFor(() -> dialogWith(R.id.BtnChangePassword) != null);
            assertFalse(forgot.isShowing());
            Dialog create = dialogWith(R.id.BtnChangePassword);
            EditText newPassword = create.findViewById(R.id.EtNewPassword);
            EditText confirm = create.findViewById(R.id.EtConfirmPassword);
            EditText otp = create.findViewById(R.id.EtOTP);
            assertEquals(View.VISIBLE, otp.getVisibility());
            // Checks run in a fixed order (new password, confirm, match, OTP), and each following
            // click fills in one more field so the next check fires.
            click(create.findViewById(R.id.BtnChangePassword));
            assertEquals("Enter new password", newPassword.getError());
            type(newPassword, "Secret@1");
            click(create.findViewById(R.id.BtnChangePassword));
            assertEquals("Enter Confirm password", confirm.getError());
            type(confirm, "Secret@2");
            click(create.findViewById(R.id.BtnChangePassword));
            assertEquals("Both Password not matching", toast());
            type(confirm, "Secret@1");
            click(create.findViewById(R.id.BtnChangePassword));
            assertEquals("Enter OTP", otp.getError());

            // A wrong OTP keeps the dialog open and leaves the old password working, as the
            // sign-in right after it shows.
            type(otp, "12");
            click(create.findViewById(R.id.BtnChangePassword));
            waitForToast("Invalid OTP");
            assertTrue(create.isShowing());
            signIn("grt_user", "Guntur@123");

            // Only the real code changes the password, after which the old one is refused and the
            // new one signs in.
            type(otp, sentOtp("grt_user"));
            click(create.findViewById(R.id.BtnChangePassword));
            waitForToast("Password successfully changed, Login with new password");
            assertFalse(create.isShowing());
            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(again.EtUserName, "grt_user");
            type(again.EtPassword, "Guntur@123");
            click(again.findViewById(R.id.TvSignin));
            waitForToast("Invalid username or password");
            signIn("grt_user", "Secret@1");
        } finally {
            // Runs even when an assertion fails, so the tests after this one reach the shared
            // server again.
            System.setProperty(AppUtils.SERVER_SETTING, server);
        }
    }
}
