/*
 * Shows the delivery progress of one order, whose id arrives as the ORDER_ID intent extra. A
 * connectivity monitor clears the step list and requests tracking whenever the network is reported
 * connected, and shows a no-internet panel otherwise. Pull-to-refresh recreates the activity. The
 * response fills the steps and sets the status button's text, colour and action from the order's
 * address status; status 4 starts a map-view request that adds the driver's details. Cancel and
 * receive actions go back to the presenter, and success finishes the screen with a toast.
 */
package ecom.balancika.com.ecommerce.screen.ordertracking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidstudy.networkmanager.Monitor;
import com.androidstudy.networkmanager.Tovuti;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.callback.ConfirmDialog;
import ecom.balancika.com.ecommerce.screen.feedback.FeedbackActivity;
import ecom.balancika.com.ecommerce.screen.listorder.ListOrderActivity;
import ecom.balancika.com.ecommerce.screen.orderdetail.ConfirmOrderedActivity;
import ecom.balancika.com.ecommerce.screen.ordertracking.adapter.TrackingAdapter;
import ecom.balancika.com.ecommerce.screen.ordertracking.entity.OrderTrackingResponse;
import ecom.balancika.com.ecommerce.screen.ordertracking.entity.StatusItem;
import ecom.balancika.com.ecommerce.screen.ordertracking.mvp.OrderTrackingContract;
import ecom.balancika.com.ecommerce.screen.ordertracking.mvp.OrderTrackingPresenterImp;
import ecom.balancika.com.ecommerce.screen.track_location.TrackLocationActivity;
import ecom.balancika.com.ecommerce.screen.track_location.entity.view_map_response.ViewMapResponse;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class OrderTrackingActivity extends AppCompatActivity implements OrderTrackingContract.OrderTrackingView, ConfirmDialog {
    @BindView(R.id.toolbar_ic_left) ImageView back;
    @BindView(R.id.toolbar_title) TextView title;
    @BindView(R.id.rv_process) RecyclerView rvProcess;
    @BindView(R.id.txt_order_id) TextView order;
    @BindView(R.id.txt_desc) TextView description;
    @BindView(R.id.btn_status) TextView status;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.constraintLayout) ConstraintLayout constraintLayout;
    @BindView(R.id.img) ImageView img;
    @BindView(R.id.txt_deliver_name) TextView name;
    @BindView(R.id.btn_call) ImageView btnCall;
    @BindView(R.id.btn_msg) ImageView btnMsg;
    @BindView(R.id.no_internet) LinearLayout noInternet;
    /**
     * The list handed to TrackingAdapter; this activity clears it on reconnect and appends to it
     * in response, notifying the adapter each time.
     */
    private List<StatusItem> statusItems = new ArrayList<>();
    private TrackingAdapter adapter;
    private OrderTrackingContract.OrderTrackingPresenter presenter;
    /**
     * The extra key used both to read this screen's order id and to pass an id to the detail and
     * feedback screens.
     */
    private static final String ORDER_ID = "ORDER_ID";
    /**
     * tell is the driver's number used by sms and call, set from onMapViewResponse. cancelOrderId
     * carries the id from cancelOrder to positive. message is the toast that cancelOrderSuccess
     * shows, set by whichever button was pressed.
     */
    private String orderId, devlierName, tell, cancelOrderId, message;
    private KProgressHUD hud;
    private int addressStatus;
    private UserManager userManager;
    private ViewMapResponse viewMapResponse;
    private Tovuti tovuti;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking);
        // Must come after setContentView, so the bound fields exist before the lines below use
        // them.
        ButterKnife.bind(this);
        title.setText(R.string.order_tracking);
        // Used for its base URL, which prefixes driver profile image paths.
        userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        orderId = getIntent().getStringExtra(ORDER_ID);
        order.setText("Order # " +orderId);
        presenter = new OrderTrackingPresenterImp(this);
        back.setImageResource(R.drawable.ic_chevron_left_black_24dp);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tovuti = Tovuti.from(OrderTrackingActivity.this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                // Clearing before refetching keeps a reconnect after a drop from appending the
                // same steps a second time.
                if (isConnected) {
                    statusItems.clear();
                    adapter.notifyDataSetChanged();
                    noInternet.setVisibility(View.GONE);
                    presenter.getOrderTracking(orderId);
                } else {
                    noInternet.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter = new TrackingAdapter(statusItems, this);
        rvProcess.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProcess.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts the whole activity instead of refetching. This runs onCreate again,
                // which registers a new monitor, and onDestroy stops the old one.
                recreate();
            }
        });
    }

    @OnClick(R.id.btn_msg)
    public void sms() {
        Intent sms = new Intent(Intent.ACTION_SENDTO);
        sms.setData(Uri.parse("smsto:" + tell));
        startActivity(sms);
    }

    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is needed.
     */
    @OnClick(R.id.btn_call)
    public void call() {
        Intent dialerIntent = new Intent(Intent.ACTION_DIAL);
        dialerIntent.setData(Uri.parse("tel:" + tell));
        startActivity(dialerIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void showLoading() {
        // A new HUD is built on every call and stored in hud; hideLoading dismisses whichever was
        // stored last. It is cancellable, so the user can dismiss it early.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void hideLoading() {hud.dismiss();}

    @SuppressLint("SetTextI18n")
    @Override
    public <E> void response(final E data) {
        final OrderTrackingResponse res = (OrderTrackingResponse) data;
        // An empty step list leaves the adapter untouched, but the rest of the screen is still
        // updated.
        if (res.getTracking().getStatus().size() != 0){
            statusItems.addAll(res.getTracking().getStatus());
            adapter.notifyDataSetChanged();
        }
        status.setVisibility(View.VISIBLE);
        name.setText(res.getTracking().getOrder().getCustomerName());
        // Branch by status. 1 offers cancel, 2 opens the confirmed order details, 3 hides the
        // button, and 4 fetches the driver. 5 marks the order received by sending status 6, and 6
        // opens feedback. Any other value keeps the previous texts.
        addressStatus = res.getTracking().getOrder().getAddressStatus();
        adapter.setAddressStatus(addressStatus);
        if (addressStatus == 1) {
            description.setText(R.string.waiting_res);
            status.setText(R.string.cancel_order);
            status.setBackgroundColor(getResources().getColor(R.color.mainColor));
            status.setVisibility(View.VISIBLE);
            status.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View v) {
                    // Set before the dialog, so a confirmed cancel toasts this text. The request
                    // itself is sent only from positive.
                    message = "You have cancel order.";
                    cancelOrder(res.getTracking().getOrder().getId());
                }
            });
        } else if (addressStatus == 2) {
            description.setText(R.string.shop_confirm);
            status.setVisibility(View.VISIBLE);
            status.setText(R.string.view_detail);
            status.setBackgroundColor(getResources().getColor(R.color.mainColor));
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderTrackingActivity.this, ConfirmOrderedActivity.class);
                    intent.putExtra(ORDER_ID, res.getTracking().getOrder().getId());
                    startActivity(intent);
                }
            });
        } else if (addressStatus == 3) {
            description.setText(R.string.driver_on_the_way);
            status.setVisibility(View.GONE);
            status.setBackgroundColor(getResources().getColor(R.color.mainColor));
        } else if (addressStatus == 4) {
            // Description and button are filled by onMapViewResponse once a driver is known.
            presenter.getMapView(orderId);
            constraintLayout.setVisibility(View.VISIBLE);
        } else if (addressStatus == 5) {
            description.setText(R.string.thank_for_order);
            status.setVisibility(View.VISIBLE);
            status.setText(R.string.receive);
            status.setBackgroundColor(getResources().getColor(R.color.mainColor));
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Receiving reuses the cancelOrder request with status 6, so success also ends
                    // in cancelOrderSuccess with the thank-you message.
                    presenter.cancelOrder(res.getTracking().getOrder().getId(), 6);
                    message = "You have received product, thank you.";
                }
            });
        } else if (addressStatus == 6) {
            description.setText(R.string.order_has_delivered);
            status.setVisibility(View.VISIBLE);
            status.setText(R.string.feed_back);
            status.setBackgroundColor(getResources().getColor(R.color.sample));
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderTrackingActivity.this, FeedbackActivity.class);
                    // Feedback gets the intent's orderId, while the detail screen gets the id from
                    // the response.
                    intent.putExtra(ORDER_ID, orderId);
                    startActivity(intent);
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cancelOrder(String id) {
        cancelOrderId = id;
        Constant.confirmDialog(this, null,
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.are_you_sure_cancel_order),
                getResources().getString(R.string.yes),
                getResources().getString(R.string.no));
    }

    @Override
    public void onFail(String errorMessage) {Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();}

    @Override
    public <E> void cancelOrderSuccess(E data) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public <E> void onMapViewResponse(E data) {
        viewMapResponse = (ViewMapResponse) data;
        // With no driver in the response, nothing on screen changes.
        if (viewMapResponse.getData().getDriver() != null) {
            devlierName = viewMapResponse.getData().getDriver().getOsName();
            tell = viewMapResponse.getData().getDriver().getTel();
            // The URL is the base URL, the path, a slash and the profile file name; ic_account
            // shows while it loads.
            Picasso.get().load(userManager.getBaseUrl() + viewMapResponse.getData().getDriver().getPath() + "/" + viewMapResponse.getData().getDriver().getProfile())
                    .placeholder(R.drawable.ic_account).into(img);
            name.setText(devlierName);
            description.setText(R.string.driver_has_picked_up);
            status.setVisibility(View.VISIBLE);
            status.setText(R.string.view_on_map);
            status.setBackgroundColor(getResources().getColor(R.color.mainColor));
            status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderTrackingActivity.this, TrackLocationActivity.class);
                    // The whole response is passed to the map screen as an extra, so
                    // ViewMapResponse must be Serializable or Parcelable.
                    intent.putExtra("VIEW_MAP_DATA", viewMapResponse);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void cancelOderFail(String errorMessage) {
        // On a failed cancel or receive, shows the error and opens the order list on top of this
        // screen.
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, ListOrderActivity.class));
    }

    @Override
    public void positive() {presenter.cancelOrder(cancelOrderId, 3);}

    @Override
    public void negative() {}

    @Override
    protected void onDestroy() {
        // Stops the connectivity monitor, so its listener no longer calls into this activity,
        // including the instance that recreate replaces.
        tovuti.stop();
        super.onDestroy();
    }
}
