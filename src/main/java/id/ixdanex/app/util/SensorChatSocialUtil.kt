/*
 * Masks contact details and outside links in chat text before it is shown. checkSensored and
 * checkNewSensored lower-case the whole message, replace each phrase from Constants.listSensored
 * with five asterisks, then walk the original and the masked text word by word in parallel. For
 * each word they keep it, take its masked copy, mask it fully or star only its phone-number
 * matches. isOfficial turns the creator id into the switch that lets emails, links and numbers
 * through, and isExcludeLink lets words holding certain fixed substrings pass as typed.
 * checkSensorName and forceExternalApps are separate checks on names and links.
 */
package id.ixdanex.app.util

import id.ixdanex.app.config.Constants

class SensorChatSocialUtil {
    companion object {
        @JvmName("checkSensoredText")
        fun String?.checkSensored(creator_user_id: Long? = null): String = checkSensored(this, creator_user_id)

        fun checkSensored(s: String?, creator_user_id: Long? = null) : String {
            // Stays empty when s is null; otherwise every branch appends a word plus one space, so
            // a non-null result always ends in a space.
            var sensored = ""
            if (s != null) {
                val listSensored = Constants.listSensored
                // Unless the creator is official, these link and chat domains are added to the
                // list Constants.listSensored builds for this check.
                if (!isOfficial(creator_user_id)){
                    listSensored.add("bit.ly")
                    listSensored.add("http://wa.me")
                    listSensored.add("https://wa.me")
                    listSensored.add("https://api.whatsapp.com/send?phone=")
                    listSensored.add("https://tokko.io")
                    listSensored.add("tokko.io")
                    listSensored.add("https://www.go4worldbusiness.com")
                    listSensored.add("go4worldbusiness.com")
                    listSensored.add("https://t.me")
                    listSensored.add("http://t.me")
                    listSensored.add("https://chat.whatsapp.com")
                    listSensored.add("http://chat.whatsapp.com")
                    listSensored.add("chat.whatsapp.com")
                    listSensored.add("chat.whatsapp")
                }
                var text: String = s
                for (i in 0 until listSensored.size){
                    text = text.toLowerCase().replace(listSensored[i].toLowerCase(), "*****")
                }
                // Both splits are on single spaces and "*****" holds no space, so index i points
                // at the same word in each list as long as no listed phrase contains a space.
                val messageRaw = s.split(" ")
                val messageSensored = text.split(" ")
                for (i in 0 until messageRaw.size) {
                    if (Util.isEmailValid(messageRaw[i])){
                        if (!isOfficial(creator_user_id)) sensored += "************* " else sensored += messageRaw[i] + " "
                    } else if (!messageRaw[i].equals(messageSensored[i], true)){
                        sensored += Constants.REGEX_PHONE_NUMBER.toRegex().replace(messageSensored[i], "*************") + " "
                    } else if (isExcludeLink(messageRaw[i], creator_user_id)){
                        sensored += messageRaw[i] + " "
                    } else if (!isOfficial(creator_user_id)) {
                        sensored += Constants.REGEX_PHONE_NUMBER.toRegex().replace(messageRaw[i], "*************") + " "
                    } else sensored += messageRaw[i] + " "
                }
            }
            return sensored
        }

        fun isExcludeLink(text: String, creator_user_id: Long? = null) : Boolean {
            return if (!Util.isTextEmpty(text)) {
                // Plain case-sensitive substring tests: "zoomed" matches, while "Zoom" does not.
                return text.contains("zoom") || text.contains("google") || text.contains("ixdanex.id") || text.contains("facebook")
                        || text.contains("instagram") || text.contains("twitter") || text.contains("youtube") || text.contains("kompas.com")
                        || text.contains("detik.com") || text.contains("EKS")
            } else false
        }

        fun checkSensorName(text: String?) : String {
            return text?.let {
                if (text.contains("@gmail")) text.replace("@gmail.com", "")
                else if (text.contains("@yahoo.com")) text.replace("@yahoo.com", "")
                else if (text.contains("@yahoo.co.id")) text.replace("@yahoo.co.id", "")
                else text
            } ?: ""
        }

        fun forceExternalApps(text: String?) : Boolean {
            return if (!Util.isTextEmpty(text)) {
                // True when the text mentions any of three fixed domains; empty text gives false.
                return text!!.contains("zoom.us") || text.contains("google.com") || text.contains("ixdanex.id")
            } else false
        }

        fun isOfficial(user_id: Long?) : Boolean {
            // A null id is never official; outside production two extra ids count as official, on
            // top of the ids that count in every build.
            var choosen = false
            user_id?.let {
                if (!Constants.IS_PRODUCTION){
                    if (user_id == 167L) choosen = true
                    if (user_id == 165L) choosen = true
                }

                if (user_id == 1L || user_id == 2L || user_id == 3L) choosen = true
                if (user_id == 272672L || user_id == 330209L) choosen = true
            }

            return choosen
        }

        /**
         * Same word-by-word pass as checkSensored, but it uses Constants.listSensored without
         * adding the extra domains, and for a non-official creator a word that
         * Util.checkUrlValidation returns non-empty and unchanged is masked entirely.
         */
        fun checkNewSensored(s: String?, creator_user_id: Long? = null) : String {
            var sensored = ""
            if (s != null) {
                val listSensored = Constants.listSensored
                var text: String = s
                for (i in 0 until listSensored.size){
                    text = text.toLowerCase().replace(listSensored[i].toLowerCase(), "*****")
                }
                val messageRaw = s.split(" ")
                val messageSensored = text.split(" ")
                for (i in 0 until messageRaw.size) {
                    if (Util.isEmailValid(messageRaw[i])){
                        if (!isOfficial(creator_user_id)) sensored += "************* " else sensored += messageRaw[i] + " "
                    } else if (!messageRaw[i].equals(messageSensored[i], true)){
                        sensored += Constants.REGEX_PHONE_NUMBER.toRegex().replace(messageSensored[i], "*************") + " "
                    } else if (isExcludeLink(messageRaw[i], creator_user_id)){
                        sensored += messageRaw[i] + " "
                    } else if (!isOfficial(creator_user_id)) {
                        if (!Util.isTextEmpty(Util.checkUrlValidation(messageRaw[i]))){
                            // Full mask only when the validated URL equals the raw word; otherwise
                            // just its phone-number matches are starred.
                            if (Util.checkUrlValidation(messageRaw[i]) == messageRaw[i]){
                                sensored += "************* "
                            } else {
                                sensored += Constants.REGEX_PHONE_NUMBER.toRegex().replace(messageRaw[i], "*************") + " "
                            }
                        } else {
                            sensored += Constants.REGEX_PHONE_NUMBER.toRegex().replace(messageRaw[i], "*************") + " "
                        }
                    } else sensored += messageRaw[i] + " "
                }
            }
            return sensored
        }
    }
}
