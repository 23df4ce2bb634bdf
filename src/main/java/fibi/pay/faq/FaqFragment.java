package fibi.pay.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.request.TitleLinkListener;
import app.databinding2.FibipayQAndAFragmentBinding;
import app.ui.base.PermissionFragment;

import androidx.databinding.DataBindingUtil;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.fibi_pay.FibiPayMainActivity;

import java.util.List;

/**
 * Fragment displaying the frequently asked questions
 */
public class FaqFragment extends PermissionFragment {

    /**
     * The binding of the fragment layout
     */
    public FibipayQAndAFragmentBinding binding;

    /**
     * The list showing the questions
     */
    public RecyclerView recyclerView;

    /**
     * The adapter of the questions list
     */
    public FaqAdapter adapter;

    /**
     * Executes the given {@link Runnable} on the UI thread if the fragment is added to an
     * activity.
     *
     * @param runnable The given runnable
     */
    @AnyThread
    public static void runWhenAttached(FaqFragment fragment, Runnable runnable) {
        fragment.runOnUiThreadIfAdded(runnable);
    }

    /**
     * Shows the given list of FAQs on the UI thread
     *
     * @param questions The given FAQs
     */
    public static void showFaqList(FaqFragment fragment, final List questions, final boolean hasIntro, final String url, final String title) {
        fragment.getActivity().runOnUiThread(() -> {
            fragment.recyclerView = fragment.binding.listView;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity());
            fragment.recyclerView.setLayoutManager(linearLayoutManager);
            fragment.adapter = new FaqAdapter(fragment.getContext(), questions, hasIntro, url, title);
            fragment.recyclerView.setAdapter(fragment.adapter);
        });
    }

    /**
     * Executes the given {@link Runnable} on the UI thread if the fragment is added to an
     * activity.
     *
     * @param runnable The given runnable
     */
    @AnyThread
    public static void runWhenResumed(FaqFragment fragment, Runnable runnable) {
        fragment.runOnUiThreadIfAdded(runnable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fibipay_q_and_a_fragment, container, false);

        TitleLinkListener listener = new TitleLinkListener(new FaqCallback(this));

        ((FibiApplication) getActivity().getApplication()).getRequestManager().requestFaq(listener);
        ((FibiPayMainActivity) getContext()).fibiHeader.setVisibility(View.GONE);
        binding.imageView.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });

        return binding.getRoot();
    }
}
