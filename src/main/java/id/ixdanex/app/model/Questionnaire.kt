/*
 * Holds one filled-in survey as integer ratings per feature plus free-text answers; every field is
 * nullable, so unanswered questions stay null.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class Questionnaire: Serializable {
    @Expose var id: Int? = null
    /**
     * The convenience ratings are plain Ints, and no range is enforced here.
     */
    @Expose var buy_convenience: Int? = null
    @Expose var sell_convenience: Int? = null
    @Expose var thread_convenience: Int? = null
    @Expose var post_convenience: Int? = null
    @Expose var training_convenience: Int? = null
    @Expose var request_convenience: Int? = null
    @Expose var promotion_convenience: Int? = null
    @Expose var funding_convenience: Int? = null
    @Expose var escrow_convenience: Int? = null
    @Expose var training_understanding: Int? = null
    @Expose var training_reason: String? = null
    @Expose var escrow_account_understanding: Int? = null
    @Expose var subscription_understanding: Int? = null
    @Expose var routine_transaction: Int? = null
    @Expose var invite_seller: Int? = null
    /**
     * Each reason_ text field goes with the Int answer just above it.
     */
    @Expose var reason_invite_seller: String? = null
    @Expose var invite_customer: Int? = null
    @Expose var reason_invite_customer: String? = null
    @Expose var ixdanex_hope: String? = null
}
