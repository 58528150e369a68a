package ecom.balancika.com.ecommerce.screen.home.fragment.home;

import static ecom.balancika.com.ecommerce.Screens.refresh;
import static ecom.balancika.com.ecommerce.Screens.row;
import static ecom.balancika.com.ecommerce.Screens.scrollToBottom;
import static ecom.balancika.com.ecommerce.Screens.tabs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.search.SearchActivity;
import ecom.balancika.com.ecommerce.screen.shopdetail.ShopDetailActivity;
import ecom.balancika.com.ecommerce.screen.viewimage.ViewImageActivity;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private StubServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @Test
    public void theHomeTabShowsBannersFeaturesAndPagedProductsAndLeadsOn() {
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        View home = homeView(main);
        RecyclerView products = home.findViewById(R.id.allProductRecyclerview);
        ViewPager banners = home.findViewById(R.id.pager_home);
        Backend.waitFor(() -> products.getAdapter().getItemCount() == 20 && banners.getChildCount() == 2);
        RecyclerView features = home.findViewById(R.id.featureRecyclerview);
        assertEquals(2, features.getAdapter().getItemCount());
        View first = row(products, 0);
        assertEquals("Cotton T-Shirt", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("$5.00 - $10.00", ((TextView) first.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvPrice).getVisibility());

        scrollToBottom(home.findViewById(R.id.nestedScroll));
        Backend.waitFor(() -> products.getAdapter().getItemCount() == 24);

        banners.getChildAt(0).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), viewer.getComponent().getClassName());
        ViewImageActivity images = Robolectric.buildActivity(ViewImageActivity.class, viewer).setup().get();
        assertEquals(2, ((ViewPager) images.findViewById(R.id.pager_view_image)).getAdapter().getCount());

        home.findViewById(R.id.search_home).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.notification_home).performClick();
        assertEquals(ShopDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        first.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailItemActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("itemId"));

        server.store.find("items", "itemId", "101").addProperty("itemName", "Cotton Tee");
        refresh(home.findViewById(R.id.swipeRefresh_list_order));
        Backend.waitFor(() -> {
            RecyclerView again = homeView(main).findViewById(R.id.allProductRecyclerview);
            RecyclerView.ViewHolder row = again.findViewHolderForAdapterPosition(0);
            return again.getAdapter().getItemCount() == 20 && row != null
                    && ((TextView) row.itemView.findViewById(R.id.txt_name)).getText().toString().equals("Cotton Tee");
        });
    }

    @Test
    public void pricesAreHiddenOnlyFromGuestsWhenTheSettingSaysSo() {
        server.store.find("settings", "settingModule", "isShowPrice").addProperty("settingValue", "0");
        MainActivity guest = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.GONE, firstPrice(guest).getVisibility());

        Backend.signIn();
        MainActivity customer = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.VISIBLE, firstPrice(customer).getVisibility());
    }

    private static View firstPrice(MainActivity main) {
        RecyclerView products = homeView(main).findViewById(R.id.allProductRecyclerview);
        Backend.waitFor(() -> products.findViewHolderForAdapterPosition(0) != null);
        return products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPrice);
    }

    private static View homeView(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

}
