package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.ClientCryptoSettingsImpl;

/**
 * Specifies client side encryption preference settings to be used during local enrollment.
 */
public abstract class ClientCryptoSettings
{
    /**
     * __tarsusInterfaceName should not be modified.
     */
    public static String __tarsusInterfaceName = "ClientCryptoSettings";


    /**
     * A boxed Integer, so null is possible as well as 0. The create documentation reserves 0 for
     * the implementation's default.
     */
    public Integer mLocalEnrollmentKeyIterationCount;

    public Integer mLocalEnrollmentKeySizeInBytes;



    /**
     * Default empty constructor.
     */
    public ClientCryptoSettings() {
    }

    /**
     * Create ClientCryptoSettings.
     *
     * @param localEnrollmentKeyIterationCount Set the key iteration count to use for local enrollment. Choosing 0 will
     * use the implementation's default value.
     *
     * @returns A ClientCryptoSettings instance with the specified Iteration Count.
     */
    public static ClientCryptoSettings create(Integer localEnrollmentKeyIterationCount)
    {
        // Only the iteration count can be given here. A key size has to be set with
        // setLocalEnrollmentKeySizeInBytes.
        return new ClientCryptoSettingsImpl(localEnrollmentKeyIterationCount);
    }

    /**
     * Set the key iteration count to use for local enrollment.
     */
    public Integer getLocalEnrollmentKeyIterationCount()
    {
        return this.mLocalEnrollmentKeyIterationCount;
    }

    /**
     * Stored as given, with no range check on negative or zero values.
     */
    public void setLocalEnrollmentKeyIterationCount(Integer localEnrollmentKeyIterationCount)
    {
        this.mLocalEnrollmentKeyIterationCount = localEnrollmentKeyIterationCount;
    }

    /**
     * Set the size of the key to use (in bytes). If this option is not provided a default value is used.
     */
    public Integer getLocalEnrollmentKeySizeInBytes()
    {
        return this.mLocalEnrollmentKeySizeInBytes;
    }

    /**
     * Not validated here. A null leaves the size unset, which the getter's comment says falls back
     * to a default.
     */
    public void setLocalEnrollmentKeySizeInBytes(Integer localEnrollmentKeySizeInBytes)
    {
        this.mLocalEnrollmentKeySizeInBytes = localEnrollmentKeySizeInBytes;
    }
}
