package id.ixdanex.app.module.profile.transaction

import android.content.Intent
import android.os.Bundle
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.util.BaseActivity

/**
 * The seller's "track" entry of a transaction. It receives the transaction ("item") and its store
 * ("data") from the seller's transaction detail and opens the shipping tracking of that
 * transaction, which loads the transaction by its id and follows its courier.
 */
class TransactionTrackingActivity : BaseActivity() {

    var transactionDetail: ResponseTransaction? = null
    var dataStore: ResponseStoreCheckout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initConfig()
    }

    override fun initConfig() {
        transactionDetail = intent.getSerializableExtra("item") as ResponseTransaction?
        dataStore = intent.getSerializableExtra("data") as ResponseStoreCheckout?
        initUI()
    }

    override fun initUI() {
        // Without a transaction there is nothing to track.
        if (transactionDetail?.id != null) {
            val intent = Intent(this, TransactionShippingTrackingActivity::class.java)
            intent.putExtra("idTransaction", transactionDetail!!.id.toString())
            startActivity(intent)
        }
        finish()
    }

    override fun setListener() {
    }
}
