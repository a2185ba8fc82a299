package id.ixdanex.app.jobs

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.MarketplaceSearchActivity
import id.ixdanex.app.module.marketplace.MarketplaceSearchResultActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.tapText

/*
 * The buyer's ways through the marketplace that several of the buyer's jobs start from.
 */

/** From the home screen to the marketplace (the Ekosistem tab), and taps its menu entry [entry]. */
fun AppTest.openMartMenu(home: NewHomeRevampActivity, entry: String) {
    tapText(home, "Ekosistem")
    waitUntil("the marketplace's menu") { shown(home).contains(entry) }
    tapShownRow(home, entry)
}

/** Types [words] into a search field [id] of [screen] and sends them with the keyboard's search key. */
fun AppTest.searchWith(screen: Activity, words: String, id: Int = R.id.search) {
    val field = screen.findViewById<EditText>(id)
    field.setText(words)
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    pass(500)
}

/** From the home screen: the marketplace's search, [words] searched; returns the results once shown. */
fun AppTest.searchProducts(home: NewHomeRevampActivity, words: String): MarketplaceSearchResultActivity {
    openMartMenu(home, "Pencarian")
    val screen = openNext(MarketplaceSearchActivity::class.java)
    searchWith(screen, words)
    return openNext(MarketplaceSearchResultActivity::class.java)
}

/** From the home screen: searches [title] and opens that product's page from the results. */
fun AppTest.openProduct(home: NewHomeRevampActivity, title: String): DetailProductActivity {
    val result = searchProducts(home, title)
    try {
        waitUntil("$title among the results") { hasRow(result, title) }
    } catch (timedOut: AssertionError) {
        throw AssertionError("no row shows $title; the lists: ${lists(result)}")
    }
    tapShownRow(result, title)
    val page = openNext(DetailProductActivity::class.java)
    waitUntil("the product's page") { page.product != null && shown(page).contains(title) }
    pass(500)
    return page
}

/**
 * The shown list row (RecyclerView item) under [root] whose texts hold [text]; the innermost of nested lists.
 * Lists are scrolled as a user does until such a row shows.
 */
fun AppTest.rowShowing(root: android.view.View, text: String): android.view.View {
    var found: android.view.View? = null
    scrollLists(root) { found = shownRow(root, text); found != null }
    return found ?: throw AssertionError("no row shows \"$text\"")
}

private fun AppTest.shownRow(root: android.view.View, text: String): android.view.View? {
    var best: android.view.View? = null
    var bestCount = Int.MAX_VALUE
    fun walk(view: android.view.View) {
        if (!view.isShown) return
        if (view is androidx.recyclerview.widget.RecyclerView) {
            for (i in 0 until view.childCount) {
                val shown = shown(view.getChildAt(i))
                if (shown.contains(text) && shown.size < bestCount) {
                    best = view.getChildAt(i)
                    bestCount = shown.size
                }
            }
        }
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return best
}

/** The texts that [root] shows, top to bottom, without the blanks around them (product titles end in one). */
fun AppTest.shown(root: android.view.View): List<String> = texts(root).map { it.trim() }

fun AppTest.shown(screen: Activity): List<String> = shown(screen.window.decorView)

/** Taps the list row of [screen] that shows [text] (the innermost of nested lists). */
fun AppTest.tapShownRow(screen: Activity, text: String) {
    click(rowShowing(screen.window.decorView, text))
}

/** Whether a list row of [screen] shows [text]. */
fun AppTest.hasRow(screen: Activity, text: String): Boolean = hasRow(screen.window.decorView, text)

fun AppTest.hasRow(root: android.view.View, text: String): Boolean = runCatching { rowShowing(root, text) }.isSuccess

/** Taps the view [id] inside the list row of [screen] that shows [text]. */
fun AppTest.tapInRow(screen: Activity, text: String, id: Int) {
    click(rowShowing(screen.window.decorView, text).findViewById(id))
}

/** Hands the result that [child] set on finishing back to [parent], which started it for a result. */
fun AppTest.returnTo(child: Activity, parent: Activity) {
    val finished = org.robolectric.Shadows.shadowOf(child)
    waitUntil("${child.javaClass.simpleName} to finish") { child.isFinishing }
    org.robolectric.Shadows.shadowOf(parent).receiveResult(child.intent, finished.resultCode, finished.resultIntent)
    pass(500)
}

/**
 * The starting state of a job that follows a purchase: an order of [buyer] for [titles] (one of
 * each) of [shop], made as the checkout makes it (transaction/create: a delivery address in
 * Semarang, JNE REG, a virtual account), unpaid. Returns the order's id.
 */
fun AppTest.orderFor(buyer: id.ixdanex.app.Account, shop: id.ixdanex.app.Shop, vararg titles: String): Long {
    val token = callApi("POST", "auth/login", mapOf("login" to buyer.phone, "password" to buyer.password)) as String
    val address = callApi("POST", "user/address", mapOf("name" to "Rumah", "receiver" to buyer.name, "phone" to buyer.phone,
        "street" to "Jl. Melati 5", "district_id" to "3374010", "postal_code" to "50211", "primary" to 1), token)
    val addressId = ((address as? Map<*, *>)?.get("id") ?: address).toString().toDouble().toLong()
    @Suppress("UNCHECKED_CAST")
    val storeId = ((callApi("GET", "store/detail/${shop.slug}", null, token) as Map<String, Any?>)["id"] as Number).toLong()
    val items = titles.map { title ->
        @Suppress("UNCHECKED_CAST")
        val product = callApi("GET", "store/product/detail/${shop.products.getValue(title)}", null, token) as Map<String, Any?>
        mapOf("product_id" to (product["id"] as Number).toLong(), "quantity" to 1)
    }
    @Suppress("UNCHECKED_CAST")
    val payment = callApi("POST", "transaction/create", mapOf("user_address_id" to addressId, "items" to items,
        "shipping" to listOf(mapOf("store_id" to storeId, "shipping_id" to 5, "shipping_packet_id" to 11)),
        "payment_type_id" to 1, "payment_method_id" to 2), token) as Map<String, Any?>
    val order = backend.store().table("transaction").first { it["payment_id"]?.toString() == payment["payment_id"].toString() }
    return (order["id"] as Number).toLong()
}

/**
 * What the lists of [screen] hold as a user sees it scrolling each through (the test screen is
 * small, so a list lays out only its first rows), with the other texts shown; each list is scrolled
 * back to its top afterwards.
 */
fun AppTest.listed(screen: Activity): Set<String> {
    val seen = LinkedHashSet(shown(screen))
    fun walk(view: android.view.View) {
        if (!view.isShown) return
        if (view is androidx.recyclerview.widget.RecyclerView && view.adapter != null && view.layoutManager != null) {
            val step = maxOf(view.height / 2, 10)
            var steps = 0
            while (steps++ < 200 && (view.canScrollVertically(1) || view.canScrollHorizontally(1))) {
                if (view.canScrollVertically(1)) view.scrollBy(0, step) else view.scrollBy(step, 0)
                seen.addAll(shown(view))
            }
            view.scrollToPosition(0)
            pass(50)
        }
        // pass() lets a late answer rebuild the screen mid-walk, so a child counted before may be gone
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) view.getChildAt(i)?.let { walk(it) }
    }
    walk(screen.window.decorView)
    return seen
}

