/*
 * Shows a bottom-sheet dialog where the user picks one reason, from chips built out of the
 * "report_desc" argument, and sends a report for the thread given by "thread_id". Each chip's
 * click handler keeps a single selection by remembering the chosen chip id and repainting the
 * others grey. It also sets isFiltered, param_type and isAnotherReport, while the text watcher
 * stores the typed reason. checkFilter reads those flags to colour the send button, and the send
 * handler applies the same rule before reportThread posts the request through APIHelper and shows
 * the result in a snackbar on the host ThreadByTypeActivity. newInstance supplies the arguments
 * that onCreate reads.
 */
package id.ixdanex.app.module.home.forum.report

import android.annotation.SuppressLint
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
import id.ixdanex.app.model.schema.thread.RequestReportThreadSchema
import id.ixdanex.app.module.home.forum.ThreadByTypeActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The host must be a ThreadByTypeActivity, because onCreateView casts activity to it and the cast
 * throws for any other host.
 */
class DialogReportThreadByTypeFragment : BottomSheetDialogFragment(), InitializerUi {

    private var _binding: FragmentDialogReportThreadBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding and until onDestroy clears it; reading
     * it outside that window throws.
     */
    private val binding get() = _binding!!

    lateinit var dialogx: BottomSheetDialog
    lateinit var threadActivity: ThreadByTypeActivity
    var keyboardUtil: KeyboardUtil? = null
    var base64_photo: String? = null
    /**
     * Id of the selected chip, with 0 meaning none; chip ids start at 1, so 0 never matches a real
     * chip.
     */
    var current_selected_id = 0
    var temp_selected_id = 0
    /**
     * Counts the chips created so far; setTag gives the next chip tmp_tag_id + 1 as its id.
     */
    var tmp_tag_id = 0
    /**
     * True while a chip is selected; both checkFilter and the send handler do nothing useful while
     * it is false.
     */
    var isFiltered = false
    /**
     * True when the selected chip has id 6; the free-text field is then shown and a non-empty
     * reason is required before sending.
     */
    var isAnotherReport = false
    var thread_id: Long = 0
    var report_desc: ArrayList<String>? = null
    var textReport: String? = null
    /**
     * Text of the selected chip, sent as the report type; reset to empty when the selection is
     * cleared.
     */
    var param_type = ""
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var loginUser: User

    /**
     * Kept so onDestroyView can cancel a request that is still pending.
     */
    var callbackReportThread: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        // Both reads assert non-null arguments, so the fragment must be created through
        // newInstance or given an equivalent Bundle.
        thread_id = arguments!!.getLong("thread_id")
        // Unchecked cast; a null list is stored as null and makes initUI throw at report_desc!!.
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogReportThreadBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Assigned before initConfig and initUI because both, and setTag, use threadActivity as
        // their Context.
        threadActivity = activity as ThreadByTypeActivity
        keyboardUtil = KeyboardUtil(threadActivity, root)
        keyboardUtil!!.enable()

