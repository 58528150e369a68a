/*
 * Drives the app from its launcher to the home tab in one test. It starts the stub backend, builds
 * whatever activity the manifest names as launcher, waits for that activity to start the next
 * screen, and builds that screen from the captured intent. It then waits until the product list
 * holds twenty items, a product name is shown and every laid-out card has its picture. Finally it
 * prints the texts and draws the window into a PNG.
 */
package ecom.balancika.com.ecommerce;

import static org.junit.Assert.assertEquals;
import static ecom.balancika.com.ecommerce.Screens.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ecom.balancika.com.ecommerce.screen.home.MainActivity;

/**
 * The start: the app launched as a device launches it (the manifest's launcher activity, location
 * on and allowed), against the stub backend. It prints the texts on the screen and saves a
 * screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void theLauncherReachesTheHomeTabWithTheStubsProducts() throws Exception {
        // Started before any activity, so the backend's address is already set when the app reads
        // it.
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Peeking leaves the intent in place for getNextStartedActivity below.
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the started activity without running it, so the test builds
        // MainActivity from that intent itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView products = main.findViewById(R.id.allProductRecyclerview);
        Backend.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 20);
        Backend.waitFor(() -> text(main.getWindow().getDecorView()).contains("Cotton T-Shirt"));
        // Without this wait the screenshot could show cards still under their loading overlay.
        Backend.waitFor(() -> picturesIn(products));

        String texts = text(main.getWindow().getDecorView());
        System.out.println("Texts on the screen:\n" + texts);
        assertTrue(texts, texts.contains("Best sellers"));
        View screen = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Whether every product card laid out has its picture (its loading overlay gone). */
    private static boolean picturesIn(RecyclerView products) {
        // Checks only the cards laid out, not every item of the adapter.
        for (int i = 0; i < products.getChildCount(); i++) {
            if (products.getChildAt(i).findViewById(R.id.loading).getVisibility() != View.GONE) return false;
        }
        // Gives false when there are no cards, so an empty list does not pass as loaded.
        return products.getChildCount() > 0;
    }
}
