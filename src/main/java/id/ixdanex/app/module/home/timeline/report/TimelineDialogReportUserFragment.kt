/*
 * Shows a bottom sheet where the user picks one reason chip, optionally types text, and reports
 * another user through the API. newInstance packs the target id and reason list into arguments,
 * onCreate reads them, onCreateView wires the host activity, services and chips, and onViewCreated
 * attaches listeners. Chip clicks, typing and checkFilter share the selection fields isFiltered,
 * isAnotherReport, param_type and textReport, which decide the send button's look and whether
 * reportUser runs. The pending call is cancelled in onDestroyView, and its callback then skips
 * dismissing and showing the snackbar.
 */
package id.ixdanex.app.module.home.timeline.report

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentTimelineDialogReportUserBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestReportUserSchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Bottom sheet untuk melaporkan user (report). */
class TimelineDialogReportUserFragment : BottomSheetDialogFragment(), InitializerUi {

    /**
     * Filled in initConfig from the application instance; initConfig throws if no user is logged
     * in.
     */
    lateinit var loginUser: User
    lateinit var service: APIHelper
    private var _binding: FragmentTimelineDialogReportUserBinding? = null
    private val binding get() = _binding!!
    /**
     * Id of the user being reported, read from arguments in onCreate and sent as request.user_id.
     */
    var user_id: Long = 0
    /**
     * Reason labels, one chip each; initUI dereferences it with !!, so a null list throws when the
     * view is built.
     */
    var report_desc: ArrayList<String>? = null
    /**
     * Counter behind chip ids: starts at 0 and each setTag call assigns counter+1 before
     * incrementing, so chips get ids 1, 2, 3 in list order.
     */
    var tmp_tag_id = 0
    /**
     * Id of the checked chip, or 0 when none is checked; chip ids start at 1, so 0 never matches a
     * chip.
     */
    var current_selected_id = 0
    var temp_selected_id = 0
    /**
     * Label of the checked chip; it is sent as the report type unless the free-text reason is
     * active.
     */
    var param_type = ""
    private lateinit var detailActivity: DetailUserActivity
    var base64_photo: String? = null
    /**
     * True while a chip is checked; the send button only acts when this is set.
     */
    var isFiltered: Boolean = false
    /**
     * True when the checked chip has id 5, meaning the typed text is required and is sent as
     * content.
     */
    var isAnotherReport: Boolean = false
    /**
     * Trimmed input text, or an empty string when Util.isTextEmpty reports the input as empty.
     */
    var textReport: String? = null
    lateinit var token: Token
    lateinit var dialogx: BottomSheetDialog
    /**
     * Held so onDestroyView can cancel the request if the sheet goes away mid-call.
     */
    var callbackReportUser: Call<GeneralSchema>? = null
    var keyboardUtil: KeyboardUtil? = null

    companion object {
        /**
         * Builds the fragment with its arguments; onCreate reads them back with !!, so creating
         * the fragment another way makes onCreate throw.
         */
        fun newInstance(
            user_id: Long,
            report_desc: ArrayList<String>?
        ): TimelineDialogReportUserFragment {
            val fragment = TimelineDialogReportUserFragment()
            val bundle = Bundle()
            bundle.putLong("user_id", user_id)
            bundle.putSerializable("report_desc", report_desc)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        // Keys must match those written in newInstance.
        user_id = arguments!!.getLong("user_id")
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTimelineDialogReportUserBinding.inflate(inflater, container, false)
        val view = binding.root
        // The cast throws unless the host is a DetailUserActivity; detailActivity must be set here
        // before initConfig, initUI and setTag use it.
        detailActivity = activity as DetailUserActivity
        keyboardUtil = KeyboardUtil(detailActivity, view)
        // Enabled here and disabled in onDestroyView; the focus listener relies on its
        // isKeyboardShow state.
        keyboardUtil!!.enable()
        initConfig()
        initUI()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached after onCreateView has set binding and keyboardUtil.
        setListener()
    }

    override fun onDestroyView() {
        keyboardUtil?.disable()
        // Cancelling makes onFailure see isCanceled and return before it dismisses or shows a
        // snackbar.
        callbackReportUser?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding throws if read after this.
        _binding = null
    }

    override fun initConfig() {
        service = Util.getAPIHelper(detailActivity)!!
        token = IxdanexApplication.getInstance(detailActivity).token!!
        loginUser = IxdanexApplication.getInstance(detailActivity).loginUser!!
    }

    override fun initUI() {
        // dialog exists here because onCreateView runs after the dialog is created.
        dialogx = dialog as BottomSheetDialog
        dialogx.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.chipReport.removeAllViews()
        // Clears old chips first so each reason appears once, then adds one chip per reason in
        // list order.
        for (report in report_desc!!) setTag(report, binding.chipReport)
        // Opens the sheet fully expanded, and dismisses it whenever the user drags it down to the
        // collapsed or hidden state.
        dialogx.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Asks the sheet's grandparent container to lay out again after the state change.
            bottomSheet.getParent().getParent().requestLayout()
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) d.dismiss()
                }

