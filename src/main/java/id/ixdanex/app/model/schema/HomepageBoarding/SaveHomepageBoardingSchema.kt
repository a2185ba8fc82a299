/*
 * An envelope carrying SaveBoardingData in data, next to the numeric status code and message text.
 */
package id.ixdanex.app.model.schema.HomepageBoarding

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.HomepageBoarding.SaveBoardingData

import java.io.Serializable

open class SaveHomepageBoardingSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: SaveBoardingData? = null
}
