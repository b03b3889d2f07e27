/*
 * Declares the Retrofit endpoints of the app's own backend: push token registration, questions,
 * banner ordering and the published version code. Each method returns a Call that the caller must
 * execute or enqueue.
 */
package rentalin.lf.com.interfaces;

import rentalin.lf.com.model.OrderAds;
import rentalin.lf.com.model.VersionResponse;
import rentalin.lf.com.model.push.PostResponse;
import rentalin.lf.com.model.question.PostRequest;
import rentalin.lf.com.model.question.PutRequest;
import rentalin.lf.com.model.question.Question;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ServerApi {

    /**
     * The fully qualified push PostRequest is needed because the imported PostRequest is the
     * question type.
     */
    @POST("tokenPush")
    Call<PostResponse> saveTokenPush(@Body rentalin.lf.com.model.push.PostRequest token);

    @Headers("Content-Type: application/json")
    @POST("questions")
    Call<List<Question>> postQuestions(@Body PostRequest questionRequest);

    @PUT("questions")
    Call<Void> putQuestions(@Body PutRequest putRequest);

    /**
     * The version travels as the X-Version header. Retrofit skips a null header value, and null
     * query values are omitted too.
     */
    @GET("orderBanners")
    Call<OrderAds> getOrderAds(@Header("X-Version") Integer version, @Query("league") String codigoLiga, @Query("team") String codigoEquipo);

    @GET("versionCode")
    Call<VersionResponse> getversionCode(@Query("packageName") String packageName);

}
