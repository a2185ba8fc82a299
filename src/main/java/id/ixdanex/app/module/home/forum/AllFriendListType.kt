/*
 * Gson type token that lets JSON be parsed into an ArrayList of AllFriend.
 */
package id.ixdanex.app.module.home.forum

import com.google.gson.reflect.TypeToken
import id.ixdanex.app.model.AllFriend
import java.util.ArrayList

class AllFriendListType: TypeToken<ArrayList<AllFriend>>() {

}
