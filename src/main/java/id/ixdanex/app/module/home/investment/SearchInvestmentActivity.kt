/*
 * Shows a search box for investment opportunities, optionally prefilled from the "param_search"
 * intent extra. A text watcher keeps the clear button's visibility in step with the box's content.
 * When the keyboard's search action is used with non-blank text, the trimmed query is passed to
 * SearchInvestmentResultActivity and this screen closes.
 */
package id.ixdanex.app.module.home.investment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import id.ixdanex.app.databinding.ActivitySearchInvestmentBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class SearchInvestmentActivity : BaseActivity() {

    lateinit var binding: ActivitySearchInvestmentBinding
    var param_search: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchInvestmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig must run before initUI, because initUI reads the param_search value that
        // initConfig loads from the intent.
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        param_search = intent.getStringExtra("param_search")
    }

    override fun initUI() {
        binding.toolbar.title.text = "Peluang Investasi"
        if (!Util.isTextEmpty(param_search)) {
            binding.inputSearch.setText(param_search)
            // Puts the cursor after the prefilled query so typing continues at its end.
            binding.inputSearch.setSelection(binding.inputSearch.text.length)
            // Set by hand because the text watcher is only added later in setListener, so this
            // setText does not reach it.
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

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (!Util.isTextEmpty(editable.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }
        })

        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The query is trimmed, so surrounding spaces are neither checked nor passed on.
                param_search = binding.inputSearch.text.toString().trim()
                if (!Util.isTextEmpty(param_search)) {
                    Util.hideKeyboard(this)
                    val intent = Intent(this, SearchInvestmentResultActivity::class.java)
                    intent.putExtra("param_search", param_search)
                    startActivity(intent)
                    // Finishing removes this screen from the back stack, so Back from the results
                    // screen skips it.
                    finish()
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                param_search = null
                // Emptying the box fires afterTextChanged, which then updates the clear button's
                // visibility.
                binding.inputSearch.setText("")
            }
        })
    }
}
