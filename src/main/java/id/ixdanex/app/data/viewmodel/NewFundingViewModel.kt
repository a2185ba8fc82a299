/*
 * Exposes three funding datasets (history, partners, description) to the UI through LiveData,
 * fetching each from FundingRepository. Each fetch first sets its LiveData to a loading state,
 * then runs the repository call on the IO dispatcher and stores the result back on the main
 * thread. Callers observe through the read-only getters and must call the matching fetch method to
 * get any data.
 */
package id.ixdanex.app.data.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.data.ResponseMsg
import id.ixdanex.app.data.repository.FundingRepository
import id.ixdanex.app.model.schema.funding.GetFundingDescriptionSchema
import id.ixdanex.app.model.schema.funding.GetFundingPartnerSchema
import id.ixdanex.app.model.schema.funding.GetHistoryFundingSchema
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewFundingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The application context is used to build the API helper and the repository below, and both
     * are created once per ViewModel.
     */
    val _context = getApplication<Application>().applicationContext

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * The non-null assertion throws during construction if Util.getAPIHelper returns null.
     */
    var service: APIHelper? = Util.getAPIHelper(_context)!!
    var funding_repo: FundingRepository? = FundingRepository(_context, service)

    /**
     * Each of these holds a loading state first, then the repository response once it arrives.
     */
    var historyFundingLiveData: MutableLiveData<ResponseMsg<GetHistoryFundingSchema>> = MutableLiveData()
    var fundingPartnerLiveData: MutableLiveData<ResponseMsg<GetFundingPartnerSchema>> = MutableLiveData()
    var fundingDescriptionLiveData: MutableLiveData<ResponseMsg<GetFundingDescriptionSchema>> = MutableLiveData()


    /**
     * Offset and limit page through the history, so the defaults fetch the first
     * Constants.LIMIT_ITEM entries.
     */
    fun getFundingHistory(
        token: String,
        offset: Int = 0,
        limit: Int = Constants.LIMIT_ITEM
    ) {
        // Launching on Main lets the code assign LiveData.value directly, since setValue must run
        // on the main thread.
        viewModelScope.launch(mainDispatcher) {
            try {
                historyFundingLiveData.value = ResponseMsg.loading("loading", null)

                Log.e("CheckObserver", "CheckObserverX => 5")
                // The repository call runs on IO, and the coroutine resumes on Main with its
                // result.
                val response = withContext(ioDispatcher) {
                    Log.e("CheckObserver", "CheckObserverX => 6")
                    funding_repo?.getHistoryFundings(
                        token = token,
                        offset = offset,
                        limit = limit
                    )
                }

                Log.e("CheckObserver", "CheckObserverX => 7")
                // If funding_repo is null, response is null and the assertion throws; the catch
                // only logs it, so the LiveData keeps its loading value.
                historyFundingLiveData.value = response!!
                Log.e("CheckObserver", "CheckObserverX => 8")
            } catch (e: Exception) {
                Log.e("CheckObserver", "CheckObserverX => 9 ${e.message}")
            }
        }
    }

    /**
     * Observers get a read-only LiveData, so only this ViewModel can change the value.
     */
    fun observeHistoryFundingLiveData(): LiveData<ResponseMsg<GetHistoryFundingSchema>> = historyFundingLiveData

    /**
     * Same loading, IO fetch, then publish flow as getFundingHistory, but it takes no paging
     * arguments.
     */
    fun getFundingPartner() {
        viewModelScope.launch(mainDispatcher) {
            try {
                fundingPartnerLiveData.value = ResponseMsg.loading("loading", null)

                val response = withContext(ioDispatcher) {
                    funding_repo?.getFundingPartner()
                }

                fundingPartnerLiveData.value = response!!

            } catch (e: Exception) {
                // failures are silently ignored
            }
        }
    }

    fun observeFundingPartnerLiveData(): LiveData<ResponseMsg<GetFundingPartnerSchema>> = fundingPartnerLiveData

    /**
     * Follows the same flow as getFundingPartner, but for the description data.
     */
    fun getFundingDescription() {
        viewModelScope.launch(mainDispatcher) {
            try {
                fundingDescriptionLiveData.value = ResponseMsg.loading("loading", null)

                val response = withContext(ioDispatcher) {
                    funding_repo?.getFundingDescription()
                }

                fundingDescriptionLiveData.value = response!!

            } catch (e: Exception) {
                // failures are silently ignored
            }
        }
    }

    fun observeFundingDescriptionLiveData(): LiveData<ResponseMsg<GetFundingDescriptionSchema>> = fundingDescriptionLiveData
}
