/*
 * Shows a bottom sheet where the user picks one reason for reporting a thread comment, may type a
 * written reason, and sends the report to the server. The comment id and the list of reason labels
 * come in through the arguments set by newInstance, and each label becomes a chip numbered from 1
 * in list order. Chip taps, text edits and the send button all read and write the shared fields
 * isFiltered, isAnotherReport, param_type and textReport, and checkFilter repaints the send button
 * from them. Sending goes through the host activity's loading dialog and a Retrofit call that is
 * cancelled when the view is destroyed.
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
import android.widget.Toast.makeText

import androidx.core.content.ContextCompat.getColor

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
import id.ixdanex.app.model.schema.thread.RequestReportThreadCommentSchema
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.parseError
import id.ixdanex.app.util.Util.Companion.parseFailure
import id.ixdanex.app.util.Util.Companion.toggleKeyboardFragment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Must be hosted by a DetailThreadActivity, because onCreateView casts the activity to it and all
 * colour lookups, loading and toasts go through that reference.
 */
class DialogReportThreadCommentReplyFragment : BottomSheetDialogFragment(), InitializerUi {

    /**
     * Set in onCreateView and cleared in onDestroy; binding throws if read while this is null.
     */
    private var _binding: FragmentDialogReportThreadBinding? = null
    private val binding get() = _binding!!
    lateinit var detailActivity: DetailThreadActivity
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var loginUser: User
    /**
     * True while any chip is selected; sending is only possible while it is true.
     */
    var isFiltered: Boolean = false
    /**
     * True only while the chip with id 6 is selected, and then a non-empty written reason is
     * required before sending.
     */
    var isAnotherReport: Boolean = false
    lateinit var dialogx: BottomSheetDialog
    /**
     * Kept so onDestroyView can cancel a request that is still in flight.
     */
    var callbackReportThreadComment: Call<GeneralSchema>? = null
    /**
     * Trimmed text of the input field, or an empty string; stays null until the first edit.
     */
    var textReport: String? = null
    var base64_photo: String? = null
    var report_desc: ArrayList<String>? = null
    /**
     * Counter for chip ids: the next chip gets tmp_tag_id + 1, so ids run 1, 2, 3 and so on.
     */
    var tmp_tag_id = 0
    /**
     * Zero means no chip is selected, which cannot clash with a real chip because ids start at 1.
     */
    var current_selected_id: Int = 0
    var temp_selected_id: Int = 0
    var thread_comment_id: Long = 0
    /**
     * Label of the selected chip, sent to the server as the report type; empty when nothing is
     * selected.
     */
    var param_type: String = ""

