package com.ts.common.internal.core.logger;

import com.ts.common.api.TSLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static logger that sends each message to every registered TSLog.Logger. Level numbers: 1 error,
 * 2 warning, 3 info, 4 debug, 5 verbose. A lower number means more severe.
 */
public class Log {

    public static final String LOG_TAG_PREFIX = "TransmitSDK/";
    /**
     * The synchronized wrapper does not make iteration atomic, so every loop below also locks the
     * list explicitly.
     */
    public static final List<TSLog.Logger> sLoggers = Collections
            .synchronizedList(new ArrayList<TSLog.Logger>(1));
    public static final InternalAndroidWrapperLogger sInternalLogger =
            new InternalAndroidWrapperLogger();

    static {
        // Default level 2: only errors (1) and warnings (2) pass the internal logger's check.
        sInternalLogger.setLogLevel(2);
        // This runs after the field initializers above, so sInternalLogger already exists when
        // addLogger logs through it.
        addLogger(sInternalLogger);
    }

    /**
     * Use this to obtain the appropriate log tag for the given class. All log entries from the
     * SDK will be prefixed with a "TransmitSDK/" noun to easily identify the sdk's
     * log entries.
     *
     * Example: for class com.ts.foo.SomeClass, the log tag will be TransmitSDK/SomeClass
     */
    public static String getLogTag(Class<?> clazz) {
        return LOG_TAG_PREFIX + clazz.getSimpleName();
    }

    public static void addLogger(TSLog.Logger logger) {
        synchronized (sLoggers) {
            sLoggers.add(logger);
            // Logged at debug level (4), and only to the internal logger, while still holding the
            // list lock.
            sInternalLogger.log(4, "TSLog", "adding logger" + logger, null);
        }
    }

    public static void removeLogger(TSLog.Logger logger) {
        synchronized (sLoggers) {
            sLoggers.remove(logger);
            sInternalLogger.log(4, "TSLog", "removing logger" + logger, null);
        }
    }

    public static void setLogLevel(int level) {
        sInternalLogger.setLogLevel(level);
    }

    public static int getLogLevel() {
        return sInternalLogger.getLogLevel();
    }

    /**
     * Send an info log message.
     * @param tag Used to identify the source of a log message. It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int i(String tag, String msg) {
        synchronized (sLoggers) {
            // Loggers are called while the list lock is held. A logger must not add or remove
            // loggers from inside log(). The lock is reentrant, so the list would change
            // mid-iteration and the fail-fast iterator would throw
            // ConcurrentModificationException.
            for (TSLog.Logger logger : sLoggers) {
                logger.log(3, tag, msg, null);
            }
        }
        // The return value is always 0.
        return 0;
    }

    /**
     * Send an info log message and log the exception.
     * @param tag Used to identify the source of a log message. It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static int i(String tag, String msg, Throwable tr) {
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(3, tag, msg, tr);
            }
        }
        return 0;
    }

    /**
     * Send a verbose log message.
     * @param tag Used to identify the source of a log message. It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int v(String tag, String msg) {
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(5, tag, msg, null);
            }
        }
        return 0;
    }

    /**
     * Send a verbose log message and log the exception.
     * @param tag Used to identify the source of a log message. It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static int v(String tag, String msg, Throwable tr) {
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(5, tag, msg, tr);
            }
        }
        return 0;
    }

    /**
     * Send a debug log message.
     * @param tag Used to identify the source of a log message. It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int d(String tag, String msg) {
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(4, tag, msg, null);
            }
        }
        return 0;
    }

    /**
     * Send a debug log message and log the exception.
     * @param tag Used to identify the source of a log message. It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static int d(String tag, String msg, Throwable tr) {
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(4, tag, msg, tr);
            }
        }
        return 0;
    }

    /**
     * Send an error log message.
     * @param tag Used to identify the source of a log message. It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int e(String tag, String msg) {
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(1, tag, msg, null);
            }
        }
        return 0;
    }

    /**
     * Send an error log message and log the exception.
     * @param tag  Used to identify the source of a log message. It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static int e(String tag, String msg, Throwable tr) {
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(1, tag, msg, tr);
            }
        }
        return 0;
    }

    /**
     * Send a warning log message.
     * @param tag Used to identify the source of a log message. It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int w(String tag, String msg) {
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(2, tag, msg, null);
            }
        }
        return 0;
    }

    /**
     * Send a warning log message and log the exception.
     * @param tag Used to identify the source of a log message. It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static int w(String tag, String msg, Throwable tr) {
        synchronized (sLoggers) {
            for (TSLog.Logger logger : sLoggers) {
                logger.log(2, tag, msg, tr);
            }
        }
        return 0;
    }

    /**
     * Built-in logger whose level is forced to 0 when android.util.Log cannot be loaded.
     */
    public static class InternalAndroidWrapperLogger implements TSLog.Logger {

        /**
         * Class.forName also initializes the class. Only ClassNotFoundException is mapped to
         * false.
         */
        public static boolean isClass(String name) {
            try {
                Class.forName(name);
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }

        public int mLogLevel;

        @Override
        public void log(int level, String tag, String msg, Throwable t) {
            // A message passes when its level number is at or below mLogLevel. At level 2, errors
            // and warnings pass and info, debug and verbose do not.
            if (mLogLevel >= level) {
            }
        }

        public void setLogLevel(int level) {
            // Level 0 lets no message through, since message levels run from 1 to 5.
            if (!isClass("android.util.Log")) {
                mLogLevel = 0;
            } else {
                mLogLevel = level;
            }
        }

        public int getLogLevel() {
            return mLogLevel;
        }
    }
}
