/*
 * Shows a bottom-sheet dialog for reporting a forum thread from the user's own profile screen. The
 * caller supplies a thread id and a list of reason labels through newInstance, and each label
 * becomes a single-select chip. Choosing a chip sets the shared selection fields; choosing the
 * sixth chip also opens a free-text box. checkFilter recolours the send button from those same
 * fields, and the send handler applies the same test before reportThread posts the report. The
 * result is shown as a snackbar on the host activity, and the sheet is then dismissed.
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
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogReportThreadDetailMyProfileFragment: BottomSheetDialogFragment(), InitializerUi{


    private var _binding: FragmentDialogReportThreadBinding? = null
    private val binding:FragmentDialogReportThreadBinding
        get() = _binding!!


    companion object {
        /**
         * The argument keys written here must match the ones read back in onCreate.
         */
        fun newInstance(thread_id: Long, report_desc:ArrayList<String>): DialogReportThreadDetailMyProfileFragment {
            val args = Bundle()
            val fragment = DialogReportThreadDetailMyProfileFragment()
            args.putLong("thread_id", thread_id)
            args.putSerializable("report_desc", report_desc)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the in-flight report request so that onDestroyView can cancel it.
     */
    var callbackReportThread: Call<GeneralSchema>? = null
    var keyboardUtil: KeyboardUtil? = null
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var loginUser:User
    /**
     * Holds the text of the selected chip, or an empty string when no chip is selected; it is sent
     * as the report type.
     */
    var param_type = ""
    /**
     * True only while the sixth chip is selected, which makes the free-text reason required.
     */
    var isAnotherReport = false
    /**
     * True while any chip is selected; both the send button's colour and its click handler require
     * it.
     */
    var isFiltered = false
    var textReport:String? = null
    /**
     * Holds the id of the selected chip, with 0 meaning none; chip ids start at 1, so 0 never
     * matches a real chip.
     */
    var current_selected_id = 0
    /**
     * Counts the chips created so far; each new chip gets this count plus one as its id.
     */
    var tmp_tag_id = 0
    var temp_selected_id = 0
    var thread_id:Long = 0
    var base64_photo: String? = null
    var report_desc:ArrayList<String>? = null
    lateinit var detailActivity:DetailMyProfileActivity
    lateinit var dialogx: BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // The arguments must be present, so the fragment has to be created through newInstance or
        // the non-null assertion throws.
        thread_id = arguments!!.getLong("thread_id")
        report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentDialogReportThreadBinding.inflate(inflater, container, false)
        val view:View = binding.root

        // The host must be DetailMyProfileActivity, or this cast throws. It is assigned before
        // initConfig because that method reads it.
        detailActivity = activity as DetailMyProfileActivity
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
        // Cancelling the call makes its onFailure return early through the isCanceled check, so it
        // neither dismisses nor shows a snackbar after the view is gone.
        callbackReportThread?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {
        service = Util.getAPIHelper(detailActivity)!!
        token = IxdanexApplication.getInstance(detailActivity).token!!
        loginUser = IxdanexApplication.getInstance(detailActivity).loginUser!!

    }

    override fun initUI() {
        // For a dialog fragment the dialog already exists when onCreateView runs, so this cast can
        // be done here.
        dialogx = dialog as BottomSheetDialog

        binding.chipReport.removeAllViews()

        // The list order decides chip ids: the first label gets id 1, and the sixth gets id 6, the
        // one the chip listener treats specially.
        report_desc!!.forEach {
            setTag(it, binding.chipReport)
        }

        dialogx.setOnShowListener {
            val sheet = it as BottomSheetDialog
            val parentLayout = sheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(parentLayout)
            // The sheet opens fully expanded. The callback below dismisses the dialog once it is
            // dragged down to collapsed or hidden, so it never stays at a partial height.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED

            parentLayout.parent.parent.requestLayout()
            behaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }

                override fun onStateChanged(bottomSheet: View, state: Int) {

                    if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HIDDEN) {
                        sheet.dismiss()
                    }
                }
            })
        }

    }

    override fun setListener() {

        binding.inputReport.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Whitespace is trimmed off a non-empty entry, and otherwise an empty string is
                // stored. checkFilter then recolours the button on every keystroke.
                textReport = if (!Util.isTextEmpty(s.toString())){
                    s.toString().trim()
                }else{
                    ""
                }

                checkFilter()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.inputReport.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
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

        binding.buttonSendReport.setOnClickListener(object:OnSingleClickListener(){
            override fun onSingleClick(v: View?) {

                // Applies the same rule as checkFilter: a chip must be chosen, and for the sixth
                // chip the reason text must also be non-empty. Otherwise nothing is sent, and a
                // toast appears only in the missing-text case.
                if (isFiltered){
                    if (isAnotherReport){
                        if(Util.isTextEmpty(textReport)){
                            Toast.makeText(detailActivity, "Beri alasannya", Toast.LENGTH_SHORT).show()
                        }else{
                            reportThread()
                        }
                    }else{
                        reportThread()
                    }
                }

            }
        })

        binding.buttonClose.setOnClickListener(object:OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                dismiss()
            }
        })

    }

    /**
     * Inflates one reason chip, gives it the next sequential id and its idle grey colours, and
     * adds it to the group. Its click listener works as a toggle shared with its sibling chips.
     */
    fun setTag(tag: String, view: ChipGroup){
        val inflater = layoutInflater
        val choice = inflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false) as Chip
        choice.id = tmp_tag_id + 1
        choice.text = tag

        choice.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.grey_report))
        choice.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.grey_report))


        choice.setTextColor(resources.getColor(R.color.grey_darker))


        view.addView(choice)
        tmp_tag_id += 1
        choice.setOnClickListener {
            val childCount = view.childCount

            // The chip is added to the group before its listener can fire, so the count includes
            // it.
            if (childCount > 0) {
                temp_selected_id = choice.id
                // Tapping a different chip selects it, and tapping the selected chip again clears
                // the selection. For example, with chip 2 selected, tapping 4 makes
                // current_selected_id 4; tapping 4 again resets it to 0 and isFiltered to false.
                if (current_selected_id != temp_selected_id) {
                    choice.isChecked = true
                    choice.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.colorPrimary))
                    choice.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.colorPrimary))

                    choice.setTextColor(resources.getColor(R.color.white))


                    current_selected_id = temp_selected_id
                    isFiltered = true
                    param_type = choice.text.toString()
                    // the sixth chip is the free-text report option
                    if (choice.id == 6){
                        binding.layoutInputReport.visibility = View.VISIBLE
                        isAnotherReport = true
                    }else{
                        binding.layoutInputReport.visibility = View.GONE
                        isAnotherReport = false
                    }

                } else {
                    choice.isChecked = false

                    choice.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.grey_report))
                    choice.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.grey_report))


                   
                    choice.setTextColor(resources.getColor(R.color.grey_darker))


                    current_selected_id = 0
                    isFiltered = false
                    param_type = ""
                    binding.layoutInputReport.visibility = View.GONE
                    isAnotherReport = false
                }


            }
            // This runs before the loop below so the send button reflects the new selection right
            // away.
            checkFilter()

            // Every other chip is returned to its grey, unchecked look, so at most one chip
            // appears selected; for example, selecting chip 4 greys chip 2.
            for (i in 0..childCount - 1) {
                val childView = view.getChildAt(i)
                childView as Chip
                if (choice.id != childView.id) {
                    childView.isChecked = false

                    childView.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.grey_report))
                    childView.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(detailActivity, R.color.grey_report))

                   
                    childView.setTextColor(resources.getColor(R.color.grey_darker))

                }
            }

        }
    }


    /**
     * Colours the send button as active only when a chip is selected and, for the sixth chip, the
     * trimmed reason is non-empty. In every other case it uses the greyed colours.
     */
    fun checkFilter(){
        if (isFiltered){
            if (isAnotherReport){
                if (Util.isTextEmpty(textReport)){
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

    fun reportThread(){
        detailActivity.showLoading()

        val reqSchema = RequestReportThreadSchema()
        reqSchema.thread_id = thread_id
        // The selected chip's text is sent as the type by default. For the sixth chip the type is
        // sent empty and the typed reason goes in content instead.
        reqSchema.type = ""+param_type
        if (isAnotherReport){
            reqSchema.type = ""
            reqSchema.content = ""+textReport
        }else{
            reqSchema.content = ""
        }

        // The token is sent as a bearer authorization header.
        callbackReportThread = service.reportThread("bearer "+token.data, reqSchema)
        callbackReportThread!!.enqueue(object: Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // The host activity's dialog is checked before the cancel test, so it happens even
                // for a cancelled call.
                detailActivity.checkDialogDismissable(detailActivity.dialog)
                if (call.isCanceled) return

                dismiss()
                detailActivity.showCustomSnackbar(context!!, detailActivity.binding.root, Util.parseFailure(context!!, t)!!, true,10)
            }

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                detailActivity.checkDialogDismissable(detailActivity.dialog)

                if (response.isSuccessful){

                    val responseBody =  response.body()!!

                    // An HTTP success with a missing or non-200 body status is still shown as an
                    // error, using the server's message. Every path dismisses the sheet before
                    // showing its snackbar on the host activity.
                    if (responseBody.statusCode == null || responseBody.statusCode != 200){
                        dismiss()
                        detailActivity.showCustomSnackbar(context!!, detailActivity.binding.root, responseBody.message!!, true,10)
                    }else{
                        dismiss()
                        detailActivity.showCustomSnackbar(context!!, detailActivity.binding.root, responseBody.message!!, false,10)
                    }
                }else{
                    dismiss()
                    // Non-2xx responses show the text that Util.parseError builds from the
                    // response.
                    detailActivity.showCustomSnackbar(context!!, detailActivity.binding.root, Util.parseError(response)!!, true,10)
                }
            }
        })
    }
}
