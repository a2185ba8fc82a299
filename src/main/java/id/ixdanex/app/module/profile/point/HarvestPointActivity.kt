/*
 * Shows a screen of point-earning missions with a title, description, optional banner, a completed
 * count and a percentage progress bar. The data comes either from a MissionData extra passed in
 * the intent or, when that extra is absent, from the server through getMission. Both paths fill
 * the same views and then rebuild the list through loadMission(result). Tapping a mission that has
 * a point type, while logged in, routes by that type. Most types open another screen. Type 8 first
 * fetches the subscription, and type 15 also reports to the server. A second path builds a fixed
 * seven-item list with loadMission() and then ticks items by position from the point history that
 * getPointHistory returns. The order in onCreate matters: initConfig creates the adapters and the
 * service, and initUI and setListener both depend on them.
 */
package id.ixdanex.app.module.profile.point

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterHarvestMission
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityHarvestPointBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.mission.Mission
import id.ixdanex.app.model.mission.MissionData
import id.ixdanex.app.model.point.PointHistory
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetPointHistorySchema
import id.ixdanex.app.model.schema.mission.MissionSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.home.forum.ForumActivity
import id.ixdanex.app.module.home.forum.create_thread.CreateThreadActivity
import id.ixdanex.app.module.home.timeline.TimelineActivity
import id.ixdanex.app.module.home.timeline.TimelineGroupChatRecommendationActivity
import id.ixdanex.app.module.new_marketplace.NewMarketplaceActivity
import id.ixdanex.app.module.profile.product.CreateProductNewActivity
import id.ixdanex.app.module.profile.referral.MyReferralCodeActivity
import id.ixdanex.app.module.profile.store.upgrade_store.TopStoreActivity
import id.ixdanex.app.module.timeline.TimelinePostActivity.TimelineCreatePostActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.util.Random
import javax.net.ssl.HttpsURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen state lives in fields because the Retrofit callbacks, the delayed Handler runnables and
 * the click listener all run after the method that started them has returned.
 */
class HarvestPointActivity : BaseActivity() {

    /**
     * Wraps adapter_mission. It is built in initConfig, so it exists before initUI attaches it to
     * the RecyclerView and before setListener sets its click handler.
     */
    lateinit var fastAdapter: FastAdapter<AdapterHarvestMission>
    /**
     * Holds the mission rows. The positional ticking in getPointHistory reads this adapter by
     * index.
     */
    lateinit var adapter_mission: ItemAdapter<AdapterHarvestMission>

    lateinit var binding: ActivityHarvestPointBinding

    lateinit var service: APIHelper
    /**
     * The four pending calls are kept in fields so onDestroy can cancel whichever ones are still
     * running.
     */
    var callbackGetPointHistory: Call<ResponseGetPointHistorySchema>? = null
    var callbackGetMission: Call<MissionSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackRequestUserRatePlaystore: Call<GeneralSchema>? = null
    /**
     * The token is read once in initConfig. Every request sends it as "bearer $token", so a null
     * token ends up as the text null inside the header.
     */
    var token: String? = null
    var loginUser: User? = null
    /**
     * This flag is derived only from the token being non-null. The click listener ignores every
     * tap while it is false.
     */
    var isLoggedIn = false
    /**
     * Starts empty. getPointHistory replaces it with the server's list on an HTTP 200 body, and
     * onBackPressed hands it back to the caller.
     */
    var data = arrayListOf<PointHistory>()
    /**
     * Set by getMySubscription and passed on as an extra. isWaitingPayment is only ever set to
     * true here, so once true it stays true for the life of this activity.
     */
    var isPremium = false
    var isWaitingPayment = false
    /**
     * Changed only when the subscription response carries a plan tier id. Otherwise it keeps its
     * previous value, which starts at 0.
     */
    var plan_tier_id: Long = 0

