/*
 * Hosts each branch fragment in a bare AppCompatActivity, then checks that the list fragment shows
 * twenty branch rows and that the map fragment builds its view.
 */
package ecom.balancika.com.ecommerce.screen.branch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;

@RunWith(RobolectricTestRunner.class)
public class BranchFragmentsTest {

    @Test
    public void hostedTheListShowsItsBranchRowsAndTheMapItsLayout() {
        // nothing hosts them
        Fragment list = host(new ListFragment());
        RecyclerView rows = list.getView().findViewById(R.id.rv_branch);
        // Waits until row 0 is bound before the count is read.
        Backend.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(20, rows.getAdapter().getItemCount());

        assertNotNull(host(new MapFragment()).getView());
    }

    private static Fragment host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before returning, so getView is not
        // null for the caller.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
