/*
 * Shows one shop's details, fetched through a presenter, along with a map of its location.
 * onCreate binds the views, hides the content, and starts a connectivity monitor. On each reported
 * connection the monitor asks the presenter for details and toggles the no-internet banner. The
 * presenter answers through onShowDialog, onHideDialog, onSuccess and onFail. onSuccess fills and
 * hides text views, builds the dial list from the two phone fields, and then calls statusCheck.
 * statusCheck leads, through a GPS prompt or a permission request, to initMap, whose async
 * callback onMapReady reads the response that onSuccess stored.
 */
package ecom.balancika.com.ecommerce.screen.shopdetail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidstudy.networkmanager.Monitor;
import com.androidstudy.networkmanager.Tovuti;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.collect.ObjectArrays;
import com.kaopiz.kprogresshud.KProgressHUD;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.shopdetail.entity.ShopDetailResponse;
import ecom.balancika.com.ecommerce.screen.shopdetail.mvp.ShopDetailContract;
import ecom.balancika.com.ecommerce.screen.shopdetail.mvp.ShopDetailPresenterImp;
import ecom.balancika.com.ecommerce.screen.viewmap.ViewMapActivity;
import ecom.balancika.com.ecommerce.utils.Constant;

import javax.annotation.Nullable;

public class ShopDetailActivity extends AppCompatActivity implements OnMapReadyCallback, ShopDetailContract.ShopDetailView {

    /**
     * Replaced on each onShowDialog; onHideDialog dismisses the most recent one.
     */
    private KProgressHUD hud;
    private SupportMapFragment mapFragment;
    /**
     * Assigned only in onMapReady, and only when both coordinates are non-empty.
     */
    @Nullable
    private GoogleMap googleMap;
    private ShopDetailContract.ShopDetailPresenter presenter;
    /**
     * Set in onSuccess; goToViewMap and onMapReady read it, so they depend on a prior successful
     * load.
     */
    private ShopDetailResponse shopDetailResponse;
    /**
     * Entries offered in the call dialog, built in onSuccess. It is left unchanged when both phone
     * fields are empty.
     */
    private String[] listTel;
    private Tovuti tovuti;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the location request.
     */
    private static final int PERMISSION_REQUEST_CODE = 123;
    private static final String FINE_LOCATION = android.Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COARSE_LOCATION = android.Manifest.permission.ACCESS_COARSE_LOCATION;

    @BindView(R.id.toolbar_ic_left) ImageView icon;
    @BindView(R.id.toolbar_title) TextView title;
    @BindView(R.id.txt_gmail) TextView gmail;
    @BindView(R.id.txt_website) TextView website;
    @BindView(R.id.txt_hour) TextView time;
    @BindView(R.id.txt_desc) TextView desc;
    @BindView(R.id.textView51) TextView txtDesc;
    @BindView(R.id.txt_address) TextView address;
    @BindView(R.id.txt_shop_name) TextView name;
    @BindView(R.id.txt_tel1) TextView tel1;
    @BindView(R.id.txt_tel2) TextView tel2;
    @BindView(R.id.no_internet) LinearLayout noInternet;
    @BindView(R.id.shop_detail) ConstraintLayout constraintLayout;
    @BindView(R.id.txt_map) TextView map;
    @BindView(R.id.view_map) TextView viewMap;
    @BindView(R.id.txt_contact) TextView txtContact;

