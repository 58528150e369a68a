/*
 * Shows a full-screen splash, loads app settings through SettingPresenterImp and stores the
 * recognised ones in UserManager. onSuccess and onFail both end by starting a VersionChecker. Its
 * background job scrapes a version string from a store page with Jsoup and hands it to goToMain on
 * the main thread. goToMain either shows a non-cancelable update dialog when the scraped version
 * is newer than the built-in one, or opens MainActivity and finishes this activity.
 */
package ecom.balancika.com.ecommerce.screen.splashscreen;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.MainActivity;
import ecom.balancika.com.ecommerce.screen.home.entity.CheckPriceResponse;
import ecom.balancika.com.ecommerce.screen.home.mvp.SettingContract;
import ecom.balancika.com.ecommerce.screen.home.mvp.SettingPresenterImp;
import ecom.balancika.com.ecommerce.utils.Constant;
import ecom.balancika.com.ecommerce.utils.UserManager;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class SplashScreenActivity extends AppCompatActivity implements SettingContract.SettingView {
    private String APPLICATION_ID;
    private String URL;
    private boolean success = false;
    private UserManager userManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // userManager is set here so onFail can write to it even when no settings arrive.
        userManager = UserManager.getInstance(getSharedPreferences("USER", Context.MODE_PRIVATE));

        SettingPresenterImp presenterImp = new SettingPresenterImp(this);
        // The result comes back through onSuccess or onFail, which this activity implements as the
        // SettingView.
        presenterImp.getSetting();
    }
    private void updateVersion(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("New Version of "+getResources().getString(R.string.app_name)+" are available");

        alertDialog.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog, and nothing in it starts MainActivity.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.shopapp")));
            }
        }).setCancelable(false);
        alertDialog.create();
        alertDialog.show();
    }
    @Override
    public void onFail(String message) {
        // On failure any stored default picture is cleared to "", and the version check proceeds
        // as on success.
        userManager.saveDefaultPic("");
        new VersionChecker().execute();

    }

    @Override
    public <E> void onSuccess(E data) {
        // The cast expects a CheckPriceResponse; any other payload throws ClassCastException.
        CheckPriceResponse checkPriceResponse = (CheckPriceResponse) data;
        userManager = UserManager.getInstance(getSharedPreferences("USER", Context.MODE_PRIVATE));
        Log.e("oooooooooooooop",data.toString());
        // Entries are matched by settingModule, and unknown keys are ignored. A key that appears
        // twice is saved twice, so its last value wins.
        for (int i = 0; i < checkPriceResponse.getData().size(); i++) {
            if (checkPriceResponse.getData().get(i).getSettingModule().equals("isShowPrice")) {
                userManager.saveCheckPrice(checkPriceResponse.getData().get(i).getSettingValue());
            }
            if (checkPriceResponse.getData().get(i).getSettingModule().equals("isDelivery")) {
                userManager.saveCheckDelivery(checkPriceResponse.getData().get(i).getSettingValue());
            }
            if (checkPriceResponse.getData().get(i).getSettingModule().equals("defaultThumbnail")) {
                userManager.saveDefaultPic(checkPriceResponse.getData().get(i).getSettingValue());
                // Constant.setDefaultUrlImg runs after the save, here and again for the isRegister
                // entry.
                Constant.setDefaultUrlImg(this);
            }
            if (checkPriceResponse.getData().get(i).getSettingModule().equals("isRegister")) {
                userManager.saveRegister(checkPriceResponse.getData().get(i).getSettingValue());
                Constant.setDefaultUrlImg(this);
            }
            if (checkPriceResponse.getData().get(i).getSettingModule().equals("isValidate")) {
                userManager.saveValidation(checkPriceResponse.getData().get(i).getSettingValue());
            }
        }
        // The version check starts only after every entry has been examined.
        new VersionChecker().execute();
    }

    /** Runs on the main thread once VersionChecker has read the store's version off it. */
    private void goToMain(String latestVersion){
        // The running version is this fixed string, not a value read from the installed package.
        String versionName = "3.1.19";
        String applicationID = "com.example.shopapp";
        Log.e("oooooooooooVer", versionName +" "+ latestVersion + " "+applicationID);
        // latestVersion is null when the fetch failed or the element was not found; the app then
        // goes straight to MainActivity.
        if (latestVersion != null){
            // Only a newer store version shows the update dialog instead of MainActivity, compared
            // number by number: "3.1.20" against "3.1.19" shows it, an older version or text that
            // is no version does not.
            if (isNewer(latestVersion, versionName)){
                updateVersion();
            }else {
                startActivity(new Intent(SplashScreenActivity.this,MainActivity.class));
                finish();
            }
        }else {
            startActivity(new Intent(SplashScreenActivity.this,MainActivity.class));
            finish();
        }
    }

    private static boolean isNewer(String storeVersion, String appVersion) {
        // String.matches needs the whole string to match, so text like "unknown" returns false
        // before any parsing.
        if (!storeVersion.matches("\\d+(\\.\\d+)*")) return false;
        String[] store = storeVersion.split("\\."), app = appVersion.split("\\.");
        for (int i = 0; i < Math.max(store.length, app.length); i++) {
            // A component beyond int range makes Integer.parseInt throw NumberFormatException.
            int difference = (i < store.length ? Integer.parseInt(store[i]) : 0) - (i < app.length ? Integer.parseInt(app[i]) : 0);
            if (difference != 0) return difference > 0;
        }
        return false;
    }

    /**
     * As an inner class it holds the activity and calls goToMain on it; the lint warning about
     * that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    class VersionChecker extends AsyncTask<String, String, String> {

        /**
         * newVersion stays null unless the version element is found.
         */
        String newVersion;

        @Override
        protected String doInBackground(String... params) {

            try {
                // The host is whatever Constant.BASE_URL holds, followed by the store details
                // path.
                String url = Constant.BASE_URL + "store/apps/details?id=com.example.shopapp&hl=en";

                // The fetch uses a 30000 ms timeout and a desktop browser user agent, then keeps
                // the first node at a fixed CSS path, or null if the page has no such node.
                Element versionElement = Jsoup.connect(url)
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)")
                        .first();
                // The store page may not contain the version element
                if (versionElement != null) {
                    newVersion = versionElement.ownText();
                }

            } catch (IOException e) {
                // An IOException, including a timeout, is only printed, so null reaches goToMain
                // and the app continues to MainActivity.
                e.printStackTrace();
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String latestVersion) {
            // onPostExecute runs on the main thread, so goToMain can safely start activities and
            // show dialogs.
            goToMain(latestVersion);
        }
    }
}
