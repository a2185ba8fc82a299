/*
 * Builds and caches Retrofit instances per base URL, all taken from one shared
 * OkHttpClient.Builder. The first call adds the interceptors to that builder: body logging when
 * Log.LOG is set, then a header interceptor that re-sends on timeout. When no instance is cached
 * for the URL, a new one is built from the builder's current state. If a context is given, DNS, an
 * optional event listener, a disk cache and timeouts are set on the builder first. Instances for
 * the five recognised URL constants are stored in the companion fields and reused on later calls.
 */
package id.ixdanex.app.api

import android.content.Context
import com.google.gson.GsonBuilder
import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.Log
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.LoggingEventListener
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {

    companion object {

        private var retrofit : Retrofit? = null
        private var retrofitGoogle : Retrofit? = null
        private var retrofitYoutube : Retrofit? = null
        private var retrofitRssYoutube : Retrofit? = null
        private var retrofitYoutubeAPI : Retrofit? = null
        /**
         * Incremented once per pass through the header interceptor; the timeout re-send in the
         * catch block does not increment it.
         */
        var request_count = 0
        /**
         * Shared by every request and client; it is reset to 0 only when it reaches 3 and the
         * timeout is rethrown.
         */
        var retry = 0
        /**
         * Every Retrofit instance is built from this one builder, so settings made on it carry
         * into clients built by later calls.
         */
        private val httpClient = OkHttpClient.Builder()

        /**
         * Created on first use and then reused, so every client built with a context shares one
         * cache in cacheDir.
         */
        private var httpCache : Cache? = null

        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes.
         */
        private const val CACHE_SIZE_BYTES = 5L * 1024L * 1024L

        fun getClient(context: Context?): Retrofit {
            return getClientSetUrl(context, Constants.BASE_URL)
        }

        fun getClientSetUrl(context: Context?, url:String): Retrofit {
            // Runs the setup only once per process; without this guard each call would stack
            // another logging and header interceptor on the shared builder.
            if (httpClient.interceptors().isEmpty()) {
            if(Log.LOG) {
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.BODY

                httpClient.addInterceptor(logging)
            }

            // adds the language header; on timeout the request is sent again until the retry limit is hit
            httpClient.addInterceptor { chain ->
                try {
                    request_count = request_count + 1

                    val originalRequest = chain.request()

                    val requestBuilder = originalRequest.newBuilder()
                        .addHeader("Accept-Language", "id-ID")
                    val request = requestBuilder.build()

                    chain.proceed(request)
                } catch (e: SocketTimeoutException) {
                    // Each interceptor call re-sends at most once, and a timeout during that
                    // re-send propagates uncaught. Because retry persists across calls, timeouts
                    // seen with retry at 0, 1 and 2 each re-send and raise it to 1, 2 and 3. The
                    // next timeout, seen at 3, throws a fresh SocketTimeoutException without
                    // sending and resets retry to 0.
                    if(retry==3){
                        retry = 0
                        throw SocketTimeoutException()
                    } else {
                        retry = retry + 1
                        val originalRequest = chain.request()

                        val requestBuilder = originalRequest.newBuilder()
                            .addHeader("Accept-Language", "id-ID")
                        val request = requestBuilder.build()

                        chain.proceed(request)
                    }
                }
            }
            }

            // Lookup starts from the base-URL instance, so a URL matching none of the four other
            // constants resolves to that instance once it exists.
            var local_api = retrofit

            if(url==Constants.GOOGLE_PLACE_API){
                local_api = retrofitGoogle
            }else if(url==Constants.GOOGLE_YOUTUBE_API){
                local_api = retrofitYoutube
            }else if(url==Constants.GOOGLE_YOUTUBE_GOOGLEAPI){
                local_api = retrofitYoutubeAPI
            }else if(url==Constants.RSS_YOUTUBE){
                local_api = retrofitRssYoutube
            }

            if (local_api == null) {
                // With a null context none of these settings is applied here, so the client takes
                // whatever the builder already holds, including values set by an earlier call that
                // had a context.
                if (context != null) {
                    // resolve IPv4 addresses only
                    val dns = DnsSelector(Constants.IPvMode_IPV4_ONLY)
                    this.httpClient.dns(dns)
                    if(Log.LOG) {
                        val eventListenerFactory = LoggingEventListener.Factory()
                        this.httpClient.eventListenerFactory(eventListenerFactory)
                    }
                    this.httpClient.cache(
                        httpCache ?: Cache(
                            context.cacheDir,
                            CACHE_SIZE_BYTES
                        ).also { httpCache = it }
                    )
                    this.httpClient.connectTimeout(Constants.CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
                        .writeTimeout(Constants.WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
                        .readTimeout(Constants.READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
                }
                // Lenient parsing lets Gson accept JSON that does not strictly follow the format.
                val gson = GsonBuilder().setLenient().create()
                local_api = Retrofit.Builder()
                    .baseUrl(url)
                    .client(this.httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()

                // Only the five known constants are stored; an instance built for any other URL is
                // returned but not kept.
                if(url== Constants.BASE_URL) {
                    retrofit = local_api
                }else if(url==Constants.GOOGLE_PLACE_API) {
                    retrofitGoogle = local_api
                }else if(url==Constants.GOOGLE_YOUTUBE_API){
                    retrofitYoutube = local_api
                }else if(url==Constants.GOOGLE_YOUTUBE_GOOGLEAPI){
                    retrofitYoutubeAPI = local_api
                }else if(url==Constants.RSS_YOUTUBE){
                    retrofitRssYoutube = local_api
                }
            }
            // The cast cannot fail: local_api was either already non-null or was just assigned
            // from build().
            return local_api as Retrofit
        }
    }

}
