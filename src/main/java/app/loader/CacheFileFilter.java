/*
 * Decides which files a directory listing keeps, going by file name: a file passes when its name
 * begins with the label read from the config object and the name is not in excludedNames. Two
 * static counters are stepped on every call, and their parity picks the branch that runs, so the
 * result also depends on the counter values left by earlier calls.
 */
package app.loader;

import app.crypto2.EncodedText;
import app.crypto2.StringDecryptor;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public final class CacheFileFilter implements FileFilter {

    /**
     * Entries are compared with File.getName(), so they must be bare file names and not paths.
     */
    public List excludedNames;
    /**
     * Must be a StringDecryptor at runtime, because accept casts it to read the label; any other
     * EncodedText makes that cast throw ClassCastException.
     */
    public EncodedText config;

    public static int checkIndex;
    public static int seedIndex = 1;

    // Accepts files whose name starts with the configured label and are not excluded
    @Override
    public final boolean accept(File file) {
        int step = seedIndex + 38;
        int enabled = 1;
        int next = step - 1;
        // With seedIndex at its initial 1, step is 39 and next is 38, which is even, so the name
        // checks below run.
        checkIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            if ((file.getName().startsWith(((StringDecryptor) this.config).getLabel()) ? 0 : 1) != 1
                    && (!this.excludedNames.contains(file.getName()) ? 30 : 27) != 27) {
                int step2 = checkIndex + 14 - 1;
                seedIndex = step2 % 128;
                int parity = step2 % 2;
                int counter = checkIndex;
                // The expression ((c | k) << 1) - (c ^ k) equals c + k, so next2 is checkIndex +
                // 77, and only an odd next2 reaches the true return.
                int next2 = ((counter | 0x4d) << 1) - (counter ^ 0x4d);
                seedIndex = next2 % 128;
                if ((next2 % 2 == 0 ? 10 : 61) != 10) {
                    return true;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int counter = checkIndex;
            int next3 = ((counter | 0x27) << 1) - (counter ^ 0x27);
            seedIndex = next3 % 128;
            if ((next3 % 2 != 0 ? 0 : enabled) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        file.getName().startsWith(((StringDecryptor) this.config).getLabel());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public CacheFileFilter(EncodedText encodedText, List list) {
        this.config = encodedText;
        this.excludedNames = list;
    }
}
