package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.AllowRegister;
import ecom.balancika.com.ecommerce.screen.login.entity.LoginResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginApi {

    @POST("api/user/login")
    Observable<LoginResponse> login(@Query("identifier") String input,@Query("password")String password);

    @GET("api/user/allowregister")
    Observable<AllowRegister> checkAllowRegister();
}
