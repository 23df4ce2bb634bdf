/*
 * Catch-all rule that matches every payment application and gives ApplicationKind.SECOND. Both
 * methods step the static verdictSeed and verdictIndex counters and throw on a particular parity.
 */
package app.checkout;

import app.emv2.PaymentApplication;
import app.hce.steps.ApplicationKind;

/**
 * Rule matching any application
 * 
 */
public final class VerdictRule extends AbstractRule<PaymentApplication> {
	
	// Control-flow guard counters
	public static int verdictSeed = 1;
	public static int verdictIndex = 0;
	/**
	 * Creates a new instance
	 * 
	 * @param context context
	 */
	public VerdictRule(final CheckoutContext context) {
		super(context);
	}

	@Override
	public final boolean matches(final PaymentApplication application) {
		verdictSeed = (verdictIndex + 119) % 128;
		// From verdictIndex 0, step is 119, which is odd, so true is returned.
		int step = verdictIndex + 119;
		verdictSeed = step % 128;
		if (step % 2 == 0) {
			throw new NullPointerException();
		}
		return (true);
	}
	
	@Override
	public final ApplicationKind getVerdict() {
		// With verdictSeed 119 after matches, step is 178, which is even, and next is 50 + 23 =
		// 73, which is odd, so SECOND is returned.
		int step = verdictSeed + 59;
		verdictIndex = step % 128;
		ApplicationKind kind = ApplicationKind.SECOND;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
		int next = verdictIndex + 23;
		verdictSeed = next % 128;
		if (next % 2 == 0) {
			throw new ArithmeticException("/ by zero");
		}
		return (kind);
	}

}
