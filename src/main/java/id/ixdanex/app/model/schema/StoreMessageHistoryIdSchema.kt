/*
 * Carries one nullable store_message_history_id string, which stays null until assigned.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

class StoreMessageHistoryIdSchema : Serializable{
    @Expose
    var store_message_history_id: String? = null
}
