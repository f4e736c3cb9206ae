/*
 * Declares the Retrofit endpoints for the backend: login and OTP check, history and favorite lists
 * with save and delete, the user profile, avatar upload and game results. Retrofit turns each
 * method into a Call. The paths have no leading slash, so they resolve under the base URL that
 * ApiClientHolder sets, and its Gson converter parses the replies. Every call except login and
 * verifyOtp takes the token, passed as given, as its Authorization header value.
 */
package app.listeners;

import com.velraRel.sinhala.AvatarUploadResponseModel;
import com.velraRel.sinhala.GameRequestModel;
import com.velraRel.sinhala.HistoryModelApi;
import com.velraRel.sinhala.LoginResponse;
import com.velraRel.sinhala.OTPResponse;
import com.velraRel.sinhala.SaveHistoryModel;
import com.velraRel.sinhala.UserProfileResponseModel;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiService {
    @POST("w_api/login/{email}/")
    Call<LoginResponse> login(@Path("email") String email);

    @POST("w_api/otp/{email}/{otp}/")
    Call<OTPResponse> verifyOtp(@Path("email") String email, @Path("otp") String otp);

    /**
     * The word is a path segment, so Retrofit percent-encodes spaces or slashes in it before
     * sending.
     */
    @POST("w_api/v2/save_history/{word}/{packageName}/")
    Call<SaveHistoryModel> saveHistory(
            @Header("Authorization") String token,
            @Path("word") String word,
            @Path("packageName") String packageName
    );

    @GET("w_api/v2/get_history_list/{packageName}/")
    Call<HistoryModelApi> getHistoryList(
            @Header("Authorization") String token,
            @Path("packageName") String packageName
    );

    /**
     * Deletes by record id, not by word text; save and delete calls for both lists reply with
     * SaveHistoryModel.
     */
    @POST("w_api/delete_history/{id}/{packageName}/")
    Call<SaveHistoryModel> deleteHistory(
            @Header("Authorization") String token,
            @Path("id") String wordId,
            @Path("packageName") String packageName
    );

    @POST("w_api/v2/save_favorite/{word}/{wordId}/{packageName}/")
    Call<SaveHistoryModel> saveFavorite(
            @Header("Authorization") String token,
            @Path("word") String word,
            @Path("wordId") String wordId,
            @Path("packageName") String packageName
    );

    @GET("w_api/v2/get_favorite_list/{packageName}/")
    Call<HistoryModelApi> getFavoriteList(
            @Header("Authorization") String token,
            @Path("packageName") String packageName
    );

    @POST("w_api/delete_favorite/{id}/{packageName}/")
    Call<SaveHistoryModel> deleteFavorite(
            @Header("Authorization") String token,
            @Path("id") String wordId,
            @Path("packageName") String packageName
    );

    @GET("w_api/v2/user-profile/")
    Call<UserProfileResponseModel> getUserProfile(
            @Header("Authorization") String token
    );

    /**
     * Sends a multipart request with one part; the caller builds that part, including its form
     * name and body.
     */
    @Multipart
    @POST("w_api/v2/avatar-upload/")
    Call<AvatarUploadResponseModel> uploadAvatar(
            @Header("Authorization") String token,
            @Part MultipartBody.Part avatar
    );

    /**
     * The three counts are passed as strings in the path, so callers convert numbers first; for
     * example, 10, 7 and 3 produce game_request/10/7/3/.
     */
    @POST("w_api/game_request/{total}/{correct}/{inCorrect}/")
    Call<GameRequestModel> postGameRequest(
            @Header("Authorization") String token,
            @Path("total") String total,
            @Path("correct") String correct,
            @Path("inCorrect") String inCorrect
    );


}
