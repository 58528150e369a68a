/*
 * Shows the customer's saved shipping addresses in a list beside a map and submits the pending
 * order with the selected address. On start it checks GPS and the location permissions before
 * loading the map. While the screen is resumed, each report of a connected network reloads the
 * addresses through the presenter. Row selections arrive as broadcasts that set position and move
 * the map marker, and the Done button copies that row into the Order passed in the intent and
 * sends it. After a successful order a result dialog is shown, and confirm restarts MainActivity
 * in a new task.
 */
package ecom.balancika.com.ecommerce.screen.confirmaddress;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidstudy.networkmanager.Tovuti;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.kaopiz.kprogresshud.KProgressHUD;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.callback.ConfirmDialogCallback;
import ecom.balancika.com.ecommerce.screen.confirmaddress.Adapter.ConfirmAddressAdapter;
import ecom.balancika.com.ecommerce.screen.confirmaddress.entity.ShipAddressResponse;
import ecom.balancika.com.ecommerce.screen.confirmaddress.mvp.ShipAddressContract;
import ecom.balancika.com.ecommerce.screen.confirmaddress.mvp.ShipAddressPresenterImp;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.Order;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.ShipAddressItem;
import ecom.balancika.com.ecommerce.screen.pin_map.PinMapActivity;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ConfirmAddressActivity extends AppCompatActivity implements ShipAddressContract.ShipAddressView,OnMapReadyCallback,ConfirmDialogCallback {
  @BindView(R.id.rv_address)
  RecyclerView recyclerView;
  @BindView(R.id.btn_done)
  TextView btnDone;
  @BindView(R.id.toolbar_title)
  TextView title;
  @BindView(R.id.no_internet)
  LinearLayout noInternet;
  /**
   * Rows shown in the adapter and indexed by position; they are cleared and refilled on each
   * reconnect.
   */
  private List<ShipAddressItem> list = new ArrayList<>();
  private ShipAddressContract.ShipAddressPresenter presenter;
  private ConfirmAddressAdapter addressAdapter;
  private KProgressHUD hud;
  private UserManager userManager;
  /**
   * Set by onMapReady, which is reached only through initMap once GPS is on and both location
   * permissions are held.
   */
  GoogleMap googleMap;
  private static final int PERMISSION_REQUEST_CODE = 123;
  private static final String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
  private static final String COURSE = Manifest.permission.ACCESS_COARSE_LOCATION;
  private static final String ADDRESS = "ADDRESS";
  private static final String SHIP_ADDRESS = "SHIP_ADDRESS";
  private static final String LATITUDE = "LATITUDE";
  private double lat;
  private double lng;
  /**
   * Row chosen through the INDEX broadcast; it stays 0 until a broadcast arrives, so Done with no
   * selection uses the first address.
   */
  private int position;
  private Tovuti tovuti;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_confirm_address);
    ButterKnife.bind(this);
    // Runs before the presenter and adapter exist; it can only show a dialog, request permissions
    // or start map loading, and none of these use them.
    statusCheck();
    title.setText(getResources().getText(R.string.confirm_address));
    userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
    addressAdapter = new ConfirmAddressAdapter(list,this);
    presenter = new ShipAddressPresenterImp(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setAdapter(addressAdapter);
  }

  @OnClick(R.id.toolbar_ic_left)
  public void close(){
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    tovuti = Tovuti.from(this).monitor((type, isConnected, isFast) -> {
      if (isConnected) {
        // getShipAddressSuccess appends, so the list is emptied first; without this, each
        // reconnect would duplicate every address.
        list.clear();
        addressAdapter.notifyDataSetChanged();
        presenter.getShipAddress(userManager.getCusId());
        noInternet.setVisibility(View.GONE);
      } else noInternet.setVisibility(View.VISIBLE);
    });
  }

  @Override
  protected void onPause() {
    // Stops the monitor started in onResume, so no reload runs while the screen is not in front.
    tovuti.stop();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // The receiver stays registered after the last load until the activity is destroyed.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    super.onDestroy();
  }

  @OnClick(R.id.btn_add_new_address)
  public void addNewAddress(){
    Intent intent = new Intent(this, PinMapActivity.class);
    intent.putExtra(ADDRESS,"");
    intent.putExtra(SHIP_ADDRESS,1);
    intent.putExtra(LATITUDE,"");
    startActivity(intent);
  }

  @Override
  public void onShowLoading() {
    // Builds a new cancellable spinner on each call and keeps only the latest one in hud, so
    // onHideLoading must follow onShowLoading and dismisses only that last spinner.
    hud = KProgressHUD.create(ConfirmAddressActivity.this)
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
  public <E> void getShipAddressSuccess(E data) {
    ShipAddressResponse response = (ShipAddressResponse) data;
    // An empty result leaves the list and the map untouched.
    if (response.getData().size() != 0){
      list.addAll(response.getData());
      addressAdapter.notifyDataSetChanged();
      // The camera moves to the first address only when both coordinates are non-empty; for
      // example, "11.5" and "104.9" are parsed to doubles and centred at zoom 15.
      if (!list.get(0).getLatitude().equals("") && !list.get(0).getLongitude().equals(""))
      moveCamera(new LatLng(Double.parseDouble(list.get(0).getLatitude()),Double.parseDouble(list.get(0).getLongitude())));
    }
    // Row selections arrive as local "INDEX" broadcasts; registering only after the data has
    // loaded means the index refers to rows that are already in the list. Each load registers
    // the receiver afresh, once.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("INDEX"));
  }

  public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // POS falls back to 0 when the extra is absent, so a POS of 2 selects the third address. The
      // index is stored for addAddress and, as with the first row above, moves the camera only
      // when both coordinates are set.
      position = intent.getIntExtra("POS", 0);
      if (!list.get(position).getLatitude().equals("") && !list.get(position).getLongitude().equals(""))
      moveCamera(new LatLng(Double.parseDouble(list.get(position).getLatitude()),Double.parseDouble(list.get(position).getLongitude())));
    }
  };
  @Override
  public void getShipAddressFail(String message) {

    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    this.googleMap = googleMap;

  }

  public void moveCamera(LatLng latLng){
    // The map is only available once it has been initialised and is ready
    if (googleMap == null) return;
    // Clearing first leaves a single marker, the one for the latest address.
    googleMap.clear();
    MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.position(latLng);
    googleMap.addMarker(markerOptions);
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,15));
  }

  public void statusCheck() {
    final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );

    // When GPS is off the map is never set up; the dialog instead sends the user to settings or
    // closes the screen.
    if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
      buildAlertMessageNoGps();
    }else {
      checkPermission();
    }
  }

  private void buildAlertMessageNoGps() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // The dialog cannot be cancelled, so it closes only through one of its buttons; both buttons
    // finish the activity, and Yes first opens the location settings.
    builder.setMessage("Your location seem  to be disabled, do you want to enable it?")
            .setCancelable(false)
            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
              public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                finish();
              }
            })
            .setNegativeButton("No", new DialogInterface.OnClickListener() {
              public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                finish();
              }
            });
    final AlertDialog alert = builder.create();
    alert.show();
  }

  public void checkPermission(){
    // Both permissions are requested together whenever either is missing; the map starts here only
    // when both are already granted.
    String[] permission = {FINE_LOCATION , COURSE };

    if(ContextCompat.checkSelfPermission(getApplicationContext(), FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
      if (ContextCompat.checkSelfPermission(getApplicationContext(), COURSE) == PackageManager.PERMISSION_GRANTED){
        initMap();
      }else ActivityCompat.requestPermissions(this,permission,PERMISSION_REQUEST_CODE);
    }else ActivityCompat.requestPermissions(this,permission,PERMISSION_REQUEST_CODE);
  }

  public void initMap(){
    SupportMapFragment mapFragment =
            (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
    // getMapAsync calls onMapReady on this activity when the map is ready, and that sets
    // googleMap.
    mapFragment.getMapAsync(this);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The map loads once the user has granted both permissions that checkPermission asked for.
    if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
      // A single denied result stops here and leaves the map unset.
      for (int result : grantResults) {
        if (result != PackageManager.PERMISSION_GRANTED) return;
      }
      initMap();
    }
  }

  @OnClick(R.id.btn_done)
  public void addAddress() {
    // With no address loaded there is none to order with.
    if (list.isEmpty()) return;
    // The Order arrives as the serializable ORDER extra from the starting screen; the selected row
    // supplies its delivery coordinates, address and ship id.
    Order order = (Order) getIntent().getSerializableExtra("ORDER");
    order.setIsDelivery(1);
    order.setLatitude(list.get(position).getLatitude());
    order.setLongitude(list.get(position).getLongitude());
    order.setShipAddress(list.get(position).getAddress());
    // Appending "" turns the ship address id into the string that setShipId takes.
    order.setShipId(list.get(position).getShipAddressId()+"");
    presenter.addOrder(Constant.PROFILE, order);
  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public <E> void addOrderSuccess(E data) {
    Constant.resultDialog(
            this,
            getResources().getString(R.string.success),
            getResources().getString(R.string.add_order_success),
            getResources().getString(R.string.ok)
    );
  }

  @Override
  public void addOrderFail(String message) {
    // A failed order only shows the message; the list and the selection stay as they are, so Done
    // can be pressed again.
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void confirm() {
    Intent intent = new Intent(this, MainActivity.class);
    // NEW_TASK together with CLEAR_TASK discards every activity in the current task, so Back from
    // MainActivity cannot return to the order screens.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }
}
