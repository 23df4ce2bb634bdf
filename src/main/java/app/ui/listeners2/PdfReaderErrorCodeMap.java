/*
 * Builds, once at class load, a table from each PdfReaderView.ErrorType ordinal to a case number
 * from 1 to 4. Ordinals with no entry stay 0. Each assignment catches NoSuchFieldError, so an enum
 * lacking one of these constants leaves that slot at 0 instead of failing class initialization.
 */
package app.ui.listeners2;

import com.evnenix.ui.views.PdfReaderView;

public class PdfReaderErrorCodeMap {
    // Maps each error type ordinal to its switch case index.
    public static final int[] $SwitchMap$com$fibi$ui$views$PdfReaderView$ErrorType = new int[PdfReaderView.ErrorType.values().length];

    static {
        // The array length follows ErrorType.values(), so every ordinal indexes inside it,
        // including ones with no assigned case.
        try {
            $SwitchMap$com$fibi$ui$views$PdfReaderView$ErrorType[PdfReaderView.ErrorType.InvalidBase64.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fibi$ui$views$PdfReaderView$ErrorType[PdfReaderView.ErrorType.UnsupportedVersion.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fibi$ui$views$PdfReaderView$ErrorType[PdfReaderView.ErrorType.NoPermissionToAccessToExternalStorage.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fibi$ui$views$PdfReaderView$ErrorType[PdfReaderView.ErrorType.InvalidFile.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
