package app.strategy.list;

import app.model.Instrument;
import app.model.OrderSide;

/**
 * The full record of the instrument whose buy, sell or short-sell button was pressed: the row's
 * instrument becomes the selected one and the order dialog opens for it. Loading stops either way.
 */
public class InstrumentInfoCallback implements retrofit2.Callback<Instrument> {
    public final InstrumentAdapter owner;
    public final int position;
    public final int instrumentId;
    public final OrderSide type;

    public InstrumentInfoCallback(InstrumentAdapter owner, int position, int instrumentId, OrderSide type) {
        this.owner = owner;
        this.position = position;
        this.instrumentId = instrumentId;
        this.type = type;
    }

    @Override
    public void onResponse(retrofit2.Call<Instrument> call, retrofit2.Response<Instrument> response) {
        InstrumentAdapter.getOrdersController(owner).hideLoading();
        if (response.isSuccessful() && response.body() != null) {
            InstrumentAdapter.selectInstrument(owner, position);
            InstrumentAdapter.getOrdersController(owner).showOrderDialog(type, response.body());
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Instrument> call, Throwable t) {
        InstrumentAdapter.getOrdersController(owner).hideLoading();
    }
}
