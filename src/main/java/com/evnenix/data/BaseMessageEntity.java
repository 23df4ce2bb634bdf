/*
 * Base for every response payload, holding a list of id/value messages that report errors, missing
 * data, warnings and links alongside the data itself. The query methods scan that list to find the
 * first message worth showing, or to answer whether a given kind is present. Three of them read a
 * bit mask that updateBitwiseFlags fills on first use and then keeps. Subclasses write the list
 * first and append their own fields; the mask is never parceled and is rebuilt after unparceling.
 * MessagesEntity stores one message and classifies it by its id.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class BaseMessageEntity implements Parcelable {

    /**
     * Bit values combined in messagesBitwiseFlag; a list holding ERROR and NO_DATA gives 0x0001 |
     * 0x0002 = 0x0003.
     */
    public static final int MESSAGES_BITWISE_NO_DATA_FLAG = 0x0002;
    public static final int MESSAGES_BITWISE_WARNING_FLAG = 0x0008;
    /**
     * Sentinel meaning the mask has not been computed yet; for any other value, updateBitwiseFlags
     * returns at once.
     */
    public static final int MESSAGES_BITWISE_NOT_SET = -1;
    public static final int MESSAGES_BITWISE_FATAL_ERROR_FLAG = 0x0004;
    public static final int MESSAGES_BITWISE_STANDARD_ERROR_FLAG = 0x0001;

    public static final String MESSAGE_FATAL_ERROR = "FATAL_ERROR";
    public static final String MESSAGE_NO_DATA = "NO_DATA";
    public static final String MESSAGE_ERROR = "ERROR";

    public static final String MESSAGE_TYPE_SERVICE_LEVEL_ERROR = "SERVICE_LEVEL_ERROR";
    public static final String MESSAGE_TYPE_BANK_CONVERSATION_LINK = "BANK_CONVERSATION_LINK";
    public static final String MESSAGE_TYPE_BRIDGE_ERROR = "BRIDGE_ERROR";
    public static final String MESSAGE_TYPE_WARNING = "WARNING";
    public static final String MESSAGE_TYPE_INFO = "INFO";

    public static final String MESSAGE_TYPE_MESSAGE = "MESSAGE";
    public static final String MESSAGE_TYPE_EXEC_MSG = "EXEC_MSG";
    public static final String MESSAGE_TYPE_NEW_DEPOSITS_LINK = "MESSAGE_TYPE_NEW_DEPOSITS_LINK";

    public static final String TAG = "baseMessage";

    public ArrayList<BaseMessageEntity.MessagesEntity> messages;
    /**
     * Not written to a Parcel, so an unparceled copy starts at NOT_SET and recomputes the mask on
     * its first flag query.
     */
    public int messagesBitwiseFlag = MESSAGES_BITWISE_NOT_SET;

    public BaseMessageEntity() {
    }

    public BaseMessageEntity(Parcel in) {
        this.messages = in.createTypedArrayList(BaseMessageEntity.MessagesEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.messages);
    }

    /**
     * Computes the mask only once: any value other than NOT_SET returns immediately, so messages
     * added later are not reflected. The switch matches ids by exact case, unlike the
     * equalsIgnoreCase checks elsewhere, and ids outside the four cases add no bit. With a null
     * list the flag stays NOT_SET.
     */
    public final void updateBitwiseFlags() {
        if (messagesBitwiseFlag != MESSAGES_BITWISE_NOT_SET) {
            return;
        }

        if (messages != null) {
            messagesBitwiseFlag = 0;
            for (BaseMessageEntity.MessagesEntity messageEntity : messages) {
                String messageType = messageEntity.getId();
                switch (messageType) {
                    case MESSAGE_NO_DATA:
                        messagesBitwiseFlag |= MESSAGES_BITWISE_NO_DATA_FLAG;
                        break;
                    case MESSAGE_ERROR:
                        messagesBitwiseFlag |= MESSAGES_BITWISE_STANDARD_ERROR_FLAG;
                        break;
                    case MESSAGE_FATAL_ERROR:
                        messagesBitwiseFlag |= MESSAGES_BITWISE_FATAL_ERROR_FLAG;
                        break;
                    case MESSAGE_TYPE_WARNING:
                        messagesBitwiseFlag |= MESSAGES_BITWISE_WARNING_FLAG;
                        break;
                }
            }
        }
    }

    /**
     * Returns the id, not the text, of the first message in list order that is an error, fatal
     * error, no-data, service-level error, bank conversation link or bridge error. Warnings, info
     * and plain messages are skipped, and an empty string means nothing matched.
     */
    public String getPrimaryMessage() {
        if (messages == null) {
            return "";
        }

        for (MessagesEntity messagesEntity : messages) {
            if (messagesEntity.isError() ||
                    messagesEntity.isFatalError() ||
                    messagesEntity.isNoData() ||
                    messagesEntity.isServiceLevelError() ||
                    MessagesEntity.isBankConversationLink(messagesEntity) ||
                    MessagesEntity.isBridgeError(messagesEntity)) {
                return messagesEntity.getId();
            }
        }
        return "";
    }

    public String getMessageText() {
        if (messages == null) {
            return "";
        }

        // A list led by a bank conversation link is treated as one joined text: every value, of
        // any kind, is appended with a trailing space, so values "a" and "b" give "a b ". This
        // lead check compares the id case-sensitively, while isBankConversationLink ignores case.
        if (messages.size() > 0 && MESSAGE_TYPE_BANK_CONVERSATION_LINK.equals(MessagesEntity.getEntityId(messages.get(0)))) {
            StringBuilder builder = new StringBuilder();
            for (MessagesEntity messagesEntity : messages) {
                builder.append(messagesEntity.getValue()).append(' ');
            }
            return builder.toString();

        } else {
            // Otherwise returns the value of the first message that matches the same kinds as
            // getPrimaryMessage.
            for (MessagesEntity messagesEntity : messages) {
                if (messagesEntity.isError() ||
                        messagesEntity.isFatalError() ||
                        messagesEntity.isNoData() ||
                        messagesEntity.isServiceLevelError() ||
                        MessagesEntity.isBankConversationLink(messagesEntity) ||
                        MessagesEntity.isBridgeError(messagesEntity)) {
                    return messagesEntity.getValue();
                }
            }
            return "";
        }
    }

    /**
     * Creates and stores the list on the first call, so items a caller adds end up in this entity.
     */
    public ArrayList<BaseMessageEntity.MessagesEntity> getOrCreateMessages() {
        return messages == null ? (messages = new ArrayList<BaseMessageEntity.MessagesEntity>()) : messages;
    }

    /**
     * Returns false when the messages list is missing.
     */
    public boolean hasDisplayableMessage() {
        if (messages == null) {
            return false;
        }

        for (MessagesEntity messagesEntity : messages) {
            if (messagesEntity.isError() ||
                    messagesEntity.isFatalError() ||
                    messagesEntity.isNoData() ||
                    messagesEntity.isServiceLevelError() ||
                    MessagesEntity.isBankConversationLink(messagesEntity) ||
                    MessagesEntity.isBridgeError(messagesEntity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the mask that is computed lazily, so the result reflects the list as it was at the
     * first flag query.
     */
    public boolean hasFatalError() {
        updateBitwiseFlags();
        return (messagesBitwiseFlag & MESSAGES_BITWISE_FATAL_ERROR_FLAG) == MESSAGES_BITWISE_FATAL_ERROR_FLAG;
    }

    /**
     * Runs two passes: first, any ERROR or FATAL_ERROR id, in any case, rules the result out; only
     * after that can a NO_DATA id make it true. So [NO_DATA, WARNING] gives true, [NO_DATA, ERROR]
     * gives false, and an empty list gives false.
     */
    public boolean hasNoDataWithoutErrors() {
        if (messages == null) {
            return false;
        }

        // no data must not be accompanied by any other error / fatal error
        for (MessagesEntity message : messages) {
            String id = message.getId();
            if (MESSAGE_ERROR.equalsIgnoreCase(id) ||
                    MESSAGE_FATAL_ERROR.equalsIgnoreCase(id)) {
                return false;
            }
        }

        for (MessagesEntity message : messages) {
            if (MESSAGE_NO_DATA.equalsIgnoreCase(message.getId())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasNoDataFlag() {
        updateBitwiseFlags();
        return (messagesBitwiseFlag & MESSAGES_BITWISE_NO_DATA_FLAG) == MESSAGES_BITWISE_NO_DATA_FLAG;
    }

    /**
     * True when no NO_DATA or FATAL_ERROR id appears in any case, which includes an empty list;
     * only a null list gives false.
     */
    public boolean hasNoFatalOrNoData() {
        if (messages == null) {
            return false;
        }

        for (MessagesEntity message : messages) {
            String id = message.getId();
            if (MESSAGE_NO_DATA.equalsIgnoreCase(id) ||
                    MESSAGE_FATAL_ERROR.equalsIgnoreCase(id)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasStandardError() {
        updateBitwiseFlags();
        return (messagesBitwiseFlag & MESSAGES_BITWISE_STANDARD_ERROR_FLAG) == MESSAGES_BITWISE_STANDARD_ERROR_FLAG;
    }

    /**
     * One message: its id decides its kind, as tested by the is* methods below, and value holds
     * its text.
     */
    public static class MessagesEntity implements Parcelable {
        public String id;
        public String value;

        public MessagesEntity() {
        }

        public MessagesEntity(Parcel in) {
            this.id = in.readString();
            this.value = in.readString();
        }

        public static String getEntityId(MessagesEntity obj) {
            return obj.id;
        }

        public MessagesEntity(String id, String value) {
            this.id = id;
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.value);
        }

        public static final Parcelable.Creator<MessagesEntity> CREATOR = new Parcelable.Creator<MessagesEntity>() {
            public MessagesEntity createFromParcel(Parcel source) {
                return new MessagesEntity(source);
            }

            public MessagesEntity[] newArray(int size) {
                return new MessagesEntity[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        /**
         * An empty id also counts as a plain message; a null id does not.
         */
        public boolean isMessage() {
            return MESSAGE_TYPE_MESSAGE.equalsIgnoreCase(id) || "".equals(id);
        }

        public boolean isExecMsg() {
            return MESSAGE_TYPE_EXEC_MSG.equalsIgnoreCase(id);
        }

        public boolean isInfo() {
            return MESSAGE_TYPE_INFO.equalsIgnoreCase(id);
        }

        public boolean isWarning() {
            return MESSAGE_TYPE_WARNING.equalsIgnoreCase(id);
        }

        public boolean isNoData() {
            return MESSAGE_NO_DATA.equalsIgnoreCase(id);
        }

        public boolean isFatalError() {
            return MESSAGE_FATAL_ERROR.equalsIgnoreCase(id);
        }

        /**
         * Matches "ERROR" case-sensitively, unlike the other kind checks, which ignore case.
         */
        public boolean isError() {
            return MESSAGE_ERROR.equals(id);
        }

        public boolean isServiceLevelError() {
            return MESSAGE_TYPE_SERVICE_LEVEL_ERROR.equalsIgnoreCase(id);
        }

        /**
         * Static, unlike the other kind checks, and it reads obj.id directly, so obj must not be
         * null.
         */
        public static boolean isBankConversationLink(MessagesEntity obj) {
            return MESSAGE_TYPE_BANK_CONVERSATION_LINK.equalsIgnoreCase(obj.id);
        }

        public static boolean isBridgeError(MessagesEntity obj) {
            return MESSAGE_TYPE_BRIDGE_ERROR.equalsIgnoreCase(obj.id);
        }
    }
}
