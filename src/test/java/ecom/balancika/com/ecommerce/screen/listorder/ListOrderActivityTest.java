/*
 * Checks ListOrderActivity for a signed-in customer. It covers the order cards shown for a status
 * filter, the actions each card offers under the saved delivery flag, paging as the outer scroll
 * view reaches its bottom, and reloading after a reconnect or on resume. Each test edits the stub
 * store or the delivery flag before opening the screen, waits for the list to reach a count, then
 * finds cards by their order-id label. Lookups of a card's own views skip its nested item list,
 * whose rows reuse some of the same ids.
 */
package ecom.balancika.com.ecommerce.screen.listorder;

import static ecom.balancika.com.ecommerce.Screens.row;
import static ecom.balancika.com.ecommerce.Screens.alert;
import static ecom.balancika.com.ecommerce.Screens.scrollToBottom;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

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
import ecom.balancika.com.ecommerce.Screens;
import ecom.balancika.com.ecommerce.screen.feedback.FeedbackActivity;
import ecom.balancika.com.ecommerce.screen.orderdetail.ConfirmOrderedActivity;
import ecom.balancika.com.ecommerce.screen.ordertracking.OrderTrackingActivity;
import ecom.balancika.com.ecommerce.utils.UserManager;
import stubs.server.StubServer;

