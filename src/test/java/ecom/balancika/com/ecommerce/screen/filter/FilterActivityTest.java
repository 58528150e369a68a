/*
 * One test follows a user from a category screen through FilterActivity and back to a filtered
 * product list. It adds eight copies of item 104 to the stub store, opens Clothing, picks the Men
 * sub-category and taps the toolbar logo to get the filter's intent. It then checks that done
 * without a pick is refused, picks Size M, and checks that the filtered list loads a first page of
 * ten rows and then twelve after scrolling.
 */
package ecom.balancika.com.ecommerce.screen.filter;

import static ecom.balancika.com.ecommerce.Screens.scrollToBottom;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.productbycategory.ProductByCategoryActivity;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    private StubServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @Test
    public void theFilterListsThePagedProductsOfTheShownCategoryThatHaveThePicks() {
        // Each copy gets an id from 201 to 208 and keeps item 104's sizes, so all eight match a
        // Size M filter.
        for (int i = 1; i <= 8; i++) { // with Size M and L, like the Oxford Shirt
            JsonObject shirt = server.store.find("items", "itemId", "104").deepCopy();
            shirt.addProperty("itemId", String.valueOf(200 + i));
            server.store.array("items").add(shirt);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductByCategoryActivity.class)
                .putExtra("cateId", 1).putExtra("cateName", "Clothing").putExtra("type", "byCategory");
        ProductByCategoryActivity clothing = Robolectric.buildActivity(ProductByCategoryActivity.class, intent).setup().get();
        RecyclerView strip = clothing.findViewById(R.id.rv_dynamic_cate);
        Backend.waitFor(() -> strip.findViewHolderForAdapterPosition(0) != null);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick(); // Men
        clothing.findViewById(R.id.toolbar_logo).performClick();
        Intent open = shadowOf(clothing).getNextStartedActivity();
        // The Men chip makes the filter open for sub-category 11 rather than the Clothing id the
        // screen started with.
        assertEquals(11, open.getIntExtra("cateId", 0));

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, open).setup().get();
        ExpandableListView options = filter.findViewById(R.id.expList);
        Backend.waitFor(() -> options.getExpandableListAdapter().getGroupCount() == 2);
        // Done before any pick shows a toast and starts nothing.
        filter.findViewById(R.id.btnDone).performClick();
        assertEquals("Please select Option", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(filter).getNextStartedActivity());

        // These are flat list positions: group 0 is at 0 and Size at 1; once Size expands to S, M
        // and L at 2, 3 and 4, position 3 is M.
        options.performItemClick(null, 1, 1); // Size, which expands to S, M, L
        options.performItemClick(null, 3, 1); // M
        // A pick is shown in its group's title as "name :option".
        assertEquals("Size :M", options.getExpandableListAdapter().getGroup(1));
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.btnDone).performClick();
        Intent picked = shadowOf(filter).getNextStartedActivity();
        assertEquals("filter", picked.getStringExtra("type"));

        ProductByCategoryActivity filtered = Robolectric.buildActivity(ProductByCategoryActivity.class, picked).setup().get();
        RecyclerView items = filtered.findViewById(R.id.categoryRecyclerView);
        // Twelve matching products arrive in pages: the first page gives 10, and scrolling to the
        // bottom loads the remaining 2.
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 10);
        scrollToBottom(filtered.findViewById(R.id.nestedScroll));
        // Men's Cotton, Striped, Oxford and Linen shirts and the eight copies: not the Graphic T-Shirt (no size) nor the Flannel Shirt
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 12);
    }
}
