/*
 * Shows a bottom sheet where the user picks one report reason from a row of chips, optionally
 * types their own reason, and sends a report for one timeline post through the API. newInstance
 * packs the post id and reason labels into the arguments, and onCreate reads them back.
 * onCreateView then loads services and builds one chip per label, and onViewCreated attaches the
 * listeners. Chip clicks and the text watcher write shared selection fields, and checkFilter and
 * reportTimeline read them. The host must be a DetailUserActivity, which supplies the loading
 * indicator, dialog check and snackbar used to show the outcome.
 */
package id.ixdanex.app.module.home.timeline.report

import android.app.Activity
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
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * initConfig and initUI run from onCreateView, and setListener runs from onViewCreated, so
 * listeners are attached only after the chips and the dialog setup exist.
 */
class TimelineDialogReportTimelineDetailUserFragment : BottomSheetDialogFragment(), InitializerUi {

    /**
     * Set in onCreateView and cleared in onDestroy. binding exposes it as nullable, so every
     * access uses !! and is only valid while the view exists.
     */
    private var _binding: FragmentTimelineDialogReportTimelineBinding? = null
    private val binding get() = _binding

    /**
     * These lateinit fields are filled in onCreateView and initConfig; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * This field named activity hides the fragment's own activity property, which is why
     * onCreateView reaches the host through super.getActivity().
     */
    lateinit var activity: DetailUserActivity

    /**
     * Holds 0 until onCreate copies the argument.
     */
    var timeline_id: Long = 0
    /**
     * initUI calls forEach on this list through !!, so a null list passed to newInstance throws
     * there.
     */
    var report_desc: ArrayList<String>? = null
    var keyboardUtil: KeyboardUtil? = null

    lateinit var loginUser: User

    /**
     * Kept so onDestroyView can cancel a request still in flight.
     */
    var callbackReportTimeline: Call<GeneralSchema>? = null

    /**
     * Assigned in initUI from the fragment's own dialog, which BottomSheetDialogFragment creates
     * as a BottomSheetDialog, so the cast holds.
     */
    lateinit var dialogx: BottomSheetDialog

    var base64_photo: String? = null

