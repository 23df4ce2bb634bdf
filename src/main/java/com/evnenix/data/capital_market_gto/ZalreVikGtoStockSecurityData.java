/*
 * Models a market-quote response for one or more securities as a Gson-mapped, Parcelable object
 * tree: a Message holding top-level OUT-* strings, and a Table whose Security list carries
 * per-security quote fields. Accessors on the outer class choose, value by value, between the
 * Message field and the first Security's field, using hasGtoOrMf and, for two values, the isIsrael
 * flag. postProcess must run once after parsing: it derives the first Security's daysToExpiration
 * and copies its up to five sell and buy levels into the six outer lists. Each type writes and
 * reads its fields to a Parcel in one fixed order, so reading and writing code must change
 * together.
 */
package com.evnenix.data.capital_market_gto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.intent.ViewUtils;

import app.navigation.AmountFormatter;
import app.navigation.DatePattern;


import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The GTO response object.
 */
public class ZalreVikGtoStockSecurityData extends BaseResponseData<ZalreVikGtoStockSecurityData.Message>
        implements Parcelable {

    /**
     * Android rebuilds instances through this static CREATOR. createFromParcel goes through the
     * Parcel constructor, which reads the message and then the six lists in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ZalreVikGtoStockSecurityData> CREATOR
            = new Parcelable.Creator<ZalreVikGtoStockSecurityData>() {
        @Override
        public ZalreVikGtoStockSecurityData createFromParcel(Parcel in) {
            return new ZalreVikGtoStockSecurityData(in);
        }

        @Override
        public ZalreVikGtoStockSecurityData[] newArray(int size) {
            return new ZalreVikGtoStockSecurityData[size];
        }
    };
    public static final String N_TYPE = "";
    public static final String GTO_TYPE = "";
    /**
     * Selects the source that getBaseRate and getDailyTurnover use. writeToParcel does not write
     * it, so an instance rebuilt from a Parcel has the Java default false until setIsIsrael is
     * called again.
     */
    public boolean isIsrael;
    /**
     * Sell limit prices that postProcess collects from the first Security's sellLimit1 to
     * sellLimit5, in level order. Entries are added only by postProcess, and only for levels whose
     * value is not the string "0".
     */
    public List<String> sellLimitList;
    /**
     * Buy limit prices that postProcess fills from buyLimit1 to buyLimit5 in level order, with the
     * same "0" skip rule as the sell side.
     */
    public List<String> buyLimitList;
    /**
     * Buy volumes appended by postProcess only for levels whose buy limit was added and whose
     * volume is non-null. This list can therefore be shorter than buyLimitList, and its positions
     * need not line up with it.
     */
    public List<String> buyVolumeList;
    public List<String> sellVolumeList;
    /**
     * Per-level percentage strings that postProcess appends next to each added sell limit when
     * they are non-null. As with the volume lists, its indexes match sellLimitList only when every
     * added level carries a value.
     */
    public List<String> sellLimitBaseRateChangePercentage;
    public List<String> buyLimitBaseRateChangePercentage;

    /**
     * Gson calls a no-argument constructor when one exists, so parsed instances start with six
     * empty, mutable lists that postProcess can append to.
     */
    public ZalreVikGtoStockSecurityData() {
        sellLimitList = new ArrayList<>();
        buyLimitList = new ArrayList<>();
        buyVolumeList = new ArrayList<>();
        sellVolumeList = new ArrayList<>();
        sellLimitBaseRateChangePercentage = new ArrayList<>();
        buyLimitBaseRateChangePercentage = new ArrayList<>();
    }

    /**
     * Reads in exactly the order writeToParcel writes: message first, then sell limits, buy
     * limits, buy volumes, sell volumes, sell percentages and buy percentages. Parcel data carries
     * no field names, so swapping any two reads would load data into the wrong list. isIsrael is
     * not restored here.
     */
    public ZalreVikGtoStockSecurityData(Parcel in) {
        // Passing Message's class loader lets the Parcel resolve the Message class and its CREATOR
        // for this nested value.
        message = in.readParcelable(Message.class.getClassLoader());
        sellLimitList = in.createStringArrayList();
        buyLimitList = in.createStringArrayList();
        buyVolumeList = in.createStringArrayList();
        sellVolumeList = in.createStringArrayList();
        sellLimitBaseRateChangePercentage = in.createStringArrayList();
        buyLimitBaseRateChangePercentage = in.createStringArrayList();
    }

    /**
     * Collects the HebName of each index of the first Security, in list order, skipping null
     * names. Returns an empty list, not null, when there is no first Security or it has no
     * Indices. When Indices is present, its index list is iterated directly, so that list must be
     * non-null.
     */
    public List<String> getIndexNames() {
        List<String> hebNameList = new ArrayList<>();
        if (getFirstSecurity() != null && getFirstSecurity().getIndices() != null) {
            // getFirstSecurity is re-evaluated on each call and yields the same element as long as
            // the message and its table are unchanged.
            for (ZalreVikGtoStockSecurityData.Indices.Index index : getFirstSecurity().getIndices().getIndexList()) {
                if (index.getHebName() != null) {
                    hebNameList.add(index.getHebName());
                }
            }
        }
        return hebNameList;
    }

    /**
     * Takes the message's ShaarAcharon value when hasGtoOrMf is true, else the first Security's
     * lastDealRate. hasGtoOrMf reads the message, so message must be non-null. On the false branch
     * the first Security must also exist, because its getter is called without a null check.
     */
    public String getLastDealRate() {
        return hasGtoOrMf()
                ? this.message.getShaarAcharon()
                : this.getFirstSecurity().getLastDealRate();
    }

    /**
     * Same source choice as getLastDealRate: the message's ShatIskaAchrona value when hasGtoOrMf
     * is true, else the first Security's lastDealTime. The same non-null message and Security
     * preconditions apply.
     */
    public String getLastDealTime() {
        return hasGtoOrMf()
                ? this.message.getShatIskaAchrona()
                : this.getFirstSecurity().getLastDealTime();
    }

    /**
     * On the hasGtoOrMf branch this returns the same message field as getLastDealRate. The two
     * methods differ only when the value comes from the first Security: lastKnownRate here versus
     * lastDealRate there.
     */
    public String getLastKnownRate() {
        return hasGtoOrMf()
                ? this.message.getShaarAcharon()
                : this.getFirstSecurity().getLastKnownRate();
    }

    /**
     * Unlike the hasGtoOrMf-based getters, this one null-checks both the message and the first
     * Security and returns null when either is missing. It can therefore be called before a
     * response has been set.
     */
    public String getLastKnownRateAsFund() {
        return (this.message != null && getFirstSecurity() != null)
                ? this.getFirstSecurity().getLastKnownRateAsFund()
                : null;
    }

    /**
     * Builds one string from the message's legal notes by passing the running text and each note
     * through ViewUtils.concatFourStrings in list order. Returns null when the message or its
     * notes list is null.
     */
    public String getLegalNotes() {
        if (this.message != null && this.message.getLegalNotesTipRanks() != null) {
            String legalNotes = "";
            for (String legalNote : this.message.getLegalNotesTipRanks()) {
                legalNotes = ViewUtils.concatFourStrings(legalNotes, "", legalNote, "");
            }
            // Remove periods
            return legalNotes.replace(".", "");
        } else {
            return null;
        }
    }

    /**
     * These null-safe wrappers (getShaarYatzig, getShaarYatzigDate and getSymbol) return null when
     * no message is set, and otherwise the matching Message field through its static accessor.
     */
    public String getShaarYatzig() {
        return this.message != null ? Message.getShaarYatzig(this.message) : null;
    }

    public String getShaarYatzigDate() {
        return this.message != null ? Message.getShaarYatzigDate(this.message) : null;
    }

    public String getSymbol() {
        return this.message != null ? Message.getSymbol(this.message) : null;
    }

    /**
     * Returns element 0 of the table's Security list, or null when the message, its table or the
     * list is null. get(0) requires the list to hold at least one entry whenever it is non-null.
     */
    public ZalreVikGtoStockSecurityData.Security getFirstSecurity() {
        return getSecurities() != null ? getSecurities().get(0) : null;
    }

    /**
     * These list getters hand out the live lists rather than copies. Callers that add or remove
     * entries change what later callers and writeToParcel see.
     */
    public List<String> getBuyLimitBaseRateChangePercentages() {
        return buyLimitBaseRateChangePercentage;
    }

    public List<String> getBuyLimitList() {
        return buyLimitList;
    }

    public List<String> getBuyVolumeList() {
        return buyVolumeList;
    }

    /**
     * Returns null rather than an empty list when the message or its table is missing.
     * getFirstSecurity, and through it most getters, rely on that null.
     */
    public List<ZalreVikGtoStockSecurityData.Security> getSecurities() {
        return this.message != null && this.message.getTable() != null
                ? this.message.getTable().getSecurities()
                : null;
    }

    public List<String> getSellLimitBaseRateChangePercentages() {
        return sellLimitBaseRateChangePercentage;
    }

    public List<String> getSellLimitList() {
        return sellLimitList;
    }

    public List<String> getSellVolumeList() {
        return sellVolumeList;
    }

    /**
     * Compares the first Security's IsForeign string to "True" ignoring case, so "true" and "TRUE"
     * also give true. A null or any other value gives false. The first Security must be non-null.
     */
    public boolean isForeign() {
        return "True".equalsIgnoreCase(getFirstSecurity().getIsForeign());
    }

    /**
     * Decides, for most value getters, whether the message or the first Security supplies the
     * value. The message must be non-null. A null gtoOrMf value gives false, because
     * TextUtils.isEmpty reports null as empty.
     */
    public boolean hasGtoOrMf() {
        return !"".equalsIgnoreCase(this.message.getGtoOrMf())
                && !TextUtils.isEmpty(this.message.getGtoOrMf());
    }

    /**
     * Overwrites the message's gtoOrMf and isGtoError fields with one literal through Message's
     * static setters. Because hasGtoOrMf reads gtoOrMf on every call, later getter calls make
     * their source choice against the new value. The message must be non-null.
     */
    public void resetErrorFlags() {
        Message.setGtoOrMf(this.message, "");
        Message.setIsGtoError(this.message, "");
    }

    /**
     * getBaseRate and getDailyTurnover read this flag on every call rather than caching a result,
     * so a change takes effect on their next call.
     */
    public void setIsIsrael(boolean isIsrael) {
        this.isIsrael = isIsrael;
    }

    /**
     * Zero declares that the flattened data holds no file descriptors; the nested types return the
     * same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Derives values after parsing. It sets the first Security's daysToExpiration from its
     * ExpirationDate, then walks levels 1 to 5 and appends each level's sell and buy values to the
     * outer lists. It only appends and never clears, so a second call adds every level again; call
     * it once per parsed response. When there is no first Security it returns early and leaves
     * every list untouched.
     */
    @Override
    public void postProcess() {
        Security security = getFirstSecurity();
        if (security == null) {
            return;
        }

        // An empty or null ExpirationDate leaves daysToExpiration at whatever it already holds: 0
        // for a freshly built Security unless the JSON supplied it, or the value read from a
        // Parcel.
        if (!TextUtils.isEmpty(security.getExpirationDate())) {
            Date expirationDate = ViewUtils.parseDate(security.getExpirationDate(), DatePattern.GTO_ISO_TIME);
            // -1 is set before the parse result is checked, so -1 remains only when
            // ViewUtils.parseDate returns null for the text under DatePattern.GTO_ISO_TIME.
            Security.setDaysToExpiration(security, -1);
            if (expirationDate != null) {
                Calendar today = Calendar.getInstance();
                // Difference in milliseconds between the expiry instant and now, both as epoch
                // milliseconds. It is negative once the expiry has passed.
                long difference = expirationDate.getTime() - today.getTime().getTime();
                today.setTime(new Date(difference));
                int daysToExpiration = 0;
                // Whole days are counted by integer division and then one is added, so even a few
                // milliseconds left count as 1. Example: 36 hours left is 129,600,000 ms;
                // 129,600,000 / 86,400,000 = 1, plus 1 gives 2. Exactly 48 hours gives 2 + 1 = 3.
                // An expiry in the past or exactly now keeps 0.
                if (difference > 0) {
                    daysToExpiration = (int) (difference / 86400000L) + 1;
                }
                Security.setDaysToExpiration(security, daysToExpiration);
            }
        }

        //Set req value from sellLimit1 & buyLimit1
        if (!TextUtils.isEmpty(Security.getSellLimit1(getFirstSecurity())) || !TextUtils.isEmpty(Security.getBuyLimit1(getFirstSecurity()))) {
            // Level 1 is processed only when its sell or buy limit is non-empty. The inner checks
            // exclude only the exact string "0", so when only the buy limit is set, a null or
            // empty sell limit is still appended, and the same holds the other way round. Example:
            // SellLimit1 "10.5" with BuyLimit1 "0" appends "10.5" to sellLimitList and nothing to
            // buyLimitList.
            if (!"0".equals(Security.getSellLimit1(getFirstSecurity()))) {
                sellLimitList.add(Security.getSellLimit1(getFirstSecurity()));
                // The volume and percentage are appended only when non-null, and only after the
                // limit itself was appended. They never appear without their limit, but a limit
                // can appear without them.
                if (Security.getSellVolume1(getFirstSecurity()) != null) {
                    sellVolumeList.add(Security.getSellVolume1(getFirstSecurity()));
                }

                if (Security.getSellLimit1BaseRateChangePercentage(getFirstSecurity()) != null) {
                    sellLimitBaseRateChangePercentage.add(Security.getSellLimit1BaseRateChangePercentage(getFirstSecurity()));
                }
            }

            // The buy side of level 1 is checked independently of the sell side, so one level can
            // add to one list, to both, or to neither when both limits are "0".
            if (!"0".equals(Security.getBuyLimit1(getFirstSecurity()))) {
                buyLimitList.add(Security.getBuyLimit1(getFirstSecurity()));
                if (Security.getBuyVolume1(getFirstSecurity()) != null) {
                    buyVolumeList.add(Security.getBuyVolume1(getFirstSecurity()));

                }
                if (Security.getBuyLimit1BaseRateChangePercentage(getFirstSecurity()) != null) {
                    buyLimitBaseRateChangePercentage.add(Security.getBuyLimit1BaseRateChangePercentage(getFirstSecurity()));
                }
            }
        }

        //Set req value from sellLimit2 & buyLimit2
        if (!TextUtils.isEmpty(Security.getSellLimit2(getFirstSecurity())) || !TextUtils.isEmpty(Security.getBuyLimit2(getFirstSecurity()))) {
            // Levels 2 to 5 repeat the level-1 rules with their own fields. Levels skipped as
            // empty or "0" leave no placeholder, so list positions follow the order in which
            // values were added, not the level number. Example: if level 1's sell limit is "0",
            // level 2's sell limit lands at index 0.
            if (!"0".equals(Security.getSellLimit2(getFirstSecurity()))) {
                sellLimitList.add(Security.getSellLimit2(getFirstSecurity()));
                if (Security.getSellVolume2(getFirstSecurity()) != null) {
                    sellVolumeList.add(Security.getSellVolume2(getFirstSecurity()));
                }
                if (Security.getSellLimit2BaseRateChangePercentage(getFirstSecurity()) != null) {
                    sellLimitBaseRateChangePercentage.add(Security.getSellLimit2BaseRateChangePercentage(getFirstSecurity()));
                }
            }
            if (!"0".equals(Security.getBuyLimit2(getFirstSecurity()))) {
                buyLimitList.add(Security.getBuyLimit2(getFirstSecurity()));
                if (Security.getBuyVolume2(getFirstSecurity()) != null) {
                    buyVolumeList.add(Security.getBuyVolume2(getFirstSecurity()));
                }
                if (Security.getBuyLimit2BaseRateChangePercentage(getFirstSecurity()) != null) {
                    buyLimitBaseRateChangePercentage.add(Security.getBuyLimit2BaseRateChangePercentage(getFirstSecurity()));
                }
            }
        }

        //Set req value from sellLimit3 & buyLimit3

        if (!TextUtils.isEmpty(Security.getSellLimit3(getFirstSecurity())) || !TextUtils.isEmpty(Security.getBuyLimit3(getFirstSecurity()))) {
            // Level 3 uses the same gating and append order; its entries go after whatever levels
            // 1 and 2 added.
            if (!"0".equals(Security.getSellLimit3(getFirstSecurity()))) {
                sellLimitList.add(Security.getSellLimit3(getFirstSecurity()));
                if (Security.getSellVolume3(getFirstSecurity()) != null) {
                    sellVolumeList.add(Security.getSellVolume3(getFirstSecurity()));
                }
                if (Security.getSellLimit3BaseRateChangePercentage(getFirstSecurity()) != null) {
                    sellLimitBaseRateChangePercentage.add(Security.getSellLimit3BaseRateChangePercentage(getFirstSecurity()));
                }
            }
            if (!"0".equals(Security.getBuyLimit3(getFirstSecurity()))) {
                buyLimitList.add(Security.getBuyLimit3(getFirstSecurity()));

                if (Security.getBuyVolume3(getFirstSecurity()) != null) {
                    buyVolumeList.add(Security.getBuyVolume3(getFirstSecurity()));
                }
                if (Security.getBuyLimit3BaseRateChangePercentage(getFirstSecurity()) != null) {
                    buyLimitBaseRateChangePercentage.add(Security.getBuyLimit3BaseRateChangePercentage(getFirstSecurity()));
                }
            }
        }

        //Set req value from sellLimit4 & buyLimit4
        if (!TextUtils.isEmpty(Security.getSellLimit4(getFirstSecurity())) || !TextUtils.isEmpty(Security.getBuyLimit4(getFirstSecurity()))) {
            // Level 4 follows the same rules. If two levels carry the same price string, the list
            // holds that price twice.
            if (!"0".equals(Security.getSellLimit4(getFirstSecurity()))) {
                sellLimitList.add(Security.getSellLimit4(getFirstSecurity()));
                if (Security.getSellVolume4(getFirstSecurity()) != null) {
                    sellVolumeList.add(Security.getSellVolume4(getFirstSecurity()));

                }
                if (Security.getSellLimit4BaseRateChangePercentage(getFirstSecurity()) != null) {
                    sellLimitBaseRateChangePercentage.add(Security.getSellLimit4BaseRateChangePercentage(getFirstSecurity()));
                }
            }
            if (!"0".equals(Security.getBuyLimit4(getFirstSecurity()))) {
                buyLimitList.add(Security.getBuyLimit4(getFirstSecurity()));
                if (Security.getBuyVolume4(getFirstSecurity()) != null) {
                    buyVolumeList.add(Security.getBuyVolume4(getFirstSecurity()));
                }
                if (Security.getBuyLimit4BaseRateChangePercentage(getFirstSecurity()) != null) {
                    buyLimitBaseRateChangePercentage.add(Security.getBuyLimit4BaseRateChangePercentage(getFirstSecurity()));
                }
            }
        }

        //Set req value from sellLimit5 & buyLimit5
        if (!TextUtils.isEmpty(Security.getSellLimit5(getFirstSecurity())) || !TextUtils.isEmpty(Security.getBuyLimit5(getFirstSecurity()))) {
            // Level 5 is the last level read. With all ten limits set and none equal to "0", each
            // limit list ends with five entries.
            if (!"0".equals(Security.getSellLimit5(getFirstSecurity()))) {
                sellLimitList.add(Security.getSellLimit5(getFirstSecurity()));
                if (Security.getSellVolume5(getFirstSecurity()) != null) {
                    sellVolumeList.add(Security.getSellVolume5(getFirstSecurity()));
                }
                if (Security.getSellLimit5BaseRateChangePercentage(getFirstSecurity()) != null) {
                    sellLimitBaseRateChangePercentage.add(Security.getSellLimit5BaseRateChangePercentage(getFirstSecurity()));
                }
            }
            if (!"0".equals(Security.getBuyLimit5(getFirstSecurity()))) {
                buyLimitList.add(Security.getBuyLimit5(getFirstSecurity()));
                if (Security.getBuyVolume5(getFirstSecurity()) != null) {
                    buyVolumeList.add(Security.getBuyVolume5(getFirstSecurity()));
                }
                if (Security.getBuyLimit5BaseRateChangePercentage(getFirstSecurity()) != null) {
                    buyLimitBaseRateChangePercentage.add(Security.getBuyLimit5BaseRateChangePercentage(getFirstSecurity()));
                }
            }
        }
    }

    /**
     * Null-safe: returns null when the message or its table is missing, and otherwise the table's
     * AsOfDate string as parsed.
     */
    public String getAsOfDate() {
        return this.message != null && this.message.getTable() != null
                ? this.message.getTable().getAsOfDate()
                : null;
    }

    /**
     * Computes a candidate (the message's ShaarBasis when hasGtoOrMf is true, else the first
     * Security's baseRate) but returns it only when isIsrael is true; otherwise it returns the
     * message's ShaarBasis regardless. Example: isIsrael false gives the message value even if the
     * Security has one; isIsrael true with hasGtoOrMf false gives the Security's baseRate. The
     * candidate is evaluated in every case, so the message must be non-null, and the first
     * Security too when hasGtoOrMf is false.
     */
    public String getBaseRate() {
        String baseRate = hasGtoOrMf()
                ? this.message.getShaarBasis()
                : this.getFirstSecurity().getBaseRate();
        return !isIsrael
                ? this.message.getShaarBasis()
                : baseRate;
    }

    /**
     * Percent change of the first Security's lastKnownRate against getBaseRate, formatted by
     * AmountFormatter's formatter. Returns null when the last known rate is empty or exactly "0",
     * or the base rate is empty. Example: last 105 and base 100 give (105 / 100 - 1) * 100 = 5.0
     * before formatting; last 95 gives -5.0.
     */
    public String getRateChangePercentage() {
        if (!TextUtils.isEmpty(getFirstSecurity().getLastKnownRate())
                && !"0".equals(getFirstSecurity().getLastKnownRate())
                && !TextUtils.isEmpty(getBaseRate())) {
            double rateChangePercentage = ((AmountFormatter.parseAmount(getFirstSecurity().getLastKnownRate()) / AmountFormatter.parseAmount(getBaseRate())) - 1) * 100;
            return AmountFormatter.getFormatter().format(rateChangePercentage);
        }
        return null;
    }

    /**
     * Fund variant: rebuilds the previous rate as lastKnownRateAsFund minus baseRateChangeAsFund
     * and returns the percent change from it. Returns null when the fund rate is empty or exactly
     * "0", or the change is empty. The first Security must be non-null. Example: rate 110 and
     * change 10 give 110 / (110 - 10) = 1.1, so (1.1 - 1) * 100 is about 10; rate 90 and change
     * -10 give about -10.
     */
    public String getFundRateChangePercentage() {
        if (!TextUtils.isEmpty(getFirstSecurity().getLastKnownRateAsFund())
                && !"0".equals(getFirstSecurity().getLastKnownRateAsFund())
                && !TextUtils.isEmpty(getFirstSecurity().getBaseRateChangeAsFund())) {
            double lastKnownRateAsFund = AmountFormatter.parseAmount(getFirstSecurity().getLastKnownRateAsFund());
            double baseRateChangeAsFund = AmountFormatter.parseAmount(getFirstSecurity().getBaseRateChangeAsFund());
            double fundRateChangePercentage = ((lastKnownRateAsFund / (lastKnownRateAsFund - baseRateChangeAsFund)) - 1) * 100;
            return AmountFormatter.getFormatter().format(fundRateChangePercentage);
        }
        return null;
    }

    /**
     * Currency comes from the message's Matbea value when hasGtoOrMf is true, otherwise from the
     * first Security's CurrencyCode. The preconditions match the other hasGtoOrMf getters.
     */
    public String getCurrencyCode() {
        return hasGtoOrMf()
                ? this.message.getMatbea()
                : this.getFirstSecurity().getCurrencyCode();
    }

    /**
     * The highest and lowest daily rates follow the same switch: the message's ShaarYomiGavoa or
     * ShaarYomiNamuch when hasGtoOrMf is true, else the first Security's DailyHighestRate or
     * DailyLowestRate.
     */
    public String getDailyHighestRate() {
        return hasGtoOrMf()
                ? this.message.getShaarYomiGavoa()
                : this.getFirstSecurity().getDailyHighestRate();
    }

    public String getDailyLowestRate() {
        return hasGtoOrMf()
                ? this.message.getShaarYomiNamuch()
                : this.getFirstSecurity().getDailyLowestRate();
    }

    /**
     * Uses the message's MachzorYomi under hasGtoOrMf, else the Security's DailyNISRevenue. The
     * same message field is also getDailyTurnover's fallback.
     */
    public String getDailyNisRevenue() {
        return hasGtoOrMf()
                ? this.message.getMachzorYomi()
                : this.getFirstSecurity().getDailyNisRevenue();
    }

    /**
     * Starts from the first Security's dailyTurnover and falls back to the message's MachzorYomi
     * only when isIsrael is false and that value is null or empty. Example: isIsrael true with an
     * empty turnover returns that value as is; isIsrael false returns the message value. The first
     * Security is needed in every case, and the message only on the fallback path.
     */
    public String getDailyTurnover() {
        String dailyTurnover = this.getFirstSecurity().getDailyTurnover();
        return !isIsrael && TextUtils.isEmpty(dailyTurnover)
                ? this.message.getMachzorYomi()
                : dailyTurnover;
    }

    /**
     * Writes the message and then the six lists in the order the Parcel constructor reads them;
     * isIsrael is left out. Any change here must be mirrored there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.message, flags);
        dest.writeStringList(this.sellLimitList);
        dest.writeStringList(this.buyLimitList);
        dest.writeStringList(this.buyVolumeList);
        dest.writeStringList(this.sellVolumeList);
        dest.writeStringList(this.sellLimitBaseRateChangePercentage);
        dest.writeStringList(this.buyLimitBaseRateChangePercentage);
    }

    /**
     * Message payload: the Table of securities plus top-level OUT-* strings that the outer getters
     * use when hasGtoOrMf is true. Gson fills the fields by their annotated keys. The Parcel
     * constructor and writeToParcel carry them in one fixed order after the base entity's own
     * part.
     */
    public static class Message extends BaseMessageEntity {
        /**
         * Static CREATOR that Android uses to rebuild Message instances, for example in the outer
         * object's readParcelable call.
         */
        public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
        /**
         * Read by the outer getSecurities, getFirstSecurity and getAsOfDate; when it is null, all
         * three return null.
         */
        @SerializedName("Table")
        public Table table;
        @SerializedName("OUT-TAARICH-ISKA-ACHRONA")
        public String outTaarichIskaAchrona;
        /**
         * Serves two outer getters, getLastDealRate and getLastKnownRate, on the hasGtoOrMf
         * branch.
         */
        @SerializedName("OUT-SHAAR-ACHARON")
        public String outShaarAcharon;
        @SerializedName("OUT-ETSA-SHAAR")
        public String outEtsaShaar;
        /**
         * Read by getBaseRate both when hasGtoOrMf is true and whenever isIsrael is false.
         */
        @SerializedName("OUT-SHAAR-BASIS")
        public String outShaarBasis;
        /**
         * Read by getLastDealTime on the hasGtoOrMf branch.
         */
        @SerializedName("OUT-SHAT-ISKA-ACHRONA")
        public String outShatIskaAchrona;
        @SerializedName("OUT-BIKUSH-SHAAR")
        public String outBikushShaar;
        /**
         * Returned by the outer getSymbol through the static getSymbol accessor.
         */
        @SerializedName("OUT-SYMBOL")
        public String outSymbol;
        /**
         * Written by resetErrorFlags through setIsGtoError, together with outGTOOrMF.
         */
        @SerializedName("OUT-IS-GTO-ERROR")
        public String outIsGTOError;
        /**
         * The switch value that hasGtoOrMf tests; resetErrorFlags overwrites it through
         * setGtoOrMf.
         */
        @SerializedName("OUT-GTO-OR-MF")
        public String outGTOOrMF;
        @SerializedName("OUT-SHEM-NIAR")
        public String outShemNiar;
        /**
         * Read by getCurrencyCode on the hasGtoOrMf branch.
         */
        @SerializedName("OUT-MATBEA")
        public String outMatbea;
        /**
         * Read by getDailyLowestRate on the hasGtoOrMf branch; the next field serves
         * getDailyHighestRate the same way.
         */
        @SerializedName("OUT-SHAAR-YOMI-NAMUCH")
        public String outShaarYomiNamuch;
        @SerializedName("OUT-SHAAR-YOMI-GAVOA")
        public String outShaarYomiGavoa;
        /**
         * Read by getDailyNisRevenue on the hasGtoOrMf branch, and by getDailyTurnover as its
         * fallback when isIsrael is false.
         */
        @SerializedName("OUT-MACHZOR-YOMI")
        public String outMachzorYomi;
        /**
         * The JSON key is spelled differently from the field, and Gson matches only the annotated
         * key. Renaming the field is harmless, but changing the annotation changes what is parsed.
         * getLegalNotes joins the entries.
         */
        @SerializedName("legalnotestipransk")
        public List<String> legalNotesTipRanks;
        @SerializedName("")
        public String outShaarYatzig;
        /**
         * Returned by the outer getShaarYatzigDate through the static accessor.
         */
        @SerializedName("OUT-TAARICH-SHAAR-YATZIG")
        public String outShaarYatzigDate;

        /**
         * Gson uses this no-argument constructor, and every field starts null.
         */
        public Message() {
        }

        /**
         * super(in) first consumes the base entity's part of the Parcel. After it, fields are read
         * from table onward in the exact order writeToParcel writes them, with legalNotesTipRanks
         * as a string list between outMachzorYomi and outShaarYatzig.
         */
        public Message(Parcel in) {
            super(in);
            // Table's class loader lets the Parcel resolve Table.CREATOR for this nested object.
            this.table = in.readParcelable(Table.class.getClassLoader());
            this.outTaarichIskaAchrona = in.readString();
            this.outShaarAcharon = in.readString();
            this.outEtsaShaar = in.readString();
            this.outShaarBasis = in.readString();
            this.outShatIskaAchrona = in.readString();
            this.outBikushShaar = in.readString();
            this.outSymbol = in.readString();
            this.outIsGTOError = in.readString();
            this.outGTOOrMF = in.readString();
            this.outShemNiar = in.readString();
            this.outMatbea = in.readString();
            this.outShaarYomiNamuch = in.readString();
            this.outShaarYomiGavoa = in.readString();
            this.outMachzorYomi = in.readString();
            this.legalNotesTipRanks = in.createStringArrayList();
            this.outShaarYatzig = in.readString();
            this.outShaarYatzigDate = in.readString();
        }

        /**
         * These static accessors take the Message explicitly and do not null-check it. The outer
         * class guards each call with its own message != null test, except in resetErrorFlags.
         */
        public static String getShaarYatzigDate(Message message) {
            return message.outShaarYatzigDate;
        }

        /**
         * Assigns the passed value and returns it so the call can be used inline; setIsGtoError
         * below works the same way.
         */
        public static String setGtoOrMf(Message message, String gtoOrMf) {
            message.outGTOOrMF = gtoOrMf;
            return gtoOrMf;
        }

        public static String getShaarYatzig(Message message) {
            return message.outShaarYatzig;
        }

        public static String setIsGtoError(Message message, String isGtoError) {
            message.outIsGTOError = isGtoError;
            return isGtoError;
        }

        public static String getSymbol(Message message) {
            return message.outSymbol;
        }

        /**
         * Starts with the base class's messages as a typed list, then writes table and the
         * strings. The read side must consume them in this same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.messages);
            dest.writeParcelable(this.table, flags);
            dest.writeString(this.outTaarichIskaAchrona);
            dest.writeString(this.outShaarAcharon);
            dest.writeString(this.outEtsaShaar);
            dest.writeString(this.outShaarBasis);
            dest.writeString(this.outShatIskaAchrona);
            dest.writeString(this.outBikushShaar);
            dest.writeString(this.outSymbol);
            dest.writeString(this.outIsGTOError);
            dest.writeString(this.outGTOOrMF);
            dest.writeString(this.outShemNiar);
            dest.writeString(this.outMatbea);
            dest.writeString(this.outShaarYomiNamuch);
            dest.writeString(this.outShaarYomiGavoa);
            dest.writeString(this.outMachzorYomi);
            // Written as a string list so that the constructor can read it back with
            // createStringArrayList at the same position.
            dest.writeStringList(this.legalNotesTipRanks);
            dest.writeString(this.outShaarYatzig);
            dest.writeString(this.outShaarYatzigDate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Returns the live list, not a copy; getLegalNotes iterates it.
         */
        public List<String> getLegalNotesTipRanks() {
            return legalNotesTipRanks;
        }

        /**
         * Raw value behind hasGtoOrMf; it is null when the key was absent from the JSON.
         */
        public String getGtoOrMf() {
            return outGTOOrMF;
        }

        public String getMachzorYomi() {
            return outMachzorYomi;
        }

        public String getMatbea() {
            return outMatbea;
        }

        public String getShaarAcharon() {
            return outShaarAcharon;
        }

        public String getShaarBasis() {
            return outShaarBasis;
        }

        public String getShaarYomiGavoa() {
            return outShaarYomiGavoa;
        }

        public String getShaarYomiNamuch() {
            return outShaarYomiNamuch;
        }

        public String getShatIskaAchrona() {
            return outShatIskaAchrona;
        }

        /**
         * May be null; the outer class checks it before reaching into the Security list.
         */
        public Table getTable() {
            return table;
        }
    }

    /**
     * Holds a Security's index entries, filled by Gson from the Security's Indices object. The
     * outer getIndexNames reads each Index's HebName through it.
     */
    private static class Indices implements Parcelable {
        public static final Parcelable.Creator<Indices> CREATOR = new Parcelable.Creator<Indices>() {
            @Override
            public Indices createFromParcel(Parcel in) {
                return new Indices(in);
            }

            @Override
            public Indices[] newArray(int size) {
                return new Indices[size];
            }
        };
        /**
         * getIndexNames iterates this list without a null check once the Indices object itself is
         * present.
         */
        @SerializedName("Index")
        public List<Index> indexList;

        public Indices(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Returns the live list that getIndexNames walks.
         */
        public List<Index> getIndexList() {
            return indexList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * One index entry. Only HebName has a getter, and getIndexNames collects it when it is
         * non-null.
         */
        private class Index {
            @SerializedName("HebName")
            public String hebName;

            @SerializedName("Key")
            public String key;

            @SerializedName("Weight")
            public String weight;

            public String getHebName() {
                return hebName;
            }

        }
    }

    /**
     * Middle layer between Message and the securities: the AsOfDate string and the Security list,
     * both copied to and from a Parcel in that order.
     */
    public static class Table implements Parcelable {
        /**
         * CREATOR that Message's readParcelable call uses to rebuild a Table.
         */
        public static final Parcelable.Creator<Table> CREATOR = new Parcelable.Creator<Table>() {
            @Override
            public Table createFromParcel(Parcel in) {
                return new Table(in);
            }

            @Override
            public Table[] newArray(int size) {
                return new Table[size];
            }
        };
        /**
         * The key starts with a hyphen, which cannot appear in a Java identifier, so only the
         * annotation can map it. Returned by the outer getAsOfDate.
         */
        @SerializedName("-AsOfDate")
        public String asOfDate;
        /**
         * Element 0 is what getFirstSecurity returns, and what every single-security getter and
         * postProcess use.
         */
        @SerializedName("Security")
        public List<Security> securityList;

        /**
         * Reads asOfDate and then the list, in the order writeToParcel writes them;
         * createTypedArrayList with Security.CREATOR pairs with writeTypedList.
         */
        public Table(Parcel in) {
            this.asOfDate = in.readString();
            this.securityList = in.createTypedArrayList(Security.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getAsOfDate() {
            return asOfDate;
        }

        /**
         * Returns the live list, which is null when the JSON had no Security key.
         */
        public List<Security> getSecurities() {
            return securityList;
        }

        /**
         * writeTypedList flattens each Security through its own writeToParcel, so Security's field
         * order governs the rest of this stream.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.asOfDate);
            dest.writeTypedList(this.securityList);
        }
    }

    /**
     * Holds one security's quote and reference data as flat strings named after JSON keys, plus
     * daysToExpiration, which postProcess derives. Five numbered sell and buy levels each have a
     * limit, a volume and a percentage field, exposed through static accessors that postProcess
     * calls. The Parcel constructor and writeToParcel list the fields in one shared order that
     * both must keep.
     */
    public static class Security implements Parcelable {
        /**
         * CREATOR that Table's createTypedArrayList uses to rebuild each Security.
         */
        public static final Parcelable.Creator<Security> CREATOR = new Parcelable.Creator<Security>() {
            @Override
            public Security createFromParcel(Parcel in) {
                return new Security(in);
            }

            @Override
            public Security[] newArray(int size) {
                return new Security[size];
            }
        };

        /**
         * The hyphen-prefixed key can be mapped only through the annotation; getKey returns it.
         */
        @SerializedName("-Key")
        public String key;
        /**
         * Read by the outer getBaseRate when isIsrael is true and hasGtoOrMf is false, and through
         * it by getRateChangePercentage.
         */
        @SerializedName("BaseRate")
        public String baseRate;
        @SerializedName("BaseRateChangePercentage")
        public String baseRateChangePercentage;
        /**
         * Read by the outer getLastKnownRate, and as the numerator of getRateChangePercentage,
         * which returns null when this value is empty or exactly "0".
         */
        @SerializedName("LastKnownRate")
        public String lastKnownRate;
        @SerializedName("LastKnownRateDate")
        public String lastKnownRateDate;
        @SerializedName("CompanyNum")
        public String companyNum;
        @SerializedName("HebName")
        public String hebName;
        @SerializedName("StockExpose")
        public String stockExpose;
        @SerializedName("ForexExpose")
        public String forexExpose;
        @SerializedName("CurrencyCode")
        public String currencyCode;
        @SerializedName("StockType")
        public String stockType;
        @SerializedName("BranchNum")
        public String branchNum;
        @SerializedName("SubBranchNum")
        public String subBranchNum;
        @SerializedName("LastDealTime")
        public String lastDealTime;
        @SerializedName("LastDealRate")
        public String lastDealRate;
        /**
         * First of five sell price levels; postProcess copies the ones that are not "0", in level
         * order, into the outer sellLimitList.
         */
        @SerializedName("SellLimit1")
        public String sellLimit1;
        @SerializedName("SellLimit2")
        public String sellLimit2;
        @SerializedName("SellLimit3")
        public String sellLimit3;
        @SerializedName("SellLimit4")
        public String sellLimit4;
        @SerializedName("SellLimit5")
        public String sellLimit5;
        /**
         * Copied into sellVolumeList only when non-null, and only after sellLimit1 itself was
         * copied.
         */
        @SerializedName("SellVolume1")
        public String sellVolume1;
        @SerializedName("SellVolume2")
        public String sellVolume2;
        @SerializedName("SellVolume3")
        public String sellVolume3;
        @SerializedName("SellVolume4")
        public String sellVolume4;
        @SerializedName("SellVolume5")
        public String sellVolume5;
        /**
         * Copied into the outer sell percentage list under the same condition as the volume.
         */
        @SerializedName("SellLimit1BaseRateChangePercentage")
        public String sellLimit1BaseRateChangePercentage;
        @SerializedName("SellLimit2BaseRateChangePercentage")
        public String sellLimit2BaseRateChangePercentage;
        @SerializedName("SellLimit3BaseRateChangePercentage")
        public String sellLimit3BaseRateChangePercentage;
        @SerializedName("SellLimit4BaseRateChangePercentage")
        public String sellLimit4BaseRateChangePercentage;
        @SerializedName("SellLimit5BaseRateChangePercentage")
        public String sellLimit5BaseRateChangePercentage;
        /**
         * Buy-side counterpart of the sell levels, feeding buyLimitList through postProcess.
         */
        @SerializedName("BuyLimit1")
        public String buyLimit1;
        @SerializedName("BuyLimit2")
        public String buyLimit2;
        @SerializedName("BuyLimit3")
        public String buyLimit3;
        @SerializedName("BuyLimit4")
        public String buyLimit4;
        @SerializedName("BuyLimit5")
        public String buyLimit5;
        /**
         * Copied into buyVolumeList only when non-null, and only after its level's buy limit was
         * copied.
         */
        @SerializedName("BuyVolume1")
        public String buyVolume1;
        @SerializedName("BuyVolume2")
        public String buyVolume2;
        @SerializedName("BuyVolume3")
        public String buyVolume3;
        @SerializedName("BuyVolume4")
        public String buyVolume4;
        @SerializedName("BuyVolume5")
        public String buyVolume5;
        /**
         * Buy-side percentage for each level, appended to the outer buy percentage list under the
         * same condition as the volume.
         */
        @SerializedName("BuyLimit1BaseRateChangePercentage")
        public String buyLimit1BaseRateChangePercentage;
        @SerializedName("BuyLimit2BaseRateChangePercentage")
        public String buyLimit2BaseRateChangePercentage;
        @SerializedName("BuyLimit3BaseRateChangePercentage")
        public String buyLimit3BaseRateChangePercentage;
        @SerializedName("BuyLimit4BaseRateChangePercentage")
        public String buyLimit4BaseRateChangePercentage;
        @SerializedName("BuyLimit5BaseRateChangePercentage")
        public String buyLimit5BaseRateChangePercentage;
        @SerializedName("OpenRate")
        public String openRate;
        /**
         * Returned by getDailyNisRevenue, and used by the outer getDailyNisRevenue when hasGtoOrMf
         * is false.
         */
        @SerializedName("DailyNISRevenue")
        public String dailyNISRevenue;
        /**
         * Primary source for the outer getDailyTurnover. The message value replaces it only when
         * this value is null or empty and isIsrael is false.
         */
        @SerializedName("DailyTurnover")
        public String dailyTurnover;
        @SerializedName("DailyLowestRate")
        public String dailyLowestRate;
        @SerializedName("DailyHighestRate")
        public String dailyHighestRate;
        @SerializedName("AllYearAverageNIS")
        public String allYearAverageNIS;
        @SerializedName("LastDealVolume")
        public String lastDealVolume;
        @SerializedName("MinOrderSize")
        public String minOrderSize;
        @SerializedName("PreOpenTurnover")
        public String preOpenTurnover;
        @SerializedName("DailyDealsQuantity")
        public String dailyDealsQuantity;
        @SerializedName("OpenningCeilingRate")
        public String openingCeilingRate;
        @SerializedName("OpenningFloorRate")
        public String openingFloorRate;
        @SerializedName("IssuingDate")
        public String issuingDate;
        @SerializedName("AllYearStandardDeviation")
        public String allYearStandardDeviation;
        @SerializedName("QuarterStandardDeviation")
        public String quarterStandardDeviation;
        @SerializedName("BeginOfYearStandardDeviation")
        public String beginOfYearStandardDeviation;
        @SerializedName("ThreeYearsStandardDeviation")
        public String threeYearsStandardDeviation;
        @SerializedName("AllMonthAverageNIS")
        public String allMonthAverageNIS;
        @SerializedName("AllMonthStandardDeviation")
        public String allMonthStandardDeviation;
        @SerializedName("QuarterAverageNIS")
        public String quarterAverageNIS;
        @SerializedName("LastDealDate")
        public String lastDealDate;
        @SerializedName("BaseRateChange")
        public String baseRateChange;
        @SerializedName("TradingStage")
        public String tradingStage;
        @SerializedName("ArbitrageEquity")
        public String arbitrageEquity;
        @SerializedName("ArbitrageRatio")
        public String arbitrageRatio;
        @SerializedName("Symbol")
        public String symbol;
        @SerializedName("UpToOneYearMinimumRate")
        public String upToOneYearMinimumRate;
        @SerializedName("UpToOneYearMaximumRate")
        public String upToOneYearMaximumRate;
        @SerializedName("EquityState")
        public String equityState;
        @SerializedName("CloseRate")
        public String closeRate;
        @SerializedName("CloseVolume")
        public String closeVolume;
        @SerializedName("AverageRate")
        public String averageRate;
        /**
         * Nested Parcelable. In both parcel methods it sits between averageRate and
         * currentMarketWorth.
         */
        @SerializedName("Indices")
        public Indices indices;
        @SerializedName("CurrentMarketWorth")
        public String currentMarketWorth;
        @SerializedName("IssuedFortune")
        public String issuedFortune;
        @SerializedName("ListedFortune")
        public String listedFortune;
        @SerializedName("BranchNumAsMeta")
        public String branchNumAsMeta;
        @SerializedName("InstitutionalHodingsPercent")
        public String institutionalHoldingsPercent;
        @SerializedName("NonInstitutionalHodingsPercent")
        public String nonInstitutionalHoldingsPercent;
        @SerializedName("PublicHodingsPercent")
        public String publicHoldingsPercent;
        @SerializedName("PublicHoldingsValue")
        public String publicHoldingsValue;
        @SerializedName("ExchangeEngName")
        public String exchangeEngName;
        @SerializedName("WeekYield")
        public String weekYield;
        @SerializedName("MonthYield")
        public String monthYield;
        // Both names are hidden in this copy; two fields under one empty name stop Gson reading the class.
        @SerializedName("")
        public transient String quarterYield;
        /**
         * Like quarterYield, Gson skips this transient field, but both parcel methods still carry
         * it, so a value assigned in code survives a Parcel round trip.
         */
        @SerializedName("")
        public transient String beginOfYearYield;
        @SerializedName("MarketWorth")
        public String marketWorth;
        @SerializedName("GrossYieldToMaturity")
        public String grossYieldToMaturity;
        @SerializedName("GrossDuration")
        public String grossDuration;
        @SerializedName("GrossYieldCoefficient")
        public String grossYieldCoefficient;
        @SerializedName("IssuedAndPaidUpCapital")
        public String issuedAndPaidUpCapital;
        @SerializedName("RedemptionDate")
        public String redemptionDate;
        @SerializedName("InterestTaxPercentage")
        public String interestTaxPercentage;
        @SerializedName("LinkageCode")
        public String linkageCode;
        @SerializedName("NetYieldToMaturity")
        public String netYieldToMaturity;
        @SerializedName("NetDuration")
        public String netDuration;
        @SerializedName("NetYieldCoefficient")
        public String netYieldCoefficient;
        @SerializedName("GrossAdjustedValue")
        public String grossAdjustedValue;
        @SerializedName("OpenPositions")
        public String openPositions;
        @SerializedName("PositionsChangePercentage")
        public String positionsChangePercentage;
        @SerializedName("BaseAsset")
        public String baseAsset;
        /**
         * Has no annotation, so Gson reads it from a key equal to the field name as written;
         * renaming the field changes the key Gson looks for.
         */
        public String DfIV;
        @SerializedName("ManagerName")
        public String managerName;
        @SerializedName("FairValueToDate")
        public String fairValueToDate;
        @SerializedName("ManagementFee")
        public String managementFee;
        @SerializedName("Multiplier")
        public String multiplier;
        @SerializedName("IndexValueDeterminesForcedConversion")
        public String indexValueDeterminesForcedConversion;
        @SerializedName("DividendPaymentMechanism")
        public String dividendPaymentMechanism;
        @SerializedName("ReferenceIndex")
        public String referenceIndex;
        @SerializedName("ReferenceIndexName")
        public String referenceIndexName;
        @SerializedName("ReferenceCurrencyCode")
        public String referenceCurrencyCode;
        @SerializedName("OldFactor")
        public String oldFactor;
        @SerializedName("ContractType")
        public String contractType;
        @SerializedName("Leverage")
        public String leverage;
        @SerializedName("BnS_Galum")
        public String BnSGalum;
        /**
         * These five unannotated fields are matched by Gson to keys equal to their exact field
         * names; unlike BnSGalum above, they have no separate JSON spelling.
         */
        public String BnSTheta;
        public String BnSVega;
        public String BnSDelta;
        public String BnSGamma;
        public String BnSOmega;
        @SerializedName("MaterializationPrice")
        public String materializationPrice;
        /**
         * postProcess parses this with DatePattern.GTO_ISO_TIME to derive daysToExpiration; an
         * empty or null value leaves daysToExpiration unchanged.
         */
        @SerializedName("ExpirationDate")
        public String expirationDate;
        @SerializedName("ExpirationPeriodInDays")
        public String expirationPeriodInDays;
        @SerializedName("ForexExposeAsMeta")
        public String forexExposeAsMeta;
        @SerializedName("StockExposeAsMeta")
        public String stockExposeAsMeta;
        @SerializedName("LoadingRate")
        public String loadingRate;
        @SerializedName("InvestingPolicy")
        public String investingPolicy;
        @SerializedName("TrusteeName")
        public String trusteeName;
        @SerializedName("YearlyTrustyFee")
        public String yearlyTrustyFee;
        @SerializedName("QuarterSharp")
        public String quarterSharp;
        @SerializedName("BeginOfYearSharp")
        public String beginOfYearSharp;
        @SerializedName("AllYearSharp")
        public String allYearSharp;
        @SerializedName("ThreeYearsSharp")
        public String threeYearsSharp;
        @SerializedName("TaxStatus")
        public String taxStatus;
        @SerializedName("AssetWorth")
        public String assetWorth;
        @SerializedName("TradedOnSunday")
        public String tradedOnSunday;
        @SerializedName("BaseAssetCode")
        public String baseAssetCode;
        @SerializedName("TaxStatusAsMeta")
        public String taxStatusAsMeta;
        @SerializedName("YearlyManagmentFee")
        public String yearlyManagmentFee;
        @SerializedName("InterestType")
        public String interestType;
        @SerializedName("BondNumOfPaymentsInYear")
        public String bondNumOfPaymentsInYear;
        @SerializedName("BondMaalotRank")
        public String bondMaalotRank;
        @SerializedName("BondMidroogRank")
        public String bondMidroogRank;
        @SerializedName("NextInterestDate")
        public String nextInterestDate;
        @SerializedName("AnnualInterest")
        public String annualInterest;
        @SerializedName("NextInterest")
        public String nextInterest;
        @SerializedName("NetYieldYearHolding")
        public String netYieldYearHolding;
        @SerializedName("CollateralSummary")
        public String collateralSummary;
        @SerializedName("NextRedemptionDate")
        public String nextRedemptionDate;
        @SerializedName("RegisteredCapital")
        public String registeredCapital;
        @SerializedName("GrossYieldToMaturityDeltaByDuration")
        public String grossYieldToMaturityDeltaByDuration;
        //fund
        @SerializedName("BaseRateChangeAsFund")
        public String baseRateChangeAsFund;
        /**
         * Together with baseRateChangeAsFund, this drives getFundRateChangePercentage; the outer
         * getLastKnownRateAsFund also returns it.
         */
        @SerializedName("LastKnownRateAsFund")
        public String lastKnownRateAsFund;
        @SerializedName("SellLimit1AsFund")
        public String sellLimit1AsFund;
        @SerializedName("BuyLimit1AsFund")
        public String buyLimit1AsFund;
        //fund end
        @SerializedName("ArbitrageRate")
        public String arbitrageRate;
        @SerializedName("ProceedsDate")
        public String proceedsDate;
        @SerializedName("DividendPolicyAsMeta")
        public String dividendPolicyAsMeta;
        @SerializedName("ExercisePrice")
        public String exercisePrice;
        @SerializedName("ConversionRatePercentage")
        public String conversionRatePercentage;
        @SerializedName("ConvertToEquityPrice")
        public String convertToEquityPrice;
        @SerializedName("EngName")
        public String engName;
        @SerializedName("BloombergAssetClassDescription")
        public String bloombergAssetClassDescription;
        @SerializedName("BloombergGeographicFocusClassDescription")
        public String bloombergGeographicFocusClassDescription;
        @SerializedName("MorningStarCategoryClassDescription")
        public String morningStarCategoryClassDescription;
        @SerializedName("LinkageBaseRate")
        public String linkageBaseRate;
        @SerializedName("InvestingPolicyAsMeta")
        public String investingPolicyAsMeta;
        @SerializedName("BaseAssetName")
        public String baseAssetName;
        @SerializedName("LastDealDateAsFund")
        public String lastDealDateAsFund;
        @SerializedName("CompanyActivity")
        public String companyActivity;
        @SerializedName("HebSymbol")
        public String hebSymbol;
        @SerializedName("EngSymbol")
        public String engSymbol;
        @SerializedName("EquityType")
        public String equityType;
        @SerializedName("EquityTypeAsMeta")
        public String equityTypeAsMeta;
        @SerializedName("EquitySubType")
        public String equitySubType;
        @SerializedName("EquitySubTypeAsMeta")
        public String equitySubTypeAsMeta;
        @SerializedName("IssuedCountryCode")
        public String issuedCountryCode;
        @SerializedName("ItemType")
        public String itemType;
        /**
         * These seven fields are unannotated, so Gson maps each from a key equal to its field
         * name. getCurrency returns CURR.
         */
        public String APAY;
        public String BEPS;
        public String CURR;
        public String PTBO;
        public String PTNE;
        public String PTSL;
        public String ETBA;
        /**
         * The outer isForeign compares this to "True" ignoring case; any other value, including
         * null, reads as false.
         */
        @SerializedName("IsForeign")
        public String isForeign;
        @SerializedName("LinkageCodeAsMeta")
        public String linkageCodeAsMeta;
        /**
         * postProcess writes it: -1 for an unparseable date, 0 for a past date, otherwise the
         * rounded-up day count. It is the only int in the parcel layout, written with writeInt.
         */
        public int daysToExpiration;

        @SerializedName("CurrencyDivider")
        public String currencyDivider;

        /**
         * Gson's no-argument constructor: all strings start null and daysToExpiration starts at 0.
         */
        public Security() {
        }

        /**
         * Reads each field at the same position at which writeToParcel writes it. The order is not
         * the declaration order (isForeign comes second, and currencyCode sits after
         * quarterStandardDeviation), so a new field must be added at matching positions in both
         * methods.
         */
        public Security(Parcel in) {
            key = in.readString();
            isForeign = in.readString();
            issuedCountryCode = in.readString();
            itemType = in.readString();
            stockType = in.readString();
            equityType = in.readString();
            equityTypeAsMeta = in.readString();
            equitySubType = in.readString();
            equitySubTypeAsMeta = in.readString();
            companyNum = in.readString();
            hebName = in.readString();
            branchNum = in.readString();
            subBranchNum = in.readString();
            lastDealTime = in.readString();
            lastDealRate = in.readString();
            lastKnownRate = in.readString();
            lastKnownRateDate = in.readString();
            baseRate = in.readString();
            baseRateChangePercentage = in.readString();
            currencyDivider = in.readString();
            sellLimit1 = in.readString();
            sellLimit2 = in.readString();
            sellLimit3 = in.readString();
            sellLimit4 = in.readString();
            sellLimit5 = in.readString();
            sellVolume1 = in.readString();
            sellVolume2 = in.readString();
            sellVolume3 = in.readString();
            sellVolume4 = in.readString();
            sellVolume5 = in.readString();
            sellLimit1BaseRateChangePercentage = in.readString();
            sellLimit2BaseRateChangePercentage = in.readString();
            sellLimit3BaseRateChangePercentage = in.readString();
            sellLimit4BaseRateChangePercentage = in.readString();
            sellLimit5BaseRateChangePercentage = in.readString();
            buyLimit1 = in.readString();
            buyLimit2 = in.readString();
            buyLimit3 = in.readString();
            buyLimit4 = in.readString();
            buyLimit5 = in.readString();
            buyVolume1 = in.readString();
            buyVolume2 = in.readString();
            buyVolume3 = in.readString();
            buyVolume4 = in.readString();
            buyVolume5 = in.readString();
            buyLimit1BaseRateChangePercentage = in.readString();
            buyLimit2BaseRateChangePercentage = in.readString();
            buyLimit3BaseRateChangePercentage = in.readString();
            buyLimit4BaseRateChangePercentage = in.readString();
            buyLimit5BaseRateChangePercentage = in.readString();
            openRate = in.readString();
            dailyNISRevenue = in.readString();
            dailyTurnover = in.readString();
            dailyLowestRate = in.readString();
            dailyHighestRate = in.readString();
            allYearAverageNIS = in.readString();
            lastDealVolume = in.readString();
            minOrderSize = in.readString();
            preOpenTurnover = in.readString();
            dailyDealsQuantity = in.readString();
            PTNE = in.readString();
            PTSL = in.readString();
            CURR = in.readString();
            openingCeilingRate = in.readString();
            PTBO = in.readString();
            ETBA = in.readString();
            APAY = in.readString();
            BEPS = in.readString();
            openingFloorRate = in.readString();
            issuingDate = in.readString();
            allYearStandardDeviation = in.readString();
            quarterStandardDeviation = in.readString();
            currencyCode = in.readString();
            beginOfYearStandardDeviation = in.readString();
            threeYearsStandardDeviation = in.readString();
            allMonthAverageNIS = in.readString();
            allMonthStandardDeviation = in.readString();
            quarterAverageNIS = in.readString();
            lastDealDate = in.readString();
            baseRateChange = in.readString();
            tradingStage = in.readString();
            arbitrageEquity = in.readString();
            arbitrageRatio = in.readString();
            symbol = in.readString();
            upToOneYearMinimumRate = in.readString();
            upToOneYearMaximumRate = in.readString();
            equityState = in.readString();
            closeRate = in.readString();
            closeVolume = in.readString();
            averageRate = in.readString();
            // Passing Indices' class loader lets the Parcel locate Indices.CREATOR for this nested
            // value.
            indices = in.readParcelable(Indices.class.getClassLoader());
            currentMarketWorth = in.readString();
            issuedFortune = in.readString();
            listedFortune = in.readString();
            branchNumAsMeta = in.readString();
            institutionalHoldingsPercent = in.readString();
            nonInstitutionalHoldingsPercent = in.readString();
            publicHoldingsPercent = in.readString();
            publicHoldingsValue = in.readString();
            exchangeEngName = in.readString();
            weekYield = in.readString();
            monthYield = in.readString();
            quarterYield = in.readString();
            beginOfYearYield = in.readString();
            marketWorth = in.readString();
            grossYieldToMaturity = in.readString();
            grossDuration = in.readString();
            grossYieldCoefficient = in.readString();
            issuedAndPaidUpCapital = in.readString();
            redemptionDate = in.readString();
            interestTaxPercentage = in.readString();
            linkageCode = in.readString();
            netYieldToMaturity = in.readString();
            netDuration = in.readString();
            netYieldCoefficient = in.readString();
            grossAdjustedValue = in.readString();
            stockExpose = in.readString();
            forexExpose = in.readString();
            openPositions = in.readString();
            positionsChangePercentage = in.readString();
            baseAsset = in.readString();
            DfIV = in.readString();
            managerName = in.readString();
            fairValueToDate = in.readString();
            managementFee = in.readString();
            multiplier = in.readString();
            indexValueDeterminesForcedConversion = in.readString();
            dividendPaymentMechanism = in.readString();
            referenceIndex = in.readString();
            referenceIndexName = in.readString();
            referenceCurrencyCode = in.readString();
            oldFactor = in.readString();
            contractType = in.readString();
            leverage = in.readString();
            BnSGalum = in.readString();
            BnSTheta = in.readString();
            BnSVega = in.readString();
            BnSDelta = in.readString();
            BnSGamma = in.readString();
            BnSOmega = in.readString();
            // The one int in the sequence; reading it as a string, or out of position, would shift
            // every later field.
            daysToExpiration = in.readInt();
            materializationPrice = in.readString();
            expirationDate = in.readString();
            expirationPeriodInDays = in.readString();
            forexExposeAsMeta = in.readString();
            stockExposeAsMeta = in.readString();
            loadingRate = in.readString();
            investingPolicy = in.readString();
            trusteeName = in.readString();
            yearlyTrustyFee = in.readString();
            quarterSharp = in.readString();
            beginOfYearSharp = in.readString();
            allYearSharp = in.readString();
            threeYearsSharp = in.readString();
            taxStatus = in.readString();
            assetWorth = in.readString();
            tradedOnSunday = in.readString();
            baseAssetCode = in.readString();
            taxStatusAsMeta = in.readString();
            yearlyManagmentFee = in.readString();
            interestType = in.readString();
            bondNumOfPaymentsInYear = in.readString();
            bondMaalotRank = in.readString();
            bondMidroogRank = in.readString();
            nextInterestDate = in.readString();
            annualInterest = in.readString();
            nextInterest = in.readString();
            netYieldYearHolding = in.readString();
            collateralSummary = in.readString();
            nextRedemptionDate = in.readString();
            registeredCapital = in.readString();
            grossYieldToMaturityDeltaByDuration = in.readString();
            baseRateChangeAsFund = in.readString();
            lastKnownRateAsFund = in.readString();
            sellLimit1AsFund = in.readString();
            buyLimit1AsFund = in.readString();
            arbitrageRate = in.readString();
            proceedsDate = in.readString();
            dividendPolicyAsMeta = in.readString();
            exercisePrice = in.readString();
            conversionRatePercentage = in.readString();
            convertToEquityPrice = in.readString();
            engName = in.readString();
            bloombergAssetClassDescription = in.readString();
            bloombergGeographicFocusClassDescription = in.readString();
            morningStarCategoryClassDescription = in.readString();
            linkageBaseRate = in.readString();
            investingPolicyAsMeta = in.readString();
            baseAssetName = in.readString();
            lastDealDateAsFund = in.readString();
            companyActivity = in.readString();
            hebSymbol = in.readString();
            engSymbol = in.readString();
        }

        /**
         * Static setter used by postProcess; it returns the value it stored so that the call can
         * be used as an expression.
         */
        public static int setDaysToExpiration(Security security, int daysToExpiration) {
            security.daysToExpiration = daysToExpiration;
            return daysToExpiration;
        }

        /**
         * These static per-level accessors take the Security explicitly and do not null-check it.
         * postProcess calls them only after confirming that the first Security exists.
         */
        public static String getSellLimit1(Security security) {
            return security.sellLimit1;
        }

        public static String getSellVolume1(Security security) {
            return security.sellVolume1;
        }

        public static String getSellLimit1BaseRateChangePercentage(Security security) {
            return security.sellLimit1BaseRateChangePercentage;
        }

        public static String getBuyLimit1(Security security) {
            return security.buyLimit1;
        }

        public static String getBuyVolume1(Security security) {
            return security.buyVolume1;
        }

        public static String getBuyLimit1BaseRateChangePercentage(Security security) {
            return security.buyLimit1BaseRateChangePercentage;
        }

        public static String getSellLimit2(Security security) {
            return security.sellLimit2;
        }

        public static String getSellVolume2(Security security) {
            return security.sellVolume2;
        }

        public static String getSellLimit2BaseRateChangePercentage(Security security) {
            return security.sellLimit2BaseRateChangePercentage;
        }

        public static String getBuyLimit2(Security security) {
            return security.buyLimit2;
        }

        public static String getBuyVolume2(Security security) {
            return security.buyVolume2;
        }

        public static String getBuyLimit2BaseRateChangePercentage(Security security) {
            return security.buyLimit2BaseRateChangePercentage;
        }

        public static String getSellLimit3(Security security) {
            return security.sellLimit3;
        }

        public static String getSellVolume3(Security security) {
            return security.sellVolume3;
        }

        public static String getSellLimit3BaseRateChangePercentage(Security security) {
            return security.sellLimit3BaseRateChangePercentage;
        }

        public static String getBuyLimit3(Security security) {
            return security.buyLimit3;
        }

        public static String getBuyVolume3(Security security) {
            return security.buyVolume3;
        }

        public static String getBuyLimit3BaseRateChangePercentage(Security security) {
            return security.buyLimit3BaseRateChangePercentage;
        }

        public static String getSellLimit4(Security security) {
            return security.sellLimit4;
        }

        public static String getSellVolume4(Security security) {
            return security.sellVolume4;
        }

        public static String getSellLimit4BaseRateChangePercentage(Security security) {
            return security.sellLimit4BaseRateChangePercentage;
        }

        public static String getBuyLimit4(Security security) {
            return security.buyLimit4;
        }

        public static String getBuyVolume4(Security security) {
            return security.buyVolume4;
        }

        public static String getBuyLimit4BaseRateChangePercentage(Security security) {
            return security.buyLimit4BaseRateChangePercentage;
        }

        public static String getSellLimit5(Security security) {
            return security.sellLimit5;
        }

        public static String getSellVolume5(Security security) {
            return security.sellVolume5;
        }

        public static String getSellLimit5BaseRateChangePercentage(Security security) {
            return security.sellLimit5BaseRateChangePercentage;
        }

        public static String getBuyLimit5(Security security) {
            return security.buyLimit5;
        }

        public static String getBuyVolume5(Security security) {
            return security.buyVolume5;
        }

        public static String getBuyLimit5BaseRateChangePercentage(Security security) {
            return security.buyLimit5BaseRateChangePercentage;
        }

        public String getBnSOmega() {
            return BnSOmega;
        }

        public String getInterestTaxPercentage() {
            return interestTaxPercentage;
        }

        public String getReferenceCurrencyCode() {
            return referenceCurrencyCode;
        }

        public String getBnSTheta() {
            return BnSTheta;
        }

        public String getInterestType() {
            return interestType;
        }

        public String getReferenceIndex() {
            return referenceIndex;
        }

        public String getBnSVega() {
            return BnSVega;
        }

        public String getInvestingPolicyAsMeta() {
            return investingPolicyAsMeta;
        }

        public String getReferenceIndexName() {
            return referenceIndexName;
        }

        public String getBondMaalotRank() {
            return bondMaalotRank;
        }

        public String getIsForeign() {
            return isForeign;
        }

        public String getRegisteredCapital() {
            return registeredCapital;
        }

        public String getBondMidroogRank() {
            return bondMidroogRank;
        }

        public String getIssuedAndPaidUpCapital() {
            return issuedAndPaidUpCapital;
        }

        public String getSellLimit1AsFund() {
            return sellLimit1AsFund;
        }

        public String getBondNumOfPaymentsInYear() {
            return bondNumOfPaymentsInYear;
        }

        public String getIssuedFortune() {
            return issuedFortune;
        }

        public String getStockExpose() {
            return stockExpose;
        }

        public String getBranchNum() {
            return branchNum;
        }

        public String getIssuingDate() {
            return issuingDate;
        }

        public String getStockExposeAsMeta() {
            return stockExposeAsMeta;
        }

        public String getBranchNumAsMeta() {
            return branchNumAsMeta;
        }

        public String getKey() {
            return key;
        }

        public String getStockType() {
            return stockType;
        }

        public String getBuyLimit1AsFund() {
            return buyLimit1AsFund;
        }

        public String getLastDealDate() {
            return lastDealDate;
        }

        public String getSubBranchNum() {
            return subBranchNum;
        }

        /**
         * Returns the unannotated CURR field, which is separate from the currencyCode that
         * getCurrencyCode returns.
         */
        public String getCurrency() {
            return CURR;
        }

        public String getLastDealDateAsFund() {
            return lastDealDateAsFund;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getCloseRate() {
            return closeRate;
        }

        public String getLastDealRate() {
            return lastDealRate;
        }

        public String getTaxStatusAsMeta() {
            return taxStatusAsMeta;
        }

        public String getCloseVolume() {
            return closeVolume;
        }

        public String getLastDealTime() {
            return lastDealTime;
        }

        public String getThreeYearsSharp() {
            return threeYearsSharp;
        }

        public String getCollateralSummary() {
            return collateralSummary;
        }

        public String getLastDealVolume() {
            return lastDealVolume;
        }

        public String getThreeYearsStandardDeviation() {
            return threeYearsStandardDeviation;
        }

        public String getCompanyActivity() {
            return companyActivity;
        }

        public String getLastKnownRate() {
            return lastKnownRate;
        }

        public String getTradedOnSunday() {
            return tradedOnSunday;
        }

        public String getCompanyNum() {
            return companyNum;
        }

        public String getLastKnownRateAsFund() {
            return lastKnownRateAsFund;
        }

        public String getTradingStage() {
            return tradingStage;
        }

        public String getContractType() {
            return contractType;
        }

        public String getLeverage() {
            return leverage;
        }

        public String getTrusteeName() {
            return trusteeName;
        }

        public String getConversionRatePercentage() {
            return conversionRatePercentage;
        }

        public String getLinkageBaseRate() {
            return linkageBaseRate;
        }

        public String getUpToOneYearMaximumRate() {
            return upToOneYearMaximumRate;
        }

        public String getConvertToEquityPrice() {
            return convertToEquityPrice;
        }

        public String getLinkageCodeAsMeta() {
            return linkageCodeAsMeta;
        }

        public String getUpToOneYearMinimumRate() {
            return upToOneYearMinimumRate;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getListedFortune() {
            return listedFortune;
        }

        public String getWeekYield() {
            return weekYield;
        }

        public String getCurrencyDivider() {
            return currencyDivider;
        }

        public String getLoadingRate() {
            return loadingRate;
        }

        public String getYearlyManagmentFee() {
            return yearlyManagmentFee;
        }

        public String getCurrentMarketWorth() {
            return currentMarketWorth;
        }

        public String getManagementFee() {
            return managementFee;
        }

        public String getYearlyTrustyFee() {
            return yearlyTrustyFee;
        }

        public String getDailyDealsQuantity() {
            return dailyDealsQuantity;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getDailyHighestRate() {
            return dailyHighestRate;
        }

        public String getMarketWorth() {
            return marketWorth;
        }

        public String getDailyLowestRate() {
            return dailyLowestRate;
        }

        public String getMaterializationPrice() {
            return materializationPrice;
        }

        public String getDailyNisRevenue() {
            return dailyNISRevenue;
        }

        public String getMinOrderSize() {
            return minOrderSize;
        }

        public String getDailyTurnover() {
            return dailyTurnover;
        }

        public String getMonthYield() {
            return monthYield;
        }

        public String getMorningStarCategoryClassDescription() {
            return morningStarCategoryClassDescription;
        }

        /**
         * The only instance setter among the JSON-mapped fields; writeToParcel carries the new
         * value.
         */
        public void setLeverage(String leverage) {
            this.leverage = leverage;
        }

        /**
         * Reflects postProcess: -1 when ExpirationDate could not be parsed, 0 when the date has
         * passed or was never processed, otherwise the rounded-up day count.
         */
        public int getDaysToExpiration() {
            return daysToExpiration;
        }

        public String getMultiplier() {
            return multiplier;
        }

        public String getDfIV() {
            return DfIV;
        }

        public String getNetDuration() {
            return netDuration;
        }

        public String getDividendPaymentMechanism() {
            return dividendPaymentMechanism;
        }

        public String getNetYieldCoefficient() {
            return netYieldCoefficient;
        }

        public String getDividendPolicyAsMeta() {
            return dividendPolicyAsMeta;
        }

        public String getNetYieldToMaturity() {
            return netYieldToMaturity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getAPAY() {
            return APAY;
        }

        public String getETBA() {
            return ETBA;
        }

        public String getNetYieldYearHolding() {
            return netYieldYearHolding;
        }

        public String getAllYearAverageNIS() {
            return allYearAverageNIS;
        }

        public String getEngName() {
            return engName;
        }

        public String getNextInterest() {
            return nextInterest;
        }

        public String getAllYearSharp() {
            return allYearSharp;
        }

        public String getEngSymbol() {
            return engSymbol;
        }

        public String getNextInterestDate() {
            return nextInterestDate;
        }

        public String getAllYearStandardDeviation() {
            return allYearStandardDeviation;
        }

        public String getEquitySubTypeAsMeta() {
            return equitySubTypeAsMeta;
        }

        public String getNextRedemptionDate() {
            return nextRedemptionDate;
        }

        public String getAnnualInterest() {
            return annualInterest;
        }

        public String getEquityTypeAsMeta() {
            return equityTypeAsMeta;
        }

        public String getNonInstitutionalHoldingsPercent() {
            return nonInstitutionalHoldingsPercent;
        }

        public String getArbitrageEquity() {
            return arbitrageEquity;
        }

        public String getExchangeEngName() {
            return exchangeEngName;
        }

        public String getOldFactor() {
            return oldFactor;
        }

        public String getAssetWorth() {
            return assetWorth;
        }

        public String getExercisePrice() {
            return exercisePrice;
        }

        public String getOpenPositions() {
            return openPositions;
        }

        public String getAverageRate() {
            return averageRate;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getOpenRate() {
            return openRate;
        }

        public String getBEPS() {
            return BEPS;
        }

        public String getExpirationPeriodInDays() {
            return expirationPeriodInDays;
        }

        public String getOpeningCeilingRate() {
            return openingCeilingRate;
        }

        public String getBaseAssetCode() {
            return baseAssetCode;
        }

        public String getFairValueToDate() {
            return fairValueToDate;
        }

        public String getOpeningFloorRate() {
            return openingFloorRate;
        }

        public String getBaseAssetName() {
            return baseAssetName;
        }

        public String getForexExpose() {
            return forexExpose;
        }

        public String getPTBO() {
            return PTBO;
        }

        public String getBaseRate() {
            return baseRate;
        }

        public String getForexExposeAsMeta() {
            return forexExposeAsMeta;
        }

        public String getPTNE() {
            return PTNE;
        }

        public String getBaseRateChange() {
            return baseRateChange;
        }

        public String getGrossAdjustedValue() {
            return grossAdjustedValue;
        }

        public String getPTSL() {
            return PTSL;
        }

        public String getBaseRateChangeAsFund() {
            return baseRateChangeAsFund;
        }

        public String getGrossDuration() {
            return grossDuration;
        }

        public String getPositionsChangePercentage() {
            return positionsChangePercentage;
        }

        public String getBeginOfYearSharp() {
            return beginOfYearSharp;
        }

        public String getGrossYieldCoefficient() {
            return grossYieldCoefficient;
        }

        public String getPreOpenTurnover() {
            return preOpenTurnover;
        }

        public String getBeginOfYearStandardDeviation() {
            return beginOfYearStandardDeviation;
        }

        public String getGrossYieldToMaturity() {
            return grossYieldToMaturity;
        }

        public String getProceedsDate() {
            return proceedsDate;
        }

        public String getBeginOfYearYield() {
            return beginOfYearYield;
        }

        public String getGrossYieldToMaturityDeltaByDuration() {
            return grossYieldToMaturityDeltaByDuration;
        }

        public String getPublicHoldingsPercent() {
            return publicHoldingsPercent;
        }

        public String getBloombergAssetClassDescription() {
            return bloombergAssetClassDescription;
        }

        public String getHebName() {
            return hebName;
        }

        public String getPublicHoldingsValue() {
            return publicHoldingsValue;
        }

        public String getBloombergGeographicFocusClassDescription() {
            return bloombergGeographicFocusClassDescription;
        }

        public String getHebSymbol() {
            return hebSymbol;
        }

        public String getQuarterSharp() {
            return quarterSharp;
        }

        /**
         * Mirror of the Parcel constructor. Each write must stay at the same position as its read,
         * and daysToExpiration must stay an int write.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(isForeign);
            dest.writeString(issuedCountryCode);
            dest.writeString(itemType);
            dest.writeString(stockType);
            dest.writeString(equityType);
            dest.writeString(equityTypeAsMeta);
            dest.writeString(equitySubType);
            dest.writeString(equitySubTypeAsMeta);
            dest.writeString(companyNum);
            dest.writeString(hebName);
            dest.writeString(branchNum);
            dest.writeString(subBranchNum);
            dest.writeString(lastDealTime);
            dest.writeString(lastDealRate);
            dest.writeString(lastKnownRate);
            dest.writeString(lastKnownRateDate);
            dest.writeString(baseRate);
            dest.writeString(baseRateChangePercentage);
            dest.writeString(currencyDivider);
            dest.writeString(sellLimit1);
            dest.writeString(sellLimit2);
            dest.writeString(sellLimit3);
            dest.writeString(sellLimit4);
            dest.writeString(sellLimit5);
            dest.writeString(sellVolume1);
            dest.writeString(sellVolume2);
            dest.writeString(sellVolume3);
            dest.writeString(sellVolume4);
            dest.writeString(sellVolume5);
            dest.writeString(sellLimit1BaseRateChangePercentage);
            dest.writeString(sellLimit2BaseRateChangePercentage);
            dest.writeString(sellLimit3BaseRateChangePercentage);
            dest.writeString(sellLimit4BaseRateChangePercentage);
            dest.writeString(sellLimit5BaseRateChangePercentage);
            dest.writeString(buyLimit1);
            dest.writeString(buyLimit2);
            dest.writeString(buyLimit3);
            dest.writeString(buyLimit4);
            dest.writeString(buyLimit5);
            dest.writeString(buyVolume1);
            dest.writeString(buyVolume2);
            dest.writeString(buyVolume3);
            dest.writeString(buyVolume4);
            dest.writeString(buyVolume5);
            dest.writeString(buyLimit1BaseRateChangePercentage);
            dest.writeString(buyLimit2BaseRateChangePercentage);
            dest.writeString(buyLimit3BaseRateChangePercentage);
            dest.writeString(buyLimit4BaseRateChangePercentage);
            dest.writeString(buyLimit5BaseRateChangePercentage);
            dest.writeString(openRate);
            dest.writeString(dailyNISRevenue);
            dest.writeString(dailyTurnover);
            dest.writeString(dailyLowestRate);
            dest.writeString(dailyHighestRate);
            dest.writeString(allYearAverageNIS);
            dest.writeString(lastDealVolume);
            dest.writeString(minOrderSize);
            dest.writeString(preOpenTurnover);
            dest.writeString(dailyDealsQuantity);
            dest.writeString(PTNE);
            dest.writeString(PTSL);
            dest.writeString(CURR);
            dest.writeString(openingCeilingRate);
            dest.writeString(PTBO);
            dest.writeString(ETBA);
            dest.writeString(APAY);
            dest.writeString(BEPS);
            dest.writeString(openingFloorRate);
            dest.writeString(issuingDate);
            dest.writeString(allYearStandardDeviation);
            dest.writeString(quarterStandardDeviation);
            dest.writeString(currencyCode);
            dest.writeString(beginOfYearStandardDeviation);
            dest.writeString(threeYearsStandardDeviation);
            dest.writeString(allMonthAverageNIS);
            dest.writeString(allMonthStandardDeviation);
            dest.writeString(quarterAverageNIS);
            dest.writeString(lastDealDate);
            dest.writeString(baseRateChange);
            dest.writeString(tradingStage);
            dest.writeString(arbitrageEquity);
            dest.writeString(arbitrageRatio);
            dest.writeString(symbol);
            dest.writeString(upToOneYearMinimumRate);
            dest.writeString(upToOneYearMaximumRate);
            dest.writeString(equityState);
            dest.writeString(closeRate);
            dest.writeString(closeVolume);
            dest.writeString(averageRate);
            // writeParcelable records the Indices class and then its own output, matching the
            // readParcelable call in the constructor.
            dest.writeParcelable(indices, flags);
            dest.writeString(currentMarketWorth);
            dest.writeString(issuedFortune);
            dest.writeString(listedFortune);
            dest.writeString(branchNumAsMeta);
            dest.writeString(institutionalHoldingsPercent);
            dest.writeString(nonInstitutionalHoldingsPercent);
            dest.writeString(publicHoldingsPercent);
            dest.writeString(publicHoldingsValue);
            dest.writeString(exchangeEngName);
            dest.writeString(weekYield);
            dest.writeString(monthYield);
            dest.writeString(quarterYield);
            dest.writeString(beginOfYearYield);
            dest.writeString(marketWorth);
            dest.writeString(grossYieldToMaturity);
            dest.writeString(grossDuration);
            dest.writeString(grossYieldCoefficient);
            dest.writeString(issuedAndPaidUpCapital);
            dest.writeString(redemptionDate);
            dest.writeString(interestTaxPercentage);
            dest.writeString(linkageCode);
            dest.writeString(netYieldToMaturity);
            dest.writeString(netDuration);
            dest.writeString(netYieldCoefficient);
            dest.writeString(grossAdjustedValue);
            dest.writeString(stockExpose);
            dest.writeString(forexExpose);
            dest.writeString(openPositions);
            dest.writeString(positionsChangePercentage);
            dest.writeString(baseAsset);
            dest.writeString(DfIV);
            dest.writeString(managerName);
            dest.writeString(fairValueToDate);
            dest.writeString(managementFee);
            dest.writeString(multiplier);
            dest.writeString(indexValueDeterminesForcedConversion);
            dest.writeString(dividendPaymentMechanism);
            dest.writeString(referenceIndex);
            dest.writeString(referenceIndexName);
            dest.writeString(referenceCurrencyCode);
            dest.writeString(oldFactor);
            dest.writeString(contractType);
            dest.writeString(leverage);
            dest.writeString(BnSGalum);
            dest.writeString(BnSTheta);
            dest.writeString(BnSVega);
            dest.writeString(BnSDelta);
            dest.writeString(BnSGamma);
            dest.writeString(BnSOmega);
            // Keeps the int at the same slot where the constructor calls readInt, between the BnS
            // strings and materializationPrice.
            dest.writeInt(daysToExpiration);
            dest.writeString(materializationPrice);
            dest.writeString(expirationDate);
            dest.writeString(expirationPeriodInDays);
            dest.writeString(forexExposeAsMeta);
            dest.writeString(stockExposeAsMeta);
            dest.writeString(loadingRate);
            dest.writeString(investingPolicy);
            dest.writeString(trusteeName);
            dest.writeString(yearlyTrustyFee);
            dest.writeString(quarterSharp);
            dest.writeString(beginOfYearSharp);
            dest.writeString(allYearSharp);
            dest.writeString(threeYearsSharp);
            dest.writeString(taxStatus);
            dest.writeString(assetWorth);
            dest.writeString(tradedOnSunday);
            dest.writeString(baseAssetCode);
            dest.writeString(taxStatusAsMeta);
            dest.writeString(yearlyManagmentFee);
            dest.writeString(interestType);
            dest.writeString(bondNumOfPaymentsInYear);
            dest.writeString(bondMaalotRank);
            dest.writeString(bondMidroogRank);
            dest.writeString(nextInterestDate);
            dest.writeString(annualInterest);
            dest.writeString(nextInterest);
            dest.writeString(netYieldYearHolding);
            dest.writeString(collateralSummary);
            dest.writeString(nextRedemptionDate);
            dest.writeString(registeredCapital);
            dest.writeString(grossYieldToMaturityDeltaByDuration);
            dest.writeString(baseRateChangeAsFund);
            dest.writeString(lastKnownRateAsFund);
            dest.writeString(sellLimit1AsFund);
            dest.writeString(buyLimit1AsFund);
            dest.writeString(arbitrageRate);
            dest.writeString(proceedsDate);
            dest.writeString(dividendPolicyAsMeta);
            dest.writeString(exercisePrice);
            dest.writeString(conversionRatePercentage);
            dest.writeString(convertToEquityPrice);
            dest.writeString(engName);
            dest.writeString(bloombergAssetClassDescription);
            dest.writeString(bloombergGeographicFocusClassDescription);
            dest.writeString(morningStarCategoryClassDescription);
            dest.writeString(linkageBaseRate);
            dest.writeString(investingPolicyAsMeta);
            dest.writeString(baseAssetName);
            dest.writeString(lastDealDateAsFund);
            dest.writeString(companyActivity);
            dest.writeString(hebSymbol);
            dest.writeString(engSymbol);
        }

        public String getBnSDelta() {
            return BnSDelta;
        }

        public String getIndexValueDeterminesForcedConversion() {
            return indexValueDeterminesForcedConversion;
        }

        public String getQuarterStandardDeviation() {
            return quarterStandardDeviation;
        }

        public String getBnSGalum() {
            return BnSGalum;
        }

        /**
         * Returns the nested Indices or null; getIndexNames checks for null before iterating.
         */
        public Indices getIndices() {
            return indices;
        }

        /**
         * Gson skips this transient field, so it holds only values set in code or restored from a
         * Parcel.
         */
        public String getQuarterYield() {
            return quarterYield;
        }

        public String getBnSGamma() {
            return BnSGamma;
        }

        public String getInstitutionalHoldingsPercent() {
            return institutionalHoldingsPercent;
        }

        public String getRedemptionDate() {
            return redemptionDate;
        }
    }
}
