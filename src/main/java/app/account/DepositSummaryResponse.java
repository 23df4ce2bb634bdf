/*
 * Models a Gson-mapped deposit summary reply and makes every type in it Parcelable, so the whole
 * tree can be written into an Android Parcel and rebuilt. The response parcels only its message,
 * as one nested Parcelable. DepositSummaryMessage writes the inherited messages list, its own
 * strings and a typed list of CoinSummary rows; each row writes its strings and a typed list of
 * CoinDeposit entries, and each of those carries lists of InterestChange, FixedInterest and
 * AlternativeRoute. Each type reads its own fields in exactly the order it writes them, so a field
 * added, removed or moved must change in both its Parcel constructor and writeToParcel. Each type
 * exposes a public static CREATOR whose createFromParcel calls that Parcel constructor, and a null
 * Parcel is rejected with a NullPointerException from Kotlin's checkNotNullParameter.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The typed message field is inherited from BaseResponseData. Both getters cast it to
 * DepositSummaryMessage and read through it directly, so they throw NullPointerException while
 * message is null, for example on an instance from the no-argument constructor before anything
 * assigns it.
 */
public final class DepositSummaryResponse extends BaseResponseData<DepositSummaryResponse.DepositSummaryMessage> implements Parcelable {
    /**
     * Android's Parcel reading looks up a public static field named exactly CREATOR, so this field
     * must keep that name and type; the marker argument is passed as null.
     */
    public static final DepositSummaryResponseCreator CREATOR = new DepositSummaryResponseCreator(null);

    /**
     * Rebuilds the response by reading one nested Parcelable, the counterpart of writeParcelable
     * in writeToParcel. The DepositSummaryMessage class loader is passed so the class name stored
     * in the Parcel can be resolved. A message that was null when written comes back as null.
     */
    public DepositSummaryResponse(Parcel p) {
        if (p == null) {
            // checkNotNullParameter throws NullPointerException when its value is null, so on this
            // branch no field is assigned and the constructor does not complete.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
        } else {
            this.message = p.readParcelable(DepositSummaryMessage.class.getClassLoader());
        }
    }

    /**
     * Returns the raw string Gson put into allValueSum, with no parsing or formatting; it is null
     * when the JSON had no allValueSum key.
     */
    public final String getAllValueSum() {
        return ((DepositSummaryMessage) this.message).allValueSum;
    }

    /**
     * Returns the message's own list object, not a copy, so any change a caller makes to it is
     * visible in the message and in anything parcelled afterwards.
     */
    public final List<DepositSummaryMessage.CoinSummary> getTableArray() {
        return ((DepositSummaryMessage) this.message).tableArray;
    }

    /**
     * Zero declares that the parcelled contents include no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores the message's class name before its content, which is what lets
     * readParcelable in the constructor pick the right CREATOR. Passing a null message is allowed
     * and reads back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
        } else {
            dest.writeParcelable(this.message, flags);
        }
    }

    /**
     * Creator given to Parcel readers for the response type; it holds no state, so the one CREATOR
     * instance serves every read.
     */
    public static final class DepositSummaryResponseCreator implements Creator<DepositSummaryResponse> {
        public DepositSummaryResponseCreator(DefaultConstructorMarker constructorMarker) {
        }

        public DepositSummaryResponse createFromParcel(Parcel parcel) {
            if (parcel != null) {
                return new DepositSummaryResponse(parcel);
            }
            // Reached only for a null Parcel; checkNotNullParameter throws there, so the throw
            // null that follows never runs.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }

        /**
         * Returns an array of the requested length filled with nulls, which the Parcel code then
         * fills element by element.
         */
        public DepositSummaryResponse[] newArray(int size) {
            return new DepositSummaryResponse[size];
        }
    }

