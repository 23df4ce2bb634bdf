package app.ui.mortgage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evnenix.R;
import com.evnenix.data.mortgages.MortgageResponseData;

import java.util.List;

/**
 * Lists the parts of the mortgage (name, balance, share) under MortgageFragment's totals, with the
 * balance left and the disclosures below them.
 */
public final class MortgageDetailsFragment extends Fragment {

    public MortgageResponseData mortgageResponseData;

    public MortgageDetailsFragment()
    {
    }

    public static final MortgageDetailsFragment newInstance(MortgageResponseData mortgageResponseData) {
        MortgageDetailsFragment fragment = new MortgageDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mortgageResponseData", mortgageResponseData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            this.mortgageResponseData = (MortgageResponseData)arguments.getParcelable("mortgageResponseData");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.mortgage_graph_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        if(this.mortgageResponseData == null) {
            return;
        }
        LinearLayout rowsContainer = view.findViewById(R.id.rowsContainer);
        int[] colors = getResources().getIntArray(R.array.stocks_pie_colors_list);
        List<MortgageResponseData.MortgageDetails> details = this.mortgageResponseData.getMortgageDetails();
        if(details != null) {
            for(int i = 0; i < details.size(); i++) {
                MortgageResponseData.MortgageDetails part = details.get(i);
                MortgagePartView partView = new MortgagePartView(requireContext());
                partView.setData(new MortgageSummaryItem(part.getName(), part.getAmount(), part.getPercent(),
                        colors.length > 0 ? colors[i % colors.length] : 0));
                rowsContainer.addView(partView);
            }
        }
        TextView totalLeft = view.findViewById(R.id.textViewTotalLeft);
        totalLeft.setText(this.mortgageResponseData.getTotalLesiluk());
        List<String> disclosure = this.mortgageResponseData.getDislosure();
        if(disclosure != null) {
            TextView legal = view.findViewById(R.id.textViewLegal);
            legal.setText(android.text.TextUtils.join("\n", disclosure));
        }
    }
}
