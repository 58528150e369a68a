package ecom.balancika.com.ecommerce.screen.confirmaddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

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
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        server.store.data.add("orders", new JsonArray()); // the order placed is the only one
        Backend.signIn();
    }

    @Test
    public void doneOrdersWithTheSelectedAddressWhereTheMarkerIs() {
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
        ConfirmAddressActivity activity = Robolectric.buildActivity(ConfirmAddressActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_address);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null
                && activity.googleMap != null && activity.googleMap.getMarkers().size() == 1);
        assertEquals("Office", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.add)).getText().toString());
        assertEquals(new LatLng(11.5564, 104.9282), activity.googleMap.getMarkers().get(0).getPosition());

        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioButton).performClick();
        Backend.waitFor(() -> new LatLng(11.5621, 104.9160).equals(activity.googleMap.getMarkers().get(0).getPosition()));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_done).performClick();

        Backend.waitFor(() -> server.store.array("orders").size() == 1);
        JsonObject placed = server.store.array("orders").get(0).getAsJsonObject();
        assertEquals(2, placed.get("shipAddressId").getAsInt());
        assertEquals("88 Norodom Blvd, Phnom Penh", placed.get("shipAddress").getAsString());
        assertEquals("11.5621", placed.get("latitude").getAsString());
        assertEquals("104.9160", placed.get("longitude").getAsString());
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
