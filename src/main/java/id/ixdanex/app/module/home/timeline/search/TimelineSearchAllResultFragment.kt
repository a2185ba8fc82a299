/*
 * Shows combined search results inside TimelineSearchResultActivity: people and group chats that
 * match the activity's current name query. onCreateView calls initConfig, which resolves the API
 * helper, token and logged-in user, builds one FastAdapter list per section and binds them in
 * initUI, and then starts searchUser. The people request runs first, and when it finishes (or
 * fails without being canceled) it chains into searchGroupSearch, so the two requests never
 * overlap and the not-found state is decided only after the group response. Tapping a person
 * records a recent search before opening a profile, and tapping a group opens a preview or the
 * chat. Coming back from those screens with RESULT_OK reruns the search, and onDestroyView cancels
 * any pending calls before it drops the binding.
 */
package id.ixdanex.app.module.home.timeline.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterGroupChatResult
import id.ixdanex.app.adapter.AdapterPeopleResult
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentSearchAllResultBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestCreateRecentSearchSchema
import id.ixdanex.app.model.schema.ResponseGetSearchUserSchema
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.module.home.timeline.NewGroupChatPreviewActivity
import id.ixdanex.app.module.home.timeline.TimelineSearchResultActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimelineSearchAllResultFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    companion object {
        /**
         * Takes no arguments, because the query is read from the host activity's name property
         * each time a search runs.
         */
        fun newInstance(): TimelineSearchAllResultFragment {
            return TimelineSearchAllResultFragment()
        }
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is nulled afterwards
     * so the destroyed view hierarchy is not retained.
     */
    private var _binding: FragmentSearchAllResultBinding? = null

    /**
     * Throws NullPointerException through !! when read outside that window, which is why the show*
     * helpers check _binding before touching views.
     */
    private val binding get() = _binding!!

    // Define Property
    lateinit var searchActivity: TimelineSearchResultActivity
    /**
     * The calls are kept so they can be canceled: searchUser cancels the previous people and group
     * calls before starting new ones, and onDestroyView cancels all three.
     */
    var callbackSearchUser: Call<ResponseGetSearchUserSchema>? = null
    var callbackSearchGroupChat: Call<ResponseSearchGroupChatSchema>? = null
    var callbackCreateRecentSearchUser: Call<GeneralSchema>? = null
    /**
     * Request codes that onActivityResult uses to tell the group preview screen (CODE_JOIN) apart
     * from the profile screens (CODE_DETAIL_USER).
     */
    var CODE_JOIN: Int = 100
    var CODE_DETAIL_USER: Int = 101

    // Part data
    lateinit var service: APIHelper
    /**
     * Set in initConfig; token.data is sent as "bearer " plus the token on every request, and
     * loginUser supplies the id for people rows and the username that decides which profile screen
     * opens.
     */
    lateinit var token: Token
    lateinit var loginUser: User

    // Part recyclerview
    lateinit var fastAdapterGroup: FastAdapter<AdapterGroupChatResult>
    /**
     * Each section has an ItemAdapter that holds its rows and a FastAdapter that serves as the
     * RecyclerView adapter and dispatches clicks.
     */
    lateinit var adapter_group: ItemAdapter<AdapterGroupChatResult>
    lateinit var fastAdapterPeople: FastAdapter<AdapterPeopleResult>
    lateinit var adapter_people: ItemAdapter<AdapterPeopleResult>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentSearchAllResultBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The cast throws if another activity hosts this fragment, and the fragment depends on
        // that activity for the query, snackbars and the loading dialog.
        searchActivity = activity as TimelineSearchResultActivity

        // Init config
        initConfig()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Canceling before the binding is cleared sends pending calls to onFailure, where the
        // isCanceled checks keep them away from the views.
        if (callbackSearchUser != null) callbackSearchUser!!.cancel()
        if (callbackSearchGroupChat != null) callbackSearchGroupChat!!.cancel()
        if (callbackCreateRecentSearchUser != null) callbackCreateRecentSearchUser!!.cancel()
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
     * The order matters: service, token and both adapters must exist before initUI runs, because
     * initUI starts searchUser and that uses all of them. The !! calls throw if no API helper,
     * token or login user is available.
     */
    override fun initConfig() {
        // Part data
        service = Util.getAPIHelper(searchActivity)!!
        token = IxdanexApplication.getInstance(searchActivity).token!!
        loginUser = IxdanexApplication.getInstance(searchActivity).loginUser!!

        // Part recyclerview
        adapter_people = ItemAdapter()
        fastAdapterPeople = FastAdapter.with(adapter_people)
        adapter_group = ItemAdapter()
        fastAdapterGroup = FastAdapter.with(adapter_group)

        // Part ui
        initUI()

        // Part listener
        setListener()
    }

    override fun initUI() {
        // Part recyclerview
        binding.revListPeople.layoutManager = LinearLayoutManager(searchActivity)
        binding.revListPeople.adapter = fastAdapterPeople
        binding.revListPeople.isNestedScrollingEnabled = false

        // Part recyclerview
        binding.revListGroup.layoutManager = LinearLayoutManager(searchActivity)
        binding.revListGroup.adapter = fastAdapterGroup
        binding.revListGroup.isNestedScrollingEnabled = false

        // Get data
        searchUser()
    }

    override fun setListener() {
        // Part ui
        setupSwipeRefresh()

        // Part event click item
        fastAdapterPeople.onClickListener = { _, _, item, _ ->
            createRecentSearch("" + item.username, item.query, item.result_id)
            true
        }
        // Routing for a group row: joined with status_id 3 goes to the preview with CODE_JOIN;
        // joined with any other status, for example 2, opens the chat detail directly; not joined
        // goes to the preview with CODE_JOIN.
        fastAdapterGroup.onClickListener = { _, _, item, _ ->
            if (item.isJoined) {
                if (item.status_id != null && item.status_id == 3) {
                    val intent = Intent(searchActivity, NewGroupChatPreviewActivity::class.java)
                    intent.putExtra("id_group", item.id!!)
                    intent.putExtra("status_id", item.status_id!!)
                    startActivityForResult(intent, CODE_JOIN)
                } else {
                    val myIntent = Intent(searchActivity, DetailChatSocialGroupRevActivity::class.java)
                    // The chat detail screen receives the id as a Serializable under "id_chat",
                    // while the preview screen gets "id_group" and "status_id".
                    myIntent.putExtra("id_chat", item.id as Serializable?)
                    startActivity(myIntent)
                }

            } else {
                val intent = Intent(searchActivity, NewGroupChatPreviewActivity::class.java)
                intent.putExtra("id_group", item.id!!)
                intent.putExtra("status_id", item.status_id!!)
                startActivityForResult(intent, CODE_JOIN)
            }
            true
        }

        // Both see-all buttons pass the current query as the "search" extra to the full-list
        // activity for their section.
        binding.buttonSeeAllPeople.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(searchActivity, TimelineFriendResultActivity::class.java)
                intent.putExtra("search", searchActivity.name)
                startActivity(intent)
            }
        })

        binding.buttonSeeAllGroup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(searchActivity, TimelineGroupChatActivity::class.java)
                intent.putExtra("search", searchActivity.name)
                startActivity(intent)
            }
        })
    }

    fun setupSwipeRefresh() {
        // Setup Custom Progress SwipeRefresh
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                searchUser()
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {
                        }
                    }
                }.start()
            }
        })
    }

    // Function override adapter callback
    override fun onMethodCallback(type: String) {

    }

    override fun onMethodCallback(type: String, value: Long?) {

    }

    override fun onMethodCallback(type: String, value: Long?, state: String?) {

    }

    // Function override activity result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the group preview returns RESULT_OK the whole search reruns, so the group rows
        // show the current join state.
        if (requestCode == CODE_JOIN) {
            if (resultCode == Activity.RESULT_OK) {
                // Get data
                searchUser()
            }
        } else if (requestCode == CODE_DETAIL_USER) {
            if (resultCode == Activity.RESULT_OK) {
                // For profile screens, the search reruns only when the result is RESULT_OK and the
                // "isDataUpdated" extra is true; a missing Intent or a missing extra counts as
                // false.
                var isDataUpdated: Boolean? = false
                if (data != null) {
                    isDataUpdated = data.getBooleanExtra("isDataUpdated", false)
                }
                if (isDataUpdated != null && isDataUpdated) {
                    searchUser()
                }
            }
        }
    }

    /**
     * showProgress hides every section. The two showData helpers below reveal only their own
     * section and do not hide the other, so both stay visible when both searches return rows.
     */
    fun showProgress() {
        if (_binding != null) {
            try {
                binding.progressBar.visibility = View.VISIBLE
                binding.layoutDataPeople.visibility = View.GONE
                binding.layoutDataGroup.visibility = View.GONE
                binding.layoutDataNotFound.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
    }

    fun showDataPeople() {
        if (_binding != null) {
            try {
                binding.progressBar.visibility = View.GONE
                binding.layoutDataPeople.visibility = View.VISIBLE
                binding.layoutDataNotFound.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
    }

    fun showDataGroup() {
        if (_binding != null) {
            try {
                binding.progressBar.visibility = View.GONE
                binding.layoutDataGroup.visibility = View.VISIBLE
                binding.layoutDataNotFound.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
    }

    fun showDataNotFound() {
        if (_binding != null) {
            try {
                binding.progressBar.visibility = View.GONE
                binding.layoutDataPeople.visibility = View.GONE
                binding.layoutDataGroup.visibility = View.GONE
                binding.layoutDataNotFound.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }
    }

    // Function for call API

    fun searchUser() {
        // It shows progress, empties both lists and cancels earlier calls, so a late response from
        // an older query cannot add rows to the cleared lists. Canceled callbacks end in
        // onFailure, which ignores them.
        showProgress()
        adapter_people.clear()
        adapter_group.clear()
        callbackSearchUser?.cancel()
        callbackSearchGroupChat?.cancel()
        // The query is searchActivity.name, and 0 and 3 are passed as the remaining arguments of
        // the service call.
        callbackSearchUser = service.searchUser("bearer " + token.data, searchActivity.name, 0, 3)
        callbackSearchUser?.enqueue(object : Callback<ResponseGetSearchUserSchema> {
            override fun onResponse(call: Call<ResponseGetSearchUserSchema>, response: Response<ResponseGetSearchUserSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    // Part process data
                    if (schema.statusCode == 200) {
                        val data = schema.data
                        if (data != null) {
                            val results = data.result!!
                            // An empty people result leaves that section hidden and does not show
                            // not-found here; searchGroupSearch decides that later by checking
                            // adapter_people's item count.
                            if (results.size != 0) {
                                for (result in results) {
                                    // Add to adapter people
                                    val adapter = AdapterPeopleResult(searchActivity)
                                    adapter.id = result.id
                                    adapter.title = result.name
                                    adapter.username = result.username
                                    adapter.query = result.name
                                    adapter.result_id = result.id
                                    // Set photo
                                    for (photo in result.photos) {
                                        if (photo.user_photo_type_id.toInt() == 1) {
                                            adapter.url = photo.url
                                            adapter.signature = photo.updated_at
                                            break
                                        }
                                    }
                                    // Set address
                                    adapter.location = result.address?.regency?.name
                                    // When is_friend is null, confirmed and initiator_id stay
                                    // null, and the row combines them with login_user_id.
                                    adapter.confirmed = result.is_friend?.confirmed
                                    adapter.initiator_id = result.is_friend?.initiator_id
                                    adapter.login_user_id = loginUser.id
                                    adapter_people.add(adapter)
                                }
                                showDataPeople()
                            }
                        }
                    } else {
                        // A body whose statusCode is not 200 shows its message in a snackbar, and
                        // the group search still follows.
                        searchActivity.showCustomSnackbar(searchActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    searchActivity.showCustomSnackbar(searchActivity, binding.root, "" + Util.parseError(response), true, 10)
                }

                // Get data
                searchGroupSearch()
            }

            override fun onFailure(call: Call<ResponseGetSearchUserSchema>, t: Throwable) {
                // A canceled call means onDestroyView released the view or a newer search replaced
                // this one, so no snackbar is shown and the group search is not chained.
                if (!call.isCanceled) {
                    searchActivity.showCustomSnackbar(searchActivity, binding.root, "" + Util.parseFailure(searchActivity, t), true, 10)

                    // Get data
                    searchGroupSearch()
                }
            }
        })
    }

    fun searchGroupSearch() {
        // This call does not cancel an earlier group call; searchUser does that before each
        // restart.
        callbackSearchGroupChat = service.searchGroupChat("bearer " + token.data, searchActivity.name, 0, 3)
        callbackSearchGroupChat?.enqueue(object : Callback<ResponseSearchGroupChatSchema> {
            override fun onResponse(call: Call<ResponseSearchGroupChatSchema>, response: Response<ResponseSearchGroupChatSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    // Part process data
                    if (schema.statusCode == 200) {
                        val data = schema.data
                        if (data != null) {
                            val results = data.result
                            // Not-found appears only when both lists are empty. Example: 0 people
                            // and 0 groups shows layoutDataNotFound; 2 people and 0 groups keeps
                            // only the people section visible.
                            if (results.size != 0) {
                                for (result in results) {
                                    // Part adapter
                                    val adapter = AdapterGroupChatResult(searchActivity)
                                    adapter.id = result.id
                                    adapter.title = result.title
                                    adapter.group_type = result.group_type?.name
                                    adapter.member_count = result.member_count
                                    // Set photo
                                    adapter.url = result.image
                                    adapter.signature = result.updated_at

                                    // Default data
                                    if (result.self != null) {
                                        adapter.isJoined = true
                                        adapter.status_id = result.self?.status_id
                                    }
                                    adapter_group.add(adapter)
                                }
                                showDataGroup()
                            } else {
                                // List empty
                                if (adapter_people.adapterItemCount == 0) {
                                    showDataNotFound()
                                }
                            }
                        } else {
                            // List empty
                            if (adapter_people.adapterItemCount == 0) {
                                showDataNotFound()
                            }
                        }
                    } else {
                        // On an error the not-found layout replaces the view only if the people
                        // list is also empty, and the snackbar is shown either way.
                        if (adapter_people.adapterItemCount == 0) {
                            showDataNotFound()
                        }
                        searchActivity.showCustomSnackbar(searchActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    if (adapter_people.adapterItemCount == 0) {
                        showDataNotFound()
                    }
                    searchActivity.showCustomSnackbar(searchActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseSearchGroupChatSchema>, t: Throwable) {
                // Canceled calls come from onDestroyView or from a restart in searchUser, so no
                // view is touched.
                if (!call.isCanceled) {
                    if (adapter_people.adapterItemCount == 0) {
                        showDataNotFound()
                    }
                    searchActivity.showCustomSnackbar(searchActivity, binding.root, "" + Util.parseFailure(searchActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Shows the host's loading dialog, posts the query and result_id as a recent search, and then
     * opens a profile for username.
     */
    fun createRecentSearch(username: String, query: String?, result_id: Long?) {
        searchActivity.showLoading()
        val schema = RequestCreateRecentSearchSchema()
        schema.query = query
        schema.result_id = result_id

        callbackCreateRecentSearchUser = service.createRecentSearch("bearer " + token.data, schema)
        // The profile screen opens in both callbacks unless the call is canceled, so navigation
        // does not depend on the recent-search record being saved.
        callbackCreateRecentSearchUser!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The dialog is dismissed first. The profile opens whatever the HTTP status,
                // because response.isSuccessful is not checked here.
                searchActivity.checkDialogDismissable(searchActivity.getDialog())

                // The comparison is exact and case-sensitive: a login username "Ana" and a row
                // username "ana" open DetailUserActivity instead of DetailMyProfileActivity.
                if (loginUser.username.equals(username, ignoreCase = false)) {
                    val intent = Intent(searchActivity, DetailMyProfileActivity::class.java)
                    intent.putExtra("username", username)
                    startActivityForResult(intent, CODE_DETAIL_USER)
                } else {
                    val intent = Intent(searchActivity, DetailUserActivity::class.java)
                    intent.putExtra("username", username)
                    startActivityForResult(intent, CODE_DETAIL_USER)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                searchActivity.checkDialogDismissable(searchActivity.getDialog())

                // The dialog is dismissed before this check, so a canceled call still clears the
                // loading state and only skips navigation.
                if (call.isCanceled) return
                // Go to detail profile
                if (loginUser.username.equals(username, ignoreCase = false)) {
                    val intent = Intent(searchActivity, DetailMyProfileActivity::class.java)
                    intent.putExtra("username", username)
                    startActivityForResult(intent, CODE_DETAIL_USER)
                } else {
                    val intent = Intent(searchActivity, DetailUserActivity::class.java)
                    intent.putExtra("username", username)
                    startActivityForResult(intent, CODE_DETAIL_USER)
                }
            }
        })
    }
}
