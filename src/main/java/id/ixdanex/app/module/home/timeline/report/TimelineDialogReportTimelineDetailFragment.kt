/*
 * Shows a bottom sheet where the user picks one report reason for a timeline post, can type a
 * free-text reason, and sends the report to the server. The timeline id and the reason labels come
 * in through the arguments bundle built by newInstance, and onCreate reads them back. onCreateView
 * then binds the host TimelineDetailActivity, loads the API helper, token and user in initConfig,
 * and builds one chip per reason in initUI. Chip taps and typing update shared state (isFiltered,
 * isAnotherReport, param_type, textReport), and checkFilter restyles the send button to match. A
 * send runs reportTimeline, whose Retrofit callback dismisses the sheet and shows the outcome in a
 * snackbar on the host activity.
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
import id.ixdanex.app.databinding.FragmentTimelineDialogReportTimelineBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.timeline.RequestReportTimelineSchema
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Must be shown from a TimelineDetailActivity, since onCreateView casts the host activity to that
 * type and the request callbacks use its loading and snackbar helpers.
 */
class TimelineDialogReportTimelineDetailFragment : BottomSheetDialogFragment(), InitializerUi {

    lateinit var dialogx: BottomSheetDialog
    lateinit var timelineActivity: TimelineDetailActivity

    lateinit var service: APIHelper
    lateinit var token: Token

    lateinit var loginUser: User

    /**
     * Held so onDestroyView can cancel a pending report request when the sheet's view goes away.
     */
    var callbackReportTimeline: Call<GeneralSchema>? = null

    private var _binding: FragmentTimelineDialogReportTimelineBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that span throws because
     * of the non-null assertion.
     */
    private val binding get() = _binding!!

    var keyboardUtil: KeyboardUtil? = null

    var base64_photo: String? = null
    var textReport: String? = null

    var param_type: String = ""
    var param_content: String = ""

    var timeline_id: Long = 0L

    /**
     * True while a reason chip is selected; the send button does nothing unless this is set.
     */
    var isFiltered = false
    /**
     * True when the selected chip has id 6, which makes a typed reason required before sending.
     */
    var isAnotherReport = false

    /**
     * Numbers the chips: each setTag call gives its chip tmp_tag_id + 1 and then increments, so in
     * a fresh fragment the chips get ids 1, 2, 3 and so on in list order, and id 6 is the sixth
     * label.
     */
    var tmp_tag_id = 0
    var temp_selected_id = 0
    /**
     * Id of the selected chip, or 0 when none is selected; 0 never matches a chip because chip ids
     * start at 1.
     */
    var current_selected_id = 0

    var report_desc: ArrayList<String>? = null

