/*
 * Filters a list of mention candidates against what the user typed in a Spyglass query token,
 * matching by prefix on parts of each user's name and on the username. The single companion
 * function lowercases the keywords and splits them on runs of spaces. It keeps any user whose
 * first name word, the rest of the name, or username starts with the first term, or with the
 * second term when there are two or more. It returns null when the token is null, is not explicit,
 * or when any step throws.
 */
package id.ixdanex.app.util

import com.linkedin.android.spyglass.tokenization.QueryToken
import id.ixdanex.app.model.MentionUserSpy

class MentionUtil {

    companion object{
        /**
         * Null and empty differ here: null means there was no usable query, while an empty list
         * means the query matched nobody. A null name or username on any user throws inside the
         * loop; the catch swallows it, and the whole call returns null.
         */
        fun getSuggestionFromData(queryToken: QueryToken?, all_friend_mention: ArrayList<MentionUserSpy>): ArrayList<MentionUserSpy>? {
            val suggestions = ArrayList<MentionUserSpy>()
            Log.e("Suggestion", " => " + all_friend_mention.size)
            if (queryToken != null) {
                try {
                    if (queryToken.isExplicit()) {
                        val searchTerm = queryToken.getKeywords()
                        val searchTerm2 = searchTerm!!.toLowerCase()
                        // For example, "  Jo  SM " becomes "jo  sm" and splits to ["jo","sm"].
                        // Empty keywords split to [""], and since every string starts with "", all
                        // users match.
                        val termArray = searchTerm2.trim().split(Regex(" +"))
                        if (termArray.size == 1) {
                            for (user in all_friend_mention) {
                                // A name with no space is compared whole. The user "Budi" matches
                                // "bu".
                                if (user.name!!.toLowerCase().indexOf(" ") == -1) {
                                    if (user.name!!.toLowerCase().startsWith(termArray[0]) || user.username!!.toLowerCase().startsWith(termArray[0])) {
                                        suggestions.add(user)
                                    }
                                } else {
                                    // The name is split at its first space only. "Ana Maria Lee"
                                    // gives "Ana" and "Maria Lee", so "ma" matches but "lee" does
                                    // not.
                                    val nameTemp1 = user.name!!.substring(0, user.name!!.toLowerCase().indexOf(" "))
                                    val nameTemp2 = user.name!!.substring((user.name!!.toLowerCase().indexOf(" ") + 1), user.name!!.length)
                                    if (nameTemp1.toLowerCase().startsWith(termArray[0]) || nameTemp2.toLowerCase().startsWith(termArray[0]) || user.username!!.toLowerCase().startsWith(termArray[0])) {
                                        suggestions.add(user)
                                    }
                                }
                            }
                        } else {
                            // With several terms, a user needs to match only one of the first two,
                            // so "jo sm" also returns a lone "John". Any terms after the second
                            // are ignored.
                            for (user in all_friend_mention) {
                                if (user.name!!.toLowerCase().indexOf(" ") == -1) {
                                    if (user.name!!.toLowerCase().startsWith(termArray[0]) || user.username!!.toLowerCase().startsWith(termArray[0])
                                            || user.name!!.toLowerCase().startsWith(termArray[1]) || user.username!!.toLowerCase().startsWith(termArray[1])) {
                                        suggestions.add(user)
                                    }
                                } else {
                                    val nameTemp1 = user.name!!.substring(0, user.name!!.toLowerCase().indexOf(" "))
                                    val nameTemp2 = user.name!!.substring((user.name!!.toLowerCase().indexOf(" ") + 1), user.name!!.length)
                                    if (nameTemp1.toLowerCase().startsWith(termArray[0]) || nameTemp2.toLowerCase().startsWith(termArray[0]) || user.username!!.toLowerCase().startsWith(termArray[0])
                                            || nameTemp1.toLowerCase().startsWith(termArray[1]) || nameTemp2.toLowerCase().startsWith(termArray[1]) || user.username!!.toLowerCase().startsWith(termArray[1])) {
                                        suggestions.add(user)
                                    }
                                }
                            }
                        }
                        return suggestions
                    }
                } catch (e: Exception) {
                }

            }
            return null
        }
    }

}
