// Stand-in for the MoEngage SDK's DataCenter: the one data centre the app names.
package com.moengage.core

enum class DataCenter {
    DATA_CENTER_4
}
