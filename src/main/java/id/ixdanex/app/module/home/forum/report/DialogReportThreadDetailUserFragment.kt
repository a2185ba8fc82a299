/*
 * Shows a bottom sheet over DetailUserActivity where the user picks one reason chip to report a
 * thread, and types a free-text reason when the chip with id 6 is picked, then sends the report to
 * the API. The thread id and chip labels come from the arguments Bundle built by newInstance and
 * are read in onCreate. onCreateView inflates the binding, enables the keyboard helper, loads
 * service credentials and builds the chips; onViewCreated then attaches the listeners. Chip clicks
 * and text edits update the shared fields isFiltered, isAnotherReport, param_type and textReport,
 * and checkFilter recolours the send button from them. Sending enqueues a Retrofit call, and every
 * response or non-cancelled failure dismisses the sheet and shows a snackbar on the host activity.
 */
package id.ixdanex.app.module.home.forum.report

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
import id.ixdanex.app.databinding.FragmentDialogReportThreadBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.thread.RequestReportThreadSchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogReportThreadDetailUserFragment : BottomSheetDialogFragment(), InitializerUi {

    /**
     * Host activity, cast in onCreateView with `as`, so showing this fragment over any other
     * activity throws a ClassCastException.
     */
    lateinit var detailActivity: DetailUserActivity

    ///////////////////////////////////////////////////////////////////////
    /// View ///

    lateinit var dialogx: BottomSheetDialog

    /**
     * Created and enabled in onCreateView and disabled in onDestroyView; the focus listener
     * dereferences it with !!, so it must exist before the input can gain focus.
     */
    var keyboardUtil: KeyboardUtil? = null

    var thread_id : Long = 0
    /**
     * Chip labels in display order; initUI throws if this list or any element in it is null.
     */
    var report_desc: ArrayList<String?>? = null

    /**
     * Chip id counter: each setTag call gives its chip tmp_tag_id + 1 and then increments, so a
     * fresh fragment numbers its chips 1, 2, 3 and so on.
     */
    var tmp_tag_id: Int = 0
    var temp_selected_id: Int = 0
    /**
     * Id of the selected chip, or 0 for none; 0 never matches a chip because chip ids start at 1.
     */
    var current_selected_id: Int = 0
    /**
     * Label of the selected chip, sent as the report type unless the free-text reason is used.
     */
    var param_type: String = ""

    /**
     * isFiltered is true while a chip is selected; isAnotherReport is true only while chip id 6 is
     * selected; textReport holds the trimmed input or an empty string.
     */
    var isFiltered = false
    var isAnotherReport = false
    var textReport: String? = null

    var base64_photo : String? = null


    ///////////////////////////////////////////////////////////////////////
    /// Service ///

    lateinit var token: Token
    lateinit var service: APIHelper
    lateinit var loginUser: User

    /**
     * Kept so onDestroyView can cancel an in-flight request; a cancelled call reaches onFailure,
     * which then returns early.
     */
    var callbackReportThread: Call<GeneralSchema>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // The !! means the fragment must have arguments, as newInstance provides.
        thread_id = arguments!!.getLong("thread_id")
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String?>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogReportThreadBinding.inflate(inflater, container, false)
        val view = binding.root

        // Get Activity
        detailActivity = activity as DetailUserActivity

        // Keyboard Util
        keyboardUtil = KeyboardUtil(detailActivity, view)
        keyboardUtil!!.enable()

        // initConfig fills service, token and loginUser, which reportThread needs later; both
        // calls rely on detailActivity being assigned just above.
        initConfig()
        initUI()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    override fun onDestroyView() {
        if (keyboardUtil != null) {
            keyboardUtil!!.disable()
        }
        // Cancelling makes Retrofit deliver onFailure with isCanceled true, so that callback skips
        // dismiss and the snackbar once the view is gone.
        if (callbackReportThread != null) {
            callbackReportThread!!.cancel()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, reading binding throws, because the getter unwraps _binding with !!.
        _binding = null
    }

    override fun initConfig() {
        // Service Init
        service = Util.getAPIHelper(detailActivity)!!
        token = IxdanexApplication.getInstance(detailActivity).token!!
        loginUser = IxdanexApplication.getInstance(detailActivity).loginUser!!
    }

    override fun initUI() {

        dialogx = dialog as BottomSheetDialog

        // Clearing first leaves the group holding only chips built from report_desc.
        binding.chipReport.removeAllViews()

        /** Add chips into ChipGroup **/
        for (tags in report_desc!!) {
            setTag(tags!!, binding.chipReport)
        }

        // Set view expand and scroll
        dialogx.setOnShowListener { dialog: DialogInterface ->
            val d = dialog as BottomSheetDialog
            val bottomSheet: FrameLayout? = d.findViewById(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // scroll up
            bottomSheet.parent.parent.requestLayout()

            // dismiss the dialog when the sheet collapses or hides
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                // Dragging down to collapsed or hidden dismisses the whole dialog instead of
                // leaving a peeking sheet; other states are ignored.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // prevent scroll down and destroy dialog
                        BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                            d.dismiss()
                        }
                    }
                }
            })
        }
    }

    override fun setListener() {

        binding.inputReport.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Input that Util.isTextEmpty treats as empty becomes an empty string; otherwise
                // the trimmed text is kept, e.g. "  spam " is stored as "spam".
                textReport = if (!Util.isTextEmpty(s.toString())) {
                    s.toString().trim()
                } else {
                    ""
                }
                // Runs on every edit so the button colour tracks whether the free-text reason is
                // filled.
                checkFilter()
            }
        })

        binding.inputReport.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, focusView: Boolean) {
                // The keyboard is toggled only when keyboardUtil reports the opposite state, so
                // focus shows it and blur hides it without a redundant toggle.
                if (focusView) {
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


        // Send Report
        binding.buttonSendReport.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // With no chip selected, a tap does nothing. With chip 6 selected and blank text,
                // a toast is shown instead of sending. checkFilter only colours the button, so
                // this check is what actually blocks sending.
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

        // Close Report
        binding.buttonClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                dismiss()
            }

        })
    }

    // Add Chips Filter
    fun setTag(tag: String, view: ChipGroup) {

        // Inflated without a parent and added to the ChipGroup below; every chip starts in the
        // grey, unselected style.
        val mChip = layoutInflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false) as Chip
        // Example: the third label in report_desc gets id 3.
        mChip.id = tmp_tag_id + 1
        mChip.text = tag
        mChip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.grey_report))
        mChip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.grey_report) )
        mChip.setTextColor(resources.getColor(R.color.grey_darker))

        view.addView(mChip)
        tmp_tag_id++

        mChip.setOnClickListener { vg ->
            val childCount = view.childCount
            // The clicked chip is itself a child of the group, so childCount is at least 1 here.
            if (childCount > 0) {

                // Set if selected or deselected
                temp_selected_id = mChip.id

                // Clicking the chip that is already selected deselects it; clicking any other chip
                // selects it and takes over current_selected_id.
                if (current_selected_id != temp_selected_id) {
                    mChip.isChecked = true
                    mChip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.colorPrimary) )
                    mChip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.colorPrimary))
                    mChip.setTextColor(resources.getColor(R.color.white))

                    current_selected_id = temp_selected_id

                    isFiltered = true
                    param_type = mChip.text.toString()

                    // Chip id 6 shows the free-text reason input
                    if (mChip.id == 6) {
                        // Because ids follow list order, this is the sixth label of report_desc.
                        binding.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    } else {
                        binding.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                    }

                } else {
                    mChip.isChecked = false
                    mChip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.grey_report) )
                    mChip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.grey_report) )
                    mChip.setTextColor(resources.getColor(R.color.grey_darker))

                    // Back to 0, the no-selection state that isFiltered = false also reflects.
                    current_selected_id = 0

                    isFiltered = false
                    param_type = ""
                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }
            }

            // Called after the flags change, so the button reflects the new selection.
            checkFilter()

            // Every other chip is unchecked and repainted grey, so at most one chip looks selected
            // at a time.
            for (i in 0 until childCount) {
                val chip = view.getChildAt(i) as Chip
                if (mChip.id != chip.id) {
                    chip.isChecked = false
                    chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.grey_report) )
                    chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.grey_report) )
                    chip.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
        }
    }

    fun checkFilter() {
        // Set condition for enabling button
        if (isFiltered) {
            if (isAnotherReport) {
                if (Util.isTextEmpty(textReport)) {
                    binding.buttonSendReport.background.setColorFilter(resources.getColor(R.color.sidebar), PorterDuff.Mode.SRC_IN)
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
                } else {
                    binding.buttonSendReport.background.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
                }
            } else {
                binding.buttonSendReport.background.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            binding.buttonSendReport.background.setColorFilter(resources.getColor(R.color.sidebar), PorterDuff.Mode.SRC_IN)
            binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
        }
    }

    // Send the report
    fun reportThread() {

        // Loading is shown first; each callback path then calls checkDialogDismissable with the
        // activity's dialog.
        detailActivity.showLoading()
        val reportThread = RequestReportThreadSchema()
        reportThread.thread_id = thread_id
        reportThread.type = "" + param_type
        // For chip 6 the type is blanked and only the typed reason goes in content; for any other
        // chip the label is the type and content is empty.
        if (isAnotherReport) {
            reportThread.type = ""
            reportThread.content = "" + textReport
        } else {
            reportThread.content = ""
        }

        // The token goes into the bearer authorization argument; the Call is stored so
        // onDestroyView can cancel it.
        callbackReportThread = service.reportThread("bearer " + token.data, reportThread)
        callbackReportThread!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                detailActivity.checkDialogDismissable(detailActivity.dialog)

                // A successful HTTP response branches on the body's statusCode: null or non-200
                // shows the body message as an error snackbar, and exactly 200 shows it as a
                // normal one. The sheet is dismissed in every branch.
                if (response.isSuccessful) {
                    val mResponse = response.body()
                    if (mResponse!!.statusCode == null) {
                        dismiss()
                        detailActivity.showCustomSnackbar(context!!, detailActivity.binding.root, mResponse.message!!,true, 10)

                    } else if (mResponse.statusCode != 200) {
                        dismiss()
                        detailActivity.showCustomSnackbar(context!!, detailActivity.binding.root, mResponse.message!!, true, 10)

                    } else if (mResponse.statusCode == 200) {
                        dismiss()
                        detailActivity.showCustomSnackbar(context!!, detailActivity.binding.root, mResponse.message!!, false, 10)
                    }

                } else {
                    // Non-successful HTTP responses show the error text extracted by
                    // Util.parseError.
                    dismiss()
                    detailActivity.showCustomSnackbar(context!!, detailActivity.binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                detailActivity.checkDialogDismissable(detailActivity.dialog)
                // Cancelled calls come from onDestroyView; returning here avoids dismissing or
                // reading context after the view is gone.
                if (call.isCanceled) {
                    return
                }
                dismiss()
                detailActivity.showCustomSnackbar(context!!, detailActivity.binding.root, Util.parseFailure(context!!, t)!!, true, 10)
            }
        })
    }

    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentDialogReportThreadBinding? = null

    companion object {
        /**
         * Builds the fragment with both arguments that onCreate requires; the order of report_desc
         * sets chip ids and so decides which label opens the free-text input.
         */
        fun newInstance(thread_id: Long, report_desc: ArrayList<String>): DialogReportThreadDetailUserFragment {
            val frag = DialogReportThreadDetailUserFragment()
            val args = Bundle()
            args.putLong("thread_id", thread_id)
            args.putSerializable("report_desc", report_desc)
            frag.arguments = args
            return frag
        }
    }
}
