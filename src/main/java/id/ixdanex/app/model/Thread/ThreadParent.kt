/*
 * Page of Thread entries: a count defaulting to 0 and a list starting empty.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ThreadParent : Serializable {
    @Expose var count: Long = 0
    @Expose var result: ArrayList<Thread> = ArrayList()
}
