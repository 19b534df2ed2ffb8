/*
 * Builds the Retrofit client for MelderelApi and turns Retrofit responses into Result2 values.
 * createApi wires an OkHttp client with 30-second connect and read timeouts, adds
 * HeaderInterceptor and then a logging interceptor set to NONE, and uses Gson conversion against
 * Constant.url. toResult maps a successful response to Success with its body. Any other outcome
 * becomes an Error wrapping a Throwable built by ErrorUtil.
 */
package network

import com.google.gson.GsonBuilder
import com.melderel.checkout.api.MelderelApi
import com.melderel.utils.Constant
import com.melderel.utils.EmptyUtil
import com.melderel.utils.ErrorUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiHolder {

    // The payment API the checkout presenter created.
    var api: MelderelApi? = null

    companion object ApiProvider {

        /**
         * Any exception inside becomes an Error with code "600" instead of propagating, including
         * a null body on a successful response that trips the !!.
         */
        fun <T : Any> toResult(response: Response<T>): Result2<T> {
            return try {
                if (response.isSuccessful) {
                    Result2.Success(response.body()!!)
                } else {
                    Result2.Error(
                        Throwable(
                            ErrorUtil.parseError(
                                if (EmptyUtil.isNotNull(response.errorBody())) {
                                    // bytes() reads the whole error body. A missing body gives an
                                    // empty string, and ErrorUtil.parseError also receives the
                                    // HTTP status as text, for example "404".
                                    response.errorBody()!!.bytes().toString(Charsets.UTF_8)
                                } else {
                                    ""
                                },
                                response.code().toString()
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                Result2.Error(
                    Throwable(
                        if (EmptyUtil.isNotNull(e)) {
                            ErrorUtil.parseThrowableError(e.message, "600")
                        } else {
                            ErrorUtil.parseError("", "600")
                        }
                    )
                )
            }
        }

        fun createApi(): MelderelApi {
            val loggingInterceptor =
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(loggingInterceptor)
            val client = httpClient.build()
            val gson = GsonBuilder()
                .create()

            val retrofit = Retrofit.Builder()
                .baseUrl(Constant.url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            return retrofit.create(MelderelApi::class.java)
        }
    }
}
