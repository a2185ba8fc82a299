/*
 * Builds the single Retrofit instance the app uses for its API calls and returns it. The first
 * call adds optional body logging and a header interceptor to a shared OkHttp builder, adds a disk
 * cache when a Context is given, and builds Retrofit with a lenient Gson converter. Later calls
 * return that same instance, so the url and context passed after the first call have no effect.
 */
package id.ixdanex.app.api

import android.content.Context

import com.google.gson.GsonBuilder

import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.Log

import io.realm.Realm

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class OkHttpClient {
    companion object {
        private var realm: Realm? = null
        private var retrofit: Retrofit? = null
        private val httpClient = okhttp3.OkHttpClient.Builder()
        /**
         * Ten MiB divided by five, which is 2,097,152 bytes, or 2 MiB, of disk cache.
         */
        private val CACHE_SIZE_BYTES = (10 * 1024 * 1024 / 5).toLong()

        /**
         * Uses Constants.BASE_URL only if no client has been built yet.
         */
        fun getClient(context: Context?): Retrofit? {
            return getClientSetUrl(context, Constants.BASE_URL)
        }

        fun getClientSetUrl(context: Context?, url: String?): Retrofit? {
            // Interceptors are added to the shared builder only before the first build(), so the
            // client in use carries them once.
            if (retrofit != null) return retrofit
            // Body-level logging writes full request and response bodies, and only Log.LOG turns
            // it on.
            if (Log.LOG) {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                httpClient.addInterceptor(interceptor)
            }
            // Adds the Accept-Language header to every request
            httpClient.addInterceptor { chain: Interceptor.Chain ->
                val originalRequest = chain.request()
                try {
                    val requestBuilder =
                        originalRequest.newBuilder().addHeader("Accept-Language", "id-ID")
                    val request = requestBuilder.build()
                    chain.proceed(request)
                } catch (e: IllegalStateException) {
                    val requestBuilder =
                        originalRequest.newBuilder().addHeader("Accept-Language", "id-ID")
                    val request = requestBuilder.build()
                    chain.proceed(request)
                }
            }
            if (retrofit == null) {
                // Without a Context no cache is set, and later calls cannot add one because the
                // built instance is reused.
                if (context != null) httpClient.cache(
                    Cache(
                        context.cacheDir,
                        CACHE_SIZE_BYTES
                    )
                )
                // A lenient parser accepts JSON that is not strictly well-formed instead of
                // failing.
                val gson = GsonBuilder()
                    .setLenient()
                    .create()
                retrofit = Retrofit.Builder()
                    .baseUrl(url)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
            return retrofit
        }
    }
}
