package ecom.balancika.com.ecommerce.screen.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.detailitem.DetailItemActivity;
import stubs.server.StubServer;

/** The signed-in user's favourites, as the account tab opens them (no extras). */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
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
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);

        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_name);
        assertEquals("Smartphone X", second.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(favorites).getNextStartedActivity();
        assertEquals(DetailItemActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("104", detail.getStringExtra("itemId"));
    }

    @Test
    public void noFavouritesSayNoItem() {
        synchronized (server.store) {
            server.store.data.add("wishlist", new JsonArray());
        }
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        TextView noItem = favorites.findViewById(R.id.no_item_list_order);
        Backend.waitFor(() -> noItem.getVisibility() == View.VISIBLE);
        assertTrue(noItem.getText().length() > 0);
    }
}