    /**
     * Payload of the reply: seven Gson-mapped strings and one typed list of CoinSummary rows. It
     * extends BaseMessageEntity, and its inherited messages list is parcelled ahead of these eight
     * fields.
     */
    public static final class DepositSummaryMessage extends BaseMessageEntity implements Parcelable {
        public static final DepositSummaryMessageCreator CREATOR = new DepositSummaryMessageCreator(null);
        /**
         * Gson fills each annotated field from the JSON key named in its annotation. Every scalar
         * here is a String, so values arrive as the server's text, unparsed, and a key missing
         * from the JSON leaves the field null.
         */
        @SerializedName("allDepositCount")
        public String allDepositCount;
        @SerializedName("allFundSum")
        public String allFundSum;
        @SerializedName("allValueSum")
        public String allValueSum;
        @SerializedName("noDataLinkName")
        public String noDataLinkName;
        @SerializedName("noDataSugBakaLink")
        public String noDataSugBakaLink;
        @SerializedName("noDataText")
        public String noDataText;
        @SerializedName("primeInterest")
        public String primeInterest;
        /**
         * Parcelled with writeTypedList and rebuilt with createTypedArrayList, so a null list
         * comes back as null, an empty list as an empty ArrayList, and any List implementation as
         * an ArrayList.
         */
        @SerializedName("tableArray")
        public List<CoinSummary> tableArray;

        /**
         * Creator for the message type; newArray and createFromParcel follow the same pattern as
         * the response creator above.
         */
        public static final class DepositSummaryMessageCreator implements Creator<DepositSummaryMessage> {
            public DepositSummaryMessageCreator(DefaultConstructorMarker constructorMarker) {
            }

            public DepositSummaryMessage createFromParcel(Parcel parcel) {
                if (parcel != null) {
                    return new DepositSummaryMessage(parcel);
                }
                // Throws NullPointerException for the null Parcel; the throw null below is never
                // reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }

            public DepositSummaryMessage[] newArray(int size) {
                return new DepositSummaryMessage[size];
            }
        }

        /**
         * One row of tableArray: eight strings plus a list of CoinDeposit entries. It is parcelled
         * as the eight strings first and the deposits list last, and rebuilding it through
         * CoinSummary.CREATOR also rebuilds every nested deposit.
         */
        public static final class CoinSummary implements Parcelable {
            public static final CoinSummaryCreator CREATOR = new CoinSummaryCreator(null);
            /**
             * The field name differs from the JSON key coinKod. Gson matches on the annotation, so
             * the field can be renamed without affecting mapping, while the annotation string has
             * to equal the server's key.
             */
            @SerializedName("coinKod")
            public String coinCode;
            @SerializedName("coinNameEng")
            public String coinNameEnglish;
            @SerializedName("coinNameHeb")
            public String coinNameHebrew;
            @SerializedName("coinTitle")
            public String coinTitle;
            @SerializedName("currencySymbol")
            public String currencySymbol;
            /**
             * Gson builds this list from the JSON array under depositArray; when the key is absent
             * the field stays null, which writeTypedList records as a count of -1 and
             * createTypedArrayList turns back into null.
             */
            @SerializedName("depositArray")
            public List<CoinDeposit> deposits;
            @SerializedName("depositNumber")
            public String depositNumber;
            @SerializedName("fundAmount")
            public String fundAmount;
            @SerializedName("valueAmount")
            public String valueAmount;

            /**
             * Creator for CoinSummary rows, used by createTypedArrayList when
             * DepositSummaryMessage rebuilds tableArray.
             */
            public static final class CoinSummaryCreator implements Creator<CoinSummary> {
                public CoinSummaryCreator(DefaultConstructorMarker constructorMarker) {
                }

                /**
                 * Returns a fresh CoinSummary read from the current Parcel position; the caller's
                 * Parcel position advances past the row and its nested deposits.
                 */
                public CoinSummary createFromParcel(Parcel parcel) {
                    if (parcel != null) {
                        return new CoinSummary(parcel);
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                    throw null;
                }

                public CoinSummary[] newArray(int size) {
                    return new CoinSummary[size];
                }
            }

