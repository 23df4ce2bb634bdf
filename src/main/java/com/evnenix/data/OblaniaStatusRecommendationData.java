/*
 * Carries a response whose message holds two lists of status records and a set of string step
 * fields, and moves it through an Android Parcel. Each top-level getter passes the shared message
 * field to a static accessor on the nested MessageEntity, which reads the field directly, so
 * message must be set before any getter is called or a NullPointerException follows. Parceling is
 * nested: the outer object writes the message as one Parcelable, the message writes its inherited
 * messages list, its strings and then two typed lists, and each list element writes its own
 * strings. Each constructor that takes a Parcel reads in exactly that order.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OblaniaStatusRecommendationData extends BaseResponseData<OblaniaStatusRecommendationData.MessageEntity>
        implements Parcelable
{
    /**
     * Android uses this CREATOR to rebuild the outer object from a Parcel by calling the Parcel
     * constructor below; newArray only allocates a null-filled array of the requested size.
     */
    public static final Creator<OblaniaStatusRecommendationData> CREATOR = new Creator<OblaniaStatusRecommendationData>()
    {
        @Override
        public OblaniaStatusRecommendationData createFromParcel(Parcel source)
        {
            return new OblaniaStatusRecommendationData(source);
        }

        @Override
        public OblaniaStatusRecommendationData[] newArray(int size)
        {
            return new OblaniaStatusRecommendationData[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Only the message is restored. The MessageEntity class loader lets readParcelable resolve the
     * class name that writeParcelable stored and find MessageEntity.CREATOR, so this must stay
     * paired with writeToParcel below.
     */
    public OblaniaStatusRecommendationData(Parcel source)
    {
        this.message = source.readParcelable(MessageEntity.class.getClassLoader());
    }

    /**
     * Leaves message null; every getter in this class throws until message is assigned.
     */
    public OblaniaStatusRecommendationData()
    {
    }

    public MessageEntity getMessage()
    {
        return this.message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeParcelable stores the class name ahead of the contents, which is why the reading
        // constructor has to supply a class loader.
        dest.writeParcelable(this.message, 0);
    }

    /**
     * Like the getters below, this returns the stored value unchanged, and it can be null if the
     * field was absent.
     */
    public String getInitStepParam()
    {
        return MessageEntity.getInitStepParam(this.message);
    }

    public String getIsNeedAuthInNextStep()
    {
        return MessageEntity.getIsNeedAuthInNextStep(this.message);
    }

    public String getNextPushOnlyToken()
    {
        return MessageEntity.getNextPushOnlyToken(this.message);
    }

    public String getNextStepToken()
    {
        return MessageEntity.getNextStepToken(this.message);
    }

    public String getNextUnRegistrationStep()
    {
        return MessageEntity.getNextUnRegistrationStep(this.message);
    }

    public String getPushRegistration()
    {
        return MessageEntity.getPushRegistration(this.message);
    }

    public String getPrSnif()
    {
        return MessageEntity.getPrSnif(this.message);
    }

    public String getPrMch()
    {
        return MessageEntity.getPrMch(this.message);
    }

    /**
     * Returns the entity's own list rather than a copy, so changes to it show up in the message;
     * it is null when a null list was parcelled, because createTypedArrayList returns null in that
     * case.
     */
    public List<MessageEntity.StatusInfoData> getFinnStatuses()
    {
        return MessageEntity.getFinnStatuses(this.message);
    }
    public List<MessageEntity.StatusItemData> getAllStatus()
    {
        return MessageEntity.getAllStatus(this.message);
    }

    /**
     * All fields are public and are set either directly or by the Parcel constructor. Each static
     * accessor takes the entity as an argument and dereferences it, so passing null throws a
     * NullPointerException.
     */
    public static class MessageEntity extends BaseMessageEntity implements Parcelable
    {
        public List<StatusItemData> allStatus;
        public String prSnif;
        public String prMch;
        public String pushRegistration;
        /**
         * Has no accessor here but is still parcelled, between prMch and pushRegistration.
         */
        public String registrationLevel;
        public String initStepParam;
        public String nextPushOnlyToken;
        public String isNeedAuthInNextStep;
        public String nextUnRegistrationStep;
        public String nextStepToken;
        public List<StatusInfoData> finnStatuses;

        public static String getInitStepParam(MessageEntity message)
        {
            return message.initStepParam;
        }

        public static String getIsNeedAuthInNextStep(MessageEntity message)
        {
            return message.isNeedAuthInNextStep;
        }

        public static String getPushRegistration(MessageEntity message)
        {
            return message.pushRegistration;
        }

        public static String getNextUnRegistrationStep(MessageEntity message)
        {
            return message.nextUnRegistrationStep;
        }

        public static String getPrSnif(MessageEntity message)
        {
            return message.prSnif;
        }

        public static String getPrMch(MessageEntity message)
        {
            return message.prMch;
        }

        public static List<StatusInfoData> getFinnStatuses(MessageEntity message)
        {
            return message.finnStatuses;
        }

        public static List<StatusItemData> getAllStatus(MessageEntity message)
        {
            return message.allStatus;
        }

        public static String getNextStepToken(MessageEntity message)
        {
            return message.nextStepToken;
        }

        public static String getNextPushOnlyToken(MessageEntity message)
        {
            return message.nextPushOnlyToken;
        }

        public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>()
        {
            @Override
            public MessageEntity createFromParcel(Parcel source)
            {
                return new MessageEntity(source);
            }

            @Override
            public MessageEntity[] newArray(int size)
            {
                return new MessageEntity[size];
            }
        };

        @Override
        public int describeContents()
        {
            return 0;
        }

        public MessageEntity()
        {
        }

        /**
         * super(in) runs first. The fields after it are read in the same order that writeToParcel
         * writes them, so a new field must be added at the same position in both methods or every
         * later value is shifted.
         */
        public MessageEntity(Parcel in)
        {
            super(in);
            this.prSnif = in.readString();
            this.prMch = in.readString();
            this.registrationLevel = in.readString();
            this.pushRegistration = in.readString();
            this.nextUnRegistrationStep = in.readString();
            this.nextStepToken = in.readString();
            this.initStepParam = in.readString();
            this.nextPushOnlyToken = in.readString();
            this.isNeedAuthInNextStep = in.readString();
            // Each element is rebuilt through StatusItemData.CREATOR, and the two lists must be
            // read in the order they were written: allStatus first, then finnStatuses.
            this.allStatus = in.createTypedArrayList(StatusItemData.CREATOR);
            this.finnStatuses = in.createTypedArrayList(StatusInfoData.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // The inherited messages list is written first, ahead of the fields that the
            // constructor reads after super(in); the writes that follow match the constructor's
            // reads field for field.
            dest.writeTypedList(this.messages);
            dest.writeString(this.prSnif);
            dest.writeString(this.prMch);
            dest.writeString(this.registrationLevel);
            dest.writeString(this.pushRegistration);
            dest.writeString(this.nextUnRegistrationStep);
            dest.writeString(this.nextStepToken);
            dest.writeString(this.initStepParam);
            dest.writeString(this.nextPushOnlyToken);
            dest.writeString(this.isNeedAuthInNextStep);
            dest.writeTypedList(this.allStatus);
            dest.writeTypedList(this.finnStatuses);
        }

        /**
         * A parcelable record of three strings, written and read in the order name, title,
         * explanation.
         */
        public static class StatusInfoData implements Parcelable
        {
            public String name;
            public String title;
            public String explanation;

            public static final Creator<StatusInfoData> CREATOR = new Creator<StatusInfoData>()
            {
                @Override
                public StatusInfoData createFromParcel(Parcel source)
                {
                    return new StatusInfoData(source);
                }

                @Override
                public StatusInfoData[] newArray(int size)
                {
                    return new StatusInfoData[size];
                }
            };

            @Override
            public int describeContents()
            {
                return 0;
            }

            public StatusInfoData()
            {
            }

            public StatusInfoData(Parcel in)
            {
                this.name = in.readString();
                this.title = in.readString();
                this.explanation = in.readString();
            }

            public String getExplanation()
            {
                return explanation;
            }

            public String getName()
            {
                return name;
            }

            public String getTitle()
            {
                return title;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags)
            {
                dest.writeString(this.name);
                dest.writeString(this.title);
                dest.writeString(this.explanation);
            }
        }

        /**
         * A parcelable record of six strings. Only recommendationId and status have setters;
         * investmentRationaleIntro has no getter but is still parcelled, in third place.
         */
        public static class StatusItemData implements Parcelable
        {
            public String name;
            public String recommendationId;
            public String investmentRationaleIntro;
            public String status;
            public String sentAtDate;
            public String sentAtTime;

            public StatusItemData()
            {
            }

            /**
             * Reads the six strings in the same order writeToParcel writes them; reordering either
             * method alone mixes up the values.
             */
            public StatusItemData(Parcel in)
            {
                this.name = in.readString();
                this.recommendationId = in.readString();
                this.investmentRationaleIntro = in.readString();
                this.status = in.readString();
                this.sentAtDate = in.readString();
                this.sentAtTime = in.readString();
            }

            public String getName()
            {
                return name;
            }

            public String getRecommendationId()
            {
                return recommendationId;
            }

            /**
             * Changes this element in place, and the change is seen by anyone holding the
             * allStatus list.
             */
            public void setRecommendationId(String recommendationId)
            {
                this.recommendationId = recommendationId;
            }

            public String getSentAtDate()
            {
                return sentAtDate;
            }

            public String getSentAtTime()
            {
                return sentAtTime;
            }

            public String getStatus()
            {
                return status;
            }

            public void setStatus(String status)
            {
                this.status = status;
            }

            @Override
            public int describeContents()
            {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags)
            {
                dest.writeString(this.name);
                dest.writeString(this.recommendationId);
                dest.writeString(this.investmentRationaleIntro);
                dest.writeString(this.status);
                dest.writeString(this.sentAtDate);
                dest.writeString(this.sentAtTime);
            }

            public static final Creator<StatusItemData> CREATOR = new Creator<StatusItemData>()
            {
                @Override
                public StatusItemData createFromParcel(Parcel source)
                {
                    return new StatusItemData(source);
                }

                @Override
                public StatusItemData[] newArray(int size)
                {
                    return new StatusItemData[size];
                }
            };
        }
    }

}
