/*
 * Loads the list of account-closing reasons from the API, shows them as a selectable list, and
 * opens ConfirmReasonCloseAccountActivity with the chosen reason. onCreate inflates the binding
 * and calls initConfig, which builds the API helper and adapters and then starts
 * getStaticDeleteReason. Only a response whose body statusCode is 200 stores responseList and
 * calls initUI, which fills the list and then attaches the listeners. Item clicks go through
 * setCheckReason, and the next button must pass isReady before the confirm screen is launched.
 */
package id.ixdanex.app.module.profile.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterReason
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityReasonCloseAccountBinding
import id.ixdanex.app.model.CloseAccount.ResponseReason
import id.ixdanex.app.model.schema.ResponseReasonSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReasonCloseAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityReasonCloseAccountBinding
    /**
     * Set only on a successful response; initUI dereferences it, so initUI must not run before it
     * is assigned.
     */
    var responseList: ArrayList<ResponseReason>? = null
    lateinit var adapter: ItemAdapter<AdapterReason>
    lateinit var fastAdapter: FastAdapter<AdapterReason>
    lateinit var service: APIHelper
    /**
     * Request code passed to startActivityForResult when the confirm screen is opened.
     */
    var PARAM_CLOSE_ACCOUNT  = 1111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReasonCloseAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Kept as a field so onDestroy can cancel a request still in flight; each retry replaces it
     * with a new call.
     */
    var callbackGetStaticDeleteReason: Call<ResponseReasonSchema>? = null

    override fun onDestroy() {
        callbackGetStaticDeleteReason?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // service must be assigned before getStaticDeleteReason runs, which is why that call comes
        // last here.
        this.service = Util.getAPIHelper(this)!!
        adapter = ItemAdapter()
        // Items are added to adapter, while the RecyclerView is given fastAdapter, which wraps it.
        fastAdapter = FastAdapter.with(adapter)
        getStaticDeleteReason()
    }

    /**
     * Runs only from the success path of getStaticDeleteReason and swaps the progress bar for the
     * content; setListener is called at its end, so the buttons get no handlers until data has
     * arrived.
     */
    override fun initUI() {
        binding.progressBar.visibility = View.GONE
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.layoutButtonNext.visibility = View.VISIBLE

        binding.toolbar.title.text = "Alasan Tutup Akun"
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        // One row per response entry; the source model is kept in data so it can later be sent as
        // the "reason" extra.
        for(model in responseList!!) {
            var adapterReason = AdapterReason(this)
            adapterReason.activity = this
            adapterReason.id = model.id
            adapterReason.name = model.description
            adapterReason.data = model
            adapter.add(adapterReason)
        }
        setListener()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Returns false, so the click is not reported as consumed.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            setCheckReason(item)
            false
        }

        binding.buttonNext.setOnClickListener {
            if (isReady()) {
                // isReady has already confirmed that a checked item exists; the lookup is repeated
                // here to get that item.
                var model = adapter.adapterItems.firstOrNull {
                    it.isCheck == true
                }

                if (model != null) {
                    val intent = Intent(this, ConfirmReasonCloseAccountActivity::class.java)
                    intent.putExtra("reason", model.data as Serializable?)
                    var id = model.id
                    // Only the item with id 6 adds the trimmed text as "otherReason"; for example,
                    // an item with id 3 sends only "reason".
                    if(id != null && id == 6) {
                        intent.putExtra("otherReason", binding.inputOtherReason.text.toString().trim())
                    }
                    startActivityForResult(intent, PARAM_CLOSE_ACCOUNT)
                }
            }
        }
    }

    /**
     * Returns true only when some item is checked and, if that item's id is 6, its trimmed input
     * is not empty. For example, id 6 with "   " trims to "" and returns false after showing a
     * snackbar.
     */
    fun isReady() : Boolean {
        var model = adapter.adapterItems.firstOrNull {
            it.isCheck == true
        }

        if(model != null) {
            if(model?.id == 6) {
                if(binding.inputOtherReason.text.toString().trim().isEmpty()) {
                    showCustomSnackbar(this, binding.root, "Tulis Alasan Kamu...", true, 10)
                    return false
                }
            }
        } else {
            showCustomSnackbar(this, binding.root, "Pilih Alasan Tutup Akun", true, 10)
            return false
        }

        return true
    }

    /**
     * Toggles the clicked item and unchecks every item with a different id. Clicking the checked
     * item again leaves nothing selected. The item with id 6 also clears its input and shows or
     * hides the input field to match.
     */
    fun setCheckReason(item : AdapterReason) {
        for(model in adapter.adapterItems) {
            if(item.id == model.id) {
                var isCheck = !model.isCheck
                model.setStatus(isCheck)

                if(model?.id == 6) {
                    binding.inputOtherReason.setText("")
                    binding.layoutInputOtherReason.visibility = if(isCheck) View.VISIBLE else View.GONE
                }
            } else {
                model.setStatus(false)
                if(model?.id == 6) {
                    binding.inputOtherReason.setText("")
                    binding.layoutInputOtherReason.visibility = View.GONE
                }
            }
        }
    }

    fun getStaticDeleteReason() {
        // Retry dismisses the dialog and runs this method again, which issues a new call; cancel
        // only dismisses the dialog.
        var tryAgainListener = View.OnClickListener {
            this.checkDialogDismissable(dialog)
            this.getStaticDeleteReason()
        }
        var cancelListener = View.OnClickListener {
            this.checkDialogDismissable(dialog)
        }

        callbackGetStaticDeleteReason = this.service.getStaticDeleteReason()
        callbackGetStaticDeleteReason!!.enqueue(object: Callback<ResponseReasonSchema> {
            override fun onResponse(
                call: Call<ResponseReasonSchema>,
                response: Response<ResponseReasonSchema>
            ) {
                if (response.isSuccessful()) {
                    val jObj = response.body()!!
                    // An HTTP success can still fail here when the body's statusCode is missing or
                    // not 200; the message is shown and initUI is not called.
                    if(jObj.statusCode == null || jObj.statusCode != 200) {
                        this@ReasonCloseAccountActivity.showCustomSnackbar(this@ReasonCloseAccountActivity, binding.root,
                            ""+jObj.message, false, 10
                        )
                    } else {
                        this@ReasonCloseAccountActivity.responseList = jObj.data
                        this@ReasonCloseAccountActivity.initUI()
                    }
                } else {
                    // Non-2xx responses show the text from Util.parseError and offer no retry.
                    this@ReasonCloseAccountActivity.showCustomSnackbar(this@ReasonCloseAccountActivity, binding.root,
                        ""+Util.parseError(response), false, 10
                    )
                }

            }

            // Only transport failures reach handleLoadFailure, which receives the retry and cancel
            // listeners.
            override fun onFailure(call: Call<ResponseReasonSchema>, t: Throwable) {
                this@ReasonCloseAccountActivity.handleLoadFailure(t, tryAgainListener, cancelListener)
            }

        })
    }
}
