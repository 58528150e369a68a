package ecom.balancika.com.ecommerce.screen.track_location;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.kaopiz.kprogresshud.KProgressHUD;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.track_location.entity.Bounds;
import ecom.balancika.com.ecommerce.screen.track_location.entity.MapDirectionResponse;
import ecom.balancika.com.ecommerce.screen.track_location.entity.RoutesItem;
import ecom.balancika.com.ecommerce.screen.track_location.entity.view_map_response.Driver;
import ecom.balancika.com.ecommerce.screen.track_location.entity.view_map_response.Shop;
import ecom.balancika.com.ecommerce.screen.track_location.entity.view_map_response.Task;
import ecom.balancika.com.ecommerce.screen.track_location.entity.view_map_response.ViewMapData;
import ecom.balancika.com.ecommerce.screen.track_location.entity.view_map_response.ViewMapResponse;
import ecom.balancika.com.ecommerce.screen.track_location.mvp.TrackMapContract;
import ecom.balancika.com.ecommerce.screen.track_location.mvp.TrackMapPresenterImp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Follows a delivery on a map. The "VIEW_MAP_DATA" extra (the ViewMapResponse of
 * OrderTrackingActivity) gives the shop, the driver and the drop-off tasks. They are marked on the
 * map, and the route from the shop through the tasks (in their orderBy order) is asked from the
 * directions service and drawn, with the camera fitted to it.
 */
