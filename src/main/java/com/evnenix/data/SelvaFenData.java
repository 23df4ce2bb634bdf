/*
 * Models a response made of a list of questions with selectable options, a numeric result code, a
 * service message, a block of hidden fields and identifier strings. The whole structure travels as
 * one Parcelable. Each nested class writes and reads its own fields in the same order. Methods on
 * the outer class reach into the message through its static getters. getKodShichrur turns the
 * numeric code into an eKodShichrur constant by position.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelvaFenData extends BaseResponseData<SelvaFenData.SelvaFenMessage> implements Parcelable {
    //region Attributes
    public static String ASHRAI_QUESTION_ID = "03";

    /**
     * Parceled as the first int, ahead of the message.
     */
    public int data;

    //endregion

    //region Constructors

    private SelvaFenData(Parcel in) {
        // Reads data first, then the message, mirroring writeToParcel. The constructor is private,
        // so CREATOR is the public way to rebuild an instance from a Parcel.
        data = in.readInt();
        message = in.readParcelable(SelvaFenMessage.class.getClassLoader());
    }
    //endregion

    //region Actions

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(data);
        // Passes the caller's flags on to the nested message.
        parcel.writeParcelable(message, i);
    }

    public static final Creator<SelvaFenData> CREATOR = new Creator<SelvaFenData>() {
        @Override
        public SelvaFenData createFromParcel(Parcel in) {
            return new SelvaFenData(in);
        }

        @Override
        public SelvaFenData[] newArray(int size) {
            return new SelvaFenData[size];
        }
    };

    //endregion


    //region Methods


    @Override
    public void postProcess() {
    }

    public HiddenFields getHiddenFields() {
        return SelvaFenMessage.getHiddenFields(message);
    }

    public ArrayList<String> getIdwZihuy() {
        return SelvaFenMessage.getIdwZihuy(message);
    }

    /**
     * Uses kodShichrur as an index into the enum: 0 gives TAKIN, 1 gives OK, and so on up to 6 for
     * EXPIRED. Any other number, negative ones included, throws ArrayIndexOutOfBoundsException.
     */
    public eKodShichrur getKodShichrur() {
        return eKodShichrur.values()[SelvaFenMessage.getKodShichrur(message)];
    }

    public String getMsgInd() {
        return SelvaFenMessage.getMsgInd(message);
    }

    public SelvaFenMessage.ServiceMessage getServiceMessage() {
        return SelvaFenMessage.getServiceMessage(message);
    }

    /**
     * The static getter returns a raw ArrayList, so this typed return depends on an unchecked
     * conversion; getIdwZihuy does the same with strings.
     */
    public ArrayList<SelvaFenMessage.QuestionData> getSheilaTshuva() {
        return SelvaFenMessage.getSheilaTshuva(message);
    }

    public String getZihuyHadash() {
        return SelvaFenMessage.getZihuyHadash(message);
    }


    //endregion

    public enum eShlavIbud{
        /**
         * Each stage carries a one-letter code, available through getCode or the public code
         * field.
         */
        QUESTIONS_STAGE("I"),
        CHOOSE_PHONE_STAGE("U"),
        TEMP_PASSWORD_STAGE("E");

        public String code;

        eShlavIbud(String code){

            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * The constant order is the numeric mapping used by getKodShichrur. Inserting or reordering
     * constants changes what every code means.
     */
    public  enum eKodShichrur {
        TAKIN,
        OK,
        NOT_OK,
        BLOCK,
        WRONG_CAN_RETRY,
        WRONG_NO_RETRY,
        EXPIRED
    }

    //region SelvaFenMessage

    public static class SelvaFenMessage extends BaseMessageEntity {
        public static final Creator<SelvaFenMessage> CREATOR = new Creator<SelvaFenMessage>() {
            @Override
            public SelvaFenMessage createFromParcel(Parcel in) {
                return new SelvaFenMessage(in);
            }

            @Override
            public SelvaFenMessage[] newArray(int size) {
                return new SelvaFenMessage[size];
            }
        };

        /**
         * Parceled as a typed list of QuestionData, right after the inherited messages.
         */
        public ArrayList<QuestionData> sheilaTshuva;

        /**
         * Raw numeric code; getKodShichrur turns it into an eKodShichrur constant.
         */
        public int kodShichrur;

        public String msgInd;

        public ServiceMessage serviceMessage;

        public ArrayList<String> idwZihuy;

        public String zihuyHadash;

        public HiddenFields hiddenFields;


        /**
         * The four selected values are parceled last, in declaration order, after hiddenFields.
         */
        public String chodeshSelected;

        public String shanaSelected;

        public String yomSelected;

        public String ashraiSelected;

        /**
         * super(in) runs first, then the eleven fields are read in exactly the order writeToParcel
         * writes them.
         */
        public SelvaFenMessage(Parcel in) {
            super(in);
            sheilaTshuva = in.createTypedArrayList(QuestionData.CREATOR);
            kodShichrur = in.readInt();
            msgInd = in.readString();
            serviceMessage = in.readParcelable(ServiceMessage.class.getClassLoader());
            idwZihuy = in.createStringArrayList();
            zihuyHadash = in.readString();
            hiddenFields = in.readParcelable(HiddenFields.class.getClassLoader());
            chodeshSelected = in.readString();
            shanaSelected = in.readString();
            yomSelected = in.readString();
            ashraiSelected = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The inherited messages list goes first so the base-class part of the Parcel
            // constructor reads it before the fields below.
            dest.writeTypedList(messages);
            dest.writeTypedList(sheilaTshuva);
            dest.writeInt(kodShichrur);
            dest.writeString(msgInd);
            dest.writeParcelable(serviceMessage, flags);
            dest.writeStringList(idwZihuy);
            dest.writeString(zihuyHadash);
            dest.writeParcelable(hiddenFields, flags);
            dest.writeString(chodeshSelected);
            dest.writeString(shanaSelected);
            dest.writeString(yomSelected);
            dest.writeString(ashraiSelected);
        }

        /**
         * One question: an id, its text and a list of options. Each option pairs display text with
         * a value.
         */
        public static class QuestionData implements Parcelable {
            public static final Creator<QuestionData> CREATOR = new Creator<QuestionData>() {
                @Override
                public QuestionData createFromParcel(Parcel in) {
                    return new QuestionData(in);
                }

                @Override
                public QuestionData[] newArray(int size) {
                    return new QuestionData[size];
                }
            };
            public String id;

            public ArrayList<OptionsData> options;

            public String txt;

            /**
             * Reads id, options and txt in the order writeToParcel writes them.
             */
            public QuestionData(Parcel in) {
                id = in.readString();
                options = in.createTypedArrayList(OptionsData.CREATOR);
                txt = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeTypedList(options);
                dest.writeString(txt);
            }

            public String getId() {
                return id;
            }

            public ArrayList<OptionsData> getOptions() {
                return options;
            }

            public String getTxt() {
                return txt;
            }

            public static class OptionsData implements Parcelable {
                public static final Creator<OptionsData> CREATOR = new Creator<OptionsData>() {
                    @Override
                    public OptionsData createFromParcel(Parcel in) {
                        return new OptionsData(in);
                    }

                    @Override
                    public OptionsData[] newArray(int size) {
                        return new OptionsData[size];
                    }
                };
                public String txt;

                public String val;

                /**
                 * Reads txt then val, matching writeToParcel.
                 */
                public OptionsData(Parcel in) {
                    txt = in.readString();
                    val = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(txt);
                    dest.writeString(val);
                }


                public String getTxt() {
                    return txt;
                }

                public String getVal() {
                    return val;
                }
            }

        }

        /**
         * An id and value pair, parceled as two strings in that order.
         */
        public static class ServiceMessage implements Parcelable {
            public static final Creator<ServiceMessage> CREATOR = new Creator<ServiceMessage>() {
                @Override
                public ServiceMessage createFromParcel(Parcel in) {
                    return new ServiceMessage(in);
                }

                @Override
                public ServiceMessage[] newArray(int size) {
                    return new ServiceMessage[size];
                }
            };

            public String id;

            public String value;

            public ServiceMessage(Parcel in) {
                id = in.readString();
                value = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(value);
            }

            public String getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * These static getters read message fields directly; SelvaFenData's instance methods call
         * them with its message.
         */
        public static int getKodShichrur(SelvaFenMessage o) {
            return o.kodShichrur;
        }

        /**
         * Returns a raw ArrayList; the typed list comes from the unchecked conversion in
         * getSheilaTshuva on the outer class.
         */
        public static ArrayList getSheilaTshuva(SelvaFenMessage o) {
            return o.sheilaTshuva;
        }

        public static ServiceMessage getServiceMessage(SelvaFenMessage o) {
            return o.serviceMessage;
        }

        public static String getMsgInd(SelvaFenMessage o) {
            return o.msgInd;
        }

        public static String getZihuyHadash(SelvaFenMessage o) {
            return o.zihuyHadash;
        }

        public static ArrayList getIdwZihuy(SelvaFenMessage o) {
            return o.idwZihuy;
        }

        public static HiddenFields getHiddenFields(SelvaFenMessage o) {
            return o.hiddenFields;
        }
    }

    /**
     * Nine strings, parceled in declaration order; each getter returns one field unchanged.
     */
    public static class HiddenFields implements Parcelable {
        public static final Creator<HiddenFields> CREATOR = new Creator<HiddenFields>() {
            @Override
            public HiddenFields createFromParcel(Parcel in) {
                return new HiddenFields(in);
            }

            @Override
            public HiddenFields[] newArray(int size) {
                return new HiddenFields[size];
            }
        };

        public String hZihmist;

        public String hKodAshrai;

        public String hZihuy;

        public String hKodZihuyTel;

        public String hMch;

        public String hSnif;

        public String hTimeStamp;

        public String hMaslul;

        public String hShlvibud;

        /**
         * Reads the nine strings in the same order writeToParcel writes them. Moving one line here
         * shifts every later value into the wrong field.
         */
        public HiddenFields(Parcel in) {
            hZihmist = in.readString();
            hKodAshrai = in.readString();
            hZihuy = in.readString();
            hKodZihuyTel = in.readString();
            hMch = in.readString();
            hSnif = in.readString();
            hTimeStamp = in.readString();
            hMaslul = in.readString();
            hShlvibud = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(hZihmist);
            dest.writeString(hKodAshrai);
            dest.writeString(hZihuy);
            dest.writeString(hKodZihuyTel);
            dest.writeString(hMch);
            dest.writeString(hSnif);
            dest.writeString(hTimeStamp);
            dest.writeString(hMaslul);
            dest.writeString(hShlvibud);
        }

        public String getKodAshrai() {
            return hKodAshrai;
        }

        public String getKodZihuyTel() {
            return hKodZihuyTel;
        }

        public String getMaslul() {
            return hMaslul;
        }

        public String getMch() {
            return hMch;
        }

        public String getShlvibud() {
            return hShlvibud;
        }

        public String getSnif() {
            return hSnif;
        }

        public String getTimeStamp() {
            return hTimeStamp;
        }

        public String getZihmist() {
            return hZihmist;
        }

        public String getZihuy() {
            return hZihuy;
        }
    }


    //endregion
}
