package app.core.ui.capitalmarket.gto.stocklist.rates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fibi_header.FibiHeader;

/**
 * The indexes and currency rates overlay of the GTO overview and portfolio screens. Its header's
 * back button closes it: the overlay leaves the back stack and closeCallback restores the host.
 */
public class IndexesAndRatesFragment extends PermissionFragment {

    public interface CloseCallback {
        void onClose();
    }

    public CloseCallback closeCallback;

    public FibiHeader header;

    private class HeaderCloseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getParentFragmentManager().popBackStack();
            if (closeCallback != null) {
                closeCallback.onClose();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gto_indexes_and_currency_rate_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        header = view.findViewById(R.id.fibiHeader);
        header.setBackButtonClickListener(new HeaderCloseListener());
    }
}
