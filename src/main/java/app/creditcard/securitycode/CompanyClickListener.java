/*
 * Handles a tap on one company tile. It finds the tapped company by the holder's adapter position,
 * sends an analytics event that names that company's logo, and then opens the company's link with
 * a view intent. It reaches the fragment's company list through the adapter's listener, which it
 * casts to the fragment's selection handler, so it works only with adapters built by that
 * fragment.
 */
package app.creditcard.securitycode;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.session.AnalyticsTracker;

import com.evnenix.R;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyClickListener implements View.OnClickListener {
    public final CreditCardCompanyAdapter.CompanyViewHolder holder;

    @Override
    public final void onClick(View it) {
        CreditCardCompanyAdapter.CompanySelectionListener listener = holder.adapter.listener;
        int position = holder.getAdapterPosition();
        SecurityCodeFragment.CompanySelectionHandler handler = (SecurityCodeFragment.CompanySelectionHandler) listener;
        SecurityCodeFragment fragment = handler.fragment;
        int imageResId = ((CardCompany) SecurityCodeFragment.companiesOf(fragment).get(position)).getImageResId();
        // The title is null for any logo that getLogoTitle does not map.
        CharSequence logoTitle = SecurityCodeFragment.logoTitleOf(fragment, imageResId);
        String action = fragment.getString(R.string.piwik_credit_cards_security_code_action, logoTitle);
        Intrinsics.checkExpressionValueIsNotNull(action, "getString(R.string.piwik…terPosition].imageResId))");
        AnalyticsTracker.getInstance().sendEvent("כרטיסי אשראי", "Button", action, Float.valueOf(0.0F));
        SecurityCodeFragment target = handler.fragment;
        // The same position indexes the list again, so the opened link belongs to the company that
        // was logged.
        target.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((CardCompany) SecurityCodeFragment.companiesOf(target).get(position)).url)), null);
    }

    public CompanyClickListener(CreditCardCompanyAdapter.CompanyViewHolder holder) {
        this.holder = holder;
    }
}