                override fun onSlide(bottomSheet: View, positionOffset: Float) {}
            })
        }
    }

    override fun setListener() {
        binding.inputReport.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit refreshes textReport and then the send button's look, so the button
            // follows the text as it is typed.
            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) textReport = s.toString().trim() else textReport =
                    ""
                checkFilter()
            }
        })
        // Opens the soft keyboard on focus and closes it on focus loss, only when KeyboardUtil
        // says its state differs.
        binding.inputReport.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    if (!keyboardUtil!!.isKeyboardShow()) Util.toggleKeyboardFragment(
                        context,
                        true
                    )
                } else {
                    if (keyboardUtil!!.isKeyboardShow()) Util.toggleKeyboardFragment(
                        context,
                        false
                    )
                }
            }
        binding.buttonSendReport.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Same rules as checkFilter: nothing happens with no chip checked; with the
                // free-text chip an empty reason shows a toast instead of sending.
                if (isFiltered) {
                    if (isAnotherReport) {
                        if (Util.isTextEmpty(textReport)) {
                            Toast.makeText(detailActivity, "Beri alasannya", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            reportUser()
                        }
                    } else reportUser()
                }
            }
        })
        binding.buttonClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })
    }

    /**
     * Inflates one grey chip for a reason label and adds it to the group; its click handler gives
     * the group single-choice behaviour by hand.
     */
    fun setTag(tag: String, view: ChipGroup) {
        val chipView = layoutInflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false)
        val tag_chip = chipView as Chip
        tag_chip.setId(tmp_tag_id + 1)
        tag_chip.setText(tag)
        tag_chip.setChipBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    detailActivity,
                    R.color.grey_report
                )
            )
        )
        tag_chip.setChipStrokeColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    detailActivity,
                    R.color.grey_report
                )
            )
        )
        tag_chip.setTextColor(resources.getColor(R.color.grey_darker))
        view.addView(tag_chip)
        // Incremented after setId, so the next chip gets the following id.
        tmp_tag_id++
        tag_chip.setOnClickListener {
            // childCount includes this chip, so for a chip already in the group the state update
            // below runs.
            val childCount = view.getChildCount()
            if (childCount > 0) {
                temp_selected_id = tag_chip.getId()
                // Clicking a different chip selects it; clicking the checked chip again clears the
                // selection, e.g. click id 3 sets current_selected_id to 3 and a second click
                // resets it to 0.
                if (current_selected_id != temp_selected_id) {
                    tag_chip.setChecked(true)
                    tag_chip.setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                detailActivity,
                                R.color.colorPrimary
                            )
                        )
                    )
                    tag_chip.setChipStrokeColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                detailActivity,
                                R.color.colorPrimary
                            )
                        )
                    )
                    tag_chip.setTextColor(resources.getColor(R.color.white))
                    current_selected_id = temp_selected_id
                    isFiltered = true
                    param_type = tag_chip.getText().toString()
                    // Only the chip with id 5, the fifth reason in report_desc, shows the text
                    // input and switches the report to free text.
                    if (tag_chip.id == 5) {
                        binding.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    } else {
                        binding.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                    }
                } else {
                    tag_chip.setChecked(false)
                    tag_chip.setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                detailActivity,
                                R.color.grey_report
                            )
                        )
                    )
                    tag_chip.setChipStrokeColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                detailActivity,
                                R.color.grey_report
                            )
                        )
                    )
                    tag_chip.setTextColor(resources.getColor(R.color.grey_darker))
                    // Back to the no-selection state so the send button turns grey and sends
                    // nothing.
                    current_selected_id = 0
                    isFiltered = false
                    param_type = ""
                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }
            }
            // Refreshes the send button after the selection fields change.
            checkFilter()
            // Resets every other chip to the grey unchecked look so at most one chip looks
            // checked.
            for (i in 0..childCount - 1) {
                val get_tag_chip = view.getChildAt(i) as Chip
                if (tag_chip.getId() != get_tag_chip.getId()) {
                    get_tag_chip.setChecked(false)
                    get_tag_chip.setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                detailActivity,
                                R.color.grey_report
                            )
                        )
                    )
                    get_tag_chip.setChipStrokeColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                detailActivity,
                                R.color.grey_report
                            )
                        )
                    )
                    get_tag_chip.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
        }
    }

    /**
     * Colours the send button: primary with white text when a chip is checked and, for the
     * free-text chip, the text is not empty; otherwise sidebar colour with grey text.
     */
    fun checkFilter() {
        if (isFiltered) {
            if (isAnotherReport) {
                if (Util.isTextEmpty(textReport)) {
                    binding.buttonSendReport.getBackground()
                        .setColorFilter(resources.getColor(R.color.sidebar), PorterDuff.Mode.SRC_IN)
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
                } else {
                    binding.buttonSendReport.getBackground().setColorFilter(
                        resources.getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
                }
            } else {
                binding.buttonSendReport.getBackground().setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
                binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            binding.buttonSendReport.getBackground()
                .setColorFilter(resources.getColor(R.color.sidebar), PorterDuff.Mode.SRC_IN)
            binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
        }
    }

    /**
     * Sends the report for user_id with the selection fields, then dismisses the sheet and shows a
     * snackbar on the host activity with the outcome.
     */
    fun reportUser() {
        detailActivity.showLoading()
        val request = RequestReportUserSchema()
        request.user_id = user_id
        // Prefixing with an empty string sends param_type as a new string value.
        request.type = "" + param_type
        // For the free-text chip the type is sent empty and the typed text goes in content; for
        // other chips content is empty.
        if (isAnotherReport) {
            request.type = ""
            request.content = "" + textReport
        } else request.content = ""
        // The token goes in the Authorization-style argument as the text "bearer " followed by
        // token.data.
        callbackReportUser = service.reportUser("bearer " + token.data, request)
        callbackReportUser!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // Runs before the result is checked, so it happens on every response.
                detailActivity.checkDialogDismissable(detailActivity.getDialog())
                if (response.isSuccessful) {
                    val res = response.body()
                    // An HTTP success can still carry a failure: a missing or non-200 statusCode
                    // in the body is shown with the error flag true, e.g. statusCode 400 gives an
                    // error snackbar with res.message.
                    if (res!!.statusCode == null || res.statusCode != 200) {
                        dismiss()
                        detailActivity.showCustomSnackbar(
                            context!!,
                            detailActivity.binding.getRoot(),
                            res.message!!,
                            true,
                            10
                        )
                    } else {
                        dismiss()
                        detailActivity.showCustomSnackbar(
                            context!!,
                            detailActivity.binding.getRoot(),
                            res.message!!,
                            false,
                            10
                        )
                    }
                } else {
                    // Non-success HTTP responses show the message Util.parseError extracts, with
                    // the error flag true.
                    dismiss()
                    detailActivity.showCustomSnackbar(
                        context!!,
                        detailActivity.binding.getRoot(),
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // Called before the cancel check, so it also runs for calls cancelled in
                // onDestroyView.
                detailActivity.checkDialogDismissable(detailActivity.getDialog())
                if (call.isCanceled) return
                dismiss()
                // Network or parsing failures show Util.parseFailure's text with the error flag
                // true.
                detailActivity.showCustomSnackbar(
                    context!!,
                    detailActivity.binding.getRoot(),
                    Util.parseFailure(context!!, t)!!,
                    true,
                    10
                )
            }
        })
    }
}
