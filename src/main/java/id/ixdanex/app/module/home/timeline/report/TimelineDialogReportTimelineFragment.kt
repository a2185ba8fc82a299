/*
 * A bottom sheet that lets the user report one timeline item by picking a single reason chip and,
 * for the sixth chip only, typing a free-text reason, then sends it through the API helper.
 * newInstance packs the timeline id and the reason list into the arguments, and onCreate reads
 * them back. onCreateView then loads the activity, service, token and user and builds one chip per
 * reason, and onViewCreated attaches the listeners. Chip taps and text edits update the shared
 * fields isFiltered, isAnotherReport, param_type and textReport. checkFilter reads those fields to
 * tint the send button, and the send click reads them to decide whether reportTimeline runs. Every
 * finished request dismisses the sheet and shows a snackbar on the hosting activity, except one
 * that was cancelled.
 */
package id.ixdanex.app.module.home.timeline.report

import android.content.DialogInterface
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
import id.ixdanex.app.module.main.MainActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Expects to be hosted by MainActivity and to be built through newInstance, since both the
 * activity cast and the argument reads throw otherwise.
 */
class TimelineDialogReportTimelineFragment : BottomSheetDialogFragment(), InitializerUi {

    private var _binding: FragmentTimelineDialogReportTimelineBinding? = null
    /**
     * Non-null view of _binding; it throws if touched before onCreateView or after onDestroy
     * clears the backing field.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onCreateView, so no code before that point may use it, including initConfig and
     * the chip colouring.
     */
    lateinit var activity: MainActivity
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var loginUser: User
    /**
     * The sheet's dialog, captured in initUI so a show listener can expand it.
     */
    lateinit var dialogx: BottomSheetDialog

    /**
     * Enabled in onCreateView and disabled in onDestroyView; the focus listener asks it whether
     * the keyboard is currently shown.
     */
    var keyboardUtil: KeyboardUtil? = null
    var isKeyboardOpen = false

    /**
     * Kept so onDestroyView can cancel a report that is still in flight.
     */
    var callbackReportTimeline: Call<GeneralSchema>? = null

    /**
     * Reason labels shown as chips, one chip per entry, in list order.
     */
    var report_desc: ArrayList<String>? = null
    var timeline_id: Long = 0

    /**
     * True while a chip is selected; the send button does nothing while this is false.
     */
    var isFiltered = false
    /**
     * True only while the sixth chip is selected, which makes typed text mandatory.
     */
    var isAnotherReport = false
    /**
     * Label of the selected chip, sent as the report type unless isAnotherReport is set.
     */
    var param_type: String = ""
    var textReport: String? = null

    /**
     * Chip ids come from tmp_tag_id counting up from 0, so real ids start at 1 and
     * current_selected_id 0 means no chip is selected.
     */
    var temp_selected_id = 0
    var current_selected_id = 0
    var tmp_tag_id = 0

    var base64_photo: String? = null

