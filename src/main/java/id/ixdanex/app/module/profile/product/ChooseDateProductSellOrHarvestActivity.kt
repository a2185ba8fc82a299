package id.ixdanex.app.module.profile.product

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import id.ixdanex.app.util.BaseActivity
import java.util.Calendar

/**
 * The product form's harvest (or sell) date chooser: a date picker starting today. A chosen date
 * returns RESULT_OK with "isFinish", "year", "month" (zero-based) and "day"; cancelling returns
 * nothing.
 */
class ChooseDateProductSellOrHarvestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initConfig()
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        setListener()
    }

    override fun setListener() {
        val today = Calendar.getInstance()
        val picker = DatePickerDialog(this, { _, year, month, day ->
            val intent = Intent()
            intent.putExtra("isFinish", true)
            intent.putExtra("year", year)
            intent.putExtra("month", month)
            intent.putExtra("day", day)
            setResult(RESULT_OK, intent)
            finish()
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        picker.setOnCancelListener { finish() }
        picker.show()
    }
}
