// Stand-in for the MoEngage SDK's event Properties: collects the attributes of one event.
package com.moengage.core

class Properties {
    private val attributes = LinkedHashMap<String, Any?>()

    fun addAttribute(name: String, value: Any?): Properties {
        attributes[name] = value
        return this
    }
}
