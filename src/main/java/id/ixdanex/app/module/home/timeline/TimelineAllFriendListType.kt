/*
 * A Gson TypeToken subclass that keeps the ArrayList<AllFriend?> generic type at runtime for
 * deserialization.
 */
package id.ixdanex.app.module.home.timeline

import com.google.gson.reflect.TypeToken
import id.ixdanex.app.model.AllFriend

class TimelineAllFriendListType : TypeToken<ArrayList<AllFriend?>?>()
