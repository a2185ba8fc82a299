/*
 * Shows a bottom sheet where the user picks one report reason for a demand, optionally types free
 * text, and sends the report to the API. newInstance puts the demand id and reason list into the
 * fragment arguments, and onCreate reads them back. onCreateView then gets the service and token,
 * builds the reason list and expands the sheet, and onViewCreated wires the listeners. The reason
 * the user taps is stored in report_reason_id, which decides the send button's colour, whether a
 * send tap goes through, and what reportTimeline puts in the request. A global layout listener
 * pads the root above the soft keyboard, and any request still running is cancelled when the view
 * is destroyed.
 */
package id.ixdanex.app.module.home.demand

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDemandReport
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentDialogDemandReportBinding
import id.ixdanex.app.model.demandReport.DemandReportReason
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.demandReport.RequestDemandReportSchema
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util.Companion.convertDpToPx
import id.ixdanex.app.util.Util.Companion.getAPIHelper
import id.ixdanex.app.util.Util.Companion.getStatusBarHeight
import id.ixdanex.app.util.Util.Companion.hideKeyboard
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.parseError
import id.ixdanex.app.util.Util.Companion.parseFailure
import id.ixdanex.app.util.Util.Companion.toggleKeyboardFragment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The host activity must be a DetailDemandProductActivity. onCreateView casts to it and the later
 * steps go through it for the service, the token, the loading state and the snackbars.
 */
class DialogDemandReportFragment : BottomSheetDialogFragment(), InitializerUi {

    private var _binding: FragmentDialogDemandReportBinding? = null
    /**
     * Throws if used before onCreateView inflates the layout or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!

    lateinit var detailActivity: DetailDemandProductActivity
    lateinit var dialogx: BottomSheetDialog
    lateinit var service: APIHelper
    var token: String? = null
    var demand_id: Long = 0
    var report_desc: ArrayList<DemandReportReason>? = null

    /**
     * Stays 0 until the post in initConfig runs, so any keyboard padding worked out before then
     * covers only the keypad height.
     */
    var buttonSubmitHeight: Int = 0

    /**
     * Written by the global layout listener. The focus listener reads it so it only toggles the
     * keyboard when its state differs from the one requested.
     */
    var isKeyboardOpen: Boolean = false
    var keyboardUtil: KeyboardUtil? = null

    lateinit var adapter: FastItemAdapter<AdapterDemandReport>

    /**
     * Kept so onDestroyView can cancel a request still in flight. Each send replaces it.
     */
    var callbackReportDemand: Call<GeneralSchema>? = null

    /**
     * Null until a reason is tapped. While null, the send button stays grey and taps on it do
     * nothing.
     */
    var report_reason_id: Long? = null

