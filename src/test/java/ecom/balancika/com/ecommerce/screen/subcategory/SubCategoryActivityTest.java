/*
 * Drives the sub-category screen, started at the top level with category id 0, against the stub.
 * The screen shows a row list of parent categories and an expandable list of groups for the
 * selected parent. Clicking a group or a child opens the product list for that category. The
 * second test checks that a destroyed screen stops reacting to connection changes, by watching a
 * divider view that a drop would hide.
 */
package ecom.balancika.com.ecommerce.screen.subcategory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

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
public class SubCategoryActivityTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    @Test
    public void aGroupOrAChildOpensItsProducts() {
        // nothing starts it: started for the top level, its parents are the main categories
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
                .putExtra("cateId", 0).putExtra("cateName", "Categories");
        SubCategoryActivity screen = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        RecyclerView parents = screen.findViewById(R.id.rvSubCate);
        ExpandableListView groups = screen.findViewById(R.id.title_sub_cate3);
        // Both lists fill after setup: four parents, and two groups for the parent shown first.
        Backend.waitFor(() -> parents.getAdapter().getItemCount() == 4 && groups.getExpandableListAdapter().getGroupCount() == 2);

        groups.performItemClick(null, 0, 0); // Men, which expands
        // Once the first group has expanded, flat position 1 is its first child rather than the
        // second group.
        groups.performItemClick(null, 1, 0); // its first child
        Intent child = shadowOf(screen).getNextStartedActivity();
        assertEquals(111, child.getIntExtra("cateId", 0));
        assertEquals("T-Shirts", child.getStringExtra("cateName"));
        // The child's intent is fed to the product screen to check that it loads three products
        // for that category.
        ProductByCategoryActivity products = Robolectric.buildActivity(ProductByCategoryActivity.class, child).setup().get();
        RecyclerView items = products.findViewById(R.id.categoryRecyclerView);
        Backend.waitFor(() -> items.getAdapter().getItemCount() == 3);

        // Row 1 may not be laid out yet, so its view holder is awaited before the click.
        Backend.waitFor(() -> parents.findViewHolderForAdapterPosition(1) != null);
        parents.findViewHolderForAdapterPosition(1).itemView.performClick(); // Electronics
        // Waits until the groups belong to the newly picked parent, recognised by a first group
        // with no children.
        Backend.waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 2
                && groups.getExpandableListAdapter().getChildrenCount(0) == 0);
        groups.performItemClick(null, 0, 0); // Phones, which has no children
        Intent group = shadowOf(screen).getNextStartedActivity();
        assertEquals(21, group.getIntExtra("cateId", 0));
        assertEquals("Phones", group.getStringExtra("cateName"));
        // A group without children opens its own products, marked with the byCategory type.
        assertEquals("byCategory", group.getStringExtra("type"));
    }

    @Test
    public void aClosedScreenNoLongerFollowsTheConnection() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class)
                .putExtra("cateId", 0).putExtra("cateName", "Categories");
        ActivityController<SubCategoryActivity> controller = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup();
        RecyclerView parents = controller.get().findViewById(R.id.rvSubCate);
        Backend.waitFor(() -> parents.getAdapter().getItemCount() == 4);

        // Destroyed before the reconnect, so any listener still attached would show up as a hidden
        // divider.
        controller.pause().stop().destroy();
        Backend.reconnect(); // a drop hides the divider, while the monitor runs
        // Still visible means the closed screen did not react to the drop.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.view).getVisibility());
    }
}
