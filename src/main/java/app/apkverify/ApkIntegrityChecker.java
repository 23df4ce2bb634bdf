package app.apkverify;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkIntegrityChecker {

    /**
     * 1 when every entry of the app's package file reads back whole (its CRC is checked as it is
     * read), 0 when one does not or the file cannot be read.
     */
    public static int verifyZip(Context context) {
        byte[] buffer = new byte[8192];
        try (ZipFile zipFile = new ZipFile(context.getPackageCodePath())) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                try (InputStream stream = zipFile.getInputStream(entry)) {
                    while (stream.read(buffer) != -1) {
                        // read to the end, where the CRC is compared
                    }
                }
            }
            return 1;
        } catch (IOException | SecurityException e) {
            return 0;
        }
    }
}
