/*
 * Holds a training item with a title, a url and a thumbnail, each as nullable text.
 */
package id.ixdanex.app.model.training

import com.google.gson.annotations.Expose

import java.io.Serializable

class TrainingContent : Serializable {
    @Expose
    var title: String? = null

    @Expose
    var url: String? = null

    @Expose
    var thumbnail: String? = null
}
