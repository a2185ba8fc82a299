/*
 * Builds and sends a request for the store's main-page ad. On start it reads the token and store
 * from the application object, fills the store header, and fetches two things at the same time:
 * the province and regency list, and the ads credit balance. The location sheet edits
 * tempProvinceId and tempRegencyId; only "Terapkan" copies them into selectProvinceId and
 * selectRegencyId and renames the location button through locationTitle. "Activate" checks the
 * title and then calls createAds, which turns the applied ids into the request body. All three
 * calls are kept in fields so that onDestroy can cancel them.
 */
package id.ixdanex.app.module.profile.broadcast

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBottomDialogExpand
import id.ixdanex.app.adapter.AdapterBottomDialogRadio
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityCreateAdsMainPageBinding
import id.ixdanex.app.databinding.CustomDialogBottomDialogListSearchBinding
import id.ixdanex.app.model.Ads.RequestAdsMainPage
import id.ixdanex.app.model.Ads.RequestAdsRegency
import id.ixdanex.app.model.ResponseProvince
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponsProvinceSchema
import id.ixdanex.app.model.schema.ResponseCreateAdsMainPageSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.Timer
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Creates the store's main-page ad: a title and the area it shows in (one regency, one whole
 * province or all of Indonesia), paid from the store's ads credit, whose balance is shown. A
 * created ad returns RESULT_OK with isFinish.
 */
class CreateAdsMainPageActivity : BaseActivity() {

    lateinit var binding: ActivityCreateAdsMainPageBinding
    lateinit var service: APIHelper
    var token: Token? = null
    var storeUser: Store? = null

    /**
     * Filled only by a successful getProvinceRegency response. Until that arrives the location
     * sheet lists no provinces, and locationTitle always returns "Seluruh Indonesia".
     */
    var provinces: ArrayList<ResponseProvince> = ArrayList()
    /**
     * Binding of the sheet opened most recently. showDialogProvinceRegency replaces it each time,
     * and it is null until the first sheet is opened.
     */
    var bindingLocationDialog: CustomDialogBottomDialogListSearchBinding? = null

    // The choice being made in the location sheet, and the one applied. A null province means
    // all of Indonesia; a regency id of 0 means the whole province.
    var tempProvinceId: Long? = null
    var tempRegencyId: Long? = null
    var selectProvinceId: Long? = null
    var selectRegencyId: Long? = null

    /**
     * Kept so onDestroy can cancel them. A cancelled Retrofit call reports to onFailure with
     * isCanceled set.
     */
    var callbackGetProvinceRegency: Call<ResponsProvinceSchema>? = null
    var callbackGetCreditBalance: Call<GeneralSchema>? = null
    var callbackCreateAds: Call<ResponseCreateAdsMainPageSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateAdsMainPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        callbackGetProvinceRegency?.cancel()
        callbackGetCreditBalance?.cancel()
        callbackCreateAds?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The API helper is forced non-null. token and storeUser must be read before initUI,
        // because initUI uses storeUser and starts requests that need token.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Iklan Halaman Utama"
        binding.labelError.visibility = View.GONE
        binding.layoutProductNotFound.visibility = View.GONE
        binding.revListProduct.visibility = View.GONE
        binding.layoutPromotionPlace.visibility = View.GONE
        binding.selectLocation.text = "Seluruh Indonesia"

        // Without a stored store, the header keeps whatever the layout shows by default.
        storeUser?.let { store ->
            binding.storeName.text = store.name
            binding.nameStore.text = store.name
            // Shows an empty string when the store has no address or that address has no regency.
            binding.storeLocation.text = store.store_address?.regency?.name ?: ""
            if (store.photo != null) {
                Util.loadCircleImage(this, Constants.IMG_URL + store.photo!!.url, binding.storePhoto, "" + store.photo!!.created_at)
            }
        }

