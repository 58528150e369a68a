/*
 * Opens NotificationActivity with no extras and without calling Backend.start, then waits until
 * the first row is bound. It checks that the list holds ten entries and shows the first one's
 * date, and that the back button finishes the screen.
 */
package ecom.balancika.com.ecommerce.screen.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ecom.balancika.com.ecommerce.Backend;
import ecom.balancika.com.ecommerce.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void startedItListsItsNotificationsAndBackCloses() {
        // nothing starts it
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerviewNotification);
        // The list fills asynchronously, so wait for row 0 to be bound before reading the count or
        // the date.
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("18-Jan-2019", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_notification_date)).getText().toString());

        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
