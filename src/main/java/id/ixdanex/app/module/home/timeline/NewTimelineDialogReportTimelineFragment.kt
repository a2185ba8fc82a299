/*
 * Shows a bottom sheet where the user reports a timeline post by choosing one reason chip and, for
 * one particular chip, typing a reason, then sends the report and shows the result on the host
 * activity. The post id and reason labels come from the arguments that newInstance writes and
 * onCreate reads back. onCreateView sets the host activity, then loads the service, token and
 * user, then builds the chips; onViewCreated then attaches listeners. Chip clicks and typing
 * update shared flags (isFiltered, isAnotherReport, textReport, param_type). checkFilter uses
 * those flags to style the send button, and the send handler applies the same rules before
 * reportTimeline runs.
 */
package id.ixdanex.app.module.home.timeline

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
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
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewTimelineDialogReportTimelineFragment : BottomSheetDialogFragment(), InitializerUi {
    private var _binding: FragmentTimelineDialogReportTimelineBinding? = null
    /**
     * Valid only from onCreateView until onDestroy clears _binding; reading it outside that window
     * throws because of the !! on a null backing field.
     */
    private val binding get() = _binding!!

    companion object {

        /**
         * The keys written here must match the ones onCreate reads. report_desc must not be null,
         * since initUI iterates it with !!.
         */
        fun newInstance(timeline_id: Long, report_desc: ArrayList<String>): NewTimelineDialogReportTimelineFragment {
            val fragment = NewTimelineDialogReportTimelineFragment()
            val bundle = Bundle()
            bundle.putLong("timeline_id", timeline_id)
            bundle.putSerializable("report_desc", report_desc)
            fragment.arguments = bundle
            return fragment
        }
    }

    var keyboardUtil: KeyboardUtil? = null
    lateinit var token: Token
    lateinit var loginUser: User
    lateinit var service: APIHelper

    /**
     * Written by the global layout listener in setListenerKeyboard and read by the focus listener,
     * so the keyboard is only toggled when its current state differs from the wanted one.
     */
    var isKeyboardOpen = false
    var report_desc: ArrayList<String>? = null
    var timeline_id: Long = 0
    /**
     * True while any chip is selected; both the send button's colour and its click handler require
     * it.
     */
    var isFiltered: Boolean = false
    /**
     * True only while the chip with id 6 is selected; it makes typed text mandatory and changes
     * which request fields are filled.
     */
    var isAnotherReport: Boolean = false
    /**
     * Holds the id of the selected chip, or 0 for none. Chip ids start at 1, so 0 never matches a
     * real chip.
     */
    var current_selected_id: Int = 0
    var temp_selected_id: Int = 0
    /**
     * Running counter used to give each inflated chip the next id: 1, 2, 3 and so on.
     */
    var tmp_tag_id: Int = 0
    var callbackReportTimeline: Call<GeneralSchema>? = null
    var textReport: String? = null
    /**
     * Label of the selected chip, sent as the report type; reset to empty on deselection.
     */
    var param_type: String = ""

    lateinit var dialogx : BottomSheetDialog
    lateinit var timelineActivity: TimelineActivity

    var base64_photo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        timeline_id = requireArguments().getLong("timeline_id")
        // The cast is unchecked; the list arrives exactly as newInstance stored it.
        report_desc = requireArguments().getSerializable("report_desc") as ArrayList<String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTimelineDialogReportTimelineBinding.inflate(inflater, container, false)

        // Throws ClassCastException if the fragment is hosted by any other activity. It must be
        // set before initConfig and setTag, which both use it.
        timelineActivity = activity as TimelineActivity
        keyboardUtil = KeyboardUtil(timelineActivity, binding.root)
        keyboardUtil!!.enable()

        // initConfig fails with a NullPointerException if the helper, token or logged-in user is
        // missing, before any UI is built.
        initConfig()
        initUI()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    override fun onDestroyView() {
        keyboardUtil?.disable()
        // Cancelling the pending report stops its callbacks from touching a destroyed view;
        // onFailure checks isCanceled for this case.
        callbackReportTimeline?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {
        service = Util.getAPIHelper(timelineActivity)!!
        token = IxdanexApplication.getInstance(timelineActivity).token!!
        loginUser = IxdanexApplication.getInstance(timelineActivity).loginUser!!
    }

    override fun initUI() {
        // BottomSheetDialogFragment builds its dialog before onCreateView, so this cast finds a
        // BottomSheetDialog.
        dialogx = dialog as BottomSheetDialog

        binding.apply {
            // Clears any earlier chips so each description appears once. tmp_tag_id is not reset,
            // so ids keep counting from where they stopped.
            chipReport.removeAllViews()
            for (desc in report_desc!!) {
                setTag(desc, chipReport)
            }

            dialogx.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

                // Opens the sheet fully when shown so every chip is visible without dragging, then
                // asks the enclosing layout to re-measure.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.parent.parent.requestLayout()

                // Dismiss the dialog once the sheet is collapsed or hidden
                bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                            bottomSheetDialog.dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        }
    }

    override fun setListener() {
        binding.apply {

            inputReport.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Text that Util.isTextEmpty rejects is stored as an empty string; anything
                    // else is trimmed. checkFilter then restyles the send button after every
                    // change.
                    textReport = if (!Util.isTextEmpty(s.toString())) {
                        s.toString().trim()
                    } else {
                        ""
                    }
                    checkFilter()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // Gaining focus opens the keyboard and losing it closes it, each only when
            // isKeyboardOpen shows the opposite state. clearFocus in the chip handler relies on
            // this to hide the keyboard.
            inputReport.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        if (!isKeyboardOpen) {
                            Util.toggleKeyboardFragment(context, true)
                        }
                    } else {
                        if (isKeyboardOpen) {
                            Util.toggleKeyboardFragment(context, false)
                        }
                    }
                }
            }

            setListenerKeyboard()

            buttonSendReport.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // With no chip selected the click does nothing. With chip 6 selected, a toast
                    // asks for text until some is typed. Any other chip sends at once.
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

            buttonClose.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    dismiss()
                }

            })

        }
    }

    /**
     * Detects the keyboard from layout changes and pads the sheet bottom so the input stays above
     * it. Example: root view height 2000 px and visible frame bottom 1200 px give a difference of
     * 800, so isKeyboardOpen becomes true and the bottom padding becomes 800 plus 30 dp converted
     * to px.
     */
    fun setListenerKeyboard() {
        try {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                var r: Rect? = null
                private var previousHeightDiffrence = 0

                override fun onGlobalLayout() {
                    r = Rect()
                    binding.root.getWindowVisibleDisplayFrame(r)
                    val heightDiff: Int = binding.root.rootView.height - r!!.bottom
                    val previousDiff = previousHeightDiffrence
                    previousHeightDiffrence = heightDiff
                    // A height difference above 100px is treated as the soft keyboard being shown
                    if (heightDiff > 100) {
                        isKeyboardOpen = true
                        binding.root.setPadding(0,0,0, heightDiff + Util.convertDpToPx(30, requireContext()))
                    } else {
                        isKeyboardOpen = false
                        binding.root.setPadding(0,0,0,0)
                    }
                }
            })
        } catch (e: Exception) {

        }

    }

    /**
     * Inflates one reason chip in the unselected grey style, with id tmp_tag_id + 1, and adds it
     * to the group. With seven descriptions, the chips get ids 1 to 7, and the sixth description's
     * chip gets id 6, the one that reveals the text input.
     */
    fun setTag(tag: String, view: ChipGroup) {
        var mChip: Chip =
            layoutInflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false) as Chip
        mChip.id = tmp_tag_id + 1
        mChip.text = tag
        mChip.chipBackgroundColor =
            ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.grey_report));
        mChip.chipStrokeColor =
            ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.grey_report));
        mChip.setTextColor(resources.getColor(R.color.grey_darker))

        view.addView(mChip);
        tmp_tag_id++

        mChip.setOnClickListener {
            // The child count is read at click time and reused for the reset loop below.
            val count = view.childCount

            if (count > 0) {
                temp_selected_id = mChip.id
                // Clicking a chip other than the selected one selects it. Clicking the selected
                // chip again deselects it and returns to the no-selection state (id 0, empty type,
                // input hidden).
                if (current_selected_id != temp_selected_id) {
                    mChip.isChecked = true;
                    mChip.chipBackgroundColor =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                timelineActivity,
                                R.color.colorPrimary
                            )
                        );
                    mChip.chipStrokeColor =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                timelineActivity,
                                R.color.colorPrimary
                            )
                        );
                    mChip.setTextColor(resources.getColor(R.color.white))

                    current_selected_id = temp_selected_id
                    isFiltered = true

                    param_type = mChip.text.toString()

                    // Only chip id 6 shows the free-text box. Any other selection hides the box
                    // and drops focus, which closes the keyboard through the focus listener.
                    if (mChip.id == 6) {
                        binding.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    } else {
                        binding.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                        binding.inputReport.clearFocus()
                    }
                } else {
                    mChip.isChecked = false;
                    mChip.chipBackgroundColor =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                timelineActivity,
                                R.color.grey_report
                            )
                        );
                    mChip.chipStrokeColor =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                timelineActivity,
                                R.color.grey_report
                            )
                        );
                    mChip.setTextColor(resources.getColor(R.color.grey_darker))

                    current_selected_id = 0
                    isFiltered = false

                    param_type = ""

                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                    binding.inputReport.clearFocus()
                }
            }

            // Runs after the flags are updated, so the button colour matches the new selection.
            checkFilter()

            // Resets every other chip to grey so at most one chip looks selected. Example: if chip
            // 2 was selected and chip 4 is clicked, chip 2 is repainted here while chip 4 keeps
            // the colour set above.
            for (i in 0..count - 1) {
                var tmpChip1: Chip = view.getChildAt(i) as Chip

                if (mChip.id != tmpChip1.id) {
                    tmpChip1.isChecked = false;
                    tmpChip1.chipBackgroundColor =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                timelineActivity,
                                R.color.grey_report
                            )
                        );
                    tmpChip1.chipStrokeColor =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                timelineActivity,
                                R.color.grey_report
                            )
                        );
                    tmpChip1.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }

        }
    }

    /**
     * Colours the send button primary with white text when a report could be sent: a chip is
     * selected, and either it is not chip 6 or the text is non-empty. Otherwise the button uses
     * the sidebar colour with grey text. These conditions must stay in step with the send click
     * handler.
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
     * Builds the request from the shared state. For chip 6 the type is left empty and the typed
     * text is the content; for any other chip the chip label is the type and the content is empty.
     */
    fun reportTimeline() {
        timelineActivity.showLoading()

        val schemeRequestReportTimeline = RequestReportTimelineSchema()
        schemeRequestReportTimeline.timeline_id = timeline_id
        schemeRequestReportTimeline.type = "" + param_type
        if (isAnotherReport) {
            schemeRequestReportTimeline.type = ""
            schemeRequestReportTimeline.content = "" + textReport
        } else {
            schemeRequestReportTimeline.content = ""
        }

        // The token's data is sent with a "bearer " prefix. The call is kept so onDestroyView can
        // cancel it.
        callbackReportTimeline = service.reportTimeline(
            "bearer " + token.data,
            schemeRequestReportTimeline
        )
        callbackReportTimeline!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                // Called first in both callbacks, to undo the showLoading call made before the
                // request.
                timelineActivity.checkDialogDismissable(timelineActivity.dialog)

                // An HTTP success with a status code that is missing or not 200 is still shown as
                // an error (flag true). Only 200 gives the non-error snackbar (flag false). Each
                // branch dismisses the sheet and shows the snackbar on the activity's root view.
                if (response.isSuccessful) {
                    val booleanResponse = response.body()!!
                    val statusCode = booleanResponse.statusCode
                    if (statusCode == null || statusCode != 200) {
                        dismiss()
                        timelineActivity.showCustomSnackbar(context!!, timelineActivity.binding.root, booleanResponse.message!!, true, 10)
                    } else {
                        dismiss()
                        timelineActivity.showCustomSnackbar(
                            context!!,
                            timelineActivity.binding.root,
                            booleanResponse.message!!,
                            false,
                            10
                        )
                    }
                } else {
                    // For non-2xx HTTP responses, the message comes from Util.parseError; a null
                    // result would throw at the !!.
                    dismiss()
                    timelineActivity.showCustomSnackbar(
                        context!!,
                        timelineActivity.binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            // Network errors arrive here, with the message taken from Util.parseFailure. A call
            // cancelled in onDestroyView only clears the loading state.
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                timelineActivity.checkDialogDismissable(timelineActivity.dialog)
                if (call.isCanceled) return
                dismiss()
                timelineActivity.showCustomSnackbar(
                    context!!,
                    timelineActivity.binding.root,
                    Util.parseFailure(context!!, t)!!,
                    true, 10
                )
            }
        })
    }
}
