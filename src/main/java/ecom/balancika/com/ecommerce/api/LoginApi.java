/*
 * Declares the login call, a form-encoded POST with identifier and password fields, and a GET that
 * reports whether registration is allowed.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.AllowRegister;
import ecom.balancika.com.ecommerce.screen.login.entity.LoginResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface LoginApi {

    @FormUrlEncoded
    @POST("api/user/login")
    Observable<LoginResponse> login(@Field("identifier") String input,@Field("password")String password);

    @GET("api/user/allowregister")
    Observable<AllowRegister> checkAllowRegister();
}
