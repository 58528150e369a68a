/*
 * Opens OrderTrackingActivity through screen or track for seeded orders SO1001 to SO1006, one for
 * each delivery step, with a stub server and a signed-in user set up before each test. track waits
 * until all six steps are listed. Each test then checks the status text and the button's label or
 * visibility, clicks the button, and reads the queued intent, the toast or the order record in the
 * server's store. Some tests change the store or a route to force refusals and errors. Two tests
 * check behaviour outside the normal display: rows that are recycled while scrolling, and a
 * destroyed screen after Backend.reconnect.
 */
package ecom.balancika.com.ecommerce.screen.ordertracking;

import static ecom.balancika.com.ecommerce.Screens.row;
import static ecom.balancika.com.ecommerce.Screens.alert;
import static ecom.balancika.com.ecommerce.Screens.dialogsOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.feedback.FeedbackActivity;
import ecom.balancika.com.ecommerce.screen.listorder.ListOrderActivity;
import ecom.balancika.com.ecommerce.screen.orderdetail.ConfirmOrderedActivity;
import ecom.balancika.com.ecommerce.screen.track_location.TrackLocationActivity;
import ecom.balancika.com.ecommerce.screen.track_location.entity.view_map_response.ViewMapResponse;
import ecom.balancika.com.ecommerce.utils.Constant;
import stubs.server.StubServer;

