/*
 * Shows a bottom sheet where the user picks one report reason from chips built from the passed
 * string list, can type free text when the sixth chip is chosen, and sends a report for one thread
 * to the server. newInstance puts the thread id and reasons into the arguments, and onCreate reads
 * them back. onCreateView needs a DetailThreadActivity host; it runs initConfig and then initUI to
 * build the chips, and onViewCreated then attaches the listeners. Chip taps and text edits update
 * shared selection fields, and checkFilter recolors the send button from those fields. The send
 * handler checks the same fields before reportThread posts the request and shows the result as a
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
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogReportThreadDetailFragment : BottomSheetDialogFragment(), InitializerUi {

    /* null safety */
    private var _binding: FragmentDialogReportThreadBinding? = null
    /**
     * Valid only from onCreateView until onDestroy sets the backing field to null; any access
     * outside that window throws.
     */
    private val binding get() = _binding!!
    lateinit var dialogx: BottomSheetDialog
    /**
     * Set by casting the host activity in onCreateView, so any other host fails there with a
     * ClassCastException.
     */
    lateinit var detailActivity: DetailThreadActivity

    /* api */
    var callbackReportThread: Call<GeneralSchema>? = null
    lateinit var token: Token
    lateinit var loginUser: User
    lateinit var service: APIHelper

    /* param & utility */
    var thread_id: Long = 0
    /**
     * Reason labels, one chip each; initUI dereferences this with !!, so it must be non-null by
     * then.
     */
    var report_desc: ArrayList<String>? = null
    /**
     * Id of the selected chip, or 0 for none; chip ids start at 1, so 0 never matches a real chip.
     */
    var current_selected_id: Int = 0
    var temp_selected_id: Int = 0
    /**
     * True while a chip is selected; both checkFilter and the send handler read it.
     */
    var isFiltered: Boolean = false
    /**
     * Label of the selected chip, or empty when nothing is selected.
     */
    var param_type: String = ""
    var base64_photo: String? = null
    /**
     * Trimmed input text, set to "" when blank and null until the first edit.
     */
    var textReport: String? = null
    /**
     * True only while the chip with id 6 is selected, which needs typed text before sending.
     */
    var isAnotherReport: Boolean = false
    /**
     * Count of chips created so far; the next chip gets this value plus one as its id.
     */
    var tmp_tag_id: Int = 0

    var keyboardUtil: KeyboardUtil? = null

    companion object {
        /* newInstance constructor for creating fragment with arguments */
        fun newInstance(
            thread_id: Long,
            report_desc: ArrayList<String>?
        ): DialogReportThreadDetailFragment {

            val fragment = DialogReportThreadDetailFragment()
            // Keeping the values in the arguments bundle lets the framework restore them when the
            // fragment is recreated.
            val bundle = Bundle().apply {
                putLong("thread_id", thread_id)
                putSerializable("report_desc", report_desc)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is applied before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)

        /* get arguments */
        thread_id = arguments!!.getLong("thread_id")
        // Unchecked cast; an absent key gives null, which initUI's !! then turns into a crash.
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentDialogReportThreadBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Must be set before initConfig and initUI, since both read detailActivity.
        detailActivity = activity as DetailThreadActivity

        /* keyboard util */
        keyboardUtil = KeyboardUtil(detailActivity, root)
        keyboardUtil!!.enable()

        /* data init */
        initConfig()
        initUI()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go on views that exist only after onCreateView has inflated the binding.
        setListener()
    }

    override fun onDestroyView() {

        if (keyboardUtil != null) keyboardUtil!!.disable()

        // After a cancel, the callback's onFailure returns early instead of dismissing a fragment
        // whose view is gone.
        if (callbackReportThread != null) callbackReportThread!!.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {
        // Each !! throws if the API helper, token or logged-in user is unavailable.
        service = Util.getAPIHelper(detailActivity)!!
        token = IxdanexApplication.getInstance(detailActivity).token!!
        loginUser = IxdanexApplication.getInstance(detailActivity).loginUser!!
    }

    override fun initUI() {

        // The dialog already exists here, and BottomSheetDialogFragment creates a
        // BottomSheetDialog, so the cast holds.
        dialogx = dialog as BottomSheetDialog

        // Clearing first stops a recreated view from showing duplicate chips.
        binding.chipReport.removeAllViews()

        report_desc!!.forEach {
            setTag(it, binding.chipReport)
        }

        dialogx.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Opens fully expanded; the callback below dismisses on collapse or hide, so dragging
            // down closes the sheet instead of leaving it peeking.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val coordinatorLayout = bottomSheet.parent.parent
            // Asks the layout to run again so the expanded state takes effect.
            coordinatorLayout.requestLayout()

            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> d.dismiss()
                        BottomSheetBehavior.STATE_DRAGGING -> {
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> d.dismiss()
                        BottomSheetBehavior.STATE_EXPANDED -> {
                        }
                        else -> {

                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }
    }

    override fun setListener() {

        binding.inputReport.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

                // Blank input is stored as "" and other input is trimmed; checkFilter then
                // recolors the button to match.
                textReport = if (!Util.isTextEmpty(editable.toString())) editable.toString().trim() else ""
                checkFilter()
            }

        })

        // Shows or hides the keyboard only when its state differs from the focus state, so it is
        // never toggled twice.
        binding.inputReport.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (keyboardUtil!!.isKeyboardShow().not()) {
                    Util.toggleKeyboardFragment(context, true)
                }
            } else {
                if (keyboardUtil!!.isKeyboardShow()) {
                    Util.toggleKeyboardFragment(context, false)
                }
            }
        }

        binding.buttonSendReport.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                // Same conditions as checkFilter's enabled look: a chip must be selected, and the
                // id-6 chip also needs non-blank text, otherwise a toast asks for a reason.
                if (isFiltered) {
                    if (isAnotherReport) {
                        if (Util.isTextEmpty(textReport)) {
                            Toast.makeText(detailActivity, "Beri alasannya", Toast.LENGTH_SHORT).show()
                        } else {
                            reportThread()
                        }
                    } else {
                        reportThread()
                    }
                }
            }
        })

        binding.buttonClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                dismiss()
            }
        })
    }

    /**
     * Inflates one grey chip for a label, adds it to the group and gives it a click handler that
     * selects or deselects it and keeps the selection fields in step.
     */
    fun setTag(tag: String, view: ChipGroup) {

        val chip: Chip =
            layoutInflater.inflate(
                R.layout.item_adapter_chip_report_timeline,
                null,
                false
            ) as Chip
        // With tmp_tag_id at 0, the first chip gets id 1, the second id 2, and so on.
        chip.id = tmp_tag_id + 1
        chip.text = tag
        chip.chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                detailActivity!!,
                R.color.grey_report
            )
        )
        chip.setChipStrokeColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    detailActivity!!,
                    R.color.grey_report
                )
            )
        )
        chip.setTextColor(resources.getColor(R.color.grey_darker))
        view.addView(chip)

        tmp_tag_id++

        chip.setOnClickListener {

            val childCount = view.childCount
            if (childCount > 0) {
                temp_selected_id = chip.id
                // Tapping a different chip selects it; tapping the selected chip again deselects
                // it and resets all selection fields (for example, with chip 3 selected, tapping 3
                // sets current_selected_id back to 0).
                if (current_selected_id != temp_selected_id) {
                    chip.isChecked = true
                    chip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            detailActivity!!,
                            R.color.colorPrimary
                        )
                    )
                    chip.setChipStrokeColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                detailActivity!!,
                                R.color.colorPrimary
                            )
                        )
                    )
                    chip.setTextColor(resources.getColor(R.color.white))
                    current_selected_id = temp_selected_id
                    isFiltered = true
                    param_type = chip.text.toString()

                    // Ids follow creation order, so with six or more reasons the sixth label opens
                    // the free-text field; with fewer than six, that field never appears.
                    if (chip.id == 6) {
                        binding.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    } else {
                        binding.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                    }

                } else {
                    chip.isChecked = false
                    chip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            detailActivity!!,
                            R.color.grey_report
                        )
                    )
                    chip.setChipStrokeColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                detailActivity!!,
                                R.color.grey_report
                            )
                        )
                    )
                    chip.setTextColor(resources.getColor(R.color.grey_darker))
                    current_selected_id = 0
                    isFiltered = false
                    param_type = ""
                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }
            }

            // Runs after the selection fields change, so the button color reflects the new state.
            checkFilter()

            /* reset the other chips to the unselected look */
            (0 until childCount).forEach { idx ->
                val childChip = view.getChildAt(idx) as Chip
                // Skips the tapped chip, which keeps the look set above; every other chip goes
                // grey, so at most one chip looks selected.
                if (chip.id != childChip.id) {
                    childChip.isChecked = false
                    childChip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            detailActivity!!,
                            R.color.grey_report
                        )
                    )
                    childChip.setChipStrokeColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                detailActivity!!,
                                R.color.grey_report
                            )
                        )
                    )
                    childChip.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
        }
    }

    /**
     * Colors the send button primary with white text only when a chip is selected and either it is
     * not the id-6 chip or textReport is non-blank; every other case gets the sidebar color with
     * grey text.
     */
    fun checkFilter() {

        if (isFiltered) {
            if (isAnotherReport) {
                if (Util.isTextEmpty(textReport)) {
                    binding.buttonSendReport.background.setColorFilter(
                        resources.getColor(R.color.sidebar),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))

                } else {
                    binding.buttonSendReport.background.setColorFilter(
                        resources.getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
                }

            } else {
                binding.buttonSendReport.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
                binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
            }

        } else {
            binding.buttonSendReport.background.setColorFilter(
                resources.getColor(R.color.sidebar),
                PorterDuff.Mode.SRC_IN
            )
            binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
        }

    }

    /**
     * Builds the request from the selection fields, sends it asynchronously, and shows the outcome
     * on the host activity after closing this sheet.
     */
    fun reportThread() {

        detailActivity.showLoading()

        var param = RequestReportThreadSchema()
        param.thread_id = thread_id
        // For a normal chip, type is its label and content is empty; the id-6 branch below swaps
        // this to an empty type and the typed text as content.
        param.type = "" + param_type

        if (isAnotherReport) {

            /* lainnya */
            param.type = ""
            // The send handler calls this branch only when textReport is non-blank.
            param.content = "" + textReport

        } else {

            param.content = ""
        }

        // Sends the stored token as a bearer authorization value.
        callbackReportThread = service.reportThread("bearer ${token.data}", param)
        callbackReportThread!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // Runs first in both callbacks, so the loading state from showLoading is handled
                // on every outcome, including a cancelled call.
                detailActivity.checkDialogDismissable(detailActivity.dialog)
                if (response.isSuccessful) {

                    val it = response.body()!!
                    // An HTTP success is still treated as an error when the body has no statusCode
                    // or one other than 200; the true flag marks the snackbar as an error.
                    if (it.statusCode == null || it.statusCode!! != 200) {

                        dismiss()
                        detailActivity.showCustomSnackbar(
                            context!!,
                            detailActivity.binding.root,
                            it.message!!,
                            true,
                            10
                        )

                    } else {

                        dismiss()
                        detailActivity.showCustomSnackbar(
                            context!!,
                            detailActivity.binding.root,
                            it.message!!,
                            false,
                            10
                        )
                    }

                } else {

                    // A non-2xx response shows the error text that Util.parseError pulls from the
                    // response.
                    dismiss()
                    detailActivity.showCustomSnackbar(
                        context!!,
                        detailActivity.binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                detailActivity.checkDialogDismissable(detailActivity.dialog)
                // A call cancelled by onDestroyView stops here without dismissing or showing a
                // snackbar, because the view is already gone.
                if (call.isCanceled) return
                dismiss()
                detailActivity.showCustomSnackbar(
                    context!!,
                    detailActivity.binding.root,
                    Util.parseFailure(context!!, t)!!,
                    true,
                    10
                )
            }
        })
    }
}
