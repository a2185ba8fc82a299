package id.ixdanex.app.model.point

import com.google.gson.annotations.Expose

import java.io.Serializable

class PointHistory : Serializable {
    @Expose
    var point_type_id: Int? = null
}
