/*
 * Shows the security-code renewal screen: a header with the renewal title, no back button and the
 * repository's header subtitle, and a new SecurityCodeFragment placed in the main area.
 */
package com.evnenix.ui.credit_cards.credit_card_security_code

import android.os.Bundle
import app.databinding.BaseFibiActivity
import com.evnenix.FibiApplication
import com.evnenix.R
import app.creditcard.securitycode.SecurityCodeFragment

class CreditCardSecurityCodeActivity : BaseFibiActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.title_activity)

        fibiHeader = findViewById(R.id.fibiHeader)
        fibiHeader.setIsBackButton(false)
        fibiHeader.setTitle(getString(R.string.credit_card_renew_security_code))
        // The application object is cast to FibiApplication, so this needs the app's application
        // class to be FibiApplication.
        fibiHeader.subtitle = (application as FibiApplication).dataRepository.headerSubtitle

        val securityCodeFragment = SecurityCodeFragment.companion.newInstance()
        // The tag is the simple name of the fragment's companion object
        showFragmentInMain(SecurityCodeFragment.Companion::class.java.simpleName, securityCodeFragment, false)
    }
}
