package id.ixdanex.app.module.inbox.chat

import java.io.Serializable

/**
 * A store-chat message waiting to be sent from DetailChatMarketplaceActivity's input: the typed
 * text with the image or invoice it goes with. imageId "-1" means no image and an empty
 * invoiceId no invoice; sendOption is the invoice option picked in the spinner (0 none, 1 or 2).
 */
class MessageMarketplaceAll : Serializable {
    var messageText: String? = null
    var imageId: String = "-1"
    var invoiceId: String = ""
    var sendOption: Int = 0
}