            /**
             * One deposit within a CoinSummary row: three nested lists and fifty strings, all
             * copied to and from the Parcel. Several scalar fields share JSON keys with the
             * InterestChange and FixedInterest elements, such as changeInterestType and
             * fixedInterestEnd, yet they are stored and parcelled independently of those lists.
             */
            public static final class CoinDeposit implements Parcelable {
                public static final CoinDepositCreator CREATOR = new CoinDepositCreator(null);
                @SerializedName("actionButton")
                public String actionButton;
                @SerializedName("actionButtonName")
                public String actionButtonName;
                @SerializedName("actionButtonSugBakasha")
                public String actionButtonSugBakasha;
                /**
                 * The key is spelled alternativeIntrest in the annotation and must stay that way
                 * to match the JSON. The list is the third of the three lists at the head of the
                 * parcel layout.
                 */
                @SerializedName("alternativeIntrest")
                public List<AlternativeRoute> alternativeRoutes;
                /**
                 * The annotation strings cahangeInterestText and cahngeInterestPrecent are matched
                 * literally by Gson, so they must stay spelled as written here even though the
                 * field names differ.
                 */
                @SerializedName("cahangeInterestText")
                public String changeInterestText;
                @SerializedName("cahngeInterestPrecent")
                public String changeInterestPercent;
                @SerializedName("changeInterest")
                public List<InterestChange> changeInterests;
                @SerializedName("changeInterestDescription")
                public String changeInterestDescription;
                @SerializedName("changeInterestType")
                public String changeInterestType;
                @SerializedName("coinKod")
                public String coinCode;
                @SerializedName("currentValueNIS")
                public String currentValueNIS;
                @SerializedName("dateOfDeposit")
                public String dateOfDeposit;
                @SerializedName("depositFlagLinkWithdrawn")
                public String depositFlagLinkWithdrawn;
                @SerializedName("depositIndex563")
                public String depositIndex563;
                @SerializedName("depositLinkNumber")
                public String depositLinkNumber;
                @SerializedName("depositName")
                public String depositName;
                @SerializedName("depositNumLinkWithdrawn")
                public String depositNumLinkWithdrawn;
                /**
                 * Gson fills this from the key pikadonNo, not from a key named after the field.
                 */
                @SerializedName("pikadonNo")
                public String depositNo;
                @SerializedName("dueDate")
                public String dueDate;
                @SerializedName("firstDepositDate")
                public String firstDepositDate;
                /**
                 * Declared as ArrayList; createTypedArrayList in the Parcel constructor returns an
                 * ArrayList, so its result assigns directly.
                 */
                @SerializedName("fixedInterest")
                public ArrayList<FixedInterest> fixedInterests;
                @SerializedName("fixedInterestDescription")
                public String fixedInterestDescription;
                @SerializedName("fixedInterestEnd")
                public String fixedInterestEnd;
                @SerializedName("fixedInterestPrecent")
                public String fixedInterestPercent;
                @SerializedName("freezeDeposit567")
                public String freezeDeposit567;
                @SerializedName("fullCointName")
                public String fullCoinName;
                @SerializedName("fundDeposit")
                public String fundDeposit;
                @SerializedName("hokFreeze")
                public String hokFreeze;
                @SerializedName("innerDepositNumber")
                public String innerDepositNumber;
                /**
                 * Keys such as lastDateChosseRoute, renewDepoit568 and withdrawnDepsoit562 below
                 * are matched character for character against the JSON, so the field names can
                 * change but these strings cannot.
                 */
                @SerializedName("lastDateChosseRoute")
                public String lastDateChooseRoute;
                @SerializedName("lastWithdrawn")
                public String lastWithdrawn;
                @SerializedName("monthlyDepositAmount")
                public String monthlyDepositAmount;
                @SerializedName("moreInfoLink790")
                public String moreInfoLink790;
                @SerializedName("nextDepositDate")
                public String nextDepositDate;
                @SerializedName("nextExitDate")
                public String nextExitDate;
                @SerializedName("nextStopDate")
                public String nextStopDate;
                @SerializedName("nickNameByUser")
                public String nickNameByUser;
                @SerializedName("nickNameIndex")
                public String nickNameIndex;
                @SerializedName("oldDepositLinkWithdrawnType")
                public String oldDepositLinkWithdrawnType;
                @SerializedName("oldDepositNumLinkWithdrawn")
                public String oldDepositNumberLinkWithdrawn;
                @SerializedName("percentageOfTargetAmount")
                public String percentageOfTargetAmount;
                @SerializedName("plannedWithdrawn")
                public String plannedWithdrawn;
                @SerializedName("renewDeposit562")
                public String renewDeposit562;
                @SerializedName("renewDepoit568")
                public String renewDeposit568;
                @SerializedName("shortCoinName")
                public String shortCoinName;
                @SerializedName("sourceOfAction")
                public String sourceOfAction;
                @SerializedName("targetAmount")
                public String targetAmount;
                @SerializedName("updateDeposit519")
                public String updateDeposit519;
                @SerializedName("updateDeposit569")
                public String updateDeposit569;
                @SerializedName("valueDeposit")
                public String valueDeposit;
                @SerializedName("withdrawnDepsoit562")
                public String withdrawnDeposit562;
                @SerializedName("withdrawnIndex")
                public String withdrawnIndex;
                @SerializedName("withdrawnSugBaka")
                public String withdrawnSugBaka;

