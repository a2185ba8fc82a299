package id.ixdanex.app.jobs

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.ixdanex.app.Account
import id.ixdanex.app.AppTest
import id.ixdanex.app.callApi
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

/*
 * Steps that the chat, group and escrow tests share: sessions on the stand-in for the other party,
 * friendships as a starting state, a result handed back to the screen that asked for it, and the
 * other party's own Socket.IO connection to the chat server.
 */

/** A session of [account] on the stand-in (what the app keeps after logging in). */
fun AppTest.sessionOf(account: Account): String =
    callApi("POST", "auth/login", mapOf("login" to account.phone, "password" to account.password)) as String

/** [first] and [second] are friends: one asks, the other accepts (as job 8 does through the app). */
fun AppTest.befriend(first: Account, second: Account) {
    callApi("POST", "social/friend/add", mapOf("user_id" to second.id), sessionOf(first))
    callApi("POST", "social/friend/add", mapOf("user_id" to first.id), sessionOf(second))
}

/**
 * [account] holds a paid subscription: bought through the stand-in (which leaves it unpaid), then
 * marked paid as only a test may.
 */
fun AppTest.paidSubscription(account: Account) {
    callApi("POST", "transaction/create/subscription", mapOf("plan_tier_id" to 1, "month_duration" to 1, "payment_method_id" to 1), sessionOf(account))
    val bought = backend.store().table("subscription").where { (it["user_id"] as Number).toLong() == account.id }.last()
    backend.store().table("transaction").get((bought["transaction_id"] as Number).toLong())["transaction_status_id"] = 4
}

/**
 * A group chat that [owner] made (as job 42 makes one through the app): its id. [type] 2 is public,
 * 1 private; [category] one of the server's group categories.
 */
fun AppTest.groupOf(owner: Account, title: String, description: String, type: Int = 2, category: Int = 1): Long =
    (callApi("POST", "messaging/group/create", mapOf("title" to title, "description" to description, "group_type_id" to type,
        "group_category_id" to category), sessionOf(owner)) as String).toLong()

/** The ids of the members of the chat room [room] whose membership has [status] (1 = joined, 3 = waiting). */
fun AppTest.membersOf(room: Long, status: Int = 1): Set<Long> =
    backend.store().table("room_member").where { (it["room_id"] as Number).toLong() == room && (it["status_id"] as Number).toInt() == status }
        .map { (it["user_id"] as Number).toLong() }.toSet()

/** Waits until a chat screen of this app has joined the room [room] on the chat server. */
fun AppTest.waitForChatConnection(room: Long) {
    waitUntil("the chat screen to join room $room") { backend.socketIo().inRoom("/ws-social", "room:$room").isNotEmpty() }
}

/** [account] on their own device in the chat room [room], once the chat server has let them in. */
fun AppTest.peerIn(account: Account, room: Long): ChatPeer {
    val session = sessionOf(account)
    val peer = ChatPeer(backend.url(), session, room)
    waitUntil("${account.name} to join room $room") { backend.socketIo().inRoom("/ws-social", "room:$room").any { it.query["auth"] == session } }
    return peer
}

/**
 * Home → Business → "Grup Chat": the chat hub. The Business tab's carousels scroll on by themselves
 * while it lives, which slows every later frame under Robolectric's clock: they are stopped as the
 * tab is left.
 */
fun AppTest.openChatHub(home: id.ixdanex.app.module.revamp.NewHomeRevampActivity): id.ixdanex.app.module.inbox.chatSocial.CategoryChatSocialActivity {
    fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        manager.fragments.flatMap { listOf(it) + (if (it.isAdded) fragments(it.childFragmentManager) else emptyList()) }
    var business: id.ixdanex.app.module.revamp.home.NewIxdanexBusinessFragment? = null
    waitUntil("the business menu") {
        business = fragments(home.supportFragmentManager).filterIsInstance<id.ixdanex.app.module.revamp.home.NewIxdanexBusinessFragment>().firstOrNull()
        business?.let { it.view != null && it.adapter_menu.adapterItems.any { item -> item.title == "Grup Chat" } } == true
    }
    val tab = business!!
    val position = tab.adapter_menu.adapterItems.indexOfFirst { it.title == "Grup Chat" }
    tab.binding.revListUserSultan.stopScroll()
    tab.binding.revListTestimonial.stopScroll()
    tab.stopScrollingUserSultan()
    tab.stopScrolling()
    clickRow(tab.binding.revListMenu, position)
    return openNext(id.ixdanex.app.module.inbox.chatSocial.CategoryChatSocialActivity::class.java)
}

