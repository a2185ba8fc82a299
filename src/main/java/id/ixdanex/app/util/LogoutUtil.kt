/*
 * Signs the user out in a fixed order. It first deletes the stored token, user and store records
 * in one Realm transaction and clears the matching fields on the application object. It then wipes
 * several preference stores and finally calls MoECoreHelper.logoutUser. Any exception stops the
 * sequence at that point and is swallowed by the outer catch, so the steps after the failing one
 * do not run.
 */
package id.ixdanex.app.util

import android.content.Context
import com.moengage.core.MoECoreHelper
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.util.shared.CategoryPopupPreference
import id.ixdanex.app.util.shared.IntervalBannerPreference
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.MyAllFriendPreference
import id.ixdanex.app.util.shared.PermissionPreference
import id.ixdanex.app.util.shared.StoreExistPreference
import id.ixdanex.app.util.shared.SubscriptionPreference
import id.ixdanex.app.util.shared.TokenPreference
import io.realm.Realm

class LogoutUtil() {

    companion object {

        fun logout(context: Context){
            try {
                // use closes the Realm instance when the block ends, whether it commits or throws.
                Realm.getDefaultInstance().use {
                    it.beginTransaction()
                    try {
                        it.delete(Token::class.java)
                        it.delete(User::class.java)
                        it.delete(Store::class.java)
                        // These fields are nulled before commitTransaction, so they stay null even
                        // if the commit fails.
                        IxdanexApplication.getInstance(context).token = null
                        IxdanexApplication.getInstance(context).loginUser = null
                        IxdanexApplication.getInstance(context).storeUser = null
                        it.commitTransaction()
                    } catch (e: Exception) {
                        // Cancels the open transaction so no partial delete is kept, then
                        // rethrows, which skips every preference step below.
                        if (it.isInTransaction) it.cancelTransaction()
                        throw e
                    }
                }

                TokenPreference(context).deleteToken()
                StoreExistPreference(context).deleteStoreExist()

                //PERMISION LOCATION
                PermissionPreference(context).updatePermissionLocation(0)

                SubscriptionPreference(context).deleteData()

                //SIMPAN TANGGAL TERAKHIR SYNC DATA
                LastSyncDatePreference(context).deleteData()

                //SIMPAN LIST TEMAN-TEMAN PENGGUNA
                MyAllFriendPreference(context).deleteData()

                IntervalBannerPreference(context).deleteData()

                CategoryPopupPreference(context).deleteData()

                MoECoreHelper.logoutUser(context)
            } catch (e: Exception) {

            }
        }

    }

}