                /**
                 * Creator for CoinDeposit, used by CoinSummary's createTypedArrayList when it
                 * rebuilds the deposits list.
                 */
                public static final class CoinDepositCreator implements Creator<CoinDeposit> {
                    public CoinDepositCreator(DefaultConstructorMarker constructorMarker) {
                    }

                    /**
                     * Each call consumes one full deposit from the Parcel, including its three
                     * nested lists.
                     */
                    public CoinDeposit createFromParcel(Parcel parcel) {
                        if (parcel != null) {
                            return new CoinDeposit(parcel);
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                        throw null;
                    }

                    public CoinDeposit[] newArray(int size) {
                        return new CoinDeposit[size];
                    }
                }

                /**
                 * Two-string element of CoinDeposit.alternativeRoutes. It is parcelled as
                 * routeNumber first and route second, the reverse of the declaration order.
                 */
                public static final class AlternativeRoute implements Parcelable {
                    public static final AlternativeRouteCreator CREATOR = new AlternativeRouteCreator(null);
                    @SerializedName("alternative_route")
                    public String route;
                    @SerializedName("alternative_route_Number")
                    public String routeNumber;

                    public static final class AlternativeRouteCreator implements Creator<AlternativeRoute> {
                        public AlternativeRouteCreator(DefaultConstructorMarker constructorMarker) {
                        }

                        public AlternativeRoute createFromParcel(Parcel parcel) {
                            if (parcel != null) {
                                return new AlternativeRoute(parcel);
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                            throw null;
                        }

                        public AlternativeRoute[] newArray(int size) {
                            return new AlternativeRoute[size];
                        }
                    }

                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Reads routeNumber then route, the order writeToParcel uses. Both are
                     * strings, so swapping the order on only one side would not fail but would
                     * silently exchange the two values.
                     */
                    public AlternativeRoute(Parcel p) {
                        if (p == null) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "source");
                        } else {
                            this.routeNumber = p.readString();
                            this.route = p.readString();
                        }
                    }

                    /**
                     * writeString accepts null and readString returns it as null, so absent values
                     * survive the round trip.
                     */
                    public void writeToParcel(Parcel dest, int flags) {
                        if (dest == null) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dest");
                        } else {
                            dest.writeString(this.routeNumber);
                            dest.writeString(this.route);
                        }
                    }

                    /**
                     * No-argument constructor for direct construction; Gson also uses an available
                     * no-argument constructor to create instances before filling the annotated
                     * fields.
                     */
                    public AlternativeRoute() {
                    }
                }

                /**
                 * Four-string element of CoinDeposit.fixedInterests, filled by Gson from each
                 * object in the fixedInterest array.
                 */
                public static final class FixedInterest implements Parcelable {
                    public static final FixedInterestCreator CREATOR = new FixedInterestCreator(null);
                    @SerializedName("fixedInterestDescription")
                    public String fixedInterestDescription;
                    @SerializedName("fixedInterestEnd")
                    public String fixedInterestEnd;
                    @SerializedName("fixedInterestPrecent")
                    public String fixedInterestPercent;
                    @SerializedName("fixedInterestStart")
                    public String fixedInterestStart;

                    public static final class FixedInterestCreator implements Creator<FixedInterest> {
                        public FixedInterestCreator(DefaultConstructorMarker constructorMarker) {
                        }

                        /**
                         * Returns a FixedInterest built from the next four strings in the Parcel.
                         */
                        public FixedInterest createFromParcel(Parcel parcel) {
                            if (parcel != null) {
                                return new FixedInterest(parcel);
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                            throw null;
                        }

                        public FixedInterest[] newArray(int size) {
                            return new FixedInterest[size];
                        }
                    }

                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Parcel order is description, end, percent, start, and it matches writeToParcel.
                     */
                    public FixedInterest(Parcel p) {
                        if (p == null) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                        } else {
                            this.fixedInterestDescription = p.readString();
                            this.fixedInterestEnd = p.readString();
                            this.fixedInterestPercent = p.readString();
                            this.fixedInterestStart = p.readString();
                        }
                    }

