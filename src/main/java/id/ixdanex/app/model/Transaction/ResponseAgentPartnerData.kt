/*
 * Wraps a nullable list of agent partner results under the JSON key result.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseAgentPartnerData : Serializable{

    @Expose
    var result: ArrayList<ResponseAgentPartnerResult>? = null


}
