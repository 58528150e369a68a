/*
 * Drives ConfirmOrderActivity under Robolectric against the stub backend, opening it with the same
 * extras the cart tab sends: a serialized Order, image URLs and item names. setUp starts the stub,
 * empties its order list, signs in and seeds two cart lines for user U100. Each test then works
 * the screen through the ship-address spinner, the per-row note dialog and the order button, and
 * reads the stub's store to check the posted order, its details and the cart left behind. The
 * address test also follows the screen into PinMapActivity and SearchMapActivity, building each
 * started intent into a real activity and passing the search result back by hand.
 */
package ecom.balancika.com.ecommerce.screen.confirmorder;

import static ecom.balancika.com.ecommerce.Screens.click;
import static ecom.balancika.com.ecommerce.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.Order;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.OrderDetail;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.ShipAddressItem;
import ecom.balancika.com.ecommerce.screen.pin_map.PinMapActivity;
import ecom.balancika.com.ecommerce.screen.pin_map.SearchMapActivity;
import stubs.server.StubServer;

/**
 * Confirming the order of ticked cart lines, started with the intent the cart tab sends, and
 * adding a ship address from there.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    /**
     * Started anew for each test; its store is both the data the screens read and the place the
     * tests check what they wrote.
     */
    private StubServer server;
    /**
     * Set by open(); addresses, choose, text and notes all read from it, so a test must call open
     * first.
     */
    private ConfirmOrderActivity activity;

    @Before
    public void setUp() {
        server = Backend.start();
        // With an empty "orders" array, the order a test places sits at index 0, and a size of 1
        // shows that exactly one was posted.
        server.store.data.add("orders", new JsonArray()); // the order placed is the only one
        Backend.signIn();
        addLine(1, "101-1", 2);
        addLine(2, "102-1", 1);
    }

    @Test
    public void orderNowPlacesTheOrderWithTheAddressAndNoteThenGoesHome() {
        open();
        assertEquals("Username: Dara Sok", text(R.id.tvUsername));
        assertEquals("Tel: 012345678", text(R.id.tvTel));
        // The $10.00 total and the "(1)" count come from the single detail("101-1", 2.0, 10.0,
        // ...) that open() passes in.
        assertEquals("Total: $10.00", text(R.id.tvTotal));
        assertEquals("order now (1)", text(R.id.btnOrder));
        View row = ((RecyclerView) activity.findViewById(R.id.rvConfirmOrder)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Cotton T-Shirt", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        // Shows $5.00 because detail() sets price to subTotal / quantity, 10.0 / 2.0.
        assertEquals(": $5.00", ((TextView) row.findViewById(R.id.txt_unit_price)).getText().toString());
        // Spinner positions are 0 for the prompt, 1 for none delivery, 2 for Home and 3 for
        // Office; choose() takes these indexes.
        assertEquals("[--Select delivery address--, None delivery, Home, Office]", addresses().toString());

        // The note is typed in the dialog that the row's comment field opens, not in the field
        // itself.
        row.findViewById(R.id.edt_comment).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.edMessage)).setText("Leave it at the gate");
        note.findViewById(R.id.btnOk).performClick();
        // Position 2 is Home, the stub address whose id 1 is checked in the posted order.
        choose(2);
        assertEquals("Home", text(R.id.tv_ship_name));
        click(activity.findViewById(R.id.btnOrder));

        // The order is posted without blocking the test, so the test waits until the stub's store
        // holds it.
        Backend.waitFor(() -> server.store.array("orders").size() == 1);
        JsonObject order = server.store.array("orders").get(0).getAsJsonObject();
        assertEquals("U100", order.get("userId").getAsString());
        assertEquals(1, order.get("statusId").getAsInt());
        assertEquals(1, order.get("shipAddressId").getAsInt());
        assertEquals("11.5564", order.get("latitude").getAsString());
        assertEquals(10.0, order.get("totalPrice").getAsDouble(), 0);
        JsonObject detail = order.getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals("101-1", detail.get("itemId").getAsString());
        assertEquals(2, detail.get("quantity").getAsInt());
        assertEquals("Leave it at the gate", detail.get("description").getAsString());
        // The ordered line left the cart; the other stays.
        assertEquals(1, server.store.array("carts").size());
        assertEquals("102-1", server.store.array("carts").get(0).getAsJsonObject().get("itemId").getAsString());

        // After a successful order a confirmation AlertDialog appears. Its positive button starts
        // MainActivity and finishes this screen, and idling the main looper lets both happen.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAddressChoiceGatesTheOrder() {
        open();
        // With only the prompt selected, the order is refused by an inline error rather than a
        // request.
        click(activity.findViewById(R.id.btnOrder));
        assertEquals("Please select ship address", text(R.id.msg_error));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.msg_error).getVisibility());
        // Advancing 2000 ms of looper time is enough for the error to be hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, activity.findViewById(R.id.msg_error).getVisibility());

        // An address gone from the backend since the list came is refused.
        server.store.array("shipAddresses").remove(1);
        // The spinner still lists Office at position 3 even though the stub no longer has it, so
        // the backend refuses the order, the screen shows a toast and nothing is stored.
        choose(3);
        click(activity.findViewById(R.id.btnOrder));
        Backend.waitFor(() -> "Add order failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store.array("orders").size());

        // None delivery sends the order with a JSON null shipAddressId and an empty shipAddress
        // string.
        choose(1);
        click(activity.findViewById(R.id.btnOrder));
        Backend.waitFor(() -> server.store.array("orders").size() == 1);
        JsonObject order = server.store.array("orders").get(0).getAsJsonObject();
        assertTrue(order.get("shipAddressId").isJsonNull());
        assertEquals("", order.get("shipAddress").getAsString());
    }

    @Test
    public void aShipAddressPinnedOnTheMapJoinsTheList() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(11.5564);
        here.setLongitude(104.9282);
        here.setTime(System.currentTimeMillis());
        // Gives Robolectric's LocationManager a last known GPS fix, which the map screen later
        // passes to the search as "11.5564,104.9282".
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ActivityController<ConfirmOrderActivity> screen = open();
        click(activity.findViewById(R.id.btn_add_ship));
        // The intent the add button started is built into a real PinMapActivity; idling lets the
        // posts it makes at startup run.
        PinMapActivity map = Robolectric.buildActivity(PinMapActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) map.findViewById(R.id.edt_name)).setText("Gym");
        map.findViewById(R.id.btn_search).performClick();
        // The search is started for a result, so the test builds SearchMapActivity from that
        // intent and feeds its result back through receiveResult.
        ShadowActivity.IntentForResult toSearch = shadowOf(map).getNextStartedActivityForResult();
        assertEquals("11.5564,104.9282", toSearch.intent.getStringExtra("LOCATION"));
        SearchMapActivity search = Robolectric.buildActivity(SearchMapActivity.class, toSearch.intent).setup().get();
        ((EditText) search.findViewById(R.id.ed_search)).setText("coffee");
        RecyclerView results = search.findViewById(R.id.rv_search_address);
        // Two results must be counted, and the second row must be laid out, before the test reads
        // them.
        Backend.waitFor(() -> results.getAdapter().getItemCount() == 2 && results.findViewHolderForAdapterPosition(1) != null);
        // Nearest first; the Siem Reap coffee shop is beyond the radius.
        assertEquals("Brown Coffee Norodom", ((TextView) results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_address_name)).getText().toString());
        assertEquals("Riverside Coffee", ((TextView) results.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_address_name)).getText().toString());
        // Picking the second result finishes the search with a result whose address fills the map
        // screen's address field.
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(search.isFinishing());
        shadowOf(map).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("Sisowath Quay, Phnom Penh", ((EditText) map.findViewById(R.id.edt_address)).getText().toString());
        map.findViewById(R.id.btn_save).performClick();

        // Saving posts the address and then finishes the map screen; the stored record carries the
        // Order's customerId C100 and the picked place's coordinates.
        Backend.waitFor(map::isFinishing);
        JsonObject added = server.store.find("shipAddresses", "name", "Gym");
        assertEquals("C100", added.get("customerId").getAsString());
        assertEquals("11.568", added.get("latitude").getAsString());
        assertEquals("104.9295", added.get("longitude").getAsString());
        // Pausing and resuming the confirm screen makes it load its address list again, which
        // grows from 4 to 5 entries with Gym last.
        screen.pause().resume();
        Backend.waitFor(() -> addresses().size() == 5);
        assertEquals("[--Select delivery address--, None delivery, Home, Office, Gym]", addresses().toString());
    }

    @Test
    public void noneDeliveryPlacesAnOrderThatIsNoDelivery() {
        // Installed before open() so that the POST of the order is captured.
        List<JsonObject> sent = sent("POST api/order");
        open();
        choose(1);
        click(activity.findViewById(R.id.btnOrder));

        Backend.waitFor(() -> server.store.array("orders").size() == 1);
        assertEquals(0, sent.get(0).get("isDelivery").getAsInt());
    }

    @Test
    public void eachRowShowsItsOwnNote() {
        // Two rows with different options; each note written must stay on its own row, and
        // clearing row 0 must leave row 1's note in place.
        open(detail("101-1", 2.0, 10.0, "Red,S "), detail("102-1", 1.0, 6.5, "S "));
        note(0, "Leave it at the gate");
        note(1, "Ring twice");
        assertEquals("[Leave it at the gate, Ring twice]", notes().toString());

        note(0, "");
        assertEquals("[, Ring twice]", notes().toString());
    }

    /**
     * Appends a cart record for U100 to the stub's "carts" array; the quantity and sku given here
     * are what the order test expects to see removed or left.
     */
    private void addLine(int cartId, String sku, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("cartId", cartId);
        line.addProperty("userId", "U100");
        line.addProperty("itemId", sku);
        line.addProperty("quantity", quantity);
        line.addProperty("createDate", "2026-12-01 10:00");
        server.store.array("carts").add(line);
    }

    /** The screen as the cart tab opens it for line 1 ticked, once its address list is in. */
    private ActivityController<ConfirmOrderActivity> open() {
        return open(detail("101-1", 2.0, 10.0, "Red,S "));
    }

    /** The screen as the cart tab opens it for the ticked lines, once its address list is in. */
    private ActivityController<ConfirmOrderActivity> open(OrderDetail... details) {
        // Fixed order fields (USD, RETAIL, C100, MOBILE, U100) stand in for what the cart tab
        // fills from the signed-in user.
        Order order = new Order();
        order.setCurrency("USD");
        order.setPriceCode("RETAIL");
        order.setCustomerId("C100");
        order.setOrderFrom("MOBILE");
        order.setUserId("U100");
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        double total = 0;
        for (OrderDetail detail : details) {
            // The first three characters of the sku name the item: "101-1" gives
            // .../img/p101-small.png and looks up item "101" for its name. A sku shorter than
            // three characters would throw.
            images.add(server.store.baseUrl + "img/p" + detail.getItemId().substring(0, 3) + "-small.png");
            names.add(server.store.find("items", "itemId", detail.getItemId().substring(0, 3)).get("itemName").getAsString());
            // The total is the sum of subTotals, for example 10.0 + 6.5 = 16.5 in the two-row
            // test.
            total += detail.getSubTotal();
        }
        order.setTotalPrice(total);
        order.setOrderDetail(Arrays.asList(details));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        intent.putExtra("cart", order);
        intent.putStringArrayListExtra("image", images);
        intent.putStringArrayListExtra("name", names);
        ActivityController<ConfirmOrderActivity> screen = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup();
        activity = screen.get();
        // setup() runs create, start and resume; waiting for the four spinner entries and the
        // first bound row keeps tests from racing the address load.
        Backend.waitFor(() -> addresses().size() == 4
                && ((RecyclerView) activity.findViewById(R.id.rvConfirmOrder)).findViewHolderForAdapterPosition(0) != null);
        return screen;
    }

    /** A ticked cart line as the cart tab turns it into an order line. */
    private static OrderDetail detail(String sku, double quantity, double subTotal, String option) {
        OrderDetail detail = new OrderDetail();
        detail.setGrandTotal(subTotal);
        detail.setItemId(sku);
        // The unit price is derived, so 10.0 over quantity 2.0 gives 5.0; a quantity of 0 would
        // make it infinite.
        detail.setPrice(subTotal / quantity);
        detail.setQuantity(quantity);
        detail.setUomId("PCS");
        detail.setSubTotal(subTotal);
        // An empty description means each row starts with no note.
        detail.setDescription("");
        detail.setOption(option);
        return detail;
    }

    /** Writes the row's note in the message dialog its comment field opens. */
    private void note(int position, String note) {
        row(activity.findViewById(R.id.rvConfirmOrder), position).findViewById(R.id.edt_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edMessage)).setText(note);
        dialog.findViewById(R.id.btnOk).performClick();
    }

    /** The notes the rows show. */
    private List<String> notes() {
        RecyclerView rows = activity.findViewById(R.id.rvConfirmOrder);
        List<String> notes = new ArrayList<>();
        // Reads each row's comment field, which shows the note saved from the dialog.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) notes.add(((TextView) row(rows, i).findViewById(R.id.edt_comment)).getText().toString());
        return notes;
    }

    /** Keeps the bodies sent to the route, each answered as the stub answers it, until the test ends. */
    private List<JsonObject> sent(String route) {
        // The current handler is fetched before the route is replaced, so the wrapper can record
        // the body and still answer as the stub did. The synchronized list is filled on the stub's
        // thread while the test reads it.
        StubServer.Handler stub = server.handler(route);
        List<JsonObject> sent = Collections.synchronizedList(new ArrayList<>());
        server.route(route, request -> {
            sent.add(request.json());
            return stub.handle(request);
        });
        return sent;
    }

    private List<String> addresses() {
        Spinner spinner = activity.findViewById(R.id.spinner);
        List<String> names = new ArrayList<>();
        // Each spinner item is a ShipAddressItem, and only its name is collected.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) names.add(((ShipAddressItem) spinner.getAdapter().getItem(i)).getName());
        return names;
    }

    private void choose(int position) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(position);
        // Idling lets the spinner's selection callback run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
