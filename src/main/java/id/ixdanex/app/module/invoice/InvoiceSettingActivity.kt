/*
 * Shows the invoice settings menu, titled Pengaturan Invoice, with a back button and three buttons
 * that each open one settings screen: bank account, company or customer. onCreate inflates the
 * layout and calls initConfig, which only calls initUI. initUI sets the title, wires the listeners
 * and reports setting_invoice through Util.sendDataToInsider.
 */
package id.ixdanex.app.module.invoice

import android.content.Intent
import android.os.Bundle

import id.ixdanex.app.databinding.ActivityInvoiceSettingBinding
import id.ixdanex.app.module.invoice.bank_account.InvoiceBankAccountActivity
import id.ixdanex.app.module.invoice.company.InvoiceCompanyActivity
import id.ixdanex.app.module.invoice.customer.InvoiceCustomerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class InvoiceSettingActivity : BaseActivity() {
    lateinit var binding: ActivityInvoiceSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoiceSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun initConfig() {
        initUI()
    }

    /**
     * Back only finishes this screen, without calling the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pengaturan Invoice"
        setListener()
        Util.sendDataToInsider(this, "setting_invoice")
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener{
            finish()
        }
        binding.buttonInfoAccountNumber.setOnClickListener{
            startActivity(Intent(this, InvoiceBankAccountActivity::class.java))
        }
        binding.buttonInfoCompany.setOnClickListener{
            startActivity(Intent(this, InvoiceCompanyActivity::class.java))

        }
        binding.buttonInfoCustomer.setOnClickListener{
            startActivity(Intent(this, InvoiceCustomerActivity::class.java))
        }
    }

}