    /**
     * Shows listTel as a picker. The chosen entry is prefixed with "tel:" and opened with
     * ACTION_DIAL, which fills in the dialer without placing the call.
     */
    @OnClick(R.id.btn_make_call) public void makeCall() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(listTel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int pos) {
                // The dialog is closed before the dialer starts, so it is gone when the user
                // returns.
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + listTel[pos]));
                startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * The coordinates are sent as doubles, so both strings must parse as numbers. onSuccess hides
     * this link when either one is empty.
     */
    @OnClick(R.id.view_map) public void goToViewMap() {
        Intent intent = new Intent(ShopDetailActivity.this, ViewMapActivity.class);
        // The coordinates travel as double extras under the keys "LAT" and "LNG".
        intent.putExtra("LAT", Double.parseDouble(shopDetailResponse.getData().getLat()));
        intent.putExtra("LNG", Double.parseDouble(shopDetailResponse.getData().getLng()));
        startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        // Binding must come before any use of the view fields, which stay null until this call.
        ButterKnife.bind(this);
        title.setText(getResources().getText(R.string.shop_detail));
        icon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        // The presenter must exist before the monitor starts, because the monitor's listener calls
        // getShopDetail.
        presenter = new ShopDetailPresenterImp(this);
        // The content stays hidden until onSuccess makes it visible, so empty views are not shown
        // before data arrives.
        constraintLayout.setVisibility(View.GONE);
        tovuti = Tovuti.from(ShopDetailActivity.this).monitor(new Monitor.ConnectivityListener() {
            @Override public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                // Each reported connection triggers a fresh fetch. onSuccess can therefore run
                // more than once, repeating the fill and the location check.
                if (isConnected) {
                    presenter.getShopDetail();
                    noInternet.setVisibility(View.GONE);
                } else {
                    noInternet.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override protected void onDestroy() {
        // Stops the monitor so its listener no longer touches the views or the presenter once the
        // activity is destroyed.
        tovuti.stop();
        super.onDestroy();
    }

    /**
     * If GPS is off, the user is asked to turn it on. Otherwise the path continues to the
     * permission check, which is the only route to initMap.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {
            checkPermission();
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Either answer finishes this screen; Yes first opens the system location settings, so the
        // map is not loaded on this visit.
        builder.setMessage("Your location seem  to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                finish();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Both fine and coarse location must be granted before initMap runs; if either is missing,
     * both are requested together.
     */
    public void checkPermission() {
        String[] listPermission = {FINE_LOCATION, COARSE_LOCATION};
        if (ContextCompat.checkSelfPermission(getApplicationContext(), FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                initMap();
            } else {
                ActivityCompat.requestPermissions(this, listPermission, PERMISSION_REQUEST_CODE);
            }
        } else {
            ActivityCompat.requestPermissions(this, listPermission, PERMISSION_REQUEST_CODE);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // granted ends true only if every result is granted. The first denial breaks out with
        // false, so {GRANTED, DENIED} gives false, and an empty result array leaves it false.
        boolean granted = false;
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    } else {
                        granted = true;
                    }
                }
                if (granted) {
                    initMap();
                }
            }
        }
    }

    public void initMap() {
        // The fragment comes from the layout by the id mapView. getMapAsync later calls onMapReady
        // on this activity.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        mapFragment.getMapAsync(this);
    }

    @Override public void onMapReady(GoogleMap googleMap) {
        // An empty lat or lng hides both the map and the view-map link. Otherwise the map is shown
        // with a marker at the shop and the camera centred there at zoom level 15.
        if (!shopDetailResponse.getData().getLat().equals("") && !shopDetailResponse.getData().getLng().equals("")) {
            mapFragment.getView().setVisibility(View.VISIBLE);
            ShopDetailActivity.this.googleMap = googleMap;
            LatLng latLng = new LatLng(Double.parseDouble(shopDetailResponse.getData().getLat()), Double.parseDouble(shopDetailResponse.getData().getLng()));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            googleMap.addMarker(markerOptions);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        } else {
            viewMap.setVisibility(View.GONE);
            mapFragment.getView().setVisibility(View.GONE);
        }
    }

    @Override public void onShowDialog() {
        // A cancellable spinner over a half-dimmed screen. Each call creates a new HUD and
        // overwrites the previous reference.
        hud = KProgressHUD.create(ShopDetailActivity.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true).setAnimationSpeed(2).setDimAmount(.5f).show();
    }

    @Override public void onHideDialog() {
        // Dismisses only the HUD from the latest onShowDialog.
        hud.dismiss();
    }

    @SuppressLint("SetTextI18n") @Override public <E> void onSuccess(E data) {
        // The cast expects the presenter to pass a ShopDetailResponse. Each success replaces the
        // stored response and redoes the whole fill.
        shopDetailResponse = (ShopDetailResponse) data;
        constraintLayout.setVisibility(View.VISIBLE);
        name.setText(Constant.checkNull(shopDetailResponse.getData().getNameen()));
        // A null or empty email, website or work time shows a labelled N/A text. Description,
        // address and phones fall back to an empty string so that they can be hidden below.
        gmail.setText(shopDetailResponse.getData().getEmail() != null && !shopDetailResponse.getData().getEmail().equals("") ? shopDetailResponse.getData().getEmail() : "Email : N/A");
        website.setText(shopDetailResponse.getData().getWebsite() != null && !shopDetailResponse.getData().getWebsite().equals("") ? shopDetailResponse.getData().getWebsite() : "Website : N/A");
        time.setText(shopDetailResponse.getData().getWorktime() != null && !shopDetailResponse.getData().getWorktime().equals("") ? shopDetailResponse.getData().getWorktime() : "Worktime : N/A");
        desc.setText(shopDetailResponse.getData().getDescription() != null && !shopDetailResponse.getData().getDescription().equals("") ? shopDetailResponse.getData().getDescription() : "");
        address.setText(shopDetailResponse.getData().getAddress1() != null && !shopDetailResponse.getData().getAddress1().equals("") ? shopDetailResponse.getData().getAddress1() : "");
        tel1.setText(shopDetailResponse.getData().getTel1() != null && !shopDetailResponse.getData().getTel1().equals("") ? shopDetailResponse.getData().getTel1() : "");
        tel2.setText(shopDetailResponse.getData().getTel2() != null && !shopDetailResponse.getData().getTel2().equals("") ? shopDetailResponse.getData().getTel2() : "");
        // A missing description or phone reads as empty below, as it shows.
        shopDetailResponse.getData().setDescription(desc.getText().toString());
        shopDetailResponse.getData().setTel1(tel1.getText().toString());
        shopDetailResponse.getData().setTel2(tel2.getText().toString());
        // Collects the dialable numbers from both phone fields, tel1's first, before they are
        // stored in listTel.
        String[] numbers;
        if (shopDetailResponse.getData().getDescription().equals("")) {
            desc.setVisibility(View.GONE);
            txtDesc.setVisibility(View.GONE);
        }
        if (shopDetailResponse.getData().getTel1().equals("")) {
            tel1.setVisibility(View.GONE);
        }
        if (shopDetailResponse.getData().getTel2().equals("")) {
            tel2.setVisibility(View.GONE);
        }
        // When neither phone is present, the contact label is hidden as well as both phone rows.
        if (shopDetailResponse.getData().getTel1().equals("") && shopDetailResponse.getData().getTel2().equals("")) {
            txtContact.setVisibility(View.GONE);
            tel1.setVisibility(View.GONE);
            tel2.setVisibility(View.GONE);
        }
        // A phone field may hold several numbers separated by '/'
        if (shopDetailResponse.getData().getTel1().contains("/")) {
            // For example, tel1 "A/B" with tel2 "C" gives listTel {"A","B","C"}. Spaces around a
            // slash stay in the split parts.
            numbers = shopDetailResponse.getData().getTel1().split("/");
            if (shopDetailResponse.getData().getTel2().contains("/")) {
                // ObjectArrays.concat returns a new array holding the first array's elements
                // followed by the second's.
                numbers = ObjectArrays.concat(numbers, shopDetailResponse.getData().getTel2().split("/"), String.class);
            } else if (!shopDetailResponse.getData().getTel2().equals("")) {
                numbers = ObjectArrays.concat(numbers, new String[] { shopDetailResponse.getData().getTel2() }, String.class);
            }
            listTel = numbers;
        } else if (!shopDetailResponse.getData().getTel1().equals("")) {
            numbers = new String[] { shopDetailResponse.getData().getTel1() };
            if (shopDetailResponse.getData().getTel2().contains("/")) {
                numbers = ObjectArrays.concat(numbers, shopDetailResponse.getData().getTel2().split("/"), String.class);
            } else if (!shopDetailResponse.getData().getTel2().equals("")) {
                numbers = ObjectArrays.concat(numbers, new String[] { shopDetailResponse.getData().getTel2() }, String.class);
            }
            listTel = numbers;
        } else if (!shopDetailResponse.getData().getTel2().equals("")) {
            // Only tel2 is present here; split also handles a plain number and yields a
            // one-element array.
            listTel = shopDetailResponse.getData().getTel2().split("/");
        }
        // With no coordinates there is no map to view, whether or not the map loads.
        if (shopDetailResponse.getData().getLat().equals("") || shopDetailResponse.getData().getLng().equals("")) {
            viewMap.setVisibility(View.GONE);
        }
        // The location check runs after every successful load and reaches the map once GPS and
        // permissions allow.
        statusCheck();
    }

    @Override public void onFail(String data) {
        // Shows the presenter's failure text briefly; the content keeps whatever state it already
        // had.
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }


}
