/*
 * Gson model that splits a prediction's text into main and secondary parts, with Match entries for
 * main_text.
 */
package id.ixdanex.app.model.GooglePlace

import com.google.gson.annotations.Expose

import java.io.Serializable

class StructuredFormatting : Serializable {

    @Expose
    var main_text: String? = null

    @Expose
    var main_text_matched_substrings: ArrayList<Match>? = null

    @Expose
    var secondary_text: String? = null
}
