/*
 * Shows a bottom sheet for reporting one thread comment: the user picks one reason from a row of
 * chips, and for the sixth reason must also type a written explanation. The comment id and reason
 * labels come from newInstance and are read back in onCreate; onCreateView then binds the host
 * DetailThreadActivity and builds one chip per label, and onViewCreated attaches the input and
 * button listeners. Chip clicks and text edits update the shared fields isFiltered,
 * isAnotherReport, param_type and textReport, and checkFilter recolours the send button from those
 * same fields. A send click checks the fields again and calls reportThreadComment, which posts the
 * report, closes the sheet and shows the result as a snackbar on the host activity.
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
import androidx.fragment.app.DialogFragment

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

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogReportThreadCommentFragment : BottomSheetDialogFragment(), InitializerUi {

    /**
     * Set in initConfig, which reads them from the host activity, so none of these may be used
     * before onCreateView has run.
     */
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var loginUser: User
    lateinit var dialogx: BottomSheetDialog
    var keyboardUtil: KeyboardUtil? = null
    /**
     * Kept as a field so onDestroyView can cancel a request that is still in flight when the sheet
     * goes away.
     */
    var callbackReportThreadComment: Call<GeneralSchema>? = null

    var thread_comment_id: Long = 0
    var report_desc: ArrayList<String>? = null
    /**
     * True while a chip is selected; together with isAnotherReport it drives both checkFilter and
     * the send guard.
     */
    var isFiltered: Boolean = false
    var isAnotherReport: Boolean = false
    /**
     * Counter for assigning chip ids: the first chip gets 1, the second 2, and so on, so 0 never
     * matches a chip.
     */
    var tmp_tag_id: Int = 0
    var temp_selected_id: Int = 0
    /**
     * Id of the chip that is selected now, or 0 when none is; a second click on the same id
     * deselects it.
     */
    var current_selected_id: Int = 0
    var textReport: String? = null
    var base64_photo: String? = null
    /**
     * Label of the selected chip, sent as the report type; reset to empty on deselect.
     */
    var param_type: String = ""

    lateinit var detailActivity: DetailThreadActivity

    private var _binding: FragmentDialogReportThreadBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * Stores both values in the argument Bundle so they survive fragment recreation; onCreate
         * depends on this, because it force-reads the arguments.
         */
        fun newInstance(
            thread_comment_id: Long,
            report_desc: ArrayList<String>?
        ): DialogReportThreadCommentFragment {
            val fragment = DialogReportThreadCommentFragment()
            val args = Bundle()
            args.putLong("thread_comment_id", thread_comment_id)
            args.putSerializable("report_desc", report_desc)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)

        thread_comment_id = arguments!!.getLong("thread_comment_id")
        // report_desc may come back null here, but initUI force-unwraps it, so callers must pass a
        // non-null list.
        report_desc = (arguments!!.getSerializable("report_desc") as ArrayList<String>?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDialogReportThreadBinding.inflate(inflater, container, false)
        val view = binding.root

        // Throws if the sheet is hosted by any other activity, since later steps call
        // DetailThreadActivity members directly.
        detailActivity = activity as DetailThreadActivity
        keyboardUtil = KeyboardUtil(detailActivity, view)
        keyboardUtil!!.enable()

        // initConfig must run after detailActivity is assigned, because it reads the token, user
        // and API helper from it.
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
        // Cancelling routes the callback to onFailure, where the isCanceled check stops it from
        // touching a view that is gone.
        callbackReportThreadComment?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {
        // The force-unwraps mean this fragment can only be opened while a token and a logged-in
        // user exist.
        service = Util.getAPIHelper(detailActivity)!!
        token = IxdanexApplication.getInstance(detailActivity).token!!
        loginUser = IxdanexApplication.getInstance(detailActivity).loginUser!!
    }

    override fun initUI() {
        // Relies on DialogFragment having already created the dialog before onCreateView runs.
        dialogx = dialog as BottomSheetDialog

        // Clears any old chips so the reasons are not added twice if the view is built again.
        binding.chipReport.removeAllViews()

        report_desc!!.forEach {
            setTag(it, binding.chipReport)
        }

        dialogx.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            // Opens the sheet fully expanded, and the grandparent relayout makes the container
            // take the expanded height at once.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            val mainParent = bottomSheet.parent.parent
            mainParent.requestLayout()
            behaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet down to collapsed or hidden closes it, so it never stays
                    // half open.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        d.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    override fun setListener() {
        binding.inputReport.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Stores the trimmed text, or an empty string when Util.isTextEmpty reports the
                // input empty, then refreshes the button colour.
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

        binding.inputReport.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Shows the keyboard only when it is hidden and hides it only when it is
                    // shown, so focus changes never toggle it the wrong way.
                    if (!keyboardUtil!!.isKeyboardShow()) {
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
                // Same rules as checkFilter: nothing is sent without a selected chip, and the
                // sixth reason also needs text; clicks with no chip selected do nothing and give
                // no message.
                if (isFiltered) {
                    if (isAnotherReport) {
                        if (Util.isTextEmpty(textReport)) {
                            Toast.makeText(detailActivity, "Beri alasannya", Toast.LENGTH_SHORT)
                                .show()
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
            override fun onSingleClick(v: View?) {
                dismiss()
            }
        })
    }

    /**
     * Inflates a chip for one reason label, gives it the next sequential id, styles it unselected
     * and wires single-selection toggling within the group.
     */
    fun setTag(tag: String, view: ChipGroup) {
        val chip = layoutInflater.inflate(
            R.layout.item_adapter_chip_report_timeline,
            null,
            false
        ) as Chip
        chip.id = tmp_tag_id + 1
        chip.text = tag
        chip.chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                detailActivity,
                R.color.grey_report
            )
        )
        chip.chipStrokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                detailActivity,
                R.color.grey_report
            )
        )
        chip.setTextColor(resources.getColor(R.color.grey_darker))
        view.addView(chip)
        // Incremented after the id is set, so with three labels the ids are 1, 2 and 3.
        tmp_tag_id++

        chip.setOnClickListener {
            val childcount = view.childCount
            // With at least this chip in the group the count is never zero, so this branch always
            // runs.
            if (childcount > 0) {
                temp_selected_id = chip.id
                // Example: chip 2 is selected, then chip 4 is clicked; 4 differs from 2, so chip 4
                // turns primary and current_selected_id becomes 4. Clicking chip 4 again takes the
                // else branch and clears the selection.
                if (current_selected_id != temp_selected_id) {
                    chip.isChecked = true
                    chip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            detailActivity,
                            R.color.colorPrimary
                        )
                    )
                    chip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            detailActivity,
                            R.color.colorPrimary
                        )
                    )
                    chip.setTextColor(resources.getColor(R.color.white))
                    current_selected_id = temp_selected_id
                    isFiltered = true
                    param_type = chip.text.toString()

                    // the sixth chip asks for a written reason
                    if (chip.id == 6) {
                        // The input box appears only for this reason; choosing any other reason
                        // hides it again and clears isAnotherReport.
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
                            detailActivity,
                            R.color.grey_report
                        )
                    )
                    chip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            detailActivity,
                            R.color.grey_report
                        )
                    )
                    chip.setTextColor(resources.getColor(R.color.grey_darker))
                    // 0 means nothing is selected, since chip ids start at 1.
                    current_selected_id = 0
                    isFiltered = false
                    param_type = ""
                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }
            }
            // Refreshes the send button right after the selection fields change, so its colour
            // matches what a click would allow.
            checkFilter()
            // Resets every other chip to the grey style, which keeps at most one chip highlighted;
            // this does not depend on ChipGroup single-selection.
            for (i in 0..childcount - 1) {
                val chipView = view.getChildAt(i) as Chip
                if (chip.id != chipView.id) {
                    chipView.isChecked = false
                    chipView.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            detailActivity,
                            R.color.grey_report
                        )
                    )
                    chipView.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            detailActivity,
                            R.color.grey_report
                        )
                    )
                    chipView.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
        }
    }

    /**
     * Greys out the send button, or colours it primary, using the same conditions the send click
     * enforces; it only changes appearance and never disables the button.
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
     * Shows the host's loading state, builds the request from the selected reason and the stored
     * text, and sends it asynchronously with the bearer token.
     */
    fun reportThreadComment() {
        detailActivity.showLoading()

        val reqReportThreadCommentSchema = RequestReportThreadCommentSchema()
        reqReportThreadCommentSchema.thread_comment_id = thread_comment_id
        reqReportThreadCommentSchema.type = "" + param_type
        // Text is sent only for the sixth reason; for the others the content is empty, even if
        // text was typed before switching reasons.
        if (isAnotherReport) {
            reqReportThreadCommentSchema.content = "" + textReport
        } else {
            reqReportThreadCommentSchema.content = ""
        }

        callbackReportThreadComment =
            service.reportThreadComment("bearer " + token.data, reqReportThreadCommentSchema)
        callbackReportThreadComment!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // Called first on every outcome, so the loading state started above is handled
                // before the sheet closes.
                detailActivity.checkDialogDismissable(detailActivity.dialog)
                if (response.isSuccessful) {
                    val generalSchema = response.body()!!
                    // A successful HTTP response still counts as success only when the body's
                    // statusCode is 200; any other code shows the body message with the snackbar
                    // flag set to true.
                    if (generalSchema.statusCode != null && generalSchema.statusCode == 200) {
                        dismiss()
                        detailActivity.showCustomSnackbar(
                            context!!,
                            detailActivity.binding.root,
                            generalSchema.message!!,
                            false,
                            10
                        )
                    } else {
                        dismiss()
                        detailActivity.showCustomSnackbar(
                            context!!,
                            detailActivity.binding.root,
                            generalSchema.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    // For a non-2xx response the message comes from Util.parseError; the sheet
                    // closes in every response branch.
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
                // A cancelled call comes from onDestroyView, so it returns here without dismissing
                // again or showing a snackbar.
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
