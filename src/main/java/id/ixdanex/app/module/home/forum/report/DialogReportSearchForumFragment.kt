/*
 * A bottom sheet, opened from the forum search results screen, lets the user pick one report
 * reason from a row of chips, optionally type a reason, and send a report for one thread.
 * newInstance packs the thread id and reason list into arguments that onCreate reads back.
 * onCreateView attaches the host activity, then initConfig loads the API helper, token and user
 * before initUI builds the chips, and onViewCreated wires the listeners. Chip clicks and text
 * edits update shared fields that checkFilter turns into the send button's colors and that the
 * send button checks before reportThread runs. The request's result closes the sheet and shows a
 * snackbar on the host activity.
 */
package id.ixdanex.app.module.home.forum.report

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentDialogReportThreadBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.thread.RequestReportThreadSchema
import id.ixdanex.app.module.home.forum.search.SearchForumResultActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogReportSearchForumFragment: BottomSheetDialogFragment(), InitializerUi {

    companion object {
        /**
         * Stores the id under "thread_id" and the list as a Serializable under "report_desc", the
         * keys onCreate reads back.
         */
        fun newInstance(
            thread_id: Long,
            report_desc: ArrayList<String>
        ): DialogReportSearchForumFragment {
            val args = Bundle()
            args.putLong("thread_id", thread_id)
            args.putSerializable("report_desc", report_desc)

            val fragment = DialogReportSearchForumFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentDialogReportThreadBinding? = null
    /**
     * Throws if used before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    // initiate
    lateinit var dialogx: BottomSheetDialog
    /**
     * Set by casting the host activity in onCreateView, so hosting this sheet in any other
     * activity throws ClassCastException there.
     */
    lateinit var searchActivity: SearchForumResultActivity
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var loginUser: User

    // chip filter state
    var current_selected_id: Int = 0
    /**
     * Holds the id of the chip just clicked, for comparison with current_selected_id, where 0
     * means no chip is selected because chip ids start at 1.
     */
    var temp_selected_id: Int = 0
    /**
     * Counts the chips built so far; each new chip gets this value plus one, and removeAllViews in
     * initUI does not reset it.
     */
    var tmp_tag_id: Int = 0
    /**
     * isFiltered is true while a chip is selected; isAnotherReport is true only while the chip
     * with id 6 is selected, which also shows the text input.
     */
    var isFiltered = false
    var isAnotherReport = false

    // general var member
    var thread_id: Long = 0
    var report_desc: ArrayList<String> ?= null
    /**
     * Text of the selected chip, sent as the report type; empty when no chip is selected.
     */
    var param_type: String = ""
    var textReport: String ?= null
    var base64_photo: String ?= null

    // value holder
    var callbackReportThread: Call<GeneralSchema> ?= null
    var keyboardUtil: KeyboardUtil ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // arguments!! throws unless the fragment was built through newInstance or otherwise given
        // arguments.
        thread_id = arguments!!.getLong("thread_id")
        // May be null if the key is missing, in which case initUI throws at report_desc!!.
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentDialogReportThreadBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Must run before initConfig and initUI, which both read searchActivity.
        searchActivity = activity as SearchForumResultActivity
        keyboardUtil = KeyboardUtil(searchActivity, root)
        keyboardUtil!!.enable()

        // initConfig runs first because the chip builders and the request rely on its fields;
        // listeners are added later, in onViewCreated, once the view exists.
        initConfig()
        initUI()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    /**
     * Cancelling here makes onFailure see call.isCanceled and return without dismissing or showing
     * a snackbar.
     */
    override fun onDestroyView() {
        keyboardUtil?.disable()
        callbackReportThread?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding stays set between onDestroyView and onDestroy, so it still points at the old
        // view during that gap.
        _binding = null
    }

    override fun initConfig() {
        // Each !! throws if the application has no API helper, token or logged-in user at this
        // point.
        service = Util.getAPIHelper(searchActivity)!!
        token = IxdanexApplication.getInstance(searchActivity).token!!
        loginUser = IxdanexApplication.getInstance(searchActivity).loginUser!!
    }

    override fun initUI() {
        dialogx = dialog as BottomSheetDialog

        // add report reason chips
        binding.chipReport.removeAllViews()
        // The loop variable shadows the field; each string becomes one chip, so a list of n
        // reasons yields chips with ids 1 to n in list order.
        for(report_desc in report_desc!!) {
            setTag(report_desc, binding.chipReport)
        }

        // On show, the sheet is forced fully expanded, and any later drag to hidden or collapsed
        // dismisses the dialog, so the sheet never rests half open.
        dialogx.setOnShowListener { dialog ->

            val sheet = dialog as BottomSheetDialog
            val bottomSheet = sheet.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Asks the container two levels above the sheet to lay out again after the state
            // change.
            bottomSheet.parent.parent.requestLayout()

            behavior.setBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when(newState) {
                        BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                            sheet.dismiss()
                        }
                    }
                }
            })
        }
    }

    override fun setListener() {
        binding.inputReport.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Text that Util.isTextEmpty rejects is stored as "", otherwise the trimmed text, so "
            // abc  " becomes "abc"; checkFilter then recolors the send button.
            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    textReport = s.toString().trim()
                }
                else {
                    textReport = ""
                }
                checkFilter()
            }
        })

        // Shows the keyboard on focus only if keyboardUtil reports it hidden, and hides it on
        // focus loss only if shown.
        binding.inputReport.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                true -> {
                    if (!keyboardUtil!!.isKeyboardShow()) {
                        Util.toggleKeyboardFragment(
                            context,
                            true
                        )
                    }
                }
                else -> {
                    if (keyboardUtil!!.isKeyboardShow()) {
                        Util.toggleKeyboardFragment(
                            context,
                            false
                        )
                    }
                }
            }
        }

        binding.buttonSendReport.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Same conditions as checkFilter: nothing happens with no chip selected, and with
                // chip 6 selected an empty reason only shows the "Beri alasannya" toast.
                if (isFiltered) {
                    if (isAnotherReport) {
                        if (Util.isTextEmpty(textReport)) {
                            Toast.makeText(searchActivity, "Beri alasannya", Toast.LENGTH_SHORT).show()
                        }
                        else {
                            reportThread()
                        }
                    }
                    else {
                        reportThread()
                    }
                }
            }
        })

        binding.buttonClose.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })
    }



    // add chip tag
    fun setTag(tag: String, view: ChipGroup) {
        // Each chip starts with the grey unselected look that the click handler restores on
        // deselection.
        val mChip = layoutInflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false) as Chip
        mChip.id = tmp_tag_id + 1
        mChip.text = tag
        mChip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(searchActivity, R.color.grey_report))
        mChip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(searchActivity, R.color.grey_report))
        mChip.setTextColor(resources.getColor(R.color.grey_darker))
        view.addView(mChip)

        tmp_tag_id += 1

        // Single selection is kept by hand: clicking an unselected chip selects it, clicking the
        // selected chip clears the selection, and the loop below resets every other chip.
        mChip.setOnClickListener {
            val child = view.childCount

            // childCount includes this chip, added to the group above, so this branch runs on
            // every click that reaches the chip.
            if (child > 0) {
                temp_selected_id = mChip.id

                if (current_selected_id != temp_selected_id) {
                    // Not on select

                    mChip.isChecked = true
                    mChip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(searchActivity, R.color.colorPrimary))
                    mChip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(searchActivity, R.color.colorPrimary))
                    mChip.setTextColor(resources.getColor(R.color.white))

                    current_selected_id = temp_selected_id
                    isFiltered = true
                    param_type = mChip.text.toString()


                    // Id 6 is the sixth chip in report_desc order; only it opens the free-text
                    // input and makes a typed reason required.
                    when (mChip.id) {
                        6 -> {
                            binding.layoutInputReport.visibility = View.VISIBLE
                            isAnotherReport = true
                        }
                        else -> {
                            binding.layoutInputReport.visibility = View.GONE
                            isAnotherReport = false
                        }
                    }
                } else {
                    // On select
                    mChip.isChecked = false
                    mChip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(searchActivity, R.color.grey_report))
                    mChip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(searchActivity, R.color.grey_report))
                    mChip.setTextColor(resources.getColor(R.color.grey_darker))

                    // Back to 0 so the next click on this same chip differs from
                    // current_selected_id and selects it again.
                    current_selected_id = 0
                    isFiltered = false
                    param_type = ""

                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }
            }

            // Runs after the selection state changes so the send button's colors match it.
            checkFilter()

            // Resets every chip except the clicked one; the cast assumes the group holds only Chip
            // views.
            for (i in 0..(child - 1)) {
                val v = view.getChildAt(i) as Chip
                if (mChip.id != v.id) {
                    v.isChecked = false
                    v.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(searchActivity, R.color.grey_report))
                    v.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(searchActivity, R.color.grey_report))
                    v.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
        }
    }

    /**
     * Gives the send button primary background and white text when a report can be sent (a chip
     * selected and, for chip 6, non-empty text), otherwise sidebar background and grey text; it
     * only recolors and never disables the button.
     */
    fun checkFilter() {
        if (isFiltered) {
            if (isAnotherReport) {
                if (Util.isTextEmpty(textReport)) {
                    binding.buttonSendReport.background.setColorFilter(resources.getColor(R.color.sidebar), PorterDuff.Mode.SRC_IN)
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
                }
                else {
                    binding.buttonSendReport.background.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
                }
            }
            else {
                binding.buttonSendReport.background.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
            }
        }
        else {
            binding.buttonSendReport.background.setColorFilter(resources.getColor(R.color.sidebar), PorterDuff.Mode.SRC_IN)
            binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
        }
    }



    // api
    fun reportThread() {
        // Each callback below calls checkDialogDismissable on the activity's dialog first,
        // whatever the outcome.
        searchActivity.showLoading()

        val data = RequestReportThreadSchema()
        data.thread_id = thread_id
        // A normal chip sends its text as type and an empty content; chip 6 sends an empty type
        // and the typed reason as content.
        data.type = "" + param_type
        if (isAnotherReport) {
            data.type = ""
            data.content = "" + textReport
        }
        else {
            data.content = ""
        }

        // The token value is sent with a "bearer " prefix.
        callbackReportThread = service.reportThread("bearer " + token.data, data)
        callbackReportThread!!.enqueue(object : Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                searchActivity.checkDialogDismissable(searchActivity.dialog)
                // A call cancelled by onDestroyView, or a fragment no longer added, ends here with
                // no dismiss and no snackbar.
                if (call.isCanceled || !isAdded) {
                    return
                }
                dismiss()
                searchActivity.showCustomSnackbar(context!!, searchActivity.binding.root, Util.parseFailure(context!!, t)!!, true, 10)
            }

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                searchActivity.checkDialogDismissable(searchActivity.dialog)
                // Every branch dismisses the sheet; the snackbar's fourth argument is false only
                // when the body's statusCode is 200, and non-2xx replies use Util.parseError for
                // the message.
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    when (resp.statusCode) {
                        200 -> {
                            dismiss()

                            // Show snackbar
                            val msg = resp.message!!
                            searchActivity.showCustomSnackbar(context!!, searchActivity.binding.root, msg, false, 10)
                        }

                        else -> {
                            dismiss()

                            // Show snackbar
                            val msg = resp.message!!
                            searchActivity.showCustomSnackbar(context!!, searchActivity.binding.root, msg, true, 10)
                        }
                    }
                }
                else {
                    dismiss()
                    searchActivity.showCustomSnackbar(context!!, searchActivity.binding.root, Util.parseError(response)!!, true, 10)
                }
            }
        })
    }
}
