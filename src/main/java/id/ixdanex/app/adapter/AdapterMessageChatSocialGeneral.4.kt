package id.ixdanex.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialGeneralBinding
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialMeRevBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

class AdapterMessageChatSocialGeneral : AbstractBindingItem<ItemAdapterMessageChatSocialGeneralBinding>(),
    InitializerUi {

    /**
     * Must be assigned before either width lambda runs. Otherwise the lateinit access throws
     * inside the try and no width is applied.
     */
    private lateinit var context: Context

    // Single-line messages get a fixed 250dp bubble; longer ones wrap their content.
    private fun initUiMeLambda0(binding: Ref.ObjectRef<*>) {
        // Any failure here, including a binding of another type, an unset context or null layout
        // params, is swallowed and leaves both widths as they were.
        try {
            // lineCount is 0 until the TextView has been laid out, so a message that is not yet
            // measured takes this fixed-width branch.
            if ((binding.element as ItemAdapterMessageChatSocialMeRevBinding).message.lineCount < 2) {
                val widthPx = Util.convertDpToPx(250, context)

                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    // The params are assigned back through the setter so the view requests a new
                    // layout. Mutating the width alone would not.
                    it.nonTransactionLayout.layoutParams =
                        it.nonTransactionLayout.layoutParams.apply {
                            width = widthPx
                        }
                }

                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    // The reply layout gets MATCH_PARENT in both branches, so only the bubble
                    // width depends on the line count.
                    it.layoutReply.layoutParams =
                        it.layoutReply.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                }
            } else {
                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.nonTransactionLayout.layoutParams =
                        it.nonTransactionLayout.layoutParams.apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                }

                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.layoutReply.layoutParams =
                        it.layoutReply.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                }
            }

        } catch (ignore: Exception) {
        }
    }

    /**
     * Applies the same width rules as initUiMeLambda0.
     */
    private fun initUiMeLambda1(binding: Ref.ObjectRef<*>) {
        try {
            if ((binding.element as ItemAdapterMessageChatSocialMeRevBinding).message.lineCount < 2) {
                val widthPx = Util.convertDpToPx(250, context)

                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.nonTransactionLayout.layoutParams =
                        it.nonTransactionLayout.layoutParams.apply {
                            width = widthPx
                        }
                }

                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.layoutReply.layoutParams =
                        it.layoutReply.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                }
            } else {
                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.nonTransactionLayout.layoutParams =
                        it.nonTransactionLayout.layoutParams.apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                }

                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.layoutReply.layoutParams =
                        it.layoutReply.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                }
            }

        } catch (ignore: Exception) {
        }
    }

}
