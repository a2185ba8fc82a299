/*
 * Lets the user type a forum search query and passes it to SearchForumResultActivity. initConfig
 * reads any earlier query from the "param_search" extra, initUI restores that query into the field
 * and opens the keyboard, and setListener wires back, clear, text watching and the search key. The
 * param_search field carries the query between these steps. A non-empty search starts the result
 * screen and finishes this one, so it is not left on the back stack.
 */
package id.ixdanex.app.module.home.forum.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import id.ixdanex.app.databinding.ActivitySearchForumBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class SearchForumActivity : BaseActivity() {

    lateinit var binding : ActivitySearchForumBinding
    var param_search : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchForumBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // initConfig must run before initUI, because initUI reads param_search.
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        val view = binding.root
        Util.setStatusBarColor(this, "#FFFFFF", view)

        param_search = intent.getStringExtra("param_search")
    }

    override fun initUI() {
        if (!Util.isTextEmpty(param_search)) {
            binding.inputSearch.setText(param_search)
            binding.inputSearch.setSelection(binding.inputSearch.text.length)
            binding.buttonClear.visibility = View.VISIBLE
        }

        binding.inputSearch.requestFocus()
        Util.forceShowKeyboard(this)
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear button follows whether the field has text, including after the clear
                // button empties it.
                if (!Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The query is trimmed first, so leading and trailing spaces never reach the
                // result screen.
                param_search = binding.inputSearch.text.toString().trim()
                if (!Util.isTextEmpty(param_search)) {
                    Util.hideKeyboard(this)
                    val intent = Intent(this, SearchForumResultActivity::class.java)
                    intent.putExtra("param_search", param_search)
                    startActivity(intent)
                    finish()
                }
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }

        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(buttonClear : View) {
                param_search = null
                binding.inputSearch.setText("")
            }
        })
    }
}
