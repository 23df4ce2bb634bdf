/*
 * Response holding graph points inside a message entity, where each point is a float Y and a
 * string X. The outer object is itself Parcelable: it parcels only its message through
 * writeParcelable. The message then writes its inherited messages list followed by the point list.
 * postProcess does nothing, so getGraphPoints returns the parsed list as it came in.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GraphPointsData extends BaseResponseData<GraphPointsData.MessageEntity> implements Parcelable   {

    @Override
    public void postProcess() {
    }

    /**
     * Returns the message's list field itself. Throws NullPointerException when message is null.
     */
    public List<MessageEntity.GraphPointsEntity> getGraphPoints() {
        return MessageEntity.graphPointsOf(message);
    }


    /**
     * readParcelable uses MessageEntity's class loader to resolve the CREATOR named in the parcel.
     * A message that was written as null reads back as null.
     */
    public GraphPointsData(Parcel in) {
        message = in.readParcelable(GraphPointsData.MessageEntity.class.getClassLoader());
    }



    public GraphPointsData() {
        super();
    }

    public static final Creator<GraphPointsData> CREATOR = new Creator<GraphPointsData>() {
        @Override
        public GraphPointsData createFromParcel(Parcel in) {
            return new GraphPointsData(in);
        }

        @Override
        public GraphPointsData[] newArray(int size) {
            return new GraphPointsData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the message's class name and then its contents, which readParcelable in the
        // Parcel constructor relies on to pick MessageEntity.CREATOR.
        dest.writeParcelable(message, 0);
    }

    public static class MessageEntity extends BaseMessageEntity {

        public List<GraphPointsEntity> graphPoints;

        public static class GraphPointsEntity implements Parcelable {
            /**
             * Y is numeric and X is a label string. They travel in the order Y, then X.
             */
            public float  Y;
            public String X;

            public GraphPointsEntity(Parcel in) {
                Y = in.readFloat();
                X = in.readString();
            }

            public GraphPointsEntity() {

            }

            public static final Creator<GraphPointsEntity> CREATOR = new Creator<GraphPointsEntity>() {
                @Override
                public GraphPointsEntity createFromParcel(Parcel in) {
                    return new GraphPointsEntity(in);
                }

                @Override
                public GraphPointsEntity[] newArray(int size) {
                    return new GraphPointsEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeFloat(Y);
                dest.writeString(X);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }

        public MessageEntity() {
            super();
        }

        @Override
        public String toString() {
            return super.toString();
        }

        /**
         * super(in) reads the base fields first, then the point list is read. A list written as
         * null reads back as null.
         */
        public MessageEntity(Parcel in) {
            super(in);
            graphPoints = in.createTypedArrayList(GraphPointsEntity.CREATOR);
        }

        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
            @Override
            public MessageEntity createFromParcel(Parcel in) {
                return new MessageEntity(in);
            }

            @Override
            public MessageEntity[] newArray(int size) {
                return new MessageEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes messages and then graphPoints, matching the read that follows super(in) in
            // the Parcel constructor.
            dest.writeTypedList(messages);
            dest.writeTypedList(graphPoints);
        }

        public static  List<GraphPointsEntity> graphPointsOf(MessageEntity messageEntity) {
            return  messageEntity.graphPoints;
        }
    }


}
