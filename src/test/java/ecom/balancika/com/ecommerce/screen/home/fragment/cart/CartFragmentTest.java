/*
 * Drives the cart tab of a signed-in MainActivity, found under fragment tag "3", with cart lines
 * written straight into the stub server's "carts" array. openCart starts MainActivity with an
 * ADD_CART extra and waits until the given number of rows are bound, filling the fields main, cart
 * and rows that the tests then read, so it must run first. Tests tick rows, press plus or minus,
 * or type quantities, and check each line price and the USD total, then read
 * ConfirmOrderActivity's intent for what was ordered. Paging, refresh and reconnect tests count
 * requests and inserted ranges to show each load happens once and keeps earlier rows in place.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart;

import static ecom.balancika.com.ecommerce.Screens.click;
import static ecom.balancika.com.ecommerce.Screens.row;
import static ecom.balancika.com.ecommerce.Screens.scrollToBottom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.confirmorder.ConfirmOrderActivity;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.Order;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import stubs.server.StubServer;

/**
 * The cart tab of the signed-in customer, opened as add-to-cart opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {
    /**
     * Set in setUp; addLine and the delete checks read its "carts" array.
     */
    private StubServer server;
    /**
     * main, cart and rows stay null until openCart sets them.
     */
    private MainActivity main;
    private View cart;
    private RecyclerView rows;

    @Before
    public void setUp() {
        server = Backend.start();
        // Every test runs signed in, so the cart loads the signed-in user's lines.
        Backend.signIn();
    }

    @Test
    public void theCartListsTheUsersLinesAndOrdersTheTickedOnes() {
        addLine(1, "U100", "101-1", 2);
        addLine(2, "U100", "102-1", 1);
        // This line belongs to U101, so only the two U100 lines are shown.
        addLine(3, "U101", "103-1", 1);
        openCart(2);

        // The newest line comes first.
        assertEquals("[Striped T-Shirt|: S |1.0|: $6.50|: $6.50, Cotton T-Shirt|: Red,S |2.0|: $10.00|: $5.00]", shown());
        // The activity's badge counts the two lines shown.
        assertEquals("2", ((TextView) main.findViewById(R.id.cart_badge)).getText().toString());
        // Row 1 is cartId 1, the older line: 2 × 5.00 gives USD 10.00, and one ticked row gives
        // "(1)".
        row(rows, 1).findViewById(R.id.chkItem).performClick();
        assertEquals("USD 10.00", text(R.id.tvTotal));
        assertEquals("(1)", text(R.id.tv_count));

        click(cart.findViewById(R.id.btnOrder));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The Order holds only the ticked line, with quantity 2.0, total 10.0 and customer "C100".
        Order order = (Order) next.getSerializableExtra("cart");
        assertEquals("U100", order.getUserId());
        assertEquals("C100", order.getCustomerId());
        assertEquals(10.0, order.getTotalPrice(), 0);
        assertEquals(1, order.getOrderDetail().size());
        assertEquals("101-1", order.getOrderDetail().get(0).getItemId());
        assertEquals(2.0, order.getOrderDetail().get(0).getQuantity(), 0);
        assertEquals("[Cotton T-Shirt]", next.getStringArrayListExtra("name").toString());
    }

    @Test
    public void selectAllAndQuantityChangesUpdateTheTotal() {
        addLine(1, "U100", "101-1", 2);
        addLine(2, "U100", "102-1", 1);
        openCart(2);

        // Ticking all adds both lines: 6.50 + 10.00 = USD 16.50.
        click(cart.findViewById(R.id.selectAll));
        assertEquals("USD 16.50", text(R.id.tvTotal));
        assertEquals("(2)", text(R.id.tv_count));
        // Plus on row 1 turns 2 into 3: 3 × 5.00 = 15.00, so the total becomes 6.50 + 15.00 =
        // 21.50.
        row(rows, 1).findViewById(R.id.btnSum).performClick();
        assertEquals(": $15.00", ((TextView) row(rows, 1).findViewById(R.id.txtPrice)).getText().toString());
        assertEquals("USD 21.50", text(R.id.tvTotal));
        // Three presses from 3 give 2, then 1, then stay at 1, so the quantity never goes below 1.
        row(rows, 1).findViewById(R.id.btnMinus).performClick();
        row(rows, 1).findViewById(R.id.btnMinus).performClick();
        row(rows, 1).findViewById(R.id.btnMinus).performClick();
        assertEquals("1.0", ((EditText) row(rows, 1).findViewById(R.id.edQty)).getText().toString());
        ((EditText) row(rows, 1).findViewById(R.id.edQty)).setText("4");
        assertEquals(": $20.00", ((TextView) row(rows, 1).findViewById(R.id.txtPrice)).getText().toString());
        assertEquals("USD 26.50", text(R.id.tvTotal));

        // A second press on select-all unticks every row.
        click(cart.findViewById(R.id.selectAll));
        assertEquals("USD 0.00", text(R.id.tvTotal));
        assertEquals("(0)", text(R.id.tv_count));
    }

    @Test
    public void deleteAsksThenRemovesTheTickedLines() {
        addLine(1, "U100", "101-1", 2);
        addLine(2, "U100", "102-1", 1);
        openCart(2);

        // Row 0 is cartId 2, because the newest line comes first.
        row(rows, 0).findViewById(R.id.chkItem).performClick();
        click(cart.findViewById(R.id.btnDelete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The delete reaches the server asynchronously; the line left is cartId 1.
        Backend.waitFor(() -> server.store.array("carts").size() == 1);
        assertEquals(1, server.store.array("carts").get(0).getAsJsonObject().get("cartId").getAsInt());
        // The badge is refreshed after the delete, so it is polled.
        Backend.waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.cart_badge)).getText().toString()));
        assertEquals("[Cotton T-Shirt|: Red,S |2.0|: $10.00|: $5.00]", shown());
        // The remaining row is unticked, so the total is 0.00.
        assertEquals("USD 0.00", text(R.id.tvTotal));
    }

    @Test
    public void deleteOrOrderWithNothingTickedShowsItsMessageForTwoSeconds() {
        addLine(1, "U100", "101-1", 2);
        openCart(1);

        click(cart.findViewById(R.id.btnDelete));
        assertEquals("Please select items to delete", text(R.id.tvNoSelect));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tvNoSelect).getVisibility());
        // Moves the main looper clock on by two seconds so the posted hide runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, cart.findViewById(R.id.tvNoSelect).getVisibility());

        click(cart.findViewById(R.id.btnOrder));
        assertEquals("Please select items to order", text(R.id.tvNoSelect));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tvNoSelect).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, cart.findViewById(R.id.tvNoSelect).getVisibility());
        // With nothing ticked no activity is started and the server still holds the one line.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, server.store.array("carts").size());
    }

    @Test
    public void scrollingToTheBottomLoadsTheUsersNextPage() {
        // Each line's quantity equals its cartId and all share one item, so a row's quantity tells
        // which line it shows.
        for (int i = 1; i <= 25; i++) addLine(i, "U100", "112-1", i);
        openCart(20);
        List<String> told = new ArrayList<>();
        // Registered after the first page is shown, so only the next page's inserts are recorded.
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told.add(positionStart + "+" + itemCount);
            }
        });

        scrollToBottom(cart.findViewById(R.id.nestedScrollView));
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 25 && rows.findViewHolderForAdapterPosition(24) != null);
        // A single insert of 5 rows at position 20; a full reset would notify through onChanged
        // and record nothing here.
        assertEquals("[20+5]", told.toString());
    }

    @Test
    public void theNextPageComesBelowTheRowsShownWhichKeepTheirPlaces() {
        for (int i = 1; i <= 25; i++) addLine(i, "U100", "112-1", i);
        openCart(20);

        scrollToBottom(cart.findViewById(R.id.nestedScrollView));
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 25 && rows.findViewHolderForAdapterPosition(24) != null);
        // Each page newest first: lines 20 to 1, then 25 to 21.
        assertEquals("[20.0, 19.0, 18.0, 17.0, 16.0, 15.0, 14.0, 13.0, 12.0, 11.0, 10.0, 9.0, 8.0, 7.0, 6.0, 5.0, 4.0, 3.0, 2.0, 1.0, "
                + "25.0, 24.0, 23.0, 22.0, 21.0]", quantities().toString());
        row(rows, 0).findViewById(R.id.chkItem).performClick();
        click(cart.findViewById(R.id.btnOrder));
        Order order = (Order) shadowOf(main).getNextStartedActivity().getSerializableExtra("cart");
        assertEquals(20.0, order.getOrderDetail().get(0).getQuantity(), 0);
    }

    @Test
    public void aReconnectAfterPullToRefreshLoadsTheCartOnce() {
        // Counts cart requests from here on: the first open, the refresh, then the reconnect.
        AtomicInteger loads = Backend.count("GET api/cart");
        addLine(1, "U100", "101-1", 2);
        openCart(1);
        CartFragment fragment = (CartFragment) main.getSupportFragmentManager().findFragmentByTag("3");
        // refreshScreen rebuilds the view, so the test waits for a new view and a second load.
        fragment.refreshScreen();
        Backend.waitFor(() -> fragment.getView() != cart && loads.get() == 2);
        RecyclerView reloaded = fragment.getView().findViewById(R.id.cartRecyclerview);
        Backend.waitFor(() -> reloaded.getAdapter().getItemCount() == 1);

        Backend.reconnect();
        Backend.waitFor(() -> loads.get() >= 3 && reloaded.getAdapter().getItemCount() == 1);
        // Exactly 3: the reconnect brings one load, not one for each view built so far.
        assertEquals(3, loads.get());
    }

    @Test
    public void aLineWhoseItemHasNoPictureCanBeTickedChangedAndOrdered() {
        // Item 101 gets a JSON null image.
        server.store.find("items", "itemId", "101").add("image", JsonNull.INSTANCE);
        addLine(1, "U100", "101-1", 2);
        openCart(1);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.layout).getVisibility());

        row(rows, 0).findViewById(R.id.chkItem).performClick();
        assertEquals("USD 10.00", text(R.id.tvTotal));
        row(rows, 0).findViewById(R.id.btnSum).performClick();
        assertEquals("3.0", quantities().get(0));
        assertEquals("USD 15.00", text(R.id.tvTotal));

        click(cart.findViewById(R.id.btnOrder));
        Intent next = shadowOf(main).getNextStartedActivity();
        List<String> images = next.getStringArrayListExtra("image");
        assertEquals(1, images.size());
        // A line without a picture still gets an entry in the "image" list, an empty string.
        assertEquals("", images.get(0));
    }

    @Test
    public void aLineWithoutASmallPictureShowsTheOriginal() {
        // The item keeps its image object but with an empty compress value.
        server.store.find("items", "itemId", "101").getAsJsonObject("image").addProperty("compress", "");
        addLine(1, "U100", "101-1", 2);
        openCart(1);

        Backend.waitFor(() -> row(rows, 0).findViewById(R.id.layout).getVisibility() == View.GONE);
    }

    @Test
    public void minusOnAClearedQuantityCountsDownFromTheLastOne() {
        addLine(1, "U100", "101-1", 3);
        openCart(1);

        // With the field cleared, minus counts down from the last quantity 3 to 2.0, and 2 × 5.00
        // gives 10.00.
        quantity(0).setText("");
        row(rows, 0).findViewById(R.id.btnMinus).performClick();
        assertEquals("2.0", quantities().get(0));
        assertEquals(": $10.00", ((TextView) row(rows, 0).findViewById(R.id.txtPrice)).getText().toString());
    }

    @Test
    public void plusOnAClearedQuantityCountsUpFromTheLastOne() {
        addLine(1, "U100", "101-1", 3);
        openCart(1);

        quantity(0).setText("");
        // Plus from the last quantity 3 gives 4.0, and 4 × 5.00 gives 20.00.
        row(rows, 0).findViewById(R.id.btnSum).performClick();
        assertEquals("4.0", quantities().get(0));
        assertEquals(": $20.00", ((TextView) row(rows, 0).findViewById(R.id.txtPrice)).getText().toString());
    }

    @Test
    public void aLonePointKeepsTheQuantityUntilADigitFollows() {
        addLine(1, "U100", "101-1", 3);
        openCart(1);
        // Ticking the line makes the total follow its quantity.
        click(cart.findViewById(R.id.selectAll));

        // A lone "." leaves the old quantity 3, so both line and total stay 3 × 5.00 = 15.00.
        quantity(0).setText(".");
        assertEquals(": $15.00", ((TextView) row(rows, 0).findViewById(R.id.txtPrice)).getText().toString());
        assertEquals("USD 15.00", text(R.id.tvTotal));
        // Once a digit follows, the field reads "1".
        quantity(0).setText(".5");
        assertEquals("1", quantities().get(0));
        // Typing 4 gives 4 × 5.00 = USD 20.00.
        quantity(0).setText("4");
        assertEquals("USD 20.00", text(R.id.tvTotal));
    }

    @Test
    public void pullToRefreshReloadsTheCart() {
        addLine(1, "U100", "101-1", 2);
        openCart(1);
        // Added after the first load, so only a reload shows two rows.
        addLine(2, "U100", "102-1", 1);

        CartFragment fragment = (CartFragment) main.getSupportFragmentManager().findFragmentByTag("3");
        fragment.refreshScreen();
        Backend.waitFor(() -> fragment.getView() != cart);
        RecyclerView reloaded = fragment.getView().findViewById(R.id.cartRecyclerview);
        Backend.waitFor(() -> reloaded.getAdapter().getItemCount() == 2);
    }

    private void addLine(int cartId, String userId, String sku, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("cartId", cartId);
        line.addProperty("userId", userId);
        line.addProperty("itemId", sku);
        line.addProperty("quantity", quantity);
        // cartId % 9 + 1 gives one digit from 1 to 9, so createDate values repeat every nine ids.
        line.addProperty("createDate", "2026-12-0" + (cartId % 9 + 1) + " 10:00");
        server.store.array("carts").add(line);
    }

    /** MainActivity on the cart tab, once its first page has the given number of rows. */
    private void openCart(int count) {
        // The ADD_CART extra makes MainActivity open on the cart tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("ADD_CART", 1);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Backend.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("3") != null
                && main.getSupportFragmentManager().findFragmentByTag("3").getView() != null);
        cart = main.getSupportFragmentManager().findFragmentByTag("3").getView();
        rows = cart.findViewById(R.id.cartRecyclerview);
        // Waits for the row count and for the last row to be bound; callers pass at least 1, since
        // position count - 1 must hold a view holder.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == count && rows.findViewHolderForAdapterPosition(count - 1) != null);
    }

    /** Each row as name|option|quantity|line price|unit price. */
    private String shown() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = row(rows, i);
            // Joins the five fields of each row with "|", so a test can compare the whole list as
            // one string.
            shown.add(((TextView) row.findViewById(R.id.txtName)).getText() + "|" + ((TextView) row.findViewById(R.id.tvOption)).getText()
                    + "|" + ((TextView) row.findViewById(R.id.edQty)).getText() + "|" + ((TextView) row.findViewById(R.id.txtPrice)).getText()
                    + "|" + ((TextView) row.findViewById(R.id.tv_each_price)).getText());
        }
        return shown.toString();
    }

    private EditText quantity(int position) {
        return row(rows, position).findViewById(R.id.edQty);
    }

    /** The quantity field of each row. */
    private List<String> quantities() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) shown.add(quantity(i).getText().toString());
        return shown;
    }

    private String text(int id) {
        // Looks the id up in the cart fragment's view, not in the activity.
        return ((TextView) cart.findViewById(id)).getText().toString();
    }
}
