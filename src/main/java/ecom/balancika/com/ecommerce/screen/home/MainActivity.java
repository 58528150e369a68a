/*
 * Hosts five main tabs (home, events, category, cart, account) as fragments in one container,
 * switched by a bottom navigation bar. Start-up first makes sure server settings are stored. If no
 * default picture is saved, it asks SettingPresenterImp for them, and onSuccess or onFail then
 * builds the tabs; otherwise the tabs are built at once. Switching tabs shows one fragment and
 * hides the others instead of replacing them, so each keeps its state. The activity also shows the
 * cart badge count from parseData, asks the user to turn on GPS and needs a double back press to
 * exit.
 */
package ecom.balancika.com.ecommerce.screen.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidstudy.networkmanager.Tovuti;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.entity.CheckPriceResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.AccountFragment;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.CartFragment;
import ecom.balancika.com.ecommerce.screen.home.fragment.cart.callback.ParseData;
import ecom.balancika.com.ecommerce.screen.home.fragment.category.CategoryFragment;
import ecom.balancika.com.ecommerce.screen.home.fragment.events.EventsFragment;
import ecom.balancika.com.ecommerce.screen.home.fragment.home.HomeFragment;
import ecom.balancika.com.ecommerce.screen.home.mvp.SettingContract;
import ecom.balancika.com.ecommerce.screen.home.mvp.SettingPresenterImp;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.util.Map;

public class MainActivity extends AppCompatActivity implements ParseData, SettingContract.SettingView {


    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;

    @BindView(R.id.noInternet_list_order)
    LinearLayout noInternet;

    /**
     * Last cart count received by parseData; it is used only for the badge text.
     */
    private int numCart;
    TextView cartBadge;
    /**
     * All are created in setupBottomNavigation. accountFragment is replaced by a new instance each
     * time the account tab is entered from another tab.
     */
    private Fragment homeFragment, categoryFragment, cartFragment, eventsFragment, accountFragment;
    private UserManager userManager;
    /**
     * Set in setupBottomNavigation before navListener is attached, so the listener always finds it
     * set.
     */
    private FragmentManager fm;
    private Tovuti tovuti;
    /**
     * Name of the visible tab. Only the account case reads it, to skip re-adding its fragment on a
     * repeated tap.
     */
    private String currentTab = "home";

    private final static String KEY_ = "";