        // initUI reads binding, so it must run after the inflate above.
        initConfig()
        initUI()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    override fun onDestroyView() {
        keyboardUtil?.disable()
        // A cancelled call reaches onFailure with isCanceled set, and onFailure then returns
        // without touching the UI.
        callbackReportThread?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {
        // Each of these asserts non-null, so opening the dialog with no API helper, token or
        // logged-in user throws here.
        service = Util.getAPIHelper(threadActivity)!!
        token = IxdanexApplication.getInstance(threadActivity).token!!
        loginUser = IxdanexApplication.getInstance(threadActivity).loginUser!!
    }

    @SuppressLint("RestrictedApi")
    override fun initUI() {
        // BottomSheetDialogFragment has already created its BottomSheetDialog by the time
        // onCreateView runs, so this cast can succeed.
        dialogx = dialog as BottomSheetDialog

        // Clears old chips before rebuilding, but tmp_tag_id is not reset; on the first build,
        // three reasons get ids 1, 2 and 3.
        binding.chipReport.removeAllViews()
        for (tag: String in report_desc!!) {
            setTag(tag, binding.chipReport)
        }

        dialogx.setOnShowListener { dialog ->
            val d: BottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet: FrameLayout =
                d.findViewById<View>(R.id.design_bottom_sheet)!! as FrameLayout
            val behavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(bottomSheet)
            // Forces the sheet to open fully expanded; the layout request on its grandparent
            // re-lays out the container after the state change.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.parent.parent.requestLayout()

            // Close the dialog once it is collapsed or swiped away
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Because the sheet starts expanded, dragging it down closes the dialog
                    // instead of leaving it at its peek height.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        d.dismiss()
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {
                }
            })
        }
    }

    override fun setListener() {
        binding.inputReport.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Empty input stores an empty string, so after the first edit textReport is never
                // null; the button is recoloured on every change.
                if (!Util.isTextEmpty(s.toString())) {
                    textReport = s.toString().trim()
                } else {
                    textReport = ""
                }
                checkFilter()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })

        // Shows or hides the keyboard only when KeyboardUtil reports that its state differs from
        // the field's focus.
        binding.inputReport.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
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

        binding.buttonSendReport.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Follows the same rules as checkFilter: with no chip selected the click does
                // nothing, and for the free-text option an empty reason only shows a toast.
                if (isFiltered) {
                    if (isAnotherReport) {
                        if (Util.isTextEmpty(textReport)) {
                            Toast.makeText(threadActivity, "Beri alasannya", Toast.LENGTH_SHORT)
                                .show()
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
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })
    }

    /**
     * Inflates one chip per reason, in list order, and appends it to the group; for example, the
     * second call, made with tmp_tag_id at 1, gives id 2.
     */
    fun setTag(tag: String, view: ChipGroup) {
        // Inflated without a parent and then cast, so the layout's root view must be a Chip.
        val view1: View = layoutInflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false)
        val mChip: Chip = view1 as Chip
        mChip.id = tmp_tag_id + 1
        mChip.text = tag
        mChip.chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                threadActivity,
                R.color.grey_report
            )
        )
        mChip.chipStrokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                threadActivity,
                R.color.grey_report
            )
        )
        mChip.setTextColor(resources.getColor(R.color.grey_darker))
        view.addView(mChip)
        tmp_tag_id += 1

        mChip.setOnClickListener {
            val childCount = view.childCount

            if (childCount > 0) {
                temp_selected_id=mChip.id
                // Tapping an unselected chip selects it, and tapping the selected one clears the
                // selection; with chip 2 selected, tapping 4 sets current_selected_id to 4, and
                // tapping 4 again sets it to 0.
                if (current_selected_id != temp_selected_id) {
                    mChip.isChecked = true
                    mChip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            threadActivity,
                            R.color.colorPrimary
                        )
                    )
                    mChip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            threadActivity,
                            R.color.colorPrimary
                        )
                    )
                    mChip.setTextColor(resources.getColor(R.color.white))
                    current_selected_id = temp_selected_id
                    isFiltered = true
                    param_type = mChip.text.toString()
                    // The sixth option asks for a free-text reason
                    if (mChip.id == 6) {
                        binding.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    } else {
                        binding.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                    }
                } else {
                    mChip.isChecked = false
                    mChip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            threadActivity,
                            R.color.grey_report
                        )
                    )
                    mChip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            threadActivity,
                            R.color.grey_report
                        )
                    )
                    mChip.setTextColor(resources.getColor(R.color.grey_darker))
                    // Deselecting returns every flag to the no-selection state and hides the
                    // reason field.
                    current_selected_id = 0
                    isFiltered=false
                    param_type=""
                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }
            }

            // Runs after the flags are updated, so the button colour matches the new selection.
            checkFilter()

            // Repaints every other chip grey so that only the clicked chip can look selected; the
            // clicked chip is skipped because its colours were set above.
            for (m in 0 until childCount) {
                val otherChip: Chip = view.getChildAt(m) as Chip
                if (mChip.id != otherChip.id) {
                    otherChip.isChecked = false
                    otherChip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            threadActivity,
                            R.color.grey_report
                        )
                    )
                    otherChip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            threadActivity,
                            R.color.grey_report
                        )
                    )
                    otherChip.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
        }
    }

    /**
     * Only changes colours and never disables the button: primary background with white text when
     * a send would go through, otherwise the sidebar colour with grey text.
     */
    fun checkFilter() {
        if (isFiltered) {
            if (isAnotherReport) {
                if (Util.isTextEmpty(textReport)) {
                    // SRC_IN tints the whole background drawable with the given colour while
                    // keeping its shape.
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

    fun reportThread() {
        // The loading indicator is dismissed through checkDialogDismissable in both onResponse and
        // onFailure.
        threadActivity.showLoading()

        val schema = RequestReportThreadSchema()
        schema.thread_id = thread_id
        // Ordinary reasons send the chip text as type with empty content; the free-text option
        // sends an empty type with the typed reason as content. For example, choosing "Spam" sends
        // type "Spam" and content "".
        schema.type = "" + param_type
        if (isAnotherReport) {
            schema.type = ""
            schema.content = "" + textReport
        } else {
            schema.content = ""
        }

        callbackReportThread =
            service.reportThread("bearer " + token.data, schema)
        callbackReportThread!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                // Hides loading before looking at the result, so it is cleared on every path
                // through onResponse.
                threadActivity.checkDialogDismissable(threadActivity.dialog)
                if (response.isSuccessful) {
                    // Asserts a body on HTTP success; an empty successful body throws here.
                    val schemaResponse = response.body()!!

                    // An HTTP success still counts as a failure unless the body's statusCode is
                    // exactly 200; a missing code shows the server message with true, as the other
                    // failure paths do.
                    if (schemaResponse.statusCode == null || schemaResponse.statusCode != 200) {
                        dismiss()
                        threadActivity.showCustomSnackbar(
                            context!!,
                            threadActivity.binding.root, schemaResponse.message!!, true, 10
                        )
                    } else {
                        dismiss()
                        threadActivity.showCustomSnackbar(
                            context!!,
                            threadActivity.binding.root, schemaResponse.message!!, false, 10
                        )
                    }
                } else {
                    // For a non-2xx response, the snackbar text comes from Util.parseError instead
                    // of the body.
                    dismiss()
                    threadActivity.showCustomSnackbar(
                        context!!,
                        threadActivity.binding.root, Util.parseError(response)!!, true, 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                threadActivity.checkDialogDismissable(threadActivity.dialog)
                // Skips all UI work for a call cancelled in onDestroyView or for a fragment that
                // is no longer attached, where dismiss and context!! would fail.
                if (call.isCanceled || !isAdded) return
                dismiss()
                threadActivity.showCustomSnackbar(
                    context!!,
                    threadActivity.binding.root,
                    Util.parseFailure(context!!, t)!!,
                    true,
                    10
                )
            }
        })
    }

    companion object {
        /**
         * Packs the two arguments that onCreate reads; report_desc must be non-null, or initUI
         * throws when it builds the chips.
         */
        fun newInstance(
            thread_id: Long,
            report_desc: ArrayList<String>?,
        ): DialogReportThreadByTypeFragment {
            val fragment: DialogReportThreadByTypeFragment = DialogReportThreadByTypeFragment()
            val args = Bundle()
            args.putLong("thread_id", thread_id)
            args.putSerializable("report_desc", report_desc)

            fragment.arguments = args
            return fragment
        }
    }
}
