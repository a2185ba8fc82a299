/*
 * Holds one nullable Boolean result, which stays null when absent.
 */
package id.ixdanex.app.model.HomepageBoarding

import com.google.gson.annotations.Expose

import java.io.Serializable

class SaveBoardingData : Serializable {
    @Expose var result: Boolean? = null
}
