/*
 * Edits the receiver half of an existing demand-shipping request, then submits the whole request.
 * On creation it fills the form from the host activity's data_demand_shipping and loads the
 * villages of the stored district, then wires the listeners. The user picks a district in a
 * debounced search dialog and a village from the list getVillage fetched for that district, while
 * checkNextableButton decides whether submission may go ahead. Next copies the form into the
 * activity's param_* fields, and editDemandShipping sends every param_* value in one request,
 * finishing the activity on success.
 */
package id.ixdanex.app.module.demand_shipping.edit_demand_shipping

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
import android.widget.Toast
import android.widget.TextView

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
import id.ixdanex.app.databinding.FragmentEditReceiverDemandShippingBinding
import id.ixdanex.app.model.RequestFile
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

/**
 * The host must be EditDemandShippingActivity, because onCreateView casts getActivity() to it. The
 * form reads the stored request from it and writes its results into its param_* fields.
 */
class EditReceiverDemandShippingFragment : Fragment(), InitializerUi {
    private var _binding: FragmentEditReceiverDemandShippingBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; after that the
     * !! throws. Network callbacks use it, so their calls are cancelled in onDestroyView before it
     * is cleared.
     */
    private val binding get() = _binding!!
    private lateinit var activity: EditDemandShippingActivity
    lateinit var service: APIHelper
    /**
     * Read once in initConfig from the application's stored token, and sent with a "bearer "
     * prefix in editDemandShipping.
     */
    var token: String? = null

    //Callback
    var callbackGetDistrict: Call<DistrictSchema>? = null
    /**
     * Like callbackGetDistrict above, it is held so getVillage can cancel a fetch still running
     * for an earlier district, and onDestroyView can cancel it when the view goes away.
     */
    var callbackGetVillage: Call<VillageSchema>? = null
    /**
     * Held so onDestroyView can cancel a submit that is still pending.
     */
    var callbackEditDemandShipping: Call<GeneralAnySchema>? = null

    //Adapter
    lateinit var adapter_search: FastItemAdapter<AdapterSearchDistrict>

    /**
     * Holds the last query passed to searchDistrict(search, ...).
     */
    var searchDistrict: String = ""

    // Main Data
    var selected_regency_id: String? = null
    /**
     * Display name of the district picked in the search dialog; loadCurrentData sets only the id
     * and the label, not this field.
     */
    var selected_district: String? = null
    /**
     * Null means no district is chosen, which checkNextableButton treats as not ready. When a
     * different district is picked, villages are fetched again and the village choice is cleared.
     */
    var selected_district_id: String? = null
    var selected_viilage: String? = null
    /**
     * Null until a village is picked or loaded from the stored request; resetStatsVillage sets it
     * back to null when the district changes.
     */
    var selected_viilage_id: String? = null
    /**
     * Villages of the current district. getVillage replaces the list rather than mutating it, and
     * empties it as soon as a fetch starts, so the village picker stays closed until the response
     * arrives.
     */
    var array_village: ArrayList<Village> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditReceiverDemandShippingBinding.inflate(inflater, container, false)
        val root: View = binding.getRoot()
        // The cast must happen before initConfig, which needs the activity to get the API helper
        // and the token.
        activity = getActivity() as EditDemandShippingActivity

        // Order matters: initConfig creates the service that loadCurrentData uses through
        // getVillage. setListener comes last, so the setText calls in loadCurrentData fire no
        // watchers, which is why loadCurrentData calls checkNextableButton itself.
        initConfig()
        initUI()
        setListener()

