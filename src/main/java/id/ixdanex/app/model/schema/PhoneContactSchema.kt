/*
 * Carries phone strings in a list that starts empty.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

class PhoneContactSchema : Serializable {

    @Expose
    var phone: ArrayList<String> = ArrayList()
}
