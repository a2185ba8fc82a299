/*
 * Callback carrying a type string, plus an optional id or position.
 */
package id.ixdanex.app.util

interface AdapterCallbackProductInterface{
    fun onMethodCallback(type: String, id: Long?)
    fun onMethodCallback(type: String, position: Int?)
}