/** Waits until [screen] shows the message [text] (a snackbar), then lets it go (it stays 10 s). */
fun AppTest.waitForSnackbar(screen: Activity, text: String) {
    waitUntil("\"$text\"") { shown(screen).contains(text) }
    pass(11_000)
}

/** Waits until [screen] shows each of [texts]; fails telling what it shows. */
fun AppTest.waitShows(screen: Activity, vararg texts: String) {
    try {
        waitUntil(texts.joinToString()) { shown(screen).containsAll(texts.toList()) }
    } catch (timedOut: AssertionError) {
        throw AssertionError("${screen.javaClass.simpleName} shows ${shown(screen)}, not all of ${texts.toList()}")
    }
}

/** The lists of [screen] with what their laid-out rows show (for failure messages). */
fun AppTest.lists(screen: Activity): List<String> {
    val found = ArrayList<String>()
    fun walk(view: android.view.View) {
        if (view is androidx.recyclerview.widget.RecyclerView) {
            found.add("${view.resources.getResourceEntryName(view.id)}(shown=${view.isShown}, ${view.width}x${view.height}, " +
                "${view.adapter?.itemCount} items): " + (0 until view.childCount).map { shown(view.getChildAt(it)) })
        }
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(screen.window.decorView)
    return found
}

private val tagsMade = java.util.concurrent.atomic.AtomicLong()
private val tagBase = System.currentTimeMillis() % 100_000_000L

/**
 * A word no product or store of this run holds yet, [prefix] and letters only: the app masks long
 * runs of digits in titles (as it masks phone numbers), so names made with numbers would not show.
 */
fun newTag(prefix: String): String {
    var number = tagBase * 1000 + tagsMade.incrementAndGet()
    val letters = StringBuilder()
    while (number > 0) {
        letters.append('a' + (number % 26).toInt())
        number /= 26
    }
    return prefix + letters
}

/**
 * The store's side of a store chat, on the seller's own device: a Socket.IO connection of the
 * seller's [session] to the store chat server as the store, in the chat [room]; on joining it tells
 * the room it is online, as the chat screen does.
 */
class StorePeer(baseUrl: String, session: String, private val room: Long) {
    private val socket: io.socket.client.Socket

    init {
        val options = io.socket.client.IO.Options()
        options.query = "auth=$session&is_store=1"
        options.forceNew = true
        socket = io.socket.client.IO.socket(java.net.URI.create(baseUrl + "ws-store"), options)
        val joined = java.util.concurrent.CountDownLatch(1)
        socket.on(io.socket.client.Socket.EVENT_CONNECT) {
            socket.emit("join", room)
            socket.emit("online", org.json.JSONObject().put("room", room))
            joined.countDown()
        }
        socket.connect()
        check(joined.await(10, java.util.concurrent.TimeUnit.SECONDS)) { "the store could not reach the chat server" }
    }

    /** Sends [content] in the room, as the store's chat screen emits it. */
    fun send(content: String) {
        socket.emit("send_message", org.json.JSONObject().put("room", room).put("message_type_id", 1).put("content", content))
    }

    fun close() {
        socket.disconnect()
        socket.close()
    }
}
