/*
 * Shows a two-column grid of four card-company logos; tapping a logo sends an analytics event and
 * opens that company's link. onCreateView inflates the data-bound layout and fills companies with
 * four logo-and-link entries, taking the links from string resources. It then sets up the grid and
 * an adapter whose listener is a CompanySelectionHandler tied to this fragment. The static helpers
 * companiesOf and logoTitleOf give CompanyClickListener access to the list and to a logo's title,
 * which getLogoTitle looks up by drawable id. Both companies and binding are rebuilt on each
 * onCreateView call.
 */
package app.creditcard.securitycode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CreditCardControllersSecurityCodeLayoutBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class SecurityCodeFragment extends PermissionFragment {
    /**
     * Null until onCreateView runs; reading it through companiesOf before then throws an
     * uninitialized-property exception.
     */
    public ArrayList<CardCompany> companies;
    public CreditCardControllersSecurityCodeLayoutBinding binding;
    /**
     * Only touched in onDestroyView, where it is cleared if not null.
     */
    public HashMap findViewCache;

    /**
     * Holds the factory and is reached through the static companion field.
     */
    public static final class Companion {
        public final SecurityCodeFragment newInstance() {
            return new SecurityCodeFragment();
        }

        /**
         * The marker parameter is ignored, and the only caller shown passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // A null inflater falls to the else branch, which throws.
        if (inflater != null) {
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.credit_card_controllers_security_code_layout, container, false);
            Intrinsics.checkExpressionValueIsNotNull(inflated,"DataBindingUtil.inflate(…layout, container, false)");
            this.binding = (CreditCardControllersSecurityCodeLayoutBinding)inflated;
            // A fresh list is built on each call, so recreating the view does not duplicate
            // entries.
            this.companies = new ArrayList<>();
            ArrayList<CardCompany> companyList = this.companies;
            // This and the later null checks always pass here, because each field was assigned
            // just before it is checked.
            if (companyList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("companies");
                throw null;
            }
            String url = this.getString(R.string.url_cal_password_renewal);
            Intrinsics.checkExpressionValueIsNotNull(url,"getString(R.string.url_cal_password_renewal)");
            // The order of the adds sets the grid order: the first and second entries share the
            // first row, and the third and fourth share the second row.
            CardCompany company = new CardCompany(R.drawable.cal_logo, url);
            companyList.add(company);
            companyList = this.companies;
            if (companyList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("companies");
                throw null;
            }
            url = this.getString(R.string.url_max_password_renewal);
            Intrinsics.checkExpressionValueIsNotNull(url, "getString(R.string.url_max_password_renewal)");
            company = new CardCompany(R.drawable.max_logo, url);
            companyList.add(company);
            companyList = this.companies;
            if (companyList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("companies");
                throw null;
            }
            url = this.getString(R.string.url_american_express_password_renewal);
            Intrinsics.checkExpressionValueIsNotNull(url, "getString(R.string.url_a…express_password_renewal)");
            company = new CardCompany(R.drawable.express_logo, url);
            companyList.add(company);
            companyList = this.companies;
            if (companyList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("companies");
                throw null;
            }
            url = this.getString(R.string.url_isracart_password_renewal);
            Intrinsics.checkExpressionValueIsNotNull(url, "getString(R.string.url_isracart_password_renewal)");

            company = new CardCompany(R.drawable.isracard_logo, url);
            companyList.add(company);
            // The arguments are 2 spans, orientation 1 (vertical), and no reversal, so items fill
            // rows of two from the top.
            GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 2, 1, false);
            CreditCardControllersSecurityCodeLayoutBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                // Fixed size lets the list skip re-measuring itself when the adapter's contents
                // change.
                currentBinding.list.setHasFixedSize(true);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    RecyclerView recyclerView = currentBinding.list;
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView,"binding.companiesRV");
                    recyclerView.setLayoutManager(layoutManager);
                    currentBinding = this.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        recyclerView = currentBinding.list;
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView,"binding.companiesRV");
                        ArrayList<CardCompany> adapterList = this.companies;
                        if (adapterList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("companies");
                            throw null;
                        }

                        // An inner instance, so it carries this fragment, which the click listener
                        // reads.
                        SecurityCodeFragment.CompanySelectionHandler handler = new SecurityCodeFragment.CompanySelectionHandler();
                        CreditCardCompanyAdapter adapter = new CreditCardCompanyAdapter(adapterList, handler);
                        recyclerView.setAdapter(adapter);
                        ViewDataBinding rootBinding = this.binding;
                        if (rootBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            // The root of the data-bound layout becomes the fragment's view.
                            return rootBinding.getRoot();
                        }
                    }
                }
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Copied to a local before the null check, so the check and the clear act on the same map.
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }



    public final class CompanySelectionHandler implements CreditCardCompanyAdapter.CompanySelectionListener {
        // Enclosing fragment, read by the click listener
        final SecurityCodeFragment fragment = SecurityCodeFragment.this;
    }

    /**
     * Static bridge to getLogoTitle, called by CompanyClickListener.
     */
    public static final CharSequence logoTitleOf( SecurityCodeFragment fragment, int imageResId) {
        return fragment.getLogoTitle(imageResId);
    }


    /**
     * Returns the live list rather than a copy, and throws if onCreateView has not run yet.
     */
    public static final ArrayList companiesOf( SecurityCodeFragment fragment) {
        ArrayList<CardCompany> companyList = fragment.companies;
        if (companyList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("companies");
            throw null;
        } else {
            return companyList;
        }
    }

    /**
     * Maps each of the four logo drawables to its title string. Any other id, such as 0, reaches
     * the default case and returns null without reading resources.
     */
    public final  CharSequence getLogoTitle(int logoResId) {
        int titleResId;
        switch(logoResId) {
            case R.drawable.cal_logo:
                titleResId = R.string.piwik_credit_cards_cal;
                break;
            case R.drawable.express_logo:
                titleResId = R.string.piwik_credit_cards_amex;
                break;
            case R.drawable.isracard_logo:
                titleResId = R.string.piwik_credit_cards_isracard;
                break;
            case R.drawable.max_logo:
                titleResId = R.string.conDesc_max;
                break;
            default:
                return null;
        }

        return this.getString(titleResId);
    }

    /**
     * Created once, when the class loads; its newInstance returns a new fragment on each call.
     */
    public static final  Companion companion = new Companion((DefaultConstructorMarker)null);

}
