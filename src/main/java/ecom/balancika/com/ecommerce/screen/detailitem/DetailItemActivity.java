/*
 * Shows one product's detail screen and lets the user pick options, set a quantity, favourite the
 * item, leave feedback and add it to the cart. Whenever the connectivity monitor reports a
 * connection, the lists are cleared and the presenter fetches the item again; its reply arrives in
 * responseData, which fills the name, price, image slider, SKUs and the specifics, option, package
 * and recommended lists. updatePrice turns the checked option values into a key, finds the SKU
 * with that key and stores its price, id and stock, which addToCart then uses. The lists are
 * shared in place with their adapters, and the notFavorite and addcart flags decide what the
 * favourite tap and the dialog's positive button do.
 */
package ecom.balancika.com.ecommerce.screen.detailitem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidstudy.networkmanager.Monitor;
import com.androidstudy.networkmanager.Tovuti;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.viewpagerindicator.CirclePageIndicator;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.callback.ConfirmDialog;
import ecom.balancika.com.ecommerce.callback.ConfirmDialogCallback;
import ecom.balancika.com.ecommerce.screen.detail_webview.ProductDetailWebview;
import ecom.balancika.com.ecommerce.screen.detailitem.adapter.DetailSliderAdapter;
import ecom.balancika.com.ecommerce.screen.detailitem.adapter.MasterOptionAdapter;
import ecom.balancika.com.ecommerce.screen.detailitem.adapter.MasterPackageAdapter;
import ecom.balancika.com.ecommerce.screen.detailitem.adapter.MasterRecommendAdapter;
import ecom.balancika.com.ecommerce.screen.detailitem.adapter.MasterSpecificsAdapter;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.AddCart;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.MasterOption;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.MasterPackage;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.MasterRecommended;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.MasterSKU;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.MasterSpecifics;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.ProductDetailResponse;
import ecom.balancika.com.ecommerce.screen.detailitem.entity.WistList;
import ecom.balancika.com.ecommerce.screen.detailitem.mvp.DetailItemContract;
import ecom.balancika.com.ecommerce.screen.detailitem.mvp.DetailItemPresenterImp;
import ecom.balancika.com.ecommerce.screen.feedbackitem.FeedBackItemActivity;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.home.entity.Image;
import ecom.balancika.com.ecommerce.screen.login.LoginActivity;
import ecom.balancika.com.ecommerce.screen.shopdetail.ShopDetailActivity;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the presenter's view and as the callback target for the confirm dialogs shown for login
 * and add-to-cart.
 */
