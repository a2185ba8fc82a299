package id.ixdanex.app.module.profile.transaction

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Transaction.ResponseTransaction

import java.io.Serializable
import java.util.ArrayList

/**
 * A store with its transactions, built by the seller's transaction screen and handed to the
 * tracking screen as a Serializable extra.
 */
class ResponseStoreCheckout(
    @Expose var id: Long? = null,
    @Expose var name: String? = null,
    @Expose var transaction: ArrayList<ResponseTransaction>? = null
) : Serializable
