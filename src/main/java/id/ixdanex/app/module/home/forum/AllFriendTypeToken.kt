/*
 * Captures the generic type ArrayList<AllFriend> so Gson can deserialize a friend list.
 */
package id.ixdanex.app.module.home.forum

import com.google.gson.reflect.TypeToken
import id.ixdanex.app.model.AllFriend

class AllFriendTypeToken : TypeToken<ArrayList<AllFriend>>()
