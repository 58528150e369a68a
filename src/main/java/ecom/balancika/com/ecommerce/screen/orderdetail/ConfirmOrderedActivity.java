/*
 * Shows one order's details: header fields for the order and customer, plus a vertical list of its
 * line items. onCreate binds the views, sets the toolbar title and back icon, asks
 * ViewDetailPresenterImp for tracking data when the launching Intent carries an ORDER_ID extra,
 * and attaches ConfirmOrderedAdapter to detailsItems. The presenter answers through the
 * ViewDetailView callbacks. showLoading and hideLoading drive a KProgressHUD, response fills the
 * header and appends the items, and onFail shows a toast.
 */
package ecom.balancika.com.ecommerce.screen.orderdetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.orderdetail.adapter.ConfirmOrderedAdapter;
import ecom.balancika.com.ecommerce.screen.orderdetail.mvp.ViewDetailContract;
import ecom.balancika.com.ecommerce.screen.orderdetail.mvp.ViewDetailPresenterImp;
import ecom.balancika.com.ecommerce.screen.ordertracking.entity.DetailsItem;
import ecom.balancika.com.ecommerce.screen.ordertracking.entity.OrderTrackingResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderedActivity extends AppCompatActivity implements ViewDetailContract.ViewDetailView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar_ic_left)
    ImageView icon;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.txt_order_id)
    TextView orderId;

    @BindView(R.id.txt_order_date)
    TextView orderDate;

    @BindView(R.id.txt_user_name)
    TextView userName;

    @BindView(R.id.txt_phone)
    TextView phone;

    @BindView(R.id.txt_address)
    TextView address;

    @BindView(R.id.txt_total)
    TextView total;

    @BindView(R.id.img_user)
    ImageView img;



    /**
     * The Intent extra key for the order to load.
     */
    private static final String ORDER_ID = "ORDER_ID";
    /**
     * Shared with the adapter; response appends to it and then notifies the adapter.
     */
    private List<DetailsItem> detailsItems = new ArrayList<>();
    private ConfirmOrderedAdapter adapter;
    /**
     * Null until the first showLoading, so hideLoading needs a showLoading before it; each
     * showLoading replaces the reference with a new HUD.
     */
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_ordered);
        ButterKnife.bind(this);
        title.setText(getResources().getString(R.string.order_detail));

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The presenter is only a local variable, built with this activity as its view.
        ViewDetailContract.ViewDetailPresenter presenter = new ViewDetailPresenterImp(this);
        // With no ORDER_ID extra there is no request, and the screen keeps its layout defaults
        // under the title.
        if ( getIntent().getStringExtra(ORDER_ID) != null) {
            presenter.getOrderTracking (  getIntent().getStringExtra(ORDER_ID)  );
        }


        adapter = new ConfirmOrderedAdapter(this, detailsItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // An indeterminate spinner that the user can cancel, with the background dimmed to half.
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
    @SuppressLint("SetTextI18n")
    public <E> void response(E response) {
        // The cast expects the presenter to deliver an OrderTrackingResponse; any other type
        // throws ClassCastException.
        OrderTrackingResponse r = (OrderTrackingResponse)response;
        // The header and list are filled only when the order has at least one detail item; an
        // empty order leaves every view unchanged.
        if ( r.getTracking().getOrder().getDetails().size() != 0) {
            // Null or empty values show as "N?A", except the second phone, which becomes "". For
            // example, tel1 "012" with no tel2 shows "012 " with a trailing space.
            String phone1 = (r.getTracking().getOrder().getCustomerTel1() != null && !r.getTracking().getOrder().getCustomerTel1().equals("")) ? r.getTracking().getOrder().getCustomerTel1() : "N?A";
            String phone2 =   (r.getTracking().getOrder().getCustomerTel2() != null && !r.getTracking().getOrder().getCustomerTel2().equals("")) ? r.getTracking().getOrder().getCustomerTel2():"";
            String date = ( r.getTracking().getOrder().getOrderDate() != null && !r.getTracking().getOrder().getOrderDate().equals("") ) ? r.getTracking().getOrder().getOrderDate():"N?A";
            orderId.setText( "Order Id : "+ r.getTracking().getOrder().getId() );
            userName.setText( (r.getTracking().getOrder().getCustomerName() != null && !r.getTracking().getOrder().getCustomerName().equals("")) ?  r.getTracking().getOrder().getCustomerName() :"N?A");
            orderDate.setText("Oder Date :"+  date);
            phone.setText( phone1 + " " + phone2);
            address.setText ( (r.getTracking().getOrder().getShipAddress() != null && !r.getTracking().getOrder().getShipAddress().equals("")) ? r.getTracking().getOrder().getShipAddress() :"N?A");
            // The subtotal is passed through Constant.setDecimal and prefixed with " $".
            total.setText("Total price :"+ " $"+ Constant.setDecimal(r.getTracking().getOrder().getSubTotal()));
            if ( r.getTracking().getOrder().getCustomerImg() !=null && !(r.getTracking().getOrder().getCustomerImg()).equals("") ) {
                // Both network and memory caching are turned off, so the image is fetched fresh
                // each time. It is resized to 300x300 and center-cropped, with ic_account shown
                // while it loads.
                Picasso.get().load(r.getTracking().getOrder().getCustomerImg()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).resize(300,300).centerCrop().placeholder(R.drawable.ic_account).into(img);
            }else {
                // With no image URL, the view falls back to the same ic_account drawable used as
                // the placeholder.
                img.setImageResource(R.drawable.ic_account);
            }
            // Items are appended, not replaced, so a second response would add its items after the
            // first set.
            detailsItems.addAll( r.getTracking().getOrder().getDetails());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(String error) {
        // Shows the presenter's message as a short toast; the header and list stay as they were.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
