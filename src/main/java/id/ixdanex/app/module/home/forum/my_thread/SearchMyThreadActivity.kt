/*
 * Lets the user type a query for their own threads and passes it to SearchMyThreadResultActivity.
 * onCreate inflates the layout and then runs the setup steps in turn: initConfig reads any earlier
 * query from the "param_search" extra, initUI puts that query back into the field and opens the
 * keyboard, and setListener wires back, clear, text watching and the search key. The param_search
 * field carries the query between these steps and is overwritten on each search action. A
 * non-empty search starts the result screen and finishes this one, so it is not left on the back
 * stack.
 */
package id.ixdanex.app.module.home.forum.my_thread

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import id.ixdanex.app.databinding.ActivitySearchMyThreadBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class SearchMyThreadActivity : BaseActivity() {

    lateinit var binding : ActivitySearchMyThreadBinding
    var param_search : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchMyThreadBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The order matters because initUI reads param_search, which only initConfig sets.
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

        binding.toolbar.title.text = "Cari Thread"

        if (!Util.isTextEmpty(param_search)) {
            binding.inputSearch.setText(param_search)
            // Moves the cursor to the end of the restored text, so new typing appends to it.
            binding.inputSearch.setSelection(binding.inputSearch.text.length)
            binding.buttonClear.visibility = View.VISIBLE
        }

        binding.inputSearch.requestFocus()
        Util.forceShowKeyboard(this)
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown whenever the field holds text and hidden when it is
                // empty. The clear button's setText("") also passes through here.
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
                // Whitespace is trimmed before the emptiness check, so leading and trailing spaces
                // never reach the result screen.
                param_search = binding.inputSearch.text.toString().trim()
                if (!Util.isTextEmpty(param_search)) {
                    Util.hideKeyboard(this)
                    val intent = Intent(this, SearchMyThreadResultActivity::class.java)
                    intent.putExtra("param_search", param_search)
                    startActivity(intent)
                    finish()
                }
            }
            // Returning false leaves the editor action unconsumed, so the view's default handling
            // still runs.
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
