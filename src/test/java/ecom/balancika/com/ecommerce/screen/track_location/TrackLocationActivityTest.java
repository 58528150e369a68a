/*
 * Opens the route map the way order tracking does and checks what it draws from the stub's
 * directions. It expects a polyline from the shop through each drop-off in order, one marker per
 * stop, and a camera centred between the shop and the last stop. When the directions call fails,
 * it expects a toast and no line. Each test starts the stub and signs in, and openMap goes through
 * the tracking screen's view-on-map button, so the map screen receives exactly the intent that
 * tracking builds.
 */
package ecom.balancika.com.ecommerce.screen.track_location;

import static ecom.balancika.com.ecommerce.Screens.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.ordertracking.OrderTrackingActivity;
import ecom.balancika.com.ecommerce.utils.Constant;
import stubs.server.StubServer;

/**
 * The driver's route, opened as tracking's "view on map" opens it, drawn from the stub's
 * directions.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackLocationActivityTest {
    /**
     * The shop's position, which starts the route in both orders' maps.
     */
    private static final LatLng SHOP = new LatLng(11.57, 104.931);
    /**
     * The single drop-off of the one-stop order.
     */
    private static final LatLng HOME = new LatLng(11.5564, 104.9282);

    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.signIn();
    }

    /** The stub's own routes again for the next test, where a test replaced one. */
    @Test
    public void severalDropOffsAreRoutedFromTheShopThroughWaypointsInTheirOrder() {
        GoogleMap map = map(openMap("SO1004"), R.id.map);
        // The route is drawn only after the directions answer arrives, so the single polyline is
        // awaited.
        Backend.waitFor(() -> map.getPolylines().size() == 1);

        LatLng done = new LatLng(11.563, 104.925);
        LatLng office = new LatLng(11.5621, 104.916);
        LatLng last = new LatLng(11.548, 104.905);
        assertPoints(map.getPolylines().get(0).getPoints(), SHOP, done, office, last);
        List<String> markers = new ArrayList<>();
        // Title and position together, in the order the map returns its markers.
        for (Marker marker : map.getMarkers()) markers.add(marker.getTitle() + " " + marker.getPosition());
        // Shop first, then the three stops in route order, then one more marker at the first
        // stop's position.
        assertEquals("[Balancika Shop " + SHOP + ", 5 Street 240, Phnom Penh " + done
                + ", 88 Norodom Blvd, Phnom Penh " + office + ", 77 Monivong Blvd, Phnom Penh " + last
                + ", Vuthy Chea " + done + "]", markers.toString());
        LatLng centre = map.getCameraPosition().target;
        // The camera sits midway between the shop and the last stop: (11.57 + 11.548) / 2 = 11.559
        // and (104.931 + 104.905) / 2 = 104.918, each within 1e-4.
        assertEquals((11.57 + 11.548) / 2, centre.latitude, 1e-4);
        assertEquals((104.931 + 104.905) / 2, centre.longitude, 1e-4);
    }

    @Test
    public void oneDropOffIsRoutedStraightFromTheShop() {
        GoogleMap map = map(openMap("SO1008"), R.id.map);
        Backend.waitFor(() -> map.getPolylines().size() == 1);
        assertPoints(map.getPolylines().get(0).getPoints(), SHOP, HOME);
    }

    @Test
    public void aServerErrorForTheRouteIsShown() {
        // Every directions request now gets a 500 status with an empty JSON body.
        server.route("GET api/directions/json", request -> StubServer.json(500, new JsonObject()));
        GoogleMap map = map(openMap("SO1008"), R.id.map);
        Backend.waitFor(() -> Constant.CANNOT_CONNECT.equals(ShadowToast.getTextOfLatestToast()));
        // The failure leaves the map without any line.
        assertEquals(0, map.getPolylines().size());
    }

    @Test
    public void aServerErrorForTheRouteThroughWaypointsIsShown() {
        server.route("GET api/directions/json", request -> StubServer.json(500, new JsonObject()));
        // The same failure for the multi-stop order, whose route goes through waypoints.
        GoogleMap map = map(openMap("SO1004"), R.id.map);
        Backend.waitFor(() -> Constant.CANNOT_CONNECT.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, map.getPolylines().size());
    }

    /** Tracking of the order, then its "view on map". */
    private static TrackLocationActivity openMap(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTrackingActivity.class).putExtra("ORDER_ID", orderId);
        OrderTrackingActivity tracking = Robolectric.buildActivity(OrderTrackingActivity.class, intent).setup().get();
        TextView button = tracking.findViewById(R.id.btn_status);
        // The button shows the view-on-map text only after a wait, so the click is held until that
        // text appears.
        Backend.waitFor(() -> button.getText().toString().equals(tracking.getString(R.string.view_on_map)));
        button.performClick();
        Intent next = shadowOf(tracking).getNextStartedActivity();
        return Robolectric.buildActivity(TrackLocationActivity.class, next).setup().get();
    }

    private static void assertPoints(List<LatLng> points, LatLng... expected) {
        // The size is checked first, with the actual points as the message, so the loop below
        // never indexes past the list.
        assertEquals(points.toString(), expected.length, points.size());
        for (int i = 0; i < expected.length; i++) {
            // Compared per coordinate within 1e-5 rather than with LatLng.equals, which compares
            // the doubles exactly.
            assertEquals(expected[i].latitude, points.get(i).latitude, 1e-5);
            assertEquals(expected[i].longitude, points.get(i).longitude, 1e-5);
        }
    }
}
