/*
 * Opens SearchActivity as the home tab's search box does, types a keyword and presses the
 * keyboard's search key through the search helper. Results load in pages, and scrolling to the
 * bottom of the nested scroll view fetches more. A reconnect clears the results on an open screen
 * but not on a destroyed one. A keyword with no match shows the no-data view. Items without a
 * compressed picture must still load their original.
 */
package ecom.balancika.com.ecommerce.screen.search;

import static ecom.balancika.com.ecommerce.Screens.row;
import static ecom.balancika.com.ecommerce.Screens.scrollToBottom;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private StubServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @Test
    public void theKeywordFindsPagedResultsOrNoData() {
        // Thirty copies of item 104, ids 201 to 230, make the results run past the first page of
        // 30.
        for (int i = 1; i <= 30; i++) {
            JsonObject shirt = server.store.find("items", "itemId", "104").deepCopy();
            shirt.addProperty("itemId", String.valueOf(200 + i));
            server.store.array("items").add(shirt);
        }
        // as the home tab's search box opens it
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = screen.findViewById(R.id.rvSearchData);
        EditText text = screen.findViewById(R.id.edSearch);
        // The editor action listener is attached asynchronously, and pressing search earlier would
        // do nothing, so wait for it.
        Backend.waitFor(() -> shadowOf(text).getOnEditorActionListener() != null);
        search(text, "SHIRT");
        Backend.waitFor(() -> results.getAdapter().getItemCount() == 30);

        scrollToBottom(screen.findViewById(R.id.nestedScroll_item));
        // the six shirts of the catalogue and the thirty copies
        Backend.waitFor(() -> results.getAdapter().getItemCount() == 36 && results.findViewHolderForAdapterPosition(0) != null);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailItemActivity.class.getName(), detail.getComponent().getClassName());
        // The first result is item 101.
        assertEquals("101", detail.getStringExtra("itemId"));
        Backend.reconnect(); // the results are cleared, on screen too
        // The adapter may still count rows, so wait for the child views to go.
        Backend.waitFor(() -> results.getChildCount() == 0);

        search(text, "umbrella");
        Backend.waitFor(() -> screen.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        // No match leaves the list empty and shows tvNoData.
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void aClosedScreenNoLongerClearsItsResultsOnReconnect() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        RecyclerView results = controller.get().findViewById(R.id.rvSearchData);
        EditText text = controller.get().findViewById(R.id.edSearch);
        Backend.waitFor(() -> shadowOf(text).getOnEditorActionListener() != null);
        search(text, "SHIRT");
        // Without copies the keyword finds the six seeded shirts.
        Backend.waitFor(() -> results.getAdapter().getItemCount() == 6);

        controller.pause().stop().destroy();
        Backend.reconnect();
        // The count is unchanged after the destroy, so the reconnect did not clear the results.
        assertEquals(6, results.getAdapter().getItemCount());
    }

    @Test
    public void aResultWithoutACompressedPictureShowsItsOriginal() {
        // An empty string and a JSON null for the compressed picture; both must fall back so that
        // the loading indicator hides.
        server.store.find("items", "itemId", "104").getAsJsonObject("image").addProperty("compress", "");
        server.store.find("items", "itemId", "105").getAsJsonObject("image").add("compress", JsonNull.INSTANCE);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = screen.findViewById(R.id.rvSearchData);
        EditText text = screen.findViewById(R.id.edSearch);
        Backend.waitFor(() -> shadowOf(text).getOnEditorActionListener() != null);
        search(text, "SHIRT");
        Backend.waitFor(() -> results.getAdapter().getItemCount() == 6);
        // the Oxford and Linen shirts
        Backend.waitFor(() -> row(results, 3).findViewById(R.id.loading).getVisibility() == View.GONE
                && row(results, 4).findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    /** Types the text and presses the keyboard's search key. */
    private static void search(EditText field, String text) {
        // Set the text first, because the search action reads the field.
        field.setText(text);
        // Calls the editor action as the keyboard's search key would, so the listener runs.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
