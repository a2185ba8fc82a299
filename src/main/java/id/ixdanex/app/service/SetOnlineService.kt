/*
 * Handles removal of the app's task by sending two authenticated requests in sequence. It builds
 * the API helper lazily and reads the first stored Token and Store from Realm. It then posts a
 * ParamValue with value 0 to the user endpoint, sends the same value to the store endpoint once
 * that responds and a store exists, and calls the base onTaskRemoved only after the last response.
 * The Realm opened here is closed in onDestroy, and onBind returns null, so the service cannot be
 * bound.
 */
package id.ixdanex.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.model.ParamValue
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetOnlineService : Service() {
    var service: APIHelper? = null

    var realm: Realm? = null
    var token: Token? = null
    var storeUser: Store? = null

    override fun onBind(intent: Intent): IBinder? {
        Log.d("okSetOnlineService", "onBind")

        return null
    }

    override fun onDestroy() {
        realm?.close()
        realm = null
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        Log.d("okSetOnlineService", "onTaskRemoved")
        // service acts as the initialised flag: the helper, the Realm and both records are loaded
        // together on the first call only, and later calls reuse that Realm.
        if (service == null) {
            service = Util.getAPIHelper(this)

            realm = Realm.getDefaultInstance()
            token = realm!!.where(Token::class.java).findFirst()
            storeUser = realm!!.where(Store::class.java).findFirst()
        }

        Log.d("okSetOnlineService", "onTaskRemoved")

        try {
            Log.d("okSetOnlineService", "setOnline before")

            // The token is read again on every call, so changes made after the first load are
            // picked up. If no token is stored, no request is sent.
            token = realm!!.where(Token::class.java).findFirst()

            if (token != null) {
                setUserOnline(rootIntent)
            }

        } catch (e: Exception) {

        }

    }

    fun setUserOnline(rootIntent: Intent) {
        val paramValue = ParamValue()
        paramValue.value = 0

        service!!.setUserOnline("bearer " + token!!.data, paramValue).enqueue(object :
            Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                Log.d("okSetOnlineService", "setUserOnline after")


                if (storeUser != null) {
                    setStoreOnline(rootIntent)
                }
                else {
                    // When no store exists, the chain ends here with the base onTaskRemoved, right
                    // after the user response.
                    super@SetOnlineService.onTaskRemoved(rootIntent)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }

    fun setStoreOnline(rootIntent: Intent) {
        val paramValue = ParamValue()
        paramValue.value = 0

        service!!.setStoreOnline("bearer " + token!!.data, paramValue).enqueue(object :
            Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                Log.d("okSetOnlineService", "setStoreOnline after")

                // This runs only after the user request and then the store request have both
                // responded.
                super@SetOnlineService.onTaskRemoved(rootIntent)
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }

}
