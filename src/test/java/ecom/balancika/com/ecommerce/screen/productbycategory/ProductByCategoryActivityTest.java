/*
 * Opens ProductByCategoryActivity for Clothing with the same extras the category tab uses, against
 * a stub whose items the tests may copy or change. The item list loads in pages and the chip strip
 * holds sub-categories; clicking a chip narrows the list to it, and the left toolbar icon returns
 * to the parent category. The tests check paging, drilling down and going back, reloads on
 * Backend.reconnect, a destroyed screen ignoring a reconnect, and items with no compressed
 * picture.
 */
package ecom.balancika.com.ecommerce.screen.productbycategory;

import static ecom.balancika.com.ecommerce.Screens.row;
import static ecom.balancika.com.ecommerce.Screens.scrollToBottom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProductByCategoryActivityTest {
    private StubServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @Test
    public void aCategorysProductsArePagedItsStripDrillsDownAndBackGoesUp() {
        // Three copies of item 104, ids 201 to 203, bring Clothing from 9 to 12 items, so the
        // first page of 10 leaves 2 for a second page.
        for (int i = 1; i <= 3; i++) {
            JsonObject shirt = server.store.find("items", "itemId", "104").deepCopy();
            shirt.addProperty("itemId", String.valueOf(200 + i));
            server.store.array("items").add(shirt);
        }
        // as the category tab opens a category
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductByCategoryActivity.class)
                .putExtra("cateId", 1).putExtra("cateName", "Clothing").putExtra("type", "byCategory");
        ProductByCategoryActivity screen = Robolectric.buildActivity(ProductByCategoryActivity.class, intent).setup().get();
        RecyclerView items = screen.findViewById(R.id.categoryRecyclerView);
        RecyclerView strip = screen.findViewById(R.id.rv_dynamic_cate);
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 10 && strip.getAdapter().getItemCount() == 2);
        Backend.reconnect(); // page 1 again, and the strip's chips once
        // After the reconnect the list is back to page 1 and the strip still holds two chips, not
        // four.
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 10);
        assertEquals(2, strip.getAdapter().getItemCount());

        scrollToBottom(screen.findViewById(R.id.nestedScroll));
        // Scrolling to the bottom loads the last 2 items: 10 plus 2 is 12.
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 12);

        Backend.waitFor(() -> strip.findViewHolderForAdapterPosition(1) != null);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick(); // Women
        // The Women chip narrows the list to its 3 items, and the strip keeps a single chip.
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 3 && strip.getAdapter().getItemCount() == 1
                && items.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Summer Dress", ((TextView) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_name)).getText().toString());
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailItemActivity.class.getName(), detail.getComponent().getClassName());
        // Opening the detail passes the item's id, here Summer Dress as 107.
        assertEquals("107", detail.getStringExtra("itemId"));

        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.toolbar_ic_left).performClick();
        // The toolbar icon returns to Clothing at page 1 with both chips again; a second back
        // press then closes the screen.
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 10 && strip.getAdapter().getItemCount() == 2);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aReconnectReloadsTheSubCategoryOnScreen() {
        ProductByCategoryActivity screen = Robolectric.buildActivity(ProductByCategoryActivity.class, clothing()).setup().get();
        RecyclerView items = screen.findViewById(R.id.categoryRecyclerView);
        RecyclerView strip = screen.findViewById(R.id.rv_dynamic_cate);
        // Without copies Clothing holds 9 items, all on the first page.
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 9 && strip.findViewHolderForAdapterPosition(1) != null);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick(); // Women
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 3 && strip.getAdapter().getItemCount() == 1);

        // The reconnect reloads the sub-category on screen, so the list keeps its 3 items.
        Backend.reconnect(); // Women again, not Clothing
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 3 && strip.getAdapter().getItemCount() == 1);
        assertEquals("Summer Dress", ((TextView) row(items, 0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void aClosedScreenNoLongerReloadsOnReconnect() {
        ActivityController<ProductByCategoryActivity> controller = Robolectric.buildActivity(ProductByCategoryActivity.class, clothing()).setup();
        RecyclerView items = controller.get().findViewById(R.id.categoryRecyclerView);
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 9);
        // One more shirt makes any reload show 10 items instead of 9.
        addShirts(1); // a reload would show it

        controller.pause().stop().destroy();
        Backend.reconnect();
        assertEquals(9, items.getAdapter().getItemCount());
    }

    @Test
    public void aProductWithoutACompressedPictureShowsItsOriginal() {
        // An empty string and a JSON null for the compressed picture; both rows must still load,
        // which hides their loading indicator.
        server.store.find("items", "itemId", "104").getAsJsonObject("image").addProperty("compress", "");
        server.store.find("items", "itemId", "105").getAsJsonObject("image").add("compress", JsonNull.INSTANCE);
        ProductByCategoryActivity screen = Robolectric.buildActivity(ProductByCategoryActivity.class, clothing()).setup().get();
        RecyclerView items = screen.findViewById(R.id.categoryRecyclerView);
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 9);
        // the Oxford and Linen shirts
        Backend.waitFor(() -> row(items, 3).findViewById(R.id.loading).getVisibility() == View.GONE
                && row(items, 4).findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    /** As the category tab opens Clothing. */
    private static Intent clothing() {
        // Category id 1 is Clothing; "byCategory" is the type the tests pass for a category
        // listing.
        return new Intent(RuntimeEnvironment.getApplication(), ProductByCategoryActivity.class)
                .putExtra("cateId", 1).putExtra("cateName", "Clothing").putExtra("type", "byCategory");
    }

    /** Adds that many copies of the Oxford shirt. */
    private void addShirts(int count) {
        // The copies take ids from 201 upward.
        for (int i = 1; i <= count; i++) {
            JsonObject shirt = server.store.find("items", "itemId", "104").deepCopy();
            shirt.addProperty("itemId", String.valueOf(200 + i));
            server.store.array("items").add(shirt);
        }
    }
}
