package app.emv2;

import app.bytes2.HexCodec;
import app.net2.ClientConnection;
import app.sync.SyncJob;
import app.sync.TimedItemList;
import app.hce.steps.ApplicationKind;
import fr.welvivik.sdk.card.emvapplication.EmvApplicationType;

public final class IdemiaMchipApplication extends EmvApplicationBase {
	//region Fields
	public int cursor;

	public int lengthValue;

	public byte tag;

	public static long decodeKey = -3636106276751505845L;
	//endregion Fields

	//region Methods
	/**
	 * Creates an instance of {@link IdemiaMchipApplication}.
	 */
	public IdemiaMchipApplication(String pan, String cardholderName, int sequenceNumber, String expiryDate) {
		super(pan, cardholderName, sequenceNumber, expiryDate);
		this.setApplicationKind(ApplicationKind.IDEMIA);
		// Decodes the template string; its first char seeds the key for the remaining chars.
		char[] encoded = "".toCharArray();
		char seed = encoded[0];
		char[] decoded = new char[encoded.length - 1];
		for (int index = 1; index < encoded.length; index++) {
			decoded[index - 1] = (char) (encoded[index] ^ index * seed ^ decodeKey);
		}
		setAppTemplate(HexCodec.hexToBytes(new String(decoded).intern()));
	}

	/**
	 * Creates a new card session for this application.
	 * @param syncServerUrl
	 * @return A new {@link ClientConnection}.
	 */
	@Override
	public final TimedItemList createCardSession(String syncServerUrl) {
		SyncJob request = new ClientConnection(getAid(), syncServerUrl, false);
		return ((ClientConnection)request);
	}

	/**
	 * Creates a new request for this application.
	 * @param syncServerUrl
	 * @return A new {@link ClientConnection}.
	 */
	@Override
	public final SyncJob createRequest(String syncServerUrl)
	{
		SyncJob request = new ClientConnection(getAid(), syncServerUrl, false);
		return ((ClientConnection)request);
	}


	@Override
	public final EmvApplicationType getApplicationType() {
		return EmvApplicationType.HceIdemiaMchip;
	}

	/**
	 * @param tag the tag to set
	 */
	public final void setTag(byte tag) {
		this.tag = tag;
	}

	/**
	 * @param cursor the cursor to set
	 */
	public final void setCursor(int cursor) {
		this.cursor = cursor;
	}

	/**
	 * @param length the length to set
	 */
	public final void setLength(int length) {
		lengthValue = length;
	}
	//endregion Methods
}
