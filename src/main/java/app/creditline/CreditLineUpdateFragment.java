/*
 * Lets the user enter a credit line amount, validates it, and on acceptance requests a calculation
 * and then an agreement PDF. onCreateView reads the creation flag and the loaded CreditResponse,
 * fills the header texts and sets up an AmountInputController with the response's minimum and
 * maximum. The continue button runs validation; LimitChangeListener shows or hides errors for each
 * validation state and, when a value is accepted, observes loadCalculation. RequestObserver takes
 * the calculation's message id and enqueues a BridgePdfRequest carrying it with bank, snif and mch
 * from the data repository.
 */
package app.creditline;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.databinding.BaseFibiActivity;
import app.databinding.ErrorListener;
import app.databinding2.CreditLineUpdateFragmentBinding;
import app.http.client.params.RequestParams;
import app.intent.ViewUtils;
import app.credit.response.CreditResponse;
import api.request.BridgePdfRequest;
import app.ui.base.PermissionFragment;
import app.ui.listeners2.AmountInputController;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.ui.credit_line.CreditLineActivity;

import java.math.BigDecimal;

public class CreditLineUpdateFragment extends PermissionFragment {

    public CreditLineUpdateFragmentBinding binding;

    public Host host;

    /**
     * Read from the CREATION argument in onCreateView; it picks the subtitle and is sent with
     * loadCalculation.
     */
    public boolean creation;

    /**
     * Owns the amount field and keypad and reports to LimitChangeListener.
     */
    public AmountInputController amountController;

    public CreditLineViewModel viewModel;

    public CreditResponse creditResponse;

    /**
     * creation goes into the arguments bundle; host is set only on the instance made here, and a
     * fragment recreated by the framework takes a new one from its activity in onCreateView.
     */
    public static CreditLineUpdateFragment newInstance(Host host, boolean creation) {
        CreditLineUpdateFragment fragment = new CreditLineUpdateFragment();
        fragment.host = host;
        Bundle arguments = new Bundle();
        arguments.putBoolean("CREATION", creation);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (CreditLineUpdateFragmentBinding) DataBindingUtil.inflate(inflater,
                R.layout.credit_line_update_fragment, container, false);

        this.viewModel = (CreditLineViewModel) ViewUtils.getViewModel(this, CreditLineViewModel.class);
        // getArguments() has to be non-null here, which holds for instances made by newInstance.
        creation = getArguments().getBoolean("CREATION");
        // The cast needs the activity to be a CreditLineActivity; its PdfCallback is what
        // RequestObserver later casts the host back to.
        if (host == null) host = ((CreditLineActivity) getActivity()).new PdfCallback();

        // The initial data must already be loaded, and its message must be a
        // CreditResponse.CreditMessage for the casts below.
        creditResponse = (CreditResponse) viewModel.getInitialLiveData().getValue();

        // creditLineM1Balance fills the card info and getCreditLineM1MaxAmount the headline.
        String cardInfoText = getString(
                R.string.credit_line_request_osh,
                ((CreditResponse.CreditMessage) creditResponse.message).creditLineM1Balance
        );

        String headlineText = getString(
                R.string.credit_line_request_max_credit_line,
                creditResponse.getCreditLineM1MaxAmount()
        );

        binding.cardInfo.setText(cardInfoText);
        binding.headline.setText(headlineText);
        binding.inputRulesText.setText(creation ? R.string.credit_line_creation_subtitle :
                R.string.credit_line_update_subtitle);

        // The continue button only calls validate(); the calculation request starts in
        // onValueAccepted, which the controller calls.
        binding.continueButton.setOnClickListener(new BackClickListener());
        amountController = new AmountInputController(binding.amount, binding.keypad, new LimitChangeListener());
        // The field starts at 0; minAmount and upperLimit come from the response, and setMaxAmount
        // gets a fixed string kept apart from upperLimit.
        amountController.setValue(new BigDecimal(0));
        amountController.minAmount = creditResponse.getMinAmountValue();
        amountController.upperLimit = creditResponse.getMaxAmountValue();
        amountController.setMaxAmount("99999999");

        return binding.getRoot();
    }

    public static AmountInputController getLimitHelper(CreditLineUpdateFragment fragment) {
        return fragment.amountController;
    }

    public static CreditResponse getRepository(CreditLineUpdateFragment fragment) {
        return fragment.creditResponse;
    }

    public static CreditLineUpdateFragmentBinding getBinding(CreditLineUpdateFragment fragment) {
        return fragment.binding;
    }

    public static Host getHost(CreditLineUpdateFragment fragment) {
        return fragment.host;
    }

    public static boolean isCreation(CreditLineUpdateFragment fragment) {
        return fragment.creation;
    }

