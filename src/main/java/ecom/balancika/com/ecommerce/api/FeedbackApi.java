/*
 * Declares endpoints to read and submit feedback, both general and per item. Every call returns a
 * Single of the raw Retrofit Response, so callers check the HTTP status themselves; both reads
 * take no parameters and both writes send a request body.
 */
package ecom.balancika.com.ecommerce.api;

import ecom.balancika.com.ecommerce.screen.feedback.entity.AddFeedbackResponse;
import ecom.balancika.com.ecommerce.screen.feedback.entity.FeedbackResponse;
import ecom.balancika.com.ecommerce.screen.feedback.entity.request.FeedbackRequest;
import ecom.balancika.com.ecommerce.screen.feedbackitem.entity.FeedBackItemRequest;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface FeedbackApi {
    @GET("api/feedback")
    Single<Response<FeedbackResponse>> getFeedback();

    @GET("api/feedback/item")
    Single<Response<FeedbackResponse>> getFeedbackItem();

    @POST("api/feedback")
    Single<Response<AddFeedbackResponse>> addFeedback(@Body FeedbackRequest request);

    @POST("api/feedback/item")
    Single<Response<AddFeedbackResponse>> addFeedbackItem(@Body FeedBackItemRequest request);
}