    companion object {
        /**
         * The list is stored as a Serializable, and initUI reads it with !!, so a null list throws
         * when the view is created.
         */
        fun newInstance(thread_comment_id : Long, report_desc: ArrayList<String>?): DialogReportThreadCommentReplyFragment {
            val fragment = DialogReportThreadCommentReplyFragment()
            val args = Bundle()
            args.putLong("thread_comment_id", thread_comment_id)
            args.putSerializable("report_desc", report_desc)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // arguments!! means the fragment must be created through newInstance, or this throws.
        thread_comment_id = arguments!!.getLong("thread_comment_id");
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentDialogReportThreadBinding.inflate(inflater, container, false)
        val view = binding.root
        // Throws a ClassCastException if the fragment is shown from any other activity.
        detailActivity = activity as DetailThreadActivity
        // Must be created here, before setListener runs, because the focus listener dereferences
        // keyboardUtil with !!.
        keyboardUtil = KeyboardUtil(detailActivity, view)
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
        keyboardUtil?.disable()
        // Cancelling makes Retrofit report the call through onFailure with isCanceled set, where
        // the handler returns before dismissing or showing a toast.
        callbackReportThreadComment?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {
        // Throws if the helper, the application token or the logged-in user is missing, so the
        // user must be logged in before this sheet opens.
        service = Util.getAPIHelper(detailActivity)!!
        token = IxdanexApplication.getInstance(detailActivity).token!!
        loginUser = IxdanexApplication.getInstance(detailActivity).loginUser!!
    }

    override fun initUI() {
        // The dialog already exists when onCreateView runs, and BottomSheetDialogFragment supplies
        // a BottomSheetDialog, so the cast holds.
        dialogx = dialog as BottomSheetDialog
        binding.chipReport.removeAllViews()
        // Chips are added in list order, so with six labels the sixth one gets id 6 and is the one
        // that asks for a written reason.
        for (report in report_desc!!) {
            setTag(report, binding.chipReport)
        }
        // On show, the sheet is opened fully expanded, and both a collapse and a hide dismiss it,
        // so dragging it down closes the report dialog.
        dialogx.setOnShowListener { dialogInterface: DialogInterface ->
            val d = dialogInterface as BottomSheetDialog

            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            // Asks the sheet's container to lay out again so the expanded state takes effect.
            bottomSheet.getParent().getParent().requestLayout();
            bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            d.dismiss()
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {}
                        BottomSheetBehavior.STATE_DRAGGING -> {}
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            d.dismiss()
                        }
                        BottomSheetBehavior.STATE_SETTLING -> {}
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {}
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    override fun setListener() {
        (binding.inputReport).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty here, and checkFilter runs on every edit
                // so the button colour follows the text.
                textReport = if (!isTextEmpty(s.toString())) {
                    s.toString().trim()
                } else {
                    ""
                }
                checkFilter()
            }
        })

        (binding.inputReport).onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The keyboard is only toggled when its current state differs from the wanted one,
                // so focus changes never toggle it twice.
                if (!keyboardUtil!!.isKeyboardShow()) {
                    toggleKeyboardFragment(context, true)
                }
            } else {
                if (keyboardUtil!!.isKeyboardShow()) {
                    toggleKeyboardFragment(context, false)
                }
            }
        }

        binding.buttonSendReport.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Uses the same conditions as checkFilter: with no chip selected, a tap does
                // nothing, and with chip 6 but no text, a toast is shown and nothing is sent.
                if (isFiltered) {
                    if (isAnotherReport) {
                        if (isTextEmpty(textReport)) {
                            makeText(detailActivity,"Beri alasannya", Toast.LENGTH_SHORT).show()
                        } else {
                            reportThreadComment()
                        }
                    } else {
                        reportThreadComment()
                    }
                }
            }
        })

        binding.buttonClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })

    }

    fun setTag(tag: String, view: ChipGroup) {
        // Inflated without a parent and then added to the chip group, which holds one chip per
        // reason label.
        val chip = layoutInflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false) as Chip
        chip.id = (tmp_tag_id+1)
        chip.text = tag
        chip.setChipBackgroundColor(ColorStateList.valueOf(getColor(detailActivity, R.color.grey_report)))
        chip.setChipStrokeColor(ColorStateList.valueOf(getColor(detailActivity, R.color.grey_report)))
        chip.setTextColor(resources.getColor(R.color.grey_darker))
        view.addView(chip)
        tmp_tag_id += 1
        // Tapping an unselected chip selects it and tapping the selected chip again clears the
        // selection; either way the other chips are then greyed.
        chip.setOnClickListener {
            val jumlahChild = view.childCount
            // Always true, because the tapped chip itself is a child of the group.
            if (jumlahChild > 0) {
                temp_selected_id = chip.id
                if (current_selected_id != temp_selected_id) {
                    chip.isChecked = true
                    chip.setChipBackgroundColor(ColorStateList.valueOf(getColor(detailActivity, R.color.colorPrimary)))
                    chip.setChipStrokeColor(ColorStateList.valueOf(getColor(detailActivity, R.color.colorPrimary)))
                    chip.setTextColor(resources.getColor(R.color.white))
                    current_selected_id = temp_selected_id
                    isFiltered = true
                    param_type = chip.text.toString()
                    // chip 6 asks the user for a written reason
                    if (chip.id == 6) {
                        binding.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    } else {
                        binding.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                    }
                } else {
                    chip.isChecked = false
                    chip.setChipBackgroundColor(ColorStateList.valueOf(getColor(detailActivity, R.color.grey_report)))
                    chip.setChipStrokeColor(ColorStateList.valueOf(getColor(detailActivity, R.color.grey_report)))
                    chip.setTextColor(resources.getColor(R.color.grey_darker))
                    current_selected_id = 0
                    isFiltered = false
                    param_type = ""
                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }
            }
            // Runs after the selection fields change, so the button colour matches the new
            // selection.
            checkFilter()
            // For example, with chip 2 selected, tapping chip 4 sets current_selected_id to 4, and
            // this loop greys chip 2 and every other chip but 4.
            for (child in 0 until jumlahChild) {
                val childChip: Chip = view.getChildAt(child) as Chip
                if (chip.id != childChip.id) {
                    childChip.isChecked = false
                    childChip.setChipBackgroundColor(ColorStateList.valueOf(getColor(detailActivity, R.color.grey_report)))
                    childChip.setChipStrokeColor(ColorStateList.valueOf(getColor(detailActivity, R.color.grey_report)))
                    childChip.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
        }
    }

    /**
     * Paints the send button in colorPrimary with white text when sending is allowed, meaning a
     * chip is selected and, for chip 6, the reason text is not empty. Otherwise the button is
     * painted in the sidebar colour with grey text.
     */
    fun checkFilter() {
        if (isFiltered) {
            if (isAnotherReport) {
                if (isTextEmpty(textReport)) {
                    binding.buttonSendReport.background.setColorFilter(
                        resources.getColor(R.color.sidebar), PorterDuff.Mode.SRC_IN
                    )
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
                } else {
                    binding.buttonSendReport.background.setColorFilter(
                        resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN
                    )
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
                }
            } else {
                binding.buttonSendReport.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN
                )
                binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            binding.buttonSendReport.background.setColorFilter(
                resources.getColor(R.color.sidebar), PorterDuff.Mode.SRC_IN
            )
            binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
        }
    }

    /**
     * Shows the host's loading dialog, builds the request from the current selection and sends it
     * asynchronously; every outcome except cancellation dismisses the sheet and shows a toast.
     */
    fun reportThreadComment() {
        detailActivity.showLoading()
        val schema = RequestReportThreadCommentSchema()
        schema.thread_comment_id = thread_comment_id!!
        schema.type = param_type!!
        if (isAnotherReport) {
            // Typed text is sent only for chip 6, so text left over after switching to another
            // reason is sent as an empty string.
            schema.content = "$textReport"
        } else {
            schema.content = ""
        }
        // The token's data is sent with a "bearer " prefix in the authorization argument.
        callbackReportThreadComment = service.reportThreadComment("bearer " + token.data, schema)
        callbackReportThreadComment!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is handled first, so it is dealt with on every response,
                // including error responses.
                detailActivity!!.checkDialogDismissable(detailActivity!!.getDialog())
                if (response.isSuccessful) {
                    val thisSchema = response.body()!!
                    // Both branches dismiss the sheet and show the server's message, so a non-200
                    // status code in the body looks the same to the user as success; a null
                    // message throws.
                    if (thisSchema.statusCode == null || thisSchema.statusCode != 200) {
                        dismiss()
                        makeText(context, thisSchema.message!!, Toast.LENGTH_SHORT).show()
                    } else {
                        dismiss()
                        makeText(context, thisSchema.message!!, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    dismiss()
                    // A non-2xx HTTP response shows the text that parseError extracts from the
                    // response.
                    makeText(context, parseError(response)!!, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, throwable: Throwable) {
                detailActivity!!.checkDialogDismissable(detailActivity!!.getDialog())
                // A cancelled call comes from onDestroyView, when the view is gone, so neither
                // dismiss nor a toast is attempted.
                if (call.isCanceled) return
                dismiss()
                makeText(context, parseFailure(context!!, throwable)!!, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Created and enabled in onCreateView and disabled in onDestroyView; the focus listener relies
     * on it being set.
     */
    var keyboardUtil: KeyboardUtil? = null
}
