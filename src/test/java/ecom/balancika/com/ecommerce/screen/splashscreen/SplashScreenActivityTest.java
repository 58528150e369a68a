package ecom.balancika.com.ecommerce.screen.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void anotherVersionInTheStoreAsksToUpdateAndStaysOnTheSplash() {
        StubServer server = Backend.start();
        server.store.data.getAsJsonObject("storeApp").addProperty("version", "3.1.20");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New Version of " + splash.getString(R.string.app_name) + " are available", shadowOf(update).getMessage().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.shopapp", store.getDataString());
    }
}
