/*
 * Exercises the sign-up screen against the stub. A complete form creates an unverified user in the
 * stub's store and hands the matching account to the verification screen. Empty, taken-name and
 * taken-phone submissions add no user and start no screen. The fill, field and error helpers read
 * and write the form's EditText views by id, and error turns a missing error into an empty string
 * so that wait conditions can compare it.
 */
package ecom.balancika.com.ecommerce.screen.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.verify.screen.VerifyActivity;
import ecom.balancika.com.ecommerce.utils.SaveUser;
import stubs.server.StubServer;

/**
 * Sign-up against the stub: the name and phone checks, then the new account, which waits for its
 * verification code.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    /**
     * Kept so the tests can read and count the users the stub stores.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @Test
    public void aNewAccountIsRegisteredAndSentToVerification() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The email is set on its own because it is optional; the second test shows that an empty
        // email draws no error.
        fill(signUp, "vanna", "vanna123", "Vanna Kim", "011223344");
        field(signUp, R.id.edt_sign_up_email).setText("vanna@example.com");
        signUp.findViewById(R.id.btn_sign_up_submit).performClick();

        // peek leaves the intent queued, so the following getNextStartedActivity still returns it.
        Backend.waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        Intent next = shadowOf(signUp).getNextStartedActivity();
        assertEquals(VerifyActivity.class.getName(), next.getComponent().getClassName());
        // A new sign-up sends no type extra to the verification screen.
        assertNull(next.getStringExtra("type"));
        JsonObject user = server.store.find("users", "userName", "vanna");
        assertEquals("Vanna Kim", user.get("custName").getAsString());
        assertEquals("vanna@example.com", user.get("email").getAsString());
        // The stored user starts unverified with a four-digit pin code, which is what the
        // verification step relies on.
        assertEquals(0, user.get("isVerified").getAsInt());
        assertTrue(user.get("pinCode").getAsString().matches("\\d{4}"));
        SaveUser account = (SaveUser) next.getSerializableExtra("user");
        // The account passed on must carry the ids the stub assigned to the stored user, together
        // with the phone from the form.
        assertEquals(user.get("id").getAsString(), account.getUserId());
        assertEquals(user.get("custId").getAsString(), account.getCustomerId());
        assertEquals("011223344", account.getTel());
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void emptyFieldsTakenNamesAndTakenPhonesAreRefused() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The count before any submission, so the end of the test can prove that no refused
        // attempt added a user.
        int users = server.store.array("users").size();
        signUp.findViewById(R.id.btn_sign_up_submit).performClick();
        for (int id : new int[]{R.id.edt_sign_up_username, R.id.edt_sign_up_password, R.id.edt_sign_up_full_name, R.id.edt_sign_up_phone}) {
            assertNotNull(field(signUp, id).getError());
        }
        assertNull(field(signUp, R.id.edt_sign_up_email).getError());
        // The button goes off only when a request starts.
        assertTrue(signUp.findViewById(R.id.btn_sign_up_submit).isEnabled());

        // A user name the stub already holds, so the server must refuse it with the taken-name
        // error.
        fill(signUp, "dara", "secret1", "Another Dara", "099000111");
        signUp.findViewById(R.id.btn_sign_up_submit).performClick();
        Backend.waitFor(() -> "This user name is already taken".contentEquals(error(signUp, R.id.edt_sign_up_username)));

        // Lets the first attempt's queued main-thread work finish before the form is refilled.
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh user name with a phone number that another user already holds.
        fill(signUp, "vanna", "secret1", "Vanna Kim", "012345678");
        signUp.findViewById(R.id.btn_sign_up_submit).performClick();
        Backend.waitFor(() -> "This phone number is already used".contentEquals(error(signUp, R.id.edt_sign_up_phone)));
        assertTrue(signUp.findViewById(R.id.btn_sign_up_submit).isEnabled());
        assertEquals(users, server.store.array("users").size());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    private static void fill(SignUpActivity signUp, String name, String password, String fullName, String phone) {
        field(signUp, R.id.edt_sign_up_username).setText(name);
        field(signUp, R.id.edt_sign_up_password).setText(password);
        field(signUp, R.id.edt_sign_up_full_name).setText(fullName);
        field(signUp, R.id.edt_sign_up_phone).setText(phone);
    }

    private static EditText field(SignUpActivity signUp, int id) {
        return signUp.findViewById(id);
    }

    private static CharSequence error(SignUpActivity signUp, int id) {
        CharSequence error = field(signUp, id).getError();
        // Never returns null, because contentEquals(null) would throw inside the waiting
        // conditions before any error is set.
        return error != null ? error : "";
    }
}