        setListener()
        // Both requests run in parallel. If the sheet is opened before the province list returns,
        // it offers only the whole-country choice.
        getProvinceRegency()
        getCreditBalance()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
        binding.selectLocation.setOnClickListener { showDialogProvinceRegency() }
        binding.btnActivationAds.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // A title made only of spaces counts as empty. The error label and a snackbar are
                // shown, and no request is sent.
                if (binding.inputTitle.text.toString().trim().isEmpty()) {
                    binding.labelError.visibility = View.VISIBLE
                    showCustomSnackbar(this@CreateAdsMainPageActivity, binding.root, "Tulis judul iklan", true, 10)
                } else {
                    binding.labelError.visibility = View.GONE
                    createAds()
                }
            }
        })
    }

    /**
     * Unchecks the "Seluruh Indonesia" radio of the current sheet. The ?. call does nothing if no
     * sheet has been opened yet.
     */
    fun resetSelecAllRadioDialog() {
        bindingLocationDialog?.radioSelect?.isChecked = false
    }

    /**
     * One choice: "Seluruh Indonesia", a whole province ("Semua Kota/Kabupaten", id 0) or one
     * regency. The rows write the choice into tempProvinceId/tempRegencyId; "Terapkan" applies it.
     */
    fun showDialogProvinceRegency() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.DialogStyle)
        bindingLocationDialog = CustomDialogBottomDialogListSearchBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(bindingLocationDialog!!.root)

        // The sheet starts from the applied choice. Close only dismisses the sheet, so any change
        // made inside it is dropped unless "Terapkan" is pressed.
        tempProvinceId = selectProvinceId
        tempRegencyId = selectRegencyId

        // The Ref wrapper lets the select-all listener and the search watcher share the same
        // adapter instance.
        val itemAdapterExpand = Ref.ObjectRef<ItemAdapter<AdapterBottomDialogExpand>>()
        itemAdapterExpand.element = ItemAdapter()
        val fastAdapterExpand = FastAdapter.with(itemAdapterExpand.element)

        for (data in provinces) {
            val model = AdapterBottomDialogExpand(this)
            model.activity = this
            // Row ids are narrowed to Int, while the temp ids they are compared with stay Long.
            model.id = data.id.toInt()
            model.name = data.name
            model.isRadio = true
            model.isCheckbox = false

            val list = ArrayList<AdapterBottomDialogRadio>()
            val all = AdapterBottomDialogRadio(this)
            all.id = 0
            all.name = "Semua Kota/Kabupaten"
            all.isSub = true
            // The whole-province row is checked only when this province is chosen with regency 0.
            // For example, temp ids 12 and 0 check it under province 12 only.
            all.isCheck = tempProvinceId == data.id && tempRegencyId == 0L
            list.add(all)
            for (regency in data.regency ?: ArrayList()) {
                val item = AdapterBottomDialogRadio(this)
                item.id = regency.id.toInt()
                item.name = regency.name
                item.isSub = true
                // A regency row is matched by its own id alone, without looking at its province.
                item.isCheck = tempRegencyId == regency.id
                list.add(item)
            }
            model.listDataAdapter = list
            itemAdapterExpand.element.add(model)
        }

        bindingLocationDialog!!.textDefault.text = "Pilih Lokasi"
        bindingLocationDialog!!.selectAll.visibility = View.VISIBLE
        bindingLocationDialog!!.textSelectAll.text = "Seluruh Indonesia"
        bindingLocationDialog!!.radioSelect.visibility = View.VISIBLE
        bindingLocationDialog!!.checkboxSelect.visibility = View.GONE
        // The whole-country radio starts checked exactly when no province is chosen.
        bindingLocationDialog!!.radioSelect.isChecked = tempProvinceId == null
        bindingLocationDialog!!.buttonSave.text = "Terapkan"
        bindingLocationDialog!!.revList.layoutManager = LinearLayoutManager(this)
        bindingLocationDialog!!.revList.adapter = fastAdapterExpand
        bindingLocationDialog!!.revList.isNestedScrollingEnabled = false

        // Choosing the whole country clears both temp ids, so "Terapkan" then sends no regency
        // list.
        bindingLocationDialog!!.selectAll.setOnClickListener {
            tempProvinceId = null
            tempRegencyId = null
            bindingLocationDialog!!.radioSelect.isChecked = true
            for (item in itemAdapterExpand.element.adapterItems) item.setFalseSub()
        }

        // Province names are searched case-insensitively, a little after the last keystroke.
        itemAdapterExpand.element.itemFilter.filterPredicate = { item: AdapterBottomDialogExpand, constraint: CharSequence? ->
            item.name.toString().lowercase().contains(constraint.toString().lowercase())
        }
        val timer = Ref.ObjectRef<Timer>()
        timer.element = Timer()
        bindingLocationDialog!!.search.addTextChangedListener(ProvinceRegencyTextWatcher(timer, 500, this, itemAdapterExpand))

        bindingLocationDialog!!.buttonSave.setOnClickListener {
            // This is the only place the temp choice becomes the applied one that createAds reads.
            selectProvinceId = tempProvinceId
            selectRegencyId = tempRegencyId
            binding.selectLocation.text = locationTitle()
            bottomSheetDialog.dismiss()
        }
        bindingLocationDialog!!.buttonClose.setOnClickListener { bottomSheetDialog.dismiss() }

        bottomSheetDialog.show()
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomSheetDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun locationTitle(): String {
        // Worked cases. If no province is applied, or the list has not loaded, firstOrNull finds
        // nothing and the result is "Seluruh Indonesia". Province 12 with regency 0 or null gives
        // the province name. Province 12 with regency 1271 gives that regency's name, or the
        // province name if 1271 is not in its list.
        val province = provinces.firstOrNull { it.id == selectProvinceId } ?: return "Seluruh Indonesia"
        if (selectRegencyId == null || selectRegencyId == 0L) return "" + province.name
        return "" + (province.regency?.firstOrNull { it.id == selectRegencyId }?.name ?: province.name)
    }

    fun getProvinceRegency() {
        callbackGetProvinceRegency = service.getProvinceRegency()
        callbackGetProvinceRegency!!.enqueue(object : Callback<ResponsProvinceSchema> {
            override fun onResponse(call: Call<ResponsProvinceSchema>, response: Response<ResponsProvinceSchema>) {
                val body = response.body()
                // Any other status keeps the previous list, which is empty at start.
                if (response.isSuccessful && body?.statusCode == 200) {
                    provinces = body.data
                }
            }

            override fun onFailure(call: Call<ResponsProvinceSchema>, t: Throwable) {
                // A call cancelled by onDestroy ends here without a retry prompt.
                if (call.isCanceled) return
                val listener = View.OnClickListener {
                    checkDialogDismissable(dialog)
                    getProvinceRegency()
                }
                val listener2 = View.OnClickListener { checkDialogDismissable(dialog) }
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    fun getCreditBalance() {
        // token must be set, because token!! throws otherwise.
        callbackGetCreditBalance = service.getStoreAdsCreditBalance("bearer " + token!!.data)
        callbackGetCreditBalance!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                val body = response.body()
                if (response.isSuccessful && body?.statusCode == 200) {
                    // A null data value is shown as 0.
                    binding.adsCreditBalance.text = Util.amountAdapterBig("" + (body.data ?: "0"))
                    binding.layoutAdsCreditBalance.visibility = View.VISIBLE
                }
            }

            // On failure the balance layout keeps the visibility it had.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    fun createAds() {
        // Both callbacks call checkDialogDismissable(dialog) first, before handling the result.
        showLoading()
        // Retry calls createAds again, so the request is rebuilt from the title and location as
        // they are at that moment.
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            createAds()
        }
        val listener2 = View.OnClickListener { checkDialogDismissable(dialog) }

        val param = RequestAdsMainPage()
        param.title = binding.inputTitle.text.toString().trim()
        // Mapping of the choice to the request. No province leaves regency_ids unset. Province 12
        // with regency 0 sends province_id 12 and regency_id null. Province 12 with regency 1271
        // sends both ids.
        if (selectProvinceId != null) {
            val regency = RequestAdsRegency()
            regency.province_id = selectProvinceId
            regency.regency_id = if (selectRegencyId == 0L) null else selectRegencyId
            param.regency_ids = arrayListOf(regency)
        }

        callbackCreateAds = service.createAdsMainPage("bearer " + token!!.data, param)
        callbackCreateAds!!.enqueue(object : Callback<ResponseCreateAdsMainPageSchema> {
            override fun onResponse(call: Call<ResponseCreateAdsMainPageSchema>, response: Response<ResponseCreateAdsMainPageSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        // The caller learns of the new ad through RESULT_OK and the isFinish
                        // extra.
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        showCustomSnackbar(this@CreateAdsMainPageActivity, binding.root, "" + body.message, true, 10)
                    }
                } else {
                    // Message taken from a non-2xx response by Util.parseError.
                    showCustomSnackbar(this@CreateAdsMainPageActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseCreateAdsMainPageSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // The failure is passed to handleLoadFailure together with the retry and dismiss
                // listeners built above.
                handleLoadFailure(t, listener, listener2)
            }
        })
    }
}
