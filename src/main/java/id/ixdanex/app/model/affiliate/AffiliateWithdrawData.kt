package id.ixdanex.app.model.affiliate

import java.io.Serializable

class AffiliateWithdrawData : Serializable
