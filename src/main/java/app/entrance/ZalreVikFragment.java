/*
 * Shows the capital-market screen used before login. onCreateView inflates the layout.
 * onViewCreated sets the latency text and places three child fragments in their containers: a
 * quotations carousel, indices and currencies. Tapping the refresh image swaps all three for new
 * instances, so each one loads its content again.
 */
package app.entrance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import app.ui.base.PermissionFragment;
import app.core.ui.portfolio.IndicesFragment;
import app.portfolio.CurrenciesFragment;
import app.portfolio.QuotationsCarouselFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ZalreVikFragment extends PermissionFragment {
    public ImageView refreshImage;
    public FibiFontTextView refreshDateText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        return inflater.inflate(R.layout.capital_market_before_login, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshDateText = (FibiFontTextView) view.findViewById(R.id.zalreVikRefreshDateText);
        refreshDateText.setText(getString(R.string.capital_market_date_latency));

        refreshImage = (ImageView) view.findViewById(R.id.zalreVikRefreshImage);
        refreshImage.setOnClickListener(new RefreshClickListener());

        // Children are added in onViewCreated because their container views exist only once the
        // layout is inflated.
        QuotationsCarouselFragment fragment = QuotationsCarouselFragment.newInstance(true);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.containerQuotations, fragment);

        transaction.add(R.id.containerIndexes, new IndicesFragment());
        transaction.add(R.id.containerCurrencies, new CurrenciesFragment());

        // One transaction adds all three children, so they appear together.
        transaction.commit();
    }

    class RefreshClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            QuotationsCarouselFragment fragment = QuotationsCarouselFragment.newInstance(true);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // replace removes the child in each container before adding the new one, where add
            // would stack a second fragment in the same container.
            transaction.replace(R.id.containerQuotations, fragment, null);

            transaction.replace(R.id.containerIndexes, new IndicesFragment(), null);
            transaction.replace(R.id.containerCurrencies, new CurrenciesFragment(), null);

            transaction.commit();
        }
    }
}
