/*
 * Collects the receiver side of a shipping request and then submits the whole request to the
 * server. A district is picked from a debounced search sheet. Picking a new district loads its
 * villages into array_village and clears any chosen village, and a second sheet then lets the user
 * pick one of those villages. checkNextableButton gates the Next button. Next copies the receiver
 * fields into the host CreateDemandShippingActivity, asks for confirmation, and
 * createDemandShipping builds one request from all of the activity's param fields. The three
 * in-flight calls are stored in fields so that newer requests and onDestroyView can cancel them.
 */
package id.ixdanex.app.module.demand_shipping.create_demand_shipping

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCustomDialogDemandShipping
import id.ixdanex.app.adapter.AdapterSearchDistrict
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.CustomDialogBottomDemandShippingBinding
import id.ixdanex.app.databinding.CustomDialogSearchDistrictShippingBinding
import id.ixdanex.app.databinding.FragmentReceiverDemandShippingBinding
import id.ixdanex.app.model.Village
import id.ixdanex.app.model.schema.DistrictSchema
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.VillageSchema
import id.ixdanex.app.model.schema.demand_shipping.CreateDemandShippingSchema
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReceiverDemandShippingFragment : Fragment(),
    InitializerUi {
    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView, so reading binding outside that window throws.
     */
    private var _binding: FragmentReceiverDemandShippingBinding? = null
    private val binding get() = _binding!!

    lateinit var service: APIHelper
    var token: String? = null

    /**
     * Hides Fragment.getActivity by name. It is set in onCreateView through a cast, so hosting
     * this fragment in any other activity throws ClassCastException.
     */
    private lateinit var activity: CreateDemandShippingActivity

    /**
     * Kept so that a new search or onDestroyView can cancel a district request that is still in
     * flight.
     */
    var callbackGetDistrict: Call<DistrictSchema>? = null
    /**
     * Together with the regency and district name below, this is set only from a row picked in the
     * district search sheet. A null value blocks Next.
     */
    var selected_district_id: String? = null
    var selected_regency_id: String? = null
    var selected_district: String? = null
    /**
     * Holds the last query string passed to searchDistrict.
     */
    var searchDistrict: String = ""
    /**
     * Created once in initConfig and reused by every district sheet, which clears it on opening.
     */
    lateinit var adapter_search: FastItemAdapter<AdapterSearchDistrict>

    var callbackGetVillage: Call<VillageSchema>? = null
    /**
     * Set only from the village sheet and cleared by resetStatsVillage whenever the district
     * changes. A null value blocks Next.
     */
    var selected_viilage_id: String? = null
    var selected_viilage: String? = null
    /**
     * Filled by getVillage. While it is empty, tapping the village field does nothing.
     */
    var array_village: ArrayList<Village> = ArrayList()

    var callbackCreateDemandShipping: Call<GeneralAnySchema>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReceiverDemandShippingBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Assigned before initConfig, because initConfig passes the activity to Util and to the
        // application instance.
        activity = getActivity() as CreateDemandShippingActivity
        initConfig()
        initUI()
        // Must run after binding is inflated, because every listener is attached to views in the
        // binding.
        setListener()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Calls are cancelled before the binding is dropped. Retrofit then routes them to
        // onFailure, where the isCanceled checks keep them away from the null binding.
        callbackGetDistrict?.cancel()
        callbackGetVillage?.cancel()
        callbackCreateDemandShipping?.cancel()
        _binding = null
        super.onDestroyView()
    }

    override fun initConfig() {
        // The !! throws if Util returns no helper. The token may stay null when the application
        // holds none.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token?.data
        adapter_search = FastItemAdapter()
    }

    override fun initUI() {

    }

    override fun setListener() {
        // Installs the keyboard padding listener once per view creation. No toolbar is passed.
        checkKeyboardHeight(activity, binding.root, null)

        binding.apply {
            // Each text watcher below re-runs checkNextableButton without messages, so the button
            // colour follows the inputs as the user types.
            inputReceiverName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    checkNextableButton()
                }
            })

            textDistrict.setOnClickListener(object : OnSingleClickListener(){
                override fun onSingleClick(v: View?) {
                    showDialogSearchDistrict()
                }
            })

            textVillage.setOnClickListener(object : OnSingleClickListener(){
                override fun onSingleClick(v: View?) {
                    // The village sheet opens only after getVillage has stored a non-empty list.
                    // Before that, the tap has no visible effect.
                    if (array_village.size != 0) {
                        showDialogPickVillage()
                    }
                }
            })

            inputPostalCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    checkNextableButton()
                }
            })

            inputAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    checkNextableButton()
                }
            })

            buttonNext.setOnClickListener {
                // With logging on, validation stops at the first failing field and shows its
                // snackbar. The activity params are written only when every check passes.
                if (checkNextableButton(true)) {
                    activity.apply {
                        // Qualified with the fragment label so that the fragment's binding is read
                        // inside the activity's apply scope. Text values are trimmed before they
                        // are stored.
                        param_receiver = this@ReceiverDemandShippingFragment.binding.inputReceiverName.text.toString().trim()
                        param_d_regency_id = selected_regency_id
                        param_d_district_id = selected_district_id
                        param_d_village_id = selected_viilage_id
                        param_d_postal_code = this@ReceiverDemandShippingFragment.binding.inputPostalCode.text.toString().trim()
                        param_destination = this@ReceiverDemandShippingFragment.binding.inputAddress.text.toString().trim()
                        param_d_note = this@ReceiverDemandShippingFragment.binding.inputNote.text.toString().trim()
                    }
                    Util.hideKeyboard(activity)
                    // The confirmation dialog, not this click, starts the submit.
                    showDialogConfirmation()
                }
            }

            buttonCancel.setOnClickListener {
                activity.onBackPressed()
            }
        }
    }

    /**
     * Reuses a generic three-button layout. The view with id buttonCancel is relabelled as the
     * confirming button, and the view with id buttonAction becomes the back-out button. Only the
     * confirming button calls createDemandShipping.
     */
    fun showDialogConfirmation() {
        val dialog = AlertDialog.Builder(activity)
        val factory = this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v: View = factory.inflate(R.layout.custom_dialog_alert_button_3, null)
        dialog.setView(v)

        val textTitle = v.findViewById<View>(R.id.textTitle) as TextView
        val textDesc = v.findViewById<View>(R.id.textDesc) as TextView
        val buttonOption = v.findViewById<View>(R.id.buttonAction) as TextView
        val buttonPositive = v.findViewById<View>(R.id.buttonCancel) as TextView

        val dialogNav = dialog.create()

        textTitle.text = "Konfirmasi Permintaan"
        textDesc.text = "Apakah data yang Kamu masukan sudah benar?"
        buttonOption.text = "Cek Lagi"
        buttonPositive.text = "Ya, Sudah benar"

        buttonOption.setOnClickListener {
            dialogNav.dismiss()
        }

        buttonPositive.setOnClickListener {
            dialogNav.dismiss()
            createDemandShipping()
        }

        // With cancelling turned off, back presses and outside taps do nothing, so one of the two
        // buttons must close the dialog.
        dialogNav.setCancelable(false)
        dialogNav.show()

        // The window exists only after show, which is why the transparent background is set last.
        dialogNav.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // Pads the root layout by the soft keyboard height so the inputs stay visible
    fun checkKeyboardHeight(context: Context, rootLayout: View, toolbar: View?) {
        try {
            var previousHeightDiffrence = 0
            // The listener is never removed, so it re-evaluates on every global layout pass for
            // the life of the view.
            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = Rect()
                    rootLayout.getWindowVisibleDisplayFrame(r)
                    // The hidden height is the root view height minus the bottom of the visible
                    // frame. For example, 2000 minus 1200 gives 800, and since that is above 100
                    // it is treated as a keyboard, giving bottom padding of 800 minus 12dp in
                    // pixels, or 764 at a 3x density. Smaller gaps, such as a navigation bar,
                    // reset the padding to zero.
                    val heightDifference = rootLayout.rootView.height - r.bottom
                    previousHeightDiffrence = heightDifference
                    val padding = Util.convertDpToPx(12, context)
                    if (heightDifference > 100) {
                        rootLayout.setPadding(0, 0, 0, heightDifference - padding)
                    } else {
                        rootLayout.setPadding(0, 0, 0, 0)
                    }
                }
            })
        } catch (e: Exception) {}
    }

    /**
     * In silent mode (isLog false), every check runs, the button is recoloured, and the result is
     * returned. In logging mode, the first failure shows a snackbar and returns false before
     * recolouring. The order is name, district, village, postal code, then address. The note is
     * optional.
     */
    fun checkNextableButton(isLog: Boolean = false) : Boolean {
        var state: Boolean = true

        binding.apply {
            if (Util.isTextEmpty(inputReceiverName.text.toString())) {
                state = false
                if (isLog) {
                    activity.showCustomSnackbar(activity, root, "Mohon tulis nama penerima", true, 10)
                    return false
                }
            }

            if (selected_district_id == null) {
                state = false
                if (isLog) {
                    activity.showCustomSnackbar(activity, root, "Mohon pilih kecamatan", true, 10)
                    return false
                }
            }

            if (selected_viilage_id == null) {
                state = false
                if (isLog) {
                    activity.showCustomSnackbar(activity, root, "Mohon pilih kelurahan", true, 10)
                    return false
                }
            }

            if (Util.isTextEmpty(binding.inputPostalCode.text.toString())) {
                state = false
                if (isLog) {
                    activity.showCustomSnackbar(activity, root, "Mohon tulis kode pos", true, 10)
                    return false
                }
            } else {
                // length() counts characters in the field, so "1234" fails and "12345" passes.
                // Longer values are not rejected here.
                if (inputPostalCode.length() < 5) {
                    state = false
                    if (isLog) {
                        activity.showCustomSnackbar(activity, root, "Mohon tulis 5 digit kode pos", true, 10)
                        return false
                    }
                }
            }

            if (Util.isTextEmpty(inputAddress.text.toString())) {
                state = false
                if (isLog) {
                    activity.showCustomSnackbar(activity, root, "Mohon tulis alamat lengkap", true, 10)
                    return false
                }
            }

            // This is reached only when no logging return fired. The primary background marks a
            // valid form and the grey one an incomplete form.
            if (state) {
                buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
            } else {
                buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
            }
        }
        return state
    }

    /**
     * The local binding below shadows the fragment's binding. Fragment views inside this method
     * therefore use the this@ReceiverDemandShippingFragment label.
     */
    fun showDialogSearchDistrict() {
        Util.hideKeyboard(activity)
        // Results from the previous opening are cleared, so each sheet starts with an empty list.
        adapter_search.clear()

        val bottomDialog = BottomSheetDialog(activity, R.style.DialogStyle)
        val binding = CustomDialogSearchDistrictShippingBinding.inflate(layoutInflater)
        bottomDialog.setContentView(binding.root)

        // Set before show so the keyboard opens with the sheet. It is replaced by the resize mode
        // after show.
        bottomDialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )

        binding.apply {
            search.requestFocus()

            revList.layoutManager = LinearLayoutManager(activity)
            revList.adapter = adapter_search
            revList.isNestedScrollingEnabled = false

            // Debounce: each keystroke cancels the pending Timer and starts a new one. A cancelled
            // Timer cannot be scheduled again, so a fresh one is created each time. The task fires
            // 1000 ms after the last change.
            var timer = Timer()
            search.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's own thread, so the UI and adapter work
                            // is posted to the main thread.
                            activity.runOnUiThread {
                                // The trimmed query must be longer than two characters. For
                                // example, "ab" only clears the list, while "abc" sends a search.
                                if (s.toString().trim().length > 2) {
                                    searchDistrict(s.toString().trim(), binding)
                                } else {
                                    if (adapter_search.adapterItemCount > 0) {
                                        adapter_search.clear()
                                    }
                                }
                            }
                        }
                    }, 1000)
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

            // The keyboard search action searches at once and drops any pending debounce.
            // Returning false leaves the default IME handling in place.
            search.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    timer.cancel()
                    if (search.text.toString().trim().length > 2) {
                        searchDistrict(search.text.toString().trim(), binding)
                    } else {
                        if (adapter_search.adapterItemCount > 0) {
                            adapter_search.clear()
                        }
                    }
                }
                false
            }

            // Picking a row dismisses the sheet and stores its regency and district.
            adapter_search.onClickListener = { _, _, item, _ ->
                bottomDialog.dismiss()

                val district = item.district

                var isChange = false
                if (district?.id != selected_district_id) {
                    // Villages are reloaded and the village is reset only when the picked district
                    // differs from the current one, so picking the same district again keeps the
                    // chosen village.
                    isChange = true
                }

                selected_regency_id = item.regency?.id
                selected_district_id = district?.id
                selected_district = district?.name
                this@ReceiverDemandShippingFragment.binding.textDistrict.setText(selected_district)
                checkNextableButton()

                if (isChange) {
                    if (selected_district_id != null) {
                        // getVillage empties array_village synchronously, so the village field
                        // stays unusable until the new list arrives.
                        getVillage(""+selected_district_id)
                    }

                    resetStatsVillage()
                }

                false
            }

            buttonClose.setOnClickListener {
                bottomDialog.dismiss()
            }
            // Cancels a pending debounced search, so no request starts after the sheet has closed.
            bottomDialog.setOnDismissListener { timer.cancel() }
        }

        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // After showing, the sheet switches to resize mode so the result list shrinks above the
        // keyboard instead of being covered.
        bottomDialog.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * Clears the village choice and its field, then refreshes the button state, which turns the
     * button grey because no village is set.
     */
    fun resetStatsVillage() {
        selected_viilage_id = null
        selected_viilage = null

        binding.textVillage.setText("")
        checkNextableButton()
    }

    fun showDialogPickVillage() {
        // A fresh adapter is built on each opening from the current array_village, so the list
        // always matches the last district loaded.
        val bottomDialog = BottomSheetDialog(activity)
        bottomDialog.setContentView(CustomDialogBottomDemandShippingBinding.inflate(layoutInflater).also { v ->

            val adapter = FastItemAdapter<AdapterCustomDialogDemandShipping>()
            adapter.clear()

            for (village in array_village) {
                val child = AdapterCustomDialogDemandShipping(activity)
                // A village with a null id leaves id_string unset on its row. Tapping such a row
                // only dismisses the sheet without selecting anything.
                village.id?.let { child.id_string = it }
                child.title = village.name
                adapter.add(child)
            }

            v.textDefault.setText("Pilih Kelurahan")
            v.revList.layoutManager = LinearLayoutManager(activity)
            v.revList.adapter = adapter
            v.revList.isNestedScrollingEnabled = true
            // Returning true marks the click as handled.
            adapter.onClickListener = { _, _, item, _ ->
                if (item.id_string != null) {
                    selected_viilage_id = item.id_string
                    selected_viilage = item.title

                    try {
                        binding.textVillage.setText(selected_viilage)
                        checkNextableButton()
                    } catch (e: Exception) {}
                }

                bottomDialog.dismiss()
                true
            }

            v.buttonClose.setOnClickListener {
                bottomDialog.dismiss()
            }
        }.root)

        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomDialog.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * Takes the sheet's own binding, so progress and list visibility refer to the open sheet. The
     * list is hidden and the spinner shown until the response arrives.
     */
    private fun searchDistrict(search: String, binding: CustomDialogSearchDistrictShippingBinding) {
        Util.hideKeyboard(activity)
        searchDistrict = search
        binding.revList.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        // Cancelling the previous call means only the newest query's response fills the list. The
        // cancelled call lands in onFailure and is ignored there.
        callbackGetDistrict?.cancel()
        callbackGetDistrict = service.searchDistrict(search)
        callbackGetDistrict?.enqueue(object : Callback<DistrictSchema> {
            override fun onResponse(
                call: Call<DistrictSchema>, response: Response<DistrictSchema>
            ) {
                if (response.isSuccessful) {
                    // The !! throws if a successful response has no body.
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        if (schema.data != null) {
                            // The list is cleared on every result with data and refilled from it.
                            // Each row reads "district, regency, province".
                            adapter_search.clear()
                            if (schema.data!!.size != 0) {
                                for (address in schema.data!!) {
                                    val district = AdapterSearchDistrict(activity)
                                    district.id = address.id
                                    district.name = address.name + ", " + address.regency?.name  + ", " + address.regency?.province?.name
                                    district.district = address
                                    district.regency = address.regency
                                    district.province = address.regency?.province

                                    adapter_search.add(district)
                                }
                            }
                        } else {
                            // A 200 status with null data keeps whatever rows the adapter already
                            // held and shows a generic failure toast.
                            Toast.makeText(activity, "" + resources.getString(R.string.text_failed_get_data), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(activity, "" + schema.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, Util.parseError(response).toString(), Toast.LENGTH_SHORT).show()
                }

                // The spinner is always hidden here. The list is shown again only when it has
                // rows, so an empty result leaves a blank sheet.
                if (adapter_search.adapterItemCount == 0) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.GONE
                    binding.revList.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<DistrictSchema>, t: Throwable) {
                // A cancelled call means a newer search, or the fragment's teardown, now owns the
                // sheet, so this callback leaves the views alone.
                if (!call.isCanceled) {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(activity, Util.parseFailure(activity, t).toString(), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Cancels any in-flight request for an earlier district and empties the list at once, so
     * villages from the previous district cannot be picked. Errors are shown as snackbars on the
     * fragment root.
     */
    fun getVillage(id : String){
        callbackGetVillage?.cancel()
        array_village = ArrayList()
        callbackGetVillage = service.getVillageByDistrict(id)
        callbackGetVillage?.enqueue(object : Callback<VillageSchema> {
            override fun onResponse(
                call: Call<VillageSchema>,
                response: Response<VillageSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        // array_village is emptied when the request starts and replaced only by a
                        // non-empty list, so an empty or failed response leaves it empty.
                        if (schema.data != null && schema.data!!.size != 0) {
                            array_village = schema.data!!
                        }
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, ""+schema.message, true, 10)
                    }
                } else {
                    activity.showCustomSnackbar(activity, binding.root, ""+Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<VillageSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    activity.showCustomSnackbar(activity, binding.root, ""+Util.parseFailure(activity, t), true, 10)
                }
            }
        })
    }

    /**
     * Builds one request from every param field on the activity. This includes the receiver fields
     * written by the Next button and the other fields the activity holds. A loading dialog stays
     * up until a response or an uncancelled failure.
     */
    fun createDemandShipping() {
        activity.showLoading()
        val param = CreateDemandShippingSchema().apply {
            // Photos and shipping packets are assigned only when non-empty. Otherwise the schema
            // keeps its own default for them.
            if (activity.param_photos.size != 0) { photos = activity.param_photos }
            product_name = activity.param_product_name
            category_id = activity.param_category_id
            weight = activity.param_weight
            unit_id = activity.param_unit_id
            length = activity.param_length
            width = activity.param_width
            height = activity.param_height
            shipping_expiry_day_id = activity.param_shipping_expiry_day_id
            if (activity.param_shipping_packet_id.size != 0) { shipping_packet_id = activity.param_shipping_packet_id }
            is_insurance = activity.param_is_insurance
            request_priority_id = activity.param_request_priority_id
            description = activity.param_description
            sender_name = activity.param_sender
            regency_id = activity.param_regency_id
            district_id = activity.param_district_id
            village_id = activity.param_village_id
            postal_code = activity.param_postal_code
            origin = activity.param_origin
            note = activity.param_note
            receiver_name = activity.param_receiver
            d_regency_id = activity.param_d_regency_id
            d_district_id = activity.param_d_district_id
            d_village_id = activity.param_d_village_id
            d_postal_code = activity.param_d_postal_code
            destination = activity.param_destination
            d_note = activity.param_d_note
        }

        // The token is sent with a "bearer " prefix in front of it.
        callbackCreateDemandShipping = service.createDemandShipping("bearer "+token, param)
        callbackCreateDemandShipping?.enqueue(object : Callback<GeneralAnySchema>{
            override fun onResponse(
                call: Call<GeneralAnySchema>,
                response: Response<GeneralAnySchema>
            ) {
                // Every delivered response, successful or not, dismisses the loading dialog before
                // its result is handled.
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        activity.showCustomSnackbar(activity, binding.root, "" + schema.message, false, 10)

                        // Reports the "post_demand_shipping" event through Util.sendDataToInsider,
                        // only after a 200 status.
                        Util.sendDataToInsider(activity, "post_demand_shipping")

                        val handler = Handler()
                        // The success snackbar is shown first. After 1000 ms, the activity returns
                        // RESULT_OK with isDataUpdated set to true and finishes.
                        handler.postDelayed({
                            val returnIntent = Intent()
                            returnIntent.putExtra("isDataUpdated", true)
                            activity.setResult(Activity.RESULT_OK, returnIntent)
                            activity.finish()
                        }, 1000)
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    activity.showCustomSnackbar(activity, binding.root, ""+Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    // Only failures that were not cancelled dismiss the loading dialog and show
                    // the error.
                    activity.checkDialogDismissable(activity.dialog)
                    activity.showCustomSnackbar(activity, binding.root, ""+Util.parseFailure(activity, t), true, 10)
                }
            }
        })
    }

    companion object {
        /**
         * Takes no arguments, because all input comes from the host activity and the user.
         */
        fun newInstance(): ReceiverDemandShippingFragment {
            return ReceiverDemandShippingFragment()
        }
    }
}
