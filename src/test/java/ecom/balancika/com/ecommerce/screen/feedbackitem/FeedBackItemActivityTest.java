/*
 * Tests reach FeedBackItemActivity the way a user does: they open the product screen through
 * DetailItemActivityTest helpers, tap its feedback button and build the activity from the intent
 * it starts. openFrom also waits until the three questions and the "Good" option are bound. The
 * tests then tick options, type a comment and press done, and check the itemFeedback array in the
 * stub store, the thank-you dialog, toasts and whether the screen finishes. Only the guest test
 * leaves out signIn, and two tests reroute a feedback endpoint to answer 500.
 */
package ecom.balancika.com.ecommerce.screen.feedbackitem;

import static ecom.balancika.com.ecommerce.Screens.dialogsOf;
import static ecom.balancika.com.ecommerce.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivityTest;
import ecom.balancika.com.ecommerce.utils.Constant;
import stubs.server.StubServer;

/** Item feedback, as the product screen's feedback button opens it. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackItemActivityTest {
    private StubServer server;

    @Before
    public void startBackend() {
        // No sign-in here: the button test needs a guest, so the other tests sign in themselves.
        server = Backend.start();
    }

    /** The stub's own routes again for the next test, where a test replaced one. */
    @Test
    public void thePicksAndTheCommentAreSentAndTheUserThanked() {
        Backend.signIn();
        FeedBackItemActivity feedback = openFrom("101");

        // find returns the view showing the option title; its parent row holds the matching check
        // box.
        View good = find(feedback.findViewById(R.id.rv_main_feedback), "Good");
        ((ViewGroup) good.getParent()).findViewById(R.id.checkBox).performClick();
        // Idling applies the pick before the comment is typed and done is tapped.
        DetailItemActivityTest.idle();
        ((EditText) feedback.findViewById(R.id.edt_comment)).setText("Fits well");
        DetailItemActivityTest.tap(feedback.findViewById(R.id.btn_done));
        // The screen waits for the thank-you dialog and taps its positive button, which is what
        // leaves the screen finishing.
        DetailItemActivityTest.tap(DetailItemActivityTest.waitForDialog(feedback.getString(R.string.thank_for_feedback))
                .getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(feedback.isFinishing());
        JsonObject sent = server.store.array("itemFeedback").get(0).getAsJsonObject();
        assertEquals("101", sent.get("itemId").getAsString());
        assertEquals("U100", sent.get("userId").getAsString());
        assertEquals("Fits well", sent.get("comment").getAsString());
        JsonArray details = sent.getAsJsonArray("details");
        // details has one entry per question, 3 in all; an unpicked question has no option field
        // at all, as index 1 shows.
        assertEquals(3, details.size());
        assertEquals("How is the quality?", details.get(0).getAsJsonObject().get("question").getAsString());
        assertEquals("Good", details.get(0).getAsJsonObject().get("option").getAsString());
        assertTrue(details.get(1).getAsJsonObject().get("option") == null);
    }

    @Test
    public void nothingClosesTheScreenAndACommentAloneIsSentForEveryQuestion() {
        Backend.signIn();
        FeedBackItemActivity nothing = openFrom("101");
        // Done with neither picks nor a comment finishes the screen without posting anything.
        DetailItemActivityTest.tap(nothing.findViewById(R.id.btn_done));
        assertTrue(nothing.isFinishing());
        assertEquals(0, server.store.array("itemFeedback").size());

        // A second screen with only a comment still sends all three questions, each with an
        // empty-string option, as index 2 shows.
        FeedBackItemActivity comment = openFrom("101");
        ((EditText) comment.findViewById(R.id.edt_comment)).setText("Nice");
        DetailItemActivityTest.tap(comment.findViewById(R.id.btn_done));
        DetailItemActivityTest.waitForDialog(comment.getString(R.string.thank_for_feedback));
        JsonArray details = server.store.array("itemFeedback").get(0).getAsJsonObject().getAsJsonArray("details");
        assertEquals(3, details.size());
        assertEquals("", details.get(2).getAsJsonObject().get("option").getAsString());
    }

    @Test
    public void theButtonShowsOnlyWhereFeedbackIsOpenAndAGuestIsAskedToLogIn() {
        // Item 102 hides the feedback button; item 101 shows it, and a guest tapping it gets the
        // please-login dialog and no new activity.
        assertEquals(View.GONE, DetailItemActivityTest.open("102").findViewById(R.id.btn_feedback).getVisibility());

        DetailItemActivity detail = DetailItemActivityTest.open("101");
        DetailItemActivityTest.tap(detail.findViewById(R.id.btn_feedback));
        DetailItemActivityTest.waitForDialog(detail.getString(R.string.please_login));
        assertTrue(shadowOf(detail).getNextStartedActivity() == null);
    }

    @Test
    public void aServerErrorForTheQuestionsShowsNoQuestions() {
        Backend.signIn();
        // With the questions endpoint failing, the loading dialog still closes and the list stays
        // empty.
        server.route("GET api/feedback/item", request -> StubServer.json(500, new JsonObject()));
        FeedBackItemActivity failed = screenFrom("101").get();
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) failed.findViewById(R.id.rv_main_feedback)).getAdapter().getItemCount());
    }

    @Test
    public void aServerErrorForTheSentFeedbackIsShown() {
        Backend.signIn();
        // With the post failing, the CANNOT_CONNECT toast shows and nothing reaches the store.
        server.route("POST api/feedback/item", request -> StubServer.json(500, new JsonObject()));
        FeedBackItemActivity feedback = openFrom("101");
        ((EditText) feedback.findViewById(R.id.edt_comment)).setText("Nice");
        DetailItemActivityTest.tap(feedback.findViewById(R.id.btn_done));
        Backend.waitFor(() -> Constant.CANNOT_CONNECT.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store.array("itemFeedback").size());
    }

    @Test
    public void aClosedScreenNoLongerReloadsOnAReconnect() {
        Backend.signIn();
        ActivityController<FeedBackItemActivity> screen = screenFrom("101");
        RecyclerView questions = screen.get().findViewById(R.id.rv_main_feedback);
        Backend.waitFor(() -> questions.getAdapter().getItemCount() == 3);
        screen.pause().stop().destroy();
        // Dialogs are counted after the destroy, so any new one after the reconnect would come
        // from a reload by a closed screen.
        long shown = dialogsOf(screen.get());
        Backend.reconnect();
        // A reload would show its loading first.
        assertEquals(shown, dialogsOf(screen.get()));
    }

    /** The product screen's feedback button, then the screen it opens. */
    private static ActivityController<FeedBackItemActivity> screenFrom(String itemId) {
        // The activity is built from the intent the product screen actually starts, so it gets the
        // same extras as in the app.
        DetailItemActivity detail = DetailItemActivityTest.open(itemId);
        DetailItemActivityTest.tap(detail.findViewById(R.id.btn_feedback));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(FeedBackItemActivity.class, intent).setup();
    }

    /** The product screen's feedback button, then the screen it opens with its questions shown. */
    private static FeedBackItemActivity openFrom(String itemId) {
        FeedBackItemActivity feedback = screenFrom(itemId).get();
        RecyclerView questions = feedback.findViewById(R.id.rv_main_feedback);
        // The count can reach 3 before the nested option rows bind, so the wait also requires the
        // "Good" option to be findable.
        Backend.waitFor(() -> questions.getAdapter().getItemCount() == 3 && find(questions, "Good") != null);
        return feedback;
    }
}
