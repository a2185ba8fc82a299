/*
 * Declares an empty Serializable type, so Gson drops every JSON key read into it.
 */
package id.ixdanex.app.model.DetailProduct

import java.io.Serializable

class DiscussionProduct : Serializable
