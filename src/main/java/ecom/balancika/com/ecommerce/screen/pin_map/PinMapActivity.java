package ecom.balancika.com.ecommerce.screen.pin_map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.ShipAddressItem;
import ecom.balancika.com.ecommerce.screen.pin_map.entity.AddShipAddress;
import ecom.balancika.com.ecommerce.screen.pin_map.mvp.AddShipAddressContract;
import ecom.balancika.com.ecommerce.screen.pin_map.mvp.AddShipAddressPresenterImp;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Places a ship address on a map. The pin starts at the given place (the SHIP_ADDRESS item's, or
 * the LATITUDE/LONGTITUDE extras), else at the device's last location, else at the customer's
 * saved position, else on the whole world. A tap on the map or a place picked in SearchMapActivity
 * moves it.
 * <p>
 * Two modes. Started with a ShipAddressItem as SHIP_ADDRESS, or for a result, it only picks a
 * place: the button returns RESULT_OK with "LAT", "LNG" (doubles) and "ADDRESS". Otherwise
 * (ConfirmOrderActivity and ConfirmAddressActivity send SHIP_ADDRESS = 1) it saves a new ship
 * address with the typed name and address, then finishes with RESULT_OK.
 */
public class PinMapActivity extends AppCompatActivity implements AddShipAddressContract.AddShipAddressView, OnMapReadyCallback {
    private static final String ADDRESS = "ADDRESS";
    private static final String SHIP_ADDRESS = "SHIP_ADDRESS";
    private static final String LATITUDE = "LATITUDE";
    // The spelling ConfirmOrderActivity reads with LATITUDE.
    private static final String LONGTITUDE = "LONGTITUDE";
    private static final String LOCATION = "LOCATION";
    private static final String LAT = "LAT";
    private static final String LNG = "LNG";
    private static final int SEARCH_REQUEST_CODE = 1;
    private static final int PERMISSION_REQUEST_CODE = 123;
    private static final String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COURSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    // Street level for a known place; the whole world when nothing is known.
    private static final float DEFAULT_ZOOM = 16f;
    private static final float WORLD_ZOOM = 2f;
    private static final LatLng WORLD = new LatLng(0, 0);
    private EditText edtName;
    private EditText edtAddress;
    private GoogleMap googleMap;
    private Marker marker;
    /**
     * Where the pin is; null until the map has placed it.
     */
    private LatLng pin;
    /**
     * The place the caller gave, if any: used first when the map is ready.
     */
    private LatLng startPlace;
    private boolean pickOnly;
    private KProgressHUD hud;
    private UserManager userManager;
    private AddShipAddressContract.AddShipAddressPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_map);
        userManager = UserManager.getInstance(getSharedPreferences("USER", Context.MODE_PRIVATE));
        presenter = new AddShipAddressPresenterImp(this);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.ship_address_title);
        ImageView back = findViewById(R.id.toolbar_ic_left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edtName = findViewById(R.id.edt_name);
        edtAddress = findViewById(R.id.edt_address);
        TextView btnSearch = findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPlace();
            }
        });
        TextView btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // SHIP_ADDRESS is the int 1 when adding, or the ShipAddressItem whose place is edited.
        Serializable shipAddress = getIntent().getSerializableExtra(SHIP_ADDRESS);
        pickOnly = shipAddress instanceof ShipAddressItem || getCallingActivity() != null;
        if (shipAddress instanceof ShipAddressItem) {
            ShipAddressItem item = (ShipAddressItem) shipAddress;
            edtName.setText(item.getName());
            edtAddress.setText(item.getAddress());
            startPlace = parse(item.getLatitude(), item.getLongitude());
        }
        String address = getIntent().getStringExtra(ADDRESS);
        if (address != null && !address.equals("")) edtAddress.setText(address);
        if (startPlace == null) startPlace = parse(getIntent().getStringExtra(LATITUDE), getIntent().getStringExtra(LONGTITUDE));
        if (pickOnly) {
            // Only the place goes back: the caller keeps the name.
            edtName.setVisibility(View.GONE);
            btnSave.setText(R.string.use_location);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                movePin(point);
            }
        });
        if (startPlace != null) {
            showPlace(startPlace, DEFAULT_ZOOM);
        } else {
            findDevicePlace();
        }
    }

    /**
     * The device's last location when a location permission is held. Without one, the fallback
     * place is shown at once and the permissions are asked for.
     */
    private void findDevicePlace() {
        if (ContextCompat.checkSelfPermission(this, FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, COURSE) != PackageManager.PERMISSION_GRANTED) {
            showFallbackPlace();
            ActivityCompat.requestPermissions(this, new String[]{FINE_LOCATION, COURSE}, PERMISSION_REQUEST_CODE);
            return;
        }
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // The last location may be unknown (null).
                        if (location != null) {
                            showPlace(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM);
                        } else {
                            showFallbackPlace();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || googleMap == null) return;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                findDevicePlace();
                return;
            }
        }
    }

    /**
     * The customer's saved position when it is a number pair ("empty" when unset), else the world.
     */
    private void showFallbackPlace() {
        LatLng saved = parse(userManager.getLatitude(), userManager.getLongtitude());
        if (saved != null) {
            showPlace(saved, DEFAULT_ZOOM);
        } else {
            showPlace(WORLD, WORLD_ZOOM);
        }
    }

    private void showPlace(LatLng place, float zoom) {
        movePin(place);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, zoom));
    }

    /**
     * Keeps a single marker: the old one is removed before the new one is added.
     */
    private void movePin(LatLng place) {
        pin = place;
        if (marker != null) marker.remove();
        marker = googleMap.addMarker(new MarkerOptions().position(place));
    }

    /**
     * A "lat,lng" pair of two decimal strings, or null when either is missing or not a number.
     */
    @Nullable
    private static LatLng parse(String latitude, String longitude) {
        if (latitude == null || longitude == null) return null;
        try {
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * SearchMapActivity looks for places around "LOCATION", the pin as "lat,lng".
     */
    private void searchPlace() {
        LatLng around = pin != null ? pin : (startPlace != null ? startPlace : WORLD);
        Intent intent = new Intent(this, SearchMapActivity.class);
        intent.putExtra(LOCATION, around.latitude + "," + around.longitude);
        startActivityForResult(intent, SEARCH_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            LatLng place = new LatLng(data.getDoubleExtra(LAT, 0), data.getDoubleExtra(LNG, 0));
            String address = data.getStringExtra(ADDRESS);
            if (address != null) edtAddress.setText(address);
            if (googleMap != null) {
                showPlace(place, DEFAULT_ZOOM);
            } else {
                startPlace = place;
            }
        }
    }

    /**
     * Picking returns the pin and the address. Adding needs a name and an address, then sends
     * the new ship address.
     */
    private void save() {
        if (pin == null) return;
        String name = edtName.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();
        if (!pickOnly && name.equals("")) {
            edtName.setError(getString(R.string.name_required));
            return;
        }
        if (address.equals("")) {
            edtAddress.setError(getString(R.string.address_required));
            return;
        }
        if (pickOnly) {
            Intent data = new Intent();
            data.putExtra(LAT, pin.latitude);
            data.putExtra(LNG, pin.longitude);
            data.putExtra(ADDRESS, address);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        List<ShipAddressItem> items = new ArrayList<>();
        items.add(new ShipAddressItem(address, name, String.valueOf(pin.latitude), String.valueOf(pin.longitude)));
        // The customer id joins the new address to the customer's list.
        items.get(0).setCustomerId(userManager.getCusId());
        AddShipAddress addShipAddress = new AddShipAddress();
        addShipAddress.setShipAddress(items);
        presenter.addShipAddress(addShipAddress);
    }

    @Override
    public void onShowLoading() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void onHideLoading() {
        hud.dismiss();
    }

    @Override
    public <E> void addShipAddressSuccess(E data) {
        Toast.makeText(this, R.string.ship_address_saved, Toast.LENGTH_SHORT).show();
        // The callers reload their address lists in onResume.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addShipAddressFail(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
