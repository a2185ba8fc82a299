// Stand-in for the MoEngage SDK's event Properties: the attributes of one event, which go nowhere.
package com.moengage.core

class Properties {
    fun addAttribute(name: String, value: Any?): Properties = this
}
