/*
 * Drives LoginActivity under Robolectric against a stub server that is started again before each
 * test. The logIn helper types both fields and clicks the login button. The tests then check which
 * activity was queued next, which toast or dialog appeared, and what the user helper reads back
 * from the "USER" preferences. Some tests change the server before the screen is built: one wraps
 * the login route to record requests, one swaps it for a 401 refusal, and one edits the stored
 * register setting. Replies arrive asynchronously, so each check first waits for its condition
 * through Backend.waitFor.
 */
package ecom.balancika.com.ecommerce.screen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.signup.SignUpActivity;
import ecom.balancika.com.ecommerce.screen.verify.screen.VerifyActivity;
import ecom.balancika.com.ecommerce.utils.SaveUser;
import ecom.balancika.com.ecommerce.utils.UserManager;
import stubs.server.StubServer;

/**
 * Login against the stub's users: the seeded "dara" (verified) and "sophea" (not yet verified).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The stub returned by Backend.start; tests replace its routes or edit its store before
     * building the screen.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }


    @Test
    public void rightCredentialsSaveTheUserAndOpenMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "dara", "dara123");

        // The login reply is asynchronous, so wait until a start is queued; peek leaves it queued
        // for the getNextStartedActivity call below.
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        UserManager user = user(login);
        assertEquals("U100", user.getUserId());
        assertEquals("C100", user.getCusId());
        assertEquals("Dara Sok", user.getFullName());
    }

    @Test
    public void emptyFieldsAreRefusedAndWrongOnesGetTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The errors are asserted without waiting, so blank fields must be flagged as soon as the
        // button is clicked.
        logIn(login, "", "");
        assertNotNull(((EditText) login.findViewById(R.id.txt_username)).getError());
        assertNotNull(((EditText) login.findViewById(R.id.txt_password)).getError());

        // Run what the first click left on the main looper before the second attempt, so it cannot
        // mix with the wrong-password reply.
        shadowOf(Looper.getMainLooper()).idle();
        logIn(login, "dara", "wrong");
        Backend.waitFor(() -> "Incorrect user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // Reading "empty" as the user id shows that the refused login saved nothing.
        assertEquals("empty", user(login).getUserId());
    }

    @Test
    public void thePasswordGoesInTheBodyNotInTheUrl() {
        // Keeps the stub's own handler so the wrapper can delegate to it and the login still gets
        // its normal answer.
        StubServer.Handler stub = server.handler("POST api/user/login");
        // Thread-safe list, so the handler can add to it while the test polls it.
        List<StubServer.Request> sent = new CopyOnWriteArrayList<>();
        server.route("POST api/user/login", request -> {
            sent.add(request);
            return stub.handle(request);
        });
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "dara", "dara123");
        Backend.waitFor(() -> !sent.isEmpty());
        // Only the first captured request is checked, and only its query parameters must lack the
        // password.
        assertFalse(sent.get(0).query.containsKey("password"));
    }

    @Test
    public void aRefusalWithAnotherStatusCodeShowsTheServersMessage() {
        // A refusal with a non-success status, carrying the same message the stub sends for a
        // wrong password.
        server.route("POST api/user/login", request -> StubServer.fail(401, "Incorrect user name or password"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "dara", "wrong");
        Backend.waitFor(() -> "Incorrect user name or password".equals(ShadowToast.getTextOfLatestToast()));
        // Whatever dialog the screen showed last must be closed once the refusal is handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnverifiedAccountIsOfferedVerification() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "sophea", "sophea123");

        // Wait for an AlertDialog in particular, since another dialog type may be the latest while
        // the request runs.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("User doesn't yet verify!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // An unverified account is not saved even though its password is right.
        assertEquals("empty", user(login).getUserId());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Let the click's posted work run before reading the started intent.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the mode "Resend", the phone to verify and the serialized account;
        // the verification screen gets no other data here.
        assertEquals("Resend", next.getStringExtra("type"));
        assertEquals("85598765432", next.getStringExtra("verify_phone"));
        SaveUser account = (SaveUser) next.getSerializableExtra("user");
        assertEquals("sophea", account.getUserName());
        assertEquals("C101", account.getCustomerId());
    }

    @Test
    public void theSignUpLinkFollowsTheServersAllowRegister() {
        LoginActivity open = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View signUp = open.findViewById(R.id.txt_sign_up);
        // The link becomes visible only after the seeded settings answer allows registration.
        Backend.waitFor(() -> signUp.getVisibility() == View.VISIBLE);
        signUp.performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());

        // Editing the live store record makes the next settings answer refuse registration.
        server.store.find("settings", "settingModule", "isRegister").addProperty("settingValue", "0");
        // shown by hand before the main looper can deliver the answer, which then hides it
        ActivityController<LoginActivity> closed = Robolectric.buildActivity(LoginActivity.class).create();
        View hidden = closed.get().findViewById(R.id.txt_sign_up);
        hidden.setVisibility(View.VISIBLE);
        // Completing the lifecycle lets the answer arrive; waiting for GONE shows the answer hid a
        // link that was visible.
        closed.start().resume().visible();
        Backend.waitFor(() -> hidden.getVisibility() == View.GONE);
    }

    /**
     * Sets both fields before clicking, because the click reads and checks them.
     */
    private static void logIn(LoginActivity login, String name, String password) {
        ((TextView) login.findViewById(R.id.txt_username)).setText(name);
        ((TextView) login.findViewById(R.id.txt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    private static UserManager user(LoginActivity login) {
        // The UserManager singleton over the "USER" preferences, where the tests expect a
        // successful login to be saved.
        return UserManager.getInstance(login.getSharedPreferences("USER", Context.MODE_PRIVATE));
    }
}
