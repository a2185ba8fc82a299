/*
 * Shows a bottom sheet for reporting one group chat message: the user picks a single reason chip,
 * types a reason for the free-text choice, and sends the report to the server. newInstance packs
 * the message id and reason list into arguments, which onCreate reads back. onCreateView binds the
 * layout, then calls initConfig and initUI in that order, and onViewCreated attaches the
 * listeners. Chip clicks and text edits update the shared fields isFiltered, isAnotherReport,
 * param_type and textReport. checkFilter reads them to recolor the send button, the send click
 * reads them to decide whether to call reportTimeline, and the response closes the sheet and shows
 * a snackbar on the host activity.
 */
package id.ixdanex.app.module.home.timeline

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
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentGroupChatPreviewDialogReportBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestReportGroupChatSchema
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewGroupChatPreviewDialogReportFragment : BottomSheetDialogFragment(), InitializerUi {

    companion object {
        /**
         * The list may be passed as null here, but initUI dereferences it with !!, so callers must
         * supply a non-null list before the view is created.
         */
        fun newInstance(message_id: Long, report_desc: ArrayList<String>?): NewGroupChatPreviewDialogReportFragment {
            val args = Bundle().apply {
                putLong("message_id", message_id)
                putSerializable("report_desc", report_desc)
            }
            return NewGroupChatPreviewDialogReportFragment().apply {
                arguments = args
            }
        }
    }

    private var _binding: FragmentGroupChatPreviewDialogReportBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws because
     * of the !!.
     */
    private val binding get() = _binding!!
    /**
     * Set in onCreateView by casting the host, so this sheet can only be shown from a
     * NewGroupChatPreviewActivity.
     */
    lateinit var activity: NewGroupChatPreviewActivity
    lateinit var token: Token
    lateinit var loginUser: User
    lateinit var dialogx: BottomSheetDialog
    var keyboardUtil: KeyboardUtil? = null
    lateinit var service: APIHelper

    /**
     * Reason labels, one chip per entry, in list order.
     */
    var report_desc: ArrayList<String>? = null
    var param_content: String = ""
    var param_type: String = ""
    var base64_photo: String? = null
    /**
     * True while a chip is selected; gates both the send button color and the send action.
     */
    var isFiltered = false
    /**
     * Trimmed input text, or "" when Util.isTextEmpty reports the field as empty; null until the
     * first edit.
     */
    var textReport: String? = null
    /**
     * True only while the chip with id 7 is selected, which switches the report to free-text mode.
     */
    var isAnotherReport = false
    var message_id: Long = 0

    /**
     * Running counter for chip ids. The first chip gets id 1, so with eight reasons the ids run 1
     * to 8 and the seventh reason gets id 7.
     */
    var tmp_tag_id = 0
    /**
     * 0 means nothing is selected; chip ids start at 1, so 0 never matches a real chip.
     */
    var current_selected_id = 0
    var temp_selected_id = 0

    /**
     * Kept so onDestroyView can cancel a request still in flight.
     */
    var callbackReportGroupChat: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        // Throws if the fragment was built without newInstance, since arguments would then be
        // null.
        message_id = arguments!!.getLong("message_id")
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGroupChatPreviewDialogReportBinding.inflate(
            inflater, container, false
        )
        val view = binding.root
        // activity must be assigned before initConfig and initUI, because both read it.
        val activity = getActivity() as NewGroupChatPreviewActivity
        this.activity = activity
        keyboardUtil = KeyboardUtil(activity, view).apply {
            enable()
        }
        initConfig()
        initUI()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    override fun onDestroyView() {
        // Cancelling here makes onFailure see isCanceled and skip dismiss and the snackbar once
        // the view is gone.
        keyboardUtil?.disable()
        callbackReportGroupChat?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {
        // Each !! throws if the API helper, token or logged-in user is missing, so a session must
        // exist before this sheet opens.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token!!
        loginUser = IxdanexApplication.getInstance(activity).loginUser!!
    }

    override fun initUI() {
        // Uses the dialog that BottomSheetDialogFragment created; the cast fails if that dialog is
        // not a BottomSheetDialog.
        dialogx = dialog as BottomSheetDialog
        // Clears old chips so a recreated view does not add the reasons a second time.
        binding.chipReport.removeAllViews()
        report_desc!!.forEach { arrData ->
            setTag(arrData, binding.chipReport)
        }
        // On show, the sheet opens fully expanded. Any drag down to collapsed or hidden dismisses
        // it, so it never rests at peek height.
        dialogx.setOnShowListener { dialog ->
            val dialog = dialog as BottomSheetDialog
            val bottomSheet: FrameLayout = dialog.findViewById(R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val view = bottomSheet.parent.parent
            view.requestLayout()
            behavior.setBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            dialog.dismiss()
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            dialog.dismiss()
                        }
                    }
                }
            })
        }
    }

    override fun setListener() {
        binding.inputReport.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // After every edit, textReport is refreshed and checkFilter recolors the button,
                // so typing the first character in free-text mode makes the button look active.
                if(!Util.isTextEmpty(s.toString())) {
                    textReport = s.toString().trim()
                } else {
                    textReport = ""
                }
                checkFilter()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // The keyboard is toggled only when KeyboardUtil's state differs from the focus state,
        // which avoids opening a keyboard that is already shown.
        binding.inputReport.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                if(!keyboardUtil!!.isKeyboardShow()) {
                    Util.toggleKeyboardFragment(context, true)
                }
            } else {
                if(keyboardUtil!!.isKeyboardShow()) {
                    Util.toggleKeyboardFragment(context, false)
                }
            }
        }
        binding.buttonSendReport.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // These checks repeat the ones in checkFilter. With no chip selected the click
                // does nothing; in free-text mode an empty reason shows a toast instead of
                // sending.
                if(isFiltered) {
                    if(isAnotherReport) {
                        if (Util.isTextEmpty(textReport)) {
                            Toast.makeText(activity, "Beri alasannya", Toast.LENGTH_SHORT).show()
                        } else {
                            reportTimeline()
                        }
                    } else {
                        reportTimeline()
                    }
                }
            }

        })
        binding.buttonClose.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                dismiss()
            }
        })
    }

    /**
     * Inflates one chip for a reason label, gives it the next sequential id, styles it grey and
     * adds it to the group. Its click handler enforces single selection by hand.
     */
    fun setTag(tag: String, view: ChipGroup) {
        val inflater = layoutInflater
        val chip = inflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false) as Chip
        chip.id = tmp_tag_id + 1
        chip.text = tag
        chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grey_report))
        chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grey_report))
        chip.setTextColor(resources.getColor(R.color.grey_darker))
        view.addView(chip)
        tmp_tag_id++
        chip.setOnClickListener {
            // The chip is itself a child, so this condition holds whenever the chip is in the
            // group.
            if(view.childCount > 0) {
                temp_selected_id = chip.id
                // Clicking a chip that is not selected selects it. Clicking the selected chip
                // again clears the selection: current_selected_id goes back to 0, param_type to ""
                // and the input box is hidden.
                if(current_selected_id != temp_selected_id) {
                    chip.isChecked = true
                    chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorPrimary))
                    chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorPrimary))
                    chip.setTextColor(resources.getColor(R.color.white))
                    current_selected_id = temp_selected_id
                    isFiltered = true
                    param_type = chip.text.toString()
                    // Only the seventh chip (id 7) reveals the text input; any other selection
                    // hides it and leaves free-text mode.
                    if(chip.id == 7) {
                        binding.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    } else {
                        binding.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                    }
                } else {
                    chip.isChecked = false
                    chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grey_report))
                    chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grey_report))
                    chip.setTextColor(resources.getColor(R.color.grey_darker))
                    current_selected_id = 0
                    isFiltered = false
                    param_type = ""
                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }
            }
            // Runs after the selection change so the button color matches the new state.
            checkFilter()
            // Resets every other chip to grey and unchecked, so at most one chip looks selected at
            // a time.
            for(i in 0..view.childCount - 1) {
                val view_chip = view.getChildAt(i) as Chip
                if(chip.id != view_chip.id) {
                    view_chip.isChecked = false
                    view_chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grey_report))
                    view_chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grey_report))
                    view_chip.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
        }
    }

    /**
     * Changes only the send button's look. It is primary-colored with white text when a chip is
     * selected and is either not in free-text mode or has non-empty text; otherwise it is grey.
     */
    fun checkFilter() {
        if(isFiltered) {
            if(isAnotherReport) {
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

    /**
     * Builds and sends the report request. The host's loading state is cleared by
     * checkDialogDismissable at the start of every callback.
     */
    fun reportTimeline() {

        activity.showLoading()

        val schema = RequestReportGroupChatSchema().apply {
            this.message_id = this@NewGroupChatPreviewDialogReportFragment.message_id
            this.type = "$param_type"
            // In free-text mode type is sent as "" and content carries the typed text. Otherwise
            // type is the chip label and content is "".
            if (isAnotherReport) {
                type = ""
                this.content = "$textReport"
            } else {
                this.content = ""
            }
        }

        // The token is sent with a lowercase "bearer " prefix.
        callbackReportGroupChat = service.reportGroupChat("bearer " + token.data, schema)
        callbackReportGroupChat!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                activity.checkDialogDismissable(activity.dialog)
                // Each outcome dismisses the sheet first. A body status of 200 gives a non-error
                // snackbar, any other status gives an error snackbar with the server message, and
                // a non-2xx response shows the text from Util.parseError.
                if (response.isSuccessful) {
                    val responses = response.body();
                    // The !! throws if a successful response has an empty body.
                    val statusCode = responses!!.statusCode
                    if(statusCode != null && statusCode == 200) {
                        dismiss()
                        activity.showCustomSnackbar(context!!, activity.binding.root, responses.message!!, false, 10)
                    } else {
                        dismiss()
                        activity.showCustomSnackbar(context!!, activity.binding.root, responses.message!!, true, 10)
                    }
                } else {
                    dismiss()
                    activity.showCustomSnackbar(context!!, activity.binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                activity.checkDialogDismissable(activity.dialog)
                // A cancelled call still clears loading but returns before dismissing, because
                // onDestroyView has already torn the view down.
                if (call.isCanceled) return
                dismiss()
                activity.showCustomSnackbar(context!!, activity.binding.root, Util.parseFailure(context!!, t)!!, true, 10)
            }
        })

    }

}
