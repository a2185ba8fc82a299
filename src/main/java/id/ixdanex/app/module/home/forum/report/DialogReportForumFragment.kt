/*
 * Shows a bottom sheet for reporting a forum thread. It builds one chip per reason from its
 * arguments and allows at most one chip to be selected. The sixth chip also needs a typed reason
 * before the report can be sent. onCreate reads the thread id and reason list, onCreateView wires
 * the host ForumActivity, services and chips, and onViewCreated attaches the input and button
 * listeners. Chip clicks and the text watcher update the shared selection fields, which
 * checkFilter reads to tint the send button. reportThread posts the report, dismisses the sheet
 * and shows the outcome as a snackbar on the activity.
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
import id.ixdanex.app.module.home.forum.ForumActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogReportForumFragment : BottomSheetDialogFragment(), InitializerUi {

    /**
     * Set in onCreateView and cleared in onDestroy; reading binding while this is null throws.
     */
    private var _binding: FragmentDialogReportThreadBinding? = null
    private val binding get() = _binding!!

    /**
     * Text of the selected chip, sent as the report type; empty when nothing is selected.
     */
    var param_type : String = ""
    /**
     * True while a chip is selected; the send button ignores taps while this is false.
     */
    var isFiltered : Boolean = false

    /**
     * Id of the chip just tapped, compared with current_selected_id to tell a new selection from a
     * second tap on the same chip.
     */
    var temp_selected_id : Int = 0
    /**
     * Id of the selected chip, or 0 for none; chip ids start at 1, so 0 never matches a chip.
     */
    var current_selected_id : Int = 0
    /**
     * Counter that hands out chip ids, rising by one per chip added.
     */
    var tmp_tag_id : Int = 0

    var keyboardUtil: KeyboardUtil? = null

    var report_desc : ArrayList<String>? = null
    /**
     * True when the free-text reason chip is selected, which makes the typed reason mandatory and
     * replaces the type in the request.
     */
    var isAnotherReport : Boolean = false
    /**
     * Trimmed text of the reason field, or an empty string when Util.isTextEmpty rejects the
     * input.
     */
    var textReport : String? = null

    var base64_photo : String? = null

    var thread_id = 0L

    /**
     * Kept so onDestroyView can cancel a request that is still pending.
     */
    var callbackReportThread : Call<GeneralSchema>? = null

    lateinit var loginUser: User

    lateinit var dialogx: BottomSheetDialog

    lateinit var token: Token

    lateinit var forumActivity     : ForumActivity
    lateinit var service           : APIHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)

        // Both values come from newInstance; arguments!! throws if the fragment was created
        // without arguments.
        thread_id = arguments!!.getLong("thread_id")
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogReportThreadBinding.inflate(inflater, container, false)
        val root = binding.root

        // The host must be a ForumActivity or this cast throws; it is stored before initConfig and
        // initUI, which both use it.
        forumActivity     = activity as ForumActivity

        keyboardUtil = KeyboardUtil(forumActivity, root)
        keyboardUtil!!.enable()

        initConfig()
        // initUI forces report_desc non-null, so newInstance must have been given a list.
        initUI()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached once the view exists, so binding is already set.
        setListener()
    }

    override fun onDestroyView() {

        keyboardUtil?.disable()

        // Cancelling here stops a pending report from finishing against a view that is being torn
        // down.
        callbackReportThread?.cancel()

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    override fun initConfig() {
        // Each lookup is forced non-null, so a missing API helper, token or logged-in user throws
        // here.
        service     = Util.getAPIHelper(forumActivity)!!
        token   = IxdanexApplication.getInstance(forumActivity).token!!
        loginUser   = IxdanexApplication.getInstance(forumActivity).loginUser!!
    }

    override fun initUI() {
        dialogx = dialog as BottomSheetDialog

        // Clears any earlier chips, then adds one chip per reason in list order.
        binding.chipReport.removeAllViews()

        for(report in report_desc!!){
            setTag(report, binding.chipReport)
        }

        // Open the sheet fully expanded and close the dialog once it is collapsed or hidden
        dialogx.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour =
                BottomSheetBehavior.from(bottomSheetInternal)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetInternal.parent.parent.requestLayout()
            behaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet down closes the whole dialog instead of leaving it
                    // collapsed.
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

        binding.inputReport.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Stores the trimmed text so the send checks see what will be submitted.
                if(!Util.isTextEmpty(p0.toString())){
                    textReport = p0.toString().trim()
                }else{
                    textReport = ""
                }

                // Re-tints the send button after each edit, since an empty reason disables the
                // free-text case.
                checkFilter()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        binding.inputReport.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Shows the keyboard on focus and hides it on focus loss, only when its
                    // current state differs.
                    if(!keyboardUtil!!.isKeyboardShow()){
                        Util.toggleKeyboardFragment(context, true)
                    }
                } else {
                    if(keyboardUtil!!.isKeyboardShow()){
                        Util.toggleKeyboardFragment(context, false)
                    }
                }
            }

        binding.buttonSendReport.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // With the free-text chip selected, an empty reason shows a toast instead of
                // sending.
                if (isFiltered) {
                    if(isAnotherReport){
                        if(Util.isTextEmpty(textReport)){
                            Toast.makeText(forumActivity, "Beri alasannya", Toast.LENGTH_SHORT).show()
                        }else{
                            reportThread()
                        }
                    } else {
                        reportThread()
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

    fun setTag(tag : String, view: ChipGroup){
        val chip = layoutInflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false) as Chip
        // tmp_tag_id starts at 0 and is incremented after each chip, so the first chip gets id 1,
        // the second id 2, and so on.
        chip.id = tmp_tag_id+1
        chip.text = tag
        chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(forumActivity, R.color.grey_report))
        chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(forumActivity, R.color.grey_report))
        chip.setTextColor(resources.getColor(R.color.grey_darker))

        view.addView(chip)

        tmp_tag_id++

        chip.setOnClickListener {

            val n: Int = view.getChildCount()
            if(n > 0){
                temp_selected_id = chip.id

                // Tapping a chip other than the selected one selects it, and tapping the selected
                // one clears the selection. For example, with chip 2 selected, tapping chip 4 sets
                // current_selected_id to 4, and tapping chip 4 again sets it back to 0.
                if(current_selected_id != temp_selected_id){
                    chip.isChecked = true
                    chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(forumActivity, R.color.colorPrimary))
                    chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(forumActivity, R.color.colorPrimary))
                    chip.setTextColor(resources.getColor(R.color.white))

                    current_selected_id = temp_selected_id
                    isFiltered = true
                    param_type = chip.text.toString()

                    // The sixth chip asks for a free-text reason
                    if(chip.id == 6){
                        binding.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    }else{
                        binding.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                    }

                }else{
                    chip.isChecked = false
                    chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(forumActivity, R.color.grey_report))
                    chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(forumActivity, R.color.grey_report))
                    chip.setTextColor(resources.getColor(R.color.grey_darker))
                    current_selected_id = 0
                    isFiltered = false
                    param_type = ""

                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }
            }

            checkFilter()

            // Puts every other chip back in the grey style, so only the tapped chip can look
            // selected.
            for (i in 0 until view.childCount) {
                val e = view.getChildAt(i) as Chip
                if(chip.id != e.id){
                    e.isChecked = false
                    e.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            forumActivity,
                            R.color.grey_report
                        )
                    )
                    e.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            forumActivity,
                            R.color.grey_report
                        )
                    )
                    e.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }

        }
    }

    /**
     * Greys the send button when no chip is selected, or when the free-text chip is selected and
     * the reason is empty. Otherwise it uses the primary colour. The button stays clickable either
     * way, and the click handler repeats these checks.
     */
    fun checkFilter(){
        if(isFiltered){
            if(isAnotherReport){
                if(Util.isTextEmpty(textReport)){
                    binding.buttonSendReport.background.setColorFilter(resources.getColor(R.color.sidebar), PorterDuff.Mode.SRC_IN)
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
                }else{
                    binding.buttonSendReport.background.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
                }
            }else{
                binding.buttonSendReport.background.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
            }
        }else{
            binding.buttonSendReport.background.setColorFilter(resources.getColor(R.color.sidebar), PorterDuff.Mode.SRC_IN)
            binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
        }
    }

    /**
     * Shows the activity's loading state, then builds the request from the current selection and
     * sends it asynchronously.
     */
    fun reportThread(){
        forumActivity.showLoading()

        val reportThreadSchema = RequestReportThreadSchema()
        reportThreadSchema.thread_id = thread_id
        reportThreadSchema.type = "$param_type"

        // For the free-text chip the type is sent empty and the typed reason goes in content; for
        // any other chip, content is empty.
        if(isAnotherReport){
            reportThreadSchema.type = ""
            reportThreadSchema.content = "$textReport"
        }else{
            reportThreadSchema.content = ""
        }

        // The token is sent as a bearer Authorization value.
        callbackReportThread = service.reportThread("bearer " + token.data, reportThreadSchema)
        callbackReportThread!!.enqueue(object : Callback<GeneralSchema?> {

            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                forumActivity.checkDialogDismissable(forumActivity.dialog)

                if(response.isSuccessful){
                    val generalSchema = response.body()!!
                    // A successful HTTP reply still counts as an error unless statusCode is
                    // exactly 200. Either way the server message is shown, with the flag set to
                    // true for errors.
                    if(generalSchema.statusCode == null || generalSchema.statusCode != 200){
                        dismiss()
                        forumActivity.showCustomSnackbar(context!!, forumActivity.binding.root, generalSchema.message!!, true, 10)
                    }else{
                        dismiss()
                        forumActivity.showCustomSnackbar(context!!, forumActivity.binding.root, generalSchema.message!!, false, 10)
                    }
                }else{
                    dismiss()
                    // For a non-2xx reply, the message comes from Util.parseError.
                    forumActivity.showCustomSnackbar(context!!, forumActivity.binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                forumActivity.checkDialogDismissable(forumActivity.dialog)
                // Cancelling in onDestroyView usually ends up here. Once the fragment is no longer
                // added, this check skips the dismiss and the snackbar.
                if (!isAdded) return

                dismiss()
                forumActivity.showCustomSnackbar(context!!, forumActivity.binding.root, Util.parseFailure(context!!, t)!!, true, 10)
            }

        })
    }

    companion object {
        /**
         * Packs the two values under the keys that onCreate reads back.
         */
        fun newInstance(thread_id: Long, report_desc: ArrayList<String>?) =
            DialogReportForumFragment().apply {
                arguments = Bundle().apply {
                    putLong("thread_id", thread_id)
                    putSerializable("report_desc", report_desc)
                }
            }
    }
}