                    public void writeToParcel(Parcel dest, int flags) {
                        if (dest == null) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                        } else {
                            dest.writeString(this.fixedInterestDescription);
                            dest.writeString(this.fixedInterestEnd);
                            dest.writeString(this.fixedInterestPercent);
                            dest.writeString(this.fixedInterestStart);
                        }
                    }

                    public FixedInterest() {
                    }
                }

                /**
                 * Four-string element of CoinDeposit.changeInterests. The parcel order is text,
                 * percent, type, description, which differs from the declaration order, so the
                 * constructor and writeToParcel must change together.
                 */
                public static final class InterestChange implements Parcelable {
                    public static final InterestChangeCreator CREATOR = new InterestChangeCreator(null);
                    @SerializedName("cahangeInterestText")
                    public String changeInterestText;
                    @SerializedName("cahngeInterestPrecent")
                    public String changeInterestPercent;
                    @SerializedName("changeInterestDescription")
                    public String changeInterestDescription;
                    @SerializedName("changeInterestType")
                    public String changeInterestType;

                    public static final class InterestChangeCreator implements Creator<InterestChange> {
                        public InterestChangeCreator(DefaultConstructorMarker constructorMarker) {
                        }

                        public InterestChange createFromParcel(Parcel parcel) {
                            if (parcel != null) {
                                return new InterestChange(parcel);
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                            throw null;
                        }

                        public InterestChange[] newArray(int size) {
                            return new InterestChange[size];
                        }
                    }

                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Reads the four strings in the order writeToParcel writes them; each
                     * readString advances the Parcel, so this order alone decides which value
                     * lands in which field.
                     */
                    public InterestChange(Parcel p) {
                        if (p == null) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                        } else {
                            this.changeInterestText = p.readString();
                            this.changeInterestPercent = p.readString();
                            this.changeInterestType = p.readString();
                            this.changeInterestDescription = p.readString();
                        }
                    }

                    public void writeToParcel(Parcel parcel, int flags) {
                        if (parcel == null) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                        } else {
                            parcel.writeString(this.changeInterestText);
                            parcel.writeString(this.changeInterestPercent);
                            parcel.writeString(this.changeInterestType);
                            parcel.writeString(this.changeInterestDescription);
                        }
                    }

                    public InterestChange() {
                    }
                }

                /**
                 * Zero: none of the fields are file descriptors.
                 */
                public int describeContents() {
                    return 0;
                }

