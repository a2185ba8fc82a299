/*
 * Gson TypeToken capturing ArrayList<AllFriend>, so a JSON array deserializes into AllFriend
 * elements.
 */
package id.ixdanex.app.module.home.timeline.edit_timeline

import com.google.gson.reflect.TypeToken
import id.ixdanex.app.model.AllFriend

class EditPostAllFriendListType internal constructor() : TypeToken<ArrayList<AllFriend>>()
