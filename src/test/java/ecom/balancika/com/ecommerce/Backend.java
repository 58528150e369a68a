package ecom.balancika.com.ecommerce;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import ecom.balancika.com.ecommerce.utils.SaveUser;
import ecom.balancika.com.ecommerce.utils.UserManager;
import stubs.server.StubServer;

/**
 * The stub backend for the tests: started once per test JVM on a free port, which the app's
 * "shop.server" setting then names (before the app's classes read it), and seeded afresh for
 * each test.
 */
public final class Backend {
    private static StubServer server;
    private static int port;

    private Backend() {
    }

    /**
     * Starts the backend (or seeds it afresh, with its own routes) and makes the app's host ready as a
     * device is: Picasso's provider created, location allowed.
     */
    public static StubServer start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        enableClicks();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            if (server == null) {
                server = new StubServer().start(0);
                port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
                System.setProperty("shop.server", server.baseUrl());
            } else {
                server.store.reset(server.baseUrl());
                server.resetRoutes();
            }
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * ButterKnife's click debounce is one static flag, set again by a posted runnable: a test that
     * ends before that runs would leave the next test's clicks off.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the backend until {@link #up()}: the app's calls then fail to connect. */
    public static void down() {
        server.stop();
    }

    public static void up() throws IOException {
        server = new StubServer().start(port);
    }

    /**
     * Drops the device's network and brings it back, each announced as Android does, so the
     * screens' connectivity monitors (Tovuti) report a reconnect.
     */
    public static void reconnect() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        for (NetworkInfo now : new NetworkInfo[] {null, network}) {
            shadowOf(manager).setActiveNetworkInfo(now);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs in the seeded customer "dara" (user U100, customer C100), as a successful login does. */
    public static void signIn() {
        UserManager user = UserManager.getInstance(RuntimeEnvironment.getApplication()
                .getSharedPreferences("USER", Context.MODE_PRIVATE));
        user.saveUser(new SaveUser("dara", "dara123", "U100", "C100", "dara@example.com", "012345678",
                "12 Riverside, Phnom Penh", "RETAIL", "", "", "Dara Sok"));
        user.saveFullName("Dara Sok");
    }

    /** Adds that many categories named "Extra 1", "Extra 2"... under the parent (0: main categories). */
    public static void addCategories(int parentId, int count) {
        for (int i = 1; i <= count; i++) {
            JsonObject category = new JsonObject();
            category.addProperty("categoryId", 1000 * (parentId + 1) + i);
            category.addProperty("categoryName", "Extra " + i);
            category.addProperty("parentId", parentId);
            category.addProperty("image", "");
            server.store.array("categories").add(category);
        }
    }

    /** Counts the route's requests, each answered as the stub answers it, until the test ends. */
    public static AtomicInteger count(String route) {
        StubServer.Handler stub = server.handler(route);
        AtomicInteger count = new AtomicInteger();
        server.route(route, request -> {
            count.incrementAndGet();
            return stub.handle(request);
        });
        return count;
    }

    /**
     * Runs the main looper, its clock following the real one, until the condition holds (answers
     * arrive from real I/O threads; delayed messages wait for the clock).
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
