/*
 * Holds an amount and a currency, and supports comparing two prices.
 */
package app.payment;

import app.codec3.Amount;

import java.math.BigDecimal;

public class Price {
	public BigDecimal amount;
	public Amount currency;

	public Price(BigDecimal amount, Amount currency)
	{
		this.amount = amount;
		this.currency = currency;
	}
	
	public final Amount getCurrency() {
		return currency;
	}

	/**
	 * compareTo ignores scale, so 1.0 matches 1.00. Currency is compared by reference, and a null
	 * argument throws.
	 */
	public boolean matches(Price price)
	{
		// Same amount and same currency.
		return amount.compareTo(price.amount) == 0 && this.currency == price.currency;
	}

	public final BigDecimal getAmount()
	{
		return amount;
	}

	/**
	 * Cloning is always refused.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		throw new CloneNotSupportedException();
	}

}
