/*
 * Screen with a bottom navigation bar and a separate center icon. Tapping the icon shows a short
 * toast and then selects the category item in the bar, which gives the same selection as tapping
 * that bar item.
 */
package ecom.balancika.com.ecommerce.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ecom.balancika.com.ecommerce.R;

public class BottomAppBarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_app_bar);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        findViewById(R.id.center_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(BottomAppBarActivity.this,"Click center",Toast.LENGTH_SHORT).show();
                bottomNavigationView.setSelectedItemId(R.id.nav_category);
            }
        });
    }
}
