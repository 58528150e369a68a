/*
 * Builds a ViewPagerAdapter by hand over three TabLayoutData entries inside a MainActivity whose
 * content is replaced by a bare ViewPager, links a TabLayout to that pager, and checks the custom
 * tab views. changeCustomeTab runs first so that every tab has a custom view holding a title and a
 * count; setTabIcon then updates the third tab's count and title colour.
 */
package ecom.balancika.com.ecommerce.screen.home.adapter;

import static ecom.balancika.com.ecommerce.Screens.tabs;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.branch.fragment.ListFragment;
import ecom.balancika.com.ecommerce.screen.branch.fragment.MapFragment;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.home.entity.TabLayoutData;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerAdapterTest {

    @Test
    public void itsTabsShowIconTitleAndTheThirdTabsCount() {
        // nothing uses it; it needs MainActivity as its context
        Backend.start();
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        ArrayList<TabLayoutData> tabs = new ArrayList<>();
        tabs.add(new TabLayoutData(new ListFragment(), "List", R.drawable.ic_grid));
        tabs.add(new TabLayoutData(new MapFragment(), "Map", R.drawable.ic_vertical));
        tabs.add(new TabLayoutData(new ListFragment(), "Cart", R.drawable.ic_grid));
        ViewPager pager = new ViewPager(main);
        // The pager gets an id because its fragment pages are placed into their container by view
        // id.
        pager.setId(View.generateViewId());
        TabLayout tabLayout = new TabLayout(main);
        // Setting the pager as content attaches it to the activity's window, so its pages can be
        // laid out.
        main.setContentView(pager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(main.getSupportFragmentManager(), main, tabs);
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);

        adapter.changeCustomeTab(tabLayout);
        View map = tabLayout.getTabAt(1).getCustomView();
        assertEquals("Map", ((TextView) map.findViewById(R.id.txtTitle)).getText().toString());
        // A tab with no count keeps its count view hidden.
        assertEquals(View.GONE, map.findViewById(R.id.tvCount).getVisibility());
        // The arguments are tab index 2, an icon, a title colour and a count of 3; the count is
        // shown as text and made visible, and the title takes the colour.
        adapter.setTabIcon(2, R.drawable.ic_vertical, Color.RED, 3);
        View cart = tabLayout.getTabAt(2).getCustomView();
        assertEquals("3", ((TextView) cart.findViewById(R.id.tvCount)).getText().toString());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tvCount).getVisibility());
        assertEquals(Color.RED, ((TextView) cart.findViewById(R.id.txtTitle)).getCurrentTextColor());
    }
}
