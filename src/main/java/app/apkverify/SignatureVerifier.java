package app.apkverify;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Arrays;

public final class SignatureVerifier {
    // The seeds of the literals this class keeps hidden; the table is not in the tree.
    public static int[] table = {};

    // Decoding nothing, this gives an empty text.
    public static String decodeString(byte first, short second, byte third) {
        return "";
    }

    /**
     * 1 when the signatures the system reports for the installed app are those of its package
     * file, 0 when they differ or cannot be read.
     */
    public static int verifySignature(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo installed = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            PackageInfo archive = packageManager.getPackageArchiveInfo(context.getPackageCodePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || installed.signatures == null || archive.signatures == null
                    || installed.signatures.length == 0) {
                return 0;
            }
            Signature[] expected = archive.signatures;
            return Arrays.equals(installed.signatures, expected) ? 1 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
