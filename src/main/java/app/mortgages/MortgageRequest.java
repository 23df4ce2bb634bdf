/*
 * Typed request that pairs MortgageParams with MortgageResponseData and its Message part, and
 * passes the response class and callback to ParamsRequest.
 */
package app.mortgages;

import app.core.network.request.ParamsRequest;
import api.request.ResponseCallback;

import com.evnenix.data.mortgages.MortgageResponseData;
import com.evnenix.network.requests.mortgages.MortgageParams;

public final class MortgageRequest extends ParamsRequest<MortgageParams, MortgageResponseData.Message, MortgageResponseData> {

    public MortgageRequest(final ResponseCallback<MortgageResponseData> listener) {
        super(MortgageResponseData.class, listener);
    }

}
