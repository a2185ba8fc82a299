/*
 * Declares an empty Serializable type; it holds no reason or other field.
 */
package id.ixdanex.app.model

import java.io.Serializable

class ResponseProductRejectReason : Serializable
