/*
 * Lets the user search Indonesian places through the Google Places autocomplete API and returns
 * either the chosen place id or a current-location flag to the caller as an OK result. onCreate
 * inflates the layout and calls initConfig, which prepares the adapters and Places client and then
 * calls initUI, which calls setListener. That order matters because the listeners use the adapter
 * and client. Typed text is debounced by a Timer before dataPlace queries and refills the list. A
 * search string passed in the intent runs at once, with isSearchFirst suppressing the debounce and
 * making a failed first query close the screen.
 */
package id.ixdanex.app.module.profile.address

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterSearchAddress
import id.ixdanex.app.databinding.ActivitySearchAddressNewBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class SearchAddressNewActivity : BaseActivity() {

    private lateinit var binding: ActivitySearchAddressNewBinding
    var search: String? = ""
    lateinit var adapter: ItemAdapter<AdapterSearchAddress>
    lateinit var fastAdapter: FastAdapter<AdapterSearchAddress>
    /**
     * True only while the intent-supplied search is running. It stops afterTextChanged from
     * scheduling a debounced query for the programmatic setText, and it makes a failed query exit
     * through onBackPressed. Both result listeners reset it.
     */
    var isSearchFirst = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchAddressNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    private var timer = Timer()
    /**
     * Debounce delay in milliseconds: a typed query runs only after 3000 ms with no further edits.
     */
    private val DELAY = 3000L

    private var placesClient: PlacesClient? = null

    override fun initConfig() {
        search = intent.getStringExtra("search")
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        // Places is initialised once per process with the Indonesian locale, which is also made
        // the JVM default. Later launches skip this and only create a fresh client.
        if (!Places.isInitialized()){
            val loc = Locale("id")
            Locale.setDefault(loc)
            Places.initialize(
                applicationContext,
                Util.tmpString,
                loc
            )
        }
        placesClient = Places.createClient(this)
        initUI()
    }

    fun dataPlace(name: String?){
        binding.progress.visibility = View.VISIBLE
        binding.revList.visibility = View.GONE
        // A new session token per call, so each query is its own autocomplete session.
        val token = AutocompleteSessionToken.newInstance()
        // Build an autocomplete request.
        val request: FindAutocompletePredictionsRequest =
            FindAutocompletePredictionsRequest.builder()
                .setCountry("ID")
                .setSessionToken(token)
                .setQuery(name)
                .build()

        // The success handler replaces the list contents with the new predictions. Both handlers
        // hide the progress indicator and show the list again.
        placesClient!!.findAutocompletePredictions(request).addOnSuccessListener { response ->
            if (adapter.adapterItemCount > 0) {
                adapter.clear()
            }
            for (prediction in response.autocompletePredictions) {
                val address = AdapterSearchAddress()
                address.id = prediction.placeId
                // Passing null as the style span yields plain unstyled text.
                address.name = prediction.getPrimaryText(null).toString()
                address.detail = prediction.getSecondaryText(null).toString()
                adapter.add(address)
                Log.e("OkCekID", prediction.placeId)
                Log.e("OkCekPrimary", prediction.getPrimaryText(null).toString())
            }
            binding.progress.visibility = View.GONE
            binding.revList.visibility = View.VISIBLE
            if (isSearchFirst){
                isSearchFirst = false
            }
        }.addOnFailureListener { exception: Exception? ->
            if (exception is ApiException) {
                val apiException = exception
                Log.e("OkCek", "Place not found: " + apiException.statusCode)
            }
            binding.progress.visibility = View.GONE
            binding.revList.visibility = View.VISIBLE
            // On the initial search only, a failure closes the screen with the current-location
            // result instead of leaving an empty list.
            if (isSearchFirst){
                isSearchFirst = false
                onBackPressed()
            }
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Cari Lokasi"
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false
        setListener()
    }

    /**
     * Reports isCurrentLocation with RESULT_OK, so the back button, close button and
     * current-location row all return the same result.
     */
    override fun onBackPressed() {
        intent.putExtra("isFinish", true)
        intent.putExtra("isCurrentLocation", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        // Drops any pending debounced query so it cannot touch views after destruction.
        timer.cancel()
        super.onDestroy()
    }

    override fun setListener() {
        binding.search.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (!isSearchFirst){
                    // A cancelled java.util.Timer cannot schedule again, so each edit replaces it
                    // and restarts the window. For example, typing "a", "ab", "abc" one second
                    // apart fires one query for "abc" three seconds after the last key.
                    timer.cancel()
                    timer = Timer()

                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // The TimerTask runs on the timer's background thread, while views and
                            // the adapter must be touched on the UI thread.
                            runOnUiThread {
                                // Text is read when the timer fires, so it reflects the latest
                                // edit. Blank text clears the list without querying.
                                if (s.toString().trim().isNotEmpty()) {
                                    dataPlace(s.toString())
                                } else {
                                    if (adapter.adapterItemCount > 0) {
                                        adapter.clear()
                                    }
                                }
                            }
                        }

                    }, DELAY)
                }
            }

        })
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An explicit search runs immediately and discards any pending debounced query.
                timer.cancel()
                if (binding.search.text.toString().trim().isNotEmpty()) {
                    dataPlace(binding.search.text.toString())
                }else{
                    if (adapter.adapterItemCount > 0) {
                        adapter.clear()
                    }
                }
                Util.hideKeyboard(this)
                // Returning false leaves the IME action unconsumed, so default handling still
                // runs.
                return@setOnEditorActionListener false
            }
            false
        }
        binding.toolbar.btnClose.setOnClickListener {
            onBackPressed()
        }
        binding.currentLocation.setOnClickListener {
            onBackPressed()
        }
        // Tapping a prediction returns its place id with isFinish. Returning false leaves the
        // click unconsumed.
        fastAdapter.onClickListener = { _, _, item: AdapterSearchAddress, _ ->
            intent.putExtra("isFinish", true)
            intent.putExtra("placeId", item.id)
            setResult(Activity.RESULT_OK, intent)
            finish()
            false
        }
        if (!search.equals("")){
            // Set before setText so the resulting afterTextChanged does not schedule a second
            // query for the same text.
            isSearchFirst = true
            binding.search.setText(search)
            dataPlace("${search}")
        }
    }

}
