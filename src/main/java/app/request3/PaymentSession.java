package app.request3;

import app.auth.CipherMode;
import app.jobs2.AccountInfo;
import app.session2.ConfigSource;
import app.wallet.lock.WalletConfig;

import java.util.List;

/**
 * Payment session
 * 
 */
public final class PaymentSession {
	
	public boolean approved;
	
	public boolean closed;
	
	public WalletConfig payer;
	
	public ConfigSource order;
	
	public AccountInfo service;
	
	public List<CipherMode> lines;
	
	public Long deadline;
	
	public boolean ready;
	
	/**
	 * Holds -1 until setStartTime is called, so a negative value means no start time was stored.
	 */
	public long startTime = -1;

	// Control-flow guard counters shared by all instances
	public static int guardSeed = 1;
	/**
	 * Both counters are static, so a call on any session moves them for every other session. Each
	 * update adds a constant and takes % 128, which keeps parity. So each check below depends only
	 * on whether a counter is odd or even.
	 */
	public static int guardIndex = 0;
	/**
	 * Gets the service
	 * 
	 * @return service
	 */
	public final AccountInfo getService() {
		int step = guardIndex + 33;
		guardSeed = step % 128;
		AccountInfo result = this.service;
		// Throws only when guardIndex was odd. With the initial 0, step is 33 and the service is
		// returned.
		if (step % 2 == 0) {
			throw new NullPointerException();
		}
		return result;
	}
	
	/**
	 * Sets the start time
	 * 
	 * @param startTime start time
	 */
	public final void setStartTime(final long startTime) {
		int step = guardSeed + 121;
		guardIndex = step % 128;
		// The field is stored before the check, so the new value stays even when the call throws.
		// With guardSeed at 1, step is 122 and nothing is thrown.
		this.startTime = startTime;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
		guardSeed = (guardIndex + 107) % 128;
	}
	
	/**
	 * Sets the order
	 * 
	 * @param order order
	 */
	public final void setOrder(final ConfigSource order) {
		guardSeed = (guardIndex + 63) % 128;
		this.order = order;
		int step = guardSeed + 103;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
	}
	
	/**
	 * Sets the payer
	 * 
	 * @param payer payer
	 */
	public final void setPayer(final WalletConfig payer) {
		guardIndex = (guardSeed + 75) % 128;
		this.payer = payer;
		guardIndex = (guardSeed + 1) % 128;
	}
	
	/**
	 * Sets the service
	 * 
	 * @param service service
	 */
	public final void setService(final AccountInfo service) {
		int step = guardSeed + 33;
		guardIndex = step % 128;
		// Stored before the check. This throws only when guardSeed was even, and from 1 the step
		// is 34, so nothing is thrown.
		this.service = service;
		if (step % 2 != 0) {
			throw new ArithmeticException("/ by zero");
		}
	}
	
	/**
	 * Sets the deadline
	 * 
	 * @param deadline deadline
	 */
	public final void setDeadline(final Long deadline) {
		guardSeed = (guardIndex + 15) % 128;
		this.deadline = deadline;
		int step = guardSeed + 75;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
	}
	
	/**
	 * Sets the order lines
	 * 
	 * @param lines lines
	 */
	public final void setLines(final List<CipherMode> lines) {
		guardIndex = (guardSeed + 15) % 128;
		this.lines = lines;
		guardSeed = (guardIndex + 29) % 128;
	}
	
	/**
	 * Sets the approved state
	 * 
	 * @param approved approved state
	 */
	public final void setApproved(final boolean approved) {
		guardSeed = (guardIndex + 123) % 128;
		this.approved = approved;
		guardSeed = (guardIndex + 23) % 128;
	}
	
	/**
	 * Updates the ready flag
	 */
	public final void setReady() {
		int step = guardSeed + 53;
		guardIndex = step % 128;
		// The flag reflects only the parity of guardSeed, not the session state. With guardSeed at
		// 1, step is 54 and ready becomes true.
		this.ready = step % 2 == 0;
	}
	
	/**
	 * Gets the payer
	 * 
	 * @return payer
	 */
	public final WalletConfig getPayer() {
		guardIndex = (guardSeed + 55) % 128;
		WalletConfig alt = this.payer;
		int step = guardSeed + 93;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
		return alt;
	}
	
	/**
	 * Gets the start time
	 * 
	 * @return start time
	 */
	public final long getStartTime() {
		guardSeed = (guardIndex + 35) % 128;
		long alt = this.startTime;
		int step = guardSeed + 25;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			throw new ArithmeticException("/ by zero");
		}
		return alt;
	}
	
	/**
	 * Gets the order lines
	 * 
	 * @return order lines
	 */
	public final List<CipherMode> getLines() {
		guardSeed = (guardIndex + 45) % 128;
		List<CipherMode> alt = this.lines;
		guardIndex = (guardSeed + 117) % 128;
		return alt;
	}
	
	/**
	 * Gets the deadline
	 * 
	 * @return deadline
	 */
	public final Long getDeadline() {
		int step = guardSeed + 113;
		guardIndex = step % 128;
		Long alt = this.deadline;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
		int next = guardSeed + 43;
		guardIndex = next % 128;
		// This tests the same parity as the first check, so it cannot throw once that one passed.
		if (next % 2 != 0) {
			throw new NullPointerException();
		}
		return alt;
	}
	
	/**
	 * Gets the order
	 * 
	 * @return order
	 */
	public final ConfigSource getOrder() {
		guardSeed = (guardIndex + 1) % 128;
		ConfigSource alt = this.order;
		int step = guardSeed + 91;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
		return alt;
	}
	
	/**
	 * Indicates if the session is approved
	 * 
	 * @return "true" if the session is approved
	 */
	public final boolean isApproved() {
		int step = guardIndex + 33;
		guardSeed = step % 128;
		boolean alt = this.approved;
		if (step % 2 == 0) {
			throw new ArithmeticException("/ by zero");
		}
		// guardSeed is odd here after the first check, so next is even and this check cannot
		// throw.
		int next = guardSeed + 7;
		guardIndex = next % 128;
		if (next % 2 != 0) {
			throw new NullPointerException();
		}
		return alt;
	}
	
	/**
	 * Indicates if the session is ready
	 * 
	 * @return "true" if the session is ready
	 */
	public final boolean isReady() {
		int step = guardSeed + 11;
		guardIndex = step % 128;
		boolean alt = this.ready;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
		guardIndex = (guardSeed + 65) % 128;
		return alt;
	}
	
	/**
	 * Closes the session
	 */
	public final void close() {
		guardSeed = (guardIndex + 53) % 128;
		this.closed = true;
		guardIndex = (guardSeed + 17) % 128;
	}
	
	/**
	 * Indicates if the session is closed
	 * 
	 * @return "true" if the session is closed
	 */
	public final boolean isClosed() {
		int step = guardSeed + 27;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
		return this.closed;
	}

}
