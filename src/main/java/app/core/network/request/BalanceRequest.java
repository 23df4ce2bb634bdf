package app.core.network.request;

import api.request.BaseRequest;

import app.network.result.NetworkResult;

import com.evnenix.data.BridaVanSocratesData;

import ui.entrance.dataInClick.BridaVanViewModel;

/**
 * The balances and latest movements of the accounts registered for the in-moment service, shown
 * before login; the caller sets the JSON body (device entropy and account signatures). The code
 * names no server method for it: "bridaVanSocrates" is a guess after its answer, BridaVanSocratesData.
 */
public class BalanceRequest extends BaseRequest<BridaVanSocratesData> {

    public Listener listener;

    public BalanceRequest(Listener listener) {
        super(BridaVanSocratesData.class, "bridaVanSocrates");
        this.listener = listener;
    }

    /**
     * The listener must be BridaVanViewModel.BalanceCallback.
     */
    @Override
    public void deliverData() {
        if (listener != null)
            ((BridaVanViewModel.BalanceCallback) listener).viewModel.getBalanceData().setValue(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            ((BridaVanViewModel.BalanceCallback) listener).viewModel.onResult(result);
    }

    /**
     * Marker interface; both deliveries cast the listener to BridaVanViewModel.BalanceCallback.
     */
    public interface Listener {
    }
}