                /**
                 * Reads the three typed lists first, in the order changeInterests, fixedInterests,
                 * alternativeRoutes, then the fifty strings in the same sequence writeToParcel
                 * uses. Every read is positional: if the read of fullCoinName were removed,
                 * lastDateChooseRoute would receive fullCoinName's value and each later string
                 * would shift by one.
                 */
                public CoinDeposit(Parcel source) {
                    if (source == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "source");
                    } else {
                        // Each createTypedArrayList reads a count and then that many elements
                        // through the given CREATOR; a count of -1 produces null rather than an
                        // empty list.
                        this.changeInterests = source.createTypedArrayList(InterestChange.CREATOR);
                        this.fixedInterests = source.createTypedArrayList(FixedInterest.CREATOR);
                        this.alternativeRoutes = source.createTypedArrayList(AlternativeRoute.CREATOR);
                        this.fullCoinName = source.readString();
                        this.lastDateChooseRoute = source.readString();
                        this.renewDeposit562 = source.readString();
                        this.depositNo = source.readString();
                        this.nextStopDate = source.readString();
                        this.sourceOfAction = source.readString();
                        this.renewDeposit568 = source.readString();
                        this.lastWithdrawn = source.readString();
                        this.oldDepositNumberLinkWithdrawn = source.readString();
                        this.dateOfDeposit = source.readString();
                        this.depositIndex563 = source.readString();
                        this.valueDeposit = source.readString();
                        this.actionButton = source.readString();
                        this.fixedInterestDescription = source.readString();
                        this.actionButtonName = source.readString();
                        this.shortCoinName = source.readString();
                        this.percentageOfTargetAmount = source.readString();
                        this.updateDeposit569 = source.readString();
                        this.updateDeposit519 = source.readString();
                        this.nextDepositDate = source.readString();
                        this.changeInterestDescription = source.readString();
                        this.firstDepositDate = source.readString();
                        this.targetAmount = source.readString();
                        this.changeInterestType = source.readString();
                        this.nickNameByUser = source.readString();
                        this.fixedInterestEnd = source.readString();
                        this.nextExitDate = source.readString();
                        this.coinCode = source.readString();
                        this.dueDate = source.readString();
                        this.depositFlagLinkWithdrawn = source.readString();
                        this.fixedInterestPercent = source.readString();
                        this.monthlyDepositAmount = source.readString();
                        this.changeInterestText = source.readString();
                        this.depositNumLinkWithdrawn = source.readString();
                        this.freezeDeposit567 = source.readString();
                        this.oldDepositLinkWithdrawnType = source.readString();
                        this.nickNameIndex = source.readString();
                        this.changeInterestPercent = source.readString();
                        this.withdrawnDeposit562 = source.readString();
                        this.fundDeposit = source.readString();
                        this.depositName = source.readString();
                        this.withdrawnSugBaka = source.readString();
                        this.currentValueNIS = source.readString();
                        this.actionButtonSugBakasha = source.readString();
                        this.innerDepositNumber = source.readString();
                        this.withdrawnIndex = source.readString();
                        this.plannedWithdrawn = source.readString();
                        this.moreInfoLink790 = source.readString();
                        this.depositLinkNumber = source.readString();
                        this.hokFreeze = source.readString();
                    }
                }

                /**
                 * Writes the three lists before the strings, matching the constructor.
                 * writeTypedList writes a count and then each element through that element's own
                 * writeToParcel, so nested types keep their own field order.
                 */
                public void writeToParcel(Parcel dest, int flags) {
                    if (dest == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dest");
                    } else {
                        dest.writeTypedList(this.changeInterests);
                        dest.writeTypedList(this.fixedInterests);
                        dest.writeTypedList(this.alternativeRoutes);
                        dest.writeString(this.fullCoinName);
                        dest.writeString(this.lastDateChooseRoute);
                        dest.writeString(this.renewDeposit562);
                        dest.writeString(this.depositNo);
                        dest.writeString(this.nextStopDate);
                        dest.writeString(this.sourceOfAction);
                        dest.writeString(this.renewDeposit568);
                        dest.writeString(this.lastWithdrawn);
                        dest.writeString(this.oldDepositNumberLinkWithdrawn);
                        dest.writeString(this.dateOfDeposit);
                        dest.writeString(this.depositIndex563);
                        dest.writeString(this.valueDeposit);
                        dest.writeString(this.actionButton);
                        dest.writeString(this.fixedInterestDescription);
                        dest.writeString(this.actionButtonName);
                        dest.writeString(this.shortCoinName);
                        dest.writeString(this.percentageOfTargetAmount);
                        dest.writeString(this.updateDeposit569);
                        dest.writeString(this.updateDeposit519);
                        dest.writeString(this.nextDepositDate);
                        dest.writeString(this.changeInterestDescription);
                        dest.writeString(this.firstDepositDate);
                        dest.writeString(this.targetAmount);
                        dest.writeString(this.changeInterestType);
                        dest.writeString(this.nickNameByUser);
                        dest.writeString(this.fixedInterestEnd);
                        dest.writeString(this.nextExitDate);
                        dest.writeString(this.coinCode);
                        dest.writeString(this.dueDate);
                        dest.writeString(this.depositFlagLinkWithdrawn);
                        dest.writeString(this.fixedInterestPercent);
                        dest.writeString(this.monthlyDepositAmount);
                        dest.writeString(this.changeInterestText);
                        dest.writeString(this.depositNumLinkWithdrawn);
                        dest.writeString(this.freezeDeposit567);
                        dest.writeString(this.oldDepositLinkWithdrawnType);
                        dest.writeString(this.nickNameIndex);
                        dest.writeString(this.changeInterestPercent);
                        dest.writeString(this.withdrawnDeposit562);
                        dest.writeString(this.fundDeposit);
                        dest.writeString(this.depositName);
                        dest.writeString(this.withdrawnSugBaka);
                        dest.writeString(this.currentValueNIS);
                        dest.writeString(this.actionButtonSugBakasha);
                        dest.writeString(this.innerDepositNumber);
                        dest.writeString(this.withdrawnIndex);
                        dest.writeString(this.plannedWithdrawn);
                        dest.writeString(this.moreInfoLink790);
                        dest.writeString(this.depositLinkNumber);
                        dest.writeString(this.hokFreeze);
                    }
                }

