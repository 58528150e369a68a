/*
 * Shows the user's cart as a paged list and lets the user select rows, see their total, order them
 * or delete them. Pages of 20 arrive from the presenter in getCart, which appends them. page holds
 * the next page number, and request allows one more fetch when the scroll view reaches its bottom.
 * The connectivity monitor restarts from page 1 each time it reports a connection. Selection
 * changes go through getTotalPrice. order packs the checked rows into an Order for
 * ConfirmOrderActivity, and deleteItem opens a dialog whose positive answer removes rows locally
 * and then asks the presenter to delete them.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.cart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidstudy.networkmanager.Tovuti;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.callback.ConfirmDialog;
import ecom.balancika.com.ecommerce.callback.ConfirmDialogCallback;
import ecom.balancika.com.ecommerce.screen.confirmorder.ConfirmOrderActivity;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.Order;
import ecom.balancika.com.ecommerce.screen.confirmorder.entity.OrderDetail;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.adapter.CartAdapter;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.callback.ParseData;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity.Cart;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity.CartResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.entity.DeleteCart;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.mvp.CartContract;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.mvp.CartPresenterImp;
import ecom.balancika.com.ecommerce.screen.shopdetail.ShopDetailActivity;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives presenter results through the CartView methods and dialog answers through positive,
 * negative and confirm.
 */
