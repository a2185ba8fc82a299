// Stand-in for the YouTube-extractor library's YouTubeExtractor: no YouTube server can be reached
// here, so an extraction finds no stream and hands back an empty list of streams and no metadata.
package at.huber.youtubeExtractor

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray

class YouTubeExtractor(context: Context) {

    /** One stream of the video, keyed by its itag in the list handed to the listener. */
    class Extraction(val url: String?)

    /**
     * Looks up the streams of [youtubeLink] and hands them, keyed by itag, to [listener] on the
     * main thread, as the library does once it has finished.
     */
    fun extract(
        youtubeLink: String,
        parseDashManifest: Boolean,
        includeWebM: Boolean,
        listener: (SparseArray<Extraction>, VideoMeta?) -> Unit
    ) {
        Handler(Looper.getMainLooper()).post {
            listener(SparseArray(), null)
        }
    }
}
