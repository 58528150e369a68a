/*
 * Checks what the splash screen does with the app version the stub's store reports. One version
 * makes it show an update dialog and stay open, and the dialog's positive button opens the store
 * page; another version sends it on to the main screen and finishes it. Each test starts its own
 * stub and changes the stored version before building the splash, which reads it as it starts. The
 * last test holds back the store page's answer until released, showing that the page is read while
 * the main thread stays free.
 */
package ecom.balancika.com.ecommerce.screen.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void anotherVersionInTheStoreAsksToUpdateAndStaysOnTheSplash() {
        StubServer server = Backend.start();
        // Set before the splash is built, because the version check runs as the screen starts.
        server.store.data.getAsJsonObject("storeApp").addProperty("version", "3.1.20");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New Version of " + splash.getString(R.string.app_name) + " are available", shadowOf(update).getMessage().toString());
        // The dialog holds the screen in place: no screen has started and the splash is not
        // finishing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's queued work so the store intent has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.shopapp", store.getDataString());
    }

    @Test
    public void anOlderVersionInTheStoreGoesOnToTheMainScreen() {
        StubServer server = Backend.start();
        server.store.data.getAsJsonObject("storeApp").addProperty("version", "3.1.18");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The older store version passes without any dialog being shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theStorePageIsReadWhileTheScreenGoesOn() {
        StubServer server = Backend.start();
        // The original handler is kept so the wrapper can still answer with the real page.
        StubServer.Handler page = server.handler("GET store/apps/details");
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        AtomicBoolean answeredWhenLetGo = new AtomicBoolean();
        server.route("GET store/apps/details", request -> {
            asked.countDown();
            // Blocks the stub's request thread for up to five seconds; the flag records whether
            // the release came before the timeout.
            answeredWhenLetGo.set(answer.await(5, TimeUnit.SECONDS));
            return page.handle(request);
        });
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Backend.waitFor(() -> asked.getCount() == 0);
        // The main thread is free while the page is read, so it lets the page's answer go.
        answer.countDown();
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // False would mean the five-second wait ran out before the test counted the latch down.
        assertTrue(answeredWhenLetGo.get());
    }
}
