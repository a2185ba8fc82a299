/*
 * Expense and income series for ads credit, each a list of AdsHistoryGraph points read together
 * from one response.
 */
package id.ixdanex.app.model.AdsHistory

import com.google.gson.annotations.Expose

import java.io.Serializable

class AdsHistoryCreditGraph : Serializable {
    @Expose
    var expense : ArrayList<AdsHistoryGraph>? = null

    @Expose
    var income : ArrayList<AdsHistoryGraph>? = null
}
