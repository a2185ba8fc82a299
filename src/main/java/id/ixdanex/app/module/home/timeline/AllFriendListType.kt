/*
 * Captures ArrayList<AllFriend?> as a generic Type for Gson list deserialization.
 */
package id.ixdanex.app.module.home.timeline

import com.google.gson.reflect.TypeToken

import id.ixdanex.app.model.AllFriend

import java.util.ArrayList

class AllFriendListType : TypeToken<ArrayList<AllFriend?>?>()
