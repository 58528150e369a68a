/*
 * Opens ConfirmOrderedActivity with an ORDER_ID extra for seeded order SO1004, with a stub server
 * running and a user signed in. It waits for the order's two items and then compares the header
 * fields and the text of each item row with the exact strings the screen builds.
 */
package ecom.balancika.com.ecommerce.screen.orderdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.Screens;

/**
 * An order's detail, opened as the order list's "view detail" opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderedActivityTest {

    @Test
    public void theOrderShowsItsCustomerAddressTotalAndItems() {
        Backend.start();
        // The detail is loaded for the signed-in user, so sign in before building the screen.
        Backend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderedActivity.class).putExtra("ORDER_ID", "SO1004");
        ConfirmOrderedActivity detail = Robolectric.buildActivity(ConfirmOrderedActivity.class, intent).setup().get();
        RecyclerView items = detail.findViewById(R.id.recycler_view);
        // The header is read only after the items arrive, so it must be filled by then.
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 2);

        assertEquals("Order Id : SO1004", text(detail, R.id.txt_order_id));
        assertEquals("Dara Sok", text(detail, R.id.txt_user_name));
        // The "Oder" spelling and the missing space are what the screen shows, so the expected
        // text keeps them.
        assertEquals("Oder Date :2026-12-04 10:05", text(detail, R.id.txt_order_date));
        // The phone text ends in a space on screen.
        assertEquals("012345678 ", text(detail, R.id.txt_phone));
        assertEquals("88 Norodom Blvd, Phnom Penh", text(detail, R.id.txt_address));
        assertEquals("Total price : $308.90", text(detail, R.id.txt_total));
        // An item count of two does not mean the rows are laid out, so wait for the child views
        // too.
        Backend.waitFor(() -> items.getChildCount() == 2);
        // Screens.text flattens a row's texts with newlines: name, then each label with its ":
        // value" line.
        assertEquals("Smartphone X\nOption\n: 64GB\nPrice\n: $299.00\nQuantity\n: 1\n", Screens.text(items.getChildAt(0)));
        assertEquals("Phone Case\nOption\n: Black\nPrice\n: $9.90\nQuantity\n: 1\n", Screens.text(items.getChildAt(1)));
    }

    private static String text(ConfirmOrderedActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