/**
 * Takes a photo for [requester] through the app's picker, which [openPicker] opens: the picker's
 * camera tile starts the camera app, which (standing in for the device's camera) writes a real
 * JPEG to the file the picker named and answers OK; the picker hands the photo back.
 */
fun AppTest.takePhoto(requester: Activity, openPicker: () -> Unit) {
    // FileProvider keeps the folders it serves in a static map, made by the first test of the JVM
    // that used it; each test has folders of its own, so the map is emptied for this one.
    androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    openPicker()
    val picker = openNext(id.ixdanex.app.module.cameraGallery.NewImagePickerActivity::class.java)
    waitUntil("the picker's camera tile") { picker.binding.revListData.adapter!!.itemCount > 0 }
    clickRow(picker.binding.revListData, 0)
    val capture = nextStarted() ?: throw AssertionError("the picker did not start the camera")
    check(capture.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE) { "not a camera intent: $capture" }
    val folder = java.io.File(picker.getExternalFilesDir(null), id.ixdanex.app.config.Constants.ROOT_DIR + java.io.File.separator + picker.directory)
    folder.mkdirs()
    val photo = java.awt.image.BufferedImage(96, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 96) for (y in 0 until 64) photo.setRGB(x, y, if (x < 48) 0x2E7D32 else 0xF9A825)
    javax.imageio.ImageIO.write(photo, "jpg", java.io.File(folder, picker.imageFileName!!))
    shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, android.content.Intent())
    waitUntil("the picker to hand the photo back") { picker.isFinishing }
    handBack(picker, requester)
}

/**
 * From [home], the one-to-one chat with the friend named [name]: hub → "+" → message → the friend
 * picked from the contacts; the server opens (or finds) the chat.
 */
fun AppTest.chatWithFriend(home: id.ixdanex.app.module.revamp.NewHomeRevampActivity, name: String): id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity {
    val hub = openChatHub(home)
    click(hub.findViewById(id.ixdanex.app.R.id.buttonAdd))
    click(dialogShown().findViewById(id.ixdanex.app.R.id.buttonAddMessage))
    val contacts = openNext(id.ixdanex.app.module.inbox.chatSocial.ChooseContactActivity::class.java)
    waitUntil("the friends") { texts(contacts).contains(name) }
    clickText(contacts.window.decorView, name)
    handBack(contacts, hub)
    val chat = openNext(id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity::class.java)
    // The chat's history names the other party (the one an escrow deal goes to) and then shows their last-seen status.
    waitUntil("the chat's history") { chat.findViewById<android.widget.TextView>(id.ixdanex.app.R.id.statusChat).text.isNotEmpty() }
    return chat
}

/**
 * Forgets the snackbars of the tests before this one in the JVM: the library keeps the one shown in
 * a static manager, and one left by a closed screen would hold back this test's messages.
 */
fun forgetSnackbars() {
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
}

/** The views under [root] that are shown, depth first. */
fun shownViews(root: View): List<View> {
    val found = ArrayList<View>()
    fun walk(view: View) {
        if (!view.isShown) return
        found.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return found
}

/**
 * Scrolls each list under [root] through its rows, as a user does, asking [look] after each step
 * whether what is shown now is what it wants; true once it is.
 */
fun AppTest.scrollLists(root: View, look: () -> Boolean): Boolean {
    if (look()) return true
    for (list in shownViews(root).filterIsInstance<RecyclerView>()) {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            if (list.findViewHolderForAdapterPosition(position)?.itemView?.let { hasRoom(it) } == true) continue
            list.scrollToPosition(position)
            pass(20)
            if (look()) return true
        }
    }
    return false
}