    companion object {
        /**
         * Arguments go through a Bundle so the fragment can be recreated with them;
         * putSerializable needs a concrete ArrayList, which is why the parameter is not a plain
         * List.
         */
        fun newInstance(timeline_id: Long, report_desc: ArrayList<String>?): TimelineDialogReportTimelineDetailUserFragment {
            val fragment = TimelineDialogReportTimelineDetailUserFragment()
            val args = Bundle()
            args.putLong("timeline_id", timeline_id)
            args.putSerializable("report_desc", report_desc)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, so that R.style.DialogStyle
        // applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        // arguments!! requires the fragment to be created through newInstance; a fragment without
        // arguments throws here.
        timeline_id = arguments!!.getLong("timeline_id")
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTimelineDialogReportTimelineBinding.inflate(inflater, container, false)
        val view = binding!!.root

        activity = super.getActivity() as DetailUserActivity

        // Enabled here and disabled in onDestroyView; the input focus listener asks it whether the
        // keyboard is showing.
        keyboardUtil = KeyboardUtil(activity as Activity, view)
        keyboardUtil!!.enable()

        initConfig()
        initUI()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    override fun onDestroyView() {
        if (keyboardUtil != null) keyboardUtil!!.disable()
        // Retrofit reports a canceled call to onFailure, where the isCanceled check returns before
        // dismiss or the snackbar run against a torn-down view.
        if (callbackReportTimeline != null) callbackReportTimeline!!.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {
        // Each !! makes a missing API helper, token or logged-in user throw during view creation,
        // not later when the report is sent.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token!!
        loginUser = IxdanexApplication.getInstance(activity).loginUser!!
    }

    override fun initUI() {
        dialogx = dialog as BottomSheetDialog


        // Clears any existing chips, then adds one chip per label in list order.
        binding!!.chipReport.removeAllViews()
        report_desc!!.forEach {
            setTag(it, binding!!.chipReport)
        }

        // Runs once the dialog is shown, when the design_bottom_sheet frame exists. It forces the
        // expanded state so the whole form is visible without dragging, and requests a layout on
        // the frame's grandparent so the new state takes effect.
        dialogx.setOnShowListener {
            val d: BottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val layout = bottomSheet!!
            val behavior = BottomSheetBehavior.from(layout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            layout.parent.parent.requestLayout()

            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // collapsing or hiding the sheet closes the dialog
                    if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        d.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    override fun setListener() {
        binding!!.inputReport.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(s: Editable) {
                // When Util.isTextEmpty rejects the input, textReport becomes an empty string;
                // otherwise it holds the trimmed text, so "  spam " is stored as "spam".
                if (!Util.isTextEmpty(s.toString())) {
                    textReport = s.toString().trim()
                } else {
                    textReport = ""
                }

                // Recolours the send button after each edit, because the free-text reason is only
                // complete once text exists.
                checkFilter()
            }
        })

        // The keyboard is toggled only when its shown state differs from the focus state, so a
        // toggle never reverses a keyboard that is already in the wanted state.
        binding!!.inputReport.setOnFocusChangeListener { v, hasFocus ->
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

        binding!!.buttonSendReport.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // A tap with no chip selected does nothing. The free-text reason also needs
                // non-empty text, and the toast asks the user to give a reason.
                if (isFiltered) {
                    if (isAnotherReport) {
                        if (Util.isTextEmpty(textReport)) {
                            Toast.makeText(activity, "Beri alasannya", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            reportTimeline()
                        }
                    } else {
                        reportTimeline()
                    }
                }
            }
        })

        binding!!.buttonClose.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })
    }

    /**
     * Counter for chip ids. Each setTag gives its chip the id counter + 1 and then increments the
     * counter, so the first chip gets id 1 and the third gets id 3. No chip has id 0, which lets
     * current_selected_id = 0 mean that nothing is selected.
     */
    var tmp_tag_id = 0

    /**
     * Inflates one chip for the label, adds it to the group in grey, and installs a click listener
     * that makes the chips behave as a single choice that can be cleared.
     */
    fun setTag(tag: String, view: ChipGroup) {
        val chip = layoutInflater!!.inflate(
            R.layout.item_adapter_chip_report_timeline,
            null,
            false
        ) as Chip

        chip.id = tmp_tag_id + 1
        chip.text = tag
        chip.chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity,
                R.color.grey_report
            )
        )
        chip.chipStrokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity,
                R.color.grey_report
            )
        )
        chip.setTextColor(resources.getColor(R.color.grey_darker))
        view.addView(chip)
        tmp_tag_id++

        chip.setOnClickListener {
            // Clicking a chip other than the current one selects it; clicking the selected chip
            // again clears the selection. For example, with nothing selected (0), clicking chip 2
            // sets current_selected_id to 2 and isFiltered to true, and clicking chip 2 again sets
            // them back to 0 and false.
            val childCount = view.childCount
            if (childCount > 0) {
                temp_selected_id = chip.id
                if (current_selected_id != temp_selected_id) {
                    chip.isChecked = true
                    chip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.colorPrimary
                        )
                    )
                    chip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.colorPrimary
                        )
                    )
                    chip.setTextColor(resources.getColor(R.color.white))
                    current_selected_id = temp_selected_id
                    isFiltered = true
                    // The chip's label becomes the report type that reportTimeline sends.
                    param_type = chip.text.toString()

                    // the sixth option asks for a typed reason
                    if (chip.id == 6) {
                        binding!!.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    } else {
                        binding!!.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                    }
                } else {
                    chip.isChecked = false
                    chip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.grey_report
                        )
                    )
                    chip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.grey_report
                        )
                    )
                    chip.setTextColor(resources.getColor(R.color.grey_darker))
                    current_selected_id = 0
                    isFiltered = false
                    param_type = ""

                    binding!!.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }
            }

            // Runs after the selection fields are updated, so the button colour matches the new
            // state.
            checkFilter()

            // Turns every other chip back to unselected grey, so at most one chip ever looks
            // selected. With no children the range 0..-1 is empty and nothing runs.
            val lastIndex = childCount - 1
            for (i in 0..lastIndex) {
                if (chip.id != (view.getChildAt(i) as Chip).id) {
                    (view.getChildAt(i) as Chip).isChecked = false

                    (view.getChildAt(i) as Chip).chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.grey_report
                        )
                    )
                    (view.getChildAt(i) as Chip).chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.grey_report
                        )
                    )
                    (view.getChildAt(i) as Chip).setTextColor(resources.getColor(R.color.grey_darker))
                }

                if (i == lastIndex) {
                    break
                }
            }
        }
    }

    /**
     * Only recolours the send button. It shows primary colour with white text when a chip is
     * chosen and, for the free-text reason, text has been entered; otherwise it shows sidebar
     * colour with grey text. The click handler on the send button repeats the same test before
     * sending.
     */
    fun checkFilter() {
        if (isFiltered) {
            if (isAnotherReport) {
                if (Util.isTextEmpty(textReport)) {
                    binding!!.buttonSendReport.background
                        .setColorFilter(
                            resources.getColor(R.color.sidebar),
                            PorterDuff.Mode.SRC_IN
                        )
                    binding!!.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
                } else {
                    binding!!.buttonSendReport.background
                        .setColorFilter(
                            resources.getColor(R.color.colorPrimary),
                            PorterDuff.Mode.SRC_IN
                        )
                    binding!!.buttonSendReport.setTextColor(resources.getColor(R.color.white))
                }
            } else {
                binding!!.buttonSendReport.background
                    .setColorFilter(
                        resources.getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                binding!!.buttonSendReport.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            binding!!.buttonSendReport.background
                .setColorFilter(resources.getColor(R.color.sidebar), PorterDuff.Mode.SRC_IN)
            binding!!.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
        }
    }

    /**
     * Selection state shared by the chip listeners, the text watcher, checkFilter and
     * reportTimeline; it is reset when the selected chip is clicked again.
     */
    var isFiltered: Boolean = false
    var current_selected_id: Int = 0
    var temp_selected_id: Int = 0
    var isAnotherReport: Boolean = false
    var param_type: String = ""
    var textReport: String? = null

    /**
     * Shows the host's loading indicator, builds the request from the selection fields, and sends
     * it asynchronously; every outcome except cancellation closes this sheet and shows a snackbar
     * on the host.
     */
    fun reportTimeline() {
        activity.showLoading()

        val obj = RequestReportTimelineSchema()
        obj.timeline_id = timeline_id
        obj.type = "" + param_type
        // A free-text report sends an empty type and puts the typed reason in content. Any other
        // report sends the chip label as type and an empty content.
        if (isAnotherReport) {
            obj.type = ""
            obj.content = "" + textReport
        } else {
            obj.content = ""
        }

        // The token travels as a "bearer " authorization value, and the call is stored so
        // onDestroyView can cancel it.
        callbackReportTimeline = service.reportTimeline("bearer ${token.data}", obj)
        callbackReportTimeline!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // Runs for every response before branching, matching the same call in onFailure.
                activity.checkDialogDismissable(activity.getDialog())

                if (response.isSuccessful) {
                    val baseResponseReportTimeline = response.body()
                    // A successful HTTP response still carries its own statusCode. A code of 200
                    // shows the server message with false as the fourth snackbar argument; any
                    // other code shows it with true.
                    when (baseResponseReportTimeline!!.statusCode) {
                        200 -> {
                            dismiss()

                            activity.showCustomSnackbar(
                                context!!,
                                activity.binding!!.root,
                                baseResponseReportTimeline.message!!,
                                false,
                                10
                            )
                        }
                        else -> {
                            dismiss()

                            activity.showCustomSnackbar(
                                context!!,
                                activity.binding!!.root,
                                baseResponseReportTimeline.message!!,
                                true,
                                10
                            )
                        }
                    }
                } else {
                    // For an HTTP error, the text comes from Util.parseError applied to the raw
                    // response.
                    dismiss()

                    activity.showCustomSnackbar(
                        context!!,
                        activity.binding!!.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                activity.checkDialogDismissable(activity.getDialog())
                // Calls canceled by onDestroyView stop here, after the host's dialog check but
                // before dismiss and the snackbar.
                if (call.isCanceled) return

                dismiss()
                // For any other failure, Util.parseFailure turns the throwable into the snackbar
                // text.
                activity.showCustomSnackbar(
                    context!!,
                    activity.binding!!.root,
                    Util.parseFailure(context!!, t)!!,
                    true,
                    10
                )
            }

        })
    }
}
