/*
 * Reaches ProductDetailWebview the way the product screen does: it opens DetailItemActivity, taps
 * its description, and builds the started intent into the web view screen. describe waits for the
 * loading view to be hidden, then returns the WebView, whose Robolectric shadow tells whether HTML
 * data or a URL was loaded. The failure test makes the description route answer 500 and expects
 * the CANNOT_CONNECT toast.
 */
package ecom.balancika.com.ecommerce.screen.detail_webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivityTest;
import ecom.balancika.com.ecommerce.utils.Constant;
import stubs.server.StubServer;

/** The description, as the product screen's "description" opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailWebviewTest {
    private StubServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @Test
    public void anHtmlDescriptionIsShownAndAUrlIsOpened() {
        // Item 101's description is HTML and is loaded as data.
        WebView html = describe("101");
        assertTrue(shadowOf(html).getLastLoadData().data.contains("Soft combed cotton"));

        // Item 110's description is a URL under the stub's base address and is loaded as a page.
        WebView page = describe("110");
        assertEquals(server.baseUrl() + "img/p110-leaflet.png", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aFailedAnswerIsToldAsAFailure() {
        // Replaces the description route for the rest of this test, so every answer is a 500 with
        // an empty body.
        server.route("GET api/item/description", request -> StubServer.json(500, new JsonObject()));
        DetailItemActivity detail = DetailItemActivityTest.open("101");
        DetailItemActivityTest.tap(detail.findViewById(R.id.description));
        Robolectric.buildActivity(ProductDetailWebview.class, shadowOf(detail).getNextStartedActivity()).setup();
        Backend.waitFor(() -> Constant.CANNOT_CONNECT.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static WebView describe(String itemId) {
        DetailItemActivity detail = DetailItemActivityTest.open(itemId);
        DetailItemActivityTest.tap(detail.findViewById(R.id.description));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ProductDetailWebview description = Robolectric.buildActivity(ProductDetailWebview.class, intent).setup().get();
        // The loading view going GONE marks that the answer has been handled, whether it held HTML
        // or a URL.
        Backend.waitFor(() -> description.findViewById(R.id.loading).getVisibility() == View.GONE);
        return description.findViewById(R.id.webview);
    }
}
