/*
 * A registration body: name, contact details, gender, birth date, province and regency ids and
 * install source, all as text, plus a nested Social object.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Social

import java.io.Serializable

open class RequestRegisterSocialSchema : Serializable {
    @Expose
    var name: String? = null

    @Expose
    var email: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var gender: String? = null

    @Expose
    var birth_date: String? = null

    @Expose
    var province_id: String? = null

    @Expose
    var regency_id: String? = null

    @Expose
    var install_source: String? = null

    @Expose
    var social: Social? = null
}