    companion object {
        /**
         * Packs the arguments that onCreate reads back; report_desc is stored as a Serializable
         * list of reason labels, one chip per entry.
         */
        fun newInstance(timeline_id: Long, report_desc: ArrayList<String>?): TimelineDialogReportTimelineDetailFragment {
            val fragment = TimelineDialogReportTimelineDetailFragment()
            val args = Bundle()
            args.putLong("timeline_id", timeline_id)
            args.putSerializable("report_desc", report_desc)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Both arguments are read with non-null assertions, so the fragment has to be created
        // through newInstance or a bundle with the same keys.
        timeline_id = arguments!!.getLong("timeline_id")
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTimelineDialogReportTimelineBinding.inflate(inflater, container, false)

        val root: View = binding.root

        // The cast comes before initConfig and initUI because both use timelineActivity as their
        // context.
        timelineActivity = (activity as TimelineDetailActivity)
        keyboardUtil = KeyboardUtil(timelineActivity, root)
        keyboardUtil!!.enable()

        // initConfig has to run before any request is sent, since reportTimeline uses service and
        // token.
        initConfig()
        initUI()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here, after onCreateView has set the binding they use.
        setListener()
    }

    override fun onDestroyView() {
        keyboardUtil?.disable()
        // Cancelling here makes onFailure return early, so a late reply cannot dismiss the sheet
        // or show a snackbar after the view is gone.
        callbackReportTimeline?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Each lookup is asserted non-null, so opening the sheet without an API helper, a token or a
     * logged-in user throws here.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(timelineActivity)!!
        token = IxdanexApplication.getInstance(timelineActivity).token!!
        loginUser = IxdanexApplication.getInstance(timelineActivity).loginUser!!
    }

    override fun initUI() {
        // The dialog already exists at this point, because a DialogFragment creates its dialog
        // before onCreateView.
        dialogx = dialog as BottomSheetDialog

        val sizeTagList = report_desc!!.size

        // Clearing first keeps chips from piling up if the list is built again on the same
        // ChipGroup.
        binding.chipReport.removeAllViews()
        for (i in 0 until sizeTagList) {
            setTag(report_desc!![i], binding.chipReport)
        }

        // Runs once the dialog is shown, when the sheet's container can be found by the Material
        // design_bottom_sheet id.
        dialogx.setOnShowListener {
            val dialog = it as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // Opening fully expanded and dismissing on collapse or hide means the sheet never
            // rests half-open: dragging it down closes it instead of leaving it collapsed.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val parent = bottomSheet.parent.parent

            parent.requestLayout()
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState ==  BottomSheetBehavior.STATE_COLLAPSED || newState ==  BottomSheetBehavior.STATE_HIDDEN) dialog.dismiss()
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // not needed
                }
            })
        }
    }

    override fun setListener() {

        binding.inputReport.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Stores the trimmed text, or an empty string when Util.isTextEmpty judges the
                // input empty, so later checks never see surrounding whitespace.
                textReport = if(!Util.isTextEmpty(s.toString())){
                    s.toString().trim()
                } else {
                    ""
                }

                // Checked on every edit so the send button turns active as soon as a reason is
                // typed for chip 6.
                checkFilter()
            }

        })

        // Shows the soft keyboard when the field gains focus and hides it when focus leaves, each
        // only when KeyboardUtil reports the keyboard in the opposite state.
        binding.inputReport.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    if (!keyboardUtil!!.isKeyboardShow()) {
                        Util.toggleKeyboardFragment(context, true)
                    }
                } else {
                    if (keyboardUtil!!.isKeyboardShow()) {
                        Util.toggleKeyboardFragment(context, false)
                    }
                }
            }
        })

        // Uses the same conditions as checkFilter: with no chip selected nothing happens, and for
        // chip 6 an empty reason only shows a toast asking for one.
        binding.buttonSendReport.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isFiltered) {
                    if (isAnotherReport) {
                        if (Util.isTextEmpty(textReport)) {
                            Toast.makeText(timelineActivity, "Beri alasannya", Toast.LENGTH_SHORT).show()
                        } else {
                            reportTimeline()
                        }
                    } else {
                        reportTimeline()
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
     * Inflates one chip for a reason label, gives it the next sequential id, adds it to the group
     * unselected in grey, and wires a click that toggles it as the single selection. Selection is
     * tracked by hand through current_selected_id and the restyling below, not by the ChipGroup.
     */
    fun setTag(tag: String, view: ChipGroup) {
        val tagChip = layoutInflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false) as Chip
        tagChip.id = tmp_tag_id + 1
        tagChip.text = tag
        tagChip.chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                timelineActivity,
                R.color.grey_report
            )
        )
        tagChip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.grey_report))
        tagChip.setTextColor(resources.getColor(R.color.grey_darker))
        view.addView(tagChip)
        tmp_tag_id++

        tagChip.setOnClickListener {
            val sizeTagList = view.childCount

            if (sizeTagList > 0) {
                // The child count is at least 1 here, because the tapped chip is itself a child of
                // the group.
                temp_selected_id = tagChip.id

                // Tapping the selected chip again clears the selection: with chip 3 selected, a
                // second tap on chip 3 resets current_selected_id to 0, isFiltered to false and
                // param_type to "", and hides the text input.
                if (current_selected_id == temp_selected_id) {
                    tagChip.isChecked = false
                    tagChip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            timelineActivity,
                            R.color.grey_report
                        )
                    )
                    tagChip.chipStrokeColor =
                        ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.grey_report))
                    tagChip.setTextColor(resources.getColor(R.color.grey_darker))

                    current_selected_id = 0
                    isFiltered = false

                    param_type = ""

                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false

                } else {
                    tagChip.isChecked = true
                    tagChip.chipBackgroundColor =
                        ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.colorPrimary))
                    tagChip.chipStrokeColor =
                        ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.colorPrimary))
                    tagChip.setTextColor(
                        resources.getColor(R.color.white)
                    )

                    current_selected_id = temp_selected_id
                    isFiltered = true

                    // The chip's visible label is what gets sent as the report type.
                    param_type = tagChip.text.toString()

                    // the chip with id 6 asks for a free-text reason
                    if (tagChip.id == 6) {
                        binding.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    } else {
                        binding.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                    }
                }
            }

            // Once the selection state is updated, checkFilter restyles the send button, and the
            // loop below greys out every other chip, so at most one chip looks selected.
            checkFilter()

            for (i in 0 until sizeTagList) {
                val itemChip = view.getChildAt(i) as Chip
                if (tagChip.id != itemChip.id) {
                    itemChip.isChecked = false
                    itemChip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            timelineActivity,
                            R.color.grey_report
                        )
                    )
                    itemChip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            timelineActivity,
                            R.color.grey_report
                        )
                    )
                    itemChip.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
        }
    }

    /**
     * Gives the send button its active colours when a reason is selected and, for chip 6, a reason
     * has been typed; every other case gets the inactive sidebar and grey colours. For example,
     * chip 6 selected with an empty input stays inactive until an edit leaves non-empty text.
     */
    fun checkFilter() {
        if (isFiltered) {
            if (isAnotherReport) {
                if (Util.isTextEmpty(textReport)) {
                    binding.buttonSendReport.background.setColorFilter(
                        resources.getColor(R.color.sidebar),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.buttonSendReport.setTextColor(
                        resources.getColor(R.color.grey)
                    )
                } else {
                    binding.buttonSendReport.background.setColorFilter(
                        resources.getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.buttonSendReport.setTextColor(
                        resources.getColor(R.color.white)
                    )
                }
            } else {
                binding.buttonSendReport.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
                binding.buttonSendReport.setTextColor(
                    resources.getColor(R.color.white)
                )
            }
        } else {
            binding.buttonSendReport.background.setColorFilter(resources.getColor(R.color.sidebar), PorterDuff.Mode.SRC_IN)
            binding.buttonSendReport.setTextColor(
                resources.getColor(R.color.grey)
            )
        }
    }

    /**
     * Shows the activity's loading state, builds the request and sends it asynchronously; every
     * callback path first calls checkDialogDismissable on the activity's dialog.
     */
    fun reportTimeline() {
        timelineActivity.showLoading()
        val schema = RequestReportTimelineSchema()
        schema.timeline_id = timeline_id
        schema.type = "$param_type"

        // For the free-text reason the type is sent empty and the typed text goes in content; for
        // any other chip content is empty and the type carries the chip label.
        if (isAnotherReport) {
            schema.type = ""
            schema.content = "$textReport"
        } else {
            schema.content = ""
        }

        // The token goes to the service as the string "bearer " followed by token.data.
        callbackReportTimeline = service.reportTimeline("bearer ${token.data}", schema)
        callbackReportTimeline!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                timelineActivity.checkDialogDismissable(timelineActivity.dialog)

                if (response.isSuccessful) {
                    val data = response.body()!!
                    val respCode: Int? = data.statusCode

                    // A successful HTTP reply can still carry a different statusCode in its body;
                    // the sheet is dismissed either way, and the only difference is the boolean
                    // passed to showCustomSnackbar, false for 200 and true otherwise.
                    when (respCode) {
                        200 -> {
                            dismiss()
                            timelineActivity.showCustomSnackbar(
                                context!!,
                                timelineActivity.binding.root,
                                data.message!!,
                                false,
                                10
                            )
                        }
                        else -> {
                            dismiss()
                            timelineActivity.showCustomSnackbar(
                                context!!,
                                timelineActivity.binding.root,
                                data.message!!,
                                true,
                                10
                            )
                        }
                    }
                } else {
                    dismiss()
                    // For an HTTP error reply the message shown comes from Util.parseError,
                    // asserted non-null.
                    val error: String = Util.parseError(response)!!
                    timelineActivity.showCustomSnackbar(
                        context!!,
                        timelineActivity.binding.root,
                        error,
                        true,
                        10
                    )
                }
            }

            // On a network failure the sheet is also closed, and the failure is shown through
            // Util.parseFailure. A call cancelled in onDestroyView only clears the loading state.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                timelineActivity.checkDialogDismissable(timelineActivity.dialog)
                if (call.isCanceled) return
                dismiss()
                timelineActivity.showCustomSnackbar(
                    context!!,
                    timelineActivity.binding.root,
                    Util.parseFailure(context!!, t)!!,
                    true,
                    10
                )
            }

        })
    }
}
