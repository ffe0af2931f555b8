/*
 * Declares the guest endpoints as Retrofit suspend functions and builds their client in the
 * companion. create() asks retrofit() for a Retrofit, which reads baseUrl() and decodes response
 * bodies with one shared Json instance. Each function suspends until its body arrives and is
 * decoded into the return type; a failed request or decode comes out of the call as an exception,
 * not as a value.
 */
package api

import com.cynerix.officers.acedemy.noa.mvvm_data.data.ChildMenuResponseModel
import com.cynerix.officers.acedemy.noa.mvvm_data.data.DomicileResponse
import com.cynerix.officers.acedemy.noa.mvvm_data.data.EnabledMenu
import com.cynerix.officers.acedemy.noa.mvvm_data.data.GuestSignupResponseModel
import com.cynerix.officers.acedemy.noa.mvvm_data.data.MenuResponseModel
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The academy server's calls for guests. Every call posts its values as a form and gets one of the
 * app's @Serializable models back.
 */
interface ApiService {
    @FormUrlEncoded
    @POST("guest/enabled-menu")
    suspend fun getEnabledMenu(@Field("token") token: String): EnabledMenu

    @FormUrlEncoded
    @POST("guest/menu")
    suspend fun getMenu(@Field("token") token: String): MenuResponseModel

    @FormUrlEncoded
    @POST("guest/child-menu")
    suspend fun getChildMenu(
        @Field("menu_id") menuId: String,
        @Field("user_id") userId: String,
        @Field("case") case: String
    ): ChildMenuResponseModel

    @GET("domiciles")
    suspend fun getAllDomiciles(): DomicileResponse

    /**
     * The Int fields state and lg go into the form as their decimal text.
     */
    @FormUrlEncoded
    @POST("guest/signup")
    suspend fun signupGuest(
        @Field("username") username: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("state") state: Int,
        @Field("lg") lg: Int,
        @Field("country_id") countryId: String,
        @Field("country_code") countryCode: String,
        @Field("state_code") stateCode: String,
        @Field("state_name") stateName: String,
        @Field("city_code") cityCode: String,
        @Field("city_name") cityName: String,
        @Field("ip_address") ipAddress: String
    ): GuestSignupResponseModel

    companion object {
        /**
         * The server's address: the system property noa.server.url, read here alone, or the server
         * on this machine.
         */
        fun baseUrl(): String = System.getProperty("noa.server.url") ?: "http://127.0.0.1:8080/"

        /**
         * Keys in a response that a model does not declare are skipped instead of failing the
         * decode.
         */
        private val json = Json { ignoreUnknownKeys = true }

        fun retrofit(): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()

        /**
         * Each call builds a new Retrofit and a new service, and reads the base URL again.
         */
        fun create(): ApiService = retrofit().create(ApiService::class.java)
    }
}