    companion object {
        /**
         * The values go into the arguments so the fragment can be rebuilt with them. report_desc
         * is stored as Serializable, so its elements must be serializable too.
         */
        fun newInstance(demand_id: Long, report_desc: ArrayList<DemandReportReason>?): DialogDemandReportFragment {
            val fragment = DialogDemandReportFragment()
            val bundle = Bundle()
            bundle.putLong("demand_id", demand_id)
            bundle.putSerializable("report_desc", report_desc)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments!! calls require that the fragment was built through newInstance.
        demand_id = this.arguments!!.getLong("demand_id")
        // The cast is unchecked, and the value is null when no list was passed.
        report_desc = this.arguments!!.getSerializable("report_desc") as ArrayList<DemandReportReason>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogDemandReportBinding.inflate(inflater, container, false)
        val root = binding.root

        // Throws ClassCastException if the fragment is hosted by any other activity.
        detailActivity = activity as DetailDemandProductActivity

        // initConfig must run first, because initUI attaches the adapter that initConfig creates.
        initConfig()
        initUI()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    override fun onDestroyView() {
        // Cancelling means a late reply cannot reach views that are already gone. Retrofit then
        // reports the call through onFailure with isCanceled set.
        if (callbackReportDemand != null) {
            callbackReportDemand?.cancel()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {
        // The !! throws if no APIHelper can be built from the activity.
        service = getAPIHelper(detailActivity)!!
        token = IxdanexApplication.getInstance(detailActivity).token?.data

        adapter = FastItemAdapter()

        try {
            // The post runs after the button's first layout, so it reads the real height rather
            // than 0. Any exception is ignored.
            binding.buttonSendReport.post {
                buttonSubmitHeight = binding.buttonSendReport.height
            }
        } catch (e: Exception) {
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun initUI() {
        // The cast works because a BottomSheetDialogFragment creates a BottomSheetDialog as its
        // dialog.
        dialogx = dialog as BottomSheetDialog

        setStyle(STYLE_NORMAL, R.style.DialogStyle)

        //Flexbox
        val manager = FlexboxLayoutManager(context)
        // Reasons flow left to right and wrap onto new rows. Each item is stretched to the height
        // of its row.
        manager.setFlexDirection(FlexDirection.ROW)
        manager.setJustifyContent(JustifyContent.FLEX_START)
        manager.setAlignItems(AlignItems.STRETCH)

        binding.revListData.setLayoutManager(manager)
        binding.revListData.setAdapter(adapter)
        // Scroll gestures are left to the sheet rather than handled by the list.
        binding.revListData.setNestedScrollingEnabled(false)

        // Clearing first means a second call to initUI does not add the reasons twice.
        adapter.clear()
        if (report_desc != null) {
            for (i in report_desc!!) {
                var dataAdapter = AdapterDemandReport(detailActivity)
                dataAdapter.id = i.id
                dataAdapter.title = i.name
                // Reason id 4 is the only one flagged isAnotherReport. Elsewhere, choosing it
                // reveals the text field and makes text required.
                if (i.id != null && i.id == 4L) {
                    dataAdapter.isAnotherReport = true
                }

                adapter.add(dataAdapter)
            }
        }

        dialogx.setOnShowListener { dialog ->
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The sheet is forced fully expanded on show. The grandparent is asked to lay out
            // again so the new height takes effect.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.parent.parent.requestLayout()

            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Menutup BottomSheetDialog ketika tertutup sepenuhnya
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Collapsed is treated like hidden, so a drag that settles at peek height
                        // closes the dialog instead of leaving it half shown.
                        dialog.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    override fun setListener() {
        binding.inputReport.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button colour is checked again after every edit, since with reason 4 it
                // depends on whether any text is present.
                checkFilter()
            }
        })

        binding.inputReport.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    // The isKeyboardOpen flag stops a toggle when the keyboard is already in the
                    // requested state.
                    if (!isKeyboardOpen) {
                        toggleKeyboardFragment(context, true)
                    }
                } else {
                    if (isKeyboardOpen) {
                        toggleKeyboardFragment(context, false)
                    }
                }
            }
        }

        // No toolbar is passed, so only the keyboard padding listener and the insets listener are
        // installed.
        checkKeyboardHeight(detailActivity, binding.root, null)

        binding.buttonSendReport.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // For example, if reason 2 is selected it sends at once. If reason 4 is selected
                // with blank trimmed text, a toast is shown and nothing is sent.
                if (report_reason_id != null) {
                    if (report_reason_id == null || report_reason_id != 4L) {
                        reportTimeline()
                    } else {
                        if (isTextEmpty(binding.inputReport.text.toString().trim())) {
                            Toast.makeText(
                                detailActivity, "Beri alasannya", Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            reportTimeline()
                        }
                    }
                }
            }

        })

        binding.buttonClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                dismiss()
            }

        })

        // Makes the list single select: the tapped item is marked, its id is stored, and every
        // item with a different id is unmarked. For example, tapping id 2 after id 4 hides the
        // text field and the keyboard, sets report_reason_id to 2 and unmarks 4. Returning true
        // consumes the click.
        adapter.onClickListener = { v, adapter, item, position ->
            try {
                report_reason_id = item.id

                if (item.id == null || item.id != 4L) {
                    item.setStatus(true)

                    binding.layoutInputReport.visibility = View.GONE
                    hideKeyboard(detailActivity)
                } else {
                    item.setStatus(true)

                    binding.layoutInputReport.visibility = View.VISIBLE
                }

                for (i in adapter.adapterItems) {
                    // The match is by id, so items that share the tapped item's id stay marked.
                    if (i.id != item.id) {
                        i.setStatus(false)
                    }
                }

                checkFilter()
            } catch (e: Exception) {
            }
            true
        }

    }

    /**
     * Pads the root by the keyboard height plus 30dp whenever the visible frame shrinks by more
     * than 100 px.
     */
    fun setListenerKeyboard() {
        try {
            var previousHeightDiffrence = 0
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    var r: Rect = Rect()
                    binding.root.getWindowVisibleDisplayFrame(r);
                    var screenHeight: Int = binding.root.rootView.height;
                    var heightDifference: Int = screenHeight - (r.bottom);
                    previousHeightDiffrence = heightDifference;
                    // Differences of 100 px or less are treated as no keyboard, so small gaps such
                    // as bars do not add padding.
                    if (heightDifference > 100) {
                        isKeyboardOpen = true
                        binding.root.setPadding(0, 0, 0, heightDifference + convertDpToPx(30, requireContext()))
                    } else {
                        isKeyboardOpen = false
                        binding.root.setPadding(0, 0, 0, 0)
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Keeps isKeyboardOpen up to date and pads rootLayout so the content stays above the soft
     * keyboard. For example, with a 2400 px root view and r.bottom at 1500, keypadHeight is 900.
     * With a 144 px send button, the bottom padding becomes 1044. If r.bottom is 2350, the
     * difference is 50 and the padding is reset to 0.
     */
    fun checkKeyboardHeight(
        context: Context,
        rootLayout: View,
        toolbar: View?
    ) {
        try {
            var gestureIndicatorHeight = 0
            try {
                // On Android Q and later this records the bottom system gesture inset, which is
                // only logged. The insets are returned unchanged, so the view's normal inset
                // handling still runs.
                rootLayout.setOnApplyWindowInsetsListener { v, insets ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val buttonNavigation = insets.systemGestureInsets
                        gestureIndicatorHeight = buttonNavigation.bottom
                    }
                    Log.e("CheckHeight", " => " + gestureIndicatorHeight)
                    insets
                }
            } catch (e: Exception) {
            }

            // The toolbar must use RelativeLayout params. Otherwise the cast throws, and the outer
            // catch stops the keyboard listener from being added.
            if (toolbar != null) {
                (toolbar.layoutParams as RelativeLayout.LayoutParams).topMargin = getStatusBarHeight(
                        context
                    )
            }
            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        val r = Rect()
                        rootLayout.getWindowVisibleDisplayFrame(r)

                        val screenHeight: Int = rootLayout.rootView.height

                        // r.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        val keypadHeight = screenHeight - r.bottom

                        if (keypadHeight > 100) {
                            // keyboard is opened
                            isKeyboardOpen = true
                            rootLayout.setPadding(0, 0, 0, keypadHeight + buttonSubmitHeight)
                        } else {
                            isKeyboardOpen = false
                            rootLayout.setPadding(0, 0, 0, 0)
                        }
                    } catch (e: Exception) {
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Colours the send button by the same rules the send tap uses. No reason selected gives grey
     * on the sidebar colour. Any reason but 4 gives white on the primary colour. Reason 4 is
     * primary only once the field has text. Any exception is ignored.
     */
    fun checkFilter() {
        try {
            if (report_reason_id != null) {
                if (report_reason_id == null || report_reason_id != 4L) {
                    // SRC_IN fills the drawable's shape with the colour, replacing its own
                    // colours.
                    binding.buttonSendReport.background.setColorFilter(
                        resources.getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.buttonSendReport.setTextColor(resources.getColor(R.color.white))
                } else {
                    if (isTextEmpty(binding.inputReport.text.toString())) {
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
                }
            } else {
                binding.buttonSendReport.background.setColorFilter(
                    resources.getColor(R.color.sidebar),
                    PorterDuff.Mode.SRC_IN
                )
                binding.buttonSendReport.setTextColor(resources.getColor(R.color.grey))
            }
        } catch (e: Exception) {
        }
    }

    fun reportTimeline() {
        detailActivity.showLoading()
        // The request carries the demand id and the selected reason, plus text only for reason 4.
        val mData: RequestDemandReportSchema = RequestDemandReportSchema()
        mData.id = demand_id
        mData.report_reason_id = report_reason_id
        if (report_reason_id != null) {
            if (report_reason_id == null || report_reason_id != 4L) {
                // Every other reason sends an empty string as content.
                mData.content = ""
            } else {
                mData.content = binding.inputReport.text.toString().trim()
            }
        }

        // The token goes into the header after "bearer ". The call is stored before enqueue so
        // onDestroyView can cancel it.
        callbackReportDemand = service.reportDemand("bearer $token", mData)
        callbackReportDemand?.enqueue(object : Callback<GeneralSchema?> {

            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                // Runs before any outcome is handled, on both the success and the error branches,
                // after the showLoading call at the start of the send.
                detailActivity.checkDialogDismissable(detailActivity.dialog)
                // On any reply the sheet closes and a snackbar follows. The boolean passed is
                // false only when the body's statusCode is 200, and 10 is passed every time.
                if (response.isSuccessful) {

                    val response: GeneralSchema? = response.body()

                    // An HTTP success can still carry another statusCode in its body. In that case
                    // the body's message is shown with the flag set to true.
                    if (response!!.statusCode != null && response!!.statusCode == 200) {
                        // dismissAllowingStateLoss lets the sheet close even if the reply arrives
                        // after the activity has saved its state.
                        dismissAllowingStateLoss()
                        detailActivity.showCustomSnackbar(detailActivity,
                            detailActivity.binding.root,
                            response.message.toString(), false, 10
                        )
                    } else {
                        dismissAllowingStateLoss()
                        detailActivity.showCustomSnackbar(detailActivity,
                            detailActivity.binding.root,
                            response.message.toString(), true, 10
                        )
                    }
                } else {
                    // For HTTP error codes the message comes from parseError on the raw response.
                    dismissAllowingStateLoss()
                    detailActivity.showCustomSnackbar(detailActivity,
                        detailActivity.binding.root,
                        parseError(response).toString(), true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                // Cancelled by onDestroyView as the screen goes away: there is nothing left to close or tell.
                if (call.isCanceled) return
                // Network and conversion failures close the sheet the same way, with the message
                // built by parseFailure from the throwable.
                detailActivity.checkDialogDismissable(detailActivity.dialog)
                dismissAllowingStateLoss()
                detailActivity.showCustomSnackbar(detailActivity,
                    detailActivity.binding.root,
                    parseFailure(detailActivity, t).toString(), true, 10
                )
            }
        })

    }
}
