/*
 * Checks that MainActivity recovers when its appearance settings arrive only after the screen has
 * been paused, stopped and its state saved. The stub route blocks on a latch until the test has
 * left the screen and then answers with the original handler. The test waits for the fragment
 * tagged "1" to be added and, after restarting the screen, for twenty products in the home list.
 */
package ecom.balancika.com.ecommerce.screen.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void leavingBeforeTheFirstSettingsArriveStillShowsTheTabsOnReturn() {
        StubServer server = Backend.start();
        StubServer.Handler stub = server.handler("GET api/setting/appearance");
        CountDownLatch left = new CountDownLatch(1);
        server.route("GET api/setting/appearance", request -> {
            // The wait is capped at 10 seconds, so the request cannot block the stub forever if
            // countDown never runs.
            left.await(10, TimeUnit.SECONDS);
            return stub.handle(request);
        });
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Saving state after stop means the settings reply lands on a screen whose state is
        // already saved, where a plain FragmentTransaction.commit would throw.
        screen.pause().stop().saveInstanceState(new Bundle());
        left.countDown();
        // The tab fragment must be added even though the reply came while the screen was stopped.
        Backend.waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("1") != null);

        screen.start().resume();
        RecyclerView products = screen.get().findViewById(R.id.allProductRecyclerview);
        // After start and resume the home tab must fill its product list, 20 rows, rather than
        // stay blank.
        Backend.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 20);
    }
}
