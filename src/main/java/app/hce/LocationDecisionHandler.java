package app.hce;

import android.location.Location;

import app.location6.LocationFetcher;
import app.mapping.HceTransactionData;
import app.mapping2.CardType;
import app.mapping2.PageDatabase;

// handles location update and binds it to transaction data
public final class LocationDecisionHandler implements LocationFetcher.LocationCallback {

    // manager whose host handler provides the context
    public AbstractHceTransactionHandler manager;

    // object that stores transaction data; location will be assigned here
    public HceTransactionData resultSink;

    public LocationDecisionHandler(AbstractHceTransactionHandler container, HceTransactionData sink) {
        manager = container;
        resultSink = sink;
    }

    // callback when location is obtained
    @Override
    public final void onLocationObtained(Location loc) {
        resultSink.updateLocation(loc);

        new PageDatabase(AbstractHceTransactionHandler.getHost(manager).getContext()).insertPage(
                AbstractHceTransactionHandler.getHost(manager).getContext(),
                resultSink,
                CardType.CARD_A
        );

        // hand the transaction data on to the active transaction
        AbstractHceTransactionHandler.getHost(manager).releaseSession();
    }

}