        return root
    }

    companion object {
        fun newInstance(): EditReceiverDemandShippingFragment {
            return EditReceiverDemandShippingFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Cancels all three in-flight calls before clearing _binding, because their callbacks touch
     * binding. A cancelled Retrofit call reports through onFailure, where the isCanceled guard
     * skips all UI work.
     */
    override fun onDestroyView() {
        val cancel: Call<*>? = callbackGetDistrict
        if (cancel != null) {
            cancel.cancel()
        }
        if (callbackGetVillage != null) {
            callbackGetVillage!!.cancel()
        }
        if (callbackEditDemandShipping != null) {
            callbackEditDemandShipping!!.cancel()
        }
        // Cleared after the cancels, so any later use of binding throws instead of touching a
        // destroyed view.
        _binding = null
        super.onDestroyView()
    }

    override fun initConfig() {
        // The !! turns a null helper into an exception here, before any request is made.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token?.data

        // One adapter serves every opening of the district search dialog; showDialogSearchDistrict
        // clears it and replaces its click listener each time.
        adapter_search = FastItemAdapter()
    }

    override fun initUI() {
        loadCurrentData()
    }

    override fun setListener() {
        // Pads the root so the fields stay above the soft keyboard; see checkKeyboardHeight for
        // the measurement.
        checkKeyboardHeight(activity, binding.getRoot(), null)

        // Each watched field reruns checkNextableButton without messages, which only recolours
        // buttonNext. The note field is not watched because checkNextableButton does not check it.
        binding.inputReceiverName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkNextableButton()
            }
        })

        binding.textDistrict.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDialogSearchDistrict()
            }
        })

        binding.textVillage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Does nothing until getVillage has filled array_village for the current district.
                if (array_village.size != 0) {
                    showDialogPickVillage()
                }
            }
        })

        binding.inputPostalCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkNextableButton()
            }
        })

        binding.inputAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkNextableButton()
            }
        })

        // Unlike the watchers, this passes true, so the first missing or invalid field shows a
        // snackbar and stops the submit.
        binding.buttonNext.setOnClickListener {
            if (checkNextableButton(true)) {
                // Values are trimmed before being stored on the activity, and editDemandShipping
                // reads them back from there into the request.
                activity.param_receiver = binding.inputReceiverName.text.toString().trim();
                activity.param_d_regency_id = selected_regency_id;
                activity.param_d_district_id = selected_district_id;
                activity.param_d_village_id = selected_viilage_id;
                activity.param_d_postal_code = binding.inputPostalCode.text.toString().trim();
                activity.param_destination = binding.inputAddress.text.toString().trim();
                activity.param_d_note = binding.inputNote.text.toString().trim();

                Util.hideKeyboard(activity)
                // Submits directly once the keyboard is hidden.
                editDemandShipping()
            }
        }

        // Leaves through the activity's back handling without sending anything.
        binding.buttonCancel.setOnClickListener { activity.onBackPressed() }
    }

    /**
     * Prefills the form from the request being edited and does nothing if the activity has no
     * data_demand_shipping. Ids go into the selected_* fields, names go only to the TextViews.
     */
    fun loadCurrentData() {
        var data = activity.data_demand_shipping

        if (data != null) {
            binding.inputReceiverName.setText(data.receiver_name)
            if (data.d_regency != null) {
                // The regency id comes from the stored request, so it is submitted even if the
                // user never changes the district.
                selected_regency_id = data.d_regency!!.id
            }
            if (data.d_district != null) {
                binding.textDistrict.text = data.d_district?.name
                selected_district_id = data.d_district!!.id
                // Fetches this district's villages so the picker can open. The stored village set
                // below stays selected, because getVillage does not reset it.
                getVillage("" + selected_district_id)
            }
            if (data.d_village != null) {
                binding.textVillage.text = data.d_village?.name
                selected_viilage_id = data.d_village!!.id
            }
            binding.inputPostalCode.setText(data.d_postal_code)
            binding.inputAddress.setText(data.destination)
            binding.inputNote.setText(data.d_note)
            // Needed because the text watchers are not attached yet, so the button colour would
            // otherwise not reflect the prefilled values.
            checkNextableButton()
        }
    }

    /**
     * Two-button dialog: buttonAction only closes it, while buttonCancel closes it and then
     * submits through editDemandShipping.
     */
    fun showDialogConfirmation() {
        val builder = AlertDialog.Builder(activity)
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val promptView = inflater.inflate(R.layout.custom_dialog_alert_button_3, null)
        builder.setView(promptView)

        val textTitle = promptView.findViewById<TextView>(R.id.textTitle)
        val textDesc = promptView.findViewById<TextView>(R.id.textDesc)
        val buttonAction = promptView.findViewById<TextView>(R.id.buttonAction)
        val buttonCancel = promptView.findViewById<TextView>(R.id.buttonCancel)
        val dialog = builder.create()

        textTitle.text = "Konfirmasi Permintaan"
        textDesc.text = "Apakah data yang Kamu masukan sudah benar?"
        buttonAction.text = "Cek Lagi"
        buttonCancel.text = "Ya, Sudah benar"

        buttonAction.setOnClickListener { dialog.dismiss() }

        buttonCancel.setOnClickListener {
            dialog.dismiss()
            editDemandShipping()
        }

        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false)
        dialog.show()
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Estimates the keyboard height as the root view's height minus the bottom of the visible
     * window frame, recomputed on every global layout pass.
     */
    fun checkKeyboardHeight(context: Context, rootLayout: View, toolbar: View?) {
        try {
            var previousHeightDiffrence = 0
            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val frame = Rect()
                    rootLayout.getWindowVisibleDisplayFrame(frame)
                    val screenHeight = rootLayout.rootView.height
                    val keyboardHeight = screenHeight - frame.bottom
                    previousHeightDiffrence = keyboardHeight
                    val cuttingPaddingPx = Util.convertDpToPx(12, context)
                    // A difference of 100 px or less counts as no keyboard and clears the padding.
                    // Example: root height 2000 and visible bottom 1200 give 800; if 12 dp
                    // converts to 36 px, the bottom padding becomes 764.
                    if (keyboardHeight > 100) {
                        rootLayout.setPadding(0, 0, 0, keyboardHeight - cuttingPaddingPx)
                    } else {
                        rootLayout.setPadding(0, 0, 0, 0)
                    }
                }
            })
        } catch (exception: Exception) {
            // Nothing
        }
    }

    /**
     * Checks receiver name, district, village, postal code and address, in that order. With isLog
     * false it runs every check silently, colours buttonNext primary or grey and returns the
     * result. With isLog true it returns false at the first failing check after a snackbar,
     * leaving the colour unchanged.
     */
    fun checkNextableButton(isLog: Boolean = false): Boolean {
        var isReady = true
        if (Util.isTextEmpty(binding.inputReceiverName.text.toString())) {
            isReady = false
            if (isLog) {
                activity.showCustomSnackbar(
                    activity,
                    binding.root,
                    "Mohon tulis nama penerima",
                    true,
                    10
                )
                return false
            }
        }

        if (selected_district_id == null) {
            isReady = false
            if (isLog) {
                activity.showCustomSnackbar(activity, binding.root, "Mohon pilih kecamatan", true, 10)
                return false
            }
        }

        if (selected_viilage_id == null) {
            isReady = false
            if (isLog) {
                activity.showCustomSnackbar(activity, binding.root, "Mohon pilih kelurahan", true, 10)
                return false
            }
        }

        if (Util.isTextEmpty(binding.inputPostalCode.text.toString())) {
            isReady = false
            if (isLog) {
                activity.showCustomSnackbar(activity, binding.root, "Mohon tulis kode pos", true, 10)
                return false
            }
        } else {
            // A non-empty code shorter than 5 characters fails, so "1234" shows the 5-digit
            // message and "12345" passes. No upper length bound is checked here.
            if (binding.inputPostalCode.length() < 5) {
                isReady = false
                if (isLog) {
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "Mohon tulis 5 digit kode pos",
                        true,
                        10
                    )
                    return false
                }
            }
        }

        if (Util.isTextEmpty(binding.inputAddress.text.toString())) {
            isReady = false
            if (isLog) {
                activity.showCustomSnackbar(
                    activity,
                    binding.root,
                    "Mohon tulis alamat lengkap",
                    true,
                    10
                )
                return false
            }
        }

        // With isLog true this is reached only when every check passed, so on that path the button
        // always turns primary.
        if (isReady) {
            binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
        } else {
            binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
        }

        return isReady
    }

    // DIALOG
    fun showDialogSearchDistrict() {
        // The keyboard is hidden and the shared adapter emptied, so each opening starts with no
        // leftover results.
        Util.hideKeyboard(activity)
        adapter_search.clear()

        val dialog = BottomSheetDialog(activity, R.style.DialogStyle)
        val dialogBinding = CustomDialogSearchDistrictShippingBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.getRoot())
        // Asks for the keyboard to stay visible so the user can type into the focused search field
        // at once.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialogBinding.search.requestFocus()

        dialogBinding.revList.layoutManager = LinearLayoutManager(activity)
        dialogBinding.revList.adapter = adapter_search
        dialogBinding.revList.isNestedScrollingEnabled = false

        // Replaced on every keystroke so that only the last scheduled task can run, giving a 1000
        // ms debounce.
        var timer = Timer()

        dialogBinding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Typing "ban" then "band" within a second cancels the first task, so only "band"
                // is searched, one second after the last key.
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // A TimerTask runs on a background thread, so the search and the adapter
                        // changes are posted back to the UI thread.
                        activity.runOnUiThread {
                            // More than two characters after trimming are needed, so "ab" clears
                            // the list and "abc" searches.
                            if (s.toString().trim { it <= ' ' }.length > 2) {
                                searchDistrict(s.toString().trim(), dialogBinding)
                            } else {
                                if (adapter_search.adapterItemCount > 0) {
                                    adapter_search.clear()
                                }
                            }
                        }
                    }
                }, 1000)
            }
        })

        // The search key skips the debounce: it cancels the pending task and applies the same
        // length rule at once. Returning false lets the default editor action go on.
        dialogBinding.search.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                timer.cancel()
                if (dialogBinding.search.getText().toString().trim { it <= ' ' }.length > 2) {
                    searchDistrict(dialogBinding.search.getText().toString().trim(), dialogBinding)
                } else {
                    if (adapter_search.adapterItemCount > 0) {
                        adapter_search.clear()
                    }
                }
            }
            false
        }

        // Reassigned on each opening, so it dismisses this dialog. Regency, district id and name
        // all come from the tapped item and stay consistent. Picking the same district again keeps
        // the village; picking a different one fetches villages again and clears the village
        // choice.
        adapter_search.onClickListener = { v, adapter, item, position ->
            dialog.dismiss()
            val isChange = item.district?.id != selected_district_id

            selected_regency_id = item.regency?.id
            selected_district_id = item.district?.id
            selected_district = item.district?.name

            binding.textDistrict.text = selected_district
            checkNextableButton()

            if (isChange) {
                // A null district id skips the fetch, but the village is still cleared on the next
                // line.
                if (selected_district_id != null) {
                    getVillage("" + selected_district_id)
                }
                resetStatsVillage()
            }
            false
        }

        dialogBinding.buttonClose.setOnClickListener { dialog.dismiss() }
        // Cancels any pending debounce task so no search runs after the dialog closes.
        dialog.setOnDismissListener { timer.cancel() }

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Clears the village id, name and label, then recolours buttonNext, which stays grey until a
     * village of the new district is picked.
     */
    fun resetStatsVillage(){
        selected_viilage_id = null
        selected_viilage = null
        binding.textVillage.text = ""
        checkNextableButton()
    }

    /**
     * Builds a fresh adapter from array_village on every opening, so it always lists the villages
     * from the latest completed fetch.
     */
    fun showDialogPickVillage() {
        val dialog = BottomSheetDialog(activity)
        val dialogBinding = CustomDialogBottomDemandShippingBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.getRoot())

        val adapterDialog = FastItemAdapter<AdapterCustomDialogDemandShipping>()
        adapterDialog.clear()
        for (i in array_village.indices) {
            val data = array_village[i]
            val adapterItem = AdapterCustomDialogDemandShipping(activity)
            // A village without an id gets no id_string, so tapping it only closes the dialog
            // without selecting anything.
            if (data.id != null) {
                adapterItem.id_string = data.id!!
            }
            adapterItem.title = data.name
            adapterDialog.add(adapterItem)
        }

        dialogBinding.textDefault.text = "Pilih Kelurahan"
        dialogBinding.revList.layoutManager = LinearLayoutManager(activity)
        dialogBinding.revList.adapter = adapterDialog
        dialogBinding.revList.isNestedScrollingEnabled = true

        // Returns true to mark the click as handled, whether or not a village was selected.
        adapterDialog.onClickListener = { v, adapter, item, position ->
            if (item.id_string != null) {
                selected_viilage_id = item.id_string
                selected_viilage = item.title
                try {
                    binding.textVillage.text = selected_viilage
                    checkNextableButton()
                } catch (exception: Exception) {
                }
            }

            dialog.dismiss()
            true
        }

        dialogBinding.buttonClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    // SERVICE
    fun searchDistrict(search: String, binding: CustomDialogSearchDistrictShippingBinding) {
        // The dialog's binding parameter shadows the fragment's binding inside this method, so
        // progressBar and revList here belong to the search dialog.
        Util.hideKeyboard(activity)
        searchDistrict = search
        // The list is hidden and the spinner shown until the response arrives; the end of
        // onResponse shows the list again only if it has items.
        binding.revList.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        // A query still running is cancelled so that an older result cannot land after a newer
        // one.
        callbackGetDistrict?.cancel()
        callbackGetDistrict = service.searchDistrict(search)
        callbackGetDistrict?.enqueue(object : Callback<DistrictSchema?> {
            override fun onResponse(
                call: Call<DistrictSchema?>,
                response: Response<DistrictSchema?>
            ) {
                // A body whose statusCode is missing or not 200 counts as an error and its message
                // is toasted, even though the HTTP call succeeded.
                if (response.isSuccessful) {
                    val schema: DistrictSchema = response.body()!!
                    if (schema.statusCode == null || schema.statusCode != 200) {
                        Toast.makeText(activity, "" + schema.message, Toast.LENGTH_SHORT).show()
                    } else {
                        if (schema.data != null) {
                            // Cleared only on a good response, so results replace the old ones
                            // instead of adding to them. An empty data list leaves the list empty
                            // and hidden.
                            adapter_search.clear()
                            if (schema.data!!.size != 0) {
                                for (data in schema.data!!) {
                                    val adapterItem = AdapterSearchDistrict(activity)
                                    adapterItem.id = data.id
                                    // The label joins the district, regency and province names,
                                    // e.g. "A, B, C". The item also keeps the district and regency
                                    // objects that the click listener reads.
                                    adapterItem.name =
                                        data.name + ", " + data.regency?.name + ", " + data.regency?.province?.name
                                    adapterItem.district = data
                                    adapterItem.regency = data.regency
                                    adapterItem.province = data.regency?.province

                                    adapter_search.add(adapterItem)
                                }
                            }
                        } else {
                            Toast.makeText(
                                activity,
                                "" + resources.getString(R.string.text_failed_get_data),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    Toast.makeText(
                        activity,
                        "" + Util.parseError(response),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Both branches hide the spinner; only a non-empty adapter makes the list visible
                // again.
                if (adapter_search.adapterItemCount == 0) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.GONE
                    binding.revList.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<DistrictSchema?>, t: Throwable) {
                // A call cancelled by a newer query or by onDestroyView does nothing here.
                if (!call.isCanceled) {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(activity, "" + Util.parseFailure(activity, t), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })
    }

    /**
     * Fetches a district's villages into array_village. Only the list changes; the village label
     * and selection stay as they are, so a caller that changes the district must call
     * resetStatsVillage itself.
     */
    fun getVillage(id: String) {
        // The previous fetch is cancelled and the list emptied at once, so a late answer for the
        // old district goes to onFailure and is ignored.
        callbackGetVillage?.cancel()
        array_village = ArrayList()
        callbackGetVillage = service.getVillageByDistrict(id)
        callbackGetVillage?.enqueue(object : Callback<VillageSchema?> {
            override fun onResponse(
                call: Call<VillageSchema?>,
                response: Response<VillageSchema?>
            ) {
                if (response.isSuccessful) {
                    val schema: VillageSchema = response.body()!!
                    // A missing or non-200 statusCode is reported with the server's message in a
                    // snackbar.
                    if (schema.statusCode == null || schema.statusCode != 200) {
                        activity.showCustomSnackbar(activity, binding.root, "" + schema.message, true, 10)
                    } else {
                        if (schema.data != null) {
                            if (schema.data!!.size != 0) {
                                // The list is filled only by a non-empty result; an error or
                                // empty result leaves it empty.
                                array_village = schema.data!!
                            }
                        }
                    }
                } else {
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<VillageSchema?>, t: Throwable) {
                // Skipped when the call was cancelled by a newer getVillage or by onDestroyView.
                if (!call.isCanceled) {
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "" + Util.parseFailure(activity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Builds one CreateDemandShippingSchema from every param_* held on the activity, including
     * those this fragment set from the form. Loading is shown first, and checkDialogDismissable is
     * called on every response and on every failure that was not a cancel.
     */
    fun editDemandShipping() {
        activity.showLoading()
        var schema = CreateDemandShippingSchema()

        // The id of the request being edited; null when the activity has no data_demand_shipping.
        schema.id = activity.data_demand_shipping?.id

        if(activity.param_photos.size != 0){
            // Copied into a new list, so adding the deleted photos below leaves
            // activity.param_photos unchanged. If both lists are empty, photos stays unset.
            schema.photos = ArrayList<RequestFile>(activity.param_photos)
        }

        // Deleted photos are sent together with the photos
        if(activity.tmp_deleted_photo.size != 0){
            if(schema.photos == null){
                schema.photos = ArrayList<RequestFile>()
            }

            schema.photos!!.addAll(activity.tmp_deleted_photo)
        }

        schema.product_name = activity.param_product_name
        schema.category_id = activity.param_category_id
        schema.weight = activity.param_weight
        schema.unit_id = activity.param_unit_id
        schema.length = activity.param_length
        schema.width = activity.param_width
        schema.height = activity.param_height
        schema.shipping_expiry_day_id = activity.param_shipping_expiry_day_id

        if(activity.param_shipping_packet_id.size != 0){
            // Left unset when the list is empty; otherwise the activity's own list object is
            // assigned.
            schema.shipping_packet_id = activity.param_shipping_packet_id
        }

        schema.is_insurance = activity.param_is_insurance
        schema.request_priority_id = activity.param_request_priority_id
        schema.description = activity.param_description
        schema.sender_name = activity.param_sender
        schema.regency_id = activity.param_regency_id
        schema.district_id = activity.param_district_id
        schema.village_id = activity.param_village_id
        schema.postal_code = activity.param_postal_code
        schema.origin = activity.param_origin
        schema.note = activity.param_note
        schema.receiver_name = activity.param_receiver
        schema.d_regency_id = activity.param_d_regency_id
        schema.d_district_id = activity.param_d_district_id
        schema.d_village_id = activity.param_d_village_id
        schema.d_postal_code = activity.param_d_postal_code
        schema.destination = activity.param_destination
        schema.d_note = activity.param_d_note

        // Stored so onDestroyView can cancel it. The token is sent with a "bearer " prefix.
        callbackEditDemandShipping =
            service.editDemandShipping("bearer " + token, schema)
        callbackEditDemandShipping?.enqueue(object : Callback<GeneralAnySchema?> {
            override fun onResponse(
                call: Call<GeneralAnySchema?>,
                response: Response<GeneralAnySchema?>
            ) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val schema: GeneralAnySchema = response.body()!!
                    // As in the other calls, a missing or non-200 statusCode is shown as an error
                    // snackbar even when the HTTP call succeeded.
                    if (schema.statusCode == null || schema.statusCode != 200) {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + schema.message,
                            false,
                            10
                        )

                        // Handler() binds to the calling thread's looper, which here is the main
                        // thread where Retrofit delivers callbacks on Android. The 1000 ms delay
                        // lets the success snackbar show before the activity finishes with
                        // RESULT_OK and isDataUpdated set to true.
                        val handler = Handler()
                        handler.postDelayed({
                            val intent = Intent()
                            intent.putExtra("isDataUpdated", true)
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }, 1000)
                    }
                } else {
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralAnySchema?>, t: Throwable) {
                // A submit cancelled from onDestroyView shows nothing and skips
                // checkDialogDismissable.
                if (!call.isCanceled) {
                    activity.checkDialogDismissable(activity.dialog)
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "" + Util.parseFailure(activity, t),
                        true,
                        10
                    )
                }
            }
        })
    }
}
