/*
 * Declares the server's form-posted calls. create() asks ApiService's Retrofit for a proxy, and
 * each suspend call sends its fields as a form body to a path relative to that Retrofit's base URL
 * and returns the decoded reply.
 */
package datasource

import api.ApiService
import com.cynerix.officers.acedemy.noa.mvvm_data.data.ChildMenuResponseModel
import com.cynerix.officers.acedemy.noa.mvvm_data.data.EnabledMenu
import com.cynerix.officers.acedemy.noa.mvvm_data.data.LoginSignupResponseModel
import com.cynerix.officers.acedemy.noa.mvvm_data.data.MenuResponseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The academy server's calls for signed-in cadets and officers, on the same server as ApiService.
 * Login is checked by the server.
 */
interface LocalDataSource {
    /**
     * All nine fields are required strings; a non-2xx reply makes Retrofit throw instead of
     * returning a model.
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun loginUser(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("device_id") deviceId: String,
        @Field("device_model") deviceModel: String,
        @Field("device_type") deviceType: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("fcm_token") fcmToken: String,
        @Field("ip_address") ipAddress: String
    ): LoginSignupResponseModel

    @FormUrlEncoded
    @POST("user/enabled-menu")
    suspend fun getEnabledMenu(@Field("token") token: String): EnabledMenu

    @FormUrlEncoded
    @POST("user/menu")
    suspend fun getMenu(@Field("token") token: String): MenuResponseModel

    /**
     * Unlike the token-only calls, child menus are asked for by menu id, user id and case.
     */
    @FormUrlEncoded
    @POST("user/child-menu")
    suspend fun getChildMenu(
        @Field("menu_id") menuId: String,
        @Field("user_id") userId: String,
        @Field("case") case: String
    ): ChildMenuResponseModel

    companion object {
        /**
         * Each call builds a new proxy from whatever ApiService.retrofit() gives.
         */
        fun create(): LocalDataSource = ApiService.retrofit().create(LocalDataSource::class.java)
    }
}
