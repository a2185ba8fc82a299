/*
 * Declares a Serializable class with no fields, so deserializing into it keeps no data.
 */
package id.ixdanex.app.model.store

import java.io.Serializable

class ResponseReviewQuery : Serializable
