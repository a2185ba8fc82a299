/*
 * Lets OkHttp reorder or filter the system DNS results by IP family, chosen by a mode constant
 * from Constants. The sorts are stable, so the system order is kept within each family. An unknown
 * mode, or IPvMode_SYSTEM, returns the list unchanged apart from the two-address rule below.
 */
package id.ixdanex.app.api

import id.ixdanex.app.config.Constants

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.logging.Logger

import okhttp3.Dns

class DnsSelector // dns mode like Constants.IPvMode_IPV4_FIRST
    (private val mode: Int) : Dns {
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        var list: List<InetAddress> = Dns.SYSTEM.lookup(hostname)
        if (mode == Constants.IPvMode_IPV4_FIRST) {
            // Sorting on a Boolean puts false first, so for example [v6a, v4a, v6b] becomes [v4a,
            // v6a, v6b].
            list = list.sortedBy { it is Inet6Address }
        } else if (mode == Constants.IPvMode_IPV6_FIRST) {
            list = list.sortedBy { it is Inet4Address }
        } else if (mode == Constants.IPvMode_IPV4_ONLY) {
            // The ONLY modes can leave an empty list, which is returned as is.
            list = list.filter { it is Inet4Address }
        } else if (mode == Constants.IPvMode_IPV6_ONLY) {
            list = list.filter { it is Inet6Address }
        } else if (mode == Constants.IPvMode_SYSTEM) {
            // do nothing
        }
        // With exactly two addresses, move 203.0.113.40 to the second place
        if (list.size == 2) {
            return if (list[0].hostAddress == "203.0.113.40") {
                listOf(list[1], list[0])
            } else listOf(list[0], list[1])
        }
        // Lists of any size other than two come back in the order produced above.
        return list
    }

    companion object {
        private val logger = Logger.getLogger(DnsSelector::class.java.name)
    }
}
