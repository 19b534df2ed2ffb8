/*
 * Retrofit declarations for the customer auth endpoint: a suspending form POST obtains tokens, and
 * a form PUT trades a refresh token, returned as a Call the caller must execute.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.repository.models.remote.auth.NAuthResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT

internal interface AuthApi {
    /**
     * Both calls share one path, so only the HTTP method tells sign-in from refresh; Retrofit
     * leaves null userId or customerId out of the form body.
     */
    @FormUrlEncoded
    @POST("new-api/customer/auth")
    suspend fun auth(
        @Field("organization") organization: String,
        @Field("user_id") userId: String?,
        @Field("customer_id") customerId: Int?,
        @Field("device") deviceId: Int,
        @HeaderMap headers: Map<String, String>
    ): NAuthResponse?

    @FormUrlEncoded
    @PUT("new-api/customer/auth")
    fun refreshAuthAsync(
        @Field("refresh_token") refreshToken: String,
        @HeaderMap headers: Map<String, String>
    ): Call<NAuthResponse>
}
