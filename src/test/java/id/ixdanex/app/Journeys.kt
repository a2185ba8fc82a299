package id.ixdanex.app

import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookActivity
import com.facebook.login.FacebookLoginDialog
import com.facebook.login.LoginManager
import com.google.gson.Gson
import id.ixdanex.backend.FacebookGraph
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleActivity
import id.ixdanex.app.module.register.new_register.MyPagerAdapter
import id.ixdanex.app.module.register.new_register.NewRegisterActivity
import id.ixdanex.app.module.register.new_register.RequestOtpVerificationActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.welcome.WelcomeActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.atomic.AtomicInteger

/*
 * Journeys that the tests of many jobs start from: an account on the backend stand-in, logging in
 * through the app's own screens, and a returning user's start with a stored session.
 */

/** An account on the stand-in: what its owner types to log in, and what the server holds. */
data class Account(val id: Long, val name: String, val username: String, val phone: String, val password: String)

private val accountsMade = AtomicInteger()
private val accountBase = System.currentTimeMillis() % 1_000_000L

/** A phone number that no account of this run holds yet. */
fun newPhone(): String = "0812" + String.format("%05d%03d", accountBase % 100_000, accountsMade.incrementAndGet() % 1000)

/** A user name (letters and digits, as the sign-up form wants) that no account of this run holds yet. */
fun newUsername(prefix: String): String = prefix + String.format("%06d", accountBase) + accountsMade.incrementAndGet()

/**
 * One API call on the stand-in, as the app makes it; fails unless the server answers statusCode 200.
 * Returns the answer's "data" (read back from JSON where the endpoint sends it as text).
 */
fun AppTest.callApi(method: String, path: String, body: Any? = null, token: String? = null, query: String? = null): Any? {
    val answer = backend.callApi(method, path, query, token?.let { "bearer $it" }, if (body == null) "" else Gson().toJson(body))
    val json = answer.body as Map<*, *>
    check(answer.status == 200 && (json["statusCode"] as Number).toInt() == 200) { "$method $path: ${answer.status} $json" }
    val data = json["data"]
    return if (data is String && (data.startsWith("{") || data.startsWith("["))) Gson().fromJson(data, Any::class.java) else data
}

/**
 * A fresh account, registered on the stand-in the way the app registers (user/register), with the
 * role and commodities declared (user/newrole, user/newcommodity) as job 7 leaves them, so that
 * logging in leads straight to the home screen. [role] is a commodity role id (1 = buyer, 2 =
 * farmer …; null declares none, as a sign-up that stopped before job 7 leaves it); any role but the
 * buyer gets [commodity] with its sub commodity [commodityDetail].
 */
fun AppTest.freshAccount(
    name: String = "Pengguna Uji",
    password: String = "rahasia123",
    role: Int? = 2,
    commodity: Int = 1,
    commodityDetail: Int = 101,
): Account {
    val phone = newPhone()
    val username = newUsername("uji")
    val registered = callApi("POST", "user/register", mapOf(
        "name" to name, "username" to username, "phone" to phone, "password" to password,
        "gender" to 1, "birth_date" to "1990-01-01", "province_id" to "33", "regency_id" to "3374"))
    val id = (registered as String).toLong()
    val token = callApi("POST", "auth/login", mapOf("login" to phone, "password" to password)) as String
    if (role != null) {
        callApi("PUT", "user/newrole", listOf(mapOf("id" to 0, "commodity_role_id" to role)), token)
    }
    if (role != null && role != 1) {
        @Suppress("UNCHECKED_CAST")
        val roleRow = (callApi("GET", "user/newrole", null, token) as List<Map<String, Any?>>).single()
        callApi("PUT", "user/newcommodity", listOf(mapOf("id" to 0, "category_id" to commodity,
            "user_newrole_id" to (roleRow["id"] as Number).toLong())), token)
        @Suppress("UNCHECKED_CAST")
        val commodityRow = ((callApi("GET", "user/newrole", null, token) as List<Map<String, Any?>>).single()["newcommodity"]
            as List<Map<String, Any?>>).single()
        callApi("PUT", "user/newcommodity", listOf(mapOf("id" to 0, "category_id" to commodityDetail,
            "parent_id" to (commodityRow["id"] as Number).toLong())), token)
    }
    callApi("PUT", "user/logout", null, token)
    return Account(id, name, username, phone, password)
}

/** Types [text] into the field with the view id [id] of [screen]. */
fun type(screen: android.app.Activity, id: Int, text: String) {
    screen.findViewById<EditText>(id).setText(text)
}

/**
 * The intro's last slide, as a user reaches it: "Lanjut" tapped through the slides until the
 * log-in and sign-up buttons show.
 */
fun AppTest.toIntroEnd(welcome: WelcomeActivity): WelcomeActivity {
    while (!welcome.findViewById<android.view.View>(R.id.layoutRegister).isShown) click(welcome.findViewById(R.id.buttonNext))
    return welcome
}

/**
 * From the app's start (launcher → Welcome → Login), types [login] and [password] and logs in; returns
 * the home screen once it is open. The app must not hold a session yet.
 */
