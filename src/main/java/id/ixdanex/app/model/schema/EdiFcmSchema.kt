/*
 * Carries fcm_token with device and source strings, each null until set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

class EdiFcmSchema : Serializable {

    @Expose
    var fcm_token: String? = null

    @Expose
    var device: String? = null

    @Expose
    var source: String? = null
}
