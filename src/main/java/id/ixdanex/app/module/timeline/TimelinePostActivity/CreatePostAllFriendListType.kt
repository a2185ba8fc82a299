/*
 * Gson TypeToken subclass that captures the generic list type of AllFriend entries.
 */
package id.ixdanex.app.module.timeline.TimelinePostActivity

import com.google.gson.reflect.TypeToken

import id.ixdanex.app.model.AllFriend

class CreatePostAllFriendListType : TypeToken<ArrayList<AllFriend?>?>()
