package ecom.balancika.com.ecommerce.retrofit;

import android.text.TextUtils;

import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MapService {

    /**
     * Read once when the class loads; the Retrofit builder below copies it, so later changes to
     * this field do not affect the client.
     */
    public static String API_BASE_URL = Constant.MAP_URL;

    /**
     * 1200 seconds is 20 minutes for both connect and read.
     */
    private static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .readTimeout(1200, TimeUnit.SECONDS)
            .connectTimeout(1200, TimeUnit.SECONDS);

    private static final Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

    /**
     * Built once; createService copies it with the client.
     */
    private static final Retrofit retrofit = builder.build();

    /**
     * Returns a Retrofit proxy for the given interface, backed by a copy of the shared Retrofit
     * instance with the configured client.
     */
    public static <S> S createService(Class<S> serviceClass) {
        // The Accept interceptor is added once, and only when Constant.HEADER is non-empty.
        if (!TextUtils.isEmpty(Constant.HEADER) && httpClient.interceptors().isEmpty()) {
            httpClient.addInterceptor(
                    chain -> {
                        Request original = chain.request();

                        // header() replaces any existing Accept value, so requests ask for JSON.
                        Request.Builder requestBuilder = original.newBuilder()
                                .header("Accept", "application/json");

                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    });
        }
        return retrofit.newBuilder().client(httpClient.build()).build().create(serviceClass);
    }
}
