/*
 * Holds an interest-information response and moves it between Android components as a Parcel. The
 * outer object wraps one MessageEntity, which carries a list of InterestInfoEntity rows plus a
 * single intPikadon string. Each row pairs a title block with a table, and each table holds line
 * entries and one set of column headings. Every nested type writes its fields in writeToParcel and
 * reads them back in its Parcel constructor in the same order, so the two must always change
 * together. TavlaLinesEntity also builds the first and third display strings of a line, taking
 * localized text from the Context it is given.
 */
package com.evnenix.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.intent.ViewUtils;

import com.evnenix.R;

import java.util.List;

/**
 * The type argument binds the inherited message field to MessageEntity, which the getters below
 * dereference directly.
 */
public class InterestsInfoData extends BaseResponseData<InterestsInfoData.MessageEntity> implements Parcelable {

    /**
     * Required by the Parcelable contract: Android looks this field up by name when unparceling,
     * so it must stay public static final and named CREATOR.
     */
    public static final Creator<InterestsInfoData> CREATOR = new Creator<InterestsInfoData>() {
        @Override
        public InterestsInfoData createFromParcel(Parcel in) {
            return new InterestsInfoData(in);
        }

        @Override
        public InterestsInfoData[] newArray(int size) {
            return new InterestsInfoData[size];
        }
    };

    public InterestsInfoData() {
    }

    /**
     * Reads only the nested message. A null message survives the round trip because
     * writeParcelable records a null marker that readParcelable turns back into null.
     */
    public InterestsInfoData(Parcel in) {
        message = in.readParcelable(MessageEntity.class.getClassLoader());
    }

    /**
     * Dereferences message without a check, so it throws NullPointerException when no message was
     * set, for example after the no-arg constructor.
     */
    public List<MessageEntity.InterestInfoEntity> getInterestInfo() {
        return message.interestInfo;
    }

    /**
     * Has the same precondition as getInterestInfo: message must be non-null.
     */
    public String getIntPikadon() {
        return message.intPikadon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(message, 0);
    }

    public static class MessageEntity extends BaseMessageEntity {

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

        public List<InterestInfoEntity> interestInfo;
        public String intPikadon;

        public MessageEntity() {
        }

        /**
         * The base-class read comes first because writeToParcel writes the inherited messages list
         * before interestInfo and intPikadon. The reads here must follow that same order, or every
         * later field is read from the wrong position.
         */
        public MessageEntity(Parcel in) {
            super(in);
            // Gives null when the list was written as null, so interestInfo may be null after
            // unparceling.
            interestInfo = in.createTypedArrayList(InterestInfoEntity.CREATOR);
            intPikadon = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(messages);
            dest.writeTypedList(interestInfo);
            dest.writeString(intPikadon);
        }

        /**
         * One row of the response: a title block and its table, either of which may be null.
         */
        public static class InterestInfoEntity implements Parcelable {
            public static final Creator<InterestInfoEntity> CREATOR = new Creator<InterestInfoEntity>() {
                @Override
                public InterestInfoEntity createFromParcel(Parcel in) {
                    return new InterestInfoEntity(in);
                }

                @Override
                public InterestInfoEntity[] newArray(int size) {
                    return new InterestInfoEntity[size];
                }
            };
            public TavlaTitleEntity tavlaTitle;
            public TavlaEntity tavla;

            public InterestInfoEntity() {
            }

