/*
 * Gson model of one Google Places autocomplete prediction; matched_substrings and terms both reuse
 * Match, and structured_formatting nests StructuredFormatting.
 */
package id.ixdanex.app.model.GooglePlace

import com.google.gson.annotations.Expose

import java.io.Serializable

class Prediction : Serializable {

    @Expose
    var description: String? = null

    @Expose
    var matched_substrings: ArrayList<Match>? = null

    @Expose
    var place_id: String? = null

    @Expose
    var reference: String? = null

    @Expose
    var structured_formatting: StructuredFormatting? = null

    @Expose
    var terms: ArrayList<Match>? = null

    @Expose
    var types: ArrayList<String>? = null
}
