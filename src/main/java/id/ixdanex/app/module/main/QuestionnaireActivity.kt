/*
 * Shows a questionnaire screen of radio groups and free-text reasons, records which option the
 * user picked in each group, checks that everything needed is answered, and posts the answers to
 * the server. onCreate inflates the binding and then runs initConfig, which loads the API helper
 * and stored token and closes the screen when no token exists. setListener then wires the menu
 * toggle, the radio listeners and the send button. Each radio listener writes its group's selected
 * child position into an index field that starts at -1. isReady reads those fields and the text
 * inputs, and sendQuestionnaire copies them into a Questionnaire request. Both network calls are
 * kept in fields so onDestroy can cancel them.
 */
package id.ixdanex.app.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import androidx.core.widget.NestedScrollView
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityQuestionnaireBinding
import id.ixdanex.app.model.Questionnaire
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.QuestionnaireSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * BaseActivity supplies the initConfig, setListener and initUI hooks overridden here, as well as
 * the snackbar, loading-dialog and failure helpers used by the API methods.
 */
class QuestionnaireActivity : BaseActivity() {
    lateinit var binding: ActivityQuestionnaireBinding
    /**
     * Holds the most recent chat-creation request so onDestroy can cancel it; each
     * createMessageSocial call overwrites it, so only the latest request is tracked.
     */
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    /**
     * Holds the most recent questionnaire submission for cancellation in onDestroy; a retry
     * replaces it with the new call.
     */
    var callbackSendQuestionnaire: Call<QuestionnaireSchema>? = null

    /**
     * Mirrors whether layoutMenu is visible; buttonMenu flips it and any scroll of
     * nestedScrollView resets it to false.
     */
    var isMenuShow = false
    lateinit var service: APIHelper
    /**
     * Session token from the application instance; it is sent as "bearer $token" on both requests,
     * and a null value makes initConfig finish the screen.
     */
    var token: String? = null

