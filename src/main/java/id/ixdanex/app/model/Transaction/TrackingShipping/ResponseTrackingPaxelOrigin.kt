/*
 * Declares an empty Serializable type with no origin fields.
 */
package id.ixdanex.app.model.Transaction.TrackingShipping

import java.io.Serializable

class ResponseTrackingPaxelOrigin : Serializable
