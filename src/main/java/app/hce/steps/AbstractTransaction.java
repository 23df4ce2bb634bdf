package app.hce.steps;

import android.content.Context;

import java.io.UnsupportedEncodingException;

import app.emv2.EmvCardApplication;
import app.error.WalletCore;
import app.hce.HceTransactionHandler;
import app.config.ReportBuilder;
import app.nfc.apdu.ApduCommand;
import app.nfc.apdu.ApduParser;
import app.nfc.apdu.ConstantBlocksHolder;
import app.request3.PageLoader;
import app.transaction.engine.TransactionHandle;

public abstract class AbstractTransaction<TransactionContext extends ReportBuilder> {
    public static char[] charTable = {};
    public static int charOffset = 87;
    public static boolean charsMode = true;
    public static boolean bytesMode = true;
    // Rolling counters updated on every accessor call.
    public static int tmp = 1;
    public static int resultCode;
    public final TransactionCallbacks callbacks;
    public final TransactionContext context;
    public HceTransactionHandler host;
    public PageLoader repository;
    public EmvCardApplication device;
    public final ApduParser config;
    public ConstantBlocksHolder session;
    public int state;
    public final TransactionHandle channel;
    public final WalletCore store;

    public AbstractTransaction(Context context, HceTransactionHandler hceTransactionHandler, WalletCore walletManager2, EmvCardApplication emvcardapplication, TransactionHandle walletapduhandler, TransactionCallbacks transactioncallbacks, PageLoader pageloader, ConstantBlocksHolder reportBuilder, TransactionContext report, ApduParser config) {
        if (context == null || hceTransactionHandler == null || walletManager2 == null) {
            try {
                int pos = 0;
                int step = tmp + 39;
                resultCode = step % 128;
                int stepBit = step % 2;
                int nextStep = resultCode + 65;
                tmp = nextStep % 128;
                if (nextStep % 2 != 0) {
                    byte[] bytes = "".getBytes("ISO-8859-1");
                    char[] table = AbstractTransaction.charTable;
                    int offset = charOffset;
                    String decoded;
                    if (bytesMode) {
                        int current = tmp;
                        int sizeStep = current + 103;
                        resultCode = sizeStep % 128;
                        int sizeBit = sizeStep % 2;
                        int length = bytes.length;
                        char[] chars = new char[length];
                        int fillStep = current + 119;
                        resultCode = fillStep % 128;
                        int fillBit = fillStep % 2;
                        for (; pos < length; pos++) {
                            int loopStep = tmp + 85;
                            resultCode = loopStep % 128;
                            int loopBit = loopStep % 2;
                            chars[pos] = (char) (table[bytes[length - 1 - pos] + 127] - offset);
                        }
                        decoded = new String(chars);
                    } else if (charsMode) {
                        int length = ((Object[]) null).length;
                        char[] chars = new char[length];
                        int sizeStep = tmp + 65;
                        resultCode = sizeStep % 128;
                        int sizeBit = sizeStep % 2;
                        while (pos < length) {
                            int loopStep = resultCode + 111;
                            tmp = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                chars[pos] = (char) (table[((char[]) null)[length * 1 + pos] % 127] >>> offset);
                                pos += 64;
                                continue;
                            }
                            chars[pos] = (char) (table[((char[]) null)[length - 1 - pos] - 127] - offset);
                            pos++;
                        }
                        decoded = new String(chars);
                    } else {
                        int length = ((Object[]) null).length;
                        char[] chars = new char[length];
                        for (; pos < length; pos++) {
                            chars[pos] = (char) (table[((int[]) null)[length - 1 - pos] - 127] - offset);
                        }
                        decoded = new String(chars);
                    }
                    String message = decoded.intern();
                    throw new IllegalArgumentException(message);
                }
                "".getBytes("ISO-8859-1");
                throw null;
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        this.state = 0;
        this.host = hceTransactionHandler;
        this.store = walletManager2;
        this.device = emvcardapplication;
        this.channel = walletapduhandler;
        this.callbacks = transactioncallbacks;
        this.repository = pageloader;
        this.session = reportBuilder;
        this.context = report;
        this.config = config;
    }

    public abstract boolean handleRequest(ApduCommand command);

    public final TransactionHandle getChannel() {
        int step = tmp + 2 - 1;
        resultCode = step % 128;
        int stepBit = step % 2;
        TransactionHandle walletapduhandler = this.channel;
        int current = tmp;
        int nextStep = (current ^ 0x35) + ((current & 0x35) << 1);
        resultCode = nextStep % 128;
        int nextBit = nextStep % 2;
        return walletapduhandler;
    }

    public abstract boolean isReady();

    public final void setState(int state) {
        int current = tmp;
        int step = ((current | 0xd) << 1) - (current ^ 0xd);
        resultCode = step % 128;
        if (step % 2 == 0) {
            this.state = state;
            return;
        }
        this.state = state;
        throw null;
    }

    public abstract void processBytes(byte[] resultBuilder);

    public final HceTransactionHandler getHost() {
        int step = resultCode + 97;
        tmp = step % 128;
        int stepBit = step % 2;
        HceTransactionHandler hceTransactionHandler = this.host;
        int nextStep = resultCode + 78 - 1;
        tmp = nextStep % 128;
        int nextBit = nextStep % 2;
        return hceTransactionHandler;
    }

    public final TransactionContext getContext() {
        int step = resultCode + 36 - 1;
        tmp = step % 128;
        int stepBit = step % 2;
        TransactionContext report = this.context;
        int nextStep = resultCode + 34 - 1;
        tmp = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
            return report;
        }
        return report;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    public final int getState() {
        int step = tmp + 47;
        resultCode = step % 128;
        int i;
        if (step % 2 != 0) {
            i = this.state;
            int length = ((Object[]) null).length;
        } else {
            i = this.state;
        }
        int nextStep = resultCode + 93;
        tmp = nextStep % 128;
        int nextBit = nextStep % 2;
        return i;
    }

    public final ApduParser getConfig() {
        int current = tmp;
        int step = (current & 0x57) + (current | 0x57);
        resultCode = step % 128;
        ApduParser apdudispatcher;
        if (step % 2 != 0) {
            apdudispatcher = this.config;
            int quotient = 9 / 0;
        } else {
            apdudispatcher = this.config;
        }
        return apdudispatcher;
    }

    public abstract void start();

    @Override
    public final void finalize() {
        int step = tmp + 95;
        resultCode = step % 128;
        if (step % 2 == 0) {
            return;
        }
        throw null;
    }

    public final ConstantBlocksHolder getSession() {
        int step = tmp + 109;
        resultCode = step % 128;
        if (step % 2 == 0) {
            ConstantBlocksHolder reportBuilder = this.session;
            int current = resultCode;
            int nextStep = (current & 9) + (current | 9);
            tmp = nextStep % 128;
            if (nextStep % 2 != 0) {
                return reportBuilder;
            }
            throw null;
        }
        ConstantBlocksHolder reportBuilder2 = this.session;
        throw null;
    }

    public final EmvCardApplication getDevice() {
        int step = tmp + 42 - 1;
        resultCode = step % 128;
        if (step % 2 == 0) {
            return device;
        }
        EmvCardApplication emvcardapplication = this.device;
        throw null;
    }

    public final TransactionCallbacks getCallbacks() {
        int step = resultCode + 70 - 1;
        tmp = step % 128;
        int stepBit = step % 2;
        TransactionCallbacks transactioncallbacks = this.callbacks;
        int current = tmp;
        int nextStep = ((current | 0x39) << 1) - (current ^ 0x39);
        resultCode = nextStep % 128;
        int nextBit = nextStep % 2;
        return transactioncallbacks;
    }

    public final PageLoader getRepository() {
        int step = resultCode + 123;
        tmp = step % 128;
        int stepBit = step % 2;
        PageLoader pageloader = this.repository;
        int current = tmp;
        int nextStep = (current & 0x5b) + (current | 0x5b);
        resultCode = nextStep % 128;
        int nextBit = nextStep % 2;
        return pageloader;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
