/*
 * Response body for a place autocomplete request, parsed by Gson: a list of Prediction entries and
 * a status string, both nullable.
 */
package id.ixdanex.app.model.GooglePlace.Schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.GooglePlace.Prediction

import java.io.Serializable
import java.util.ArrayList

class AutocompleteSchema : Serializable {
    @Expose var predictions: ArrayList<Prediction>? = null
    @Expose var status: String? = null
}
