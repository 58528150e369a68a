/*
 * Shows a product's description in a WebView. onCreate binds the views, sets the toolbar to a back
 * arrow with a fixed title and no logo, then requests the description for the item id in the
 * intent extra "ITEMID". The reply is handled on the main thread. If its data is a valid URL it is
 * loaded as a page, otherwise as inline HTML, and the progress bar is then hidden. Any failure,
 * including an HTTP error status, shows a short toast with the connection message and leaves the
 * progress bar visible.
 */
package ecom.balancika.com.ecommerce.screen.detail_webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.api.DetailItemApi;
import ecom.balancika.com.ecommerce.retrofit.ServiceGenerator;
import ecom.balancika.com.ecommerce.screen.detail_webview.enitity.ProductDescriptionResponse;
import ecom.balancika.com.ecommerce.utils.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;
import retrofit2.Response;

public class ProductDetailWebview extends AppCompatActivity {
    @BindView(R.id.toolbar_ic_left)
    ImageView back;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.toolbar_logo)
    ImageView logo;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.loading)
    ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_webview);
        // Must come before any use of the fields below, which are null until bound.
        ButterKnife.bind(this);

        title.setText("Description");
        back.setVisibility(View.VISIBLE);
        logo.setVisibility(View.GONE);

        back.setImageResource(R.drawable.ic_chevron_left_black_24dp);

        // The request starts only after the views it updates are bound.
        callApi();
    }

    private void callApi(){
        DetailItemApi api = ServiceGenerator.createService(DetailItemApi.class);

        // If the extra is missing, getStringExtra returns null and that null is passed to the API
        // call.
        api.getItemDescription(getIntent().getStringExtra("ITEMID")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<ProductDescriptionResponse>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    // Asking for Retrofit's Response wrapper instead of the body means non-2xx
                    // replies arrive here rather than in onError, which is why the body check
                    // below is needed.
                    @Override
                    public void onSuccess(@NonNull Response<ProductDescriptionResponse> productDescriptionResponse) {
                        // A failed HTTP status has no body: it is told as the other failures are.
                        if (productDescriptionResponse.body() == null) {
                            onError(new HttpException(productDescriptionResponse));
                            return;
                        }
                        // The description is either a link to a page or inline HTML
                        if (URLUtil.isValidUrl(productDescriptionResponse.body().getData()))
                            webview.loadUrl(productDescriptionResponse.body().getData());
                        else
                            webview.loadData(productDescriptionResponse.body().getData(), "text/html; charset=utf-8", "UTF-8");

                        // Hidden as soon as loading starts, not when the page finishes rendering.
                        loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error's detail is not shown; every failure reaching here displays
                        // the same text.
                        Toast.makeText(ProductDetailWebview.this, Constant.CANNOT_CONNECT, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.toolbar_ic_left)
    public void back(){
        // Closes this activity, returning to the screen that opened it.
        finish();
    }
}
