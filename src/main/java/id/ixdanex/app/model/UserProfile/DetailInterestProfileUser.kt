/*
 * Declares an empty Serializable type; it holds no profile interest data.
 */
package id.ixdanex.app.model.UserProfile

import java.io.Serializable

class DetailInterestProfileUser : Serializable
