/*
 * Runs an onboarding step built around a LocationTask. begin reads a private shared-preferences
 * flag, treats its absence as a first run that should show consent, then creates a task with this
 * controller as host, fills its fields and starts it; markCompleted sets that flag. attach and
 * cancel act on the current task, while onStarted, reportResult, dispatchState, onFinished and
 * onDismiss forward events to the listener, three of which clear the session reference first.
 * Every method also steps the static counters mixSeed and mixIndex, which all instances share.
 */
package app.keystore;

import android.content.Context;

import app.callback2.CallbackDispatcher;
import app.error.WalletCore;
import app.identity.PushDispatcher;
import app.jobs2.AccountInfo;
import app.prompt.state.CredentialsRequest;
import app.request2.ResponseCache;
import app.request3.PageLoader;
import app.session2.ConfigSource;
import protocol.state.CallbackStatus;

public final class OnboardingController implements LocationTask.LocationHost {
    /**
     * XOR operand in decodeString; after the casts to int and char only its low 16 bits affect the
     * result.
     */
    public static long logMessage = -9027889481855775066L;
    /**
     * Static counters shared by every instance and method; each update stores a sum reduced modulo
     * 128, so a non-negative sum leaves a value in 0..127.
     */
    public static int mixIndex;
    public static int mixSeed = 1;
    public Context context;
    public WalletCore config;
    /**
     * Must also be a CallbackDispatcher: every notification casts it, so any other ViewHost
     * implementation would throw ClassCastException.
     */
    public ViewHost listener;
    public AccountInfo settings;
    /**
     * True only between a first-run begin and the next reportResult, which passes it on and then
     * clears it.
     */
    public boolean showConsent;
    /**
     * The task created by begin; reportResult, dispatchState and onFinished set it back to null,
     * so attach and cancel reach it only in between.
     */
    public LocationTask session;

    /**
     * Declares no methods; notifications reach the listener through a cast to CallbackDispatcher.
     */
    public interface ViewHost {}

