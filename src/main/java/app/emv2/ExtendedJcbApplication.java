package app.emv2;

public final class ExtendedJcbApplication extends JcbApplication {
	//region Methods
	/**
	 * Creates an instance of {@link ExtendedJcbApplication}.
	 */
	public ExtendedJcbApplication(String pan, String expiryDate, int sequenceNumber, String cardholderName) {
		super(pan, expiryDate, sequenceNumber, cardholderName);
	}
	//endregion Methods
}
