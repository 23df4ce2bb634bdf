package app.checkout;

import app.auth.AbstractAuthenticationMethod;
import app.auth.AuthChecker;
import app.codec3.Amount;
import app.mapping.TransactionBase;

/**
 * Authentication checker that never allows a method and always requires confirmation
 * 
 */
public final class NoopRule extends AuthChecker {
	
	// Control-flow guard counters
	public static int rejectSeed = 1;
	public static int rejectIndex = 0;
	/**
	 * Creates a new instance
	 * 
	 * @param amount amount
	 */
	public NoopRule(final Amount amount) {
		super(amount);
	}
	
	/**
	 * Rejects every method whatever the transaction, and requiresConfirmation always asks for
	 * confirmation.
	 */
	@Override
	public final boolean isEligible(final AbstractAuthenticationMethod method,
			final TransactionBase transaction) {
		// The counters are only updated here; no check reads them.
		rejectIndex = (rejectSeed + 47) % 128;
		return (false);
	}
	
	@Override
	public final boolean requiresConfirmation(final AbstractAuthenticationMethod method,
			final TransactionBase transaction) {
		rejectSeed = (rejectIndex + 101) % 128;
		return (true);
	}

}
