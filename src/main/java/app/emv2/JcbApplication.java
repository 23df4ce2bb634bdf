package app.emv2;

import ads.batch.BatchList;
import app.bytes.ByteHolder;
import app.hce.steps.ApplicationKind;
import app.sync.SyncJob;
import fr.welvivik.sdk.card.emvapplication.EmvApplicationType;

public class JcbApplication extends EmvCardApplication {

	public byte[] data;
	
	public ByteHolder primary;
	
	public ByteHolder secondary;
	
	public ByteHolder tertiary;
	
	public ByteHolder quaternary;
	
	public byte[] extraData;

	public byte mode;

	public byte[] fci;

	public byte level;

	public byte flags;
	//endregion Fields
	
	//region Methods
	
	public JcbApplication(String strPAN, String strExpiryDate, int nCardSequenceNumber, String strCardholderName) {
		super(strPAN, ApplicationKind.JCB, strExpiryDate, nCardSequenceNumber, strCardholderName);
	}

	/**
	 * Creates a new request for this application.
	 * @param syncServerUrl
	 * @return A new {@link BatchList}
	 */
	@Override
	public final SyncJob createRequest(String syncServerUrl)
	{
		SyncJob request = new BatchList(getAid(), syncServerUrl, false);
		return request;
	}
	
	@Override
	public final EmvApplicationType getApplicationType() {
		return EmvApplicationType.HceJcb;
	}

	/**
	 * @return the data
	 */
	public final byte[] getData() {
		return data;
	}

	/**
	 * @return always {@code null}
	 */
	@Override
	public final byte[] getApplicationData() {
		return null;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public final void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * @return the primary
	 */
	public final ByteHolder getPrimary() {
		return primary;
	}

	/**
	 * @return the secondary
	 */
	public final ByteHolder getSecondary() {
		return secondary;
	}

	/**
	 * @return the tertiary
	 */
	public final ByteHolder getTertiary() {
		return tertiary;
	}

	/**
	 * @return the quaternary
	 */
	public final ByteHolder getQuaternary() {
		return quaternary;
	}

	/**
	 * @return the extraData
	 */
	public final byte[] getRecord() {
		return extraData;
	}

	/**
	 * @return the mode
	 */
	public final byte getMode() {
		return mode;
	}

	/**
	 * @return the fci
	 */
	public final byte[] getFci() {
		return fci;
	}

	/**
	 * @return the level
	 */
	public final byte getLevel() {
		return level;
	}

	/**
	 * @return whether bit 2 of the flags is set
	 */
	public final boolean hasOptionTwo() {
		return (flags & 2) == 2;
	}

	/**
	 * @return whether bit 4 of the flags is set
	 */
	public final boolean hasOptionFour() {
		return (flags & 4) == 4;
	}

	/**
	 * @return whether bit 1 of the flags is set
	 */
	public final boolean isFlagSet() {
		return (flags & 1) == 1;
	}
	//endregion Methods
}
