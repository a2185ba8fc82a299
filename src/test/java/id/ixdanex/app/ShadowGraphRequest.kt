package id.ixdanex.app

import com.facebook.GraphRequest
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * The Facebook SDK's connections to the Graph API, as Robolectric's host can make them. The SDK asks
 * every connection for chunked streaming; Android's HttpURLConnection then still sends a request
 * without a body (a GET), but the JDK's, which runs here, refuses to read the answer of one. The
 * connection is made as the SDK makes it (its user agent and language), without that mode: the JDK
 * sends a body that the SDK writes (a POST) in one piece.
 */
@Implements(GraphRequest::class)
class ShadowGraphRequest {
    companion object {
        @JvmStatic
        @Implementation
        fun createConnection(url: URL): HttpURLConnection {
            val connection = url.openConnection() as HttpURLConnection
            connection.setRequestProperty("User-Agent", "FBAndroidSDK." + com.facebook.FacebookSdk.getSdkVersion())
            connection.setRequestProperty("Accept-Language", Locale.getDefault().toString())
            return connection
        }
    }
}