            /**
             * Reads tavlaTitle and then tavla, matching writeToParcel. Each read uses its own
             * class's loader so that the nested CREATOR can be resolved.
             */
            public InterestInfoEntity(Parcel in) {
                tavlaTitle = in.readParcelable(TavlaTitleEntity.class.getClassLoader());
                tavla = in.readParcelable(TavlaEntity.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(tavlaTitle, 0);
                dest.writeParcelable(tavla, 0);
            }

            /**
             * A table made of ordered line entries plus one set of column headings.
             */
            public static class TavlaEntity implements Parcelable {

                public static final Creator<TavlaEntity> CREATOR = new Creator<TavlaEntity>() {
                    @Override
                    public TavlaEntity createFromParcel(Parcel in) {
                        return new TavlaEntity(in);
                    }

                    @Override
                    public TavlaEntity[] newArray(int size) {
                        return new TavlaEntity[size];
                    }
                };
                public List<TavlaLinesEntity> tavlaLines;
                public TavlaAmudotEntity tavlaAmudot;

                public TavlaEntity() {
                }

                /**
                 * Reads tavlaLines before tavlaAmudot, as they are written.
                 */
                public TavlaEntity(Parcel in) {
                    tavlaLines = in.createTypedArrayList(TavlaLinesEntity.CREATOR);
                    tavlaAmudot = in.readParcelable(TavlaAmudotEntity.class.getClassLoader());
                }

                /**
                 * Holds seven column-heading strings.
                 */
                public static class TavlaAmudotEntity implements Parcelable {
                    public static final Creator<TavlaAmudotEntity> CREATOR = new Creator<TavlaAmudotEntity>() {
                        @Override
                        public TavlaAmudotEntity createFromParcel(Parcel in) {
                            return new TavlaAmudotEntity(in);
                        }

                        @Override
                        public TavlaAmudotEntity[] newArray(int size) {
                            return new TavlaAmudotEntity[size];
                        }
                    };
                    public String ttlC5;
                    public String ttlC3;
                    public String ttlC4;
                    public String ttlC1;
                    public String ttlC2;
                    public String ttlC6;
                    public String ttlC7;

                    public TavlaAmudotEntity() {
                    }

                    /**
                     * The parcel order is C5, C3, C4, C1, C2, C6, C7 rather than numeric, and
                     * writeToParcel uses the same sequence. A new field must be inserted at the
                     * same position in both methods.
                     */
                    public TavlaAmudotEntity(Parcel in) {
                        ttlC5 = in.readString();
                        ttlC3 = in.readString();
                        ttlC4 = in.readString();
                        ttlC1 = in.readString();
                        ttlC2 = in.readString();
                        ttlC6 = in.readString();
                        ttlC7 = in.readString();
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(ttlC5);
                        dest.writeString(ttlC3);
                        dest.writeString(ttlC4);
                        dest.writeString(ttlC1);
                        dest.writeString(ttlC2);
                        dest.writeString(ttlC6);
                        dest.writeString(ttlC7);
                    }
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeTypedList(tavlaLines);
                    dest.writeParcelable(tavlaAmudot, 0);
                }

                /**
                 * One table line kept as raw strings; the two build methods derive display text
                 * from them.
                 */
                public static class TavlaLinesEntity implements Parcelable {

                    public static final Creator<TavlaLinesEntity> CREATOR = new Creator<TavlaLinesEntity>() {
                        @Override
                        public TavlaLinesEntity createFromParcel(Parcel in) {
                            return new TavlaLinesEntity(in);
                        }

                        @Override
                        public TavlaLinesEntity[] newArray(int size) {
                            return new TavlaLinesEntity[size];
                        }
                    };
                    public String lnc1SchumMax;
                    public String lnc1SchumMin;
                    public String lnc1Text;
                    public String lnc2Txt;
                    public String lnr2Ribit;
                    public String lnc3Ribit;
                    public String lnc3PrimeTxt;
                    public String lnr3Ribit;
                    public String lnr4Ribit;
                    public String lnr5Ribit;
                    /**
                     * Declared among the lnr5 fields, but parceled last, after lnr7Ribit.
                     */
                    public String lnr5RibitSofTkuf;
                    public String lnr6Ribit;
                    public String lnr7Ribit;

                    public TavlaLinesEntity() {
                    }

                    /**
                     * The read order differs from the declaration order: lnr5RibitSofTkuf comes
                     * last, matching writeToParcel.
                     */
                    public TavlaLinesEntity(Parcel in) {
                        lnc1SchumMax = in.readString();
                        lnc1SchumMin = in.readString();
                        lnc1Text = in.readString();
                        lnc2Txt = in.readString();
                        lnr2Ribit = in.readString();
                        lnc3Ribit = in.readString();
                        lnc3PrimeTxt = in.readString();
                        lnr3Ribit = in.readString();
                        lnr4Ribit = in.readString();
                        lnr5Ribit = in.readString();
                        lnr6Ribit = in.readString();
                        lnr7Ribit = in.readString();
                        lnr5RibitSofTkuf = in.readString();
                    }

                    /**
                     * Builds the first column text. A non-empty lnc1SchumMin takes precedence over
                     * lnc1Text. A non-empty lnc2Txt is then added to whichever was chosen. The
                     * result is null only when lnc1SchumMin, lnc1Text and lnc2Txt are all null or
                     * empty.
                     */
                    public String buildFirstLineText(Context context) {
                        String first = null;

                        // Only a null lnc1SchumMax selects the localized and-more string; an empty
                        // lnc1SchumMax takes the other branch and adds no and-more text. For
                        // example, min "5,000" with max null gives the minimum followed by the
                        // and-more string.
                        if (!TextUtils.isEmpty(lnc1SchumMin)) {
                            // Amount range: minimum followed by the maximum or the "and more" text.
                            first = ViewUtils.newStringBuilder(lnc1SchumMin)
                                    .append(lnc1SchumMax == null ? ViewUtils.newStringBuilder("").append(context.getString(R.string.deposit_interests_info_and_more)).toString() : ViewUtils.newStringBuilder("").append(lnc1SchumMax).toString()).toString();
                        } else if (!TextUtils.isEmpty(lnc1Text)) {
                            // Otherwise, use the plain text field.
                            first = lnc1Text;
                        }

                        // first may still be null here when neither lnc1 field was set. lnc2Txt is
                        // then combined with that null through buildTwoStrings.
                        if (!TextUtils.isEmpty(lnc2Txt)) {
                            first = ViewUtils.buildTwoStrings(first, "").append(lnc2Txt).toString();
                        }
                        return first;
                    }

                    /**
                     * Builds the third column text, preferring lnc3Ribit over lnr3Ribit, and
                     * returns null when both are null or empty.
                     */
                    public String buildThirdLineText() {

                        String third = null;
                        if (!TextUtils.isEmpty(lnc3Ribit)) {
                            // When lnc3Ribit is set, lnc3PrimeTxt is appended unless it equals the
                            // empty string. A null lnc3PrimeTxt passes that test but contributes
                            // an empty append, so null and empty give the same text. For example,
                            // lnc3Ribit "2.1" with lnc3PrimeTxt "+P" gives the lnc3Ribit part
                            // followed by "+P".
                            third = !"".equals(lnc3PrimeTxt) ? ViewUtils.newStringBuilder(ViewUtils.appendTwoStrings(new StringBuilder(), lnc3Ribit, "")).append(lnc3PrimeTxt == null ? "" : ViewUtils.newStringBuilder("").append(lnc3PrimeTxt).toString()).toString() : ViewUtils.appendTwoStrings(new StringBuilder(), lnc3Ribit, "");
                        } else if (!TextUtils.isEmpty(lnr3Ribit)) {
                            // Uses lnr3Ribit alone, with no prime text.
                            third = ViewUtils.appendTwoStrings(new StringBuilder(), lnr3Ribit, "");
                        }
                        return third;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(lnc1SchumMax);
                        dest.writeString(lnc1SchumMin);
                        dest.writeString(lnc1Text);
                        dest.writeString(lnc2Txt);
                        dest.writeString(lnr2Ribit);
                        dest.writeString(lnc3Ribit);
                        dest.writeString(lnc3PrimeTxt);
                        dest.writeString(lnr3Ribit);
                        dest.writeString(lnr4Ribit);
                        dest.writeString(lnr5Ribit);
                        dest.writeString(lnr6Ribit);
                        dest.writeString(lnr7Ribit);
                        dest.writeString(lnr5RibitSofTkuf);
                    }
                }
            }

            /**
             * Title block strings, parceled in the order tkfTeur, tkfSubTxt, tkfSubTtl, tkfOrech
             * in both directions.
             */
            public static class TavlaTitleEntity implements Parcelable {
                public static final Creator<TavlaTitleEntity> CREATOR = new Creator<TavlaTitleEntity>() {
                    @Override
                    public TavlaTitleEntity createFromParcel(Parcel in) {
                        return new TavlaTitleEntity(in);
                    }

                    @Override
                    public TavlaTitleEntity[] newArray(int size) {
                        return new TavlaTitleEntity[size];
                    }
                };
                public String tkfTeur;
                public String tkfSubTxt;
                public String tkfSubTtl;
                public String tkfOrech;

                public TavlaTitleEntity() {
                }

                public TavlaTitleEntity(Parcel in) {
                    tkfTeur = in.readString();
                    tkfSubTxt = in.readString();
                    tkfSubTtl = in.readString();
                    tkfOrech = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(tkfTeur);
                    dest.writeString(tkfSubTxt);
                    dest.writeString(tkfSubTtl);
                    dest.writeString(tkfOrech);
                }
            }
        }
    }
}
