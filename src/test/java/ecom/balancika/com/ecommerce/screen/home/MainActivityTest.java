package ecom.balancika.com.ecommerce.screen.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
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
    private StubServer server;
    private StubServer.Handler settings;

    @After
    public void putRoutesBack() {
        if (settings != null) server.route("GET api/setting/appearance", settings);
    }

    @Test
    public void leavingBeforeTheFirstSettingsArriveStillShowsTheTabsOnReturn() throws Exception {
        server = Backend.start();
        Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        @SuppressWarnings("unchecked")
        StubServer.Handler stub = ((Map<String, StubServer.Handler>) routes.get(server)).get("GET api/setting/appearance");
        settings = stub;
        CountDownLatch left = new CountDownLatch(1);
        server.route("GET api/setting/appearance", request -> {
            left.await(10, TimeUnit.SECONDS);
            return stub.handle(request);
        });
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.pause().stop().saveInstanceState(new Bundle());
        left.countDown();
        Backend.waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("1") != null);

        screen.start().resume();
        RecyclerView products = screen.get().findViewById(R.id.allProductRecyclerview);
        Backend.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 20);
    }
}
