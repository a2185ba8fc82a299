/*
 * Holds only the id of a muted chat entry.
 */
package id.ixdanex.app.model.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable

class MessageSocialMuted : Serializable {
    @Expose
    var id: Long? = null
}
