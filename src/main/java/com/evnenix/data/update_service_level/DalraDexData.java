/*
 * Holds a service-level response whose payload is the nested Message, inherited as message, and
 * moves it across Android Parcels. Only that payload is parcelled, and the levels inside it are
 * LevelData objects written and read as a typed list. The outer getters delegate to Message's
 * static accessors. getLevelsMap turns the level list into a lookup from level number to its items
 * and keeps it in the public levelsMap field. That field is not parcelled, so a copy rebuilt from
 * a Parcel starts without it and builds it on first request.
 */
package com.evnenix.data.update_service_level;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;
import java.util.HashMap;

public class DalraDexData extends BaseResponseData<DalraDexData.Message> implements Parcelable {

    public static final String SPECIAL_LEVEL_VALUE = "5";

    public static final Parcelable.Creator<DalraDexData> CREATOR = new Parcelable.Creator<DalraDexData>() {
        public DalraDexData createFromParcel(Parcel source) {return new DalraDexData(source);}

        public DalraDexData[] newArray(int size) {return new DalraDexData[size];}
    };

    public DalraDexData() {
    }

    /**
     * Reads the single entry writeToParcel writes; levelsMap stays null here.
     */
    public DalraDexData(Parcel parcel) {
        message = parcel.readParcelable(Message.class.getClassLoader());
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Message extends BaseMessageEntity {
        public static final Parcelable.Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel source) {
                return new Message(source);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        public String timestamp;
        public String autTimestamp;
        /**
         * Unlike the contact-details payload, needAuth here is parcelled as a boolean byte, not a
         * string.
         */
        public boolean needAuth;
        public ArrayList<LevelData> levels;
        public String currentLevel;
        public boolean isSpecialLevel;
        public String newLevel;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the Parcel constructor: the messages list, two strings, the
            // needAuth byte, the LevelData list, currentLevel, the isSpecialLevel byte, then
            // newLevel.
            dest.writeTypedList(messages);
            dest.writeString(this.timestamp);
            dest.writeString(this.autTimestamp);
            dest.writeByte(this.needAuth ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.levels);
            dest.writeString(this.currentLevel);
            dest.writeByte(this.isSpecialLevel ? (byte) 1 : (byte) 0);
            dest.writeString(newLevel);
        }

        public Message() {
        }

        public Message(Parcel in) {
            super(in);
            this.timestamp = in.readString();
            this.autTimestamp = in.readString();
            this.needAuth = in.readByte() != 0;
            // Each element is rebuilt through LevelData.CREATOR, matching writeTypedList on the
            // write side.
            this.levels = in.createTypedArrayList(LevelData.CREATOR);
            this.currentLevel = in.readString();
            this.isSpecialLevel = in.readByte() != 0;
            newLevel = in.readString();
        }

        public static String getTimestamp(Message message) {
            return message.timestamp;
        }

        public static String getAutTimestamp(Message message) {
            return message.autTimestamp;
        }

        public static boolean isNeedAuth(Message message) {
            return message.needAuth;
        }

        public static ArrayList getLevels(Message message) {
            return message.levels;
        }

        public static String getCurrentLevel(Message message) {
            return message.currentLevel;
        }

        public static boolean isSpecialLevel(Message message) {
            return message.isSpecialLevel;
        }

        public static String getNewLevel(Message message) {
            return message.newLevel;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    // Built once from the message levels (level number -> level items) and cached.
    public HashMap<String, ArrayList<String>> getLevelsMap() {
        // Returns the cached map as soon as it exists, so changes to the levels after the first
        // call are not seen until levelsMap is set back to null.
        if (levelsMap != null) {
            return levelsMap;
        }
        levelsMap = new HashMap<>();
        // Throws NullPointerException if message or its levels list is null. When two LevelData
        // share a number the later one wins: ("1",[a,b]), ("2",[c]), ("1",[d]) give {"1"=[d],
        // "2"=[c]}. Item lists are stored as they are, not copied.
        for (LevelData levelData : (ArrayList<LevelData>) Message.getLevels(message)) {
            levelsMap.put(levelData.getLevelNumber(), levelData.getLevelItems());
        }
        return levelsMap;
    }

    public String getTimestamp() {
        return Message.getTimestamp(message);
    }

    public String getAutTimestamp() {
        return Message.getAutTimestamp(message);
    }

    public boolean isNeedAuth() {
        return Message.isNeedAuth(message);
    }

    public String getCurrentLevel() {
        return Message.getCurrentLevel(message);
    }

    public boolean isSpecialLevel() {
        return Message.isSpecialLevel(message);
    }

    public String getNewLevel() {
        return Message.getNewLevel(message);
    }

    /**
     * Public and filled lazily by getLevelsMap; writeToParcel leaves it out.
     */
    public HashMap<String, ArrayList<String>> levelsMap;
}