fun AppTest.logIn(login: String, password: String): NewHomeRevampActivity {
    launchApp()
    val welcome = toIntroEnd(openNext(WelcomeActivity::class.java))
    click(welcome.findViewById(R.id.buttonLogin))
    val screen = openNext(LoginActivity::class.java)
    type(screen, R.id.inputUsername, login)
    type(screen, R.id.inputPassword, password)
    click(screen.findViewById(R.id.buttonLogin))
    return openNext(NewHomeRevampActivity::class.java)
}

fun AppTest.logIn(account: Account): NewHomeRevampActivity = logIn(account.phone, account.password)

/**
 * A returning user's start: logs [account] in once, then starts the app from its launcher again,
 * which goes on the stored session to the home screen; returns it.
 */
fun AppTest.launchSignedIn(account: Account = freshAccount()): NewHomeRevampActivity {
    logIn(account)
    launchApp()
    return openNext(NewHomeRevampActivity::class.java)
}

/** The views of the page fragments of the sign-up pager, by page. */
fun registerPage(screen: NewRegisterActivity, page: Int): android.view.View {
    val pages = screen.binding.viewPager.adapter as MyPagerAdapter
    return (if (page == 0) pages.registerFragmentOne else pages.registerFragmentTwo)!!.requireView()
}

/**
 * Signs a new user up through the app's screens (job 5), from its start: Welcome → Daftar, the phone
 * number (checked by the server), then the two pages of the form (name, birth date, gender; user
 * name checked by the server, place picked from the server's suggestions, password twice, terms).
 * Returns the role picker that the app opens next (job 7). The app must not hold a session yet.
 */
fun AppTest.signUp(
    name: String,
    phone: String,
    username: String,
    password: String = "rahasia123",
    place: String = "Semarang",
): PickRoleActivity {
    val form = startSignUp(phone)
    fillBio(form, name, "01011990")
    click(registerPage(form, 0).findViewById(R.id.buttonNext))
    fillAccount(form, username, password, password, place)
    click(registerPage(form, 1).findViewById(R.id.buttonNext))
    return openNext(PickRoleActivity::class.java)
}

/**
 * From the app's start, Welcome → Daftar, [phone] typed and accepted by the server, then confirmed:
 * returns the sign-up form.
 */
fun AppTest.startSignUp(phone: String): NewRegisterActivity {
    launchApp()
    val welcome = toIntroEnd(openNext(WelcomeActivity::class.java))
    click(welcome.findViewById(R.id.buttonRegister))
    val request = openNext(RequestOtpVerificationActivity::class.java)
    type(request, R.id.inputPhone, phone)
    waitUntil("the server to accept the number") { request.findViewById<android.view.View>(R.id.indicatorSuccess).isShown }
    click(request.findViewById(R.id.buttonRegister))
    val confirm = ShadowDialog.getLatestDialog()
    click(confirm.findViewById(R.id.buttonYes))
    return openNext(NewRegisterActivity::class.java)
}

/** Fills the sign-up form's first page: [name], [birthDate] (ddMMyyyy) and gender male. */
fun AppTest.fillBio(form: NewRegisterActivity, name: String, birthDate: String) {
    val bio = registerPage(form, 0)
    bio.findViewById<EditText>(R.id.inputName).setText(name)
    bio.findViewById<EditText>(R.id.inputBirthdate).setText(birthDate)
    click(bio.findViewById(R.id.layoutRadioMen))
}

/**
 * Fills the sign-up form's second page: the user name (waits for the server's check), the passwords,
 * the place (waits for the server's suggestions and picks the first) and ticks the terms.
 */
fun AppTest.fillAccount(form: NewRegisterActivity, username: String, password: String, again: String, place: String?) {
    val page = registerPage(form, 1)
    page.findViewById<EditText>(R.id.inputUsername).setText("")
    page.findViewById<EditText>(R.id.inputUsername).setText(username)
    waitUntil("the server to check the user name") {
        page.findViewById<android.view.View>(R.id.indicatorSuccess).isShown || page.findViewById<android.view.View>(R.id.indicatorFailed).isShown
    }
    page.findViewById<EditText>(R.id.inputPassword).setText(password)
    page.findViewById<EditText>(R.id.inputPasswordAgain).setText(again)
    if (place != null) {
        val regency = page.findViewById<AutoCompleteTextView>(R.id.inputRegency)
        regency.setText(place)
        waitUntil("the server's places") { regency.adapter != null && regency.adapter.count > 0 }
        regency.onItemClickListener.onItemClick(null, null, 0, 0L)
    }
    page.findViewById<CheckBox>(R.id.checkBoxAgree).isChecked = true
}

/**
 * Taps the row of a list (a RecyclerView's item) under [root] that shows exactly [text]; of nested
 * lists, the innermost row. Fails if no such row is laid out.
 */
