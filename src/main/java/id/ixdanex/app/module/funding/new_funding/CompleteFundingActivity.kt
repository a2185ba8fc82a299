/*
 * Shows a completion screen for a funding submission, and every exit path closes it with RESULT_OK
 * and isFinish set to true. initConfig reads the submission id from the launching intent. Back
 * navigation and the check-status button return that id, while the go-to-main button returns
 * without it.
 */
package id.ixdanex.app.module.funding.new_funding

import android.content.Intent
import android.os.Bundle
import id.ixdanex.app.databinding.ActivityCompleteFundingBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class CompleteFundingActivity : BaseActivity() {

    lateinit var binding: ActivityCompleteFundingBinding

    var id_submission:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompleteFundingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onBackPressed() {
        val it = Intent()
        it.putExtra("isFinish", true)
        if(!Util.isTextEmpty(id_submission)){
            it.putExtra("id_submission", id_submission.toString())
        }
        setResult(RESULT_OK, it)
        finish()
    }

    override fun initConfig() {
        id_submission = intent.getStringExtra("id_submission")

        // With no id, the screen finishes at once but still reports isFinish, so the caller treats
        // the flow as done.
        if(Util.isTextEmpty(id_submission)){
            val it = Intent()
            it.putExtra("isFinish", true)
            setResult(RESULT_OK, it)
            finish()
        }
    }

    override fun initUI() {

    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        binding.buttonCheckStatus.setOnClickListener {
            val it = Intent()
            it.putExtra("isFinish", true)
            // Unlike back navigation, this passes the id back without first checking whether it is
            // empty.
            it.putExtra("id_submission", id_submission.toString())
            setResult(RESULT_OK, it)
            finish()
        }

        binding.buttonGoToMain.setOnClickListener {
            val it = Intent()
            it.putExtra("isFinish", true)
            setResult(RESULT_OK, it)
            finish()
        }
    }

}
