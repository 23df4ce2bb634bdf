/*
 * Shows a list of card companies as logo tiles, one per list entry, in list order. Each view
 * holder binds its item view once and attaches one click listener, and each bind only swaps the
 * logo image. The adapter keeps the list it was given rather than a copy, so later changes to that
 * list show up once the adapter is notified. Holders reach back to the adapter, whose listener
 * gives the click code its path to the owning screen.
 */
package app.creditcard.securitycode;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.databinding2.SecurityCodeCompanyItemBinding;

import com.evnenix.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CreditCardCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller; getItemCount and onBindViewHolder read it directly on each call.
     */
    public final ArrayList<CardCompany> companies;
    /**
     * Expects holders built by onCreateViewHolder; any other holder type fails the cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }

        // The position must lie within the list, otherwise get throws.
        Object item = this.companies.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "creditCardList.get(position)");
        CardCompany company = (CardCompany) item;
        SecurityCodeCompanyItemBinding itemBinding = ((CreditCardCompanyAdapter.CompanyViewHolder) holder).binding;
        itemBinding.iconImage.setImageResource(company.getImageResId());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else {
            View itemView = ViewUtils.inflateLayout(parent,R.layout.credit_card_controllers_security_code_company_item,parent, false);
            Intrinsics.checkExpressionValueIsNotNull(itemView,"itemView");
            return new CreditCardCompanyAdapter.CompanyViewHolder(itemView);
        }
    }
    /**
     * Both arguments are required; if either is null, the constructor throws before any field is
     * set.
     */
    public CreditCardCompanyAdapter(ArrayList<CardCompany> creditCardList, CompanySelectionListener listener) {
        super();
        if (creditCardList == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "creditCardList");
            throw null;
        }

        if (listener == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }

        this.companies = creditCardList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.companies.size();
    }
    /**
     * Read by CompanyClickListener through each holder's adapter field.
     */
    public final CompanySelectionListener listener;
    /**
     * Declares no methods; CompanyClickListener casts the instance to the fragment's handler to
     * reach the fragment.
     */
    public interface CompanySelectionListener {
    }

    public final class CompanyViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listener
        final CreditCardCompanyAdapter adapter = CreditCardCompanyAdapter.this;
        public SecurityCodeCompanyItemBinding binding;
        public CompanyViewHolder( View itemView) {
            super(itemView);
            if (itemView == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "itemView");
                throw null;
            }

            // bind wraps the view that was already inflated, so the layout is not inflated a
            // second time.
            SecurityCodeCompanyItemBinding itemBinding = SecurityCodeCompanyItemBinding.bind(itemView);
            Intrinsics.checkExpressionValueIsNotNull(itemBinding, "CreditCardControllersSec…temBinding.bind(itemView)");
            this.binding = itemBinding;
            // Attached once per holder, not per bind. The listener reads the holder's adapter position at click time
            // rather than storing a position, so a recycled holder still opens its current
            // company.
            itemView.setOnClickListener(new CompanyClickListener(this));
        }
    }
}