fun AppTest.tapRow(root: android.view.View, text: String) {
    var best: android.view.View? = null
    var bestCount = Int.MAX_VALUE
    fun walk(view: android.view.View) {
        if (!view.isShown) return
        if (view is RecyclerView) {
            for (i in 0 until view.childCount) {
                val row = view.getChildAt(i)
                val shown = texts(row)
                if (shown.contains(text) && shown.size < bestCount) {
                    best = row
                    bestCount = shown.size
                }
            }
        }
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    click(best ?: throw AssertionError("no row shows \"$text\""))
}

fun AppTest.tapRow(screen: android.app.Activity, text: String) = tapRow(screen.window.decorView, text)

/** A seller's store on the stand-in: its owner, name and slug, and its products' slugs by title. */
data class Shop(val owner: Account, val name: String, val slug: String, val products: Map<String, String>)

/**
 * The starting state of a buyer's job: a fresh seller with a store (store/create, as the seller's
 * form sends it: an address in Semarang, JNE REG shipping) and [products] (title to price, in
 * category [category], sold by the kilogram, store/product/create).
 */
fun AppTest.shopWithProducts(name: String, vararg products: Pair<String, Long>, category: Int = 11, district: String = "3374010"): Shop {
    val owner = freshAccount(name = "Penjual $name")
    val token = callApi("POST", "auth/login", mapOf("login" to owner.phone, "password" to owner.password)) as String
    callApi("POST", "store/create", mapOf("name" to name, "description" to "Kios $name",
        "address" to mapOf("street" to "Jl. Pasar 1", "district_id" to district, "postal_code" to "50211"),
        "shipping" to listOf(mapOf("shipping_id" to 5, "shipping_packet_id" to 11))), token)
    for ((title, price) in products) {
        callApi("POST", "store/product/create", mapOf("title" to title, "description" to "$title segar dari kebun",
            "price" to price, "stock" to 100, "weight" to 1000, "min_purchase" to 1, "category_id" to category, "unit_id" to 1), token)
    }
    @Suppress("UNCHECKED_CAST")
    val shop = callApi("GET", "store/me/info", null, token) as Map<String, Any?>
    @Suppress("UNCHECKED_CAST")
    val listed = (callApi("GET", "store/me/product", null, token, "offset=0&limit=100") as Map<String, Any?>)["result"] as List<Map<String, Any?>>
    callApi("PUT", "user/logout", null, token)
    return Shop(owner, name, shop["slug"] as String, listed.associate { it["title"] as String to it["slug"] as String })
}

/** A delivery address for [account] (user/address), as the address form saves it: in Semarang. */
fun AppTest.addressFor(account: Account, street: String = "Jl. Melati 5") {
    val token = callApi("POST", "auth/login", mapOf("login" to account.phone, "password" to account.password)) as String
    callApi("POST", "user/address", mapOf("name" to "Rumah", "receiver" to account.name, "phone" to account.phone,
        "street" to street, "district_id" to "3374010", "postal_code" to "50211", "primary" to 1), token)
    callApi("PUT", "user/logout", null, token)
}

/** The shown view whose text is [text] under [root], or null. */
fun findText(root: android.view.View, text: String): android.view.View? {
    if (root is android.widget.TextView && root.text.toString() == text && root.isShown) return root
    if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** Taps what shows [text] on [screen] as a finger would: the innermost clickable view holding it. */
fun AppTest.tapText(screen: android.app.Activity, text: String) = tapText(screen.window.decorView, text)

fun AppTest.tapText(root: android.view.View, text: String) {
    var view: android.view.View? = findText(root, text) ?: throw AssertionError("no \"$text\" shown")
    while (view != null && !view.isClickable) view = view.parent as? android.view.View
    click(view ?: throw AssertionError("nothing clickable holds \"$text\""))
}

/**
 * A Facebook account that Facebook's side (the backend stand-in) knows, with [email] if it has one;
 * returns its Facebook id.
 */
fun AppTest.facebookAccount(name: String, email: String?): String {
    val facebookId = "10" + String.format("%06d%03d", accountBase, accountsMade.incrementAndGet() % 1000)
    backend.store().table("facebook_account").insert(
        if (email == null) mapOf("facebook_id" to facebookId, "name" to name) else mapOf("facebook_id" to facebookId, "name" to name, "email" to email))
    return facebookId
}

/**
 * Taps "Facebook" on [screen] (log-in or sign-up) and picks the account [facebookId] in Facebook's
 * login, which hands it back to the screen. The SDK keeps its session in statics, which outlive a
 * test in this JVM: the last test's is forgotten first, as on a fresh device.
 */
fun AppTest.pickFacebookAccount(screen: android.app.Activity, facebookId: String) {
    LoginManager.getInstance().logOut()
    click(screen.findViewById(R.id.buttonFacebook))
    val dialog = nextStarted() ?: throw AssertionError("Facebook's login did not open")
    check(dialog.component?.className == FacebookActivity::class.java.name) { "opened ${dialog.component}" }
    val token = FacebookGraph.logIn(backend.store(), facebookId)
    shadowOf(screen).receiveResult(dialog, android.app.Activity.RESULT_OK, FacebookLoginDialog.accountPicked(dialog, token, facebookId))
}
