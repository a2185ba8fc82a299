/*
 * Shows a bottom sheet where the user picks one reason chip for a timeline comment, may type a
 * free-text reason, and sends a report to the server. newInstance packs the comment id, the reason
 * list and the display mode into arguments, and onCreate reads them back. onCreateView sets up
 * keyboard handling, the API service, the session and one chip per reason, and onViewCreated then
 * attaches the listeners. Chip clicks and text edits update the shared fields isFiltered,
 * isAnotherReport, param_type and textReport, and checkFilter recolours the send button from those
 * fields. Sending builds a request from the same fields, enqueues it, and reports the result
 * either by toast or by a snackbar on the host activity, as chosen by isDialogFragment.
 */
package id.ixdanex.app.module.home.timeline.report

import android.app.Activity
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
import id.ixdanex.app.model.schema.timeline.RequestReportTimelineCommentSchema
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimelineDialogReportTimelineCommentFragment : BottomSheetDialogFragment(), InitializerUi {
	private var _binding: FragmentTimelineDialogReportTimelineBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroy has cleared _binding.
	 */
	private val binding get() = _binding!!
	lateinit var timelineActivity: TimelineDetailActivity
	lateinit var token: Token
	lateinit var loginUser: User
	lateinit var service: APIHelper

	lateinit var dialogx: BottomSheetDialog

	/**
	 * Kept so that onDestroyView can cancel a request still in flight.
	 */
	var callbackReportTimelineComment: Call<GeneralSchema>? = null

	var keyboardUtil: KeyboardUtil? = null

	var timeline_comment_id: Long = 0
	var report_desc: ArrayList<String>? = null

	var textReport: String? = null
	var base64_photo: String? = null
	var param_type: String = ""

	var isDialogFragment: Boolean = false
	var isFiltered: Boolean = false
	var isAnotherReport: Boolean = false

	/**
	 * setTag gives each chip the id tmp_tag_id + 1 before incrementing, so three reasons yield
	 * chips 1, 2 and 3, and 0 in current_selected_id means no chip is selected.
	 */
	var tmp_tag_id: Int = 0
	var current_selected_id: Int = 0
	var temp_selected_id: Int = 0

	companion object {
		/**
		 * When isDialogFragment is left at false, results are shown as snackbars on the activity
		 * rather than as toasts.
		 */
		fun newInstance(timeline_comment_id: Long, report_desc: ArrayList<String>?, isDialogFragment: Boolean = false): TimelineDialogReportTimelineCommentFragment {
			val frag = TimelineDialogReportTimelineCommentFragment()
			frag.arguments = Bundle().apply {
				putLong("timeline_comment_id", timeline_comment_id)
				putSerializable("report_desc", report_desc)
				putBoolean("isDialogFragment", isDialogFragment)
			}
			return frag
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.DialogStyle)
		// The arguments!! calls assume the fragment was built through newInstance; a fragment
		// created without arguments throws here.
		timeline_comment_id = arguments!!.getLong("timeline_comment_id")
		report_desc = arguments!!.getSerializable("report_desc") as ArrayList<String>?
		isDialogFragment = arguments!!.getBoolean("isDialogFragment")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentTimelineDialogReportTimelineBinding.inflate(inflater, container, false)
		val view = binding.root
		// The cast requires the host to be a TimelineDetailActivity, and it has to run before
		// initConfig and initUI because both use timelineActivity.
		timelineActivity = activity as TimelineDetailActivity
		keyboardUtil = KeyboardUtil(timelineActivity as Activity, view)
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
		callbackReportTimelineComment?.cancel()
		super.onDestroyView()
	}

	override fun onDestroy() {
		super.onDestroy()
		_binding = null
	}

	override fun initConfig() {
		// Each !! throws when the helper, token or logged-in user is null, so this dialog needs an
		// active session.
		service = Util.getAPIHelper(timelineActivity)!!
		token = IxdanexApplication.getInstance(timelineActivity).token!!
		loginUser = IxdanexApplication.getInstance(timelineActivity).loginUser!!
	}

	override fun initUI() {
		dialogx = dialog as BottomSheetDialog

		// Clears any existing chips before adding one per reason; report_desc!! requires that a
		// non-null list was passed in.
		binding.chipReport.removeAllViews()
		for(report in report_desc!!) {
			setTag(report, binding.chipReport)
		}

		dialogx.setOnShowListener { dialog ->
			dialog as BottomSheetDialog
			val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
			val behavior = BottomSheetBehavior.from<View>(bottomSheetInternal!!)
			// Opens fully expanded, and the callback below dismisses the dialog once the user
			// drags it to collapsed or hidden, so the sheet never rests half-open.
			behavior.state = BottomSheetBehavior.STATE_EXPANDED
			val parentLayout = bottomSheetInternal.parent
			val parent = parentLayout.parent
			parent.requestLayout()
			behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
				override fun onSlide(bottomSheet: View, slideOffset: Float) {}

				override fun onStateChanged(bottomSheet: View, newState: Int) {
					if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
						dialog.dismiss()
					}
				}
			})
		}
	}

	override fun setListener() {
		binding.inputReport.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(s: Editable?) {
				// Stores the trimmed text, or "" when Util.isTextEmpty rejects it, then rechecks
				// the send button so that it reacts while the user types.
				if(!Util.isTextEmpty(s.toString())) {
					textReport = s.toString()
					textReport = textReport!!.trim()
				} else {
					textReport = ""
				}

				checkFilter()
			}
		})

		// Only toggles the soft keyboard when its state, as tracked by keyboardUtil, differs from
		// the focus state.
		binding.inputReport.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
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
			override fun onSingleClick(view: View?) {
				// With no chip selected, a tap does nothing; with chip 6 selected, empty text
				// produces a toast instead of a request.
				if(isFiltered) {
					if(isAnotherReport) {
						if (Util.isTextEmpty(textReport)) {
							Toast.makeText(timelineActivity, "Beri alasannya", Toast.LENGTH_SHORT).show()
						} else {
							reportTimelineComment()
						}
					} else {
						reportTimelineComment()
					}
				}
			}
		})

		binding.buttonClose.setOnClickListener(object: OnSingleClickListener() {
			override fun onSingleClick(view: View?) {
				dismiss()
			}
		})
	}

	fun setTag(tag: String, view: ChipGroup) {
		val chip: Chip = layoutInflater.inflate(R.layout.item_adapter_chip_report_timeline, null, false) as Chip
		// Ids are sequential from 1 in the order of report_desc, which is what the id check
		// against 6 below relies on.
		chip.id = tmp_tag_id + 1
		chip.text = tag
		chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.grey_report))
		chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.grey_report))
		chip.setTextColor(resources.getColor((R.color.grey_darker)))
		view.addView(chip)
		tmp_tag_id++

		chip.setOnClickListener { _ ->
			val l = view.childCount
			if (l > 0) {
				// This toggles the clicked chip. For example, if current_selected_id is 3 and chip
				// 2 is tapped, chip 2 turns primary and current becomes 2; tapping chip 2 again
				// takes the else branch and resets current to 0.
				temp_selected_id = chip.id
				// this chip was not yet selected
				if (current_selected_id != temp_selected_id) {
					chip.setChecked(true)
					chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.colorPrimary))
					chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.colorPrimary))
					chip.setTextColor(resources.getColor((R.color.white)))
					current_selected_id = temp_selected_id
					isFiltered = true
					param_type = chip.text.toString()

					// Only the sixth chip reveals the text input and marks the report as a
					// free-text one; selecting any other chip hides the input again.
					if(chip.id == 6) {
						binding.layoutInputReport.visibility = View.VISIBLE
						isAnotherReport = true
					} else {
						binding.layoutInputReport.visibility = View.GONE
						isAnotherReport = false
					}
				} else {
					chip.setChecked(false)
					chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.grey_report))
					chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.grey_report))
					chip.setTextColor(resources.getColor((R.color.grey_darker)))
					current_selected_id = 0
					isFiltered = false
					param_type = ""
					binding.layoutInputReport.visibility = View.GONE
					isAnotherReport = false
				}
			}

			// Runs after the selection fields are updated so that the button colour matches the
			// new state.
			checkFilter()

			// Greys out and unchecks every other chip, so at most one chip appears selected at a
			// time.
			for (i in 0 until l) {
				val childView = view.getChildAt(i)
				val chip2 = childView as Chip
				if (chip.id != chip2.id) {
					chip2.setChecked(false)
					chip2.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.grey_report))
					chip2.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(timelineActivity, R.color.grey_report))
					chip2.setTextColor(resources.getColor((R.color.grey_darker)))
				}
			}
		}
	}

	/**
	 * The button is primary with white text only when the send handler would act: a chip is
	 * selected and, for chip 6, the text is non-empty. Otherwise it is sidebar-coloured with grey
	 * text.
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

	fun reportTimelineComment() {
		timelineActivity.showLoading()

		val request_param = RequestReportTimelineCommentSchema().apply {
			timeline_comment_id = this@TimelineDialogReportTimelineCommentFragment.timeline_comment_id
			type = param_type.toString()
		}

		// For a free-text report, type is blanked and content carries the trimmed text; for any
		// other chip, type carries the chip label and content is empty.
		if(isAnotherReport) {
			request_param.type = ""
			request_param.content = textReport.toString()
		} else {
			request_param.content = ""
		}

		// The token is sent with a "bearer " prefix in the authorization argument.
		callbackReportTimelineComment = service.reportTimelineComment("bearer " + token.data.toString(), request_param)
		callbackReportTimelineComment!!.enqueue(object: Callback<GeneralSchema> {
			override fun onResponse(
				call: Call<GeneralSchema>,
				response: Response<GeneralSchema>
			) {
				// The activity's loading dialog is handled first, before any branch, so it is
				// settled whether the call succeeds or fails.
				timelineActivity.checkDialogDismissable(timelineActivity.dialog)
				if(response.isSuccessful) {
					// Assumes that a successful HTTP response always has a body.
					val result = response.body()!!
					// Status 200 and any other status code both dismiss the sheet and show the
					// server message; they differ only in the boolean passed to
					// showCustomSnackbar, which is false for 200 and true otherwise.
					when(result.statusCode) {
						200 -> {
							dismiss()
							if(isDialogFragment) {
								Toast.makeText(context, result.message!!, Toast.LENGTH_SHORT).show()
							} else {
								timelineActivity.showCustomSnackbar(this@TimelineDialogReportTimelineCommentFragment.context!!, timelineActivity.binding.root, result.message!!, false, 10)
							}
						}
						else -> {
							dismiss()
							if(isDialogFragment) {
								Toast.makeText(context, result.message!!, Toast.LENGTH_SHORT).show()
							} else {
								timelineActivity.showCustomSnackbar(this@TimelineDialogReportTimelineCommentFragment.context!!, timelineActivity.binding.root, result.message!!, true, 10)
							}
						}
					}
				} else {
					// A non-2xx response shows the error text from Util.parseError.
					dismiss()
					if(isDialogFragment) {
						Toast.makeText(context, Util.parseError(response)!!, Toast.LENGTH_SHORT).show()
					} else {
						timelineActivity.showCustomSnackbar(this@TimelineDialogReportTimelineCommentFragment.context!!, timelineActivity.binding.root, Util.parseError(response)!!, true, 10)
					}
				}
			}

			override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
				timelineActivity.checkDialogDismissable(timelineActivity.dialog)
				// A cancel from onDestroyView also arrives here, and returning early skips the
				// dismiss and the message for a fragment whose view is already gone.
				if (call.isCanceled) return
				dismiss()
				if(isDialogFragment) {
					Toast.makeText(context, Util.parseFailure(context!!, t)!!, Toast.LENGTH_SHORT).show()
				} else {
					timelineActivity.showCustomSnackbar(this@TimelineDialogReportTimelineCommentFragment.context!!, timelineActivity.binding.root, Util.parseFailure(context!!, t)!!, true, 10)
				}
			}
		})
	}
}
