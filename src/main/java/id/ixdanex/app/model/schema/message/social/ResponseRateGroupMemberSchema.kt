/*
 * Envelope for the reply to rating a group member; data holds a MemberMessageSocial and may be
 * null.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.social.MemberMessageSocial

import java.io.Serializable

open class ResponseRateGroupMemberSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: MemberMessageSocial? = null
}
