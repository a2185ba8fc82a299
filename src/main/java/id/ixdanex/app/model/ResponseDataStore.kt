/*
 * Holds a page of store results: a count, the ResponseStoreQuery and the list of stores.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseDataStore : Serializable {
    @Expose var count: Int? = null
    @Expose var query: ResponseStoreQuery? = null
    @Expose var result: ArrayList<ResponseStore>? = null
}
