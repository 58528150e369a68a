/*
 * Declares account endpoints: verifying and resending a PIN, reading and updating user info, and
 * uploading a profile image. Verification calls return a Single of the raw Response so the status
 * is visible; the others return Observables of parsed bodies.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.UploadImageResponse;
import ecom.balancika.com.ecommerce.screen.home.fragment.account.entity.UserInfoResponse;
import ecom.balancika.com.ecommerce.screen.signup.entity.SignUpResponse;
import ecom.balancika.com.ecommerce.screen.updateuser.entity.User;
import ecom.balancika.com.ecommerce.screen.verify.entity.VerifyResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserApi {
    @GET("api/user/verify")
    Single<Response<VerifyResponse>> verifyCode(@Query("id") String id, @Query("pin") String pin);

    @GET("api/user/verify/resend")
    Single<Response<VerifyResponse>> resendCode(@Query("id") String id);

    /**
     * User info is read with PATCH, userId going in the query string.
     */
    @PATCH("api/user")
    Observable<UserInfoResponse> getUserInfo(@Query("userId") String userId);

    @PUT("api/user")
    Observable<SignUpResponse> updateUser(@Body User user);

    /**
     * The caller builds the MultipartBody.Part holding the image, while the user id goes in the
     * query string.
     */
    @Multipart
    @PUT("api/user/profile")
    Observable<UploadImageResponse> uploadImage(@Part MultipartBody.Part multipartBody, @Query("id") String id);
}
