/*
 * A bottom sheet lets the user report a thread by picking one reason chip, built from the
 * "report_desc" argument list, and, for the sixth reason only, typing their own text. newInstance
 * packs the thread id and reasons into arguments, and onCreate reads them back. Chip clicks set
 * the shared selection state (current_selected_id, isFiltered, isAnotherReport, param_type), and
 * the text watcher sets textReport. Both then call checkFilter to recolour the send button, and
 * the send click checks the same flags before reportThread enqueues the request. The result closes
 * the sheet and shows a snackbar on the host activity.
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
import android.widget.LinearLayout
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
import id.ixdanex.app.module.home.forum.ThreadByUserActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogReportThreadByUserFragment: BottomSheetDialogFragment(), InitializerUi {

    /**
     * Set in onCreateView and cleared in onDestroy; the binding getter throws if it is read while
     * this is null.
     */
    private var _binding: FragmentDialogReportThreadBinding? = null

    private val binding get() = _binding!!

    /**
     * Assigned by casting the host activity, so hosting this fragment in any other activity throws
     * a ClassCastException.
     */
    lateinit var threadActivity: ThreadByUserActivity

    /**
     * Holds the in-flight request so onDestroyView can cancel it.
     */
    var callbackReportThread: Call<GeneralSchema>? = null

    var thread_id: Long = 0
    var base64_photo: String? = null
    lateinit var dialogx: BottomSheetDialog
    var keyboardUtil: KeyboardUtil? = null
    lateinit var token: Token
    lateinit var service: APIHelper
    lateinit var loginUser: User
    /**
     * Id of the highlighted chip. 0 means none, and chip ids start at 1, so 0 never matches a real
     * chip.
     */
    var current_selected_id = 0
    var temp_selected_id = 0
    /**
     * Counter used to number chips in creation order: the first chip gets 1, the second 2, and so
     * on.
     */
    var tmp_tag_id = 0
    /**
     * True while a chip is selected; the send button does nothing while this is false.
     */
    var isFiltered = false
    /**
     * True only while the chip with id 6 is selected, which needs typed text before sending.
     */
    var isAnotherReport = false
    var report_desc: ArrayList<String>? = null
    var textReport: String? = null
    /**
     * Text of the selected chip, sent as the report type unless the sixth chip is chosen.
     */
    var param_type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // arguments!! throws if the fragment was not built with newInstance, and a missing
        // "thread_id" reads as 0.
        thread_id = arguments!!.getLong("thread_id")
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogReportThreadBinding.inflate(inflater, container, false)
        val root = binding.root
        // Must come before KeyboardUtil, initConfig and initUI, all of which use the activity.
        threadActivity = activity as ThreadByUserActivity
        keyboardUtil = KeyboardUtil(threadActivity, root)
        keyboardUtil!!.enable()
        // initConfig must run before any request, because reportThread reads service and token.
        // Its !! calls throw if the application holds no token or login user.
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
        callbackReportThread?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        fun newInstance(thread_id: Long, report_desc: ArrayList<String>): DialogReportThreadByUserFragment {
            val fragment = DialogReportThreadByUserFragment()
            val bundle = Bundle()
            bundle.putLong("thread_id", thread_id)
            bundle.putSerializable("report_desc", report_desc)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initConfig() {
        service = Util.getAPIHelper(threadActivity)!!
        token = IxdanexApplication.getInstance(threadActivity).token!!
        loginUser = IxdanexApplication.getInstance(threadActivity).loginUser!!
    }

    override fun initUI() {
        // The cast fails unless the dialog built for this fragment is a BottomSheetDialog.
        dialogx = dialog as BottomSheetDialog

        // Clears the group, then adds one chip per reason in list order, so the sixth reason
        // becomes chip id 6.
        binding.chipReport.removeAllViews()
        for (desc:String in report_desc!!){
            setTag(desc, binding.chipReport)
        }

        // Open the sheet fully and close the dialog once it is collapsed or hidden
        dialogx.setOnShowListener {
            val d = it as BottomSheetDialog
            // design_bottom_sheet is the container view that the Material bottom sheet dialog
            // wraps the content in.
            val b = d.findViewById<View>(R.id.design_bottom_sheet)!! as FrameLayout
            val bs = BottomSheetBehavior.from(b) as BottomSheetBehavior<LinearLayout>
            // Forces the sheet fully open instead of stopping at its peek height.
            bs.state = BottomSheetBehavior.STATE_EXPANDED
            val cl = b.parent.parent
            // Asks the sheet's grandparent to lay out again after the state change.
            cl.requestLayout()
            bs.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        d.dismiss()
                    }
                    // Dragging the sheet down to the collapsed state also dismisses it, so it
                    // never rests half open.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        d.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    override fun setListener() {
        binding.inputReport.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Empty input is stored as "" and anything else is trimmed, so "  spam  " becomes
            // "spam" before checkFilter recolours the button.
            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    textReport = s.toString().trim()
                } else {
                    textReport = ""
                }
                checkFilter()
            }
        })

        // Shows the keyboard on focus gain only if it is hidden, and hides it on focus loss only
        // if it is shown.
        binding.inputReport.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                if(!keyboardUtil!!.isKeyboardShow()) {
                    Util.toggleKeyboardFragment(context, true)
                }
            }else{
                if(keyboardUtil!!.isKeyboardShow()) {
                    Util.toggleKeyboardFragment(context, false)
                }
            }
        }

        binding.buttonSendReport.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Mirrors checkFilter: with no chip selected the tap is ignored, and with the
                // sixth chip an empty reason shows a toast instead of sending.
                if (isFiltered) {
                    if (isAnotherReport) {
                        if (Util.isTextEmpty(textReport)){
                            Toast.makeText(threadActivity, "Beri alasannya", Toast.LENGTH_SHORT).show()
                        }else{
                            reportThread()
                        }
                    }else{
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

    fun setTag(tag: String, view: ChipGroup) {
        val mChip = this.layoutInflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false) as Chip

        // Ids follow creation order (1, 2, 3…), which is what the id 6 check in the click handler
        // relies on.
        mChip.id = tmp_tag_id + 1
        mChip.text = tag
        mChip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(threadActivity, R.color.grey_report)))
        mChip.setChipStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(threadActivity, R.color.grey_report)))
        mChip.setTextColor(resources.getColor(R.color.grey_darker))

        view.addView(mChip)
        tmp_tag_id++

        mChip.setOnClickListener {
            val size = view.childCount
            if(size > 0){
                temp_selected_id = mChip.id
                if (current_selected_id != temp_selected_id){
                    mChip.isChecked = true
                    mChip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(threadActivity, R.color.colorPrimary)))
                    mChip.setChipStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(threadActivity, R.color.colorPrimary)))
                    mChip.setTextColor(resources.getColor(R.color.white))

                    current_selected_id = temp_selected_id
                    isFiltered = true
                    param_type = mChip.text.toString()
                    // Only the sixth chip opens the free-text field. Any other chip hides it and
                    // clears isAnotherReport.
                    if (mChip.id == 6) {
                        binding.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    }else{
                        binding.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                    }
                }else{
                    mChip.isChecked = false
                    mChip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(threadActivity, R.color.grey_report)))
                    mChip.setChipStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(threadActivity, R.color.grey_report)))
                    mChip.setTextColor(resources.getColor(R.color.grey_darker))

                    current_selected_id = 0
                    isFiltered = false
                    param_type = ""
                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }
            }

            // Runs after the state above is updated, so the button colour reflects the new
            // selection.
            checkFilter()

            // Greys out every chip except the one clicked, so at most one chip is highlighted at a
            // time.
            for (i in 0 until size) {
                val tmp = view.getChildAt(i) as Chip
                if (mChip.id != tmp.id) {
                    tmp.isChecked = false
                    tmp.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(threadActivity, R.color.grey_report)))
                    tmp.setChipStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(threadActivity, R.color.grey_report)))
                    tmp.setTextColor(resources.getColor(R.color.grey_darker))
                }
            }
        }
    }

    /**
     * Colours the button primary with white text only when a tap would send: a chip is selected
     * and, for the sixth chip, textReport is not empty. Every other case gets the sidebar colour
     * with grey text.
     */
    fun checkFilter(){
        if (isFiltered){
            if (isAnotherReport){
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
     * Builds the request from the selection. For the sixth chip, type is blank and content is the
     * typed reason. Otherwise, type is the chip text and content is blank.
     */
    fun reportThread(){
        threadActivity.showLoading()
        val map = RequestReportThreadSchema()
        map.thread_id = thread_id
        map.type = "" + param_type
        if (isAnotherReport){
            map.type = ""
            map.content = "" + textReport
        }else{
            map.content = ""
        }

        // Passes the token data prefixed with "bearer " as the first argument, together with the
        // request body.
        val call = service.reportThread(
            "bearer " + token.data,
            map
        )
        // Stored before enqueue so that onDestroyView can cancel the call while it is still
        // pending.
        callbackReportThread = call
        call!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                // Each callback first lets the activity handle its loading dialog, before any
                // result handling.
                threadActivity.checkDialogDismissable(threadActivity.dialog)
                if (response.isSuccessful){
                    val model = response.body()!!
                    // A body statusCode of 200 shows the server message as a non-error snackbar.
                    // Any other code shows it with the error flag, and an HTTP failure shows the
                    // text from Util.parseError.
                    if (model.statusCode != null && model.statusCode == 200) {
                        dismiss()
                        // The snackbar is attached to the activity's root view, so it stays
                        // visible after this sheet is dismissed.
                        threadActivity.showCustomSnackbar(context!!,threadActivity.binding.root, model.message!!, false, 10)
                    } else {
                        dismiss()
                        threadActivity.showCustomSnackbar(context!!,threadActivity.binding.root, model.message!!, true, 10)
                    }
                }else{
                    dismiss()
                    threadActivity.showCustomSnackbar(context!!,threadActivity.binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                threadActivity.checkDialogDismissable(threadActivity.dialog)
                // Returns early when the call was cancelled, for example from onDestroyView, or
                // when the fragment is no longer added. This keeps the context!! below from
                // running on a detached fragment.
                if (call.isCanceled || !isAdded) return
                dismiss()
                threadActivity.showCustomSnackbar(context!!,threadActivity.binding.root, Util.parseFailure(context!!, t)!!, true, 10)
            }
        })
    }
}
