/*
 * Logs OkHttp call events with the time elapsed since the last callStart. Each override records
 * its event name, and for DNS the domain or the resolved addresses, and then passes the event on
 * to the base EventListener.
 */
package id.ixdanex.app.api

import android.util.Log

import java.net.InetAddress

import okhttp3.Call
import okhttp3.EventListener

class PrintingEventListener : EventListener() {
    private var callStartNanos: Long = 0

    /**
     * Timing is relative to the last callStart seen by this instance; before any callStart the
     * base is zero, so the raw nanoTime is printed.
     */
    private fun printEvent(name: String) {
        val nowNanos = System.nanoTime()
        if (name == "callStart") {
            callStartNanos = nowNanos
        }
        val elapsedNanos = nowNanos - callStartNanos
        // A dnsEnd 1,500,000,000 ns after callStart prints as "1.500 dnsEnd : [...]" followed by a
        // line separator.
        Log.e("OkHttpConn"," => "+String.format("%.3f %s%n", elapsedNanos / 1000000000.0, name))
    }

    override fun callStart(call: Call) {
        printEvent("callStart")
        super.callStart(call)
    }

    override fun callEnd(call: Call) {
        printEvent("callEnd")
        super.callEnd(call)
    }

    override fun dnsStart(call: Call, domainName: String) {
        printEvent("dnsStart : $domainName")
        super.dnsStart(call, domainName)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        printEvent("dnsEnd : $inetAddressList")
        super.dnsEnd(call, domainName, inetAddressList)
    }
}
