/*
 * Builds one shared Retrofit instance for the backend and hands out service implementations from
 * it. Static initializers run top to bottom: the OkHttp builder is configured, the static block
 * may add a header, then the client is built.
 */
package ecom.balancika.com.ecommerce.retrofit;

import android.text.TextUtils;

import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services of the backend at Constant.BASE_URL, built as MapService builds the map ones.
 */
public class ServiceGenerator {

    /**
     * Read only once, when retrofit is built, so later assignments change neither existing nor new
     * services.
     */
    public static String API_BASE_URL = Constant.BASE_URL;

    private static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .readTimeout(1200, TimeUnit.SECONDS)
            .connectTimeout(1200, TimeUnit.SECONDS);

    static {
        // The Accept interceptor is added only when Constant.HEADER is non-empty.
        if (!TextUtils.isEmpty(Constant.HEADER)) {
            httpClient.addInterceptor(chain -> {
                Request request = chain.request().newBuilder().header("Accept", Constant.HEADER).build();
                return chain.proceed(request);
            });
        }
    }

    /**
     * Must stay below the static block, or the built client would lack the Accept interceptor.
     */
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .client(httpClient.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
