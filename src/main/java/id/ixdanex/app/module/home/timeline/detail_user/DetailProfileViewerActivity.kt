/*
 * Shows the profile-viewer list screen. onCreate inflates the binding and then runs initConfig,
 * initUI and setListener in that order, because initUI reads the lateinit fastAdapter that
 * initConfig sets. The show* helpers switch the progress bar and the list between three visibility
 * states, and a swipe refresh moves the screen to the not-found state.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.adapter.AdapterProfileViewer
import id.ixdanex.app.databinding.ActivityDetailProfileViewerBinding
import id.ixdanex.app.util.BaseActivity

class DetailProfileViewerActivity : BaseActivity() {

    /**
     * The binding is lateinit and is assigned in onCreate before any other method reads it.
     */
    lateinit var binding: ActivityDetailProfileViewerBinding

    lateinit var adapter_viewer: ItemAdapter<AdapterProfileViewer>
    lateinit var fastAdapter: FastAdapter<AdapterProfileViewer>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailProfileViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        // The ItemAdapter holds the items, and FastAdapter.with wraps it so the RecyclerView can
        // use it in initUI.
        adapter_viewer = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_viewer)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pengunjung Profil"
        binding.revListViewer.layoutManager = LinearLayoutManager(this)
        binding.revListViewer.adapter = fastAdapter
        // With nested scrolling turned off, the list does not pass its scroll gestures to a
        // scrolling parent.
        binding.revListViewer.isNestedScrollingEnabled = false
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.apply {
            this.setOnRefreshListener {
                // Both views are hidden before the timer starts, so a refresh always ends with
                // neither the list nor the progress bar showing.
                showDataNotFound()
                // The timer runs for 2000 ms with 1000 ms ticks. Both onTick and onFinish clear
                // the spinner, so whichever callback runs first stops it.
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            // Any exception thrown while clearing the flag is swallowed, so the
                            // timer callback never fails.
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
        }
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListViewer.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListViewer.visibility = View.VISIBLE
    }

    /**
     * Unlike showProgress and showData, this hides both views.
     */
    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListViewer.visibility = View.GONE
    }
}