public class CartFragment extends Fragment implements CartContract.CartView, ConfirmDialog , ConfirmDialogCallback {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they are null before the
     * first view is created.
     */
    @BindView(R.id.cartRecyclerview)
    RecyclerView cartRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private CartContract.CartPresenter presenter;
    @BindView(R.id.selectAll)
    CheckBox checkAll;
    @BindView(R.id.btnDelete)
    ImageView btnDelete;
    @BindView(R.id.tvTotal)
    TextView tvTotalPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tvNoSelect)
    TextView tvNoSelectItem;
    @BindView(R.id.btnOrder)
    Button btnOrder;
    @BindView(R.id.swipeRefresh_list_order)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar_ic_left)
    ImageView icon;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.no_internet)
    LinearLayout noInternet;
    /**
     * Sum of finalPrice over the checked rows, recomputed from zero by getTotalPrice.
     */
    double totalPrice;
    private CartAdapter adapter;
    /**
     * Rows in display order. The adapter is built with this list, and changes made here are
     * followed by adapter notify calls.
     */
    private List<Cart> listData = new ArrayList<>();
    /**
     * Scratch list reused by positive to hold the rows being deleted.
     */
    private List<Cart> checkList = new ArrayList<>();
    private ParseData mCallback;
    /**
     * Set true after a page is appended, and false once a scroll fetch starts or the last page is
     * passed, so reaching the bottom starts at most one request at a time.
     */
    private boolean request = false;
    /**
     * Sent to the host through ParseData under the key numCart.
     */
    private Map<String, Object> cartCount = new HashMap<>();
    /**
     * Next page to fetch. It starts at 1 and advances only when a non-empty page is appended.
     */
    private int page = 1;
    UserManager userManager;
    /**
     * Set through setImage; order uses it to choose between the compressed and original image URL.
     */
    private boolean compressImage;
    /**
     * Becomes true after the first bottom-of-scroll fetch. Until then showLoading and hideLoading
     * do nothing.
     */
    private boolean scroll = false;
    private Tovuti tovuti;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fg_cart, container, false);
        // Must run before any bound field below is used.
        ButterKnife.bind(this, v);
        title.setText(getResources().getText(R.string.cart));
        icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_notifications_black));
        icon.setVisibility(View.INVISIBLE);
        userManager = UserManager.getInstance(requireActivity().getSharedPreferences("USER", Context.MODE_PRIVATE));
        presenter = new CartPresenterImp(this);
        tvTotalPrice.setText(R.string.total);
        // On each reported connection, the list restarts from page 1. Clearing listData first
        // keeps the refetched first page from being appended after the old rows. No fetch happens
        // when getCusId returns "empty"; in that case the spinner is only hidden.
        tovuti = Tovuti.from(getActivity()).monitor((connectionType, isConnected, isFast) -> {
            if (isConnected) {
                noInternet.setVisibility(View.GONE);
                page = 1;
                listData.clear();
                adapter.notifyDataSetChanged();
                if (!userManager.getCusId().equals("empty")) {
                    presenter.getCart(page, 20, userManager.getUserId());
                }else {
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                noInternet.setVisibility(View.VISIBLE);
            }
        });
        btnOrder.setBackgroundColor(getResources().getColor(R.color.black));
        adapter = new CartAdapter(listData, getContext(), checkAll, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        cartRecyclerView.setLayoutManager(linearLayoutManager);
        cartRecyclerView.setAdapter(adapter);
        Parcelable recyclerViewState;
        recyclerViewState = cartRecyclerView.getLayoutManager().onSaveInstanceState();
        cartRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        cartRecyclerView.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshScreen();
        });
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @SuppressLint("ResourceType")
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // on scroll change we are checking when users scroll as bottom.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        // making progress bar visible and requesting the next page.
                        if (request) {
                            // The spinner is shown directly here, and scroll is set so later
                            // showLoading and hideLoading calls take effect. request is cleared so
                            // further scroll events wait until getCart allows another fetch.
                            progressBar.setVisibility(View.VISIBLE);
                            scroll = true;
                            presenter.getCart(page, 20, userManager.getUserId());
                            request = false;
                        }
                    }
                }
            });
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws all rows from listData each time the fragment resumes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Ends the connectivity monitoring started in onCreateView, so its callback no longer runs
        // against this view.
        tovuti.stop();
        super.onDestroyView();
    }

    public void refreshScreen() {
        // Detaching and re-attaching rebuilds the view, which runs onCreateView again and
        // refetches from page 1. They are two transactions: in one, the view would not be rebuilt.
        requireActivity().getSupportFragmentManager().beginTransaction().detach(this).commit();
        requireActivity().getSupportFragmentManager().beginTransaction().attach(this).commit();
        // Clearing the list and resetting page keeps the next getCart from appending to the old
        // rows.
        listData.clear();
        page = 1;
        // Stops the pull-to-refresh spinner and unchecks select-all for the rebuilt list.
        swipeRefreshLayout.setRefreshing(false);
        checkAll.setChecked(false);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @OnClick(R.id.toolbar_logo)
    public void goToShopDetail() {
        Intent intent = new Intent(getContext(), ShopDetailActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.selectAll)
    public void check() {
        // With no rows, the box is forced back to unchecked; otherwise its new state is copied to
        // every row. In both cases getTotalPrice then sets the box's state and text again from the
        // rows.
        if (listData.size() != 0) {
            //select all item
            if (checkAll.isChecked()) {
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setCheck(true);
                    checkAll.setText("Unselect all items");
                }
            } else {
                //unselect all item
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setCheck(false);
                    checkAll.setText("Select all items");
                }
            }
        } else {
            checkAll.setChecked(false);
        }
        getTotalPrice(listData);
        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.btnOrder)
    public void order() {
        // Only checked rows are packed. Example: rows with finalPrice 10 (checked), 5 (unchecked)
        // and 2.5 (checked) give two OrderDetail entries, totalPrice 12.5 and countItem 2. Nothing
        // happens at all when listData is empty.
        int countItem = 0;
        if (listData.size() != 0) {
            Order order = new Order();
            order.setCurrency("USD");
            order.setPriceCode(userManager.getPriceCode());
            order.setCustomerId(userManager.getCusId());
            List<OrderDetail> list = new ArrayList<>();
            ArrayList<String> listImage = new ArrayList<>();
            ArrayList<String> listNameImage = new ArrayList<>();
            double sum = 0;
            for (Cart data : listData) {
                if (data.isCheck()) {
                    OrderDetail orderDetail = new OrderDetail();
                    orderDetail.setGrandTotal(data.getFinalPrice());
                    orderDetail.setItemId(data.getItem().getItemId());
                    orderDetail.setPrice(data.getItem().getItemPrice());
                    orderDetail.setQuantity(data.getCartQty());
                    // The unit id is left unset for items without a unit.
                    if (data.getItem().getItemUom() != null)
                        orderDetail.setUomId(data.getItem().getItemUom().getId());
                    orderDetail.setSubTotal(data.getFinalPrice());
                    orderDetail.setDescription("");
                    orderDetail.setOption(data.getOption());
                    // listImage and listNameImage get one entry for each checked row, in the same
                    // order as the details, so the three lists stay aligned by index. An item
                    // without an image still adds an empty entry.
                    if (data.getItem().getImage() == null)
                        listImage.add("");
                    else if (compressImage)
                        listImage.add(data.getItem().getImage().getCompress());
                    else listImage.add(data.getItem().getImage().getOriginal());
                    listNameImage.add(data.getItem().getItemName());
                    countItem++;
                    list.add(orderDetail);
                    sum += data.getFinalPrice();
                }
            }
            order.setOrderFrom("MOBILE");
            order.setTotalPrice(sum);
            order.setUserId(userManager.getUserId());
            order.setOrderDetail(list);
            // With no checked row, a hint shows for 2000 ms instead of the confirm screen opening.
            if (countItem != 0) {
                Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                intent.putExtra("cart", order);
                intent.putStringArrayListExtra("image", listImage);
                intent.putStringArrayListExtra("name", listNameImage);
                startActivity(intent);
            } else {
                tvNoSelectItem.setText(R.string.select_item_to_order);
                tvNoSelectItem.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        tvNoSelectItem.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.btnDelete)
    public void deleteItem() {
        // Only counts the checked rows; the deletion itself waits for the dialog's answer.
        int countItem = 0;
        if (listData.size() != 0) {
            for (Cart data : listData) {
                if (data.isCheck()) {
                    countItem++;
                }
            }
            if (countItem != 0) {
                Constant.confirmDialog(getActivity(), this, getResources().getString(R.string.delete)
                        , getResources().getString(R.string.are_you_sure_you_want_delete_cart), getResources().getString(R.string.yes)
                        , getResources().getString(R.string.no));
            } else {
                tvNoSelectItem.setText(R.string.select_item_to_delete);
                tvNoSelectItem.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        tvNoSelectItem.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement ParseData; otherwise attaching fails with a
            // ClassCastException whose message is the context's text.
            mCallback = (ParseData) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString());
        }
    }

    /**
     * setChecked does not fire the click listener bound to this box, so check is not run and the
     * rows keep their state.
     */
    public void checkAll(boolean change) {
        checkAll.setChecked(change);
    }

    @Override
    public void showLoading() {
        // Only scroll-triggered loads show this spinner; the first load's spinner is hidden in
        // getCart.
        if (scroll) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (scroll) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public <E> void getCart(E data) {
        progressBar.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
        CartResponse cartResponse = (CartResponse) data;
        // Pages past totalPages end the paging. Example with totalPages 3: pages 1 to 3 each
        // append their rows and advance page to 4, and the next response takes the else branch,
        // which clears request so scrolling stops fetching. An empty page changes nothing, so
        // request stays as the scroll handler left it.
        if (page <= cartResponse.getData().getTotalPages()) {
            if (cartResponse.getData().getCart().size() != 0) {
                // Index of the first new row, used for both the reversal and the insert notice.
                // Example: 20 rows are shown and 20 arrive, so rows 20 to 39 are reversed and
                // notifyItemRangeInserted(20, 20) runs.
                int start = listData.size();
                listData.addAll(cartResponse.getData().getCart());
                String baseUrl = cartResponse.getData().getBaseUrl();
                userManager.saveBaseUrl(baseUrl);
                adapter.setBaseUrl(cartResponse.getData().getBaseUrl());
                // Each page is shown newest first, below the rows already shown.
                Collections.reverse(listData.subList(start, listData.size()));
                // Page 1 replaces whatever was shown before, so the whole list is redrawn.
                if (page == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(start, listData.size() - start);
                }
                page++;
                request = true;
                // Reports the size of this page, not the total number of rows shown.
                cartCount.put("numCart", cartResponse.getData().getCart().size());
                mCallback.parseData(cartCount);
            }
        } else {
            request = false;
            hideLoading();
        }
    }

    @Override
    public void getCartFail(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteCartSuccess(String msg) {
        // positive has already removed the deleted rows, so this is the number of rows left.
        cartCount.put("numCart", listData.size());
        mCallback.parseData(cartCount);
        adapter.notifyDataSetChanged();
        // positive cleared the selection, so the total and the count are reset.
        tvTotalPrice.setText(getResources().getString(R.string.order_cur) + " 0.00");
        tvCount.setText("");
    }

    @Override
    public void deleteCartFail(String msg) {
        // The concatenation shows "null" instead of failing when msg is null.
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("SetTextI18n")
    public void getTotalPrice(List<Cart> listData) {
        int countItem = 0;
        // Example: three rows, of which the checked ones are priced 1200 and 10.5, give totalPrice
        // 1210.5, shown as "1,210.50" with count "(2)". Since not every row is checked, the box is
        // unchecked.
        totalPrice = 0;
        for (Cart cart : listData) {
            if (cart.isCheck()) {
                totalPrice += cart.getFinalPrice();
                countItem++;
            }
        }
        // countItem != 0 keeps an empty list from counting as all selected.
        if (countItem != 0 && countItem == listData.size()) {
            checkAll(true);
            checkAll.setText("Unselect all Product");
        } else {
            checkAll(false);
            checkAll.setText("Select all Product");
        }
        @SuppressLint("DefaultLocale") DecimalFormat df = new DecimalFormat("#,##0.00");
        tvCount.setText("(" + countItem + ")");
        if (countItem != 0) {
            tvTotalPrice.setText(getResources().getString(R.string.order_cur) + " " + df.format(totalPrice));
        } else {
            tvTotalPrice.setText(getResources().getString(R.string.order_cur) + " 0.00");
        }
    }

    @Override
    public void positive() {
        // Checked rows are collected first, because removing them while iterating listData would
        // throw ConcurrentModificationException.
        checkList.clear();
        for (Cart cart : listData) {
            if (cart.isCheck()) {
                checkList.add(cart);
            }
        }
        // Rows leave the screen before the server call; the ids sent are then read from checkList.
        listData.removeAll(checkList);

        adapter.notifyDataSetChanged();
        checkAll.setChecked(false);
        List<Integer> listDelete = new ArrayList<>();
        for (Cart cart : checkList) {
            listDelete.add(cart.getCartId());
        }
        presenter.deleteCart(new DeleteCart(listDelete));
    }

    @Override
    public void negative() {

    }


    /**
     * Affects only orders placed after this call.
     */
    public void setImage(boolean compressImage) {
        this.compressImage = compressImage;
    }

    @Override
    public void confirm() {

    }
}