    companion object {
        /**
         * Stores both values in the fragment arguments so they are read back in onCreate rather
         * than passed through the constructor.
         */
        fun newInstance(timeline_id: Long, report_desc: ArrayList<String>?): TimelineDialogReportTimelineFragment {
            val dialog = TimelineDialogReportTimelineFragment()

            val bundle = Bundle()
            bundle.putLong("timeline_id", timeline_id)
            bundle.putSerializable("report_desc", report_desc)
            dialog.arguments = bundle

            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        timeline_id = arguments!!.getLong("timeline_id")
        // Unchecked cast; a null list survives this line but makes initUI throw when it builds the
        // chips.
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching, because the dialog attaches the returned root itself.
        _binding = FragmentTimelineDialogReportTimelineBinding.inflate(inflater, container, false)
        val root: View = binding.root

        activity = getActivity() as MainActivity

        // Watches the root view so the focus listener can tell whether the soft keyboard is open.
        keyboardUtil = KeyboardUtil(activity, root)
        keyboardUtil?.enable()

        // Runs after activity is set, because both methods read it for the helpers and for chip
        // colours.
        initConfig()
        initUI()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go on only after the view exists, since they reference binding views.
        setListener()
    }

    override fun onDestroyView() {
        keyboardUtil?.disable()
        // A cancelled call still reaches onFailure, where the isCanceled check returns before
        // dismissing or showing a snackbar.
        callbackReportTimeline?.cancel()

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared here, later than onDestroyView, so view callbacks that fire
        // between the two can still touch it.
        _binding = null
    }

    override fun initConfig() {
        // Each !! throws if the helper, token or logged-in user is missing, so the sheet needs a
        // signed-in session.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token!!
        loginUser = IxdanexApplication.getInstance(activity).loginUser!!
    }

    override fun initUI() {
        dialogx = dialog as BottomSheetDialog


        // Clears any existing chips before adding one per reason; report_desc!! throws when no
        // list was passed.
        binding.chipReport.removeAllViews()
        for (report_name in report_desc!!) {
            setTag(report_name, binding.chipReport)
        }

        dialogx.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog2: DialogInterface?) {
                val dialog = dialog2 as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Opens the sheet fully as soon as it appears instead of at its peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Forces the sheet's containers to lay out again after the state change.
                bottomSheet.parent.parent.requestLayout()

                // Close the dialog once the sheet collapses or is hidden
                behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Because the sheet starts expanded, one drag down to the peek height is
                        // enough to dismiss it.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dialog.dismiss()
                        }
                    }
                })
            }
        })
    }

    override fun setListener() {
        binding.inputReport.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Whitespace is trimmed and empty input becomes "", so checkFilter and the send click
            // see blank text as empty.
            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    textReport = s.toString().trim()
                } else {
                    textReport = ""
                }

                checkFilter()
            }
        })

        binding.inputReport.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Shows the keyboard when the field gains focus and hides it when focus leaves,
                // each time only if it is not already in that state.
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
        }

        binding.buttonSendReport.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isFiltered) {
                    // With the sixth chip selected, an empty reason shows a short toast instead of
                    // sending; any other selected chip sends at once.
                    if (isAnotherReport) {
                        if (Util.isTextEmpty(textReport)) {
                            Toast.makeText(activity, "Beri alasannya", Toast.LENGTH_SHORT).show()
                        } else reportTimeline()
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
     * Builds one chip in the unselected grey style, appends it to the group and wires
     * single-selection toggling on it.
     */
    fun setTag(tag: String, view: ChipGroup) {
        val mChip: Chip = layoutInflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false) as Chip
        // Pre-increment numbers the chips 1, 2, 3, … in the order setTag is called.
        mChip.id = ++tmp_tag_id
        mChip.text = tag
        mChip.chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity,
                R.color.grey_report
            )
        )
        mChip.chipStrokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity,
                R.color.grey_report
            )
        )
        mChip.setTextColor(resources.getColor(R.color.grey_darker))
        view.addView(mChip)
        mChip.setOnClickListener {
            if (view.childCount > 0) {
                temp_selected_id = mChip!!.id
                // Example: with nothing selected, tapping chip 2 gives 0 != 2, so chip 2 is
                // selected; tapping chip 2 again finds 2 == 2 and clears the selection back to 0.
                if (current_selected_id != temp_selected_id) {
                    mChip.isChecked = true
                    mChip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.colorPrimary
                        )
                    )
                    mChip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.colorPrimary
                        )
                    )
                    mChip.setTextColor(resources.getColor(R.color.white))
                    current_selected_id = temp_selected_id
                    isFiltered = true

                    // get type
                    param_type = mChip.text.toString()
                    // The sixth chip added opens the free-text field; every other chip hides it.
                    if (mChip!!.id == 6) {
                        binding.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    } else {
                        binding.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                    }
                } else {
                    mChip.isChecked = false
                    mChip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.grey_report)
                    )
                    mChip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.grey_report)
                    )
                    mChip.setTextColor(resources.getColor(R.color.grey_darker))
                    // Reset to 0 so the next tap on any chip, this one included, selects it.
                    current_selected_id = 0

                    isFiltered = false
                    param_type = ""

                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }
            }

            // use it for check
            checkFilter()
            // Repaints every other chip grey and unchecked, so at most one chip looks selected
            // after any tap.
            for (i in 0..view.childCount - 1) {
                val chip = view.getChildAt(i) as Chip
                if (mChip.id != (chip.id)) {
                    chip.isChecked = false
                    chip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.grey_report)
                    )
                    chip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.grey_report)
                    )
                    chip.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
        }
    }

    /**
     * The button is tinted active only when a chip is selected, and also text is present if the
     * sixth chip is selected; in every other case it gets the sidebar background and grey text.
     * This state mirrors the checks made in the send click.
     */
    fun checkFilter() {
        if (isFiltered) {
            if (isAnotherReport) {
                if (Util.isTextEmpty(textReport)) {
                    binding.buttonSendReport.getBackground().setColorFilter(
                        resources.getColor(R.color.sidebar),
                        PorterDuff.Mode.SRC_IN
                    )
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
            binding.buttonSendReport.getBackground().setColorFilter(
                resources.getColor(R.color.sidebar),
                PorterDuff.Mode.SRC_IN
            )
            binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
        }
    }

    fun reportTimeline() {
        // The loading state shown here is cleared in both callbacks by checkDialogDismissable.
        activity.showLoading()

        var schema: RequestReportTimelineSchema = RequestReportTimelineSchema()
        schema.timeline_id = timeline_id
        // Example: chip "Spam" sends type "Spam" with empty content, while the sixth chip sends an
        // empty type with the trimmed typed text as content.
        schema.type = "" + param_type
        if (isAnotherReport) {
            schema.type = ""
            schema.content = "" + textReport
        } else {
            schema.content = ""
        }

        // The token is sent in the Authorization style as "bearer " followed by token.data; the
        // call is stored so it can be cancelled.
        callbackReportTimeline = service.reportTimeline("bearer " + token.data, schema)
        callbackReportTimeline!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                activity.checkDialogDismissable(activity.dialog)

                if (response.isSuccessful) {
                    // A successful HTTP response must carry a body and a message, or the !! below
                    // throws.
                    val generalSchema: GeneralSchema = response.body()!!
                    val statusCode: Int? = generalSchema.statusCode
                    // A missing or non-200 statusCode in the body counts as failure and passes
                    // true to showCustomSnackbar, as the HTTP-error and network-failure paths do;
                    // only 200 passes false.
                    if (statusCode == null || statusCode != 200) {
                        dismiss()
                        activity.showCustomSnackbar(
                            context!!,
                            activity.binding.root,
                            generalSchema.message!!,
                            true,
                            10
                        )
                    } else {
                        dismiss()
                        activity.showCustomSnackbar(
                            context!!,
                            activity.binding.root,
                            generalSchema.message!!,
                            false,
                            10
                        )
                    }
                } else {
                    dismiss()
                    // Non-2xx responses get their message from Util.parseError; the result must be
                    // non-null.
                    val message = Util.parseError(response)!!
                    activity.showCustomSnackbar(
                        context!!,
                        activity.binding.root,
                        message,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                activity.checkDialogDismissable(activity.dialog)
                // Runs after the loading state is cleared so a cancelled request stops silently
                // without touching the dismissed sheet.
                if (call.isCanceled) return
                dismiss()
                val message = Util.parseFailure(context!!, t)!!
                activity.showCustomSnackbar(
                    context!!,
                    activity.binding.root,
                    message,
                    true,
                    10
                )
            }
        })
    }
}
