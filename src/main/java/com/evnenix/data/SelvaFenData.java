package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Response for the password release flow. Most data lives in the nested message.
 */
public class SelvaFenData extends BaseResponseData<SelvaFenData.SelvaFenMessage> implements Parcelable {
    //region Attributes
    public static String ASHRAI_QUESTION_ID = "03";

    public int data;

    //endregion

    //region Constructors

    private SelvaFenData(Parcel in) {
        data = in.readInt();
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

    /**
     * All these getters dereference message, so they throw if it is null.
     */
    public HiddenFields getHiddenFields() {
        return SelvaFenMessage.getHiddenFields(message);
    }

    public ArrayList<String> getIdwZihuy() {
        return SelvaFenMessage.getIdwZihuy(message);
    }

    /**
     * kodShichrur is used as an ordinal. For example, 3 gives BLOCK. A value outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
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

    public ArrayList<SelvaFenMessage.QuestionData> getSheilaTshuva() {
        return SelvaFenMessage.getSheilaTshuva(message);
    }

    public String getZihuyHadash() {
        return SelvaFenMessage.getZihuyHadash(message);
    }


    //endregion

    public enum eShlavIbud{
        /**
         * Each stage is identified by its one-letter code, which getCode returns, not by the
         * constant name.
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
     * Declaration order is the numeric mapping used by getKodShichrur. Reordering or inserting
     * constants changes how every code is read.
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

    public class SelvaFenMessage extends BaseMessageEntity {

        public ArrayList<QuestionData> sheilaTshuva;

        public int kodShichrur;

        public String msgInd;

        public ServiceMessage serviceMessage;

        public ArrayList<String> idwZihuy;

        public String zihuyHadash;

        public HiddenFields hiddenFields;


        public String chodeshSelected;

        public String shanaSelected;

        public String yomSelected;

        public String ashraiSelected;


        /**
         * A question with its choices. Each option pairs display text with the value to submit.
         */
        public class QuestionData {
            public String id;

            public ArrayList<OptionsData> options;

            public String txt;

            public String getId() {
                return id;
            }

            public ArrayList<OptionsData> getOptions() {
                return options;
            }

            public String getTxt() {
                return txt;
            }

            public class OptionsData {
                public String txt;

                public String val;


                public String getTxt() {
                    return txt;
                }

                public String getVal() {
                    return val;
                }
            }

        }

        public class ServiceMessage {

            public String id;

            public String value;

            public String getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Static helpers take the message explicitly and do not check it for null.
         */
        public static int getKodShichrur(SelvaFenMessage o) {
            return o.kodShichrur;
        }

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
     * A non-static inner class, so each instance is tied to an enclosing SelvaFenData.
     */
    public class HiddenFields {

        public String hZihmist;

        public String hKodAshrai;

        public String hZihuy;

        public String hKodZihuyTel;

        public String hMch;

        public String hSnif;

        public String hTimeStamp;

        public String hMaslul;

        public String hShlvibud;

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
