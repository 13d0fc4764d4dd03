/*
 * Retrofit interface for the backend calls; ApiClient.createApi turns it into an implementation
 * bound to ApiClient.BASE_URL. Each method returns a Call that has not run yet, so the caller must
 * execute or enqueue it, and the lenient Gson converter parses the reply. Form-encoded POSTs send
 * each field under the exact name given in @Field. These names mix styles such as device_id,
 * deviceid, userid and user_id, so each must match what the server expects.
 */
package app.ads;

import app.model2.ScratchLogResponse;
import app.model2.UrlResponse;
import app.model2.UserScratchResponse;
import app.model.CategoryResponse;
import app.model.ContactResponse;
import app.model.FeedbackResponse;
import app.model.IpInfo;
import app.model.ProductListResponse;
import app.model.PurchaseResponse;
import app.model.RecentAppsResponse;
import app.model.SettingResponse;
import app.model.VpnListResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    @DELETE
    Call<UrlResponse> deleteUrl(@Url String url);

    @GET("?fields=61439")
    Call<IpInfo> getAppFields();

    @GET("api/countrylist")
    Call<CategoryResponse> getCountryList();

    @FormUrlEncoded
    @POST("api/product_list")
    Call<ProductListResponse> getProductList(@Field("device_id") String deviceId);

    @FormUrlEncoded
    @POST("api/replymessage")
    Call<FeedbackResponse> getReplyMessage(@Field("deviceid") String deviceId);

    /**
     * This path starts with MoreApp rather than api but is still resolved against BASE_URL.
     */
    @GET("MoreApp/api/recent/app")
    Call<RecentAppsResponse> getRecentApps();

    @FormUrlEncoded
    @POST("api/setting")
    Call<SettingResponse> getSetting(@Field("userid") String userId);

    @FormUrlEncoded
    @POST("api/user-scratch")
    Call<UserScratchResponse> getUserScratch(@Field("user_id") String userId, @Field("country_id") String countryId, @Field("state_name") String stateName);

    @FormUrlEncoded
    @POST("api/vpnlist")
    Call<VpnListResponse> getVpnList(@Field("userid") String userId, @Field("countryname") String countryName);

    @POST
    Call<UrlResponse> fetchUrl(@Url String url);

    @FormUrlEncoded
    @POST("api/contact")
    Call<ContactResponse> sendContact(@Field("deviceid") String deviceId, @Field("email") String email, @Field("message") String message);

    /**
     * The int is sent as its decimal text, so 1 becomes is_click=1 in the form body.
     */
    @FormUrlEncoded
    @POST("api/scratch-log")
    Call<ScratchLogResponse> postScratchLog(@Field("user_id") String userId, @Field("scratch_id") String scratchId, @Field("is_click") int click);

    @FormUrlEncoded
    @POST("api/purchase")
    Call<PurchaseResponse> purchase(@Field("device_id") String deviceId, @Field("order_id") String orderId, @Field("product_token") String productToken, @Field("v_code") String versionCode, @Field("payment_coin") String paymentCoin);

    @FormUrlEncoded
    @POST("api/selectvpn")
    Call<VpnListResponse> selectVpn(@Field("userid") String userId);
}
