/*
 * Shows the signed-in user's orders for one status as a paged list, fetched through
 * OrderPresenterImp and drawn by OrderAdapter. The connectivity monitor started in onResume clears
 * the list and requests page 1 whenever a connection is reported. getOrderSuccess appends each
 * page and advances page, and reaching the bottom of the NestedScrollView asks for the next page
 * while request is true. The scroll flag picks between the inline progress bar and a full-screen
 * KProgressHUD while loading. A cancel tap comes in from OrderAdapter through cancelOrder and a
 * confirmation dialog, and positive then asks the presenter to cancel the stored order id.
 */
package ecom.balancika.com.ecommerce.screen.listorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidstudy.networkmanager.Monitor;
import com.androidstudy.networkmanager.Tovuti;
import com.kaopiz.kprogresshud.KProgressHUD;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.callback.ConfirmDialog;
import ecom.balancika.com.ecommerce.screen.listorder.adapter.OrderAdapter;
import ecom.balancika.com.ecommerce.screen.listorder.entity.ListOrderResponse;
import ecom.balancika.com.ecommerce.screen.listorder.entity.Order;
import ecom.balancika.com.ecommerce.screen.listorder.mvp.OrderContract;
import ecom.balancika.com.ecommerce.screen.listorder.mvp.OrderPresenterImp;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ListOrderActivity extends AppCompatActivity implements OrderContract.OrderView, ConfirmDialog {

    /**
     * Built in onCreate with this activity as its view, so its results come back through
     * showLoading, getOrderSuccess, cancelOrderSuccess and onFailed.
     */
    OrderContract.OrderPresenter presenter;
    UserManager userManager;
    private OrderAdapter adapter;
    /**
     * The same list object is handed to OrderAdapter, so clearing or appending here followed by
     * notifyDataSetChanged is what changes the rows on screen.
     */
    private List<Order> listData = new ArrayList<>();
    @BindView(R.id.toolbar_ic_left) ImageView btnBack;
    @BindView(R.id.toolbar_title) TextView tvToolbarTitle;
    @BindView(R.id.rv_list_order) RecyclerView rvOrder;
    @BindView(R.id.nest_order) NestedScrollView nestedScrollView;
    @BindView(R.id.noInternet_list_order) LinearLayout noInternet;
    @BindView(R.id.pro_list_order) ProgressBar progressBar;
    @BindView(R.id.no_item_list_order) TextView tvNoItem;
    @BindView(R.id.swipeRefresh_list_order) SwipeRefreshLayout swipeRefreshLayout;
    private KProgressHUD hud;
    /**
     * 1-based number of the next page to request; reset to 1 on each reconnect and raised only
     * after a non-empty page in range arrives.
     */
    int page = 1;
    /**
     * True after a page has loaded and more may follow; false again once a page past totalPages is
     * asked for, which stops bottom-of-scroll loading.
     */
    private boolean request = false;
    private int rowNum = 30;
    /**
     * Set true by the first bottom-of-scroll load and never cleared in this instance, so later
     * loads, reconnect reloads included, use the inline progress bar instead of the HUD.
     */
    boolean scroll = false;
    /**
     * Written by cancelOrder before the dialog opens and read by positive, so it always holds the
     * row last chosen for cancelling.
     */
    private String orderId = "";
    /**
     * statusId from the launching intent, 0 when absent, passed unchanged to every getOrder call.
     */
    int status;
    private Tovuti tovuti;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_order);
        ButterKnife.bind(this);
        // The list lays out at full height inside the NestedScrollView, so scrolling happens in
        // the outer view whose position the listener below checks.
        rvOrder.setNestedScrollingEnabled(false);
        // Same "USER" preferences file that OrderAdapter reads, which supplies the user id for
        // every request.
        userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        presenter = new OrderPresenterImp(this);
        status = getIntent().getIntExtra("statusId",0);
        tvToolbarTitle.setText("Orders");
        btnBack.setImageResource(R.drawable.ic_chevron_left_black_24dp);
        adapter = new OrderAdapter(this, listData);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvOrder.setLayoutManager(manager);
        rvOrder.setAdapter(adapter);
        rvOrder.setNestedScrollingEnabled(false);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                View cView = view.getChildAt(0);
                // Fires only at the exact bottom: with content 2400 px tall and a 1600 px
                // viewport, only scrollY 800 matches.
                if (scrollY ==  cView.getMeasuredHeight() - view.getMeasuredHeight()) {
                    if (request && progressBar.getVisibility() != View.VISIBLE) {
                        // Showing the bar at once is what blocks more posts while this load is
                        // pending, until getOrderSuccess or hideLoading hides it again.
                        progressBar.setVisibility(View.VISIBLE);
                        // A bottom hit while request is true and no page is loading (its progress
                        // bar shown) posts a load after 1 s, asking for the next page as the first
                        // page does (user id, rowNum rows).
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scroll = true;
                                presenter.getOrder(page, rowNum,status,userManager.getUserId());
                            }
                        }, 1000L);
                    }
                }
            });
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // recreate builds a new instance, so listData, page, request and scroll start from
                // their initial values and the new monitor loads page 1 again.
                recreate();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new monitor is started on every resume, and each connected report reloads from page 1.
        tovuti = Tovuti.from(this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                if (isConnected) {
                    listData.clear();
                    adapter.notifyDataSetChanged();
                    noInternet.setVisibility(View.GONE);
                    // Keeps the scroll container's children from taking focus while the list is
                    // rebuilt.
                    nestedScrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    page = 1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Posted 300 ms after the list is cleared and page is reset to 1, and
                            // uses the same rowNum and status as the paging load.
                            presenter.getOrder(page, rowNum, status, userManager.getUserId());
                        }
                    }, 300L);

                } else {
                    // Offline keeps the rows already shown and only puts the noInternet panel on
                    // top and hides the inline bar.
                    noInternet.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Pairs with the monitor started in onResume so no connectivity callback arrives while the
        // activity is paused.
        tovuti.stop();
        super.onPause();
    }

    @Override
    public void showLoading() {
        // hideLoading must follow showLoading under the same scroll value, since its non-scroll
        // branch dismisses the hud created here; scroll is set before getOrder runs, so both calls
        // see the same value.
        if (scroll) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
        }
    }

    @Override
    public void hideLoading() {
        if (scroll) {
            progressBar.setVisibility(View.GONE);
        } else {
            hud.dismiss();
        }
    }

    @Override
    public <E> void cancelOrderSuccess(E data) {
        Toast.makeText(this, "You have cancel order.", Toast.LENGTH_SHORT).show();
        // A successful cancel closes the whole list screen instead of updating the row.
        finish();
    }

    @Override
    public <E> void getOrderSuccess(E data) {
        nestedScrollView.setVisibility(View.VISIBLE);
        // The presenter must deliver a ListOrderResponse here, or this cast fails.
        ListOrderResponse response = (ListOrderResponse) data;
        int totalPages = response.getData().getTotalPages();
        // With totalPages 3, pages 1 to 3 are appended and page ends at 4; the next bottom hit
        // asks for page 4, which lands in the else branch and turns paging off. With totalPages 0,
        // page 1 is already past it, so the no-item text is shown. An empty page within range
        // changes nothing.
        if (page<=totalPages) {
            if (response.getData().getOrder().size() != 0) {
                progressBar.setVisibility(View.GONE);
                listData.addAll(response.getData().getOrder());
                adapter.notifyDataSetChanged();
                request = true;
                page++;

            }
        } else {
            request = false;
            progressBar.setVisibility(View.GONE);
            if (totalPages == 0) {
                tvNoItem.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
    }



    @Override
    public void onFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void cancelOrder(int position) {
        // position is an index into listData, the same list the adapter shows, so it must be a
        // current row.
        orderId = listData.get(position).getOrderId();
        Constant.confirmDialog(this, null,
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.are_you_sure_cancel_order),
                getResources().getString(R.string.yes),
                getResources().getString(R.string.no));
    }

    @Override
    public void positive() {
        // Sends the order id saved by cancelOrder together with the fixed value 3.
        presenter.cancelOrder(orderId, 3);
    }

    @Override
    public void negative() {

    }


}
