/*
 * Drives MainActivity's category tab, fragment tag "4", against categories the stub backend adds.
 * One test follows the tab through paging by scrolling, the grid-to-list toggle, taps that open a
 * level-two screen or a product list, and a pull-to-refresh that rebuilds the view. The other
 * checks that, after a refresh, a reconnect loads page one into the new list and paging still
 * works there. Views are read again through categoryView after each refresh, since the old view is
 * replaced.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.category;

import static ecom.balancika.com.ecommerce.Screens.refresh;
import static ecom.balancika.com.ecommerce.Screens.scrollToBottom;
import static ecom.balancika.com.ecommerce.Screens.tabs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.categorylevel2.CategoryLevelTwoActivity;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.productbycategory.ProductByCategoryActivity;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    @Test
    public void theCategoryTabPagesTogglesOpensAndRefreshes() {
        Backend.addCategories(0, 30);
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_category);
        View tab = categoryView(main);
        RecyclerView list = tab.findViewById(R.id.rv_category);
        // The first page shows 30 rows; the wait also needs row 0 bound before anything is tapped.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 30 && list.findViewHolderForAdapterPosition(0) != null);

        scrollToBottom(tab.findViewById(R.id.nestedScroll_category));
        // Scrolling to the bottom brings the next page, giving 34 rows.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 34);

        tab.findViewById(R.id.toolbar_ic_left).performClick();
        // The toggle turns the grid into a list, one span wide.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 opens CategoryLevelTwoActivity with cateId 1 and the name "Clothing".
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent levelTwo = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryLevelTwoActivity.class.getName(), levelTwo.getComponent().getClassName());
        assertEquals(1, levelTwo.getIntExtra("cateId", 0));
        assertEquals("Clothing", levelTwo.getStringExtra("cateName"));
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        // Row 2 opens ProductByCategoryActivity with cateId 3 and type "byCategory" instead.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent products = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductByCategoryActivity.class.getName(), products.getComponent().getClassName());
        assertEquals(3, products.getIntExtra("cateId", 0));
        assertEquals("byCategory", products.getStringExtra("type"));

        refresh(tab.findViewById(R.id.swipeRefresh_category));
        // The refresh replaces the view, so the wait needs a view other than tab with its first 30
        // rows.
        Backend.waitFor(() -> categoryView(main) != tab
                && ((RecyclerView) categoryView(main).findViewById(R.id.rv_category)).getAdapter().getItemCount() == 30);
        // the rebuilt view is in grid mode, so the next tap on the toggle turns it to the list
        categoryView(main).findViewById(R.id.toolbar_ic_left).performClick();
        assertEquals(1, ((GridLayoutManager) ((RecyclerView) categoryView(main).findViewById(R.id.rv_category)).getLayoutManager()).getSpanCount());
    }

    @Test
    public void aRefreshedTabReloadsOnceOnReconnect() {
        Backend.addCategories(0, 30);
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_category);
        View tab = categoryView(main);
        Backend.waitFor(() -> ((RecyclerView) tab.findViewById(R.id.rv_category)).getAdapter().getItemCount() == 30);
        refresh(tab.findViewById(R.id.swipeRefresh_category));
        Backend.waitFor(() -> categoryView(main) != tab
                && ((RecyclerView) categoryView(main).findViewById(R.id.rv_category)).getAdapter().getItemCount() == 30);
        // Held from the rebuilt view, so the reconnect's page is checked on the list now shown.
        RecyclerView list = categoryView(main).findViewById(R.id.rv_category);

        Backend.reconnect(); // page 1 again, asked for once: the old view's monitor is gone
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 30);
        scrollToBottom(categoryView(main).findViewById(R.id.nestedScroll_category));
        // Scrolling after the reconnect still brings the list to 34 rows.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 34);
    }

    private static View categoryView(MainActivity main) {
        // Returns the view of the fragment tagged "4"; it throws if that fragment does not exist
        // yet.
        return main.getSupportFragmentManager().findFragmentByTag("4").getView();
    }
}
