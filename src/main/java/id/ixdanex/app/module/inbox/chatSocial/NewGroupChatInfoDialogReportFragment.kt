/*
 * Shows a bottom-sheet dialog for reporting one group chat message: the user picks one reason
 * chip, may type a reason, and sends the report to the server. newInstance packs message_id and
 * report_desc into arguments, which onCreate reads. onCreateView then builds one chip per
 * description, and onViewCreated attaches the input and button listeners. Chip clicks set shared
 * selection state (current_selected_id, isFiltered, isAnotherReport, param_type). checkFilter uses
 * that state to colour the send button, and the send click uses it to decide whether
 * reportTimeline runs. reportTimeline posts the request and, on any uncancelled result, dismisses
 * the sheet and shows a snackbar on the host activity.
 */
package id.ixdanex.app.module.inbox.chatSocial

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

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewGroupChatInfoDialogReportFragment : BottomSheetDialogFragment(), InitializerUi {

  private var _binding: FragmentGroupChatPreviewDialogReportBinding? = null
  /**
   * Throws if used before onCreateView assigns _binding or after onDestroy clears it.
   */
  private val binding get() = _binding!!

  /**
   * Set in onCreateView by an `as` cast, so the dialog only works when hosted by
   * NewGroupDetailActivity; otherwise the cast throws.
   */
  lateinit var groupActivity: NewGroupDetailActivity
  lateinit var service: APIHelper
  lateinit var token: Token
  lateinit var loginUser: User
  lateinit var dialogx: BottomSheetDialog

  /**
   * Both are read from arguments in onCreate.
   */
  var message_id = 0L
  var report_desc: ArrayList<String>? = null

  /**
   * Id of the chip now selected, or 0 for none; chip ids start at 1, so 0 can never match a chip.
   */
  var current_selected_id: Int = 0
  var temp_selected_id: Int = 0
  /**
   * True only while the chip with id 7 is selected; then a non-blank typed reason is required and
   * is sent instead of the chip text.
   */
  var isAnotherReport = false

  /**
   * Kept so onDestroyView can cancel a request that is still running.
   */
  var callbackReportGroupChat: Call<GeneralSchema>? = null

  var keyboardUtil: KeyboardUtil? = null

  /**
   * Counter that gives chips consecutive ids 1, 2, 3… in the order of report_desc.
   */
  var tmp_tag_id = 0
  var param_type = ""
  var param_content = ""
  var base64_photo: String? = null
  /**
   * True while any chip is selected; both the button colour and sending depend on it.
   */
  var isFiltered = false
  /**
   * Trimmed input text, or "" when blank; null until the field is first edited.
   */
  var textReport: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.DialogStyle)
    // arguments!! throws unless the fragment was created with arguments, as newInstance does.
    message_id = arguments!!.getLong("message_id")
    report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentGroupChatPreviewDialogReportBinding.inflate(inflater, container, false)
    groupActivity = activity as NewGroupDetailActivity
    keyboardUtil = KeyboardUtil(groupActivity, binding.root)
    keyboardUtil!!.enable()
    // groupActivity must already be set here, because setTag reads its colours while initUI builds
    // the chips.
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
    // After cancelling, onFailure sees isCanceled and returns before dismiss and the context!!
    // accesses.
    callbackReportGroupChat?.cancel()
    super.onDestroyView()
  }

  override fun onDestroy() {
    super.onDestroy()
    _binding = null
  }

  override fun initConfig() {
    service = Util.getAPIHelper(groupActivity)!!
    token = IxdanexApplication.getInstance(groupActivity).token!!
    loginUser = IxdanexApplication.getInstance(groupActivity).loginUser!!
  }

  override fun initUI() {
    // The dialog already exists by onCreateView, and BottomSheetDialogFragment makes it a
    // BottomSheetDialog, so the cast holds.
    dialogx = dialog as BottomSheetDialog

    binding.chipReport.removeAllViews()

    // report_desc!! requires the argument list; an empty list yields no chips, so nothing can be
    // selected and sending does nothing.
    for (item in report_desc!!) {
      setTag(item, binding.chipReport)
    }

    dialogx.setOnShowListener { dialogInterface ->
      val bottomSheetDialog = dialogInterface as BottomSheetDialog
      val sheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
      val bottomSheetBehavior = BottomSheetBehavior.from(sheetInternal)
      // Opens the sheet fully expanded on show; requestLayout on the outer container makes the new
      // state take effect.
      bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
      sheetInternal.parent.parent.requestLayout()
      bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
          when (newState) {
            // Dragging the sheet down to collapsed or hidden closes the whole dialog instead of
            // leaving a peeking sheet.
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> bottomSheetDialog.dismiss()
          }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
      })
    }
  }

  override fun setListener() {
    binding.apply {
      inputReport.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          // Blank input is stored as "", so checkFilter and the send check both treat it as no
          // reason given.
          textReport = if (!Util.isTextEmpty(s.toString())) {
            s.toString().trim()
          } else {
            ""
          }
          checkFilter()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int,) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      })

      // Shows the keyboard on focus only if it is not already shown, and hides it on blur only if
      // it is shown.
      inputReport.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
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

      buttonSendReport.setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
          // Sends only while a chip is selected; with chip 7, an empty textReport shows a toast
          // instead of sending.
          if (isFiltered) {
            if (isAnotherReport){
              if (Util.isTextEmpty(textReport)) {
                Toast.makeText(groupActivity, "Beri alasannya", Toast.LENGTH_SHORT).show()
              }else {
                reportTimeline()
              }
            }else {
              reportTimeline()
            }
          }
        }
      })
      buttonClose.setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
          dismiss()
        }
      })
    }
  }


  @SuppressLint("InflateParams", "UseCompatLoadingForColorStateLists")
  fun setTag(tag: String, view: ChipGroup) {
    val mChip =
      layoutInflater.inflate(
        R.layout.item_adapter_chip_report_timeline,
        null,
        false
      ) as Chip
    // Gives ids 1..n in list order; for example, the seventh entry of report_desc gets id 7 and so
    // becomes the free-text reason.
    mChip.id = tmp_tag_id + 1
    mChip.text = tag
    mChip.chipBackgroundColor = ColorStateList.valueOf(
      ContextCompat.getColor(
        groupActivity,
        R.color.grey_report
      )
    )
    mChip.chipStrokeColor = ColorStateList.valueOf(
      ContextCompat.getColor(
        groupActivity,
        R.color.grey_report
      )
    )

    mChip.setTextColor(this.resources.getColor(R.color.grey_darker))
    view.addView(mChip)
    tmp_tag_id += 1
    // Tapping an unselected chip selects it and stores its text as param_type; tapping the
    // selected chip again clears all selection state. Every other chip is then greyed, so at most
    // one chip looks selected.
    mChip.setOnClickListener { _ ->
      val childCount = view.childCount
      if (childCount > 0) {
        temp_selected_id = mChip.id
        if (current_selected_id != temp_selected_id) {
          mChip.isChecked = true

          mChip.chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(
              groupActivity,
              R.color.colorPrimary
            )
          )
          mChip.chipStrokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(
              groupActivity,
              R.color.colorPrimary
            )
          )
          mChip.setTextColor(this.resources.getColor(R.color.white))
          current_selected_id = temp_selected_id
          isFiltered = true
          param_type = mChip.text.toString()

          // Example: with seven descriptions, tapping the last one (id 7) shows the text field and
          // sets isAnotherReport; any other chip hides the field.
          if (mChip.id == 7) {
            binding.layoutInputReport.visibility = View.VISIBLE
            isAnotherReport = true
          }else{
            binding.layoutInputReport.visibility = View.GONE
            isAnotherReport = false
          }

        } else {
          mChip.isChecked = false
          mChip.chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(
              groupActivity,
              R.color.grey_report
            )
          )
          mChip.chipStrokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(
              groupActivity,
              R.color.grey_report
            )
          )
          mChip.setTextColor(this.resources.getColor(R.color.grey_darker))
          current_selected_id = 0
          isFiltered = false
          param_type = ""
          binding.layoutInputReport.visibility = View.GONE
          isAnotherReport = false
        }
      }
      // Runs after both branches, so the button colour always follows the new selection.
      checkFilter()
      // Remove status apabila user mengeklik status lain yg sebelumnya sudah terpilih
      for (i in 0 until childCount) {
        val childView = view.getChildAt(i) as Chip
        if (mChip.id != childView.id) {
          childView.isChecked = false
          childView.chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(
              groupActivity,
              R.color.grey_report
            )
          )
          childView.chipStrokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(
              groupActivity,
              R.color.grey_report
            )
          )
          childView.setTextColor(this.resources.getColor(R.color.grey_darker))
        }
      }
    }
  }

  /**
   * Mirrors the send rule: the button gets primary background and white text only when a chip is
   * selected and either it is not chip 7 or textReport is non-blank. Otherwise it is sidebar/grey;
   * for example, chip 7 with an empty field stays grey.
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
      }else {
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

  fun reportTimeline() {
    groupActivity.showLoading()
    // A normal chip sends its text as type with empty content; chip 7 sends an empty type and the
    // typed reason as content.
    val requestReportGroupChatSchema = RequestReportGroupChatSchema().also {
      it.message_id = message_id
      it.type = "$param_type"
      if (isAnotherReport){
        it.type = ""
        it.content = "$textReport"
      }else{
        it.content = ""
      }
    }

    // The token is sent as a "bearer "-prefixed Authorization value.
    callbackReportGroupChat = service.reportGroupChat("bearer ${token.data}", requestReportGroupChatSchema)
    callbackReportGroupChat!!.enqueue(object : Callback<GeneralSchema> {
      override fun onResponse(
        call: Call<GeneralSchema>,
        response: Response<GeneralSchema>,
      ) {
        // Runs for every response, before any branch, to match the showLoading call above.
        groupActivity.checkDialogDismissable(groupActivity.dialog)
        if (response.isSuccessful) {
          val requestReportGroupChatSchema = response.body()!!
          // Statuses of 200 in the body and other statuses both dismiss the sheet and show the
          // server message; they differ only in the boolean passed to showCustomSnackbar.
          if (requestReportGroupChatSchema.statusCode != null && requestReportGroupChatSchema.statusCode == 200) {
            dismiss()
            groupActivity.showCustomSnackbar(
              context!!, groupActivity.binding.root,
              requestReportGroupChatSchema.message!!,
              false, 10
            )
          } else {
            dismiss()
            groupActivity.showCustomSnackbar(
              context!!,
              groupActivity.binding.root,
              requestReportGroupChatSchema.message!!,
              true,
              10
            )
          }
        } else {
          // An HTTP error shows the message produced by Util.parseError instead of a body message.
          dismiss()
          groupActivity.showCustomSnackbar(
            context!!,
            groupActivity.binding.root,
            Util.parseError(response)!!,
            true,
            10
          )
        }
      }

      override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
        groupActivity.checkDialogDismissable(groupActivity.dialog)
        // A cancelled call stops here, before dismiss and the context!! accesses, which may fail
        // once the fragment has left its activity.
        if (call.isCanceled) return
        dismiss()
        groupActivity.showCustomSnackbar(
          context!!,
          groupActivity.binding.root,
          Util.parseFailure(context!!, t)!!,
          true,
          10
        )
      }
    })
  }

  companion object {
    /**
     * The shown way to supply the message_id and report_desc arguments that onCreate requires.
     */
    fun newInstance(
      message_id: Long,
      report_desc: ArrayList<String>,
    ): NewGroupChatInfoDialogReportFragment {
      val args = Bundle()
      val fragment = NewGroupChatInfoDialogReportFragment()
      args.apply {
        putLong("message_id", message_id)
        putSerializable("report_desc", report_desc)
      }
      fragment.arguments = args
      return fragment
    }
  }

}
