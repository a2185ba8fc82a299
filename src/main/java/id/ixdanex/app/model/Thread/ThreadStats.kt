/*
 * Gson model of a thread's comment, view and vote counters, each 0 unless supplied.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ThreadStats : Serializable {
    @Expose var thread_id : Long = 0
    @Expose var comment : Long = 0
    @Expose var view : Long = 0
    @Expose var vote : Long = 0
}
