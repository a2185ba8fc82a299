package id.ixdanex.app.model.supplier

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.BankAccount
import id.ixdanex.app.model.ResponseStoreAddress

import java.io.Serializable
import java.util.ArrayList

class ResponseSupplier : Serializable {
    @Expose
    var id: Long = 0

    @Expose
    var name: String? = null

    @Expose
    var slug: String? = null

    @Expose
    var pic: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var email: String? = null

    @Expose
    var bank: BankAccount? = null

    /**
     * Starts empty, so a missing key leaves an empty list that callers can index and iterate.
     */
    @Expose
    var address: ArrayList<ResponseStoreAddress> = ArrayList()
}