    public static CreditLineViewModel getViewModel(CreditLineUpdateFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Declares nothing of its own; RequestObserver needs the instance to be a
     * CreditLineActivity.PdfCallback.
     */
    public interface Host extends ErrorListener {
    }

    private class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            getLimitHelper(CreditLineUpdateFragment.this).validate();
        }
    }

    private class LimitChangeListener implements AmountInputController.AmountInputListener {

        /**
         * Formats the minimum or maximum message with limit, shows it wrapped in the input string
         * and centered in the currency view, and returns the bare message for the error view.
         */
        public final String showLimitMessage(boolean isMin, String limit) {
            String errorMessageText = getString(isMin ?
                            R.string.credit_line_request_min_credit_line :
                            R.string.credit_line_request_max_credit_line,
                    limit);

            String amountSuffix = getString(R.string.credit_line_request_input_string,
                    errorMessageText);

            CreditLineUpdateFragmentBinding binding = getBinding(CreditLineUpdateFragment.this);
            binding.currency.setText(amountSuffix);
            binding.currency.setGravity(Gravity.CENTER);
            binding.currency.setVisibility(View.VISIBLE);

            return errorMessageText;
        }

        @Override
        public void onValidationState(AmountInputController.ValidationState validationState)
        {
            String errorMessage = null;

            // Ordinal 0 shows the no-amount error, 1 the maximum message with
            // creditLineM1MaxAmount and 2 the minimum message with creditLineM1MinAmount; any
            // other ordinal sets no message, so no error shows but the button is still disabled.
            if (validationState != null)
            {
                // Dispatches on the state's position in its enum
                switch (validationState.ordinal())
                {
                    case 0:
                        errorMessage = getString(R.string.credit_line_request_error_no_amount);
                        break;
                    case 1:
                        errorMessage = showLimitMessage(false, ((CreditResponse.CreditMessage) getRepository(CreditLineUpdateFragment.this).message).creditLineM1MaxAmount);
                        break;
                    case 2:
                        errorMessage = showLimitMessage(true, ((CreditResponse.CreditMessage) getRepository(CreditLineUpdateFragment.this).message).creditLineM1MinAmount);
                        break;
                }

                if (errorMessage != null)
                {
                    getBinding(CreditLineUpdateFragment.this).errorView.showError(errorMessage);
                }
            }
            else
            {
                // A null state means the value passed: the error and the currency hint are hidden.
                getBinding(CreditLineUpdateFragment.this).errorView.hideError();
                getBinding(CreditLineUpdateFragment.this).currency.setVisibility(View.GONE);
            }

            // Continue is enabled only while the state is null.
            getBinding(CreditLineUpdateFragment.this).continueButton.setEnabled(validationState == null);
        }

        @Override
        public void onValueAccepted() {
            getHost(CreditLineUpdateFragment.this).indicateLoading(true);
            // Commas are stripped from the typed text, so "12,500" is sent as "12500".
            getViewModel(CreditLineUpdateFragment.this).loadCalculation(
                    getLimitHelper(CreditLineUpdateFragment.this)
                            .currentText.replace(",", ""),
                    isCreation(CreditLineUpdateFragment.this)
            ).observe(CreditLineUpdateFragment.this, new RequestObserver());
        }
    }

    /**
     * Removes itself from the view model's calculation LiveData, then builds and enqueues the
     * agreement PDF request.
     */
    private class RequestObserver implements Observer {

        @Override
        public void onChanged(Object o) {
            CreditResponse updateResponse = (CreditResponse) o;

            getViewModel(CreditLineUpdateFragment.this).getCalculationLiveData().removeObserver(this);

            Host fragmentHost = getHost(CreditLineUpdateFragment.this);
            String messageId = updateResponse.getMqMsgId();
            // The host must be a CreditLineActivity.PdfCallback; its activity shows the progress
            // bar, it listens for the request, and the activity's application supplies the network
            // manager.
            CreditLineActivity.PdfCallback host = ((CreditLineActivity.PdfCallback) fragmentHost);
            ((BaseFibiActivity) host.activity).fibiHeader.setProgressBarVisibility(true);
            final BridgePdfRequest request = new BridgePdfRequest(host);
            RequestParams networkParams = request.getParams();
            FibiDataRepository repository = FibiApplication.instance.getDataRepository();

            // Parameters are a fixed function id, the calculation's message id, and bank, snif and
            // mch from the application's data repository.
            networkParams.values.put("FUNCTION-ID", "CREDITAGREEMENT");
            networkParams.values.put("FD-MSGID", messageId);
            String bank = repository.getBankCode();
            networkParams.values.put("bank", bank);
            String snif = repository.getCurrentBranchNumber();
            networkParams.values.put("snif", snif);
            String mch = repository.getCurrentAccountNumber();
            networkParams.values.put("mch", mch);

            ((FibiApplication) host.activity.getApplication()).getNetworkManager()
                    .enqueue(request);
        }
    }
}
