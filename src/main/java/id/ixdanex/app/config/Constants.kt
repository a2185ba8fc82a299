/*
 * Holds the app's fixed settings in one companion object: server and storage hosts, URL prefixes
 * built from them, request codes, folder names, date patterns and two lists. Each host getter
 * first asks standIn, which returns a path on a local backend only while the ixdanex.backend
 * system property is set, and otherwise picks between two hosts by IS_PRODUCTION. Companion
 * properties are initialized once, top to bottom, on first access to Constants, so the property
 * must be set before that access, and IS_PRODUCTION must stay declared above everything that reads
 * it.
 */
package id.ixdanex.app.config

import java.util.ArrayList

class Constants {
    companion object {
        /**
         * Declared first because the getters below read it while initializing; placed after them,
         * it would still hold its default false when they run, and every host would take the
         * development branch.
         */
        val IS_PRODUCTION = getIsProduction(true)
        val IS_LOG = getIsLog()
        val SERVER = getServerProduction()
        val BASE_URL = getApiServer()
        /**
         * Gets IS_PRODUCTION as an argument instead of reading it, unlike the other host getters;
         * the prefix it returns is the one IMG_URL and every storage path below start from.
         */
        val PATH_URL = getStorageServer(IS_PRODUCTION)
        // GOOGLE
        var GOOGLE_PLACE_API = standIn("maps/api/") ?: "https://maps.googleapis.com/maps/api/"
        /**
         * These four are var and can be reassigned at runtime; their first value comes from
         * standIn at class load, like the getters above.
         */
        var GOOGLE_YOUTUBE_API = standIn("youtube/") ?: "https://www.youtube.com/"
        var GOOGLE_YOUTUBE_GOOGLEAPI = standIn("googleapis/youtube/") ?: "https://www.googleapis.com/youtube/"
        var RSS_YOUTUBE = standIn("rss2json/v1/") ?: "https://api.rss2json.com/v1/"
        /**
         * The socket paths given to standIn have no trailing slash, unlike the HTTP ones, so with
         * the property set the result ends at that path segment.
         */
        val CHAT_MARKETPLACE_SERVER_URL = getWebSocketChatMarketplace()
        val CHAT_SOCIAL_SERVER_URL = getWebSocketChatSocial()

        /**
         * These share links skip standIn, so they keep the production host even when the property
         * is set.
         */
        val SOCIAL_URL = "https://social.shopnet.example/post/"
        val FORUM_URL = "https://social.shopnet.example/forum/"
        val PRODUCT_DETAIL_URL = "https://shopnet.example/d/"
        val STORE_DETAIL_URL = "https://shopnet.example/s/"
        val SOCIAL_USER = "https://social.shopnet.example/user/"

        //ADMOB
        var DEFAULT_STATE_ADS = false
        /**
         * Copies DEFAULT_STATE_ADS once at initialization; changing DEFAULT_STATE_ADS later does
         * not change ADS_STATE.
         */
        var ADS_STATE = DEFAULT_STATE_ADS
        /**
         * Called with isAdaptive left at false; since IS_PRODUCTION is true, this takes the
         * production id.
         */
        var ADS_ID_TEST = getAdsId()

        //BASE URL
        val IMG_URL = PATH_URL
        /**
         * Each path appends one folder to the storage prefix. For example, USER_URL is IMG_URL
         * followed by user/.
         */
        val MESSAGE_URL = IMG_URL + "message/"
        /**
         * This one uses BASE_URL, so it follows the API host, not storage. If ixdanex.backend is a
         * base B ending in a slash, BASE_URL is B + api/ and this becomes B +
         * api/transaction/invoice/; standIn adds no separator, so a B without the slash runs the
         * pieces together.
         */
        val INVOICE_URL = BASE_URL + "transaction/invoice/"
        val DOCUMENT_URL = IMG_URL + "document/"
        val THREAD_URL = IMG_URL + "thread/"
        val USER_URL = IMG_URL + "user/"
        val KTP_URL = IMG_URL + "ktp/"
        val COMMODITY_URL = IMG_URL + "commodity/"
        val PRODUCT_URL = IMG_URL + "product/"
        val BANNER_URL = IMG_URL + "banner/"
        val REVIEW_URL = IMG_URL + "review/"
        val FUNDING_URL = IMG_URL + "funding/"

        //SHARE URL
        val SHARE_URL = SERVER
        /**
         * SHARE_URL is SERVER, which ends in a slash, so these append page names with no leading
         * slash; neither result ends in a slash.
         */
        val FAQ_URL = SHARE_URL + "faq"
        val SURVEY_URL = SHARE_URL + "survey"

        //REGEX PHONE NUMBER
        val REGEX_PHONE_NUMBER =
                "\\(?(?:\\+62|62|0|O|o)(?:\\d{2,3})?\\)?[ .-]?\\d{2,4}[ .-]?\\d{2,4}[ .-]?\\d{2,4}"

        //TIMEOUT
        val CONNECT_TIMEOUT = 60L
        val READ_TIMEOUT = 60L
        val WRITE_TIMEOUT = 60L

        /**
         * Image requests have their own timeout values, separate from the general three above; the
         * numbers are Long and carry no unit here.
         */
        val IMG_CONNECT_TIMEOUT = 1000L
        val IMG_READ_TIMEOUT = 10000L
        val IMG_WRITE_TIMEOUT = 10000L

        val MAX_ITEM = 1000
        val LIMIT_ITEM = 20
        /**
         * Where a result is matched back by its code, two equal values could not be told apart, so
         * a new code should avoid those already used in this block (0 to 17, 71, 1000, 1001,
         * 1221). TIMELINE_STATUS shares 1000 with MAX_ITEM, which is a count rather than a code.
         */
        val CALL_PHONE_REQUEST_CODE = 1
        val PICK_LOCATION_REQUEST_CODE = 2
        val IMAGE_CAMERA_REQUEST_CODE = 3
        val IMAGE_GALLERY_REQUEST_CODE = 4
        val PRODUCT_REQUEST_CODE = 5
        val IMAGE_EDIT_REQUEST_CODE = 6
        val IMAGE_PICKER = 7
        val FILE_PICKER = 71
        val VISIBILITY = 8
        val LOCATION_TIMELINE = 9
        val TAKE_PICTURE = 10
        val UCROP_PHOTO_PROFILE = 11
        val UCROP_PHOTO_COVER = 12
        val ATTACHMENT_PRODUCT = 13
        val ATTACHMENT_INVOICE = 14
        /**
         * Unlike their neighbours, these two are var, so their value at use is whatever was last
         * assigned.
         */
        var UCROP_PHOTO_KTP = 15
        var UCROP_PHOTO_KTP_YOU = 16
        val REFRESH_CODE = 1221

        val FILE_PICKER_SAF = 17

        val FINE_LOCATION_REQUEST_CODE = 0
        val TIMELINE_STATUS = 1000
        var CODE_LOGIN = 1001

        /**
         * These are bare path segments and name prefixes with no separators; whoever joins them
         * must add the slashes.
         */
        val ROOT_DIR = "Shopnet"
        val LOCATION_PHOTO = "Photo" // Default
        val LOCATION_PHOTO_PROFILE = "Photo_Profile" // User Profile Pic
        val LOCATION_PHOTO_STORE = "Photo_Store" // Store Profile Pic
        val LOCATION_PHOTO_COVER = "Photo_Cover" // Profile Cover
        val LOCATION_PHOTO_TIMELINE = "Timeline" // Timeline Photo
        val LOCATION_PHOTO_PRODUCT = "Product" // Product Photo
        val LOCATION_INVOICE = "Invoice" // Invoice
        val LOCATION_SHIPPING_LABEL = "Shipping_Label" // Shipping Label
        val FORMAT_PHOTO = "P-EKS-"
        val FORMAT_TIMELINE = "T-EKS-"
        val FORMAT_CROP = "C-"
        val LOCATION_REVIEW = "Review"
        val LOCATION_COMMENT_THREAD = "Comment_Thread"
        val LOCATION_FORUM = "Forum"
        val LOCATION_PHOTO_GROUP = "Photo_Group"
        val LOCATION_FILE = "File"

        val LOCATION_PHOTO_INVOICE_COMPANY = "Photo_Invoice_Company"
        val LOCATION_PHOTO_INVOICE = "Photo_Invoice"
        val LOCATION_INVOICE_COMPANY = "Invoice_Company"

        /**
         * DEF0 reads a zone offset such as +07:00 from its XXX field, while DEF1 quotes Z as a
         * literal, so that pattern applies no zone of its own and the formatter's time zone
         * decides.
         */
        val DATE_OUT_FORMAT_DEF0 = "yyyy-MM-dd'T'HH:mm:ssXXX"
        val DATE_OUT_FORMAT_DEF1 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val DATE_OUT_FORMAT_DEF2 = "dd MMMM yyyy"
        val DATE_OUT_FORMAT_DEF3 = "HH:mm"
        val DATE_OUT_FORMAT_DEF4 = "dd MMM yyyy"
        val DATE_OUT_FORMAT_DEF5 = "yyyy-MM-dd"
        val DATE_OUT_FORMAT_DEF6 = "EEEE, dd MMMM yyyy"
        /**
         * This is the same pattern as DEF5, so either name gives identical text.
         */
        val DATE_OUT_FORMAT_DEF7 = "yyyy-MM-dd"
        val DATE_OUT_FORMAT_DEF8 = "HH:mm:ss"
        val DATE_OUT_FORMAT_DEF9 = "dd-MM-yyyy HH:mm"
        val DATE_OUT_FORMAT_DEF10 = "MMMM dd, yyyy HH:mm"
        val DATE_OUT_FORMAT_DEF11 = "yyyy-MM-dd HH:mm"
        val DATE_OUT_FORMAT_DEF12 = "hh:mm"
        val DATE_OUT_FORMAT_DEF13 = "dd/MM/yyyy"
        val DATE_OUT_FORMAT_DEF14 = "dd/MM/yy"
        val DATE_OUT_FORMAT_DEF15 = "dd MMM yyyy, HH:mm"
        val DATE_OUT_FORMAT_DEF16 = "ddMMyyyy"
        val DATE_OUT_FORMAT_DEF17 = "dd MMMM yyyy HH:mm"
        /**
         * This yields fourteen digits, time first and then date, with no separators.
         */
        val DATE_OUT_FORMAT_DEF18 = "HHmmssddMMyyyy"
        val DATE_OUT_FORMAT_DEF19 = "HH:mm aa"
        val DATE_OUT_FORMAT_DEF20 = "EEEE, dd MMM yyyy HH:mm"
        val DATE_OUT_FORMAT_DEF21 = "dd MMM"
        val DATE_OUT_FORMAT_DEF22 = "dd MMMM yyyy, HH:mm"
        val DATE_OUT_FORMAT_DEF23 = "yyyy-MM-dd HH:mm:ss"
        val DATE_OUT_FORMAT_DEF24 = "dd MMMM yyyy - HH:mm"
        val DATE_OUT_FORMAT_DEF25 = "d MMM"
        val DATE_OUT_FORMAT_DEF26 = "d MMM yyyy"
        val DATE_OUT_FORMAT_DEF27 = "MMMM"
        val DATE_OUT_FORMAT_DEF28 = "dd-MM-yyyy"

        val SOCKET_EMIT = "emit"

        /**
         * With the property unset and IS_PRODUCTION true, this returns the production social
         * socket host; it runs while CHAT_SOCIAL_SERVER_URL initializes.
         */
        fun getWebSocketChatSocial(): String {
            return standIn("ws-social") ?: if (IS_PRODUCTION) {
                "https://ws-social.shopnet.example"
            } else {
                "https://ws-dev-social.shopnet.example"
            }
        }

        fun getWebSocketChatMarketplace(): String {
            return standIn("ws-store") ?: if (IS_PRODUCTION) {
                "https://ws-store.shopnet.example"
            } else {
                "https://ws-dev-store.shopnet.example"
            }
        }

        /**
         * The backend stand-in (stubs/server) on this machine, when the system property
         * ixdanex.backend names its base URL: path on it, else null and the URLs here stand.
         */
        fun standIn(path: String): String? = System.getProperty("ixdanex.backend")?.let { it + path }

        /**
         * Returns a fixed false and reads nothing, so IS_LOG is false on every build.
         */
        fun getIsLog(): Boolean {
            return false
        }

        // Always production, whatever the status passed in
        fun getIsProduction(status: Boolean): Boolean {
            return true
        }

        /**
         * SERVER takes its value from here, and SHARE_URL, FAQ_URL and SURVEY_URL take theirs from
         * SERVER, so all three follow the property too.
         */
        fun getServerProduction(): String {
            return standIn("web/") ?: if (IS_PRODUCTION) {
                "https://shopnet.example/"
            } else {
                "https://dev.shopnet.example/"
            }
        }

        /**
         * With the property set, the result ends in api/ with no v2/ segment, while the production
         * form carries v2/; INVOICE_URL extends whichever one applies.
         */
        fun getApiServer(): String {
            return standIn("api/") ?: if (IS_PRODUCTION) {
                "https://api.shopnet.example/v2/"
            } else {
                "https://dev.shopnet.example/api/v2/"
            }
        }

        /**
         * Here status picks the branch, not IS_PRODUCTION, so a caller passing false gets the
         * development storage prefix even though IS_PRODUCTION is always true.
         */
        fun getStorageServer(status: Boolean): String {
            return standIn("storage/") ?: if (status) { // ONLY FOR PRODUCTION
                "https://cdn.shopnet.example/storage/"
            } else { // ONLY FOR DEVELOPER
                "https://cdn-dev.shopnet.example/dev/"
            }
        }

        /**
         * Both isAdaptive branches hold the same pair of strings, so the result depends only on
         * IS_PRODUCTION.
         */
        fun getAdsId(isAdaptive: Boolean = false): String {
            return if (isAdaptive) {
                if (IS_PRODUCTION) {
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                } else {
                    "ca-app-pub-3940256099942544/6300978111"
                }
            } else {
                if (IS_PRODUCTION) {
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                } else {
                    "ca-app-pub-3940256099942544/6300978111"
                }
            }
        }

        /**
         * This is a getter, not a stored list: each read builds a fresh list, so adding to the
         * returned list changes nothing for the next reader. Entries are lowercase with no dot, so
         * an extension must be lowercased and stripped of its dot before a plain contains check
         * can match.
         */
        val listExtentionImage: ArrayList<String> get() {
            var listExtension = ArrayList<String>()
            listExtension.add("jpg")
            listExtension.add("jpeg")
            listExtension.add("png")
            return listExtension
        }

        /**
         * Each code has four characters, one per corner in the order top-left, top-right,
         * bottom-left, bottom-right, with 1 meaning rounded. For example, CODE_ALL_LEFT_ROUND 1010
         * rounds top-left and bottom-left.
         */
        var CODE_NOT_ROUND = "0000"
        var CODE_TOP_LEFT_ROUND = "1000"
        var CODE_TOP_RIGHT_ROUND = "0100"
        var CODE_DOWN_LEFT_ROUND = "0010"
        var CODE_DOWN_RIGHT_ROUND = "0001"
        var CODE_ALL_ROUND = "1111"
        var CODE_ALL_TOP_ROUND = "1100"
        var CODE_ALL_LEFT_ROUND = "1010"
        var CODE_ALL_DOWN_ROUND = "0011"
        var CODE_ALL_RIGHT_ROUND = "0101"
        var CODE_TOP_RIGHT_DOWN_LEFT_ROUND = "0110"
        var CODE_TOP_LEFT_DOWN_RIGHT_ROUND = "1001"

        /**
         * These are five distinct ints from 1 to 5; they are var, so each holds whatever was last
         * assigned.
         */
        var IPvMode_IPV4_FIRST: Int = 1
        var IPvMode_IPV6_FIRST: Int = 2
        var IPvMode_IPV4_ONLY: Int = 3
        var IPvMode_IPV6_ONLY: Int = 4
        var IPvMode_SYSTEM: Int = 5

        /**
         * This is also a getter that rebuilds the whole list on every read. Entries are base
         * words, spellings with digits in place of letters, and copies of the base words with se
         * or di prefixed, in mixed case. Matching is up to the caller, and a case-sensitive match
         * would miss other casings of these exact spellings.
         */
        val listSensored: ArrayList<String> get() {
            var listSensored = ArrayList<String>()
            listSensored.add("tokopedi4")
            listSensored.add("tokop3dia")
            listSensored.add("tokoped1a")
            listSensored.add("t0k0pedia")
            listSensored.add("t0k0p3d14")
            listSensored.add("tkp.me")
            listSensored.add("buk4l4p4k")
            listSensored.add("eleveni4")
            listSensored.add("r4kuten")
            listSensored.add("k4skus")
            listSensored.add("z4lor4")
            listSensored.add("l4z4d4")
            listSensored.add("3l3v3nia")
            listSensored.add("eleven1a")
            listSensored.add("3l3v3n14")
            listSensored.add("rakut3n")
            listSensored.add("r4kut3n")
            listSensored.add("B3rryb3nka")
            listSensored.add("Bh1nneka")
            listSensored.add("Bh1nn3k4")
            listSensored.add("ka5ku5")
            listSensored.add("k45ku5")
            listSensored.add("Q0010")
            listSensored.add("b3lanja.com")
            listSensored.add("b3l4nj4.com")
            listSensored.add("bl1bl1")
            listSensored.add("H1jup")
            listSensored.add("0lx")
            listSensored.add("Lam1do")
            listSensored.add("buk4lapak")
            listSensored.add("tokopedia")
            listSensored.add("bukalapak")
            listSensored.add("elevenia")
            listSensored.add("Qoo10")
            listSensored.add("lazada")
            listSensored.add("Olx")
            listSensored.add("blibli")
            listSensored.add("Hijup")
            listSensored.add("Belanja.com")
            listSensored.add("Lamido")
            listSensored.add("mataharimall")
            listSensored.add("JD.ID")
            listSensored.add("rakuten")
            listSensored.add("zalora")
            listSensored.add("berrybenka")
            listSensored.add("hijabenka")
            listSensored.add("sociolla")
            listSensored.add("sale stock indonesia")
            listSensored.add("kaskus")
            listSensored.add("carousell")
            listSensored.add("TOPED")
            listSensored.add("TOKPED")

            // These are the base words from the block above with se prefixed, one per line.
            listSensored.add("setokopedia")
            listSensored.add("sebukalapak")
            listSensored.add("seelevenia")
            listSensored.add("seQoo10")
            listSensored.add("selazada")
            listSensored.add("seOlx")
            listSensored.add("seblibli")
            listSensored.add("seHijup")
            listSensored.add("seBelanja.com")
            listSensored.add("seLamido")
            listSensored.add("semataharimall")
            listSensored.add("seJD.ID")
            listSensored.add("serakuten")
            listSensored.add("sezalora")
            listSensored.add("seberrybenka")
            listSensored.add("sehijabenka")
            listSensored.add("sesociolla")
            listSensored.add("sesale stock indonesia")
            listSensored.add("sekaskus")
            listSensored.add("secarousell")
            listSensored.add("seTOPED")
            listSensored.add("seTOKPED")

            // These are the same base words with di prefixed.
            listSensored.add("ditokopedia")
            listSensored.add("dibukalapak")
            listSensored.add("dielevenia")
            listSensored.add("diQoo10")
            listSensored.add("dilazada")
            listSensored.add("diOlx")
            listSensored.add("diblibli")
            listSensored.add("diHijup")
            listSensored.add("diBelanja.com")
            listSensored.add("diLamido")
            listSensored.add("dimataharimall")
            listSensored.add("diJD.ID")
            listSensored.add("dirakuten")
            listSensored.add("dizalora")
            listSensored.add("diberrybenka")
            listSensored.add("dihijabenka")
            listSensored.add("disociolla")
            listSensored.add("disale stock indonesia")
            listSensored.add("dikaskus")
            listSensored.add("dicarousell")
            listSensored.add("diTOPED")
            listSensored.add("diTOKPED")

            // This last word has its own digit spellings and a di form, but no se form.
            listSensored.add("Shopee")
            listSensored.add("dishopee")
            listSensored.add("sh0pe3")
            listSensored.add("sh0p33")
            listSensored.add("shop33")
            listSensored.add("shope3")

            // The list is returned in insertion order; a caller checking many strings can keep one
            // copy instead of rebuilding it on each read.
            return listSensored
        }
    }
}
