/*
 * Reads the two coordinates into fields once in onCreate, then asks the layout's map fragment for
 * its map. onMapReady runs later and reads those fields, so they are set before getMapAsync. The
 * map shows a single marker at zoom 16.
 */
package ecom.balancika.com.ecommerce.screen.viewmap;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ecom.balancika.com.ecommerce.R;

/**
 * Shows one place on a map: a marker at the "LAT" and "LNG" extras (doubles, the shop's position
 * from ShopDetailActivity), with the camera on it.
 */
public class ViewMapActivity extends AppCompatActivity implements OnMapReadyCallback {
    private static final String LAT = "LAT";
    private static final String LNG = "LNG";
    // Street level, as the other map screens use.
    private static final float DEFAULT_ZOOM = 16f;
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_map);
        // A missing extra reads as 0, so a shop without coordinates is shown at latitude 0,
        // longitude 0.
        latitude = getIntent().getDoubleExtra(LAT, 0);
        longitude = getIntent().getDoubleExtra(LNG, 0);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.shop_location);
        ImageView back = findViewById(R.id.toolbar_ic_left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng place = new LatLng(latitude, longitude);
        googleMap.addMarker(new MarkerOptions().position(place));
        // moveCamera jumps straight to the place instead of animating from the default view.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, DEFAULT_ZOOM));
    }
}
