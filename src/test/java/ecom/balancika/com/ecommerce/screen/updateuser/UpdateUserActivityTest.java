/*
 * Tests the profile editor as reached from the account tab: the main screen is built, the account
 * tab opened and its edit button clicked, and the intent it sends starts the editor. Saving must
 * write the changed fields to the stub's user and to the saved preferences, and the new name must
 * show on the account tab once the main screen resumes. A picked photo must be uploaded and then
 * served back by the stub. Address rows can be relocated through the pin map and search screens or
 * deleted, and saving keeps only what remains. openProfile keeps the main screen's controller in a
 * field so that a test can resume it afterwards.
 */
package ecom.balancika.com.ecommerce.screen.updateuser;

import static ecom.balancika.com.ecommerce.Screens.row;
import static ecom.balancika.com.ecommerce.Screens.tabs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.pin_map.PinMapActivity;
import ecom.balancika.com.ecommerce.screen.pin_map.SearchMapActivity;
import ecom.balancika.com.ecommerce.utils.UserManager;
import stubs.server.StubServer;

/**
 * The profile editor, opened from the account tab of the signed-in "dara" (U100, customer C100,
 * ship addresses 1 "Home" and 2 "Office").
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateUserActivityTest {
    private StubServer server;
    /**
     * Set by openProfile and left paused, so a test can resume it to see what the account tab
     * shows after the edit.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.signIn();
    }


    @Test
    public void theEditedProfileIsSavedAndTheAccountTabShowsIt() {
        UpdateUserActivity update = openProfile();
        EditText name = update.findViewById(R.id.edt_update_full_name);
        // The editor starts filled in from the signed-in user.
        assertEquals("Dara Sok", name.getText().toString());
        name.setText("Dara Sokha");
        ((EditText) update.findViewById(R.id.edt_update_phone)).setText("012999888");
        update.findViewById(R.id.btn_update_save).performClick();

        // The editor finishing is the sign that the save has completed, so the stub's store is
        // read only after it.
        Backend.waitFor(update::isFinishing);
        JsonObject user = server.store.find("users", "id", "U100");
        assertEquals("Dara Sokha", user.get("custName").getAsString());
        assertEquals("012999888", user.get("tel").getAsString());
        // A field not edited here, the password, must keep its stored value through the update.
        assertEquals("dara123", user.get("password").getAsString());
        // Opens the same preferences file the app writes, to check that the local copy of the user
        // was updated too.
        UserManager saved = UserManager.getInstance(update.getSharedPreferences("USER", Context.MODE_PRIVATE));
        assertEquals("Dara Sokha", saved.getFullName());
        assertEquals("012999888", saved.getTel());
        // The update keeps the customer id.
        assertEquals("C100", saved.getCusId());
        // Resuming the main screen gives the account tab its chance to refresh, and the wait
        // expects the new name to appear there.
        main.resume();
        TextView shown = main.get().getSupportFragmentManager().findFragmentByTag("5").getView().findViewById(R.id.txt_user_name);
        Backend.waitFor(() -> shown.getText().toString().equals("Dara Sokha"));
    }

    @Test
    public void aPickedPhotoIsUploadedAndServedAsTheProfilePicture() throws IOException {
        UpdateUserActivity update = openProfile();
        update.findViewById(R.id.btn_update_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(update).getNextStartedActivityForResult();
        // The photo is chosen through a content-picking intent whose result the test supplies.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri photo = Uri.parse("content://photos.test/picture/7");
        byte[] bytes = new byte[300];
        // Three hundred bytes of a fixed pattern, i * 7 cut to a byte, so for example i = 40 gives
        // 280, stored as 24; the round trip is then compared byte for byte.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        // Makes the content resolver hand out these bytes for the picked uri.
        shadowOf(update.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(bytes));
        shadowOf(update).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        Backend.waitFor(() -> update.getString(R.string.photo_uploaded).equals(ShadowToast.getTextOfLatestToast()));
        String picture = server.store.find("users", "id", "U100").get("image").getAsString();
        // The stored image is a url on the stub itself, so fetch can read it back.
        assertTrue(picture, picture.startsWith(server.baseUrl()));
        assertArrayEquals(bytes, fetch(picture));
    }

    @Test
    public void shipAddressesAreEditedLocatedAndDeletedAsSaved() {
        UpdateUserActivity update = openProfile();
        RecyclerView rows = update.findViewById(R.id.rv_update_address);
        // The signed-in customer's two seeded ship addresses.
        assertEquals(2, rows.getAdapter().getItemCount());

        row(rows, 0).findViewById(R.id.btn_add_location).performClick();
        // Row 0's locate button opens the pin map for a result.
        ShadowActivity.IntentForResult locate = shadowOf(update).getNextStartedActivityForResult();
        assertEquals(PinMapActivity.class.getName(), locate.intent.getComponent().getClassName());
        PinMapActivity map = Robolectric.buildActivity(PinMapActivity.class, locate.intent).setup().get();
        map.findViewById(R.id.btn_search).performClick();
        ShadowActivity.IntentForResult search = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(SearchMapActivity.class.getName(), search.intent.getComponent().getClassName());
        // The search screen's result carries the chosen latitude, longitude and address text back
        // to the pin map.
        shadowOf(map).receiveResult(search.intent, Activity.RESULT_OK,
                new Intent().putExtra("LAT", 11.5705).putExtra("LNG", 104.9211).putExtra("ADDRESS", "Wat Phnom, Phnom Penh"));
        map.findViewById(R.id.btn_save).performClick();
        // Saving on the pin map must set an OK result, whose intent becomes the editor's answer to
        // the locate request.
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // The row's address text is typed after this result arrives, so the typed text is what
        // gets saved with the picked coordinates.
        shadowOf(update).receiveResult(locate.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());

        ((EditText) row(rows, 0).findViewById(R.id.edt_add)).setText("Near Wat Phnom, Phnom Penh");
        // Deleting row 1 removes it from the list at once, before any save.
        row(rows, 1).findViewById(R.id.btn_delete).performClick();
        assertEquals(1, rows.getAdapter().getItemCount());
        update.findViewById(R.id.btn_update_save).performClick();

        // Saving sends the remaining rows; the store is then read for this customer's addresses.
        Backend.waitFor(update::isFinishing);
        List<JsonObject> addresses = new ArrayList<>();
        for (JsonElement address : server.store.array("shipAddresses")) {
            // Filtered by customer id, so addresses that belong to other customers are ignored.
            if (address.getAsJsonObject().get("customerId").getAsString().equals("C100")) addresses.add(address.getAsJsonObject());
        }
        assertEquals(1, addresses.size());
        JsonObject home = addresses.get(0);
        assertEquals(1, home.get("shipAddressId").getAsInt());
        assertEquals("Near Wat Phnom, Phnom Penh", home.get("address").getAsString());
        // Read as strings and parsed, which works whether the stub stores the coordinates as
        // numbers or as strings.
        assertEquals(11.5705, Double.parseDouble(home.get("latitude").getAsString()), 1e-9);
        assertEquals(104.9211, Double.parseDouble(home.get("longitude").getAsString()), 1e-9);
        // The deleted address is gone from the store itself, not just from the list.
        assertNull(server.store.find("shipAddresses", "shipAddressId", "2"));
    }

    /** The account tab's "edit" once the profile has loaded: the editor with the intent it sends. */
    private UpdateUserActivity openProfile() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = tabs(main.get());
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_account);
        // The account fragment, tagged 5, and its view appear only after the tab switch is
        // processed, so both are awaited.
        Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("5") != null
                && activity.getSupportFragmentManager().findFragmentByTag("5").getView() != null);
        View tab = activity.getSupportFragmentManager().findFragmentByTag("5").getView();
        RecyclerView statuses = tab.findViewById(R.id.rv_order_status);
        // The tab filling its order statuses is taken as the sign the profile has loaded before
        // edit is clicked.
        Backend.waitFor(() -> statuses.getAdapter().getItemCount() > 0);
        tab.findViewById(R.id.btn_edit_account).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateUserActivity.class.getName(), edit.getComponent().getClassName());
        // Paused as it would be under the editor, so a test can resume it later.
        main.pause();
        return Robolectric.buildActivity(UpdateUserActivity.class, edit).setup().get();
    }

    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until read returns -1 at the end of the stream; with a
            // non-empty buffer a read never returns 0.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
