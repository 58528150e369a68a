/*
 * Drives MainActivity's account tab, found under fragment tag "5", against the stub server that
 * Backend.start returns, seeding its store before each screen is built. Signed-in tests put orders
 * and wishlist records for two users into the store, so the counts can only come out right if the
 * tab keeps just the signed-in user's share. Each test then waits for the six-row status list
 * before reading any view. Clicks are checked through the next activity Robolectric records rather
 * than by running those screens. The exception is a splash screen, whose started intent carries
 * fresh settings into a new MainActivity.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.account;

import static ecom.balancika.com.ecommerce.Screens.refresh;
import static ecom.balancika.com.ecommerce.Screens.row;
import static ecom.balancika.com.ecommerce.Screens.tabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.favorite.FavoriteActivity;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.listorder.ListOrderActivity;
import ecom.balancika.com.ecommerce.screen.login.LoginActivity;
import ecom.balancika.com.ecommerce.screen.shopdetail.ShopDetailActivity;
import ecom.balancika.com.ecommerce.screen.signup.SignUpActivity;
import ecom.balancika.com.ecommerce.screen.splashscreen.SplashScreenActivity;
import ecom.balancika.com.ecommerce.utils.UserManager;
import stubs.server.StubServer;

/**
 * The account tab of MainActivity, signed out and signed in as the seeded "dara" (U100), with
 * orders and favourites put in the stub's store.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    /**
     * Set in setUp before every test; the order and favourite helpers write into this server's
     * store, so they only work after setUp has run.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }


    /**
     * Expected numbers follow from the seeded rows: three U100 orders give "3", two of them with
     * statusId 1 give Pending "2", one with statusId 5 gives Delivered "1", and one U100 wishlist
     * record gives "1".
     */
    @Test
    public void signedInTheTabShowsTheProfileCountsAndStatusesAndLeadsOn() {
        server.store.data.add("orders", new JsonArray()); // counted from these records alone
        server.store.data.add("wishlist", new JsonArray());
        // Two U100 orders with statusId 1 and one with statusId 5; the U101 order below must be
        // left out of every count.
        order("SO1001", "U100", 1);
        order("SO1002", "U100", 1);
        order("SO1003", "U100", 5);
        order("SO1004", "U101", 1);
        // One wishlist record each for U100 and U101, so only the first is counted.
        favourite(1, "U100", "101");
        favourite(2, "U101", "102");
        // Signing in before MainActivity is built makes the tab open in its signed-in form.
        Backend.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openAccountTab(main);
        RecyclerView statuses = tab.findViewById(R.id.rv_order_status);
        // The status list is filled asynchronously; six rows mean the profile load has finished,
        // and reading the views earlier could see them half filled.
        Backend.waitFor(() -> statuses.getAdapter().getItemCount() == 6);

        assertEquals(View.GONE, tab.findViewById(R.id.layout_sign_in).getVisibility());
        assertEquals("Dara Sok", text(tab, R.id.txt_user_name));
        assertEquals("012345678", text(tab, R.id.tv_phone));
        assertEquals("3", text(tab, R.id.order_count));
        assertEquals("1", text(tab, R.id.favorite_count));
        // Rows are read by position: statusId 1 sits at position 0 and statusId 5 at position 4,
        // as the click below shows by passing 5.
        View pending = row(statuses, 0);
        View delivered = row(statuses, 4);
        assertEquals("Pending", text(pending, R.id.txt_order_status_name));
        assertEquals("2", text(pending, R.id.count));
        assertEquals("Delivered", text(delivered, R.id.txt_order_status_name));
        assertEquals("1", text(delivered, R.id.count));

        // A status row starts ListOrderActivity with its own statusId, 5 here, while btn_order
        // below passes 0.
        delivered.findViewById(R.id.status_row).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ListOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("statusId", -1));
        tab.findViewById(R.id.btn_order).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(ListOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("statusId", -1));
        // Runs the main-thread work the last click posted before the next click, so each started
        // activity is popped on its own.
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.btn_favorite).performClick();
        assertEquals(FavoriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.toolbar_logo).performClick();
        assertEquals(ShopDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloadsTheProfileAndStopsTheIndicator() {
        server.store.data.add("orders", new JsonArray());
        // Only one order at first, so the count reads "1"; the second is added after that load,
        // and only a reload can show "2".
        order("SO1001", "U100", 1);
        Backend.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openAccountTab(main);
        RecyclerView statuses = tab.findViewById(R.id.rv_order_status);
        // Waits for both the six status rows and the first count, so the later "2" can only come
        // from the refresh.
        Backend.waitFor(() -> statuses.getAdapter().getItemCount() == 6 && "1".equals(text(tab, R.id.order_count)));

        order("SO1002", "U100", 1);
        SwipeRefreshLayout swipe = tab.findViewById(R.id.swipeRefresh_list_order);
        swipe.setRefreshing(true); // as the gesture does before it tells the listener
        refresh(swipe);
        // The fragment is looked up again by tag and its view is read on every poll, since the
        // refresh may replace the view that was held.
        Fragment account = main.getSupportFragmentManager().findFragmentByTag("5");
        Backend.waitFor(() -> account.getView() != null && "2".equals(text(account.getView(), R.id.order_count))
                && ((RecyclerView) account.getView().findViewById(R.id.rv_order_status)).getAdapter().getItemCount() == 6);
        // Both the swipe layout held before the refresh and the one in the current view must have
        // stopped their indicator.
        assertFalse(swipe.isRefreshing());
        assertFalse(((SwipeRefreshLayout) account.getView().findViewById(R.id.swipeRefresh_list_order)).isRefreshing());
    }

    @Test
    public void signedOutTheTabOffersLoginAndSignUpWhileTheSettingAllows() {
        // No signIn here, so the tab opens signed out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openAccountTab(main);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_sign_in).getVisibility());
        // The swipe layout that holds the profile is hidden while signed out.
        assertEquals(View.GONE, tab.findViewById(R.id.swipeRefresh_list_order).getVisibility());
        tab.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Drains the work posted by the login click before the sign-up click is made.
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.btn_sign_up).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The splash screen saves "isRegister"; "0" hides sign-up.
        server.store.find("settings", "settingModule", "isRegister").addProperty("settingValue", "0");
        // The splash screen is run only so that it saves the changed setting; its started intent
        // then builds a new MainActivity that reads "0".
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals(View.INVISIBLE, openAccountTab(again).findViewById(R.id.btn_sign_up).getVisibility());
    }

    @Test
    public void logoutClearsTheUserAndReopensMainSignedOut() {
        // Set before signing in so that the MainActivity reopened after logout fetches "0" and
        // hides sign-up.
        server.store.find("settings", "settingModule", "isRegister").addProperty("settingValue", "0");
        Backend.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openAccountTab(main);
        RecyclerView statuses = tab.findViewById(R.id.rv_order_status);
        Backend.waitFor(() -> statuses.getAdapter().getItemCount() == 6);

        tab.findViewById(R.id.btnLogout).performClick();
        // Logout asks first; pressing the positive button confirms it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the confirm run before the stored user and started intent are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the "USER" preferences through UserManager; after logout both the id and the name
        // read "empty".
        UserManager user = UserManager.getInstance(RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE));
        assertEquals("empty", user.getUserId());
        assertEquals("empty", user.getUsername());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The relaunch intent must carry FLAG_ACTIVITY_CLEAR_TASK, checked with a bit mask since
        // other flags may be set too.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View signedOutTab = openAccountTab(signedOut); // the settings fetched again: "isRegister" is "0"
        assertEquals(View.VISIBLE, signedOutTab.findViewById(R.id.layout_sign_in).getVisibility());
        assertEquals(View.INVISIBLE, signedOutTab.findViewById(R.id.btn_sign_up).getVisibility());
    }

    /** Chooses the account tab once the tabs are built; its view. */
    private static View openAccountTab(MainActivity main) {
        ((BottomNavigationView) tabs(main).findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_account);
        // Waits until the fragment tagged "5" exists and is resumed; before that its view may be
        // null or not yet bound.
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("5") != null
                && main.getSupportFragmentManager().findFragmentByTag("5").isResumed());
        return main.getSupportFragmentManager().findFragmentByTag("5").getView();
    }

    private void order(String orderId, String userId, int statusId) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", userId);
        // The customer id is the user id with every 'U' turned into 'C', so "U100" gives "C100".
        order.addProperty("customerId", userId.replace('U', 'C'));
        order.addProperty("statusId", statusId);
        server.store.array("orders").add(order);
    }

    private void favourite(int id, String userId, String itemId) {
        JsonObject favourite = new JsonObject();
        favourite.addProperty("wishListId", id);
        favourite.addProperty("userId", userId);
        favourite.addProperty("itemId", itemId);
        server.store.array("wishlist").add(favourite);
    }

    /**
     * Casts the found view to TextView; an id missing under parent or naming another kind of view
     * makes the call throw.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
