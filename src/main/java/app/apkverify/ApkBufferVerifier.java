package app.apkverify;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ApkBufferVerifier {

    /**
     * 1 when the SHA-256 digest of the app's signing certificate is the expected one (eight
     * big-endian words, the buffer written up to its position), 0 otherwise.
     */
    public static int verifyBuffer(Context context, IntBuffer expected) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return 0;
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            IntBuffer words = expected.duplicate();
            words.flip();
            ByteBuffer expectedBytes = ByteBuffer.allocate(words.remaining() * 4);
            expectedBytes.asIntBuffer().put(words);
            return MessageDigest.isEqual(digest, expectedBytes.array()) ? 1 : 0;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return 0;
        }
    }
}
