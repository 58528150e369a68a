/*
 * Declares sign-up endpoints: creating a user from a User body, and two PATCH checks on a phone
 * number and a username. Each returns an Observable of its own response type.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.signup.entity.CheckPhoneNumberResponse;
import ecom.balancika.com.ecommerce.screen.signup.entity.CheckUserNameResponse;
import ecom.balancika.com.ecommerce.screen.signup.entity.SignUpResponse;
import ecom.balancika.com.ecommerce.screen.updateuser.entity.User;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SignUpApi {
    @POST("api/user")
    Observable<SignUpResponse> addUser(@Body User user);
    @PATCH("api/user/phone")
    Observable<CheckPhoneNumberResponse> checkPhone(@Query("phone")String phone);

    @PATCH("api/user/username")
    Observable<CheckUserNameResponse> checkUsername(@Query("user")String user);


}
