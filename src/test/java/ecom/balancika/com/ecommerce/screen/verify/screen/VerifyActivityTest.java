/*
 * Robolectric tests drive VerifyActivity against a StubServer that Backend.start() starts before
 * each test. They read the stub's user record through server.store to learn the current pinCode
 * and isVerified values. Results are checked through started activities, toasts, dialogs and the
 * UserManager kept in the "USER" shared preferences. Each test builds the activity with
 * intent(...), types four digits with enter(...) and clicks a button, then hands a condition to
 * Backend.waitFor before it asserts. One test takes the backend down and brings it back up in a
 * finally block, so later tests find it running.
 */
package ecom.balancika.com.ecommerce.screen.verify.screen;

import static ecom.balancika.com.ecommerce.Screens.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.SaveUser;
import ecom.balancika.com.ecommerce.utils.UserManager;
import stubs.server.StubServer;

/**
 * Verification of the seeded unverified account "sophea" (user U101, customer C101, code 4821),
 * opened as sign-up opens it (no "type") or as login does ("type" Resend).
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyActivityTest {
    /**
     * Set fresh in setUp for each test; pin() and the isVerified checks read its store.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }


    @Test
    public void theIssuedCodeSignsTheUserInAndOpensMain() {
        // With no "type" extra, the screen shows the phone from the SaveUser built in intent() and
        // waits for a code.
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent(null)).setup().get();
        assertEquals("098765432", ((TextView) verify.findViewById(R.id.tv_phone_number)).getText().toString());
        // pin() reads the code the stub holds now, not a fixed value, so this still works if the
        // stub issues another code.
        enter(verify, pin());
        verify.findViewById(R.id.btn_verify_code).performClick();

        // The verify answer arrives asynchronously, so the test waits until a start is queued;
        // getNextStartedActivity then reads it and also consumes it.
        Backend.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        assertEquals("U101", user().getUserId());
        assertEquals("Sophea Chan", user().getFullName());
        // The stored record becomes verified only after a correct code; the wrong-code test checks
        // that it stays 0.
        assertEquals(1, server.store.find("users", "id", "U101").get("isVerified").getAsInt());
    }

    @Test
    public void missingAndWrongCodesAreRefusedAndBackLeavesVerificationForLater() {
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent(null)).setup().get();
        // With all four boxes empty, the click is refused with a toast before anything is sent.
        verify.findViewById(R.id.btn_verify_code).performClick();
        assertEquals("Please input all verify code", ShadowToast.getTextOfLatestToast());

        // Drains pending main-looper tasks before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();
        enter(verify, "1234");
        verify.findViewById(R.id.btn_verify_code).performClick();
        View incorrect = verify.findViewById(R.id.verify_incorrect);
        Backend.waitFor(() -> incorrect.getVisibility() == View.VISIBLE);
        // Advancing the main looper by 2000 ms must hide the incorrect-code notice again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, incorrect.getVisibility());
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertEquals(0, server.store.find("users", "id", "U101").get("isVerified").getAsInt());

        // Back asks for confirmation; accepting it opens MainActivity and finishes this screen
        // while the stored user id stays "empty", so nobody is signed in.
        verify.onBackPressed();
        AlertDialog later = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to verify later?", ((TextView) later.findViewById(android.R.id.message)).getText().toString());
        later.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        assertTrue(verify.isFinishing());
        assertEquals("empty", user().getUserId());
    }

    @Test
    public void resendIssuesANewCodeAndRestartsTheCountdown() {
        // Opened from login, the screen asks for a new code at once.
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent("Resend")).setup().get();
        View count = verify.findViewById(R.id.tv_count);
        View resend = verify.findViewById(R.id.btn_resend);
        // The countdown turning visible marks the resend answer; by then the stub's pin differs
        // from the seeded code.
        Backend.waitFor(() -> count.getVisibility() == View.VISIBLE);
        String first = pin();
        assertNotEquals("4821", first);
        assertEquals(View.GONE, resend.getVisibility());

        // Idling 61 seconds must end the countdown; only then is resend clicked, which must start
        // a new countdown and issue yet another code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.GONE, count.getVisibility());
        resend.performClick();
        Backend.waitFor(() -> count.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, resend.getVisibility());
        assertNotEquals(first, pin());
    }

    @Test
    public void aVerifyAnswerWithAnErrorStatusSaysTheServerFailed() {
        // Replaces the stub's answer to GET api/user/verify with status 500 and an empty JSON
        // body, before the activity is built.
        server.route("GET api/user/verify", request -> StubServer.json(500, new JsonObject()));
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent(null)).setup().get();
        enter(verify, pin());
        verify.findViewById(R.id.btn_verify_code).performClick();
        Backend.waitFor(() -> alert() != null);
        assertEquals("Server response failed", ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void aVerifyThatCannotConnectSaysSo() throws Exception {
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent(null)).setup().get();
        enter(verify, pin());
        // The backend goes down only after the code is typed, so only the verify request fails;
        // the finally block brings it back up even if the wait fails.
        Backend.down();
        try {
            verify.findViewById(R.id.btn_verify_code).performClick();
            Backend.waitFor(() -> Constant.CANNOT_CONNECT.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Backend.up();
        }
    }

    private static Intent intent(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class);
        intent.putExtra("user", new SaveUser("sophea", "sophea123", "U101", "C101", "sophea@example.com", "098765432",
                "45 Market Street, Siem Reap", "RETAIL", "", "", "Sophea Chan"));
        // A null type leaves the extra absent instead of storing a null value.
        if (type != null) intent.putExtra("type", type);
        return intent;
    }

    /** The code the stub holds for sophea now. */
    private String pin() {
        return server.store.find("users", "id", "U101").get("pinCode").getAsString();
    }

    private static void enter(VerifyActivity verify, String code) {
        int[] boxes = {R.id.edit_1, R.id.edit_2, R.id.edit_3, R.id.edit_4};
        // Puts one character per box, so "4821" fills edit_1 to edit_4 with 4, 8, 2 and 1; a code
        // shorter than four characters makes substring throw StringIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) ((EditText) verify.findViewById(boxes[i])).setText(code.substring(i, i + 1));
    }

    private static UserManager user() {
        // Reads the user from the "USER" shared preferences, which hold the user id and name the
        // tests assert on.
        return UserManager.getInstance(RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE));
    }
}
