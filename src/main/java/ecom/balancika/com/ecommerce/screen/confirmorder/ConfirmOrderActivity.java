/*
 * Shows the cart passed in the intent as an order for review, lets the user choose a delivery
 * option from a spinner, and submits the order through the presenter. onCreate fills the header,
 * product list and total from the "cart" extra. onResume clears the spinner list and asks the
 * presenter for ship addresses. getShipAddressSuccess then rebuilds the list with two fixed
 * entries ahead of the server's addresses. order() copies the spinner's selection, kept in
 * shipIndex and isDelivery, into the Order before sending it. Location, map and dialog helpers
 * either open ConfirmAddressActivity or place a marker, and confirm() restarts MainActivity with a
 * cleared task stack.
 */
package ecom.balancika.com.ecommerce.screen.confirmorder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.kaopiz.kprogresshud.KProgressHUD;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.callback.ConfirmDialogCallback;
import ecom.balancika.com.ecommerce.screen.confirmaddress.ConfirmAddressActivity;
import ecom.balancika.com.ecommerce.screen.confirmaddress.entity.ShipAddressResponse;
import ecom.balancika.com.ecommerce.screen.confirmorder.adapter.OrderAdapter;
import ecom.balancika.com.ecommerce.screen.confirmorder.adapter.SpinnerAdapter;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.Order;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.OrderDetail;
import ecom.balancika.com.ecommerce.screen.confirmorder.mvp.OrderContract;
import ecom.balancika.com.ecommerce.screen.confirmorder.mvp.OrderPresenterImp;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.ShipAddressItem;
import ecom.balancika.com.ecommerce.screen.pin_map.PinMapActivity;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends AppCompatActivity implements OrderContract.OrderView, OnMapReadyCallback, ConfirmDialogCallback {
    @BindView(R.id.toolbar_ic_left)
    ImageView btnBack;
    @BindView(R.id.rvConfirmOrder)
    RecyclerView rvConfirmOrder;
    @BindView(R.id.btnOrder)
    Button btnOrder;
    @BindView(R.id.tvUsername)
    TextView tvUserName;
    @BindView(R.id.tvTel)
    TextView tvUserTel;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.txt_review)
    TextView tvReview;
    @BindView(R.id.relativeLayout)
    ConstraintLayout relativeLayout;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.msg_error)
    TextView msgError;

    private OrderAdapter adapter;
    /**
     * Comes from the "cart" extra; order() fills in its delivery fields before it is sent.
     */
    private Order order;
    /**
     * Accumulated once in onCreate from the detail subtotals and only displayed.
     */
    private double total;
    /**
     * Replaced in onCreate by the "image" extra and passed to the adapter together with listName.
     */
    ArrayList<String> listImage =new ArrayList<>();
    ArrayList<String> listName =new ArrayList<>();
    /**
     * Holds the order's detail lines shown by the adapter; showMessageDialog edits its entries by
     * position.
     */
    private List<OrderDetail> listData = new ArrayList<>();
    private OrderContract.OrderPresenter presenter;
    private GoogleMap googleMap;
    // default camera zoom level
    private static float DEFAULT_ZOOM = 16f;
    private KProgressHUD hud;
    /**
     * 0 for the prompt and "None delivery" entries, 1 for a real ship address; it is copied into
     * the order on submit.
     */
    private int isDelivery;
    /**
     * Spinner position of the chosen entry. It stays 0 (the prompt) until the user picks
     * something, and order() refuses to submit at 0.
     */
    private int shipIndex;
    UserManager userManager;
    //for checking permission
    private static final int PERMISSION_REQUEST_CODE = 123;
    /**
     * Set only when both location permissions are granted; getCurrentLocation does nothing while
     * it is false.
     */
    private boolean locationPremissionGranted = false;

    private static final String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COURSE = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * Marker title and coordinates, kept as strings and parsed with Double.parseDouble when the
     * marker is placed.
     */
    private String markAddress = "";
    private String markLatitude;
    private String markLongtitude;
    private Marker marker;
    /**
     * Spinner contents: index 0 is the prompt, index 1 is "None delivery", and server addresses
     * start at index 2.
     */
    private List<ShipAddressItem>lstShip = new ArrayList<>();
    private SpinnerAdapter spinnerAdapter;
    /**
     * Extra keys shared with PinMapActivity and with the result read in onActivityResult.
     */
    private static final String ADDRESS = "ADDRESS";
    private static final String LATITUDE = "LATITUDE";
    private static final String SHIP_ADDRESS = "SHIP_ADDRESS";
    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // User details are read from the private "USER" preferences.
        userManager = UserManager.getInstance(getSharedPreferences("USER", Context.MODE_PRIVATE));
        presenter = new OrderPresenterImp(this);
        // The order must be present in the intent, because the review line below reads its detail
        // count straight away.
        order = (Order) getIntent().getSerializableExtra("cart");
        listImage=getIntent().getStringArrayListExtra("image");
        listName=getIntent().getStringArrayListExtra("name");
        btnBack.setImageResource(R.drawable.ic_chevron_left_black_24dp);
        tvTitle.setText("Order Confirmation");
        // The stored value "empty" marks a missing field and is shown as "N/A"; the phone on the
        // next line works the same way.
        String email = userManager.getEmail().equals("empty") ? "N/A" : userManager.getEmail();
        String phone = userManager.getTel().equals("empty") ? "N/A" : userManager.getTel();
        tvUserName.setText("Username: "+userManager.getFullName());
        tvUserTel.setText("Tel: "+phone);
        tvReview.setText(getString(R.string.order_review) + " (" + order.getOrderDetail().size() + " product)");
        btnOrder.setBackgroundColor(getResources().getColor(R.color.black));
        adapter = new OrderAdapter(this, listData,listImage,listName);
        listData.addAll(order.getOrderDetail());
        rvConfirmOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvConfirmOrder.setNestedScrollingEnabled(false);
        rvConfirmOrder.setAdapter(adapter);
        // Sums line subtotals; for example, lines of 10.5 and 4.25 give 14.75, which is formatted
        // by Constant.setDecimal.
        for (OrderDetail detail : listData) {
            total += detail.getSubTotal();
        }
        // The count is the number of detail lines, not the sum of their quantities.
        btnOrder.setText("order now (" + listData.size() + ")");
        tvTotal.setText("Total: $" + Constant.setDecimal(total));
        // The spinner starts with an empty list; entries appear only once getShipAddressSuccess
        // fills lstShip.
        spinnerAdapter = new SpinnerAdapter(this,R.layout.address_item,lstShip);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                shipIndex = position;
                tvShipName.setText(lstShip.get(position).getName());
                // The prompt entry (0) and "None delivery" (1) set isDelivery to 0. Every ship
                // address sets it to 1.
                if(position==0 || position==1){
                    isDelivery = 0;
                }else{
                    isDelivery = 1;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before each request stops the two fixed entries and the addresses from piling
        // up each time the screen resumes, for example after returning from PinMapActivity.
        lstShip.clear();
        // The answer arrives in getShipAddressSuccess or getShipFail.
        presenter.getShipAddress(userManager.getCusId());
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.btnOrder)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void order() {
        // Position 0 is the prompt entry, so the user must pick either "None delivery" or an
        // address.
        if(shipIndex != 0){
            order.setIsDelivery(isDelivery);
            // For index 1 the address and coordinates come from the fixed entry, which was built
            // with the user's stored latitude and longitude.
            order.setShipAddress(lstShip.get(shipIndex).getAddress());
            order.setLatitude(lstShip.get(shipIndex).getLatitude());
            order.setLongitude(lstShip.get(shipIndex).getLongitude());
            // Index 1 is "None delivery". It has no ship address id, so the id of an address tried
            // before is cleared.
            if(shipIndex == 1){
                //None Delivery
                order.setShipId("");
            }else{
                // Concatenating with "" turns the id into the string form the order stores.
                order.setShipId(""+lstShip.get(shipIndex).getShipAddressId());
            }
            // The outcome comes back through addOrderSuccess or addOrderFail.
            presenter.addOrder(Constant.PROFILE,order);
        }else{
            msgError.setText("Please select ship address");
            msgError.setVisibility(View.VISIBLE);
            // Hides the error again after 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    msgError.setVisibility(View.GONE);
                }
            },2000);
        }
    }

    @OnClick(R.id.toolbar_ic_left)
    public void back() {
        finish();
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void statusCheck() {
        // If GPS is off, the user is asked to enable it; otherwise the code moves on to the
        // permission check.
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }else {
            checkPermission();
        }
    }

    /**
     * The dialog cannot be cancelled. Both buttons finish this activity, and "Yes" first opens the
     * system location settings.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your location seem  to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void checkPermission() {
        String[] permissionArray = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        // Both fine and coarse location must be granted before the address screen opens. If either
        // is missing, both are requested and the answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), COURSE) == PackageManager.PERMISSION_GRANTED) {
                locationPremissionGranted = true;
                chooseMapDialog();
            } else {
                ActivityCompat.requestPermissions(this, permissionArray, PERMISSION_REQUEST_CODE);
            }
        } else {
            ActivityCompat.requestPermissions(this, permissionArray, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // Reset first, so any denial or an empty result leaves the flag false.
        locationPremissionGranted = false;
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // An empty result array, as when the request is interrupted, grants nothing and
                // opens nothing.
                if (grantResult.length > 0) {
                    // Every requested permission must be granted; one denial returns without
                    // opening the address screen.
                    for (int result : grantResult) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                    }
                    locationPremissionGranted = true;
                    chooseMapDialog();
                }
            }
        }
    }

    public void getCurrentLocation() throws SecurityException {
        FusedLocationProviderClient locationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Only the last known location is read; the task may succeed with a null location, which
        // is ignored.
        if (locationPremissionGranted) {
            Task<Location> locationTask = locationProviderClient.getLastLocation();
            locationTask.addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        markLatitude = location.getLatitude() + "";
                        markLongtitude = location.getLongitude() + "";
                        // A LATITUDE extra in this activity's intent overrides the marker
                        // position, but the camera still centres on the device location.
                        if (getIntent().getExtras().get(LATITUDE) != null) {
                            markLatitude = getIntent().getStringExtra(LATITUDE);
                            markLongtitude = getIntent().getStringExtra("LONGTITUDE");
                        }
                        // Removing the previous marker keeps at most one marker on the map.
                        if (marker != null){
                            marker.remove();
                        }
                        marker = googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(markLatitude), Double.parseDouble(markLongtitude)))
                                .title(markAddress));
                        moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM);
                    }
                }
            });
        }
    }

    @OnClick(R.id.btn_add_ship)
    public void gotoCreateShip(){
        Intent intent = new Intent(this,PinMapActivity.class);
        // Opens the pin-map screen with an empty address and latitude and SHIP_ADDRESS set to 1.
        // Any new address shows up through the list refresh in onResume.
        intent.putExtra(ADDRESS,"");
        intent.putExtra(SHIP_ADDRESS,1);
        intent.putExtra(LATITUDE,"");
        startActivity(intent);
    }

    public void moveCamera(LatLng latLng, float zoom) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }
    public void initMap() {
        // The map fragment is looked up by R.id.map, and onMapReady is called back once the map is
        // loaded.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        // If neither location permission is granted, the map stays without the my-location layer
        // and no marker is placed.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
        getCurrentLocation();
    }

    @Override
    public void showLoading() {
        // Each call creates and stores a new HUD, and hideLoading dismisses the most recent one.
        // The HUD can be cancelled by the user.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void hideLoading() {
        hud.dismiss();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public <E> void addOrderSuccess(E data) {
        String title = getResources().getString(R.string.success);
        String content = getResources().getString(R.string.add_order_success);
        String button = getResources().getString(R.string.ok);
        // The activity is passed both as the context and as the ConfirmDialogCallback whose
        // confirm() it implements.
        Constant.resultDialog(this,title,content,button);
    }

    @Override
    public void addOrderFail(String message) {
        // The presenter's message is not shown; the toast text is fixed.
        Toast.makeText(this, "Add order failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void getShipAddressSuccess(E data) {
        ShipAddressResponse response = (ShipAddressResponse) data;
        // Both fixed entries carry the user's stored coordinates, so order() can copy them when
        // "None delivery" is chosen.
        lstShip.add(new ShipAddressItem("","--Select delivery address--",userManager.getLatitude(),userManager.getLongtitude()));
        lstShip.add(new ShipAddressItem("","None delivery",userManager.getLatitude(),userManager.getLongtitude()));
        // Server addresses are appended after the two fixed entries, so they start at index 2.
        lstShip.addAll(response.getData());
        spinnerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getShipFail(String message) {

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showMessageDialog(final int position) {
        final Dialog dialog;
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.cu_dialog_message_layout);
        // The window attributes are copied and widened to full width, then applied only after
        // show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView btnOk = dialog.findViewById(R.id.btnOk);
        TextView tvDialogTitle = dialog.findViewById(R.id.tvDialogTitle);
        tvDialogTitle.setText(R.string.message_for_de);
        btnOk.setText(R.string.OK);
        final EditText edMessage = dialog.findViewById(R.id.edMessage);
        edMessage.requestFocus();
        edMessage.setText(listData.get(position).getDescription().equals("") ? "" : listData.get(position).getDescription());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the note on the chosen detail line and hands it to the adapter before
                // refreshing the list.
                listData.get(position).setDescription(edMessage.getText().toString());
                adapter.setNote(edMessage.getText().toString());
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void chooseMapDialog(){
        Intent intent = new Intent(this,ConfirmAddressActivity.class);
        // The whole Order is passed as a serializable extra under "ORDER".
        intent.putExtra("ORDER",order);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On request code 1 with RESULT_OK, reads the picked address and coordinates, replaces the
        // marker, and centres the camera on the new point.
        if (requestCode == 1 && resultCode == RESULT_OK){
            markAddress = data.getStringExtra(ADDRESS);
            markLatitude = data.getStringExtra(LATITUDE);
            markLongtitude = data.getStringExtra("LONGTITUTE");
            marker.remove();
            marker = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(markLatitude), Double.parseDouble(markLongtitude)))
                    .title(markAddress));
            moveCamera(new LatLng(Double.parseDouble(markLatitude), Double.parseDouble(markLongtitude)), DEFAULT_ZOOM);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void removeFragment(int id) {
        // Removes the fragment registered under the given container id with a single transaction.
        FragmentTransaction trans = getSupportFragmentManager()
                .beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentById(id);
        trans.remove(fragment);
        trans.commit();
    }

    @Override
    public void confirm() {
        Intent intent = new Intent(this,MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from MainActivity
        // cannot return to this order screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
