/*
 * Drives MainActivity's events tab, fragment tag "2", whose list shows news from the stub server's
 * "news" array in pages. The first test pages from 20 to 22 rows and opens the first item's
 * detail, checking the HTML its WebView loads. It then opens and closes the full image, removes
 * the first news record and refreshes, to show the list reloads from the store. The second test
 * counts news list requests only after a refresh, so exactly one request must answer the
 * reconnect.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.events;

import static ecom.balancika.com.ecommerce.Screens.refresh;
import static ecom.balancika.com.ecommerce.Screens.scrollToBottom;
import static ecom.balancika.com.ecommerce.Screens.tabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.eventsdetail.EventsDetailActivity;
import ecom.balancika.com.ecommerce.screen.eventsdetail.FullImageViewActivity;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EventsFragmentTest {
    /**
     * Set before every test; the first test reads its base URL and removes a record from its
     * "news" array.
     */
    private StubServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @Test
    public void newsArePagedAndOpenTheirDetailAndFullImage() {
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_event);
        View tab = eventsView(main);
        RecyclerView news = tab.findViewById(R.id.rv_events);
        // The first page holds 20 news rows.
        Backend.waitFor(() -> news.getAdapter().getItemCount() == 20 && news.findViewHolderForAdapterPosition(0) != null);
        View first = news.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Winter sale: up to 30% off clothing", ((TextView) first.findViewById(R.id.txt_title)).getText().toString());

        scrollToBottom(tab.findViewById(R.id.nestedScroll_events));
        // Scrolling to the bottom loads the rest, giving 22 rows.
        Backend.waitFor(() -> news.getAdapter().getItemCount() == 22 && news.findViewHolderForAdapterPosition(0) != null);

        news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.events).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(EventsDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail screen is built from the captured intent so its content can be checked.
        EventsDetailActivity detail = Robolectric.buildActivity(EventsDetailActivity.class, open).setup().get();
        // Robolectric records the HTML handed to the WebView; it must open with the news title in
        // an h3.
        String html = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadData().data;
        assertTrue(html, html.startsWith("<h3>Winter sale: up to 30% off clothing</h3>"));
        detail.findViewById(R.id.event_image).performClick();
        Intent full = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullImageViewActivity.class.getName(), full.getComponent().getClassName());
        // The full image URL is the server's base URL followed by the image path.
        assertEquals(server.baseUrl() + "img/news1.png", full.getStringExtra("IMAGE"));
        FullImageViewActivity image = Robolectric.buildActivity(FullImageViewActivity.class, full).setup().get();
        image.findViewById(R.id.btn_close).performClick();
        assertTrue(image.isFinishing());

        // Removing the first record means a reloaded list starts with the next title.
        server.store.array("news").remove(0);
        refresh(tab.findViewById(R.id.swipeRefresh_events));
        // Reads eventsView again on every poll, since the refresh rebuilds the view.
        Backend.waitFor(() -> {
            RecyclerView again = eventsView(main).findViewById(R.id.rv_events);
            RecyclerView.ViewHolder row = again.findViewHolderForAdapterPosition(0);
            return again.getAdapter().getItemCount() == 20 && row != null
                    && ((TextView) row.itemView.findViewById(R.id.txt_title)).getText().toString().equals("Grand opening of our Riverside store");
        });
    }

    @Test
    public void aRefreshedTabAsksForTheFirstPageOnceOnReconnect() {
        MainActivity main = tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_event);
        RecyclerView first = eventsView(main).findViewById(R.id.rv_events);
        Backend.waitFor(() -> first.getAdapter().getItemCount() == 20);
        refresh(eventsView(main).findViewById(R.id.swipeRefresh_events));
        // Waits for a rebuilt view holding a different list with its 20 rows.
        Backend.waitFor(() -> eventsView(main) != null && eventsView(main).findViewById(R.id.rv_events) != first
                && ((RecyclerView) eventsView(main).findViewById(R.id.rv_events)).getAdapter().getItemCount() == 20);

        // Counting starts after the refresh, so the earlier loads are left out.
        AtomicInteger asked = Backend.count("GET api/news/list");
        Backend.reconnect();
        Backend.waitFor(() -> asked.get() > 0
                && ((RecyclerView) eventsView(main).findViewById(R.id.rv_events)).getAdapter().getItemCount() == 20);
        // Exactly one request answers the reconnect, not one for each view built.
        assertEquals(1, asked.get());
    }

    private static View eventsView(MainActivity main) {
        // Returns the view of the fragment tagged "2"; it throws if that fragment does not exist
        // yet.
        return main.getSupportFragmentManager().findFragmentByTag("2").getView();
    }

}
