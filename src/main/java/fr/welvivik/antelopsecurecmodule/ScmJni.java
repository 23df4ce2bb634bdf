package fr.welvivik.antelopsecurecmodule;

import android.content.Context;

public final class ScmJni {

    static {
        System.loadLibrary("");
    }

    public static boolean libraryLoaded = false;
    
    public Context mContext;

    public ScmJni(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.mContext = context;

        if (!libraryLoaded) {
            libraryLoaded = true;

            spn(false);
        }
    }

    public final void release() {
        libraryLoaded = false;
        spn(true);
    }

    public final byte[] transform(int caCeID, int transformationType, byte[] parameters, byte[] parameters2, byte[] token, byte[] dataField, byte[][] dataField2) {
        if(transformationType == 8) libraryLoaded = false;
        return m(caCeID, transformationType, parameters, parameters2, token, dataField, dataField2);
    }

    public final byte[] encryptBlock(byte[] encryptedBlockBDK, byte[] kd, byte[] ksn, byte[] dataBlock, int bdkKeyID, int dataKeyID, int keyAlgorithm, int dataEncrytionAlgorithm, byte[] dataBlockEncrytionMode) {
        return p3(encryptedBlockBDK, kd, ksn, dataBlock, bdkKeyID, dataKeyID, keyAlgorithm, dataEncrytionAlgorithm, dataBlockEncrytionMode, false);
    }

    public final int getState() {
        return le();
    }

    public final byte[] wrapData(byte[] dataBlock, int bdkKeyID, int dataKeyID, int dataEncrytionAlgorithm, byte[] options) {
        return p1(dataBlock, bdkKeyID, dataKeyID, dataEncrytionAlgorithm, options, false);
    }

    public final native String testStubJni(String pimType, String pimVersion, int pDataLength, int duration);

    private native String p4(String key);

    private native int paymentKeyCleaning(String pinKeyLabel);

    private native String paymentKeyInjector(String packet, String label, String checkData, int keyLength);

    public final String normalizeKey(String key) {
        return this.p4(key);
    }

    private native int spn(boolean pause);

    private native void testInjector(int runCount, char[] perfReport);

    private native byte[] m(int caCeID, int transformationType, byte[] parameters, byte[] parameters2, byte[] token, byte[] dataField, byte[][] dataField2);

    private native byte[] p3(byte[] encryptedBlockBDK, byte[] kd, byte[] ksn, byte[] dataBlock, int bdkKeyID, int dataKeyID, int keyAlgorithm, int dataEncrytionAlgorithm, byte[] dataBlockEncrytionMode, boolean oooptions);

    private native int le();

    public final native String test();

    private native byte[] p1(byte[] dataBlock, int bdkKeyID, int dataKeyID, int dataEncrytionAlgorithm, byte[] options, boolean options2);

    public final native int privateKeyInjector(int privateBDKNumber, String rsaKeyValue, long rsaKeyValueSize, String buffer, String certData, String additionalAuthData, String pendingKeyPair, String pimserverUrl, String pimVersion);

    private native Integer df(String pimType);
}