    /**
     * Non-null only when the caller passed a mission_data extra. Its presence decides whether
     * initUI fetches from the server at all.
     */
    var mission_data: MissionData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHarvestPointBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * The toolbar back button and the system back both end up here. The caller always receives
     * RESULT_OK with isFinish=true and the current point history list.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("isFinish", true)
        intent.putExtra("data", data)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Cancels any pending calls so their callbacks do not update the views of a destroyed
     * activity. getMission and getMySubscription also check isCanceled in onFailure.
     */
    override fun onDestroy() {
        callbackGetPointHistory?.cancel()
        callbackGetMission?.cancel()
        callbackGetSubscription?.cancel()
        callbackRequestUserRatePlaystore?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // A missing extra casts to null rather than throwing, and that null sends initUI down the
        // fetch path.
        mission_data = intent.getSerializableExtra("mission_data") as MissionData?
        service = Util.getAPIHelper(this)!!
        //get data user login di local db sebagai token
        token = IxdanexApplication.getInstance(this@HarvestPointActivity).token?.data
        // Both values come from the application-wide instance, not from the intent.
        loginUser = IxdanexApplication.getInstance(this@HarvestPointActivity).loginUser
        isLoggedIn = token != null

        adapter_mission = ItemAdapter<AdapterHarvestMission>()
        // FastAdapter.with links the item adapter as the data source that the RecyclerView will
        // render.
        fastAdapter = FastAdapter.with(adapter_mission)
    }

    override fun initUI() {
        Util.setStatusBarColor(this@HarvestPointActivity, "#ffffff", binding.root)
        binding.revListMission.layoutManager = LinearLayoutManager(this@HarvestPointActivity)
        binding.revListMission.adapter = fastAdapter
        binding.revListMission.isNestedScrollingEnabled = false
        // Passed-in data is drawn at once with no request. Without it, a placeholder title shows
        // until getMission answers.
        if (mission_data != null) {
            loadCurrentData(mission_data!!)
        } else {
            binding.toolbar.title.text = "Memuat..."
            getMission()
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // The handler always returns true, marking the click as handled. It acts only when the row
        // has a point_type_id and the user is logged in. A type id with no matching branch, such
        // as 2 or 4, does nothing.
        fastAdapter.onClickListener = { v: View?, adapter: IAdapter<AdapterHarvestMission>, item: AdapterHarvestMission, position: Int ->
            if(item.point_type_id != null && isLoggedIn){
                val point_type_id = item.point_type_id
                when {
                    point_type_id == null -> {

                    }
                    point_type_id == 1 -> { //reward referral
                        val intent = Intent(this@HarvestPointActivity, MyReferralCodeActivity::class.java)
                        startActivity(intent)

                    }
                    point_type_id == 3 -> { //reward marketplace
                        val intent = Intent(this@HarvestPointActivity, NewMarketplaceActivity::class.java)
                        startActivity(intent)

                    }
                    point_type_id == 7 -> {
                        val intent = Intent(this@HarvestPointActivity, TimelineGroupChatRecommendationActivity::class.java)
                        startActivity(intent)

                    }
                    // Type 8 does not open a screen directly. getMySubscription opens
                    // CreateThreadActivity only after the subscription answer arrives with status
                    // 200.
                    point_type_id == 8 -> {
                        getMySubscription()

                    }
                    point_type_id == 9 -> {
                        val intent = Intent(this@HarvestPointActivity, TimelineCreatePostActivity::class.java)
                        startActivity(intent)

                    }
                    point_type_id == 10 -> {
                        val intent = Intent(this@HarvestPointActivity, CreateProductNewActivity::class.java)
                        startActivity(intent)

                    }
                    point_type_id == 11 -> {
                        val intent = Intent(this@HarvestPointActivity, TopStoreActivity::class.java)
                        startActivity(intent)

                    }
                    point_type_id == 12 -> {
                        val rand = Random()
                        // (1 - 0) + 1 evaluates to 2, so nextInt returns 0 or 1. A 0 opens
                        // TimelineActivity and a 1 opens ForumActivity, each with roughly equal
                        // chance.
                        val randomNum: Int = rand.nextInt((1 - 0) + 1)
                        if (randomNum == 0) {
                            val intent = Intent(this@HarvestPointActivity, TimelineActivity::class.java)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@HarvestPointActivity, ForumActivity::class.java)
                            startActivity(intent)
                        }
                    }
                    point_type_id == 13 -> {
                        val intent = Intent(this@HarvestPointActivity, TimelineActivity::class.java)
                        startActivity(intent)

                    }
                    point_type_id == 15 -> {
                        // The two calls run one after the other without waiting. The server report
                        // is sent whether or not the user actually rates.
                        Util.updateToPlaystore(this@HarvestPointActivity)
                        requestUserRatePlaystore()
                    }
                }
            }


            true
        }
    }

