package id.ixdanex.app.module.profile.product

import okhttp3.MultipartBody

object NetworkCall {
    /**
     * Builds a multipart form whose field keys[i] holds values[i]; the two lists are paired by
     * index. A value without text is sent as an empty field.
     */
    fun prepareData(keys: ArrayList<String>, values: ArrayList<FormData>): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (i in keys.indices) {
            builder.addFormDataPart(keys[i], values[i].text ?: "")
        }
        return builder.build()
    }
}
