/*
 * Shows a bottom sheet in which the user picks one report reason from a set of chips and reports
 * one timeline post from DetailMyProfileActivity. newInstance packs the post id and the reason
 * list into arguments, and onCreate reads them back. onCreateView binds the layout, services and
 * chips, and onViewCreated attaches the input, send and close listeners. Chip clicks and typed
 * text update shared selection fields, which checkFilter reads to recolor the send button.
 * reportTimeline sends the chosen reason or the typed text, dismisses the sheet and shows the
 * result as a snackbar on the host activity.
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
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimelineDialogReportTimelineDetailMyProfileFragment : BottomSheetDialogFragment(),
    InitializerUi {

    /**
     * Id of the post being reported; it is read from arguments in onCreate and sent as
     * schema.timeline_id.
     */
    var timeline_id = 0L
    /**
     * Reason labels, one chip per entry. initUI unwraps this with !!, so callers must pass a
     * non-null list.
     */
    var report_desc: ArrayList<String>? = null
    /**
     * True while a chip is selected; the send button does nothing unless this is set.
     */
    var isFiltered = false
    /**
     * True while the selected chip has id 6; the report then carries typed text instead of the
     * chip label.
     */
    var isAnotherReport = false

    /**
     * Counter for chip ids. It is incremented after each chip is added, so chips get ids 1, 2, 3
     * in list order.
     */
    var tmp_tag_id = 0
    /**
     * Id of the selected chip, or 0 when none is selected. Chip ids start at 1, so 0 never matches
     * a chip.
     */
    var current_selected_id = 0
    var temp_selected_id = 0
    lateinit var activity: DetailMyProfileActivity
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var loginUser: User
    /**
     * Label of the selected chip; it is reset to an empty string on deselect.
     */
    var param_type = ""
    /**
     * Trimmed input text, or an empty string when the input is empty; it stays null until the user
     * types.
     */
    var textReport: String? = null

    private var _binding: FragmentTimelineDialogReportTimelineBinding? = null
    private val binding get() = _binding!!

    lateinit var dialogx: BottomSheetDialog
    var keyboardUtil: KeyboardUtil? = null

    var base64_photo: String? = null

    /**
     * Held so onDestroyView can cancel a request that is still running.
     */
    var callbackReportTimeline: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // These keys must match the ones written by newInstance.
        timeline_id = arguments!!.getLong("timeline_id")
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTimelineDialogReportTimelineBinding.inflate(inflater, container, false)
        val view = binding.root

        // This must run before initConfig and initUI, because both use activity.
        activity = getActivity() as DetailMyProfileActivity
        keyboardUtil = KeyboardUtil(activity, view)
        keyboardUtil!!.enable()
        // The !! calls in initConfig throw if there is no API helper, token or logged-in user.
        initConfig()
        initUI()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The focus listener set here reads keyboardUtil, which onCreateView has already created.
        setListener()
    }

    override fun onDestroyView() {
        if (keyboardUtil != null) {
            keyboardUtil!!.disable()
        }
        // After cancel, Retrofit reports the call through onFailure with isCanceled true, and that
        // handler returns early.
        if(callbackReportTimeline!=null) {
            callbackReportTimeline!!.cancel()
        }

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Any later read of binding throws, because the getter unwraps it with !!.
        _binding = null
    }

    override fun initConfig() {
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token!!
        loginUser = IxdanexApplication.getInstance(activity).loginUser!!
    }

    override fun initUI() {
        dialogx = dialog as BottomSheetDialog

        binding.chipReport.removeAllViews()
        // On the first build, chips get ids in list order starting at 1, so the sixth label
        // becomes chip 6.
        for (report in report_desc!!) {
            setTag(report, binding.chipReport)
        }

        // Open the sheet fully and close the dialog once it is collapsed or hidden
        dialogx.setOnShowListener { dialogs ->
            val d = dialogs as BottomSheetDialog
            val bottomSheetInternal =
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior =
                BottomSheetBehavior.from<View>(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetInternal.parent.parent.requestLayout()

            behavior.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    // Dragging the sheet down to collapsed or hidden dismisses the dialog instead
                    // of leaving it part-way open.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        d.dismiss()
                    }
                }
            })
        }
    }

    override fun setListener() {
        binding.inputReport.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Text that Util.isTextEmpty treats as non-empty is stored trimmed, so "  spam "
                // becomes "spam"; any other text stores an empty string.
                if(!Util.isTextEmpty(s.toString())){
                    textReport = s.toString().trim()
                }
                else{
                    textReport = ""
                }
                // The button is recolored on every edit, so it becomes active as soon as a written
                // reason is present.
                checkFilter()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.inputReport.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if(b){
                // The keyboard is toggled only when its shown state differs from the focus state.
                if(!keyboardUtil?.isKeyboardShow()!!) {
                    Util.toggleKeyboardFragment(context, true)
                }
            }
            else{
                if(keyboardUtil?.isKeyboardShow()!!) {
                    Util.toggleKeyboardFragment(context, false)
                }
            }
        }

        binding.buttonSendReport.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // With no chip selected a tap does nothing; the greyed button from checkFilter is
                // the only cue.
                if(isFiltered){
                    if(isAnotherReport){
                        // The written-reason chip needs text; without it a short toast is shown
                        // and nothing is sent.
                        if(!Util.isTextEmpty(textReport)) {
                            reportTimeline()
                        }
                        else{
                            Toast.makeText(activity, "Beri alasannya", Toast.LENGTH_SHORT).show()
                        }
                    }
                    else{
                        reportTimeline()
                    }
                }
            }

        })

        binding.buttonClose.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                dismiss()
            }

        })
    }

    fun setTag(tag: String, view: ChipGroup) {
        // The chip is inflated without a parent and added to the ChipGroup below.
        val chip = layoutInflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false) as Chip

        // Worked example: with tmp_tag_id at 0 the first chip gets id 1 and the counter becomes 1,
        // so the third reason gets id 3.
        chip.id = tmp_tag_id + 1
        chip.text = tag
        chip.chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(activity, R.color.grey_report))
        chip.chipStrokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(activity, R.color.grey_report))
        chip.setTextColor(resources.getColor(R.color.grey_darker))

        view.addView(chip)
        tmp_tag_id += 1

        chip.setOnClickListener { v: View ->
            if (view.childCount > 0) {
                temp_selected_id = chip.id
                if (current_selected_id != temp_selected_id) {
                    chip.isChecked = true
                    chip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.colorPrimary))
                    chip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.colorPrimary))
                    chip.setTextColor(resources.getColor(R.color.white))
                    current_selected_id = temp_selected_id
                    isFiltered = true
                    // The visible label becomes the report type that reportTimeline sends.
                    param_type = chip.text.toString()
                    // The sixth chip asks for a written reason
                    if(chip.id == 6){
                        binding.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    }
                    else{
                        binding.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                    }
                }
                else {
                    chip.isChecked = false
                    chip.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.grey_report))
                    chip.chipStrokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.grey_report))
                    chip.setTextColor(resources.getColor(R.color.grey_darker))
                    current_selected_id = 0
                    isFiltered = false
                    param_type = ""
                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }
            }

            // The button is recolored first. Then every other chip is greyed out, so at most one
            // chip looks selected.
            checkFilter()
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i) as Chip
                if (chip.id != child.id) {
                    child.isChecked = false
                    child.chipBackgroundColor =
                        ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grey_report))
                    child.chipStrokeColor =
                        ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.grey_report))
                    child.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
        }
    }

    /**
     * The button gets primary background and white text only when a chip is selected and, for chip
     * 6, text is present. In every other case it gets the sidebar background and grey text.
     */
    fun checkFilter(){
        if(isFiltered){
            if(isAnotherReport){
                if(!Util.isTextEmpty(textReport)){
                    binding.buttonSendReport.background.setColorFilter(
                        resources.getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
                }
                else{
                    binding.buttonSendReport.background.setColorFilter(
                        resources.getColor(R.color.sidebar),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
                }

            }
            else{
                binding.buttonSendReport.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
                binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
            }
        }
        else{
            binding.buttonSendReport.background.setColorFilter(
                resources.getColor(R.color.sidebar),
                PorterDuff.Mode.SRC_IN
            )
            binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
        }
    }

    fun reportTimeline() {
        // showLoading runs before the request; every response and failure path calls
        // checkDialogDismissable(activity.dialog) first.
        activity.showLoading()

        val schema = RequestReportTimelineSchema()
        schema.timeline_id = timeline_id
        schema.type = ""+param_type
        // The request carries either the chip label as type with empty content, or an empty type
        // with the typed text as content. For example, a chip labelled "Spam" sends type "Spam"
        // and content "".
        if(isAnotherReport){
            schema.type = ""
            schema.content = ""+textReport
        }
        else{
            schema.content = ""
        }

        // The header value is "bearer " followed by token.data.
        callbackReportTimeline = service.reportTimeline("bearer "+token.data, schema)
        callbackReportTimeline!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                activity.checkDialogDismissable(activity.dialog)

                if(response.isSuccessful){
                    val body: GeneralSchema = response.body()!!
                    // A successful HTTP response can still carry a non-200 statusCode. Both cases
                    // dismiss the sheet and show body.message, passing false only for 200.
                    if (body.statusCode == 200) {
                        dismiss()
                        activity.showCustomSnackbar(context!!, activity.binding!!.root, body.message!!, false, 10)
                    } else {
                        dismiss()
                        activity.showCustomSnackbar(context!!, activity.binding!!.root, body.message!!, true, 10)
                    }
                } else {
                    // For HTTP errors the message comes from Util.parseError and the flag is true.
                    dismiss()
                    activity.showCustomSnackbar(
                        context!!,
                        activity.binding!!.root,
                        Util.parseError(response)!!,
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                activity.checkDialogDismissable(activity.dialog)
                // Cancellation comes from onDestroyView, and returning here skips dismiss and
                // context!!, which would throw once the fragment is detached.
                if (call.isCanceled) return
                dismiss()
                activity.showCustomSnackbar(
                    context!!,
                    activity.binding!!.root,
                    Util.parseFailure(context!!, t)!!,
                    true, 10
                )
            }
        })
    }

    companion object {

        /**
         * This is the way to fill the arguments that onCreate unwraps with !!; creating the
         * fragment directly leaves arguments null.
         */
        fun newInstance(timeline_id: Long, report_desc: ArrayList<String>?): TimelineDialogReportTimelineDetailMyProfileFragment {
            val fragment = TimelineDialogReportTimelineDetailMyProfileFragment()
            val bundle = Bundle()
            bundle.putLong("timeline_id", timeline_id)
            bundle.putSerializable("report_desc", report_desc)

            fragment.arguments = bundle
            return fragment
        }
    }


}
