/*
 * Declares the Retrofit routes for the knowledge base: config, login, categories, articles,
 * ratings, link parsing and search, all under api/sdk/android. Most lookups carry the locale as a
 * path segment. Arguments are bound by their @Path name, so parameter order need not match the
 * URL. Every method returns a parsed value rather than a Response, so a non-2xx status surfaces as
 * an exception instead of a value.
 */
package com.synevik.library.repository.remote.api

import com.synevik.library.repository.models.remote.application.NParseUrlResult
import com.synevik.library.repository.models.remote.knowledge_base.article.NArticlePreview
import com.synevik.library.repository.models.remote.knowledge_base.article.NKbArticleResponse
import com.synevik.library.repository.models.remote.knowledge_base.authentication.NKbAuthenticationResponse
import com.synevik.library.repository.models.remote.knowledge_base.categories.NCategoryDetailsResponse
import com.synevik.library.repository.models.remote.knowledge_base.categories.NKbCategoriesResponse
import com.synevik.library.repository.models.remote.knowledge_base.config.NKbConfigResponse
import com.synevik.library.repository.models.remote.knowledge_base.rating.NRatingResponse
import com.synevik.library.repository.models.remote.knowledge_base.search.NKbSearchResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
internal interface KbApi {

    // ===== Config =====

    @GET("api/sdk/android/knowledgebase")
    suspend fun getKnowledgeBaseConfigAsync(): NKbConfigResponse

    // ===== Authentication =====

    @POST("api/sdk/android/login")
    suspend fun authenticate(@Body params: HashMap<String, String>): NKbAuthenticationResponse

    // ===== Categories =====

    @GET("api/sdk/android/categories/{locale}")
    suspend fun getKbCategoriesAsync(
        @Path("locale") locale: String
    ): NKbCategoriesResponse

    @GET("api/sdk/android/category/{categoryId}/data/{locale}")
    suspend fun getKbCategoryAsync(
        @Path("locale") locale: String,
        @Path("categoryId") categoryId: Int
    ): NCategoryDetailsResponse

    // ===== Articles =====

    @GET("api/sdk/android/article/{articleId}/{locale}")
    suspend fun getKbArticleAsync(
        @Path("locale") locale: String,
        @Path("articleId") articleId: Int
    ): NKbArticleResponse

    /**
     * Takes articleId before locale, the reverse of getKbArticleAsync, so positional callers must
     * watch the order.
     */
    @GET("api/sdk/android/article/{articleId}/link/{locale}")
    suspend fun getKbArticlePreviewAsync(
        @Path("articleId") articleId: Int,
        @Path("locale") locale: String
    ): NArticlePreview

    /**
     * Typed as Any, so the reply body is parsed but gives callers no typed model.
     */
    @POST("api/sdk/android/article/{articleId}/viewers/{locale}")
    suspend fun updateArticleViewers(
        @Path("locale") locale: String,
        @Path("articleId") articleId: Int
    ): Any

    // ===== Rating =====

    @POST("api/sdk/android/rating/{articleId}/{locale}")
    suspend fun rateKbArticleAsync(
        @Path("locale") locale: String,
        @Path("articleId") articleId: Int,
        @Body params: Map<String, Any?>
    ): NRatingResponse

    /**
     * Addresses an existing rating by its own id, with no article or locale, unlike the POST
     * above.
     */
    @PUT("api/sdk/android/rating/{ratingId}")
    suspend fun updateRateKbArticleAsync(
        @Path("ratingId") ratingId: Int,
        @Body params: Map<String, Any?>
    ): NRatingResponse

    // ===== Search =====

    @GET("api/sdk/android/parse-link")
    suspend fun parseUrlAsync(@Query("url") url: String): NParseUrlResult

    /**
     * Map entries become query parameters. A null value makes Retrofit throw, so unset options
     * must be omitted.
     */
    @GET("api/sdk/android/search/{locale}")
    suspend fun searchKbArticlesAsync(
        @Path("locale") locale: String,
        @QueryMap params: Map<String, Any?>
    ): NKbSearchResponse
}