/** What [screen] shows, its lists whole. */
fun AppTest.screenTexts(screen: Activity): List<String> = screenTexts(screen.window.decorView)

fun AppTest.screenTexts(root: View): List<String> {
    val found = ArrayList(texts(root).map { it.trim() })
    scrollLists(root) { texts(root).map { it.trim() }.filter { it !in found }.let { found.addAll(it) }; false }
    return found
}

/** Taps the shown text [text] under [root] (through the nearest view that takes a tap). */
fun AppTest.clickText(root: View, text: String) {
    fun find() = shownViews(root).firstOrNull { it is TextView && it.text.toString().trim() == text && hasRoom(it) }
    scrollLists(root) { find() != null }
    val label = find()
        ?: throw AssertionError("no \"$text\" shown; shown: ${texts(root)}")
    var target: View = label
    while (!target.isClickable && target.parent is View) target = target.parent as View
    if (target is android.widget.CompoundButton) {
        // A check box in a list's row is ticked through its row, which the list listens to; one
        // elsewhere takes the tap itself (its screen listens to the change, not to the click).
        var row: View = target
        while (row.parent is View && row.parent !is RecyclerView) row = row.parent as View
        if (row.parent is RecyclerView) click(row) else {
            checkTappable(target)
            target.performClick()
            pass(1_100)
        }
    } else {
        click(target)
    }
}

/** Taps the row at [position] of the list [list]. */
fun AppTest.clickRow(list: RecyclerView, position: Int) {
    list.scrollToPosition(position)
    pass(200)
    val holder = list.findViewHolderForAdapterPosition(position) ?: throw AssertionError("row $position of the list is not shown")
    click(holder.itemView)
}

/** The texts of the dialog shown last. */
fun AppTest.dialogShown(): Dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog shown")

/**
 * Hands the result that [child] finished with back to [parent], which started it for a result, as
 * Android does when the child closes.
 */
fun handBack(child: Activity, parent: Activity) {
    val finished = shadowOf(child)
    check(child.isFinishing) { "${child.javaClass.simpleName} did not close" }
    shadowOf(parent).receiveResult(child.intent, finished.resultCode, finished.resultIntent)
}

/**
 * The other party of a chat, on their own device: a Socket.IO connection of [session] to the social
 * chat server, in the room [room], keeping what it receives.
 */
class ChatPeer(baseUrl: String, session: String, private val room: Long) {
    val received = CopyOnWriteArrayList<JSONObject>()
    /** The typing events ("start_typing", "stop_typing") the room passed on to this party, in order. */
    val typing = CopyOnWriteArrayList<String>()
    private val socket: Socket

    init {
        val options = IO.Options()
        options.query = "auth=$session"
        options.forceNew = true
        socket = IO.socket(URI.create(baseUrl + "ws-social"), options)
        socket.on("receive_message") { arguments -> (arguments[0] as? JSONObject)?.let { received.add(it) } }
        for (event in listOf("start_typing", "stop_typing")) socket.on(event) { typing.add(event) }
        val joined = java.util.concurrent.CountDownLatch(1)
        socket.on(Socket.EVENT_CONNECT) {
            socket.emit("join", room)
            joined.countDown()
        }
        socket.connect()
        check(joined.await(10, java.util.concurrent.TimeUnit.SECONDS)) { "the peer could not reach the chat server" }
    }

    fun contents(): List<String> = received.map { it.optString("content") }

    /** Types and sends [content] in the room, as the chat screens emit it. */
    fun send(content: String) {
        socket.emit("send_message", JSONObject().put("room", room).put("message_type_id", 1).put("content", content))
    }

    /** Emits [payload] as a "send_message" of the other party's app. */
    fun emit(payload: JSONObject) {
        socket.emit("send_message", payload)
    }

    fun close() {
        socket.disconnect()
        socket.close()
    }
}
