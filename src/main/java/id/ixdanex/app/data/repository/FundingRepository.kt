/*
 * Fetches funding history, partners and descriptions through the API helper and turns each reply
 * into a ResponseMsg. Each method calls the service and treats a non-null reply with status code
 * 200 and non-null data as success. Otherwise it returns an error whose message comes from a
 * localized string, from the reply's own message, or from Util.parseErrorHttp when an exception is
 * thrown. On success the body is the whole reply schema, not only its data part.
 */
package id.ixdanex.app.data.repository

import android.content.Context

import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.data.ResponseMsg
import id.ixdanex.app.model.schema.funding.GetFundingDescriptionSchema
import id.ixdanex.app.model.schema.funding.GetFundingPartnerSchema
import id.ixdanex.app.model.schema.funding.GetHistoryFundingSchema
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

/**
 * The service is nullable; when it is null, every call gets a null reply and falls into the
 * non-200 error branch.
 */
class FundingRepository(context: Context, private val service: APIHelper?) {
    val _context: Context

    init {
        _context = context
    }

    /**
     * Besides status 200 and non-null data, this also requires data.result to be non-null; offset
     * and limit are passed to the service unchanged.
     */
    suspend fun getHistoryFundings(
        token: String?, offset: Int, limit: Int
    ): ResponseMsg<GetHistoryFundingSchema> {
        return try {
            var response: GetHistoryFundingSchema? = null
            // Exceptions from the network call itself return early here; the outer catch only
            // handles failures in the checks that follow.
            try {
                response = service?.getHistoryFundings(token, offset, limit)
            } catch (ex: Exception) {
                Log.e("CheckObserver", "CheckObserverX => Z5")
                return ResponseMsg.error(Util.parseErrorHttp(_context, ex))
            }
            Log.e("CheckObserver", "CheckObserverX => Z1")
            if (response != null && response.statusCode == 200) {
                if (response.data != null) {
                    Log.e("CheckObserver", "CheckObserverX => Z2")
                    if (response.data!!.result != null) {
                        Log.e("CheckObserver", "CheckObserverX => Z3")
                        ResponseMsg.success(response, null)
                    } else {
                        Log.e("CheckObserver", "CheckObserverX => Z4")
                        ResponseMsg.error(_context.getString(R.string.text_failed_get_data))
                    }
                } else {
                    ResponseMsg.error(_context.getString(R.string.text_failed_get_data))
                }
            } else {
                // A non-200 status or a missing reply ends here, with the reply's message text as
                // the error.
                ResponseMsg.error(response?.message.toString())
            }
        } catch (ex: Exception) {
            Log.e("CheckObserver", "CheckObserverX => Z5")
            ResponseMsg.error(Util.parseErrorHttp(_context, ex))
        }
    }

    suspend fun getFundingPartner(): ResponseMsg<GetFundingPartnerSchema> {
        var response: GetFundingPartnerSchema? = null
        var isValid: Boolean
        try {
            response = service?.getFundingPartners()
            // isValid is set inside the try, so a thrown call returns before it is read; the !!
            // below relies on isValid implying a non-null reply.
            isValid = response != null && response.statusCode == 200
        } catch (ex: Exception) {
            return ResponseMsg.error(Util.parseErrorHttp(_context, ex))
        }
        return try {
            if (isValid) {
                if (response!!.data != null) {
                    ResponseMsg.success(response, null)
                } else {
                    ResponseMsg.error(_context.getString(R.string.text_failed_get_data))
                }
            } else {
                ResponseMsg.error(response?.message.toString())
            }
        } catch (ex: Exception) {
            ResponseMsg.error(Util.parseErrorHttp(_context, ex))
        }
    }

    suspend fun getFundingDescription(): ResponseMsg<GetFundingDescriptionSchema> {
        var response: GetFundingDescriptionSchema? = null
        var isValid: Boolean
        try {
            response = service?.getFundingDescriptions()
            // Same two-step check as getFundingPartner: the call and status test come first, then
            // the data test.
            isValid = response != null && response.statusCode == 200
        } catch (ex: Exception) {
            return ResponseMsg.error(Util.parseErrorHttp(_context, ex))
        }
        return try {
            if (isValid) {
                if (response!!.data != null) {
                    ResponseMsg.success(response, null)
                } else {
                    ResponseMsg.error(_context.getString(R.string.text_failed_get_data))
                }
            } else {
                ResponseMsg.error(response?.message.toString())
            }
        } catch (ex: Exception) {
            ResponseMsg.error(Util.parseErrorHttp(_context, ex))
        }
    }
}