    public final void begin(ResponseCache options, PushDispatcher params, boolean primaryEnabled, boolean secondaryEnabled, boolean extraEnabled) {
        int seed = mixSeed;
        // (a ^ b) + ((a & b) << 1) equals a + b; with mixSeed 1 it gives 0x78 + 2 = 122, which is
        // 1 + 0x79.
        int entryMix = (seed ^ 0x79) + ((seed & 0x79) << 1);
        mixIndex = entryMix % 128;
        int entryParity = entryMix % 2;
        Context currentContext = context;
        int prefsMix = mixSeed + 38 - 1;
        mixIndex = prefsMix % 128;
        int prefsParity = prefsMix % 2;
        // Preference file and key names are decoded at use; intern returns the shared String
        // instance for equal text.
        String prefsName = decodeString("")
                .intern();
        int zero = 0;
        // Mode 0 is Context.MODE_PRIVATE; a missing key reads as false, so a device on which
        // markCompleted never ran counts as a first run.
        boolean completed = currentContext.getSharedPreferences(prefsName, 0)
                .getBoolean(decodeString("").intern(), false);
        int index = mixIndex;
        int readMix = (index & 0x65) + (index | 0x65);
        mixSeed = readMix % 128;
        int readParity = readMix % 2;
        boolean firstRun;
        // The 47/5 choice is just !completed: a missing or false flag takes this branch and sets
        // firstRun to true, a stored true takes the else branch.
        if ((!completed ? 47 : 5) != 5) {
            int firstMix = mixIndex + 104 - 1;
            mixSeed = firstMix % 128;
            int firstParity = firstMix % 2;
            int seedNow = mixSeed;
            int markMix = ((seedNow | 0x77) << 1) - (seedNow ^ 0x77);
            mixIndex = markMix % 128;
            if (markMix % 2 != 0) {}
            firstRun = true;
        } else {
            int repeatMix = mixSeed + 24 - 1;
            mixIndex = repeatMix % 128;
            int repeatParity = repeatMix % 2;
            firstRun = false;
        }
        showConsent = firstRun;
        // The task gets this controller as its host plus the stored config and settings; context
        // is whichever one is attached at this moment.
        this.session = new LocationTask(context, this, config, settings);
        LocationTask task = this.session;
        boolean consent = showConsent;
        // Every task field, including the consent flag just computed, is assigned before start is
        // called, so all of them are in place when it runs.
        task.params = params;
        task.options = options;
        task.primaryEnabled = primaryEnabled;
        task.secondaryEnabled = secondaryEnabled;
        task.showConsent = consent;
        task.extraEnabled = extraEnabled;
        task.pending = true;
        task.handler = new DefaultTaskHandler();
        task.start();
        // Steps LocationTask's own counters with the same a + b pattern, here its mixSeed + 0x2f.
        int taskSeed = LocationTask.mixSeed;
        int taskMix = (taskSeed & 0x2f) + (taskSeed | 0x2f);
        LocationTask.mixIndex = taskMix % 128;
        int taskParity = taskMix % 2;
        int seedAfter = mixSeed;
        int exitMix = (seedAfter ^ 5) + ((seedAfter & 5) << 1);
        mixIndex = exitMix % 128;
        if ((exitMix % 2 == 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Only stores collaborators; session stays null and showConsent false until begin runs.
     */
    public OnboardingController(Context context, WalletCore config2, ViewHost listener2, AccountInfo settings2) {
        this.context = context;
        config = config2;
        listener = listener2;
        settings = settings2;
    }

    // The first character is the key; every following character is mixed with it.
    public static String decodeString(String orig) {
        Object source = orig;
        if (orig != null) {
            int entryMix = mixSeed + 67;
            mixIndex = entryMix % 128;
            if ((entryMix % 2 != 0 ? 1 : 0) != 0) {
                orig.toCharArray();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            source = orig.toCharArray();
            int charsMix = mixSeed + 43;
            mixIndex = charsMix % 128;
            int charsParity = charsMix % 2;
        }
        char[] input = (char[]) source;
        char keyChar = input[0];
        // The key character is not copied, so the output is one char shorter; position starts at 1
        // and writes to position - 1 for the same reason.
        char[] output = new char[input.length - 1];
        int position = 1;
        while ((position < input.length ? 90 : 76) == 90) {
            int stepMix = mixIndex + 7;
            mixSeed = stepMix % 128;
            if ((stepMix % 2 == 0 ? 0 : 1) != 1) {
                output[position - 1] = (char) (int) ((input[position] | position % keyChar) / logMessage);
                position += 43;
                continue;
            }
            // Each remaining char is XORed with position * key and with logMessage, then narrowed
            // to a char; since the key is scaled by position, equal input chars at different
            // positions produce different output.
            output[position - 1] = (char) (int) (input[position] ^ position * keyChar ^ logMessage);
            position++;
        }
        return new String(output);
    }

    /**
     * Writes the flag that begin reads, so a later begin sees it as true and sets showConsent
     * false; commit writes synchronously and its boolean result is not checked.
     */
    public static void markCompleted(Context context) {
        int seed = mixSeed;
        // (a & b) + (a | b) also equals a + b, so this is mixSeed + 0x67.
        int entryMix = (seed & 0x67) + (seed | 0x67);
        mixIndex = entryMix % 128;
        int entryParity = entryMix % 2;
        context.getSharedPreferences(decodeString("")
                .intern(), 0).edit().putBoolean(decodeString("").intern(), true).commit();
        int seedAfter = mixSeed;
        int exitMix = (seedAfter & 0x15) + (seedAfter | 0x15);
        mixIndex = exitMix % 128;
        if ((exitMix % 2 != 0 ? 61 : 68) != 68) {
            try {
                int trap = 72 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Forwards a finish notification when a listener is attached; unlike the result callbacks it
     * leaves session untouched.
     */
    public final void onDismiss() {
        int entryMix = mixSeed + 107;
        mixIndex = entryMix % 128;
        int entryParity = entryMix % 2;
        int hasListener = listener != null ? 96 : 36;
        int zero = 0;
        if (hasListener != 36) {
            int indexNow = mixIndex;
            int notifyMix = (indexNow ^ 0x4d) + ((indexNow & 0x4d) << 1);
            mixSeed = notifyMix % 128;
            int notifyParity = notifyMix % 2;
            ((CallbackDispatcher) listener).notifyFinish();
            int indexAfter = mixIndex;
            int doneMix = (indexAfter ^ 0x3d) + ((indexAfter & 0x3d) << 1);
            mixSeed = doneMix % 128;
            if (doneMix % 2 == 0) {}
        }
        int index = mixIndex;
        int exitMix = (index & 0x19) + (index | 0x19);
        mixSeed = exitMix % 128;
        if ((exitMix % 2 != 0 ? 1 : zero) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both parity branches assign listener and context the same way; then, if a session exists, it
     * receives the new context through updateContext.
     */
    public final void attach(ViewHost viewHost, Context context) {
        int seed = mixSeed;
        int entryMix = (seed & 0x61) + (seed | 0x61);
        mixIndex = entryMix % 128;
        int entryParity = entryMix % 2;
        int zero = 0;
        if ((entryParity != 0 ? 1 : 0) != 0) {
            this.listener = viewHost;
            this.context = context;
            LocationTask task = this.session;
            int missing;
            try {
                int length = ((Object[]) null).length;
                missing = task == null ? 1 : zero;
            } catch (Throwable e) {
                throw e;
            }
            if (missing != 0) {
                return;
            }
        } else {
            this.listener = viewHost;
            this.context = context;
            // A null session means begin has not run or a result callback already cleared it, so
            // nothing needs the new context.
            if ((this.session != null ? 1 : zero) != 1) {
                return;
            }
        }
        int index = mixIndex;
        int updateMix = (index & 0x15) + (index | 0x15);
        mixSeed = updateMix % 128;
        if ((updateMix % 2 == 0 ? 42 : 5) != 5) {
            this.session.updateContext(context);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.session.updateContext(context);
        }
        int exitMix = mixSeed + 60 - 1;
        mixIndex = exitMix % 128;
        int exitParity = exitMix % 2;
    }

    /**
     * Clears session before notifying, then passes showConsent with the loader and resets it, so
     * the consent flag is reported true at most once per begin.
     */
    public final void reportResult(PageLoader loader) {
        int seed = mixSeed;
        int entryMix = (seed ^ 0x63) + ((seed & 0x63) << 1);
        mixIndex = entryMix % 128;
        int entryParity = entryMix % 2;
        session = null;
        if ((this.listener != null ? 1 : 0) != 0) {
            int seedNow = mixSeed;
            int notifyMix = (seedNow ^ 0x1b) + ((seedNow & 0x1b) << 1);
            mixIndex = notifyMix % 128;
            int notifyParity = notifyMix % 2;
            ViewHost viewHost = this.listener;
            boolean consent = showConsent;
            ((CallbackDispatcher) viewHost).notifyUpdate(loader, consent);
            int doneMix = mixIndex + 78 - 1;
            mixSeed = doneMix % 128;
            int doneParity = doneMix % 2;
        }
        showConsent = false;
    }

    /**
     * Clears session, converts the outcome into a CallbackStatus and a CredentialsRequest, and
     * hands both with the loader to the listener.
     */
    public final void dispatchState(boolean confirmed, ConfigSource source, PageLoader loader) {
        int seed = mixSeed;
        int one = 1;
        int entryMix = (seed ^ 0x17) + ((seed & 0x17) << 1);
        mixIndex = entryMix % 128;
        int entryParity = entryMix % 2;
        session = null;
        CallbackStatus callbackStatus;
        // confirmed false yields a null status; true yields CONFIRMED.
        if ((confirmed ? 0 : 1) != 0) {
            callbackStatus = null;
        } else {
            callbackStatus = CallbackStatus.CONFIRMED;
            int index = mixIndex;
            int statusMix = (index ^ 0x13) + ((index & 0x13) << 1);
            mixSeed = statusMix % 128;
            int statusParity = statusMix % 2;
        }
        CredentialsRequest state;
        // Goes through ActionSwitchMap so each ConfigSource maps to the request of the same name;
        // for example SECONDARY has slot 2, which selects CredentialsRequest.SECONDARY. A source
        // whose slot is 0 falls to default and yields a null state.
        switch (ActionSwitchMap.configSourceMap[source.ordinal()]) {
            case 1:
                state = CredentialsRequest.PRIMARY;
                break;
            case 2:
                state = CredentialsRequest.SECONDARY;
                break;
            case 3:
                {
                    state = CredentialsRequest.FALLBACK;
                    int fallbackMix = mixIndex + 41;
                    mixSeed = fallbackMix % 128;
                    int fallbackParity = fallbackMix % 2;
                    break;
                }
            default:
                state = null;
                break;
        }
        // With no listener the outcome is not delivered, although session was already cleared
        // above.
        if ((listener != null ? 1 : 0) == 1) {
            int notifyMix = mixSeed + 97;
            mixIndex = notifyMix % 128;
            if ((notifyMix % 2 != 0 ? 0 : 1) != 1) {
                ((CallbackDispatcher) listener).notifyComplete(state, callbackStatus, loader);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                ((CallbackDispatcher) listener).notifyComplete(state, callbackStatus, loader);
            }
            int doneMix = mixSeed + 49;
            mixIndex = doneMix % 128;
            int doneParity = doneMix % 2;
        }
        int exitMix = mixIndex + 46 - 1;
        mixSeed = exitMix % 128;
        if ((exitMix % 2 != 0 ? 0 : one) != 0) {
            try {
                int trap = 31 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Only forwards a start notification; session and showConsent stay as they are.
     */
    public final void onStarted() {
        int entryMix = mixIndex + 103;
        mixSeed = entryMix % 128;
        int entryParity = entryMix % 2;
        if ((listener != null ? 1 : 0) != 0) {
            int notifyMix = mixIndex + 74 - 1;
            mixSeed = notifyMix % 128;
            int notifyParity = notifyMix % 2;
            ((CallbackDispatcher) listener).notifyStart();
            int seedNow = mixSeed;
            int doneMix = (seedNow & 0x7d) + (seedNow | 0x7d);
            mixIndex = doneMix % 128;
            if (doneMix % 2 != 0) {}
        }
        int seed = mixSeed;
        int exitMix = ((seed | 0x45) << 1) - (seed ^ 0x45);
        mixIndex = exitMix % 128;
        int exitParity = exitMix % 2;
    }

    /**
     * Reports the finish to the listener as a cancellation: session is cleared and notifyCancel
     * receives the loader, the same call on both parity branches.
     */
    public final void onFinished(PageLoader loader) {
        int seed = mixSeed;
        int entryMix = ((seed | 0x39) << 1) - (seed ^ 0x39);
        mixIndex = entryMix % 128;
        int entryParity = entryMix % 2;
        session = null;
        ViewHost viewHost = this.listener;
        int zero = 0;
        if ((viewHost != null ? 0 : 1) == 0) {
            int seedNow = mixSeed;
            int notifyMix = (seedNow ^ 0x3f) + ((seedNow & 0x3f) << 1);
            mixIndex = notifyMix % 128;
            if ((notifyMix % 2 == 0 ? 1 : zero) != 0) {
                ((CallbackDispatcher) this.listener).notifyCancel(loader);
            } else {
                ((CallbackDispatcher) this.listener).notifyCancel(loader);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int seedAfter = mixSeed;
            int doneMix = (seedAfter ^ 0x69) + ((seedAfter & 0x69) << 1);
            mixIndex = doneMix % 128;
            int doneParity = doneMix % 2;
        }
    }

    /**
     * Calls prepare on the current session, if any, and keeps the reference; only the result
     * callbacks clear session.
     */
    public final void cancel() {
        int seed = mixSeed;
        int entryMix = (seed ^ 0x1b) + ((seed & 0x1b) << 1);
        mixIndex = entryMix % 128;
        int entryParity = entryMix % 2;
        if ((session != null ? 0 : 1) != 1) {
            int prepareMix = mixSeed + 5;
            mixIndex = prepareMix % 128;
            if ((prepareMix % 2 != 0 ? 1 : 0) != 0) {
                session.prepare();
                try {
                    int trap = 4 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                session.prepare();
            }
            int index = mixIndex;
            int doneMix = (index ^ 0x3f) + ((index & 0x3f) << 1);
            mixSeed = doneMix % 128;
            int doneParity = doneMix % 2;
        }
        int seedAfter = mixSeed;
        // ((a | b) << 1) - (a ^ b) is again a + b, here mixSeed + 13.
        int exitMix = ((seedAfter | 0xd) << 1) - (seedAfter ^ 0xd);
        mixIndex = exitMix % 128;
        int exitParity = exitMix % 2;
    }
}