                /**
                 * Left empty so Gson can create a deposit and then assign its fields from the
                 * JSON.
                 */
                public CoinDeposit() {
                }
            }

            /**
             * Reads eight strings and then the deposits list, the order writeToParcel uses.
             * Rebuilding that list goes through CoinDeposit.CREATOR, so one call here restores
             * every deposit together with its nested interest and route lists.
             */
            public CoinSummary(Parcel parcel) {
                if (parcel == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                } else {
                    this.coinTitle = parcel.readString();
                    this.valueAmount = parcel.readString();
                    this.coinNameEnglish = parcel.readString();
                    this.depositNumber = parcel.readString();
                    this.fundAmount = parcel.readString();
                    this.coinNameHebrew = parcel.readString();
                    this.currencySymbol = parcel.readString();
                    this.coinCode = parcel.readString();
                    this.deposits = parcel.createTypedArrayList(CoinDeposit.CREATOR);
                }
            }

            public int describeContents() {
                return 0;
            }

            /**
             * Mirrors the constructor: eight strings, then the deposits list written with
             * writeTypedList, where a null list becomes a count of -1.
             */
            public void writeToParcel(Parcel dest, int flags) {
                if (dest == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "dest");
                } else {
                    dest.writeString(this.coinTitle);
                    dest.writeString(this.valueAmount);
                    dest.writeString(this.coinNameEnglish);
                    dest.writeString(this.depositNumber);
                    dest.writeString(this.fundAmount);
                    dest.writeString(this.coinNameHebrew);
                    dest.writeString(this.currencySymbol);
                    dest.writeString(this.coinCode);
                    dest.writeTypedList(this.deposits);
                }
            }

            public CoinSummary() {
            }
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Hands the Parcel to the BaseMessageEntity constructor before reading anything, so what
         * that constructor reads has to be exactly what writeToParcel writes first, the messages
         * list. The own fields then follow in the same order as they are written.
         */
        public DepositSummaryMessage(Parcel p) {
            // Java requires the super call to come first, so a null Parcel reaches the superclass
            // constructor before the null check below runs.
            super(p);
            if (p == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }
            this.primeInterest = p.readString();
            this.allValueSum = p.readString();
            this.allFundSum = p.readString();
            this.allDepositCount = p.readString();
            // CoinSummary.CREATOR rebuilds each row, and each row rebuilds its deposits, so this
            // one call restores the whole table tree.
            this.tableArray = p.createTypedArrayList(CoinSummary.CREATOR);
            this.noDataText = p.readString();
            this.noDataLinkName = p.readString();
            this.noDataSugBakaLink = p.readString();
        }

        /**
         * Writes the inherited messages list first, then the same eight values in the order the
         * constructor reads them.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            if (parcel == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parcel");
                throw null;
            }
            // messages comes from BaseMessageEntity. It leads the layout because the Parcel
            // constructor passes the Parcel to super(p) before reading any of its own fields.
            parcel.writeTypedList(messages);
            parcel.writeString(this.primeInterest);
            parcel.writeString(this.allValueSum);
            parcel.writeString(this.allFundSum);
            parcel.writeString(this.allDepositCount);
            // tableArray sits between the allDepositCount string and the noDataText string; the
            // constructor reads it at exactly that position.
            parcel.writeTypedList(this.tableArray);
            parcel.writeString(this.noDataText);
            parcel.writeString(this.noDataLinkName);
            parcel.writeString(this.noDataSugBakaLink);
        }

        /**
         * Left empty so Gson can create the message and assign the annotated fields itself.
         */
        public DepositSummaryMessage() {
        }
    }

    /**
     * Creates a response with message left as BaseResponseData leaves it; the getters need message
     * to be set first.
     */
    public DepositSummaryResponse() {
    }
}
