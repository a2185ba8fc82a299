/*
 * Place search response parsed by Gson: a list of Result entries, an attribution list and a
 * next_page_token string, all nullable.
 */
package id.ixdanex.app.model.GooglePlace.Schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.GooglePlace.Result

import java.io.Serializable
import java.util.ArrayList

class PlaceSchema : Serializable {
    /**
     * Elements are typed Any, so Gson builds generic maps, lists, strings or numbers for them.
     */
    @Expose var html_attributions: ArrayList<Any>? = null
    @Expose var next_page_token: String? = null
    @Expose var results: ArrayList<Result>? = null
}
