/*
 * Drives DetailItemActivity under Robolectric against the stub backend. Each test starts the
 * screen with an itemId extra, waits until the quantity layout shows, taps views and option texts,
 * and then checks the screen, the intents it started and the stub's store. open, tap, idle and
 * waitForDialog are public and static so that other screen tests reach the product screen in the
 * same way. watch wraps a stub route to count or record its requests while the stub still answers
 * them. Live "Timer-" threads are compared before and after a screen closes to check that its
 * slide timers end.
 */
package ecom.balancika.com.ecommerce.screen.detailitem;

import static ecom.balancika.com.ecommerce.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.ListImage;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.Screens;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.login.LoginActivity;
import ecom.balancika.com.ecommerce.screen.shopdetail.ShopDetailActivity;
import ecom.balancika.com.ecommerce.screen.viewimage.ViewImageActivity;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;
import stubs.server.StubServer;

/** The product screen against the stub backend: detail, options and price, quantity, cart, favourites, logo. */
@RunWith(RobolectricTestRunner.class)
public class DetailItemActivityTest {
    /**
     * Reassigned in the favourites failure test, because Backend.start is called again after the
     * backend comes back up.
     */
    private StubServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @Test
    public void theDetailShowsTheProductAndOpensItsImagesAndRecommendations() {
        Backend.signIn();
        // Item 104 is already a favourite of U100, so the heart starts red for the signed-in user.
        DetailItemActivity detail = open("104");

        assertEquals("Oxford Shirt", text(detail, R.id.dt_name));
        // With no SKU picked, the price shows as a range.
        assertEquals("$18.00 - $19.00", text(detail, R.id.dt_price));
        assertTrue(red(detail));
        String screen = Screens.text(detail.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Oxford cotton") && screen.contains("30 x 20 x 3 cm") && screen.contains("Size"));
        ViewPager slider = detail.findViewById(R.id.pager_detail);
        assertEquals(2, slider.getAdapter().getCount());
        RecyclerView recommended = detail.findViewById(R.id.rv_recommend);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_recommend).getVisibility());
        assertEquals(2, recommended.getAdapter().getItemCount());