public class TrackLocationActivity extends AppCompatActivity implements TrackMapContract.TrackMapView, OnMapReadyCallback {
    private static final String VIEW_MAP_DATA = "VIEW_MAP_DATA";
    // Street level for a single place; the route's bounds decide the zoom once it arrives.
    private static final float DEFAULT_ZOOM = 14f;
    // Pixels kept free around the route when the camera fits it.
    private static final int ROUTE_PADDING = 100;
    private static final float ROUTE_WIDTH = 10f;
    private TrackMapContract.TrackMapPresenter presenter;
    private ViewMapResponse viewMapResponse;
    private GoogleMap googleMap;
    private KProgressHUD hud;
    /**
     * The drop-off tasks in delivery order (orderBy, smallest first).
     */
    private List<Task> tasks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_map);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.track_order);
        ImageView back = findViewById(R.id.toolbar_ic_left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new TrackMapPresenterImp(this);
        viewMapResponse = (ViewMapResponse) getIntent().getSerializableExtra(VIEW_MAP_DATA);
        if (viewMapResponse != null && viewMapResponse.getData() != null && viewMapResponse.getData().getTask() != null) {
            tasks.addAll(viewMapResponse.getData().getTask());
            Collections.sort(tasks, new Comparator<Task>() {
                @Override
                public int compare(Task a, Task b) {
                    return Integer.compare(a.getOrderBy(), b.getOrderBy());
                }
            });
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        if (viewMapResponse == null || viewMapResponse.getData() == null) return;
        ViewMapData data = viewMapResponse.getData();
        Shop shop = data.getShop();
        LatLng shopPlace = shop == null ? null : new LatLng(shop.getLatitude(), shop.getLongitude());
        if (shopPlace != null) {
            googleMap.addMarker(new MarkerOptions().position(shopPlace)
                    .title(shop.getName() != null ? shop.getName() : getString(R.string.shop))
                    .snippet(shop.getAddress())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
        }
        for (Task task : tasks) {
            googleMap.addMarker(new MarkerOptions().position(place(task))
                    .title(task.getAddress() != null ? task.getAddress() : getString(R.string.drop_off_point))
                    .snippet(task.getStatus()));
        }
        LatLng driverPlace = driverPlace(shopPlace);
        Driver driver = data.getDriver();
        if (driver != null && driverPlace != null) {
            googleMap.addMarker(new MarkerOptions().position(driverPlace)
                    .title(driver.getOsName() != null ? driver.getOsName() : getString(R.string.driver))
                    .snippet(driver.getPlateNum())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        }
        LatLng first = shopPlace != null ? shopPlace : (tasks.isEmpty() ? null : place(tasks.get(0)));
        if (first != null) googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, DEFAULT_ZOOM));
        if (shopPlace != null && !tasks.isEmpty()) requestRoute(shopPlace);
    }

    /**
     * The driver's position is not sent: it is taken as the last drop-off already completed, or the
     * shop when none is.
     */
    private LatLng driverPlace(LatLng shopPlace) {
        LatLng driverPlace = shopPlace;
        for (Task task : tasks) {
            if (task.getIsComplete() == 1) driverPlace = place(task);
        }
        return driverPlace;
    }

    /**
     * One drop-off: a plain origin-destination request. Several: the last one is the destination
     * and the others are the waypoints, "lat,lng|lat,lng".
     */
    private void requestRoute(LatLng shopPlace) {
        String key = getString(R.string.google_map_api_key);
        String origin = text(shopPlace);
        String destination = text(place(tasks.get(tasks.size() - 1)));
        // The presenter does not show the loading itself; it hides it when the answer comes.
        onLoading();
        if (tasks.size() == 1) {
            presenter.getDirection(origin, destination, key);
        } else {
            StringBuilder waypoints = new StringBuilder();
            for (int i = 0; i < tasks.size() - 1; i++) {
                if (i > 0) waypoints.append('|');
                waypoints.append(text(place(tasks.get(i))));
            }
            presenter.getMultiDirection(origin, destination, false, waypoints.toString(), key);
        }
    }

    private static LatLng place(Task task) {
        return new LatLng(task.getLatitude(), task.getLongitude());
    }

    private static String text(LatLng latLng) {
        return latLng.latitude + "," + latLng.longitude;
    }

    @Override
    public void onLoading() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void onHideLoading() {
        if (hud != null) hud.dismiss();
    }

    @Override
    public void onFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void onDirectionResponse(E t) {
        drawRoute((MapDirectionResponse) t);
    }

    @Override
    public <E> void onMultiDirection(E data) {
        drawRoute((MapDirectionResponse) data);
    }

    /**
     * Draws the first route's overview polyline and fits the camera to its bounds. A missing body
     * or no route leaves the markers alone.
     */
    private void drawRoute(MapDirectionResponse response) {
        if (googleMap == null || response == null || response.getRoutes() == null || response.getRoutes().isEmpty()) return;
        RoutesItem route = response.getRoutes().get(0);
        if (route.getOverviewPolyline() != null && route.getOverviewPolyline().getPoints() != null) {
            googleMap.addPolyline(new PolylineOptions()
                    .addAll(decodePolyline(route.getOverviewPolyline().getPoints()))
                    .width(ROUTE_WIDTH)
                    .color(getResources().getColor(R.color.mainColor)));
        }
        Bounds bounds = route.getBounds();
        if (bounds != null && bounds.getSouthwest() != null && bounds.getNortheast() != null) {
            LatLngBounds box = new LatLngBounds(
                    new LatLng(bounds.getSouthwest().getLat(), bounds.getSouthwest().getLng()),
                    new LatLng(bounds.getNortheast().getLat(), bounds.getNortheast().getLng()));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(box, ROUTE_PADDING));
        }
    }

    /**
     * Decodes Google's encoded polyline format: each point is the difference from the previous one
     * in 1e-5 degrees, latitude then longitude, zig-zag signed and written in 5-bit chunks (low
     * chunk first, 0x20 set on all but the last) offset by 63 into printable characters. For
     * example "_p~iF~ps|U" is (38.5, -120.2). A truncated string yields the points before the cut.
     */
    static List<LatLng> decodePolyline(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int length = encoded.length();
        int lat = 0;
        int lng = 0;
        while (index < length) {
            int[] value = new int[2];
            for (int k = 0; k < 2; k++) {
                int result = 0;
                int shift = 0;
                int chunk;
                do {
                    if (index >= length) return points;
                    chunk = encoded.charAt(index++) - 63;
                    result |= (chunk & 0x1f) << shift;
                    shift += 5;
                } while (chunk >= 0x20);
                value[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += value[0];
            lng += value[1];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }
}