    /**
     * Each index field holds the position of the checked child inside its RadioGroup, or -1 while
     * nothing is checked. isReady treats -1 as unanswered, and sendQuestionnaire sends the raw
     * position unchanged, so reordering children in the layout changes the values sent.
     */
    var index_routine_buy_sell = -1
    var index_invite_buyer = -1
    var index_invite_seller = -1
    var index_benefit_escrow = -1
    var index_subscribe_packet = -1
    var index_interest_training = -1
    var index_buy_product = -1
    var index_sell_product = -1
    var index_create_post = -1
    var index_create_thread = -1
    var index_submit_funding = -1
    var index_take_training = -1
    var index_create_demand = -1
    var index_use_escrow = -1
    var index_subscription_packet = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initConfig and setListener run, because both reach views
        // through it.
        binding = ActivityQuestionnaireBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initConfig sets service and token before any click handler can use them; finish() inside
        // it does not stop onCreate, so setListener still runs when there is no token.
        initConfig()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any request still in flight when the screen is destroyed.
        if (callbackCreateMessageSocial != null) callbackCreateMessageSocial!!.cancel()
        if (callbackSendQuestionnaire != null) callbackSendQuestionnaire!!.cancel()
    }

    override fun initConfig() {
        val context: Context = this
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // Loads the timeline logo into its view through the shared image helper.
        Util.loadImage(
            context,
            R.drawable.logo_timeline,
            binding.logoTimeline,
            2,
            ""
        )
        // The !! throws if the helper factory returns null, so the screen cannot start without an
        // API helper.
        service = Util.getAPIHelper(context)!!

        // A missing stored token, or a token with null data, both leave token null.
        token = IxdanexApplication.getInstance(context).token?.data
        if (token == null) {
            finish()
        } else {
            initUI()
        }
    }

    override fun setListener() {
        val context: Context = this
        // Touching the root hides the soft keyboard; returning true marks the touch as handled by
        // the root.
        binding.root.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
            Util.hideKeyboard(this)
            true
        }
        // Any scroll, in any direction, closes an open menu so it does not float over the moving
        // form.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (isMenuShow) {
                binding.layoutMenu.visibility = View.GONE
                isMenuShow = false
            }
        })
        Util.checkKeyboardHeight(context, binding.root, binding.toolbar)
        binding.buttonMenu.setOnClickListener { view: View? ->
            if (isMenuShow){
                binding.layoutMenu.visibility = View.GONE
                isMenuShow = false
            } else {
                binding.layoutMenu.visibility = View.VISIBLE
                isMenuShow = true
            }
        }
        // onBackPressed is overridden to do nothing, so this button is how the user leaves the
        // screen without submitting.
        binding.buttonHome.setOnClickListener { view: View? -> finish() }
        // The contact button starts a chat with receiver id 1, which is fixed in code.
        binding.buttonContactCS.setOnClickListener { view: View? -> createMessageSocial(1) }
        // The index is derived by finding the checked button and asking the group for its child
        // position. For example, checking the second child gives 1. If the check is cleared,
        // checkedRadioButtonId is -1, findViewById returns null, and indexOfChild(null) returns
        // -1, which marks the question unanswered again.
        binding.radioGroupRoutineBuySell.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_routine_buy_sell = binding.radioGroupRoutineBuySell.indexOfChild(
                findViewById(
                    binding.radioGroupRoutineBuySell.checkedRadioButtonId
                )
            )
        }
        binding.radioGroupInviteBuyer.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_invite_buyer = binding.radioGroupInviteBuyer.indexOfChild(
                findViewById(
                    binding.radioGroupInviteBuyer.checkedRadioButtonId
                )
            )
            // Position 0 hides the reason box and any higher position shows it; the same
            // positive-index rule decides in isReady whether a reason is required.
            if (index_invite_buyer > 0) binding.layoutReasonInviteBuyer.visibility = View.VISIBLE
            else binding.layoutReasonInviteBuyer.visibility = View.GONE
        }
        binding.radioGroupInviteSeller.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_invite_seller = binding.radioGroupInviteSeller.indexOfChild(
                findViewById(
                    binding.radioGroupInviteSeller.checkedRadioButtonId
                )
            )
            // Same rule as the buyer question: any option after the first reveals the seller
            // reason box.
            if (index_invite_seller > 0) binding.layoutReasonInviteSeller.visibility = View.VISIBLE else binding.layoutReasonInviteSeller.visibility = View.GONE
        }
        binding.radioGroupBenefitEscrow.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_benefit_escrow = binding.radioGroupBenefitEscrow.indexOfChild(
                findViewById(
                    binding.radioGroupBenefitEscrow.checkedRadioButtonId
                )
            )
        }
        binding.radioGroupSubscribePacket.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_subscribe_packet = binding.radioGroupSubscribePacket.indexOfChild(
                findViewById(
                    binding.radioGroupSubscribePacket.checkedRadioButtonId
                )
            )
        }
        binding.radioGroupTraining.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_interest_training = binding.radioGroupTraining.indexOfChild(
                findViewById(
                    binding.radioGroupTraining.checkedRadioButtonId
                )
            )
            // Any option after the first reveals the training reason box.
            if (index_interest_training > 0) binding.layoutReasonInterestTraining.visibility = View.VISIBLE else binding.layoutReasonInterestTraining.visibility = View.GONE
        }
        binding.radioGroupBuyProduct.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_buy_product = binding.radioGroupBuyProduct.indexOfChild(
                findViewById(
                    binding.radioGroupBuyProduct.checkedRadioButtonId
                )
            )
        }
        binding.radioGroupSellProduct.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_sell_product = binding.radioGroupSellProduct.indexOfChild(
                findViewById(
                    binding.radioGroupSellProduct.checkedRadioButtonId
                )
            )
        }
        binding.radioGroupCreatePost.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_create_post = binding.radioGroupCreatePost.indexOfChild(
                findViewById(
                    binding.radioGroupCreatePost.checkedRadioButtonId
                )
            )
        }
        binding.radioGroupCreateThread.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_create_thread = binding.radioGroupCreateThread.indexOfChild(
                findViewById(
                    binding.radioGroupCreateThread.checkedRadioButtonId
                )
            )
        }
        binding.radioGroupSubmitFunding.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_submit_funding = binding.radioGroupSubmitFunding.indexOfChild(
                findViewById(
                    binding.radioGroupSubmitFunding.checkedRadioButtonId
                )
            )
        }
        binding.radioGroupTakeTraining.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_take_training = binding.radioGroupTakeTraining.indexOfChild(
                findViewById(
                    binding.radioGroupTakeTraining.checkedRadioButtonId
                )
            )
        }
        binding.radioCreateDemand.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_create_demand = binding.radioCreateDemand.indexOfChild(
                findViewById(
                    binding.radioCreateDemand.checkedRadioButtonId
                )
            )
        }
        binding.radioGroupUseEscrow.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_use_escrow = binding.radioGroupUseEscrow.indexOfChild(
                findViewById(
                    binding.radioGroupUseEscrow.checkedRadioButtonId
                )
            )
        }
        binding.radioGroupSubscriptionPacket.setOnCheckedChangeListener { radioGroup: RadioGroup?, checkId: Int ->
            index_subscription_packet = binding.radioGroupSubscriptionPacket.indexOfChild(
                findViewById(
                    binding.radioGroupSubscriptionPacket.checkedRadioButtonId
                )
            )
        }
        // Hides the keyboard first so the snackbar from a failed check is not covered, then
        // submits only when isReady passes.
        binding.buttonSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                Util.hideKeyboard(this@QuestionnaireActivity)
                if (isReady()) {
                    sendQuestionnaire()
                }
            }
        })
    }

    /**
     * Left empty; initConfig calls it only when a token is present.
     */
    override fun initUI() {}

    /**
     * Validates in a fixed order and stops at the first failure, showing one snackbar and
     * returning false. For example, with routine answered, invite_buyer at 1 and an empty buyer
     * reason, it shows the buyer-reason message and never checks the later groups. It returns true
     * only when all fifteen indices are set, the three conditional reasons are filled where their
     * index is above 0, and the final hope text is not empty.
     */
    fun isReady(): Boolean {
        if (index_routine_buy_sell == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        if (index_invite_buyer == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        // A reason is only demanded for an index above 0. Text typed before switching back to
        // index 0 stays in the field and is still sent by sendQuestionnaire.
        if (index_invite_buyer > 0 && Util.isTextEmpty(
                binding.inputReasonInviteBuyer.text.toString()
            )
        ) {
            showCustomSnackbar(
                this,
                binding.root,
                "Jika kamu tidak bersedia mengajak pembelimu, mohon dijelaskan alasanmu",
                true,
                10
            )
            return false
        }
        if (index_invite_seller == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        if (index_invite_seller > 0 && Util.isTextEmpty(
                binding.inputReasonInviteSeller.text.toString()
            )
        ) {
            showCustomSnackbar(
                this,
                binding.root,
                "Jika kamu tidak bersedia mengajak penjualmu, mohon dijelaskan alasanmu",
                true,
                10
            )
            return false
        }
        if (index_benefit_escrow == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        if (index_subscribe_packet == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        if (index_interest_training == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        if (index_interest_training > 0 && Util.isTextEmpty(
                binding.inputReasonInterestTraining.text.toString()
            )
        ) {
            showCustomSnackbar(
                this,
                binding.root,
                "Jika kamu tidak tertarik mengikuti pelatihan yang diadakan Ixdanex, mohon dijelaskan alasanmu",
                true,
                10
            )
            return false
        }
        if (index_buy_product == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        if (index_sell_product == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        if (index_create_post == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        if (index_create_thread == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        if (index_submit_funding == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        if (index_take_training == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        if (index_create_demand == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        if (index_use_escrow == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        if (index_subscription_packet == -1) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon lengkapi data yang dibutuhkan",
                true,
                10
            )
            return false
        }
        // The closing free-text answer is required in every case, independent of any radio choice.
        if (Util.isTextEmpty(binding.inputReasonHopeIxdanex.text.toString())) {
            showCustomSnackbar(
                this,
                binding.root,
                "Mohon dijelaskan bagaimana Ixdanex dapat lebih lanjut membantumu",
                true,
                10
            )
            return false
        }
        return true
    }

    // region api
    fun createMessageSocial(id_user: Long) {
        // A loading dialog is shown first; both callbacks call checkDialogDismissable on it before
        // handling the result.
        showLoading()
        // Retry dismisses the error dialog and calls this method again, which builds and enqueues
        // a fresh request.
        val onClickRetry = View.OnClickListener {
            getDialog()!!.dismiss()
            createMessageSocial(id_user)
        }
        val onClickClose =
            View.OnClickListener { view: View? -> getDialog()!!.dismiss() }
        val schema = CreateMessageSocialSchema()
        schema.receiver_id = id_user
        // The call is nullable by type, so the !! on the next enqueue throws if the service
        // returns null.
        val call: Call<GeneralSchema>? = service.createMessageSocial("bearer $token", schema)
        callbackCreateMessageSocial = call
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema: GeneralSchema? = response.body()
                    // An HTTP success still counts as an error unless the body's statusCode is
                    // exactly 200; in that case the server's message is shown. schema!! throws if
                    // the response has no body.
                    if (schema!!.statusCode == null || schema.statusCode != 200) {
                        showCustomSnackbar(
                            this@QuestionnaireActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    } else {
                        // The analytics event is sent only when Constants.IS_PRODUCTION is set;
                        // the navigation below happens either way.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@QuestionnaireActivity, bundle, "create_chat_cs")
                        }
                        val intent =
                            Intent(this@QuestionnaireActivity, DetailChatSocialRevActivity::class.java)
                        // The new chat's id is passed as "id_chat", converted with toLong when
                        // data is present; otherwise a null Serializable is stored under the same
                        // key.
                        intent.putExtra(
                            "id_chat",
                            if (schema.data != null) schema.data!!.toLong() else null as Serializable?
                        )
                        this@QuestionnaireActivity.startActivity(intent)
                    }
                } else {
                    // Responses outside the 2xx range show whatever text Util.parseError extracts
                    // from the response.
                    showCustomSnackbar(
                        this@QuestionnaireActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<GeneralSchema>,
                t: Throwable
            ) {
                checkDialogDismissable(getDialog())
                // Network or conversion failures go to the shared handler with retry and close
                // actions bound to this request.
                handleLoadFailure(t, onClickRetry, onClickClose)
            }
        })
    }

    fun sendQuestionnaire() {
        showLoading()
        val onClickRetry = View.OnClickListener {
            getDialog()!!.dismiss()
            sendQuestionnaire()
        }
        val onClickClose =
            View.OnClickListener { view: View? -> getDialog()!!.dismiss() }
        val questionnaire =
            Questionnaire()
        // Every index is sent as its raw child position. The three reason texts are always read
        // from their inputs, even when their layouts are hidden.
        questionnaire.routine_transaction = index_routine_buy_sell
        questionnaire.invite_customer = index_invite_buyer
        questionnaire.reason_invite_customer = binding.inputReasonInviteBuyer.text.toString()
        questionnaire.invite_seller = index_invite_seller
        questionnaire.reason_invite_seller = binding.inputReasonInviteSeller.text.toString()
        questionnaire.escrow_account_understanding = index_benefit_escrow
        questionnaire.subscription_understanding = index_subscribe_packet
        questionnaire.training_understanding = index_interest_training
        questionnaire.training_reason = binding.inputReasonInterestTraining.text.toString()
        questionnaire.buy_convenience = index_buy_product
        questionnaire.sell_convenience = index_sell_product
        questionnaire.post_convenience = index_create_post
        questionnaire.thread_convenience = index_create_thread
        questionnaire.funding_convenience = index_submit_funding
        questionnaire.training_convenience = index_take_training
        questionnaire.request_convenience = index_create_demand
        questionnaire.escrow_convenience = index_use_escrow
        questionnaire.promotion_convenience = index_subscription_packet
        questionnaire.ixdanex_hope = binding.inputReasonHopeIxdanex.text.toString()

        // This replaces the previous call reference; because enqueue goes through ?., a null call
        // sends nothing and leaves the loading dialog up.
        callbackSendQuestionnaire = service.sendQuestionnaire("bearer $token", questionnaire)
        callbackSendQuestionnaire?.enqueue(object : Callback<QuestionnaireSchema> {
            override fun onResponse(
                call: Call<QuestionnaireSchema>,
                response: Response<QuestionnaireSchema>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema: QuestionnaireSchema? = response.body()
                    if (schema!!.statusCode == null || schema.statusCode != 200) {
                        showCustomSnackbar(
                            this@QuestionnaireActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    } else {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@QuestionnaireActivity, bundle, "send_questionnaire")
                        }
                        // The server's success message is shown before the screen closes.
                        showCustomSnackbar(
                            this@QuestionnaireActivity,
                            binding.root,
                            "" + schema.message,
                            false,
                            10
                        )
                        // The Handler binds to the calling thread's looper, and finish() runs 500
                        // ms later so the success snackbar is briefly visible.
                        val handler = Handler()
                        handler.postDelayed(
                            { finish() },
                            500
                        )
                    }
                } else {
                    // Non-2xx replies keep the user on the form with the parsed error, so they can
                    // submit again.
                    showCustomSnackbar(
                        this@QuestionnaireActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<QuestionnaireSchema>,
                t: Throwable
            ) {
                checkDialogDismissable(getDialog())
                // Retry rebuilds the Questionnaire from the current form state, so edits made
                // before retrying are included.
                handleLoadFailure(t, onClickRetry, onClickClose)
            }
        })
    }
    // endregion
    override fun onBackPressed() {}
}
