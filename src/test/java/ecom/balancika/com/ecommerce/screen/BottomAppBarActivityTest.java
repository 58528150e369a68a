/*
 * Builds BottomAppBarActivity on its own and checks that a tap on its center icon shows the "Click
 * center" toast and selects the category item of the bottom navigation.
 */
package ecom.balancika.com.ecommerce.screen;

import static org.junit.Assert.assertEquals;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ecom.balancika.com.ecommerce.R;

@RunWith(RobolectricTestRunner.class)
public class BottomAppBarActivityTest {

    @Test
    public void startedItsCenterIconSelectsTheCategoryItem() {
        // nothing starts it
        BottomAppBarActivity screen = Robolectric.buildActivity(BottomAppBarActivity.class).setup().get();
        // performClick runs the listener at once, so both results can be read right after it.
        screen.findViewById(R.id.center_icon).performClick();
        assertEquals("Click center", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.nav_category, ((BottomNavigationView) screen.findViewById(R.id.bottomNavigationView)).getSelectedItemId());
    }
}
