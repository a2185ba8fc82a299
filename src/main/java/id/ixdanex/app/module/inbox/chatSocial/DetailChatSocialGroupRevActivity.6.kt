package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.view.View
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.util.Collections

// Click handlers for the send and attachment controls, the input cursor check, and a helper
// that builds a shuffled list of numbers. Members declared elsewhere in this class that this
// code uses:
//   val binding: ActivityDetailChatSocialGroupRevBinding
//   fun checkKeyboardMention()
//   override fun isDisplayingSuggestions(): Boolean
//   fun permission(type: Int)
//   fun sendTextMessage()
//   fun sendAttachStoreMessage()
//   fun sendAttachProductMessage()
//   fun sendAttachDemandShippingMessage()
class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager,
    AdapterMentionInterface {
    private var CODE_ATTACH_PRODUCT = 101
    private var current_cursor: Int? = null

    private lateinit var all_friend_mention: ArrayList<MentionUserSpy>
    private var isSendingNow = false
    private var isAttachStore = false
    private var isAttachProduct = false
    private var isAttachDemandShipping = false

    private var limit = 20

    private fun onPermission1Click(view: View) {

        permission(1)
    }

    private fun onPermission2Click(view: View) {

        permission(2)
    }

    private fun onPermission3Click(view: View) {

        permission(3)
    }

    private fun onAttachStoreClose(view: View) {
        binding.layoutAttachStore.visibility = View.GONE
        binding.line2.visibility = View.GONE
        isAttachStore = false

        checkKeyboardMention()

        // The send button tint is cleared only when the input is empty, because typed text can
        // still be sent after the attachment is removed.
        if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
            binding.btnSend.setColorFilter(null)
        }
    }

    private fun onAttachProductClose(view: View) {
        binding.layoutAttachProduct.visibility = View.GONE
        binding.line2.visibility = View.GONE
        isAttachProduct = false

        checkKeyboardMention()

        if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
            binding.btnSend.setColorFilter(null)
        }
    }

    private fun onAttachDemandShippingClose(view: View) {
        binding.layoutAttachDemandShipping.visibility = View.GONE
        binding.line2.visibility = View.GONE
        isAttachDemandShipping = false

        if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
            binding.btnSend.setColorFilter(null)
        }
    }

    private fun onAttachProductPick(view: View) {
        val intent = Intent(this, AttachmentProductActivity::class.java)
        // The picked product comes back to this activity under CODE_ATTACH_PRODUCT.
        startActivityForResult(intent, CODE_ATTACH_PRODUCT)
    }


    /**
     * Only one message goes out per click: store, product and demand-shipping attachments take
     * priority in that order, and text is sent only when no attachment is set and it is not blank.
     * The mention list is cleared after every click, even when nothing was sent.
     */
    private fun onSendClick(view: View) {
        isSendingNow = true
        val firstText = binding.inputMessage.text.toString()

        if (isAttachStore) {
            sendAttachStoreMessage()
        } else if (isAttachProduct) {
            sendAttachProductMessage()
        } else if (isAttachDemandShipping) {

            sendAttachDemandShippingMessage()
        } else if (firstText.trim().isNotEmpty()) {
            sendTextMessage()
        }

        all_friend_mention.clear()
    }

    private fun onInputCursorChange(view: View) {
        val startPosition = binding.inputMessage.selectionStart
        val endPosition = binding.inputMessage.selectionEnd

        // Suggestions are hidden when no cursor position is stored or the selection start has
        // moved away from it.
        if (current_cursor != null) {
            if (current_cursor != startPosition) {
                if (isDisplayingSuggestions()) {
                    binding.layoutSuggestion.visibility = android.view.View.GONE
                    binding.revListMention.visibility = android.view.View.GONE
                }
            }
        } else {
            if (isDisplayingSuggestions()) {
                binding.layoutSuggestion.visibility = android.view.View.GONE
                binding.revListMention.visibility = android.view.View.GONE
            }
        }
    }

    /**
     * Returns 1..limit in random order, each number exactly once; with limit 20 that is a shuffled
     * list of 1 to 20. A limit below 1 gives an empty list.
     */
    fun getListRandom(): ArrayList<Int> {
        val l = ArrayList<Int>()
        for (i in 1..limit) {
            l.add(i)
        }
        Collections.shuffle(l)
        return l
    }



}
