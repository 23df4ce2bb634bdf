package app.checkout;

import app.emv2.PaymentApplication;
import app.hce.steps.ApplicationKind;

/**
 * Checkout rule
 * 
 */
public abstract class AbstractRule<T extends PaymentApplication> {
	
	// Context
	public final CheckoutContext context;

	// Control-flow guard counters shared by all rules
	public static int baseSeed = 1;
	public static int baseIndex = 0;
	/**
	 * Creates a new instance
	 * 
	 * @param context context
	 */
	public AbstractRule(final CheckoutContext context) {
		this.context = context;
	}
	
	/**
	 * Gets the context
	 * 
	 * @return context
	 */
	public final CheckoutContext getContext() {
		// Throws only when baseIndex was odd. From 0, baseSeed becomes 101 and step 140, so the
		// context is returned.
		baseSeed = (baseIndex + 101) % 128;
		CheckoutContext alt = this.context;
		int step = baseSeed + 39;
		baseIndex = step % 128;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
		return alt;
	}
	
	/**
	 * Indicates if the application matches
	 * 
	 * @param application application to consider
	 */
	public abstract boolean matches(T application);
	
	/**
	 * Gets the application kind given by this rule
	 * 
	 * @return application kind
	 */
	public abstract ApplicationKind getVerdict();
	
	/**
	 * Rules cannot be copied by clone, and the method is final so no subclass can allow it.
	 */
	@Override
	public final Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
	
}
