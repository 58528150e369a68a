/*
 * Opens the second category level for Clothing (id 1) and checks its rows with their nested
 * third-level lists, paging on scroll, the product screen each level opens, and a reload on
 * reconnect. A second test checks that a destroyed screen ignores reconnects. The backend is
 * reseeded before each test, so categories one test adds do not reach the other.
 */
package ecom.balancika.com.ecommerce.screen.categorylevel2;

import static ecom.balancika.com.ecommerce.Screens.row;
import static ecom.balancika.com.ecommerce.Screens.scrollToBottom;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.productbycategory.ProductByCategoryActivity;

@RunWith(RobolectricTestRunner.class)
public class CategoryLevelTwoActivityTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    @Test
    public void levelTwoCategoriesWithTheirChildrenArePagedAndOpenTheirProducts() {
        // Adds ten more children of Clothing, ids 2001 to 2010 (1000 × (1 + 1) + i). With the two
        // seeded ones there are 12, of which the first page shows 10.
        Backend.addCategories(1, 10);
        CategoryLevelTwoActivity screen = Robolectric.buildActivity(CategoryLevelTwoActivity.class, clothing()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_category_level_2);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is Men; its own nested list holds its children, with Shirts at position 1.
        RecyclerView men = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerviewCate3);
        Backend.waitFor(() -> men.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Men", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCateLv2Name)).getText().toString());
        assertEquals("Shirts", ((TextView) men.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvCateLv3Name)).getText().toString());

        // Reaching the bottom asks for the next page, which adds the last 2 of the 12.
        scrollToBottom(screen.findViewById(R.id.nestedScroll));
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 12);

        // row lays the list out first if row 0 has no holder yet.
        row(list, 0).performClick();
        Intent levelTwo = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductByCategoryActivity.class.getName(), levelTwo.getComponent().getClassName());
        // The level-two row opens products for Men's own id, 11, not Clothing's.
        assertEquals(11, levelTwo.getIntExtra("cateId", 0));
        assertEquals("byCategory", levelTwo.getStringExtra("type"));
        men.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cate3_layout).performClick();
        Intent levelThree = shadowOf(screen).getNextStartedActivity();
        assertEquals(112, levelThree.getIntExtra("cateId", 0));
        assertEquals("Shirts", levelThree.getStringExtra("cateName"));
        assertEquals("byCategory", levelThree.getStringExtra("type"));

        Backend.reconnect(); // the list is asked for again from page 1
        // Back to 10: the reload replaced the 12 rows with page 1 instead of adding to them.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aClosedScreenNoLongerReloadsOnReconnect() {
        ActivityController<CategoryLevelTwoActivity> controller = Robolectric.buildActivity(CategoryLevelTwoActivity.class, clothing()).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_category_level_2);
        // Only the two seeded children of Clothing, one page.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Backend.addCategories(1, 1); // a reload would show it

        // Destroyed before the reconnect, so a reload could only come from a monitor left running.
        controller.pause().stop().destroy();
        Backend.reconnect();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** As the category tab opens it for Clothing, a category with children. */
    private static Intent clothing() {
        return new Intent(RuntimeEnvironment.getApplication(), CategoryLevelTwoActivity.class)
                .putExtra("cateId", 1).putExtra("cateName", "Clothing");
    }
}
