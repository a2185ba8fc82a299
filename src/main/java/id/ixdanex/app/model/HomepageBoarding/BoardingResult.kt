/*
 * Holds one boarding card's content and styling as text, keyed by a Long id and an Int type, with
 * UserBoarding records attached.
 */
package id.ixdanex.app.model.HomepageBoarding

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class BoardingResult : Serializable {
    @Expose var id: Long? = null
    /**
     * An Int here, whereas UserBoarding.type is a String.
     */
    @Expose var type: Int? = null
    @Expose var title: String? = null
    @Expose var description: String? = null
    @Expose var image: String? = null
    @Expose var action: String? = null
    @Expose var action_color: String? = null
    @Expose var bg_color: String? = null
    @Expose var android: String? = null
    @Expose var updated_at: String? = null
    @Expose var user_boardings: ArrayList<UserBoarding>? = null
}
