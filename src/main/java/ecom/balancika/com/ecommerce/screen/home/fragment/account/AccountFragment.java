/*
 * Shows the account screen: name, phone, avatar, order and favorite counts and an order-status
 * list when a user id is stored, or a sign-in panel when it is not. onCreateView binds the views
 * and builds the presenter and adapter. Each onResume clears the list and, for a signed-in user,
 * asks the presenter for user info. The presenter answers through onSuccessUserInfo, which in turn
 * requests order status; getOrderStatus then fills the list and hides loading. Logout goes through
 * a confirm dialog whose positive answer clears preferences and restarts MainActivity as a new
 * task.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kaopiz.kprogresshud.KProgressHUD;

import de.hdodenhof.circleimageview.CircleImageView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.callback.ConfirmDialog;
import ecom.balancika.com.ecommerce.screen.favorite.FavoriteActivity;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.adapter.OrderStatusAdapter;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.OrderStatusData;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.OrderStatusResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.UserInfoResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.mvp.UserContract;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.mvp.UserPresenterImp;
import ecom.balancika.com.ecommerce.screen.listorder.ListOrderActivity;
import ecom.balancika.com.ecommerce.screen.login.LoginActivity;
import ecom.balancika.com.ecommerce.screen.shopdetail.ShopDetailActivity;
import ecom.balancika.com.ecommerce.screen.signup.SignUpActivity;
import ecom.balancika.com.ecommerce.screen.updateuser.UpdateUserActivity;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AccountFragment extends Fragment implements UserContract.UserView, ConfirmDialog {

    @BindView(R.id.txt_user_name)
    TextView username;
    @BindView(R.id.rv_order_status)
    RecyclerView recyclerView;
    @BindView(R.id.btnLogout)
    TextView btnLogout;
    @BindView(R.id.btn_order)
    ConstraintLayout btnMyOrder;
    @BindView(R.id.acc_layout)
    ConstraintLayout accLayout;
    @BindView(R.id.toolbar_ic_left)
    ImageView icon;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeRefresh_list_order)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_favorite)
    ConstraintLayout favorite;
    @BindView(R.id.noInternet)
    LinearLayout noInternet;
    @BindView(R.id.order_count)
    TextView orderCount;
    @BindView(R.id.favorite_count)
    TextView favoriteCount;
    @BindView(R.id.circleImageView)
    CircleImageView imageView;

    @BindView(R.id.layout_acc)
    ConstraintLayout layoutAccount;
    @BindView(R.id.layout_status)
    ConstraintLayout layoutStatus;

    @BindView(R.id.layout_sign_in)
    ConstraintLayout layoutSignIn;
    @BindView(R.id.btn_sign_up)
    TextView btnSignUp;

    private OrderStatusAdapter orderStatusAdapter;
    /**
     * The adapter is given this same list instance, so updates show after notifyDataSetChanged
     * only while the field is never reassigned.
     */
    private List<OrderStatusData> orderStatusDataList = new ArrayList<>();
    private UserManager userManager;
    private UserContract.UserPresenter presenter;
    /**
     * A fresh HUD is created by each showLoading; hideLoading dismisses whichever one is stored
     * last.
     */
    private KProgressHUD hud;
    /**
     * Null until onSuccessUserInfo runs; editProfile passes whatever is here, including null.
     */
    private UserInfoResponse userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_acc, container, false);
        // Must run before any @BindView field below is used; until then they are all null.
        ButterKnife.bind(this, view);
        title.setText(getResources().getText(R.string.account));
        icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_notifications_black));
        // INVISIBLE rather than GONE keeps the icon's space, so the toolbar layout does not shift.
        icon.setVisibility(View.INVISIBLE);
        // User state is read from the private preferences file "USER".
        userManager = UserManager.getInstance(requireActivity().getSharedPreferences("USER", Context.MODE_PRIVATE));
        presenter = new UserPresenterImp(this);
        orderStatusAdapter = new OrderStatusAdapter(getContext(), orderStatusDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(orderStatusAdapter);

        // Detaching and reattaching, as two transactions (in one, the view would not be rebuilt),
        // rebuilds the view, and onResume reloads the data.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            requireActivity().getSupportFragmentManager().beginTransaction().detach(this).commit();
            requireActivity().getSupportFragmentManager().beginTransaction().attach(this).commit();
            // The spinner stops at once; the rebuild and onResume reload run after these commits,
            // not while the spinner shows.
            swipeRefreshLayout.setRefreshing(false);
        });

        // When the stored register flag is "0", sign-up is hidden but keeps its layout space.
        if (userManager.getIsRegister().equals("0")) {
            btnSignUp.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @OnClick(R.id.btn_login)
    public void gotToLogin() {
        startActivity(new Intent(requireActivity(), LoginActivity.class));
    }

    @OnClick(R.id.btn_sign_up)
    public void goToSignUp() {
        startActivity(new Intent(requireActivity(), SignUpActivity.class));
    }

    @OnClick(R.id.btn_favorite)
    public void favorite() {
        startActivity(new Intent(requireActivity(), FavoriteActivity.class));
    }

    @OnClick(R.id.btn_edit_account)
    public void editProfile() {
        Intent intent = new Intent(getActivity(), UpdateUserActivity.class);
        // Sent as an extra, so editing uses the last loaded user info without fetching it again.
        intent.putExtra("USER_INFO", userInfo);
        startActivity(intent);
    }

    @OnClick(R.id.toolbar_logo)
    public void goToShopDetail() {
        startActivity(new Intent(getContext(), ShopDetailActivity.class));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onResume() {
        requireContext().getCacheDir().delete();
        super.onResume();
        // Clearing here matters because getOrderStatus appends; without it, each resume would add
        // the same rows again.
        orderStatusDataList.clear();
        orderStatusAdapter.notifyDataSetChanged();
        noInternet.setVisibility(View.GONE);
        // The value "empty" from UserManager marks the signed-out case.
        if (!userManager.getUserId().equals("empty")) {
            // Begins the chain: onSuccessUserInfo then requests order status, whose callback fills
            // the list.
            presenter.getUser(userManager.getUserId());
            layoutSignIn.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            layoutSignIn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_order)
    public void myOrder() {
        Intent intent = new Intent(getActivity(), ListOrderActivity.class);
        intent.putExtra("statusId", 0);
        startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.btnLogout)
    public void logOut() {
        // The answer returns through positive or negative, which this fragment implements as
        // ConfirmDialog.
        Constant.confirmDialog(requireActivity(), this, getResources().getString(R.string.logout), getResources().getString(R.string.are_you_sure),
                getResources().getString(R.string.logout), getResources().getString(R.string.cancel));
    }

    @Override
    public void showLoading() {
        // The HUD is cancellable, so the user can dismiss it before the requests finish.
        hud = KProgressHUD.create(requireActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void hideLoading() {
        // Guards the case where hideLoading runs before any showLoading, for example from onError.
        if (hud != null) {
            hud.dismiss();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public <E> void onSuccessUserInfo(E object) {
        // The cast assumes the presenter passes a UserInfoResponse; any other type throws
        // ClassCastException.
        UserInfoResponse userInfoResponse = (UserInfoResponse) object;
        userInfo = userInfoResponse;
        // With an empty data list, no view is updated and no order-status request is made.
        if (userInfo.getData().size() != 0) {
            // Sent before the counts are filled; the list is filled later in getOrderStatus.
            presenter.getOrderStatus(userManager.getUserId());
            // Appending "" turns the count into text, so setText never takes a number as a
            // resource id.
            orderCount.setText(userInfo.getData().get(0).getTotalSO() + "");
            favoriteCount.setText(userInfo.getData().get(0).getTotalFavorite() + "");
            // A null or empty name both show as "", so the view is never given null.
            username.setText(userInfoResponse.getData().get(0).getCustName() != null
                    && !userInfoResponse.getData().get(0).getCustName().equals("") ? userInfoResponse.getData().get(0).getCustName() : "");
            tvPhone.setText(userInfoResponse.getData().get(0).getTel() != null
                    && !userInfoResponse.getData().get(0).getTel().equals("") ? userInfoResponse.getData().get(0).getTel() : "");
            if (userInfo.getData().get(0).getImage() != null && !userInfo.getData().get(0).getImage().equals("")) {
                // Glide's disk and memory caches are both skipped, so each load fetches the image
                // from its URL again. The placeholder shows until the load finishes.
                Glide.with(requireActivity())
                        .load(userInfo.getData().get(0).getImage())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.ic_account)
                        .into(imageView);
            } else {
                // With no image URL, the default account icon is shown.
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_account));
            }
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Hides loading after a failed request so the HUD does not stay up.
        hideLoading();
    }

    @Override
    public <E> void getOrderStatus(E object) {
        OrderStatusResponse orderStatusResponse = (OrderStatusResponse) object;
        if (orderStatusResponse.getData().size() != 0) {
            // Appends onto the list that onResume emptied, so one resume shows one copy of the
            // rows.
            orderStatusDataList.addAll(orderStatusResponse.getData());
            orderStatusAdapter.notifyDataSetChanged();
        }
        // Runs whether or not any rows came back, so loading always ends once this callback is
        // reached.
        hideLoading();
    }

    @Override
    public void positive() {
        userManager.clearPreferences();
        Intent intent = new Intent(getContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK finishes the task's existing activities and starts MainActivity
        // as the new root, so Back cannot return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void negative() {
        //just ignore
    }
}
