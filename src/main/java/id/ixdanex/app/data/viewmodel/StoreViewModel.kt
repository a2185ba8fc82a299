/*
 * Turns a supplier-product update into LiveData for the UI. The request goes through
 * StoreRepository on the IO dispatcher, while every state change is set on the main dispatcher.
 * The repository is built once per view model, around the APIHelper from Util and the application
 * context. Work runs in viewModelScope, so an update still pending when the view model is cleared
 * is cancelled.
 */
package id.ixdanex.app.data.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.data.ResponseMsg
import id.ixdanex.app.data.repository.StoreRepository
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.Util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

class StoreViewModel(application: Application) : AndroidViewModel(application) {

    val _context = getApplication<Application>().applicationContext

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * The !! makes construction throw if Util.getAPIHelper returns null, so service starts out
     * non-null.
     */
    var service: APIHelper? = Util.getAPIHelper(_context)!!
    var store_repo: StoreRepository? = StoreRepository(_context, service)

    /**
     * Sends the product's new supplier with the signed-in user's token. Each call answers on its
     * own LiveData: loading first, then the result.
     */
    fun updateSupplierProduct(body: MultipartBody): LiveData<ResponseMsg<GeneralSchema>> {
        val result: MutableLiveData<ResponseMsg<GeneralSchema>> = MutableLiveData()
        viewModelScope.launch(mainDispatcher) {
            result.value = ResponseMsg.loading("loading", null)
            val token = IxdanexApplication.getInstance(_context).token
            val response = withContext(ioDispatcher) {
                store_repo?.updateSupplierProduct("Bearer " + token?.data, body)
            }
            // store_repo is null only if it has been reassigned; response is then null and a
            // generic failure string is sent instead.
            result.value = response ?: ResponseMsg.error(_context.getString(R.string.text_failed_get_data))
        }
        return result
    }
}
