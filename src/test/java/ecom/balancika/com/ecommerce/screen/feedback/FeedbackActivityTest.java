/*
 * Robolectric tests of FeedbackActivity opened with the ORDER_ID extra SO1006. setUp starts the
 * stub server, signs in, builds the screen and waits for its three questions, keeping the
 * controller, the activity and the question list in fields that the tests share. Tests tick check
 * boxes found by title through the option helper, press done, and then read the server's
 * orderFeedback array or the intent that was started. Other tests reroute the questions endpoint
 * or take the backend down to check the failure paths, and count dialogs to see whether a
 * reconnect reloads.
 */
package ecom.balancika.com.ecommerce.screen.feedback;

import static ecom.balancika.com.ecommerce.Screens.row;
import static ecom.balancika.com.ecommerce.Screens.alert;
import static ecom.balancika.com.ecommerce.Screens.dialogsOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import stubs.server.StubServer;

/**
 * Feedback on a received order, opened as tracking and the order list open it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private StubServer server;
    /**
     * screen and feedback refer to the same activity built in setUp; tests that need a differently
     * served screen build a second one through open().
     */
    private ActivityController<FeedbackActivity> screen;
    private FeedbackActivity feedback;
    private RecyclerView questions;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.signIn();
        screen = open();
        feedback = screen.get();
        questions = feedback.findViewById(R.id.rv_main_feedback);
        // option() reads rows of this list, so all three questions must be bound before any test
        // runs.
        Backend.waitFor(() -> questions.getAdapter().getItemCount() == 3);
    }

    /** The stub's own routes again for the next test, where a test replaced one. */
    @Test
    public void thePicksAreSentForTheOrderAndTheSuccessLeadsHome() {
        assertEquals("How was the driver?", ((TextView) row(questions, 1).findViewById(R.id.tv_question)).getText().toString());
        // Clicking Late and then On time under the first question leaves only On time checked, so
        // each question keeps at most one pick; the third question stays unanswered.
        option(0, "Late").performClick();
        option(0, "On time").performClick();
        option(1, "Friendly").performClick();
        assertTrue(option(0, "On time").isChecked());
        assertFalse(option(0, "Late").isChecked());
        // Idling the main looper lets the click-driven updates finish before done reads the picks.
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.btn_done).performClick();
        // Two stored answers are expected, one for each answered question; the unanswered third
        // question sends nothing.
        Backend.waitFor(() -> server.store.array("orderFeedback").size() == 2);

        List<String> stored = new ArrayList<>();
        for (JsonElement answer : server.store.array("orderFeedback")) {
            stored.add(answer.getAsJsonObject().get("orderId").getAsString() + " " + answer.getAsJsonObject().get("question").getAsString()
                    + " " + answer.getAsJsonObject().get("option").getAsString());
        }
        // Each entry reads as "orderId question option", kept in the order the server stored them.
        assertEquals("[SO1006 How was the delivery time? On time, SO1006 How was the driver? Friendly]", stored.toString());
        Backend.waitFor(() -> alert() != null);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(feedback).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home intent must carry both flags, so the feedback screen's task is cleared rather
        // than kept under MainActivity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void doneWithoutPicksClosesTheScreenAndSendsNothing() {
        // With no picks, done finishes the screen immediately; the looper is then idled so that
        // any late request would have reached the store before it is checked.
        feedback.findViewById(R.id.btn_done).performClick();
        assertTrue(feedback.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new JsonArray(), server.store.array("orderFeedback"));
    }

    @Test
    public void aServerErrorForTheQuestionsIsAFailureNotACrash() {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go into this list instead of the default handler; the
        // handler is reset in finally so later tests get the default, and the list must be empty
        // afterwards.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            server.route("GET api/feedback", request -> StubServer.json(500, new JsonObject()));
            FeedbackActivity failed = open().get();
            // The latest dialog is the loading HUD, so it closing marks the end of the failed
            // load, which must leave zero questions.
            Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, ((RecyclerView) failed.findViewById(R.id.rv_main_feedback)).getAdapter().getItemCount());
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void doneBeforeTheQuestionsCameClosesTheScreen() throws IOException {
        // With the backend down the questions never arrive; up() in finally restores it even when
        // an assertion fails.
        Backend.down();
        try {
            FeedbackActivity offline = open().get();
            Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            offline.findViewById(R.id.btn_done).performClick();
            assertTrue(offline.isFinishing());
        } finally {
            Backend.up();
        }
    }

    @Test
    public void aClosedScreenNoLongerReloadsOnAReconnect() {
        // The screen is destroyed first, so any dialog added after the reconnect would come from a
        // reload by a dead screen.
        screen.pause().stop().destroy();
        long shown = dialogsOf(feedback);
        Backend.reconnect();
        // A reload would show its loading first.
        assertEquals(shown, dialogsOf(feedback));
    }

    private static ActivityController<FeedbackActivity> open() {
        // SO1006 is the order whose id the stored answers must carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("ORDER_ID", "SO1006");
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup();
    }

    /** The check box of the question's option, as the list shows it now. */
    private CheckBox option(int question, String title) {
        // Each question row holds its own nested option list, which is scanned by title; an
        // unknown title throws an AssertionError so a mistyped option fails loudly instead of
        // returning null.
        RecyclerView options = row(questions, question).findViewById(R.id.rv_option);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View row = row(options, i);
            if (((TextView) row.findViewById(R.id.tv_option_title)).getText().toString().equals(title)) {
                return row.findViewById(R.id.checkBox);
            }
        }
        throw new AssertionError("no option " + title);
    }

}
