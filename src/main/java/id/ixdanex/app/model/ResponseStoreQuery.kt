/*
 * Paging query for stores of one type: limit and offset stay null when unset, while store_type_id
 * defaults to 0.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseStoreQuery: Serializable {

    @Expose
    var store_type_id: Int = 0
    @Expose
    var limit: Int? = null
    @Expose
    var offset: Int? = null

}