/**
 * Tracking an order, opened as the order list's tracking button opens it, for the seeded orders
 * in each delivery step.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackingActivityTest {
    /**
     * Shared with order, which reads the live order records from its store.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.signIn();
    }

    /** The stub's own routes again for the next test, where a test replaced one. */
    @Test
    public void aPickedUpOrderShowsItsStepsAndTheDriverToCallMessageAndFollow() {
        OrderTrackingActivity tracking = track("SO1004");
        // The label changes to "View on map" only when the driver answer for a picked-up order
        // arrives, so wait for it.
        Backend.waitFor(() -> text(tracking, R.id.btn_status).equals("View on map"));

        RecyclerView steps = tracking.findViewById(R.id.rv_process);
        // Black text marks a finished step. SO1004 has four of its six steps done, indices 0 to 3,
        // so i < 4 expects black.
        int done = tracking.getResources().getColor(R.color.black);
        for (int i = 0; i < 6; i++) {
            TextView step = row(steps, i).findViewById(R.id.process_title);
            assertEquals(step.getText() + " done", i < 4, step.getCurrentTextColor() == done);
        }
        assertEquals("Picked up by the driver", ((TextView) row(steps, 3).findViewById(R.id.process_title)).getText().toString());
        assertEquals(View.VISIBLE, tracking.findViewById(R.id.constraintLayout).getVisibility());
        assertEquals("Vuthy Chea", text(tracking, R.id.txt_deliver_name));
        assertEquals(tracking.getString(R.string.driver_has_picked_up), text(tracking, R.id.txt_desc));

        // Call and message both open the driver's number from the same answer: a dial intent with
        // tel: and a send intent with smsto:.
        tracking.findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(tracking).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:016444555", call.getDataString());
        // Run the first click's queued work before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        tracking.findViewById(R.id.btn_msg).performClick();
        Intent message = shadowOf(tracking).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("smsto:016444555", message.getDataString());

        tracking.findViewById(R.id.btn_status).performClick();
        Intent map = shadowOf(tracking).getNextStartedActivity();
        assertEquals(TrackLocationActivity.class.getName(), map.getComponent().getClassName());
        // The map screen gets the whole driver answer as a serialized extra, here with three
        // tasks.
        ViewMapResponse delivery = (ViewMapResponse) map.getSerializableExtra("VIEW_MAP_DATA");
        assertEquals("Vuthy Chea", delivery.getData().getDriver().getOsName());
        assertEquals(3, delivery.getData().getTask().size());
    }

    @Test
    public void aWaitingOrderIsCancelledAndADeliveredOneReceived() {
        // SO1001 is still waiting, so the button offers cancelling behind a confirmation alert.
        OrderTrackingActivity waiting = track("SO1001");
        assertEquals(waiting.getString(R.string.waiting_res), text(waiting, R.id.txt_desc));
        assertEquals("Cancel order", text(waiting, R.id.btn_status));
        waiting.findViewById(R.id.btn_status).performClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(waiting::isFinishing);
        // A cancel sets statusId 3 in the store.
        assertEquals(3, order("SO1001").get("statusId").getAsInt());
        assertEquals("You have cancel order.", ShadowToast.getTextOfLatestToast());

        // SO1005 is delivered; Receive needs no alert and sets both statusId and addressStatus to
        // 6.
        OrderTrackingActivity delivered = track("SO1005");
        assertEquals(delivered.getString(R.string.thank_for_order), text(delivered, R.id.txt_desc));
        assertEquals("Receive", text(delivered, R.id.btn_status));
        delivered.findViewById(R.id.btn_status).performClick();
        Backend.waitFor(delivered::isFinishing);
        assertEquals(6, order("SO1005").get("statusId").getAsInt());
        assertEquals(6, order("SO1005").get("addressStatus").getAsInt());
        assertEquals("You have received product, thank you.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOtherStepsLeadToTheDetailNothingOrFeedback() {
        // SO1002 is confirmed, so the button opens the order detail with the same ORDER_ID.
        OrderTrackingActivity confirmed = track("SO1002");
        assertEquals(confirmed.getString(R.string.shop_confirm), text(confirmed, R.id.txt_desc));
        confirmed.findViewById(R.id.btn_status).performClick();
        Intent detail = shadowOf(confirmed).getNextStartedActivity();
        assertEquals(ConfirmOrderedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SO1002", detail.getStringExtra("ORDER_ID"));

        OrderTrackingActivity onTheWay = track("SO1003");
        assertEquals(onTheWay.getString(R.string.driver_on_the_way), text(onTheWay, R.id.txt_desc));
        // SO1003 is on the way, so there is no action and the button is GONE.
        assertEquals(View.GONE, onTheWay.findViewById(R.id.btn_status).getVisibility());

        // SO1006 has been received, so the button opens feedback.
        OrderTrackingActivity received = track("SO1006");
        assertEquals(received.getString(R.string.order_has_delivered), text(received, R.id.txt_desc));
        received.findViewById(R.id.btn_status).performClick();
        Intent feedback = shadowOf(received).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("SO1006", feedback.getStringExtra("ORDER_ID"));
    }

    @Test
    public void aCancelAfterTheShopConfirmedIsRefusedAndLeadsBackToTheOrders() {
        OrderTrackingActivity waiting = track("SO1001");
        // The store changes after the screen loaded, so the screen still offers a cancel that the
        // server then refuses with status 2.
        order("SO1001").addProperty("statusId", 2);
        order("SO1001").addProperty("addressStatus", 2);
        waiting.findViewById(R.id.btn_status).performClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal ends in a start of the order list, so wait for the start and then check the
        // toast.
        Backend.waitFor(() -> shadowOf(waiting).peekNextStartedActivity() != null);

        assertEquals("Order SO1001 can no longer be cancelled: it is Confirmed.", ShadowToast.getTextOfLatestToast());
        assertEquals(ListOrderActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scrolledStepsStillPendingShowNoCheckMark() {
        // SO1003 has three finished steps, indices 0 to 2.
        OrderTrackingActivity tracking = track("SO1003");
        RecyclerView steps = tracking.findViewById(R.id.rv_process);
        // A 480 by 60 box holds only a few rows, so scrolling makes rows get recycled and bound
        // again.
        steps.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        steps.layout(0, 0, 480, 60);
        // Twenty scrolls of 20 pixels reach the end, which the next assertion confirms by finding
        // step 5 last.
        for (int i = 0; i < 20; i++) steps.scrollBy(0, 20);

        assertEquals(5, steps.getChildAdapterPosition(steps.getChildAt(steps.getChildCount() - 1)));
        for (int i = 0; i < steps.getChildCount(); i++) {
            View step = steps.getChildAt(i);
            // A bound row shows the check icon only for steps with index below 3; a reused row
            // must lose the icon of its earlier step.
            boolean done = steps.getChildAdapterPosition(step) < 3;
            assertEquals("step " + steps.getChildAdapterPosition(step), done,
                    ((ImageView) step.findViewById(R.id.icon_step)).getDrawable() != null);
        }
    }

    @Test
    public void aServerErrorForTheDriverIsShown() {
        // A 500 reply on the driver route; SO1004 is picked up and so asks for the driver.
        server.route("GET api/order/view-on-map", request -> StubServer.json(500, new JsonObject()));
        track("SO1004");
        Backend.waitFor(() -> Constant.CANNOT_CONNECT.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aClosedScreenNoLongerReloadsOnAReconnect() {
        ActivityController<OrderTrackingActivity> screen = screen("SO1002");
        RecyclerView steps = screen.get().findViewById(R.id.rv_process);
        Backend.waitFor(() -> steps.getAdapter().getItemCount() == 6);
        // Destroy first, then count the dialogs, so any dialog a reload shows would make the count
        // differ.
        screen.pause().stop().destroy();
        long shown = dialogsOf(screen.get());
        Backend.reconnect();
        // A reload would show its loading first.
        assertEquals(shown, dialogsOf(screen.get()));
    }

    /**
     * Builds the screen with the ORDER_ID extra and runs setup, which creates, starts, resumes and
     * shows it.
     */
    private static ActivityController<OrderTrackingActivity> screen(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTrackingActivity.class).putExtra("ORDER_ID", orderId);
        return Robolectric.buildActivity(OrderTrackingActivity.class, intent).setup();
    }

    private OrderTrackingActivity track(String orderId) {
        OrderTrackingActivity tracking = screen(orderId).get();
        RecyclerView steps = tracking.findViewById(R.id.rv_process);
        // Every order lists six steps, so a count of six shows the steps have loaded.
        Backend.waitFor(() -> steps.getAdapter().getItemCount() == 6);
        return tracking;
    }

    private JsonObject order(String orderId) {
        // The live record in the store, so changes to it shape later answers.
        return server.store.find("orders", "orderId", orderId);
    }

    private static String text(OrderTrackingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
