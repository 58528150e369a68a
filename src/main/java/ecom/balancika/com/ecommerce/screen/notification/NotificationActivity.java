/*
 * Shows a vertical scrolling list of notifications and a back button that closes the screen.
 * onCreate binds the views, sets the back button to call finish, adds ten identical hard-coded
 * entries to the activity's list and then attaches NotificationAdapter. The list is built only in
 * onCreate and nothing else adds to it.
 */
package ecom.balancika.com.ecommerce.screen.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.notification.adapter.NotificationAdapter;
import ecom.balancika.com.ecommerce.screen.notification.entity.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AppCompatActivity {

    @BindView(R.id.recyclerviewNotification)
    RecyclerView rvNotification;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    /**
     * This list is given to NotificationAdapter; entries are added to it only in onCreate.
     */
    private List<Notification> listNotfication = new ArrayList<>();
    private NotificationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Must run after setContentView, because it looks up btnBack and rvNotification in the
        // inflated layout.
        ButterKnife.bind(this);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationActivity.this.finish();
            }
        });

        adapter = new NotificationAdapter(listNotfication, this);
        // Adds ten copies of one fixed notification text and date.
        for (int i = 0; i < 10; i++) {
            listNotfication.add(new Notification("Your order H09JAN19-2VB996 already approved, total amount 2.61 please pay imediatey.", "18-Jan-2019"));
        }
        // A vertical, non-reversed list.
        rvNotification.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvNotification.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
