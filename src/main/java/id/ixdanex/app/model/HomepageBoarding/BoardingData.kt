/*
 * Holds a nullable list of BoardingResult entries under the result key.
 */
package id.ixdanex.app.model.HomepageBoarding

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class BoardingData : Serializable {
    @Expose var result: ArrayList<BoardingResult>? = null
}