    /**
     * Builds a fixed list of seven missions after clearing the adapter. Each id is the current
     * count plus one, so the ids run 1 to 7. The order matters, because getPointHistory ticks rows
     * by position 0 to 6. After building the list it shows the loading dialog and fetches the
     * history 500 ms later.
     */
    fun loadMission() {
        adapter_mission.clear()
        var item = AdapterHarvestMission(this@HarvestPointActivity)
        // The adapter was just cleared, so the first item gets 0 + 1 = 1 and each later item gets
        // one more.
        item.id = (adapter_mission.adapterItemCount.toLong() + 1)
        item.text = "Buat atau gabung ke dalam Grup Chat"
        item.point = "250"
        adapter_mission.add(item)

        item = AdapterHarvestMission(this@HarvestPointActivity)
        item.id = (adapter_mission.adapterItemCount.toLong() + 1)
        item.text = "Upload konten di Timeline"
        item.point = "500"
        adapter_mission.add(item)

        item = AdapterHarvestMission(this@HarvestPointActivity)
        item.id = (adapter_mission.adapterItemCount.toLong() + 1)
        item.text = "Beri tujuh komentar pada postingan Forum atau Timeline"
        item.point = "700"
        adapter_mission.add(item)

        item = AdapterHarvestMission(this@HarvestPointActivity)
        item.id = (adapter_mission.adapterItemCount.toLong() + 1)
        item.text = "Lengkapi Profil kamu"
        item.point = "1000"
        adapter_mission.add(item)

        item = AdapterHarvestMission(this@HarvestPointActivity)
        item.id = (adapter_mission.adapterItemCount.toLong() + 1)
        item.text = "Upload konten di Forum"
        item.point = "1000"
        adapter_mission.add(item)

        item = AdapterHarvestMission(this@HarvestPointActivity)
        item.id = (adapter_mission.adapterItemCount.toLong() + 1)
        item.text = "Upload produk"
        item.point = "3000"
        adapter_mission.add(item)

        item = AdapterHarvestMission(this@HarvestPointActivity)
        item.id = (adapter_mission.adapterItemCount.toLong() + 1)
        item.text = "Undang tiga teman untuk mendaftar dengan kode referral kamu."
        item.point = "15000"
        adapter_mission.add(item)

        // The dialog opened by showLoading is closed by checkDialogDismissable in both callbacks
        // of getPointHistory.
        showLoading()
        Handler().postDelayed({
            getPointHistory()
        }, 500)
    }

    /**
     * Fills the header from mission data already in hand, the same way getMission does from a
     * response. When the list is empty, only the title and description change. The counts, bar,
     * banner and rows keep what they had.
     */
    fun loadCurrentData(mission: MissionData) {
        binding.toolbar.title.text = mission.name
        binding.description.text = mission.description

        val result = mission.list
        if (result.size != 0) {
            var progress = 0
            for (item in result) {
                // Counts the missions the data already marks as completed. This path does no
                // positional ticking.
                if (item.completed) {
                    progress++
                }
            }
            binding.totalMission.text = result.size.toString() + " Misi"
            binding.counterMission.text = progress.toString() + " Misi Selesai"
            // Integer percentage. For example, 3 completed of 7 gives 300 / 7 = 42, and the
            // remainder is dropped.
            progress = (progress * 100 / result.size)
            binding.progressBarMission.setProgress(progress)
            if (mission.banner != null)
                // updated_at becomes the image signature, so a new timestamp changes the cached
                // key that Util.loadImage is given.
                loadImage(mission.banner, mission.updated_at)
            else {
                binding.photoBanner.visibility = View.GONE
            }
            loadMission(result)
        }
    }

