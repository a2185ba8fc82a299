/*
 * Callback carrying a type string, plus an optional id and state.
 */
package id.ixdanex.app.util

interface AdapterCallbackInterface{
    fun onMethodCallback(type: String)
    fun onMethodCallback(type: String, id: Long?)
    fun onMethodCallback(type: String, id: Long?, state: String?)
}
