/*
 * Drives the home tab of MainActivity under Robolectric against a stub backend that is started
 * fresh before each test. It checks the banners, the feature sections, the paged product grid,
 * price visibility, failure toasts, refresh and reconnect, and the java.util.Timer threads behind
 * the banners. Each test first seeds or reroutes the StubServer's store and routes, then builds
 * the activity, then waits with Backend.waitFor until the screen reaches an expected state. The
 * home fragment is looked up by its tag on every use, because a refresh can replace its view. One
 * test holds a backend answer on a latch so it can observe the screen between request and
 * response.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home;

import static ecom.balancika.com.ecommerce.Screens.refresh;
import static ecom.balancika.com.ecommerce.Screens.row;
import static ecom.balancika.com.ecommerce.Screens.scrollToBottom;
import static ecom.balancika.com.ecommerce.Screens.tabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.ListImage;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.home.entity.Image;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.adapter.FeatureAdapter;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.entity.FeatureData;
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
        // The first product page holds 20 items. Two banner children means both seeded slides are
        // attached, since a ViewPager keeps the shown page and its neighbour by default.
        Backend.waitFor(() -> products.getAdapter().getItemCount() == 20 && banners.getChildCount() == 2);
        RecyclerView features = home.findViewById(R.id.featureRecyclerview);
        assertEquals(2, features.getAdapter().getItemCount());
        // row binds and returns the card at adapter position 0, the seeded item 101, whose price
        // text is a range.
        View first = row(products, 0);
        assertEquals("Cotton T-Shirt", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("$5.00 - $10.00", ((TextView) first.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvPrice).getVisibility());

        // Reaching the bottom of the outer scroll view loads the next page, which adds 4 products
        // (20 + 4 = 24).
        scrollToBottom(home.findViewById(R.id.nestedScroll));
        Backend.waitFor(() -> products.getAdapter().getItemCount() == 24);

        // Tapping a banner starts the image viewer, whose own pager must list both banners.
        banners.getChildAt(0).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), viewer.getComponent().getClassName());
        ViewImageActivity images = Robolectric.buildActivity(ViewImageActivity.class, viewer).setup().get();
        assertEquals(2, ((ViewPager) images.findViewById(R.id.pager_view_image)).getAdapter().getCount());

        home.findViewById(R.id.search_home).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The main looper is idled after the search start, so queued work runs before the
        // notification icon is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.notification_home).performClick();
        assertEquals(ShopDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Tapping the grid card passes the product's id as the itemId extra.
        first.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailItemActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("itemId"));

        // Renaming item 101 in the store and then pulling to refresh must show the new name, so
        // the refresh fetches page 1 again.
        server.store.find("items", "itemId", "101").addProperty("itemName", "Cotton Tee");
        refresh(home.findViewById(R.id.swipeRefresh_list_order));
        Backend.waitFor(() -> {
            // The fragment view and the holder are looked up on every check because the refresh
            // can replace the view; the holder is null until position 0 is laid out again.
            RecyclerView again = homeView(main).findViewById(R.id.allProductRecyclerview);
            RecyclerView.ViewHolder row = again.findViewHolderForAdapterPosition(0);
            return again.getAdapter().getItemCount() == 20 && row != null
                    && ((TextView) row.itemView.findViewById(R.id.txt_name)).getText().toString().equals("Cotton Tee");
        });
    }

    @Test
    public void pricesAreHiddenOnlyFromGuestsWhenTheSettingSaysSo() {
        // An isShowPrice value of 0 hides the price for a guest. After signing in, a newly built
        // activity shows it.
        server.store.find("settings", "settingModule", "isShowPrice").addProperty("settingValue", "0");
        MainActivity guest = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.GONE, firstPrice(guest).getVisibility());

        Backend.signIn();
        MainActivity customer = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.VISIBLE, firstPrice(customer).getVisibility());
    }

    @Test
    public void aFailedFeatureListAndFirstPageAskForTheProductsOnceAndSaySo() {
        // Both the feature list and the item list answer 500. The failure toast must appear and
        // the item endpoint must be hit exactly once, so neither failure leads to a second product
        // request.
        server.route("GET api/item/feature", request -> StubServer.fail(500, "Server error"));
        AtomicInteger asked = new AtomicInteger();
        server.route("GET api/item", request -> {
            asked.incrementAndGet();
            return StubServer.fail(500, "Server error");
        });
        tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        Backend.waitFor(() -> "Load data failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, asked.get());
    }

    @Test
    public void aFailedPageIsAskedAgainWhenTheGridIsScrolledToTheBottomAgain() {
        StubServer.Handler items = server.handler("GET api/item");
        AtomicBoolean failed = new AtomicBoolean();
        // Only the first request for page 2 fails, because compareAndSet flips the flag once; a
        // request with no page parameter counts as page 1. Every other request goes to the
        // original handler captured above.
        server.route("GET api/item", request -> request.intParam("page", 1) == 2 && failed.compareAndSet(false, true)
                ? StubServer.fail(500, "Server error") : items.handle(request));
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView products = homeView(main).findViewById(R.id.allProductRecyclerview);
        NestedScrollView scroll = homeView(main).findViewById(R.id.nestedScroll);
        Backend.waitFor(() -> products.getAdapter().getItemCount() == 20);
        scrollToBottom(scroll);
        Backend.waitFor(() -> "Load data failed".equals(ShadowToast.getTextOfLatestToast()));

        // Scrolling back to the top and down again must ask for page 2 a second time, after which
        // the grid reaches 24.
        scroll.scrollTo(0, 0);
        scrollToBottom(scroll);
        Backend.waitFor(() -> products.getAdapter().getItemCount() == 24);
    }

    @Test
    public void aProductWithoutACompressedPictureShowsItsOriginal() {
        // Blanking the compressed URL of item 101 makes both its grid card and its featured card
        // use the original picture; the test then waits for both loading indicators to be hidden.
        server.store.find("items", "itemId", "101").getAsJsonObject("image").addProperty("compress", "");
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView products = homeView(main).findViewById(R.id.allProductRecyclerview);
        RecyclerView features = homeView(main).findViewById(R.id.featureRecyclerview);
        Backend.waitFor(() -> products.getAdapter().getItemCount() == 20 && features.getAdapter().getItemCount() == 2);
        View card = row(products, 0);
        // The first feature section's nested list rvFeatureItem shows item 101 as its first card.
        View featured = row(row(features, 0).findViewById(R.id.rvFeatureItem), 0);
        assertEquals("Cotton T-Shirt", ((TextView) featured.findViewById(R.id.txtName)).getText().toString());
        Backend.waitFor(() -> card.findViewById(R.id.loading).getVisibility() == View.GONE
                && featured.findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    @Test
    public void aRowBoundAgainKeepsItsSnapping() {
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView features = homeView(main).findViewById(R.id.featureRecyclerview);
        JsonObject tee = server.store.find("items", "itemId", "101");
        // Two sections, each holding the stored JSON of item 101, so the nested cards carry real
        // item data.
        List<FeatureData> sections = new ArrayList<>(Arrays.asList(StubServer.GSON.fromJson(
                "[{\"label\":\"New arrivals\",\"items\":[" + tee + "]},{\"label\":\"Best sellers\",\"items\":[" + tee + "]}]",
                FeatureData[].class)));
        FeatureAdapter adapter = new FeatureAdapter(main, sections);
        features.setAdapter(adapter);
        // Binding row 1 lays out both sections before the rebind.
        row(features, 1);

        // notifyDataSetChanged rebinds both rows. A SnapHelper attached to a RecyclerView installs
        // itself as that list's fling listener, so a non-null listener after the rebind shows each
        // nested list still has one.
        adapter.notifyDataSetChanged();
        assertNotNull(((RecyclerView) row(features, 0).findViewById(R.id.rvFeatureItem)).getOnFlingListener());
        assertNotNull(((RecyclerView) row(features, 1).findViewById(R.id.rvFeatureItem)).getOnFlingListener());
    }

    @Test
    public void aRowBoundAgainToASectionWithNoItemsShowsNone() {
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView features = homeView(main).findViewById(R.id.featureRecyclerview);
        JsonObject tee = server.store.find("items", "itemId", "101");
        List<FeatureData> sections = new ArrayList<>(Arrays.asList(StubServer.GSON.fromJson(
                "[{\"label\":\"New arrivals\",\"items\":[" + tee + "]}]", FeatureData[].class)));
        FeatureAdapter adapter = new FeatureAdapter(main, sections);
        features.setAdapter(adapter);
        row(features, 0);

        // The section is replaced inside the adapter's own list and then rebound. The nested list
        // must have no adapter or an empty one, so the previous section's item is not left behind.
        sections.set(0, StubServer.GSON.fromJson("{\"label\":\"Sold out\",\"items\":[]}", FeatureData.class));
        adapter.notifyDataSetChanged();
        View section = row(features, 0);
        assertEquals("Sold out", ((TextView) section.findViewById(R.id.featureName)).getText().toString());
        RecyclerView.Adapter<?> items = ((RecyclerView) section.findViewById(R.id.rvFeatureItem)).getAdapter();
        assertTrue(items == null || items.getItemCount() == 0);
    }

    @Test
    public void aTappedBannerOpensTheViewerWithEveryBannerInOrder() {
        // After a third slide is appended, the pager reports 3 pages but attaches only 2 at
        // position 0. The tap must still pass all three URLs in stored order, the two seeded ones
        // first.
        addBanner("img/banner-new.png");
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        ViewPager banners = homeView(main).findViewById(R.id.pager_home);
        Backend.waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3 && banners.getChildCount() == 2);
        banners.getChildAt(0).performClick();
        ListImage shown = (ListImage) shadowOf(main).getNextStartedActivity().getSerializableExtra("listImage");
        List<String> urls = new ArrayList<>();
        for (Image image : shown.getListImage()) urls.add(image.getOriginal());
        assertEquals(Arrays.asList(server.baseUrl() + "img/banner-sale.png", server.baseUrl() + "img/banner-phones.png",
                server.baseUrl() + "img/banner-new.png"), urls);
    }

    @Test
    public void bannersSwipedPastLeaveOnlyThePagesBesideTheShownOne() {
        // With four banners, jumping to the last page and back without animation must leave only
        // pages 0 and 1 attached once the looper is idle.
        addBanner("img/banner-new.png");
        addBanner("img/banner-last.png");
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        ViewPager banners = homeView(main).findViewById(R.id.pager_home);
        Backend.waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 4 && banners.getChildCount() == 2);
        banners.setCurrentItem(3, false);
        banners.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, banners.getChildCount());
    }

    @Test
    public void aRefreshedHomeAsksForItsFeaturesOnceOnReconnect() {
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView products = homeView(main).findViewById(R.id.allProductRecyclerview);
        Backend.waitFor(() -> products.getAdapter().getItemCount() == 20);
        // After a pull-to-refresh the grid is a different RecyclerView instance, so the test waits
        // for that new view to fill with 20 items.
        refresh(homeView(main).findViewById(R.id.swipeRefresh_list_order));
        Backend.waitFor(() -> homeView(main) != null && homeView(main).findViewById(R.id.allProductRecyclerview) != products
                && ((RecyclerView) homeView(main).findViewById(R.id.allProductRecyclerview)).getAdapter().getItemCount() == 20);

        // The counter is taken after the refresh has settled. A reconnect must then request the
        // feature list exactly once.
        AtomicInteger asked = Backend.count("GET api/item/feature");
        Backend.reconnect();
        Backend.waitFor(() -> asked.get() > 0
                && ((RecyclerView) homeView(main).findViewById(R.id.allProductRecyclerview)).getAdapter().getItemCount() == 20);
        assertEquals(1, asked.get());
    }

    @Test
    public void theBannerTimerStopsWhenTheSlidesReloadAndWithTheScreen() {
        // Counted before the activity exists, because Timer threads may already be running
        // elsewhere in the JVM; every later check is relative to this count.
        int before = timers();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager banners = homeView(tabs(screen.get())).findViewById(R.id.pager_home);
        Backend.waitFor(() -> banners.getAdapter() != null && banners.getChildCount() == 2);
        // Once the banners are shown there is one extra Timer thread.
        Backend.waitFor(() -> timers() == before + 1);

        PagerAdapter first = banners.getAdapter();
        Backend.reconnect();
        // The reconnect installs a new banner adapter. The count must settle back at before + 1,
        // so the earlier timer's thread has ended.
        Backend.waitFor(() -> banners.getAdapter() != first && banners.getChildCount() == 2);
        Backend.waitFor(() -> timers() == before + 1);

        // Destroying the activity must end the remaining timer thread.
        screen.pause().stop().destroy();
        Backend.waitFor(() -> timers() == before);
    }

    @Test
    public void aReconnectLeavesThePagerConsistentUntilTheNewBannersCome() throws Exception {
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        ViewPager banners = homeView(main).findViewById(R.id.pager_home);
        Backend.waitFor(() -> banners.getAdapter() != null && banners.getChildCount() == 2);
        // The original slideshow handler is kept so the delayed route can still answer with the
        // normal data once it is released.
        StubServer.Handler slides = server.handler("GET api/slideshow");
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        // asked signals that the request has arrived. The handler then blocks for up to 10 seconds
        // on answer, which keeps the response in flight.
        server.route("GET api/slideshow", request -> {
            asked.countDown();
            answer.await(10, TimeUnit.SECONDS);
            return slides.handle(request);
        });

        Backend.reconnect();
        assertTrue(asked.await(10, TimeUnit.SECONDS));
        // The layout pass that a device makes while the slides are on their way.
        banners.requestLayout();
        // A ViewPager throws during layout if its adapter's count changed without
        // notifyDataSetChanged. This pass therefore fails the test if the pager and its adapter
        // disagree while the answer is held back.
        banners.measure(View.MeasureSpec.makeMeasureSpec(banners.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(banners.getHeight(), View.MeasureSpec.EXACTLY));
        // Releasing the answer lets the new slides arrive, and the pager must settle on two
        // attached pages.
        answer.countDown();
        Backend.waitFor(() -> banners.getChildCount() == 2);
    }

    /** The live threads of java.util.Timer. */
    private static int timers() {
        int timers = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its thread Timer-N by default, so timers that were given their
            // own name are not counted. Threads are sampled once per call.
            if (thread.isAlive() && thread.getName().matches("Timer-\\d+")) timers++;
        }
        return timers;
    }

    /**
     * Appends a mobile slide that points at a picture under the stub server's base URL. It must
     * run before the activity is built to appear in the first load.
     */
    private void addBanner(String picture) {
        JsonObject slide = new JsonObject();
        slide.addProperty("platForm", "mobile");
        slide.addProperty("url", server.baseUrl() + picture);
        server.store.array("slideshow").add(slide);
    }

    /**
     * Waits until the first grid card is bound, then returns its price view; guest and signed-in
     * screens are read the same way.
     */
    private static View firstPrice(MainActivity main) {
        RecyclerView products = homeView(main).findViewById(R.id.allProductRecyclerview);
        Backend.waitFor(() -> products.findViewHolderForAdapterPosition(0) != null);
        return products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPrice);
    }

    private static View homeView(MainActivity main) {
        // The fragment is found by the tag "1" and its view is read fresh on each call.
        return main.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

}
