/*
 * Shows a group's name and lets an admin edit it and hand the trimmed name back to the caller. The
 * caller supplies "group_name" and "isMeAdmin" extras, which initConfig reads before initUI
 * decides which view is shown. setListener then wires the buttons. Each edit recolors the save
 * button, and saving a non-blank name returns RESULT_OK with "isFinish" and "group_name" extras
 * before finishing.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityEditGroupNameBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

class EditGroupNameActivity : BaseActivity() {
    var group_name: String? = null
    var isMeAdmin = true

    lateinit var binding: ActivityEditGroupNameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditGroupNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.initConfig()
        this.initUI()
        this.setListener()
    }

    override fun initConfig() {
        group_name = intent.getStringExtra("group_name")
        // A missing extra yields false and overrides the field's initial true, so the screen opens
        // read-only.
        isMeAdmin = intent.getBooleanExtra("isMeAdmin", false)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        // Non-admins only see the name and cannot edit it
        if (!isMeAdmin) {
            binding.inputDescription.visibility = View.GONE
            binding.description.visibility = View.VISIBLE
            binding.buttonCancel.text = getString(R.string.text_back)
            binding.buttonSave.visibility = View.GONE
        } else {
            binding.inputDescription.visibility = View.VISIBLE
            binding.description.visibility = View.GONE
            binding.buttonCancel.text = getString(R.string.text_cancel)
            binding.buttonSave.visibility = View.VISIBLE
        }

        if (!Util.isTextEmpty(group_name)) {
            // The editable field gets the raw name before checkSensored runs. Only the read-only
            // view shows the checked text, rendered as HTML.
            binding.inputDescription.setText(group_name)
            group_name = SensorChatSocialUtil.checkSensored(group_name)
            binding.description.setHtml(group_name!!)
        }
    }

    override fun setListener() {
        binding.buttonCancel.setOnClickListener { finish() }

        binding.inputDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                checkSaveable()
            }
        })

        binding.buttonSave.setOnClickListener {
            // Input of only spaces trims to empty, so the click does nothing and the screen stays
            // open with no result set.
            if (!Util.isTextEmpty(binding.inputDescription.text.toString().trim())) {
                Util.hideKeyboard(this@EditGroupNameActivity)
                val intent = Intent()
                intent.putExtra("isFinish", true)
                intent.putExtra(
                    "group_name",
                    binding.inputDescription.text.toString().trim()
                )
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    }

    /**
     * Only the button's color changes here, and the button stays clickable either way; the real
     * guard is the save listener. It runs only after edits, so the initial color comes from the
     * layout.
     */
    fun checkSaveable() {
        if (!Util.isTextEmpty(
                binding.inputDescription.text.toString().trim()
            )
        ) {
            binding.buttonSave.setTextColor(resources.getColor(R.color.colorPrimary))
        } else {
            binding.buttonSave.setTextColor(resources.getColor(R.color.grey_dark))
        }
    }
}
