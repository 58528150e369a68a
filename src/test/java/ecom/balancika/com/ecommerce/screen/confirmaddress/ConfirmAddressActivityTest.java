/*
 * Checks the address step of checkout against the stub backend, with customer C100 signed in and
 * the orders emptied before each test. Each test opens the screen through open(), which starts it
 * with a one-line USD order and records its controller; tearDown closes every recorded screen not
 * yet destroyed. The tests cover ordering with the picked address and the marker's position,
 * loading the map after a late location grant, and placing nothing without an address. They also
 * cover reloads on resume and reconnect, and a destroyed screen ignoring a row pick.
 */
package ecom.balancika.com.ecommerce.screen.confirmaddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.Order;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.OrderDetail;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import stubs.server.StubServer;

/**
 * Picking a saved address on the map and placing the order with it, started with an "ORDER".
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmAddressActivityTest {
    /**
     * Kept to read the orders the screen posts.
     */
    private StubServer server;
    private final List<ActivityController<ConfirmAddressActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = Backend.start();
        server.store.data.add("orders", new JsonArray()); // the order placed is the only one
        Backend.signIn();
    }

    @After
    public void tearDown() {
        // Closed as a user leaves them, so no screen of this test hears the next one's broadcasts.
        for (ActivityController<ConfirmAddressActivity> screen : screens) {
            // Skips screens a test has already destroyed itself.
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
    }

    @Test
    public void doneOrdersWithTheSelectedAddressWhereTheMarkerIs() {
        ConfirmAddressActivity activity = open().get();
        RecyclerView rows = activity.findViewById(R.id.rv_address);
        // Waits for both rows, row 1 bound, the map handed out and its one marker placed.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null
                && activity.googleMap != null && activity.googleMap.getMarkers().size() == 1);
        assertEquals("Office", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.add)).getText().toString());
        // Before any pick the marker sits at 11.5564, 104.9282.
        assertEquals(new LatLng(11.5564, 104.9282), activity.googleMap.getMarkers().get(0).getPosition());

        // Picking row 1, Office, moves the marker to that address, 11.5621, 104.9160.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioButton).performClick();
        Backend.waitFor(() -> new LatLng(11.5621, 104.9160).equals(activity.googleMap.getMarkers().get(0).getPosition()));
        // Runs what the pick left queued before Done is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_done).performClick();

        Backend.waitFor(() -> server.store.array("orders").size() == 1);
        JsonObject placed = server.store.array("orders").get(0).getAsJsonObject();
        // The order carries address id 2, its text, and the marker's coordinates as text, so their
        // format is checked too.
        assertEquals(2, placed.get("shipAddressId").getAsInt());
        assertEquals("88 Norodom Blvd, Phnom Penh", placed.get("shipAddress").getAsString());
        assertEquals("11.5621", placed.get("latitude").getAsString());
        assertEquals("104.9160", placed.get("longitude").getAsString());
        // The success dialog's positive button returns to MainActivity.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMapLoadsOnceTheUserGrantsLocation() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Denied first so the screen has to ask. The request it made is then granted and answered
        // by hand, since Robolectric shows no permission prompt.
        app.denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ConfirmAddressActivity activity = open().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        app.grantPermissions(asked.requestedPermissions);
        // One result per permission asked, both granted.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Backend.waitFor(() -> activity.googleMap != null);
    }

    @Test
    public void doneWithoutAnAddressPlacesNoOrder() {
        // Replaces the seeded addresses, so the list comes back empty.
        server.store.data.add("shipAddresses", new JsonArray());
        ConfirmAddressActivity activity = open().get();
        activity.findViewById(R.id.btn_done).performClick(); // while the list loads
        // Waits for the loading dialog to close, that is, for the empty answer to arrive.
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_done).performClick(); // none came

        shadowOf(Looper.getMainLooper()).idle();
        // setUp emptied the orders, so 0 means neither tap placed one.
        assertEquals(0, server.store.array("orders").size());
    }

    @Test
    public void aReconnectAfterComingBackReloadsTheAddressesOnce() {
        // Counts each request for the customer's addresses, each still answered by the stub.
        AtomicInteger loads = Backend.count("GET api/shipaddress/listbycustomer/*");
        ActivityController<ConfirmAddressActivity> screen = open();
        RecyclerView rows = screen.get().findViewById(R.id.rv_address);
        Backend.waitFor(() -> loads.get() == 1 && rows.getAdapter().getItemCount() == 2);
        // Each pause and resume loads once more, so the count reaches 2, then 3.
        for (int i = 2; i <= 3; i++) {
            int resumed = i;
            screen.pause().resume();
            Backend.waitFor(() -> loads.get() == resumed && rows.getAdapter().getItemCount() == 2);
        }

        Backend.reconnect();
        Backend.waitFor(() -> loads.get() >= 4 && rows.getAdapter().getItemCount() >= 2 && !ShadowDialog.getLatestDialog().isShowing());
        // Exactly one load for the reconnect, and the rows replaced, not appended.
        assertEquals(4, loads.get());
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void aClosedScreenNoLongerFollowsTheRowPicked() {
        ActivityController<ConfirmAddressActivity> screen = open();
        ConfirmAddressActivity activity = screen.get();
        RecyclerView rows = activity.findViewById(R.id.rv_address);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 2 && activity.googleMap != null && activity.googleMap.getMarkers().size() == 1);
        screen.pause().stop().destroy();

        // Sends the row-picked broadcast for row 1 directly; the destroyed screen must leave the
        // marker at its first position.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("INDEX").putExtra("POS", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new LatLng(11.5564, 104.9282), activity.googleMap.getMarkers().get(0).getPosition());
    }

    /** The screen as the order confirmation starts it, with one line to order. */
    private ActivityController<ConfirmAddressActivity> open() {
        // One detail line: item 102-1, quantity 1, subtotal 6.5, for customer C100 and user U100,
        // the signed-in ones.
        Order order = new Order();
        order.setCurrency("USD");
        order.setCustomerId("C100");
        order.setUserId("U100");
        order.setOrderFrom("MOBILE");
        OrderDetail detail = new OrderDetail();
        detail.setItemId("102-1");
        detail.setQuantity(1.0);
        detail.setSubTotal(6.5);
        order.setOrderDetail(Collections.singletonList(detail));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmAddressActivity.class).putExtra("ORDER", order);
        ActivityController<ConfirmAddressActivity> screen = Robolectric.buildActivity(ConfirmAddressActivity.class, intent).setup();
        // Recorded so tearDown can close it.
        screens.add(screen);
        return screen;
    }
}
