/*
 * Four free-form string options for this shipping request: title, notes, pickup method and parcel
 * category. None of them are validated here.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestTransactionRequestShippingSicepat : Serializable{

    @Expose
    var title: String? = null

    @Expose
    var notes: String? = null

    @Expose
    var pickup_method: String? = null

    @Expose
    var parcel_category: String? = null


}
