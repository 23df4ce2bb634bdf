/*
 * Sends SimplePortfolioParams and returns GtoMyPortfolioData to a listener that GtoRequest keeps
 * through a WeakReference.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.GtoMyPortfolioData;

public class GtoMyPortfolioRequest extends GtoRequest<SimplePortfolioParams, GtoMyPortfolioData> {
    public GtoMyPortfolioRequest(BaseResponseListener client) {
        super(GtoMyPortfolioData.class, client);
    }
}
