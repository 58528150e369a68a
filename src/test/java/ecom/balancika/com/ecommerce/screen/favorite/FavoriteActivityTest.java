/*
 * Robolectric tests open FavoriteActivity with no extras after a stub server has been started and
 * a user signed in before each test. Each test first seeds or reroutes the server's JSON store,
 * then builds the activity and polls with Backend.waitFor until the list, the empty-state text or
 * the loading dialog settles. Results are read from the activity's views, the intents it starts
 * and Robolectric's record of shown dialogs. The loading helper counts any dialog still showing as
 * the loading HUD.
 */
package ecom.balancika.com.ecommerce.screen.favorite;

import static ecom.balancika.com.ecommerce.Screens.row;
import static ecom.balancika.com.ecommerce.Screens.scrollToBottom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import stubs.server.StubServer;

/** The signed-in user's favourites, as the account tab opens them (no extras). */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    /**
     * Set before each test; tests edit its store before building the activity, so the screen's
     * first load already sees the changed data.
     */
    private StubServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
        Backend.signIn();
    }

    @Test
    public void theUsersFavouritesShowAndACardOpensItsProduct() {
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = favorites.findViewById(R.id.rv_favorite);
        // The adapter count can reach 2 before the RecyclerView has laid out its rows, so the wait
        // also requires a bound holder at position 1; otherwise the lookup on the next line could
        // return null.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);

        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_name);
        assertEquals("Smartphone X", second.getText().toString());
        // The first card is the favourite for item 104, so the click must start DetailItemActivity
        // with "104" as its itemId extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(favorites).getNextStartedActivity();
        assertEquals(DetailItemActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("104", detail.getStringExtra("itemId"));
    }

    @Test
    public void noFavouritesSayNoItem() {
        // The lock keeps the edit from overlapping a request the stub may be serving on its own
        // thread; replacing the wishlist with an empty array makes the first load return no
        // favourites.
        synchronized (server.store) {
            server.store.data.add("wishlist", new JsonArray());
        }
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        TextView noItem = favorites.findViewById(R.id.no_item_list_order);
        // The check is only that the empty-state view becomes visible with some text, not its
        // exact wording.
        Backend.waitFor(() -> noItem.getVisibility() == View.VISIBLE);
        assertTrue(noItem.getText().length() > 0);
    }

    @Test
    public void aFavouriteWithoutACompressedPictureShowsItsOriginal() {
        synchronized (server.store) {
            // Blanking the compressed image path of item 104 makes its card fall back to the
            // original picture; the test passes only if that card's loading view reaches GONE
            // before the wait gives up.
            server.store.find("items", "itemId", "104").getAsJsonObject("image").addProperty("compress", "");
        }
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = favorites.findViewById(R.id.rv_favorite);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View card = row(list, 0);
        Backend.waitFor(() -> card.findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    @Test
    public void afterLeavingAndComingBackAReconnectReloadsOnce() {
        ActivityController<FavoriteActivity> screen = Robolectric.buildActivity(FavoriteActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_favorite);
        // Each step starts only once the list has two rows and no loading dialog shows, so the
        // pause/resume and the reconnect begin from an idle screen.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2 && !loading());
        screen.pause().resume();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2 && !loading());

        // The dialogs already shown are counted so that exactly one more after the reconnect
        // proves a single reload, even after a pause and resume; for example, 3 before must become
        // 4.
        int shown = ShadowDialog.getShownDialogs().size();
        Backend.reconnect();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2 && !loading());
    }

    @Test
    public void scrollingAgainAtTheBottomWhileThePageLoadsAsksForItOnce() {
        // The 31 favourites reuse the 24 seeded items through i % 24, so entries 25 to 31 repeat
        // items; the first page holds 30 rows, which leaves exactly one row for page 2.
        JsonArray wishlist = new JsonArray();
        for (int i = 0; i < 31; i++) {
            JsonObject favourite = new JsonObject();
            favourite.addProperty("wishListId", i + 1);
            favourite.addProperty("userId", "U100");
            favourite.add("itemId", server.store.array("items").get(i % 24).getAsJsonObject().get("itemId"));
            wishlist.add(favourite);
        }
        synchronized (server.store) {
            server.store.data.add("wishlist", wishlist);
        }
        // The original handler is kept and wrapped, so requests are still answered normally while
        // page-2 requests are counted.
        StubServer.Handler stub = server.handler("GET api/wishlist");
        AtomicInteger secondPages = new AtomicInteger();
        server.route("GET api/wishlist", request -> {
            if ("2".equals(request.param("pageNum"))) secondPages.incrementAndGet();
            return stub.handle(request);
        });
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = favorites.findViewById(R.id.rv_favorite);
        NestedScrollView scroll = favorites.findViewById(R.id.nestedScroll);
        View progress = favorites.findViewById(R.id.pro_list_order);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 30 && !loading());

        // Scrolling to the bottom, up one pixel and down again fires the bottom-reached trigger
        // twice while page 2 is still loading; a count of one below shows the second trigger was
        // ignored.
        scrollToBottom(scroll);
        int bottom = scroll.getScrollY();
        scroll.scrollTo(0, bottom - 1);
        scroll.scrollTo(0, bottom);
        // The wait ends only when at least 31 rows exist and the page progress is hidden, so a
        // duplicate page request would leave more than 31 rows and fail the next assertions.
        Backend.waitFor(() -> list.getAdapter().getItemCount() >= 31 && progress.getVisibility() == View.GONE);
        assertEquals(1, secondPages.get());
        assertEquals(31, list.getAdapter().getItemCount());
    }

    /** Whether a dialog (the loading HUD) shows. */
    private static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) return true;
        }
        return false;
    }
}