/**
 * The order list, as the account tab opens it (statusId 0 for all), for the seeded customer's
 * orders on the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ListOrderActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Signing in after the backend starts means the list loads the seeded customer's orders.
        server = Backend.start();
        Backend.signIn();
    }

    @Test
    public void theOrdersShowAsCardsWithStatusItemsTrackingAndDetail() {
        // With delivery set to 1, the pending card's text action is hidden; the seed holds 8
        // orders in all.
        delivery("1");
        ListOrderActivity list = open(0);
        RecyclerView orders = list.findViewById(R.id.rv_list_order);
        Backend.waitFor(() -> orders.getAdapter().getItemCount() == 8);

        View pending = card(orders, "SO1001");
        assertEquals("Order Date :2026-12-06 09:15", text(pending, R.id.txt_oder_date));
        assertEquals("Quantity :3", text(pending, R.id.tvQty));
        assertEquals("Total $16.00", text(pending, R.id.tvTotal));
        TextView chip = pending.findViewById(R.id.tv_status);
        assertEquals("Pending", chip.getText().toString());
        // A pending chip has an orange background and white text.
        assertEquals(Color.parseColor("#F57C00"), ((ColorDrawable) chip.getBackground()).getColor());
        assertEquals(Color.WHITE, chip.getCurrentTextColor());
        // The expected text gives each item row's name, option, price and quantity, one text per
        // line.
        String items = Screens.text(pending.findViewById(R.id.rvOrderDetail));
        assertEquals("Cotton T-Shirt\nOption\n: Red,S\nPrice\n: $10.00\nQuantity\n: 2\n"
                + "Coffee Mug\nOption\n: Red\nPrice\n: $6.00\nQuantity\n: 1\n", items);
        assertEquals(View.GONE, pending.findViewById(R.id.txt_process).getVisibility());
        // SO1007 has no tracking button. SO1004 shows a drop-off time, and its tracking button
        // opens OrderTrackingActivity with its ORDER_ID.
        assertEquals(View.GONE, card(orders, "SO1007").findViewById(R.id.btn_tracking).getVisibility());
        assertEquals("2026-12-05 14:30", text(card(orders, "SO1004"), R.id.txt_drop_off));

        card(orders, "SO1004").findViewById(R.id.btn_tracking).performClick();
        Intent tracking = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("SO1004", tracking.getStringExtra("ORDER_ID"));
        // The detail link opens ConfirmOrderedActivity for that order.
        pending.findViewById(R.id.view_detail).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ConfirmOrderedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SO1001", detail.getStringExtra("ORDER_ID"));
    }

    @Test
    public void oneStatusListsOnlyItsOrdersAndNoOrdersShowNoItem() {
        // statusId 6 narrows the list to a single order, SO1006.
        ListOrderActivity received = open(6);
        RecyclerView orders = received.findViewById(R.id.rv_list_order);
        Backend.waitFor(() -> orders.getAdapter().getItemCount() == 1);
        assertEquals("Order ID : SO1006", text(card(orders, "SO1006"), R.id.tvOrderId));

        // Replacing the whole orders array with an empty one must show the empty-state view and
        // leave the adapter with no items.
        server.store.data.add("orders", new JsonArray());
        ListOrderActivity none = open(0);
        Backend.waitFor(() -> none.findViewById(R.id.no_item_list_order).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv_list_order)).getAdapter().getItemCount());
    }

    @Test
    public void scrollingToTheBottomAddsTheNextPageWithoutRepeats() {
        // Adds 32 copies of the first seeded order with the distinct ids SO2000 to SO2031, for 40
        // orders: a first page of 30 and a second page of 10.
        JsonArray stored = server.store.array("orders");
        JsonObject model = stored.get(0).getAsJsonObject();
        for (int i = 0; i < 32; i++) {
            JsonObject older = model.deepCopy();
            older.addProperty("orderId", String.format("SO2%03d", i));
            older.addProperty("orderDate", String.format("2026-10-01 08:%02d", i));
            stored.add(older);
        }
        ListOrderActivity list = open(0);
        RecyclerView orders = list.findViewById(R.id.rv_list_order);
        Backend.waitFor(() -> orders.getAdapter().getItemCount() == 30);

        // Reaching the bottom requests the next page, and the progress bar must be hidden again
        // once the page arrives.
        scrollToBottom(list.findViewById(R.id.nest_order));
        Backend.waitFor(() -> orders.getAdapter().getItemCount() > 30);
        Backend.waitFor(() -> list.findViewById(R.id.pro_list_order).getVisibility() == View.GONE);

        // A set of ids catches a page added twice or overlapping pages: 40 rows must hold 40
        // distinct ids.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) shown.add(text(row(orders, i), R.id.tvOrderId));
        assertEquals(40, orders.getAdapter().getItemCount());
        assertEquals(40, shown.size());
    }

    @Test
    public void withoutDeliveryAReceivedOrderOffersFeedbackAndAPendingOneIsCancelled() {
        // With delivery set to 0, the text action depends on status: none for SO1004, Feedback for
        // SO1006, and Cancel for SO1001, which also loses its tracking button.
        delivery("0");
        ListOrderActivity list = open(0);
        RecyclerView orders = list.findViewById(R.id.rv_list_order);
        Backend.waitFor(() -> orders.getAdapter().getItemCount() == 8);
        assertEquals(View.GONE, card(orders, "SO1004").findViewById(R.id.txt_process).getVisibility());

        TextView feedback = card(orders, "SO1006").findViewById(R.id.txt_process);
        assertEquals("Feedback", feedback.getText().toString());
        feedback.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SO1006", next.getStringExtra("ORDER_ID"));

        TextView cancel = card(orders, "SO1001").findViewById(R.id.txt_process);
        assertEquals("Cancel", cancel.getText().toString());
        assertEquals(View.GONE, card(orders, "SO1001").findViewById(R.id.btn_tracking).getVisibility());
        // Confirming the dialog's positive button cancels the order. The screen finishes, the
        // stored order moves to statusId 3, and a toast confirms it.
        cancel.performClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(list::isFinishing);
        assertEquals(3, server.store.find("orders", "orderId", "SO1001").get("statusId").getAsInt());
        assertEquals("You have cancel order.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reachingTheBottomAgainBeforeThePageCameAddsItOnce() {
        JsonArray stored = server.store.array("orders");
        JsonObject model = stored.get(0).getAsJsonObject();
        // 53 extra orders make 61 in all, loaded as pages of 30, 30 and 1.
        for (int i = 0; i < 53; i++) {
            JsonObject older = model.deepCopy();
            older.addProperty("orderId", String.format("SO3%03d", i));
            older.addProperty("orderDate", String.format("2026-10-01 08:%02d", i));
            stored.add(older);
        }
        ListOrderActivity list = open(0);
        RecyclerView orders = list.findViewById(R.id.rv_list_order);
        Backend.waitFor(() -> orders.getAdapter().getItemCount() == 30);

        NestedScrollView scroll = list.findViewById(R.id.nest_order);
        scrollToBottom(scroll);
        // Stepping up one pixel and back down reaches the bottom a second time before page 2 has
        // arrived; page 2 must still be added only once.
        scroll.scrollTo(0, scroll.getScrollY() - 1);
        scroll.scrollTo(0, scroll.getScrollY() + 1);
        // Waiting for at least 60 rows with the progress bar hidden lets page 2 settle before the
        // bottom is reached again for page 3.
        Backend.waitFor(() -> orders.getAdapter().getItemCount() >= 60
                && list.findViewById(R.id.pro_list_order).getVisibility() == View.GONE);
        scrollToBottom(scroll);
        Backend.waitFor(() -> orders.getAdapter().getItemCount() > 60);

        // 61 rows with 61 distinct ids show that no page was added twice and none was skipped.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) shown.add(text(row(orders, i), R.id.tvOrderId));
        assertEquals(61, orders.getAdapter().getItemCount());
        assertEquals(61, shown.size());
    }

    @Test
    public void aReloadedOrderWithoutItemsShowsNone() {
        delivery("1");
        ListOrderActivity list = open(0);
        RecyclerView orders = list.findViewById(R.id.rv_list_order);
        Backend.waitFor(() -> orders.getAdapter().getItemCount() == 8);
        // Binding the cards before the reload means they are bound again afterwards.
        card(orders, "SO1001");
        // A copy of the first order with the id SO1009 and an empty details array.
        JsonObject empty = server.store.array("orders").get(0).getAsJsonObject().deepCopy();
        empty.addProperty("orderId", "SO1009");
        empty.addProperty("orderDate", "2026-12-07 08:00");
        empty.add("details", new JsonArray());
        server.store.array("orders").add(empty);

        // The reconnect reloads the list to 9 orders. SO1009's item list must come out empty, and
        // SO1004's own txt view must stay visible.
        Backend.reconnect();
        Backend.waitFor(() -> orders.getAdapter().getItemCount() == 9);
        assertEquals("", Screens.text(card(orders, "SO1009").findViewById(R.id.rvOrderDetail)));
        assertEquals(View.VISIBLE, own(card(orders, "SO1004"), R.id.txt).getVisibility());
    }

    @Test
    public void aPausedListNoLongerReloadsOnAReconnectAndReloadsOnResume() {
        // The controller is kept so the same activity can be paused and resumed.
        ActivityController<ListOrderActivity> screen = screen(0);
        RecyclerView orders = screen.get().findViewById(R.id.rv_list_order);
        Backend.waitFor(() -> orders.getAdapter().getItemCount() == 8);
        // A first pause and resume with the backend reachable still ends with all 8 orders.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.waitFor(() -> orders.getAdapter().getItemCount() == 8);

        // While the screen is paused, a reconnect must not reload it and the count stays at 8. On
        // resume the idle looper clears the list to 0, and then the 8 orders load again.
        screen.pause();
        Backend.reconnect();
        assertEquals(8, orders.getAdapter().getItemCount());
        screen.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, orders.getAdapter().getItemCount());
        Backend.waitFor(() -> orders.getAdapter().getItemCount() == 8);
    }

    /**
     * Saves the check-delivery flag in the USER preferences through UserManager; tests call it
     * before opening the list.
     */
    private static void delivery(String value) {
        UserManager.getInstance(RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE))
                .saveCheckDelivery(value);
    }

    private static ListOrderActivity open(int statusId) {
        return screen(statusId).get();
    }

    private static ActivityController<ListOrderActivity> screen(int statusId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListOrderActivity.class).putExtra("statusId", statusId);
        return Robolectric.buildActivity(ListOrderActivity.class, intent).setup();
    }

    /** The card of the order. */
    private static View card(RecyclerView orders, String orderId) {
        // Binds rows one at a time from the top until one's own order-id label matches, and throws
        // AssertionError when none does.
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            View card = row(orders, i);
            if (text(card, R.id.tvOrderId).equals("Order ID : " + orderId)) return card;
        }
        throw new AssertionError("no card for " + orderId);
    }

    /** The text of the card's own view (its item rows reuse some ids, e.g. tvQty). */
    private static String text(View card, int id) {
        return ((TextView) own(card, id)).getText().toString();
    }

    /**
     * Depth-first search that checks the view itself first and then its children in order, but
     * never descends into the nested rvOrderDetail list; it returns null when nothing matches.
     */
    private static View own(View view, int id) {
        if (view.getId() == id) return view;
        // && binds tighter than ||, so the search stops at any view that is not a ViewGroup and at
        // the rvOrderDetail RecyclerView only.
        if (!(view instanceof ViewGroup) || view instanceof RecyclerView && view.getId() == R.id.rvOrderDetail) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = own(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }
}
