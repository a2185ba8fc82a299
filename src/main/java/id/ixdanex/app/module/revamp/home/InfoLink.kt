package id.ixdanex.app.module.revamp.home

import java.io.Serializable

/**
 * The video links of the Business tab when the server names its own; a null or empty link falls
 * back to [ConfigLink].
 */
class InfoLink : Serializable {
    var businessYoutubeLink: String? = null
    var testimonialYoutubeLink: String? = null
}