    private BottomNavigationView.OnNavigationItemSelectedListener navListener =
                new BottomNavigationView.OnNavigationItemSelectedListener() {

                @SuppressLint("SetTextI18n")
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    // Every icon is first reset by menu position (0 home, 1 events, 2 category, 3
                    // cart, 4 account), and the switch below then sets the chosen item's icon.
                    bottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_bottom_home);
                    bottomNavigationView.getMenu().getItem(1).setIcon(R.drawable.ic_bottom_event);
                    bottomNavigationView.getMenu().getItem(2).setIcon(R.drawable.ic_selected_category);
                    bottomNavigationView.getMenu().getItem(3).setIcon(R.drawable.ic_bottom_cart);
                    bottomNavigationView.getMenu().getItem(4).setIcon(R.drawable.ic_bottom_account);
                    switch (item.getItemId()){
                        case R.id.nav_account:
                            item.setIcon(R.drawable.ic_selected_account);
                            // Only entry from another tab adds a fragment: a fresh AccountFragment
                            // is added under tag "5" and shown, and the other four are hidden.
                            // Tapping account while it is shown changes only the icons.
                            if (!currentTab.equals("account")) {
                                accountFragment = new AccountFragment();
                                fm.beginTransaction().add(R.id.fragment_container, accountFragment, "5").show(accountFragment).hide(cartFragment).hide(categoryFragment).hide(homeFragment).hide(eventsFragment).commit();
                                currentTab = "account";
                            }
                            break;
                        case R.id.nav_cart:
                            currentTab = "cart";
                            fm.beginTransaction().show(cartFragment).hide(categoryFragment).hide(homeFragment).hide(accountFragment).hide(eventsFragment).commit();
                            break;
                        case R.id.nav_category:
                            currentTab = "category";
                            item.setIcon(R.drawable.ic_selected_category);
                            fm.beginTransaction().show(categoryFragment).hide(cartFragment).hide(homeFragment).hide(accountFragment).hide(eventsFragment).commit();
                            break;
                        case R.id.nav_event:
                            currentTab = "event";
                            item.setIcon(R.drawable.ic_selected_events);
                            fm.beginTransaction().show(eventsFragment).hide(accountFragment).hide(cartFragment).hide(categoryFragment).hide(homeFragment).commit();
                            break;
                        case R.id.nav_home:
                            currentTab = "home";
                            item.setIcon(R.drawable.ic_selected_home);
                            fm.beginTransaction().show(homeFragment).hide(accountFragment).hide(cartFragment).hide(categoryFragment).hide(eventsFragment).commit();
                            break;
                    }
                    // Returning true lets the bar mark the tapped item as selected.
                    return true;
                }
            };

    public class BottomNavigationViewHelper {
    }

    @SuppressLint({"CommitTransaction", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The presenter answers through onSuccess or onFail on this activity and is not kept in a
        // field.
        SettingContract.SettingPresenter presenter = new SettingPresenterImp(this);

        userManager = UserManager.getInstance(getSharedPreferences("USER", Context.MODE_PRIVATE));
        Constant.setDefaultUrlImg(MainActivity.this);
        // An empty stored default picture means settings are fetched first, and the tabs are built
        // only when that request answers. Any other value builds the tabs straight away.
        if (userManager.getDefaultPic().equals("")){
            presenter.getSetting();
        }else {
            setupBottomNavigation();
        }
    }

    private void setupBottomNavigation(){
        // This is reached from asynchronous callbacks that may arrive after the activity has begun
        // finishing, and fragment commits must not run then. They may also arrive after its state
        // is saved (the user has left), so the tabs are committed allowing state loss.
        if (!isFinishing()) {
            homeFragment = new HomeFragment();
            categoryFragment = new CategoryFragment();
            cartFragment = new CartFragment();
            eventsFragment = new EventsFragment();
            accountFragment = new AccountFragment();
            fm = getSupportFragmentManager();
            bottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_selected_home);
            // Category, cart and events are added hidden under tags "4", "3" and "2". Home is
            // added last under tag "1" and shown, so it is the visible start tab. The account
            // fragment is not added here; the listener adds it when that tab is chosen.
            fm.beginTransaction().add(R.id.fragment_container, categoryFragment, "4").hide(categoryFragment).commitAllowingStateLoss();
            fm.beginTransaction().add(R.id.fragment_container, cartFragment, "3").hide(cartFragment).commitAllowingStateLoss();
            fm.beginTransaction().add(R.id.fragment_container, eventsFragment, "2").hide(eventsFragment).commitAllowingStateLoss();
            fm.beginTransaction().add(R.id.fragment_container, homeFragment, "1").show(homeFragment).commitAllowingStateLoss();
            fm.beginTransaction().commitAllowingStateLoss();
            // A non-zero ADD_CART extra opens the cart tab instead. setSelectedItemId runs before
            // navListener is attached, so it switches neither fragments nor icons. Both are set by
            // hand here, and this commit is queued after the home commit so the cart ends up
            // shown.
            if (getIntent().getIntExtra("ADD_CART", 0) != 0) {
                bottomNavigationView.setSelectedItemId(R.id.nav_cart);
                bottomNavigationView.getMenu().getItem(3).setIcon(R.drawable.ic_selected_cart);
                fm.beginTransaction().show(cartFragment).hide(homeFragment).hide(categoryFragment).hide(accountFragment).hide(eventsFragment).commitAllowingStateLoss();
                bottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_bottom_home);
            }
            bottomNavigationView.setOnNavigationItemSelectedListener(navListener);

            // The bar's first child is its menu view, and child 3 of that is the cart item,
            // matching the cart's menu position.
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);

            BottomNavigationItemView cartItemView = (BottomNavigationItemView) menuView.getChildAt(3);

            // The parent is passed only for layout params, with attachToRoot false, because the
            // badge view is then added to the cart item. parseData relies on cartBadge being set here.
            View view = LayoutInflater.from(this).inflate(R.layout.cu_cart_icon, menuView, false);
            cartBadge = view.findViewById(R.id.cart_badge);
            cartItemView.addView(view);
            // Runs on both start-up paths, once the tabs have been set up.
            statusCheck();
        }
    }

    /**
     * Only the GPS provider is checked, so location that is on through the network alone still
     * brings up the dialog.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The dialog cannot be cancelled with back or an outside touch. Either answer finishes this
     * activity, and Yes first opens the system location settings screen.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your location seem  to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        MainActivity.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        MainActivity.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        MainActivity.this.finish();
                    }
                });
                final AlertDialog alert = builder.create();
                alert.show();
    }



    /**
     * Stays true for 2000 ms after a first back press.
     */
    boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {
        // A second press inside that window exits through normal back handling. Example: presses
        // at 0 ms and 1500 ms exit. Presses at 0 ms and 2500 ms do not, because the flag has been
        // reset and the second press only shows the toast again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Handler() uses the calling thread's looper, the main thread here, so the reset runs on
        // the UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void parseData(Map<String, Object> map) {
        // The map must hold an Integer under "numCart". A missing key fails on unboxing, and any
        // other type fails the cast.
        numCart = (int) map.get("numCart");
        cartBadge.setText(numCart+"");
    }

    /**
     * A failed settings request still builds the tabs, after setting the default image URL again,
     * so the screen is not left empty. Nothing is saved, so the stored default picture stays
     * unchanged.
     */
    @Override
    public void onFail(String noData) {
        Constant.setDefaultUrlImg(MainActivity.this);
        setupBottomNavigation();
    }

    /**
     * obj must be a CheckPriceResponse. Each entry's module name is checked against five known
     * names, and a match saves its value through UserManager. Unknown names are skipped, and a
     * name repeated in the list ends with its last value saved. The tabs are built only after the
     * loop, so any fragment created then finds the settings already saved.
     */
    @Override
    public <E> void onSuccess(E obj) {
        CheckPriceResponse priceResponse = (CheckPriceResponse) obj;
        for (int i = 0; i < priceResponse.getData().size(); i++) {
            Log.e("oooooooooooooooVa",priceResponse.getData().get(i).getSettingModule());
            if (priceResponse.getData().get(i).getSettingModule().equals("isShowPrice")) {
                userManager.saveCheckPrice(priceResponse.getData().get(i).getSettingValue());
            }
            if (priceResponse.getData().get(i).getSettingModule().equals("isDelivery")){
                userManager.saveCheckDelivery( priceResponse.getData().get(i).getSettingValue());
            }
            // onCreate tests the stored default picture, so the value saved here decides whether
            // later starts skip getSetting.
            if (priceResponse.getData().get(i).getSettingModule().equals("defaultThumbnail")){
                userManager.saveDefaultPic(priceResponse.getData().get(i).getSettingValue());
                Constant.setDefaultUrlImg(MainActivity.this);
            }
            if (priceResponse.getData().get(i).getSettingModule().equals("isRegister")){
                userManager.saveRegister(priceResponse.getData().get(i).getSettingValue());
            }
            if (priceResponse.getData().get(i).getSettingModule().equals("isValidate")){
                userManager.saveValidation(priceResponse.getData().get(i).getSettingValue());
            }
        }
        setupBottomNavigation();
    }
}
