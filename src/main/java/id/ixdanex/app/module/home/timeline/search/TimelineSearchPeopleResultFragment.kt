/*
 * Shows the people that match the host activity's `name` query as a paged list, and opens a
 * profile when a row is tapped. onCreateView binds the host, and initConfig then sets up the
 * session, the adapter, the first search and the listeners, in that order. searchUser either
 * starts a fresh search (offset 0, progress shown, list replaced) or appends the next page when
 * the scroll listener nears the bottom. The offset, the isLoading flag and the latest Call are
 * shared between the scroll listener and the search callbacks. A tap records a recent search first
 * and opens the profile screen from that request's callback.
 */
package id.ixdanex.app.module.home.timeline.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterPeopleResult
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentSearchPeopleResultBinding
import id.ixdanex.app.model.TimelineFriend
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestCreateRecentSearchSchema
import id.ixdanex.app.model.schema.ResponseGetSearchUserSchema
import id.ixdanex.app.module.home.timeline.TimelineSearchResultActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimelineSearchPeopleResultFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    companion object {
        fun newInstance() = TimelineSearchPeopleResultFragment()
    }

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Backing field for binding; it is null outside the view's lifetime, so the show* methods
     * check it before touching any views.
     */
    private var _binding: FragmentSearchPeopleResultBinding? = null

    /**
     * Keeps the most recent search call so onResponse can ignore replies from older calls and
     * onDestroyView can cancel it.
     */
    var callbackSearchUser: Call<ResponseGetSearchUserSchema>? = null
    var callbackCreateRecentSearchUser: Call<GeneralSchema>? = null

    /**
     * Count of results loaded so far, sent as the paging offset: if the first page returns 20 rows
     * offset becomes 20, and a next page of 20 makes it 40.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * Starts true so the scroll listener cannot ask for more pages before the first search has
     * answered.
     */
    var isLoading = true
    /**
     * Request code shared by both profile screens, so onActivityResult handles them alike.
     */
    var CODE_DETAIL_USER = 101

    lateinit var activity: TimelineSearchResultActivity
    lateinit var service : APIHelper
    lateinit var token : Token
    lateinit var loginUser : User

    lateinit var fastAdapterPeople : FastAdapter<AdapterPeopleResult>
    lateinit var adapter_people : ItemAdapter<AdapterPeopleResult>





    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchPeopleResultBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The host must be a TimelineSearchResultActivity, since it supplies the query name, the
        // snackbar and the loading dialog; this is set before initConfig, which needs it.
        activity = getActivity() as TimelineSearchResultActivity
        initConfig()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancelled calls end in onFailure, and the search's onFailure returns on isCanceled
        // before it touches the cleared binding.
        if(callbackSearchUser != null) callbackSearchUser!!.cancel()
        if(callbackCreateRecentSearchUser != null) callbackCreateRecentSearchUser!!.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()


    }

    override fun onPause() {
        super.onPause()

    }



    /**
       sets up the API service, session data and the people adapter
     */
    override fun initConfig() {
        // All three values must be present; a missing helper, token or logged-in user throws here
        // through the !! operator.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token!!
        loginUser = IxdanexApplication.getInstance(activity).loginUser!!

        adapter_people = ItemAdapter()
        // Rows added to adapter_people are displayed through fastAdapterPeople, which is the
        // RecyclerView's adapter.
        fastAdapterPeople = FastAdapter.with(adapter_people!!)

        initUI()
        setListener()
    }

    override fun initUI() {
        binding!!.revListPeople.layoutManager = LinearLayoutManager(activity)
        binding!!.revListPeople.adapter = fastAdapterPeople
        // The list sits inside nestedScrollView, whose scroll listener drives paging instead of
        // the RecyclerView's own scrolling.
        binding!!.revListPeople.isNestedScrollingEnabled = false

        // The first search runs in fresh mode, which shows the progress bar and starts at offset
        // 0.
        searchUser()
    }

    override fun setListener() {

        setupSwipeRefresh()
        // Returning true consumes the click; navigation waits for the recent-search request in
        // createRecentSearch.
        fastAdapterPeople!!.onClickListener = { v, adapter, item, position ->
            var intent : Intent? = Intent(activity, DetailUserActivity::class.java)
            createRecentSearch(item.username!!, item.query, item.result_id)
            true
        }

        binding!!.nestedScrollView!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!isLoading && adapter_people!!.adapterItemCount < Constants.MAX_ITEM) {
                // The distance to the bottom is content height minus viewport height minus
                // scrollY: 3000 - 1000 - 1850 = 150, which is below 200, so the next page loads.
                if (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() - scrollY < 200) {
                    searchUser(true)
                }
            }
        })
    }



    fun setupSwipeRefresh(){
        binding!!.swipeRefresh!!.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            searchUser()
            // The spinner is cleared on the first tick and again at two seconds, whether or not
            // the search has finished; the try blocks absorb errors if the view is gone.
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try{
                        binding!!.swipeRefresh.isRefreshing = false
                    }
                    catch (e:Exception){}
                }

                override fun onFinish() {
                    try{
                        binding!!.swipeRefresh.isRefreshing = false
                    }
                    catch (e:Exception){}
                }
            }.start()
        })
    }

    /**
     * The three show* methods make progress, data and not-found mutually exclusive, showing
     * exactly one of them.
     */
    fun showProgress(){
        if (_binding != null) {
            try {
                binding!!.progressBar.visibility = View.VISIBLE
                binding!!.layoutData.visibility = View.GONE
                binding!!.layoutDataNotFound.visibility = View.GONE
            }
            catch (e:Exception){}
        }
    }

    fun showData(){
        if (_binding != null) {
            try {
                binding!!.progressBar.visibility = View.GONE
                binding!!.layoutData.visibility = View.VISIBLE
                binding!!.layoutDataNotFound.visibility = View.GONE
            }
            catch (e:Exception){}
        }
    }

    fun showDataNotFound(){
        if (_binding != null) {
            try {
                binding!!.progressBar.visibility = View.GONE
                binding!!.layoutData.visibility = View.GONE
                binding!!.layoutDataNotFound.visibility = View.VISIBLE
            }
            catch (e:Exception){}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A fresh search runs only when the profile screen returned OK with isDataUpdated true; a
        // null intent or a missing extra leaves the list unchanged.
        if(requestCode == CODE_DETAIL_USER && resultCode == Activity.RESULT_OK){
            var result = data?.getBooleanExtra("isDataUpdated", false)
            if(result == true){
                //update data
                searchUser()
            }
        }
    }

    /**
       adds the search results to the people adapter
     */
    fun loadData(result : ArrayList<TimelineFriend>){
        // Each friend becomes one row; the name serves as both title and recent-search query, and
        // the id as both row id and result_id.
        for(data in result){
            var adapterPeople = AdapterPeopleResult(activity)
            adapterPeople.id = data.id
            adapterPeople.title = data.name
            adapterPeople.username = data.username
            adapterPeople.query = data.name
            adapterPeople.result_id = data.id

            //take url and signature from the first photo of type 1
            for (photo in data.photos){
                // The first photo whose type id is 1 supplies the url and signature; if there is
                // none, both stay unset.
                if(photo.user_photo_type_id!!.toInt() == 1){
                    adapterPeople.url = photo.url
                    adapterPeople.signature = photo.updated_at
                    break
                }
            }
            // The safe calls leave location, confirmed and initiator_id null when the address,
            // regency or friendship data is absent.
            adapterPeople.location= data.address?.regency?.name
            adapterPeople.confirmed = data.is_friend?.confirmed
            adapterPeople.initiator_id = data.is_friend?.initiator_id
            adapterPeople.login_user_id = loginUser.id

            adapter_people!!.add(adapterPeople)
        }
    }

    /**
     * With isLoadMore false the offset resets and the progress bar shows; with true the current
     * rows stay and failures show no not-found state.
     */
    fun searchUser(isLoadMore : Boolean = false){
        if(!isLoadMore) {
            showProgress()
            offset = 0
        }

        isLoading = true
        // The token goes in as a "bearer " header, the query text comes from the host activity,
        // and offset and limit select the page.
        callbackSearchUser = service!!.searchUser("bearer "+token.data, activity.name,offset,limit)
        callbackSearchUser!!.enqueue(object : Callback<ResponseGetSearchUserSchema> {
            override fun onResponse(
                call: Call<ResponseGetSearchUserSchema>,
                response: Response<ResponseGetSearchUserSchema>
            ) {
                // A reply from a call that a later searchUser replaced is dropped, so it cannot
                // change offset or the rows.
                if(call !== callbackSearchUser) return
                isLoading = false
                if(response.isSuccessful){
                    val responseGetSearchUserSchema = response.body()
                    if(responseGetSearchUserSchema!!.statusCode != null && responseGetSearchUserSchema!!.statusCode==200){
                        val data = responseGetSearchUserSchema!!.data
                        if(data != null){
                            val result = data.result
                            // An empty page in load-more mode changes nothing, so the rows already
                            // shown stay in place.
                            if(result!!.size!=0){

                                //clear data
                                if(!isLoadMore){
                                    // The old rows are cleared only once a non-empty fresh page
                                    // has arrived, and offset restarts at that page's size.
                                    adapter_people!!.clear()
                                    offset = result.size
                                }
                                else{
                                    offset += result.size
                                }

                                loadData(result)
                                showData()
                            }
                            else{
                                if(!isLoadMore){
                                    showDataNotFound()
                                }
                            }
                        }
                        else{
                            if(!isLoadMore){
                                showDataNotFound()
                            }
                        }
                    }
                    else{
                        if(!isLoadMore){
                            showDataNotFound()
                        }
                        // A successful HTTP reply with a status code other than 200 shows the
                        // server's message.
                        activity.showCustomSnackbar(activity, binding.root, "" + responseGetSearchUserSchema.message,true,10)
                    }
                }
                else{
                    if(!isLoadMore){
                        showDataNotFound()
                    }
                    activity.showCustomSnackbar(activity, binding.root, "" + Util.parseError(response),true,10)
                }
            }

            override fun onFailure(call: Call<ResponseGetSearchUserSchema>, t: Throwable) {
                isLoading = false
                // isLoading is reset even for a cancelled call, so paging is not left blocked.
                if(call.isCanceled)return
                if(!isLoadMore){
                    showDataNotFound()
                }
                activity.showCustomSnackbar(activity, binding.root, ""+Util.parseFailure(activity,t),true,10)
            }
        })

    }

    /**
     * Shows the loading dialog and posts the tapped row's query and result_id; the reply's content
     * is never read, and any reply opens the profile.
     */
    fun createRecentSearch(username:String, query: String?, result_id: Long?){
        activity.showLoading()

        val requestCreateRecentSearchSchema = RequestCreateRecentSearchSchema()
        requestCreateRecentSearchSchema.query = query
        requestCreateRecentSearchSchema.result_id = result_id

        callbackCreateRecentSearchUser = service.createRecentSearch("bearer "+token.data, requestCreateRecentSearchSchema)
        callbackCreateRecentSearchUser!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                activity.checkDialogDismissable(activity.dialog)

                // Comparing usernames sends the logged-in user to their own profile screen and
                // everyone else to DetailUserActivity.
                if(loginUser.username.equals(username)){
                    var intent = Intent(activity, DetailMyProfileActivity::class.java)
                    intent.putExtra("username", username)
                    startActivityForResult(intent, CODE_DETAIL_USER)
                }
                else{
                    var intent = Intent(activity, DetailUserActivity::class.java)
                    intent.putExtra("username", username)
                    startActivityForResult(intent, CODE_DETAIL_USER)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                activity.checkDialogDismissable(activity.dialog)
                // A cancelled request dismisses the dialog but opens no screen; any other failure
                // still opens the profile.
                if(call.isCanceled) return

                if(loginUser.username.equals(username)){
                    var intent = Intent(activity, DetailMyProfileActivity::class.java)
                    intent.putExtra("username", username)
                    startActivityForResult(intent, CODE_DETAIL_USER)
                }
                else{
                    var intent = Intent(activity, DetailUserActivity::class.java)
                    intent.putExtra("username", username)
                    startActivityForResult(intent, CODE_DETAIL_USER)
                }
            }
        })

    }

    /**
     * The AdapterCallbackInterface callbacks have no effect in this fragment.
     */
    override fun onMethodCallback(type: String) {

    }

    override fun onMethodCallback(type: String, value: Long?) {

    }

    override fun onMethodCallback(type: String, position: Long?, state: String?) {

    }


}
