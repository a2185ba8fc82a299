/*
 * Language entry with codes and a status flag; id starts at 0, status at false, strings at null.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

class Language {
    @Expose
    var id: Int = 0
    @Expose
    var language: String? = null
    @Expose
    var code_language: String? = null
    @Expose
    var code_language_locale: String? = null
    @Expose
    var status: Boolean = false
}
