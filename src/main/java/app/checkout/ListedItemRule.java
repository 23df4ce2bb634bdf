/*
 * Accepts a MasterPass application only when the checkout context's item list is empty or contains
 * the application's session item, and gives the verdict ApplicationKind.FIRST. It reads the items
 * through getContext, which steps AbstractRule's shared counters, and updates its own static
 * ruleSeed and ruleIndex.
 */
package app.checkout;

import app.codec3.CartItem;
import app.emv2.MasterPassApplication;
import app.hce.steps.ApplicationKind;

/**
 * Rule matching applications whose item is listed in the context
 * 
 */
public final class ListedItemRule extends AbstractRule<MasterPassApplication> {

	// Control-flow guard counters
	public static int ruleSeed = 1;
	public static int ruleIndex = 0;
	/**
	 * Creates a new instance
	 * 
	 * @param context context
	 */
	public ListedItemRule(final CheckoutContext context) {
		super(context);
	}

	@Override
	public final boolean matches(final MasterPassApplication application) {
		ruleIndex = (ruleSeed + 113) % 128;
		ruleSeed = (ruleIndex + 33) % 128;
		boolean status = true;
		// An empty item list means no restriction, so status stays true.
		if (!getContext().getItems().isEmpty()) {
			final CartItem item = application.getSession();
			boolean listed = false;
			// A null session item is treated as not listed and makes the result false; otherwise
			// List.contains compares items with equals.
			if (item != null) {
				ruleIndex = (ruleSeed + 113) % 128;
				if (getContext().getItems().contains(item)) {
					ruleIndex = (ruleSeed + 53) % 128;
					// On the first call, ruleSeed is 19 here (1 + 113 = 114, then 114 + 33 = 147 %
					// 128), so 140, 28 and 126 are all even and no branch throws.
					int step = ruleSeed + 121;
					ruleIndex = step % 128;
					if (step % 2 != 0) {
						throw new ArithmeticException("/ by zero");
					}
					listed = true;
				}
			}
			if (!listed) {
				int step = ruleSeed + 9;
				ruleIndex = step % 128;
				if (step % 2 != 0) {
					throw new NullPointerException();
				}
				status = false;
			}
		} else {
			ruleIndex = (ruleSeed + 27) % 128;
			int step = ruleSeed + 107;
			ruleIndex = step % 128;
			if (step % 2 != 0) {
				throw new ArithmeticException("/ by zero");
			}
		}
		ruleIndex = (ruleSeed + 29) % 128;
		return (status);
	}

	@Override
	public final ApplicationKind getVerdict() {
		ruleIndex = (ruleSeed + 39) % 128;
		ApplicationKind kind = ApplicationKind.FIRST;
		ruleIndex = (ruleSeed + 75) % 128;
		return kind;
	}

}
