/*
 * Declares an empty Serializable type with no coordinates or other fields.
 */
package id.ixdanex.app.model.GooglePlace

import java.io.Serializable

class LatLong : Serializable
