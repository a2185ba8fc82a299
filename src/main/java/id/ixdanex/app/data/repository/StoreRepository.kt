/*
 * Calls the supplier-product update endpoint of APIHelper and turns every outcome into a
 * ResponseMsg, which StoreViewModel runs on the IO dispatcher. A thrown exception becomes an error
 * text from Util.parseErrorHttp, using the context kept at construction.
 */
package id.ixdanex.app.data.repository

import android.content.Context

import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.data.ResponseMsg
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.Util

import okhttp3.MultipartBody

class StoreRepository(context: Context, private val service: APIHelper?) {
    val _context: Context

    init {
        _context = context
    }

    /**
     * Succeeds on status code 200, with the server's message; every other outcome becomes an
     * error message.
     */
    suspend fun updateSupplierProduct(token: String?, body: MultipartBody): ResponseMsg<GeneralSchema> {
        var response: GeneralSchema? = null
        try {
            // With a null service the call is skipped, response stays null and the else branch
            // below returns an error.
            response = service?.updateSupplierProduct(token, body)
        } catch (ex: Exception) {
            return ResponseMsg.error(Util.parseErrorHttp(_context, ex))
        }
        return if (response != null && response.statusCode == 200) {
            ResponseMsg.success(response, response.message)
        } else {
            ResponseMsg.error(response?.message.toString())
        }
    }
}
