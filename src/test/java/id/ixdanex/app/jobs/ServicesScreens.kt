package id.ixdanex.app.jobs

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import id.ixdanex.app.Account
import id.ixdanex.app.AppTest
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.module.revamp.home.NewIxdanexBusinessFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * What the information and business services' tests (jobs 50–61) share: the Business hub and its lists.
 */
abstract class ServicesScreens : AppTest() {

    /** The shown fragment of [cls] in [activity] (nested fragments included), or null. */
    fun <T : Fragment> fragmentOf(activity: FragmentActivity, cls: Class<T>): T? {
        fun walk(fragments: List<Fragment>): T? {
            for (fragment in fragments) {
                if (cls.isInstance(fragment) && fragment.isAdded && fragment.view != null) return cls.cast(fragment)
                walk(fragment.childFragmentManager.fragments)?.let { return it }
            }
            return null
        }
        return walk(activity.supportFragmentManager.fragments)
    }

    /** The home screen's Business tab, once it is shown. */
    fun businessTab(home: FragmentActivity): NewIxdanexBusinessFragment {
        waitUntil("the Business tab") { fragmentOf(home, NewIxdanexBusinessFragment::class.java) != null }
        return fragmentOf(home, NewIxdanexBusinessFragment::class.java)!!
    }

    /** Taps the row at [position] of [list], scrolling it into view first. */
    fun tapListRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        pass(200)
        val holder = list.findViewHolderForAdapterPosition(position) ?: throw AssertionError("row $position of the list is not shown")
        click(holder.itemView)
    }

    /** Taps the Business hub's menu entry [id] (as the hub names it, e.g. "food_price") and opens the screen it starts. */
    fun openMenu(home: FragmentActivity, id: String): Activity {
        val business = businessTab(home)
        waitUntil("the menu") { business.adapter_menu.adapterItemCount > 0 }
        val position = business.adapter_menu.adapterItems.indexOfFirst { it.id == id }
        check(position >= 0) { "no menu entry $id" }
        tapListRow(business.binding.revListMenu, position)
        return openNext(10_000)
    }

    /** What [screen] shows: its views (its lists scrolled along as a user does), its snackbar and the dialog shown last. */
    fun shown(screen: Activity): List<String> {
        val found = ArrayList(screenTexts(screen))
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) found.addAll(texts(dialog.window!!.decorView))
        return found
    }

    /** Waits until [screen] (or its dialog) shows each of [wanted] (as the whole or a part of a text). */
    fun waitForTexts(screen: Activity, vararg wanted: String, timeoutMs: Long = 10_000) {
        try {
            waitUntil("texts ${wanted.toList()}", timeoutMs) { wanted.all { want -> shown(screen).any { it.contains(want) } } }
        } catch (timedOut: AssertionError) {
            throw AssertionError("waited for ${wanted.toList()} on ${screen.javaClass.simpleName}; shown: ${shown(screen)}")
        }
    }

    fun waitForTexts(root: View, vararg wanted: String, timeoutMs: Long = 10_000) {
        try {
            waitUntil("texts ${wanted.toList()}", timeoutMs) { wanted.all { want -> screenTexts(root).any { it.contains(want) } } }
        } catch (timedOut: AssertionError) {
            throw AssertionError("waited for ${wanted.toList()}; shown: ${screenTexts(root)}")
        }
    }

    /** The innermost list row under [root] that shows a text containing [text]. */
    fun rowShowing(root: View, text: String): View {
        scrollLists(root) { rowShown(root, text) != null }
        return rowShown(root, text) ?: throw AssertionError("no row shows \"$text\"; shown: ${texts(root)}")
    }

    private fun rowShown(root: View, text: String): View? {
        var best: View? = null
        var bestCount = Int.MAX_VALUE
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is RecyclerView) {
                for (i in 0 until view.childCount) {
                    val row = view.getChildAt(i)
                    val shown = texts(row)
                    if (shown.any { it.contains(text) } && shown.size < bestCount) {
                        best = row
                        bestCount = shown.size
                    }
                }
            }
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return best
    }

    /** Taps the view [viewId] in the list row under [root] that shows [text]. */
    fun tapInRow(root: View, text: String, viewId: Int) =
        click(rowShowing(root, text).findViewById<View>(viewId) ?: throw AssertionError("the row of \"$text\" has no such view"))

    /** Hands the result [child] finished with back to [parent], which started it for a result. */
    fun handResult(child: Activity, parent: Activity) {
        check(child.isFinishing) { "${child.javaClass.simpleName} did not close" }
        val finished = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, finished.resultCode, finished.resultIntent)
    }

    /**
     * A photo for [requester] through the app's picker, which [openPicker] opens: the picker's camera tile starts
     * the camera app, which (standing in for the device's camera) writes a JPEG to the file the picker named and
     * answers OK; the picker hands the photo back.
     */
    fun takePicture(requester: Activity, openPicker: () -> Unit) {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openPicker()
        val picker = openNext(id.ixdanex.app.module.cameraGallery.NewImagePickerActivity::class.java)
        waitUntil("the picker's camera tile") { picker.binding.revListData.adapter!!.itemCount > 0 }
        tapListRow(picker.binding.revListData, 0)
        val capture = nextStarted() ?: throw AssertionError("the picker did not start the camera")
        check(capture.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE) { "not a camera intent: $capture" }
        val folder = java.io.File(picker.getExternalFilesDir(null), id.ixdanex.app.config.Constants.ROOT_DIR + java.io.File.separator + picker.directory)
        folder.mkdirs()
        val photo = java.awt.image.BufferedImage(96, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 96) for (y in 0 until 64) photo.setRGB(x, y, if (x < 48) 0x2E7D32 else 0xF9A825)
        javax.imageio.ImageIO.write(photo, "jpg", java.io.File(folder, picker.imageFileName!!))
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, android.content.Intent())
        waitUntil("the picker to hand the photo back") { picker.isFinishing }
        handResult(picker, requester)
    }

    /** A session of [account] on the stand-in. */
    fun sessionFor(account: Account): String =
        callApi("POST", "auth/login", mapOf("login" to account.phone, "password" to account.password)) as String

    /**
     * [account] holds a paid premium package: bought through the stand-in (which leaves it unpaid), then
     * marked paid as only a test may (job 57 covers buying it through the app).
     */
    fun premiumPaid(account: Account) {
        callApi("POST", "transaction/create/subscription", mapOf("plan_tier_id" to 1, "month_duration" to 1, "payment_method_id" to 1), sessionFor(account))
        val bought = backend.store().table("subscription").where { (it["user_id"] as Number).toLong() == account.id }.last()
        backend.store().table("transaction").get((bought["transaction_id"] as Number).toLong())["transaction_status_id"] = 4
    }

    /**
     * A partner's store (a fresh seller named [name]) offering [products] (title to price) of the product type
     * [productType] (3 = a training or quality-management service, 6 = a funding product) with [fields] besides:
     * the starting state of a user's job that the backend's partners provide.
     */
    fun partnerOffering(name: String, productType: Int, fields: Map<String, Any>, vararg products: Pair<String, Long>): Account {
        val owner = freshAccount(name = "Mitra $name")
        val token = sessionFor(owner)
        callApi("POST", "store/create", mapOf("name" to "$name ${owner.id}", "description" to "Mitra $name",
            "address" to mapOf("street" to "Jl. Pemuda 10", "district_id" to "3374010", "postal_code" to "50211"),
            "shipping" to listOf(mapOf("shipping_id" to 5, "shipping_packet_id" to 11))), token)
        for ((title, price) in products) {
            callApi("POST", "store/product/create", mapOf("title" to title, "description" to "$title oleh $name",
                "price" to price, "stock" to 100, "weight" to 1, "min_purchase" to 1, "category_id" to 11, "unit_id" to 1,
                "product_type_id" to productType) + fields, token)
        }
        callApi("PUT", "user/logout", null, token)
        return owner
    }
}
