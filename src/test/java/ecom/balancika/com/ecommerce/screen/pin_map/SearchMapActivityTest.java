/*
 * Opens SearchMapActivity with a LOCATION extra and a search route that fails with status 500.
 * Typing a keyword must trigger the search, end in the CANNOT_CONNECT toast, hide the progress bar
 * and leave the result list empty.
 */
package ecom.balancika.com.ecommerce.screen.pin_map;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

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
import ecom.balancika.com.ecommerce.utils.Constant;
import stubs.server.StubServer;

/**
 * Searching a place by name around the pin, as the pin map opens the search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchMapActivityTest {
    /**
     * The route key the failing search is registered under.
     */
    private static final String SEARCH = "GET api/place/nearbysearch/json";
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @Test
    public void aSearchTheServerFailsSaysSoAndListsNothing() {
        server.route(SEARCH, request -> StubServer.json(500, new JsonObject()));
        // The location is one string, latitude then longitude, separated by a comma.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMapActivity.class).putExtra("LOCATION", "11.5564,104.9282");
        SearchMapActivity search = Robolectric.buildActivity(SearchMapActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.ed_search)).setText("coffee");

        // Only text is set and no search key is pressed, so typing alone must start the search.
        Backend.waitFor(() -> Constant.CANNOT_CONNECT.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, ((ProgressBar) search.findViewById(R.id.loading)).getVisibility());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_search_address)).getAdapter().getItemCount());
    }
}
