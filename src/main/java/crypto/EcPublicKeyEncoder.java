/*
 * Turns an EC public key into its point bytes, compressed or uncompressed as fixed at
 * construction.
 */
package crypto;

import org.bouncycastle.crypto.KeyEncoder;
import org.bouncycastle.jcajce.provider.asymmetric.ec.IESCipher;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;

public class EcPublicKeyEncoder implements KeyEncoder {
    public final boolean compressed;

    public EcPublicKeyEncoder(IESCipher ec, boolean compressed) {
        this.compressed = compressed;
    }

    @Override
    public byte[] getEncoded(AsymmetricKeyParameter keyParameter)
    {
        // Any non-EC public key parameter fails this cast with a ClassCastException.
        return ((ECPublicKeyParameters)keyParameter).getQ().getEncoded(compressed);
    }
}
