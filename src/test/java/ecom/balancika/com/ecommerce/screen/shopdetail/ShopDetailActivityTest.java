/*
 * Drives the shop detail screen against the stub backend under Robolectric. Each test starts the
 * stub, may edit the seeded shop record, opens the screen and waits for the shop to arrive. It
 * then checks the views, the phone dialog, the map marker and the map screen that opens. The shop
 * data and the map marker both arrive after setup returns, so open waits for the detail view and
 * shopMarker waits for a single marker. Edits to the seeded shop must come before the screen is
 * built, because the stub answers with the record as it stands when asked.
 */
package ecom.balancika.com.ecommerce.screen.shopdetail;

import static ecom.balancika.com.ecommerce.Screens.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.viewmap.ViewMapActivity;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailActivityTest {

    /**
     * The stub started before each test; shop() reaches into its store to change what it will
     * answer.
     */
    private StubServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @Test
    public void theShopsInfoMapAndPhonesShowAndTheMapOpensFullScreen() {
        ShopDetailActivity screen = Robolectric.buildActivity(ShopDetailActivity.class).setup().get();
        // The shop arrives after setup returns, so the checks first wait for the detail view to
        // become visible.
        Backend.waitFor(() -> screen.findViewById(R.id.shop_detail).getVisibility() == View.VISIBLE);
        assertEquals("Riverside Mart", text(screen, R.id.txt_shop_name));
        assertEquals("contact@riverside-mart.example", text(screen, R.id.txt_gmail));
        assertEquals("Mon - Sat, 8:00 - 20:00", text(screen, R.id.txt_hour));
        assertEquals("12 Riverside, Daun Penh, Phnom Penh", text(screen, R.id.txt_address));
        // The marker appears only once both the map and the shop's coordinates are ready, hence
        // the waiting helper.
        assertEquals(new LatLng(11.5564, 104.9282), shopMarker(screen, R.id.mapView));

        screen.findViewById(R.id.btn_make_call).performClick();
        AlertDialog phones = ShadowAlertDialog.getLatestAlertDialog();
        // Both the entries and their order matter: the tests below show that the first two entries
        // come from tel1 and the third from tel2.
        assertEquals("[023 123 456, 012 345 678, 098 765 432]", Arrays.toString(shadowOf(phones).getItems()));
        // Position 1 picks the second number, so the dial intent must carry exactly that number
        // with the tel scheme.
        phones.getListView().performItemClick(null, 1, 1);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:012 345 678", dial.getData().toString());

        // Runs the work the dialog click left queued on the main looper, so the next started
        // activity read is the map screen's.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.view_map).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewMapActivity.class.getName(), open.getComponent().getClassName());
        // The started intent is fed to a real map screen to check that it carries the shop's
        // coordinates through.
        ViewMapActivity map = Robolectric.buildActivity(ViewMapActivity.class, open).setup().get();
        assertEquals(new LatLng(11.5564, 104.9282), shopMarker(map, R.id.map));
    }

    @Test
    public void withoutLocationPermissionTheMapWaitsForTheUsersGrant() {
        // Both location permissions are denied before the screen is built, so it must ask for them
        // instead of drawing the marker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShopDetailActivity screen = Robolectric.buildActivity(ShopDetailActivity.class).setup().get();
        // The request follows the shop's arrival, so once it is seen the name is already set while
        // the map still has no marker.
        Backend.waitFor(() -> shadowOf(screen).getLastRequestedPermission() != null);
        assertEquals("Riverside Mart", text(screen, R.id.txt_shop_name));
        assertEquals(0, map(screen, R.id.mapView).getMarkers().size());

        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Robolectric does not deliver the permission result itself, so the test grants the
        // permissions in the shadow and calls the callback with the recorded request code and one
        // GRANTED per permission.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(new LatLng(11.5564, 104.9282), shopMarker(screen, R.id.mapView));
    }

    @Test
    public void aShopWithoutDescriptionOrSecondPhoneShowsTheRest() {
        // JSON nulls are put into the stub's seeded record before opening, so the screen receives
        // explicit nulls rather than missing keys.
        shop().add("description", JsonNull.INSTANCE);
        shop().add("tel2", JsonNull.INSTANCE);
        ShopDetailActivity screen = open();

        assertEquals(View.GONE, screen.findViewById(R.id.txt_desc).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.txt_tel2).getVisibility());
        screen.findViewById(R.id.btn_make_call).performClick();
        assertEquals("[023 123 456, 012 345 678]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
    }

    @Test
    public void aShopWithOnlyASecondPhoneOffersItToCall() {
        // An empty string rather than null: the dialog must still drop tel1 and offer only the
        // tel2 number.
        shop().addProperty("tel1", "");
        ShopDetailActivity screen = open();

        screen.findViewById(R.id.btn_make_call).performClick();
        assertEquals("[098 765 432]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
    }

    @Test
    public void aShopWithoutCoordinatesHasNoMapToViewEvenWithoutLocationPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Empty coordinate strings, together with the denied permissions, must still leave no map
        // to open.
        shop().addProperty("lat", "");
        shop().addProperty("lng", "");
        ShopDetailActivity screen = Robolectric.buildActivity(ShopDetailActivity.class).setup().get();
        // Seeing the permission request confirms the screen got past the shop's arrival before the
        // map button is checked.
        Backend.waitFor(() -> shadowOf(screen).getLastRequestedPermission() != null);

        assertEquals(View.GONE, screen.findViewById(R.id.view_map).getVisibility());
    }

    @Test
    public void aClosedShopScreenNoLongerReloadsOnReconnect() {
        // Counts requests to the shop endpoint from here on: one per opened screen.
        AtomicInteger asked = Backend.count("GET api/company");
        ActivityController<ShopDetailActivity> closed = Robolectric.buildActivity(ShopDetailActivity.class).setup();
        Backend.waitFor(() -> closed.get().findViewById(R.id.shop_detail).getVisibility() == View.VISIBLE);
        // Taking the first screen all the way through destroy is what must detach it from
        // connection changes.
        closed.pause().stop().destroy();

        Backend.reconnect();
        open();
        // One load per opened screen; a third request would mean the destroyed screen reloaded on
        // the reconnect.
        assertEquals(2, asked.get());
    }

    /** The seeded shop, as the stub answers it. */
    private JsonObject shop() {
        // Returns the live object in the stub's store, so changes made through it alter the stub's
        // next answer.
        return server.store.array("company").get(0).getAsJsonObject();
    }

    /** The screen, once the shop has arrived. */
    private static ShopDetailActivity open() {
        ShopDetailActivity screen = Robolectric.buildActivity(ShopDetailActivity.class).setup().get();
        Backend.waitFor(() -> screen.findViewById(R.id.shop_detail).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String text(ShopDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The position of the one marker on the screen's map, once it is there. */
    private static LatLng shopMarker(FragmentActivity screen, int id) {
        GoogleMap map = map(screen, id);
        // Only a map with exactly one marker satisfies the wait, so extra markers never pass it.
        Backend.waitFor(() -> map.getMarkers().size() == 1);
        assertNotNull(map.getMarkers().get(0).getPosition());
        return map.getMarkers().get(0).getPosition();
    }
}
