package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseStorePhoto : Serializable {
    @Expose
    var url: String? = null
}