public class DetailItemActivity extends AppCompatActivity implements DetailItemContract.DetailItemView, ConfirmDialog, ConfirmDialogCallback {
    @BindView(R.id.dt_name)
    TextView name;
    @BindView(R.id.layout_quantity)
    ConstraintLayout layoutQuantity;
    @BindView(R.id.addCart)
    TextView addCart;
    @BindView(R.id.rv_specific)
    RecyclerView rvSpecific;
    @BindView(R.id.dt_price)
    TextView price;
    @BindView(R.id.pager_detail)
    ViewPager viewPager;
    @BindView(R.id.page_control_detail)
    CirclePageIndicator pageControl;
    @BindView(R.id.img_favorite)
    ImageView imgFavorite;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.rv_package)
    RecyclerView rvPackage;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.layout_package)
    ConstraintLayout layoutPackage;
    @BindView(R.id.layout_recommend)
    ConstraintLayout layoutRecommend;
    @BindView(R.id.no_internet_detail)
    LinearLayout noInternet;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.include)
    LinearLayout toolBar;
    @BindView(R.id.btnMinus)
    ImageView btnMinus;
    @BindView(R.id.btnSum)
    ImageView btnSum;
    @BindView(R.id.edQty)
    EditText edQty;
    @BindView(R.id.btn_feedback)
    ImageView feedback;
    @BindView(R.id.swipeRefresh_list_order)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar_ic_left)
    ImageView back;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.slideShow)
    FrameLayout slideShow;
    /**
     * Each adapter is built once in setUpAdapter (the slider in onCreate) over one of the list
     * fields below, so changing a list plus a notify call updates its view.
     */
    private DetailSliderAdapter sliderAdapter;
    private MasterSpecificsAdapter specificsAdapter;
    private MasterOptionAdapter optionAdapter;
    private MasterPackageAdapter packageAdapter;
    private MasterRecommendAdapter recommendAdapter;
    /**
     * Passed to sliderAdapter's constructor; responseData appends to it and clearData empties it.
     */
    private List<Image> listImage = new ArrayList<>();
    /**
     * Index the auto-slide timer shows next; the slider's page listener overwrites it with the
     * page actually selected.
     */
    private int currentPage = 0;
    /**
     * Static, so the value is shared by every instance of this activity; set from the slider
     * adapter's count in setSliderViews.
     */
    private static int NUM_PAGES = 0;
    /**
     * With both at 10000 ms the first automatic page change comes 10 s after the slider is set up,
     * then one every 10 s.
     */
    final long DELAY_MS = 10000;
    final long PERIOD_MS = 10000;
    private KProgressHUD hud;
    private String itemId;
    private UserManager userManager;
    /**
     * Most recent product response; replaced on every responseData call.
     */
    private ProductDetailResponse res;
    private DetailItemContract.DetailItemPresenter presenter;
    private ArrayList<MasterOption> masterOptionArrayList = new ArrayList<>();
    private ArrayList<MasterSpecifics> masterSpecificsArrayList = new ArrayList<>();
    private ArrayList<MasterPackage> masterPackageArrayList = new ArrayList<>();
    private ArrayList<MasterRecommended> masterRecommendedArrayList = new ArrayList<>();
    /**
     * SKUs have no adapter; updatePrice searches this list by key.
     */
    private List<MasterSKU> listSku = new ArrayList<>();
    private boolean notFavorite = true;
    /**
     * Set true only by addCartSuccess; positive() uses it to tell the add-to-cart dialog from the
     * login prompt.
     */
    private boolean addcart = false;
    /**
     * Holds "min - $max" without a leading "$", because updatePrice adds it. If setDecimal gave
     * "5" and "9", this holds "5 - $9" and the label shows "$5 - $9".
     */
    private String productPrice;
    private double quantity;
    /**
     * skuItemId and checkStock come from updatePrice's SKU match. checkStock starts at 0, so
     * adding before any match shows out-of-stock.
     */
    private String skuItemId;
    private String itemWishListId;
    private int checkStock;
    private Tovuti tovuti;
    /**
     * Timer driving the image auto-slide; cancelled on destroy and before a new one replaces it.
     */
    private Timer swipeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because ButterKnife.bind looks the ids up in the content
        // view it sets.
        setContentView(R.layout.activity_detail_item);
        ButterKnife.bind(this);

        title.setText(getResources().getText(R.string.detail));
        // User state is read from the private "USER" preferences through the UserManager
        // singleton.
        userManager = UserManager.getInstance(getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE));

        String checkPrice = userManager.getCheckPrice();
        String username = userManager.getUsername();
        // The price is hidden only when checkPrice is "0" and the user is a guest (username
        // "empty"); any other combination shows it.
        if (checkPrice.equals("0") && username.equals("empty")) {
            price.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
        }

        // The slider adapter exists before any fetch, since clearData and responseData both notify
        // it.
        sliderAdapter = new DetailSliderAdapter(listImage, this);
        // sent id
        itemId = getIntent().getStringExtra("itemId");
        // The presenter receives this activity as its view and reports back through the callbacks
        // below.
        presenter = new DetailItemPresenterImp(this);
        // Every time connectivity returns, the image, specifics, option, package, recommend and SKU
        // lists are cleared before the refetch. This matters because responseData appends to those
        // lists rather than replacing them.
        tovuti = Tovuti.from(DetailItemActivity.this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                if (isConnected) {
                    clearData();
                    noInternet.setVisibility(View.GONE);

                    // Logged-in users send their id with the request; guests send an empty string.
                    if (!userManager.getUsername().equals("empty")) {
                        presenter.getDetailItem(itemId, userManager.getUserId());
                    } else {
                        presenter.getDetailItem(itemId, "");
                    }
                } else {
                    // Offline, only the no-internet banner appears; the content already loaded
                    // stays.
                    noInternet.setVisibility(View.VISIBLE);
                }
            }
        });

        //back imageview
        back.setVisibility(View.VISIBLE);
        // The shared toolbar's left icon is hidden by default, so this screen shows it as a back
        // chevron.
        back.setImageResource(R.drawable.ic_chevron_left_black_24dp);

        // Builds the adapters that clearData and responseData notify.
        setUpAdapter();
        //on scroll changed
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @SuppressLint("ResourceType")
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // At the very top (scrollY 0) the toolbar is opaque white; any scroll switches
                    // it to the toolbar colour with a translucent background.
                    if (scrollY == 0) {
                        setOriginalToolBar();
                    } else {
                        setBlurToolBar();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops connectivity callbacks and future slider ticks, so neither reaches this activity
        // after it is destroyed.
        tovuti.stop();
        if (swipeTimer != null) swipeTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.description)
    public void clickDescription() {

        // The web view gets the item id under the key "ITEMID", not the "itemId" key this screen
        // reads.
        Intent intent = new Intent(this, ProductDetailWebview.class);
        intent.putExtra("ITEMID", itemId);
        startActivity(intent);

    }

    @OnClick({R.id.toolbar_ic_left})
    public void back() {
        // The toolbar back icon just finishes this screen.
        this.finish();
    }

    /**
     * Each list is cleared and its adapter notified together (the SKUs have none), so no
     * RecyclerView or pager is left holding positions from the old data.
     */
    private void clearData() {
        listImage.clear();
        sliderAdapter.notifyDataSetChanged();
        masterSpecificsArrayList.clear();
        specificsAdapter.notifyDataSetChanged();
        masterOptionArrayList.clear();
        optionAdapter.notifyDataSetChanged();
        masterPackageArrayList.clear();
        packageAdapter.notifyDataSetChanged();
        masterRecommendedArrayList.clear();
        recommendAdapter.notifyDataSetChanged();
        listSku.clear();
    }

    @OnClick(R.id.btnSum)
    public void sum() {
        // Parses the quantity box as a double and adds 1. Text that is empty or not numeric makes
        // parseDouble throw NumberFormatException.
        quantity = Double.parseDouble(edQty.getText().toString()) + 1;
        // Double.toString always has a ".", and a whole number ends in ".0". For "3", 4.0 gives
        // "4.0", the part after the dot is "0", so "4" is written. For "2.5", "3.5" is written as
        // is.
        if (Double.toString(quantity).substring(Double.toString(quantity).lastIndexOf(".") + 1).equals("0")) {
            edQty.setText(Double.toString(quantity).substring(0, Double.toString(quantity).lastIndexOf('.')));
        } else {
            edQty.setText(quantity + "");
        }
    }

    @OnClick(R.id.btnMinus)
    public void minus() {
        // Never goes below 1: any value under 1.99 becomes 1, so "1.5" gives 1 rather than 0.5.
        // Otherwise 1 is subtracted, so "5" gives 4 and "2.5" gives 1.5.
        quantity = (Double.parseDouble(edQty.getText().toString()) == 1) || Double.parseDouble(edQty.getText().toString()) < 1.99 ? 1 : Double.parseDouble(edQty.getText().toString()) - 1;
        if (Double.toString(quantity).substring(Double.toString(quantity).lastIndexOf(".") + 1).equals("0")) {
            edQty.setText(Double.toString(quantity).substring(0, Double.toString(quantity).lastIndexOf('.')));
        } else {
            edQty.setText(quantity + "");
        }
    }

    @OnClick(R.id.btn_feedback)
    public void feedBack() {
        // Feedback is gated on the user id not being "empty"; other actions check the username
        // instead. Guests get the login prompt.
        if (!userManager.getUserId().equals("empty")) {
            Intent intent = new Intent(this, FeedBackItemActivity.class);
            intent.putExtra("itemId", itemId);
            startActivity(intent);
        } else {
            Constant.confirmDialog(this, null, getResources().getString(R.string.login), getResources().getString(R.string.please_login), getResources().getString(R.string.login),
                    getResources().getString(R.string.cancel));
        }
    }

    /**
     * Builds the four list adapters over the shared lists. Nested scrolling is turned off on each
     * RecyclerView so the outer NestedScrollView scrolls the whole page as one.
     */
    private void setUpAdapter() {
        //specific adapter
        rvSpecific.setHasFixedSize(true);
        specificsAdapter = new MasterSpecificsAdapter(masterSpecificsArrayList);
        rvSpecific.setLayoutManager(new LinearLayoutManager(DetailItemActivity.this, RecyclerView.VERTICAL, false));
        rvSpecific.setAdapter(specificsAdapter);
        rvSpecific.setNestedScrollingEnabled(false);

        //option adapter
        rvOption.setHasFixedSize(true);
        optionAdapter = new MasterOptionAdapter(this, masterOptionArrayList);
        rvOption.setLayoutManager(new LinearLayoutManager(DetailItemActivity.this, RecyclerView.VERTICAL, false));
        rvOption.setAdapter(optionAdapter);
        rvOption.setNestedScrollingEnabled(false);

        //package adapter
        rvPackage.setHasFixedSize(true);
        packageAdapter = new MasterPackageAdapter(masterPackageArrayList);
        rvPackage.setLayoutManager(new LinearLayoutManager(DetailItemActivity.this, RecyclerView.VERTICAL, false));
        rvPackage.setAdapter(packageAdapter);
        rvPackage.setNestedScrollingEnabled(false);

        //recommend adapter
        rvRecommend.setHasFixedSize(true);
        // The option adapter and the recommend adapter receive the activity, while the specifics
        // and package adapters receive only their lists.
        recommendAdapter = new MasterRecommendAdapter(this, masterRecommendedArrayList);
        // Recommended items are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvRecommend.setLayoutManager(gridLayoutManager);
        rvRecommend.setAdapter(recommendAdapter);
        rvRecommend.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.toolbar_logo)
    public void goToShopDetail() {
        // Opens the shop screen with no extras.
        Intent intent = new Intent(this, ShopDetailActivity.class);
        startActivity(intent);
    }

    /**
     * When notFavorite is true, the item is not yet a favourite. The icon changes before the
     * server replies, and the *Fail callbacks put it back.
     */
    @OnClick(R.id.img_favorite)
    public void checkFavorite() {
        // Guests get the login prompt. itemWishListId is set by responseData, so it is null before
        // the first response.
        if (!userManager.getUsername().equals("empty")) {
            WistList wistList = new WistList();
            wistList.setUserId(userManager.getUserId());
            wistList.setItemId(itemWishListId);
            if (notFavorite) {
                imgFavorite.setImageResource(R.drawable.ic_favorite_red);
                presenter.addWishList(wistList);
                notFavorite = false;
            } else {
                imgFavorite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                presenter.deleteWishList(itemWishListId, userManager.getUserId());
                notFavorite = true;
            }
        } else {
            Constant.confirmDialog(this, null, getResources().getString(R.string.login), getResources().getString(R.string.please_login), getResources().getString(R.string.login),
                    getResources().getString(R.string.cancel));
        }
    }

    /**
     * Guests get the login prompt. With no option groups loaded, nothing happens. Otherwise it
     * counts checked values across all groups and goes on only when the count equals the number of
     * groups; for example, two groups with one pick each give 2.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.addCart)
    public void addToCart() {
        if (userManager.getUsername().equals("empty")) {
            Constant.confirmDialog(this, null, getResources().getString(R.string.login), getResources().getString(R.string.please_login), getResources().getString(R.string.login),
                    getResources().getString(R.string.cancel));
        } else {
            if (masterOptionArrayList.size() != 0) {
                int count = 0;
                for (int i = 0; i < masterOptionArrayList.size(); i++) {
                    for (int j = 0; j < masterOptionArrayList.get(i).getValues().size(); j++) {
                        if (masterOptionArrayList.get(i).getValues().get(j).isCheck()) {
                            count++;
                        }
                    }
                }

                if (count == masterOptionArrayList.size()) {
                    // checkStock and skuItemId come from the SKU that updatePrice matched to the
                    // picks. A stock of 0 shows the out-of-stock dialog instead of calling the server.
                    if (checkStock != 0) {
                        // The quantity is truncated to an int, so "2.5" sends 2. skuItemId is
                        // whatever the last updatePrice stored.
                        AddCart addCart = new AddCart(userManager.getUserId(), (int) Double.parseDouble(edQty.getText().toString()), skuItemId);
                        presenter.addCart(addCart);
                    } else {
                        showDialog();
                    }
                } else {
                    Toast.makeText(this,"Please select all options",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish() is called and the event still goes to super, which handles back as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showDialog() {
        // The out-of-stock notice has an empty title and a single OK button.
        Constant.resultDialog(this, "", getResources().getString(R.string.out_of_stock),
                getResources().getString(R.string.ok));
    }

    public void setOriginalToolBar() {
        // Restores full opacity on the whole toolbar view as well as the white background.
        toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        toolBar.setAlpha(1f);
    }

    public void setBlurToolBar() {
        toolBar.setBackgroundColor(getResources().getColor(R.color.toolbar));
        // Background drawable alpha runs 0–255, so 240 leaves it nearly opaque; only the
        // background is affected, not the icons or title.
        toolBar.getBackground().setAlpha(240);
    }


    @Override
    public void showLoading() {
        // A new HUD is created on every call, and hideLoading dismisses the last one created. It
        // is cancellable, so the user can close it.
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

    @SuppressLint("SetTextI18n")
    @Override
    public <E> void responseData(E response) {
        res = (ProductDetailResponse) response;
        // The quantity row is shown only once a product has loaded.
        layoutQuantity.setVisibility(View.VISIBLE);

        //check isFeedback
        if (!res.getData().getIsFeedback().equals("0")) {
            feedback.setVisibility(View.VISIBLE);
        } else {
            feedback.setVisibility(View.GONE);
        }

        // check wish list
        int isFavorites = res.getData().getFavorites().getSelected();
        // A selected value of 1 means the item is already a favourite. Setting notFavorite false
        // makes the next tap remove it.
        if (isFavorites == 1) {
            imgFavorite.setImageResource(R.drawable.ic_favorite_red);
            notFavorite = false;
        } else {
            notFavorite = true;
            imgFavorite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        }

        //master id
        itemWishListId = res.getData().getMasterId();

        name.setText(Constant.checkNull(res.getData().getMasterName()));

        // When min equals max, a single price is shown; otherwise a range. With min 5 and max 9
        // the label reads "$5 - $9", as formatted by setDecimal.
        if (res.getData().getMasterPrice().getMin() == res.getData().getMasterPrice().getMax()) {
            price.setText("$" + Constant.setDecimal(res.getData().getMasterPrice().getMin()));
        } else {
            price.setText("$" + Constant.setDecimal(res.getData().getMasterPrice().getMin()) + " - $" + Constant.setDecimal(res.getData().getMasterPrice().getMax()));
        }
        productPrice = Constant.setDecimal(res.getData().getMasterPrice().getMin()) + " - $" + Constant.setDecimal(res.getData().getMasterPrice().getMax());
        // check master image
        if (res.getData().getMasterImages().size() != 0) {
            for (int i = 0; i < res.getData().getMasterImages().size(); i++) {
                listImage.add(res.getData().getMasterImages().get(i).getImage());
                sliderAdapter.notifyDataSetChanged();
            }
            setSliderViews();
        }

        //check master sku
        if (res.getData().getMasterSKU().size() != 0) {
            // SKUs are only stored for updatePrice to search.
            listSku.addAll(res.getData().getMasterSKU());
        }

        //check master specific
        if (res.getData().getMasterSpecifics().size() != 0) {
            masterSpecificsArrayList.addAll(res.getData().getMasterSpecifics());
            specificsAdapter.notifyDataSetChanged();
        }
        //check master option
        if (res.getData().getMasterOption().size() != 0) {
            masterOptionArrayList.addAll(res.getData().getMasterOption());
            optionAdapter.notifyDataSetChanged();
        }
        //check master package
        if (res.getData().getMasterPackage().size() != 0) {
            masterPackageArrayList.addAll(res.getData().getMasterPackage());
            packageAdapter.notifyDataSetChanged();
            // The package and recommended sections are shown only when their lists are non-empty
            // and hidden otherwise.
            layoutPackage.setVisibility(View.VISIBLE);
        } else {
            layoutPackage.setVisibility(View.GONE);
        }
        //check master recommend
        if (res.getData().getMasterRecommended().size() != 0) {
            masterRecommendedArrayList.addAll(res.getData().getMasterRecommended());
            recommendAdapter.notifyDataSetChanged();
            layoutRecommend.setVisibility(View.VISIBLE);
        } else {
            layoutRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        // On a load error the content is made invisible (still taking space) and the add-to-cart
        // button is removed.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        nestedScrollView.setVisibility(View.INVISIBLE);
        addCart.setVisibility(View.GONE);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public <E> void addCartSuccess(E response) {
        // Set before the dialog is shown, so its positive button leads to the cart rather than
        // login.
        addcart = true;
        Constant.confirmDialog(this, null, getResources().getString(R.string.success), getResources().getString(R.string.add_cart_success),
                getResources().getString(R.string.view_cart),
                getResources().getString(R.string.cont));
    }

    @Override
    public void addCartFail(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public <E> void addWishListSuccess(E response) {
        // The heart was already turned red in checkFavorite, so success only confirms with a
        // toast.
        Toast.makeText(this, "Successfully add favorite", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addWishListFail(String error) {
        // The optimistic red heart is reverted, and the next tap adds again.
        imgFavorite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        notFavorite = true;
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void deleteWishListSuccess(E response) {
        Toast.makeText(this, "Successfully delete favorite", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteWishListFail(String error) {
        // Undoes the optimistic removal: the red heart returns and the next tap removes it again.
        // No message is shown.
        imgFavorite.setImageResource(R.drawable.ic_favorite_red);
        notFavorite = false;
    }

    /**
     * Public entry point that recomputes the price from the current option picks.
     */
    @SuppressLint("SetTextI18n")
    public void updatePrice() {
        // Rebinds the option list first so the check marks match the data before the key is built.
        optionAdapter.notifyDataSetChanged();
        String ameKey = "";
        int count = 0;
        for (int i = 0; i < masterOptionArrayList.size(); i++) {
            for (int j = 0; j < masterOptionArrayList.get(i).getValues().size(); j++) {
                if (masterOptionArrayList.get(i).getValues().get(j).isCheck()) {
                    count++;
                    // The key joins the checked values in group order, then value order. Picks
                    // "Red" and "L" give "RedL", which must equal an SKU's ameKey exactly.
                    ameKey += masterOptionArrayList.get(i).getValues().get(j).getValue();
                }
            }
        }

        // If any group is unpicked, nothing changes and the previous SKU's price, id and stock
        // stay. An empty SKU list also leaves them as they were.
        if (count == masterOptionArrayList.size()) {
            for (int i = 0; i < listSku.size(); i++) {
                // On a match, the loop stops and the SKU's price, id and stock become current. If
                // nothing matches, the price shows the range and skuItemId and checkStock are
                // cleared, so adding shows the out-of-stock dialog.
                if (listSku.get(i).getAmeKey().equals(ameKey)) {
                    price.setText("$" + Constant.setDecimal(listSku.get(i).getAmePrice()));
                    skuItemId = listSku.get(i).getAmeId();
                    checkStock = listSku.get(i).getAmeInStock();

                    break;
                } else {
                    price.setText("$" + productPrice);
                    skuItemId = null;
                    checkStock = 0;
                }
            }

        }
    }

    private void setSliderViews() {
        // The indicator is attached after the adapter so it reads the right page count.
        viewPager.setAdapter(sliderAdapter);
        pageControl.setViewPager(viewPager);
        float density = getResources().getDisplayMetrics().density;
        // A radius of 3 dp is converted to pixels: on a screen with density 2 the dots get a 6 px
        // radius.
        pageControl.setRadius(3 * density);
        NUM_PAGES = sliderAdapter.getCount();

        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps to the first page after the last. With 3 pages the indices run 0, 1, 2, 0.
                // The index is read and then incremented by the same call.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };
        // A reload's slider replaces the previous one's timer.
        if (swipeTimer != null) swipeTimer.cancel();
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);

        // Selected positions are copied into currentPage, so a manual swipe changes where the
        // timer goes on from.
        pageControl.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void positive() {
        // After a successful add, it opens the main screen with ADD_CART = 1 and clears the task
        // so back cannot return here. Otherwise the dialog was the login prompt, so it opens login
        // and closes this screen.
        if (addcart) {
            Intent intent = new Intent(getApplication(), MainActivity.class);
            intent.putExtra("ADD_CART", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * No action is taken here for confirm.
     */
    @Override
    public void confirm() {

    }

    /**
     * Cancel only dismisses the dialog; no state changes here.
     */
    @Override
    public void negative() {

    }
}