        // Tapping a slide opens ViewImageActivity with both pictures in the "listImage" extra.
        slider.getChildAt(0).performClick();
        Intent images = shadowOf(detail).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), images.getComponent().getClassName());
        assertEquals(2, ((ListImage) images.getSerializableExtra("listImage")).getListImage().size());

        // The first recommended card opens the product screen again, this time for item 105.
        Screens.row(recommended, 0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DetailItemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("105", next.getStringExtra("itemId"));
    }

    @Test
    public void thePriceIsHiddenOnlyFromGuestsWhenTheShopSaysSo() {
        // A check-price value of "0" in the "USER" preferences hides the price from a guest; after
        // signing in, the price shows again.
        user().saveCheckPrice("0");
        assertEquals(View.GONE, open("101").findViewById(R.id.dt_price).getVisibility());

        Backend.signIn();
        assertEquals(View.VISIBLE, open("101").findViewById(R.id.dt_price).getVisibility());
    }

    @Test
    public void pickingAValueOfEachOptionShowsThatSkusPrice() {
        DetailItemActivity detail = open("101");

        // Picking Blue narrows the range to $5.00 - $10.00, and then M leaves a single SKU priced
        // at $9.00.
        tap(detail, "Blue");
        assertEquals("$5.00 - $10.00", text(detail, R.id.dt_price));
        assertTrue(Screens.text(detail.findViewById(R.id.rv_option)).contains(": Blue"));
        tap(detail, "M");
        assertEquals("$9.00", text(detail, R.id.dt_price));
    }

    @Test
    public void aReloadShowsNoPickLeftFromBefore() {
        DetailItemActivity detail = open("101");
        tap(detail, "Red");

        // After reconnecting, the test waits for both option groups to be rebuilt; the earlier Red
        // pick must not survive the reload.
        Backend.reconnect();
        RecyclerView options = detail.findViewById(R.id.rv_option);
        Backend.waitFor(() -> options.getAdapter().getItemCount() == 2);
        idle();
        assertFalse(Screens.text(options), Screens.text(options).contains(": Red"));
    }

    @Test
    public void aReloadPricesThePicksAsTheSkusNowAre() {
        DetailItemActivity detail = open("101");
        // Changes the first SKU's price in the stub before the reload; picking Red and S
        // afterwards must show the new $5.50.
        server.store.find("items", "itemId", "101").getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("amePrice", 5.5);

        Backend.reconnect();
        Backend.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_option)).getAdapter().getItemCount() == 2);
        idle();
        tap(detail, "Red");
        tap(detail, "S");
        assertEquals("$5.50", text(detail, R.id.dt_price));
    }

    @Test
    public void plusAndMinusChangeTheQuantityNeverBelowOne() {
        DetailItemActivity detail = open("101");

        // Two taps on plus take the quantity from 1 to 3; three taps on minus stop at 1.
        tap(detail.findViewById(R.id.btnSum));
        tap(detail.findViewById(R.id.btnSum));
        assertEquals("3", text(detail, R.id.edQty));
        tap(detail.findViewById(R.id.btnMinus));
        tap(detail.findViewById(R.id.btnMinus));
        tap(detail.findViewById(R.id.btnMinus));
        assertEquals("1", text(detail, R.id.edQty));
    }

    @Test
    public void addingThePickedSkuPutsItInTheCartAndViewCartOpensTheCartTab() {
        Backend.signIn();
        DetailItemActivity detail = open("101");

        tap(detail, "Red");
        tap(detail, "S");
        // One tap on plus gives quantity 2, which the cart line then carries.
        tap(detail.findViewById(R.id.btnSum));
        tap(detail.findViewById(R.id.addCart));
        AlertDialog added = waitForDialog(detail.getString(R.string.add_cart_success));

        assertEquals(1, server.store.array("carts").size());
        JsonObject line = server.store.array("carts").get(0).getAsJsonObject();
        assertEquals("U100", line.get("userId").getAsString());
        assertEquals("101-1", line.get("itemId").getAsString());
        assertEquals(2, line.get("quantity").getAsInt());
        tap(added.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent cart = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        // View cart opens MainActivity with ADD_CART set to 1.
        assertEquals(1, cart.getIntExtra("ADD_CART", 0));
    }

    @Test
    public void aSingleSkuProductHasAnOptionToPickAndGoesInTheCart() {
        Backend.signIn();
        DetailItemActivity detail = open("120");

        // Even a product with only one SKU needs its option picked before its sku 120-1 can go in
        // the cart.
        tap(detail, "Paperback");
        tap(detail.findViewById(R.id.addCart));
        waitForDialog(detail.getString(R.string.add_cart_success));
        assertEquals("120-1", server.store.array("carts").get(0).getAsJsonObject().get("itemId").getAsString());
    }

    @Test
    public void aDecimalQuantityRaisedByPlusGoesInTheCartAsAWholeNumber() {
        Backend.signIn();
        DetailItemActivity detail = open("101");

        tap(detail, "Red");
        tap(detail, "S");
        ((EditText) detail.findViewById(R.id.edQty)).setText("1.5");
        tap(detail.findViewById(R.id.btnSum));
        assertEquals("2.5", text(detail, R.id.edQty));
        tap(detail.findViewById(R.id.addCart));
        waitForDialog(detail.getString(R.string.add_cart_success));
        assertEquals(2, server.store.array("carts").get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void aPickMatchingNoSkuAfterOneThatMatchedAddsNothing() {
        Backend.signIn();
        server.store.find("items", "itemId", "101").getAsJsonArray("skus").remove(3); // no BlueS
        DetailItemActivity detail = open("101");

        // Red with S matches a SKU, but Blue with S no longer does, so the add ends in
        // out_of_stock instead of adding the earlier match.
        tap(detail, "Red");
        tap(detail, "S");
        tap(detail, "Blue");
        tap(detail.findViewById(R.id.addCart));
        waitForDialog(detail.getString(R.string.out_of_stock));
        assertEquals(0, server.store.array("carts").size());
    }

    @Test
    public void missingPicksAnOutOfStockSkuAndARefusalAddNothing() {
        Backend.signIn();
        DetailItemActivity detail = open("101");

        // With one option still unpicked, the add is stopped at once with a toast.
        tap(detail, "Blue");
        tap(detail.findViewById(R.id.addCart));
        assertEquals("Please select all options", ShadowToast.getTextOfLatestToast());

        // Blue with L is out of stock.
        tap(detail, "L");
        tap(detail.findViewById(R.id.addCart));
        waitForDialog(detail.getString(R.string.out_of_stock));

        tap(detail, "S");
        ((EditText) detail.findViewById(R.id.edQty)).setText("11");
        tap(detail.findViewById(R.id.addCart));
        Backend.waitFor(() -> "Only 10 more in stock".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store.array("carts").size());
    }

    @Test
    public void aGuestAddingToTheCartIsAskedToLogIn() {
        DetailItemActivity detail = open("101");

        // A guest's add brings up a login dialog; its positive button opens LoginActivity and
        // finishes this screen.
        tap(detail.findViewById(R.id.addCart));
        AlertDialog login = waitForDialog(detail.getString(R.string.please_login));
        tap(login.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theHeartAddsAndRemovesTheProductFromFavourites() {
        Backend.signIn();
        DetailItemActivity detail = open("101");
        assertFalse(red(detail));

        // The heart turns red as soon as it is tapped, before the answer arrives; the toast and
        // the wishlist record confirm the add afterwards.
        tap(detail.findViewById(R.id.img_favorite));
        assertTrue(red(detail));
        Backend.waitFor(() -> "Successfully add favorite".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourite("U100", "101"));

        tap(detail.findViewById(R.id.img_favorite));
        assertFalse(red(detail));
        Backend.waitFor(() -> "Successfully delete favorite".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourite("U100", "101"));
    }

    @Test
    public void aFailedAddOrRemovePutsTheHeartBackForTheNextTap() throws Exception {
        Backend.signIn();
        DetailItemActivity adding = open("101");
        DetailItemActivity removing = open("104");
        // With the backend down, the failed add turns 101's heart back to grey and the failed
        // removal turns 104's back to red. The finally block brings the backend up again even if
        // an assertion fails.
        Backend.down();
        try {
            tap(adding.findViewById(R.id.img_favorite));
            Backend.waitFor(() -> Constant.CANNOT_CONNECT.equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(red(adding));
            tap(removing.findViewById(R.id.img_favorite));
            Backend.waitFor(() -> red(removing));
        } finally {
            Backend.up();
        }
        server = Backend.start();

        // Once the backend is back, the same next taps now succeed, which shows the hearts were
        // reset correctly.
        tap(adding.findViewById(R.id.img_favorite));
        tap(removing.findViewById(R.id.img_favorite));
        Backend.waitFor(() -> favourite("U100", "101") && !favourite("U100", "104"));
    }

    @Test
    public void theToolbarLogoOpensTheShopDetail() {
        DetailItemActivity detail = open("101");

        tap(detail.findViewById(R.id.toolbar_logo));
        assertEquals(ShopDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPictureWithoutACompressedCopyShowsItsOriginal() {
        // Item 101 and 102 get an empty compressed copy and 103 none at all, so each picture must
        // be fetched by its original name.
        server.store.find("items", "itemId", "101").getAsJsonObject("image").addProperty("compress", "");
        server.store.find("items", "itemId", "102").getAsJsonObject("image").addProperty("compress", "");
        server.store.find("items", "itemId", "103").getAsJsonObject("image").remove("compress");
        List<String> pictures = pictures();
        DetailItemActivity detail = open("101");

        Backend.waitFor(() -> pictures.contains("p101.png"));
        RecyclerView recommended = detail.findViewById(R.id.rv_recommend);
        // Waits until both recommended cards have finished loading before checking which pictures
        // were asked for.
        for (int i = 0; i < 2; i++) {
            View card = Screens.row(recommended, i);
            Backend.waitFor(() -> card.findViewById(R.id.loading).getVisibility() == View.GONE);
        }
        assertTrue(pictures.toString(), pictures.contains("p102.png") && pictures.contains("p103.png"));
    }

    @Test
    public void swipingThroughThePicturesKeepsOnlyThePagesAtHand() {
        // Item 110 has three pictures; after jumping to the last and back to the first, the pager
        // holds only two child pages.
        DetailItemActivity detail = open("110");
        ViewPager slider = detail.findViewById(R.id.pager_detail);
        assertEquals(3, slider.getAdapter().getCount());

        slider.setCurrentItem(2, false);
        idle();
        slider.setCurrentItem(0, false);
        idle();
        assertEquals(2, slider.getChildCount());
    }

    @Test
    public void aReloadAndLeavingStopTheSlideTimers() {
        // Timer threads alive before the test; after a reload and destroy, every live timer must
        // be one of these.
        Set<Thread> before = timers();
        ActivityController<DetailItemActivity> screen = start("101");
        Backend.reconnect();
        ViewPager slider = screen.get().findViewById(R.id.pager_detail);
        Backend.waitFor(() -> slider.getAdapter().getCount() == 2);

        screen.pause().stop().destroy();
        Backend.waitFor(() -> before.containsAll(timers()));
    }

    @Test
    public void aClosedProductScreenNoLongerReloadsOnReconnect() {
        // The counter is installed before the first screen starts, so its load counts as one; the
        // reconnect after destroy must not add another, and opening 104 makes two.
        AtomicInteger asked = counting("GET api/item/detail");
        start("101").pause().stop().destroy();

        Backend.reconnect();
        open("104");
        assertEquals(2, asked.get());
    }

    /** Opens the product screen as a product card does, once its detail has arrived. */
    public static DetailItemActivity open(String itemId) {
        return start(itemId).get();
    }

    private static ActivityController<DetailItemActivity> start(String itemId) {
        // The itemId extra is all the product screen needs to load its detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailItemActivity.class).putExtra("itemId", itemId);
        ActivityController<DetailItemActivity> screen = Robolectric.buildActivity(DetailItemActivity.class, intent).setup();
        // The quantity layout becoming visible is the sign that the detail has loaded; the idle
        // that follows lets the posts it triggers run.
        Backend.waitFor(() -> screen.get().findViewById(R.id.layout_quantity).getVisibility() == View.VISIBLE);
        idle();
        return screen;
    }

    /** Taps the shown text view with that text (an option value). */
    private static void tap(Activity activity, String text) {
        // Screens.find searches the whole window for a view showing that text; the test fails with
        // "no <text>" when none is found.
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no " + text, view != null);
        tap(view);
    }

    /** A tap, then an idle main looper (ButterKnife's debounce, layouts). */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        // Advances 50 ms of main-looper time instead of only idling, so delayed posts due within
        // that time also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static AlertDialog waitForDialog(String message) {
        // Waits until the latest dialog is a showing AlertDialog whose message equals the given
        // text, then returns that dialog.
        Backend.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && dialog.isShowing()
                    && message.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean red(Activity detail) {
        ImageView heart = detail.findViewById(R.id.img_favorite);
        // Red means the heart's drawable was created from ic_favorite_red.
        return shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_red;
    }

    private static UserManager user() {
        // The same "USER" shared preferences the app reads, so values saved here change what the
        // screen shows.
        return UserManager.getInstance(RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE));
    }

    private boolean favourite(String userId, String itemId) {
        // Locks the store while scanning the wishlist, because the stub's thread may be writing to
        // it.
        synchronized (server.store) {
            for (JsonElement record : server.store.array("wishlist")) {
                JsonObject favourite = record.getAsJsonObject();
                if (favourite.get("userId").getAsString().equals(userId) && favourite.get("itemId").getAsString().equals(itemId)) return true;
            }
            return false;
        }
    }

    /** Counts the requests of the route, each still answered by the stub. */
    private AtomicInteger counting(String route) {
        AtomicInteger count = new AtomicInteger();
        watch(route, request -> count.incrementAndGet());
        return count;
    }

    /** The names of the pictures asked of the stub from now on. */
    private List<String> pictures() {
        List<String> names = new CopyOnWriteArrayList<>();
        // request.rest is the path after "img/", for example "p101.png".
        watch("GET img/*", request -> names.add(request.rest));
        return names;
    }

    /** Tells each request of the route to the watcher, then has the stub answer it (until the test ends). */
    private void watch(String route, Consumer<StubServer.Request> watcher) {
        // The existing handler is fetched before the route is replaced, so the wrapper first tells
        // the watcher and then answers as the stub did.
        StubServer.Handler stub = server.handler(route);
        server.route(route, request -> {
            watcher.accept(request);
            return stub.handle(request);
        });
    }

    /** The live timer threads. */
    private static Set<Thread> timers() {
        Set<Thread> timers = new HashSet<>();
        // Thread.getAllStackTraces lists the live threads, and java.util.Timer names its unnamed
        // threads "Timer-" followed by a number.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) timers.add(thread);
        }
        return timers;
    }
}
