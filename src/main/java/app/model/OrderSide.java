package app.model;

/**
 * The side of an order, sent to the trading server as its buySell code: 0 buy, 1 sell, 2 short
 * sell.
 */
public enum OrderSide {
	BUY(0), SELL(1), SELL_SHORT(2);

	private final int value;

	OrderSide(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}
}
