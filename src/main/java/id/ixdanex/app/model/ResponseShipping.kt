package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseShipping : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var image: String? = null

    @Expose
    var packet: Int? = null
}