    /**
     * Loads the banner as a bitmap from Constants.IMG_URL plus the path, then sizes the view so
     * the image fills the display width while keeping its aspect ratio. A failed load hides the
     * banner.
     */
    fun loadImage(url: String?, signature: String?) {
        binding.photoBanner.visibility = View.VISIBLE
        Glide.with(this).asBitmap().load(Constants.IMG_URL + url)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    val imgWidth = resource.width
                    val imgHeight = resource.height
                    // The scale maps image width to screen width. With a 1080-pixel display and a
                    // 540x300 image, the scale is 2.0 and newHeight is 600.
                    val widthScale: Double = Util.getDisplay(this@HarvestPointActivity)!!.widthPixels / imgWidth.toDouble()
                    val newHeight = (imgHeight * widthScale).toInt()

                    // The height is set before the bitmap is handed over, so the view already has
                    // the scaled size when the image is drawn into it.
                    binding.photoBanner.layoutParams.height = newHeight

                    // The string template turns a null signature into the text null rather than
                    // passing a null.
                    Util.loadImage(this@HarvestPointActivity, resource, binding.photoBanner, 2, "$signature")
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // This keeps an empty banner area from showing when the request fails. The
                    // super call then runs the target's own failure handling.
                    binding.photoBanner.visibility = View.GONE
                    super.onLoadFailed(errorDrawable)
                }
            })

    }

    /**
     * Replaces every row with the given missions. Completion comes from each item's completed
     * flag, and point_type_id is copied so taps can route. Every mission must have a non-null id,
     * or the !! throws.
     */
    fun loadMission(result: ArrayList<Mission>) {
        adapter_mission.clear()
        for (item in result) {
            val mission = AdapterHarvestMission(this@HarvestPointActivity)
            mission.id = (item.id!!.toLong())
            mission.text = item.name
            // point is converted with toString, so a null point would show as the text null.
            mission.point = item.point.toString()
            mission.isMissionComplete = item.completed
            mission.point_type_id = item.point_type_id
            adapter_mission.add(mission)
        }
    }

    fun getPointHistory() {
        // Both listeners close whatever getDialog returns, cast to AlertDialog. Retry then issues
        // the same request again.
        val onclickRetry = View.OnClickListener { v: View? ->
            val dl = getDialog() as AlertDialog
            dl.dismiss()
            getPointHistory()
        }
        val onclickNotNow = View.OnClickListener { v: View? ->
            val dl = getDialog() as AlertDialog
            dl.dismiss()
        }

        // These seven type ids are the history types the server is asked for, and they match the
        // seven counters tallied below.
        val point_type_list: ArrayList<Int> = ArrayList()
        point_type_list.add(7) // misi daftar grup chat
        point_type_list.add(9) // misi upload konten timeline
        point_type_list.add(12) // misi komen di timeline
        point_type_list.add(11) // mise lengkapin store
        point_type_list.add(8) // misi upload content forum
        point_type_list.add(10) // misi upload produk
        point_type_list.add(1) // misi invite 3 orang pake referral code

        // The offset and size arguments 0 and 100 are fixed, so at most the entries the server
        // returns for that single request are counted.
        callbackGetPointHistory = service.getPointHistory("bearer $token", point_type_list, 0,100)
        callbackGetPointHistory!!.enqueue(object :
            Callback<ResponseGetPointHistorySchema> {
            override fun onResponse(
                call: Call<ResponseGetPointHistorySchema>,
                response: Response<ResponseGetPointHistorySchema>,
            ) {

                // The loading dialog is closed first, before any result or error is shown.
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {

                    val result = response.body()!!
                    when (result.statusCode) {
                        HttpsURLConnection.HTTP_OK -> {

                            val result2 = result.data!!
                            val result3 = result2.result
                            // data is replaced even when the list is empty, so back then returns
                            // an empty list.
                            data = result3

                            if (result3.size != 0) {
                                var mission_complete = 0
                                var aktif_grup_chat = 0
                                var upload_konten_timeline = 0
                                var balas_diskusi = 0
                                var lengkapi_profil = 0
                                var upload_konten_forum = 0
                                var upload_produk = 0
                                var referred = 0

                                // Tallies how many history entries exist for each type. Entries
                                // with any other type id are not counted.
                                for (item in result3) {

                                    if (item.point_type_id == 7) { //aktif di grup chat
                                        aktif_grup_chat += 1
                                    }
                                    if (item.point_type_id == 9) { //upload konten di timeline
                                        upload_konten_timeline += 1
                                    }
                                    if (item.point_type_id == 12) { //misi komen di forum atau timeline
                                        balas_diskusi += 1
                                    }
                                    if (item.point_type_id == 11) { //lengkapi profil
                                        lengkapi_profil += 1
                                    }
                                    if (item.point_type_id == 8) { //upload konten di forum
                                        upload_konten_forum += 1
                                    }
                                    if (item.point_type_id == 10) { //upload produk
                                        upload_produk += 1
                                    }
                                    if (item.point_type_id == 1) { //invite 3 orang pake referral
                                        referred += 1
                                    }
                                }
                                try {
                                    // Ticking runs 500 ms later on the main thread. It uses
                                    // adapter positions 0 to 6, which assume the seven rows that
                                    // loadMission() built. Most types need one entry, but type 12
                                    // needs at least 7 and type 1 needs at least 3.
                                    Handler().postDelayed({
                                        if (aktif_grup_chat != 0) {
                                            mission_complete += 1
                                            adapter_mission.getAdapterItem(0).setStatus(true)
                                        }
                                        if (upload_konten_timeline != 0) {
                                            mission_complete += 1
                                            adapter_mission.getAdapterItem(1).setStatus(true)
                                        }
                                        if (balas_diskusi >= 7) {
                                            mission_complete += 1
                                            adapter_mission.getAdapterItem(2).setStatus(true)
                                        }
                                        if (lengkapi_profil != 0) {
                                            mission_complete += 1
                                            adapter_mission.getAdapterItem(3).setStatus(true)
                                        }
                                        if (upload_konten_forum != 0) {
                                            mission_complete += 1
                                            adapter_mission.getAdapterItem(4).setStatus(true)
                                        }
                                        if (upload_produk != 0) {
                                            mission_complete += 1
                                            adapter_mission.getAdapterItem(5).setStatus(true)
                                        }
                                        if (referred >= 3) {
                                            mission_complete += 1
                                            adapter_mission.getAdapterItem(6).setStatus(true)
                                        }

                                        // Nothing is updated when no mission counts as done. The
                                        // percentage always divides by 7, so 2 completed gives 200
                                        // / 7 = 28.
                                        if (mission_complete != 0) {
                                            binding.counterMission.text = mission_complete.toString() + " Misi Selesai"

                                            val progress = ((mission_complete * 100) / 7)
                                            binding.progressBarMission.setProgress(progress)
                                        }
                                    }, 500)
                                } catch (e : Exception){

                                }
                            }
                        }

                        else -> {
                            // A body with a non-200 statusCode shows the server message in a
                            // snackbar. Prefixing with an empty string turns a null message into
                            // the text null.
                            showCustomSnackbar(this@HarvestPointActivity, binding.root,
                                "" + result.message, true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@HarvestPointActivity, binding.root,
                        "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetPointHistorySchema>, t: Throwable) {

                checkDialogDismissable(getDialog())

                // Failure handling gets the retry and not-now listeners, so the user can re-run
                // getPointHistory from the dialog.
                handleLoadFailure(t, onclickRetry, onclickNotNow)
            }
        })
    }

    /**
     * Fetches the mission set from the server. On an HTTP 200 body with data, it fills the header
     * and rows the same way loadCurrentData does. Retry is offered only on a transport failure.
     */
    fun getMission() {
        showLoading()

        val onclickRetry = View.OnClickListener { v: View? ->
            val dl = getDialog() as AlertDialog
            dl.dismiss()
            getMission()
        }
        val onclickNotNow = View.OnClickListener { v: View? ->
            val dl = getDialog() as AlertDialog
            dl.dismiss()
        }

        callbackGetMission = service.getMission("bearer $token")
        callbackGetMission?.enqueue(object :
            Callback<MissionSchema> {
            override fun onResponse(
                call: Call<MissionSchema>,
                response: Response<MissionSchema>,
            ) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val result = response.body()!!
                    when (result.statusCode) {
                        HttpsURLConnection.HTTP_OK -> {
                            // When data is null, nothing changes and the title stays at the
                            // placeholder set in initUI.
                            if (result.data != null) {
                                binding.toolbar.title.text = result.data!!.name
                                binding.description.text = result.data!!.description

                                val result2 = result.data!!.list
                                if (result2.size != 0) {
                                    var progress = 0
                                    for (i in result2.indices) {
                                        val item = result2[i]
                                        if (item.completed) {
                                            progress++
                                        }
                                    }
                                    binding.totalMission.text = result2.size.toString() + " Misi"
                                    binding.counterMission.text =
                                        progress.toString() + " Misi Selesai"
                                    // Same integer percentage as in loadCurrentData. For example,
                                    // 5 of 8 gives 500 / 8 = 62.
                                    progress = (progress * 100 / result2.size)
                                    binding.progressBarMission.setProgress(progress)

                                    if (result.data!!.banner != null)
                                        loadImage(result.data!!.banner, result.data!!.updated_at)
                                    else {
                                        binding.photoBanner.visibility = View.GONE
                                    }

                                    loadMission(result2)
                                }
                            }
                        }
                        else -> {

                        }
                    }
                }
            }

            override fun onFailure(call: Call<MissionSchema>, t: Throwable) {

                // A call cancelled in onDestroy still reaches onFailure. This guard keeps it from
                // touching the dialog or the views.
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())

                    handleLoadFailure(t, onclickRetry, onclickNotNow)
                }
            }
        })
    }

    /**
     * Reads the user's subscription and then opens CreateThreadActivity with the premium flag, the
     * waiting-payment flag and the plan tier. The screen opens only on a status 200 body. Other
     * outcomes show a snackbar instead.
     */
    fun getMySubscription() {
        showLoading()

        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema>{
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val result = response.body()!!
                    when (result.statusCode) {
                        HttpsURLConnection.HTTP_OK -> {
                            if (result.data != null) {
                                val data = result.data
                                if (data != null) {
                                    // plan_tier_id is overwritten only when both the tier and its
                                    // id are present.
                                    if (data.plan_tier != null && data.plan_tier?.id != null) {
                                        plan_tier_id = data.plan_tier?.id!!
                                    }
                                    val transaction = data.transaction
                                    // A transaction_status_id of 4 sets isPremium. Otherwise
                                    // isPremium is cleared, and a status of 2 or 3 sets
                                    // isWaitingPayment. Any other status, or a missing
                                    // transaction, leaves isWaitingPayment as it was.
                                    val status = (transaction != null && transaction.transaction_status_id != null
                                            && transaction.transaction_status_id == 4)
                                    if (status) {
                                        isPremium = true
                                    } else { // jika statusnya belum berlangganan berarti akan default
                                        // periksa apakah ada status waiting atau belum untuk transaksi dan bayar
                                        isPremium = false
                                        val transaction1 = data.transaction
                                        val status1 = (transaction1 != null && transaction1.transaction_status_id != null
                                                && transaction1.transaction_status_id == 2)
                                        if (status1) {
                                            isWaitingPayment = true
                                        } else {
                                            val transaction2 = data.transaction
                                            val status2 = (transaction2 != null && transaction2.transaction_status_id != null
                                                    && transaction2.transaction_status_id == 3)
                                            if (status2) {
                                                isWaitingPayment = true
                                            }
                                        }
                                    }
                                }
                            } else {
                                // With no data at all, only isPremium is reset. The other two
                                // extras carry whatever earlier values they hold.
                                isPremium = false
                            }

                            // Reached for every 200 body, whether or not data was present.
                            val intent =
                                Intent(this@HarvestPointActivity, CreateThreadActivity::class.java)
                            intent.putExtra("isPremium", isPremium)
                            intent.putExtra("isWaitingPayment", isWaitingPayment)
                            intent.putExtra("plan_tier_id", plan_tier_id)
                            startActivity(intent)
                        }

                        else -> {
                            showCustomSnackbar(this@HarvestPointActivity, binding.root,
                                getString(R.string.text_failed_get_data), true, 10)
                        }
                    }
                }else{
                    showCustomSnackbar(this@HarvestPointActivity, binding.root, "" + Util.parseError(response), true,
                        10)
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {

                // Skips the snackbar for calls cancelled in onDestroy.
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())

                    showCustomSnackbar(this@HarvestPointActivity, binding.root, "" + Util.parseFailure(this@HarvestPointActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Reports to the server that the user was sent to rate the app. Only an HTTP 200 body in a
     * production build sends a rate_playstore event with an empty bundle. Other responses and
     * failures are ignored.
     */
    fun requestUserRatePlaystore() {
        callbackRequestUserRatePlaystore = service.requestUserRatePlaystore("bearer $token")
        callbackRequestUserRatePlaystore?.enqueue(object :
            Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    when (result.statusCode) {
                        HttpsURLConnection.HTTP_OK -> {
                            if (Constants.IS_PRODUCTION) {
                                val bundle = Bundle()
                                Util.sendDataToFirebase(this@HarvestPointActivity, bundle, "rate_playstore")
                            }
                        }
                    }
                }
            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }
}
