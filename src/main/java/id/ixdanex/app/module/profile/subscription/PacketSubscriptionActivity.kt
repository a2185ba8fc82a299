/*
 * Loads the subscription packages from the API, lists them, and steers the user from a chosen
 * package to its benefit screen and then to the purchase-detail screen. initConfig reads the
 * intent extras and builds the adapter, initUI wires the list, and the response callback fills
 * listPackage and the adapter. Tapping an item opens the benefit screen for CODE_SELECT. If it
 * returns isPayment, changeIntent opens purchase detail for CODE_PAYMENT, and an isFinish result
 * there closes this screen. The subscribe button works only while idPackage holds a selection,
 * which checkSelectItem sets.
 */
package id.ixdanex.app.module.profile.subscription

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterPacketSubscription
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityPacketSubscriptionBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.subscription.SubscriptionPackageSchema
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PacketSubscriptionActivity : BaseActivity() {


    lateinit var binding: ActivityPacketSubscriptionBinding
    /**
     * Kept so onDestroy can cancel a request still in flight, stopping its callback from touching
     * views of a destroyed activity.
     */
    private var callbackGetPackageSubscription : Call<SubscriptionPackageSchema>? = null
    lateinit var adapter : ItemAdapter<AdapterPacketSubscription>
    lateinit var fastAdapter : FastAdapter<AdapterPacketSubscription>
    lateinit var service: APIHelper
    var token: Token? = null
    /**
     * -1 means nothing is selected. Only checkSelectItem sets it, and the subscribe button ignores
     * clicks while it is -1.
     */
    var idPackage : Long = -1
    /**
     * 0 means no tier was requested. Any other value makes the loaded list open the benefit screen
     * for that id at once.
     */
    var minimum_plan_tier_id : Long = 0
    /**
     * The current package id, or -1 when the intent carries none. It sets the title, marks the
     * current item, and makes lower ids unselectable.
     */
    var myIdPackage : Long = -1
    var isNew : Boolean = false
    /**
     * Replaced by the response. It is sent whole to the benefit screen, and changeIntent looks
     * packages up in it by id.
     */
    var listPackage : ArrayList<Subscription> = arrayListOf()
    /**
     * Request codes that tell the two screen results apart in onActivityResult.
     */
    var CODE_SELECT = 1111
    var CODE_PAYMENT = 1112

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPacketSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Null until the first request is made.
        if (callbackGetPackageSubscription != null){
            callbackGetPackageSubscription?.cancel()
        }
        super.onDestroy()
    }

    override fun initConfig() {
        // The !! throws if no helper is returned.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        myIdPackage = intent.getLongExtra("myIdPackage",-1)
        minimum_plan_tier_id = intent.getLongExtra("minimum_plan_tier_id",0)
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter!!)
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Upgrade Akun"
        // Any id of 0 or more counts as an existing package.
        if (myIdPackage > -1){
            binding.toolbar.title.text = "Upgrade Paket"
        }

        binding.revListSubscription.layoutManager = LinearLayoutManager(this)
        binding.revListSubscription.adapter = fastAdapter
        binding.revListSubscription.isNestedScrollingEnabled = false

        binding.statusPromo.visibility = View.GONE
        binding.statusDescPromo.visibility = View.GONE

        // The benefit button set up next passes listPackage, which stays empty until this response
        // arrives.
        getPackageSubscription()
        setListener()

        Util.sendDataToInsider(this,"package_subscription")
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.layoutShowBenefit.setOnClickListener {
            val intent = Intent(this,
                PacketSubscriptionBenefitActivity::class.java)
            intent.putExtra("listPackage", listPackage)
            // Passed as a Long literal, because getLongExtra returns its default for an Int extra.
            intent.putExtra("idPackage",-1L)
            intent.putExtra("isPacketSubscriptionActivity",true)
            startActivity(intent)
        }

        // Only selectable items that are not the current package react. Returning true marks the
        // click as handled.
        fastAdapter!!.onClickListener = { _: View?, _: IAdapter<AdapterPacketSubscription>, item: AdapterPacketSubscription, _: Int ->
            if (item.isList) {
                if (!item.isPacketNow) {
                    // isChange is true when the item is not yet selected. Selecting opens the
                    // benefit screen and applies the selection 200 ms later. Tapping a selected
                    // item clears it at once.
                    val isChange = !item.isSelect
                    if (isChange){
                        val intent = Intent(this,
                            PacketSubscriptionBenefitActivity::class.java)
                        intent.putExtra("listPackage", listPackage)
                        intent.putExtra("idPackage",item.id)
                        intent.putExtra("isPacketSubscriptionActivity",true)
                        startActivityForResult(intent,CODE_SELECT)

                        // A Handler built without arguments posts to the current thread's looper,
                        // here the main thread.
                        Handler().postDelayed({
                            item.selectItem(isChange,true)
                        }, 200)
                    }else{
                        item.selectItem(isChange,true)
                    }
                }
            }
            true
        }


        binding.btnSubscribe.setOnClickListener {
            if (idPackage > -1)changeIntent(idPackage)
        }
    }

    fun changeIntent(idItem : Long){
        // This yields null when the list has not loaded or the id is absent, and then nothing
        // opens.
        val selectItem = listPackage.firstOrNull{s-> s.id == idItem}
        if (selectItem != null){
            val intent = Intent(this, PacketSubscriptionPurchaseDetail::class.java)
            intent.putExtra("selectPackage",selectItem)
            startActivityForResult(intent,CODE_PAYMENT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_SELECT){
            if (resultCode == Activity.RESULT_OK){
                // The !! throws if the benefit screen returns RESULT_OK with no intent.
                val isPayment  = data?.getBooleanExtra("isPayment",false)!!
                if (isPayment){
                    // Defaults to -1, so changeIntent finds nothing when the extra is missing.
                    val idItem  = data?.getLongExtra("idItem",-1)!!
                    changeIntent(idItem)
                }
            }
        }else if (requestCode == CODE_PAYMENT){
            if (resultCode == Activity.RESULT_OK){
                val isFinish = data?.getBooleanExtra("isFinish",false)!!
                if (isFinish){
                    finish()
                }
            }
        }
    }

    /**
     * Walks every item. The item matching id decides idPackage and the button colours from its own
     * select state, and all the others are deselected, so at most one stays selected. For example,
     * with items 1, 2 and 3 and id 2 selected, idPackage becomes 2 and items 1 and 3 are cleared.
     */
    fun checkSelectItem(id : Long){
        adapter!!.adapterItems.forEach {f->
            if (f.id != null && f.id!! == id){
                if (f.isSelect){
                    idPackage = f.id!!
                    binding.btnSubscribe.background.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                    binding.textBtnSubscribe.setTextColor(resources.getColor(R.color.white))
                }else{
                    idPackage = -1
                    binding.btnSubscribe.background.setColorFilter(resources.getColor(R.color.grey_super_soft3), PorterDuff.Mode.SRC_IN);
                    binding.textBtnSubscribe.setTextColor(resources.getColor(R.color.grey2))
                }
            }else{
                f.selectItem(false,false)
            }
        }

    }

    /**
     * Asks the server to order packages by plan_tier_id, descending.
     */
    fun setDataParam(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map.put("order","plan_tier_id")
        map.put("sort","DESC")
        return map
    }
    
    fun getPackageSubscription(){
        showLoading()
        // Retry dismisses the dialog and runs this whole request again.
        val onClickRetry = View.OnClickListener { view ->
            checkDialogDismissable(dialog)
            getPackageSubscription()
        }
        val onClickIgnore = View.OnClickListener { view ->
            checkDialogDismissable(dialog)
        }

        val param = setDataParam()

        callbackGetPackageSubscription = service.getPackageSubscriptions(param)
        callbackGetPackageSubscription?.enqueue(object : Callback<SubscriptionPackageSchema> {
            override fun onResponse(
                call: Call<SubscriptionPackageSchema>,
                response: Response<SubscriptionPackageSchema>
            ) {
                // The loading dialog is dismissed before any branch, so every outcome clears it.
                checkDialogDismissable(dialog)
                if (response.isSuccessful){
                    // The !! throws if a successful response has no body.
                    val dataResp = response.body()!!
                    if (dataResp.statusCode == 200){
                        listPackage = dataResp.data!!

                        // Holds the Subscriptions in the same order as the adapter items, so index
                        // i here matches adapter item i when looking up neighbour names.
                        val listAdapter = ArrayList<Subscription>()

                        listPackage.forEach{ f->
                            val data = AdapterPacketSubscription(this@PacketSubscriptionActivity)
                            data.activity = this@PacketSubscriptionActivity
                            data.id = f.id
                            data.name = f.name
                            data.price = f.price_per_month
                            data.isPromo = true

                            // The current package is flagged. Id 3 is flagged as recommended only
                            // when it is not the current package.
                            if (myIdPackage == f.id){
                                data.isPacketNow = true
                            }else{
                                if (f.id == 3L){
                                    data.isRecommendation = true
                                }
                            }
                            // Packages with a lower id than the current one are unselectable. For
                            // example, with myIdPackage 2, id 1 ignores taps. With -1, no id is
                            // lower.
                            if (f.id!! < myIdPackage){
                                data.isList = false
                            }
                            data.data = f

                            listAdapter.add(f)
                            adapter.add(data)
                        }

                        // Infers the order from the first two ids. For example, 3, 2, 1 gives
                        // true. With fewer than two items it is false.
                        val isReverse = if (adapter.adapterItemCount > 1) adapter.getAdapterItem(0).id!! > adapter.getAdapterItem(1).id!! else false
                        /**
                         * Jika isReverse true, index yang awalnya -1 menjadi +1
                         * Jika isReverse false, index tetap -1
                         */
                        adapter.adapterItems.forEachIndexed { i,f->
                            var isExecution = if (isReverse) i < adapter.adapterItemCount - 1 else i > 0
                            // For example, with descending ids 3, 2, 1, item 0 takes the name of
                            // id 2 and the last item gets "". With ascending ids 1, 2, 3, item 1
                            // takes the name at index 0.
                            val index = if (isReverse) i + 1 else i - 1
                            if (isExecution){
                                f.nameBefore = listAdapter.get(index).name
                            }else{
                                f.nameBefore = ""
                            }
                        }


                        val id = myIdPackage
                        // When a tier was requested, its benefit screen opens directly, and its
                        // result is handled like a tap.
                        if (minimum_plan_tier_id != 0L){
                            val intent = Intent(this@PacketSubscriptionActivity,
                                PacketSubscriptionBenefitActivity::class.java)
                            intent.putExtra("listPackage", listPackage)
                            intent.putExtra("idPackage",minimum_plan_tier_id)
                            intent.putExtra("isPacketSubscriptionActivity",true)
                            startActivityForResult(intent,CODE_SELECT)
                        }


                    }else{
                        // A non-200 status shows the server message. The !! throws if that message
                        // is null.
                        showCustomSnackbar(this@PacketSubscriptionActivity,binding.root!!,
                            dataResp.message!!,true,10)
                    }
                }else{
                    showCustomSnackbar(this@PacketSubscriptionActivity,binding.root!!,
                        Util.parseError(response)!!,true,10)
                }
            }

            override fun onFailure(call: Call<SubscriptionPackageSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // A transport failure goes to handleLoadFailure with the retry and ignore actions.
                handleLoadFailure(t, onClickRetry, onClickIgnore)
            }

        })
    }
}
