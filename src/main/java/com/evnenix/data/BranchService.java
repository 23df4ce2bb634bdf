/*
 * Turns a service or accessibility id string into a display model that carries its name, id, kind
 * and a drawable resource chosen for that id. The constructor resolves the id through the nested
 * ServiceIdEnum lookup table and then picks a drawable from one of two switches, chosen by the
 * kind. Instances travel through Android's Parcel mechanism, which writes and reads the four
 * fields in a fixed order and carries the already chosen drawable rather than choosing it again.
 */
package com.evnenix.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.R;

import java.util.HashMap;

public class BranchService implements Parcelable {

    public String name;
    public String id;
    /**
     * Android drawable resource id chosen by the constructor; it stays 0 when the id is null,
     * because no switch runs in that case.
     */
    public int iconPath;
    /**
     * Chooses which of the constructor's two switches applies; it may be null after unparcelling a
     * -1 marker.
     */
    public BranchServiceType type;

    public enum BranchServiceType {
        SERVICE, ACCESSIBILITY
    }

    /**
     * Picks the icon in two steps: the kind selects a switch, then the id, resolved through
     * ServiceIdEnum.toEnum, selects a case. For example, id "cat_branches_bank_services_18" with
     * kind ACCESSIBILITY resolves to ELEVATOR_ACCESS and gets the elevator icon. The same id with
     * kind SERVICE matches no SERVICE case and gets the default icon.
     */
    public BranchService(String id, String name, BranchServiceType type) {
        this.type = type;
        this.id = id;
        this.name = name;
        // With a null id no lookup happens, so iconPath keeps its default of 0 and no drawable is
        // set.
        if(id != null) {
            if (type == BranchServiceType.SERVICE) {
                // An id missing from the lookup table comes back as DEFAULT, which matches no case
                // here and drops to the default icon.
                switch (ServiceIdEnum.toEnum(id)) {
                    case CASH_DEPOSIT_SERVICE:
                        this.iconPath = R.drawable.branch_service_deposit_icon;
                        break;
                    case MASHKANTA_SERVICE:
                        this.iconPath = R.drawable.branch_service_house_icon;
                        break;
                    case BUISNESS_UNIT_SERVICE:
                        this.iconPath = R.drawable.branch_service_buissness_icon;
                        break;
                    case PRIVATE_UNIT_SERVICE:
                        this.iconPath = R.drawable.branch_service_personal_icon;
                        break;
                    case CHECK_DEPOSIT_SERIVCE:
                        this.iconPath = R.drawable.branch_service_deposit_icon;
                        break;
                    case NONRESIDENTS_SERIVCE:
                        this.iconPath = R.drawable.branch_service_language_icon;
                        break;
                    case SNIFOMAT_QUATEVIK_SERIVCE:
                        this.iconPath = R.drawable.branch_service_dollar_icon;
                        break;
                    case FRIDAY_SERVICE:
                        this.iconPath = R.drawable.branch_service_clock_icon;
                        break;
                    case RUSSIAN_SERVICE:
                        this.iconPath = R.drawable.branch_service_language_icon;
                        break;
                    case BUSSINESS_TELLER:
                        this.iconPath = R.drawable.branch_service_teller_business_icon;
                        break;
                    case PRIVATE_TELLER:
                        this.iconPath = R.drawable.branch_service_teller_private_icon;
                        break;
                    case ILS_SNIFOMAT:
                        this.iconPath = R.drawable.branch_service_snifomat_ils_icon;
                        break;

                    // Catches DEFAULT and every accessibility constant, so an id of the wrong kind
                    // still gets an icon.
                    default:
                        this.iconPath = R.drawable.branch_service_v_icon;
                        break;
                }
            } else {
                // This branch runs for any kind other than SERVICE, including a null kind.
                switch (ServiceIdEnum.toEnum(id)) {
                    case SERVICES_DISABLED_ACCESS:
                        this.iconPath = R.drawable.branch_service_accessibility_icon;
                        break;
                    case PARKING_DISABLED_ACCESS:
                        this.iconPath = R.drawable.branch_service_accessibility_icon;
                        break;
                    case ELEVATOR_ACCESS:
                        this.iconPath = R.drawable.branch_service_elevator_icon;
                        break;
                    case SELF_SERVICE_PORTABILITY_ACCESS:
                        this.iconPath = R.drawable.branch_service_counter_icon;
                        break;
                    case ACCESS_EMDA_VEDALPAK:
                        this.iconPath = R.drawable.branch_service_counter_icon;
                        break;
                    case SELF_SERVICE_VISION_ACCESS:
                        this.iconPath = R.drawable.branch_service_accessibility_visibility_icon;
                        break;
                    case SNIFOMAT_PORTABILITY_ACCESS:
                        this.iconPath = R.drawable.branch_service_accessibility_icon;
                        break;
                    case SNIFOMAT_VISION_ACCESS:
                        this.iconPath = R.drawable.branch_service_accessibility_visibility_icon;
                        break;
                    case HEARING_ACCESSIBILITIES:
                        this.iconPath = R.drawable.branch_service_accessibility_hear_icon;
                        break;

                    // Catches DEFAULT and every service constant that reaches the accessibility
                    // switch.
                    default:
                        this.iconPath = R.drawable.branch_service_v_icon;
                        break;
                }
            }
        }
    }

    public int getIconPath() {
        return iconPath;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static final Creator<BranchService> CREATOR = new Creator<BranchService>() {
        @Override
        public BranchService createFromParcel(Parcel in) {
            return new BranchService(in);
        }

        @Override
        public BranchService[] newArray(int size) {
            return new BranchService[size];
        }
    };

    /**
     * Reads the fields in the same order writeToParcel writes them: name, id, iconPath, then the
     * kind. The icon is taken from the parcel, so this path never runs the switches.
     */
    public BranchService(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.iconPath = in.readInt();
        int tmpBranchServiceType = in.readInt();
        // -1 stands for a null kind. Any other number is treated as an ordinal, so the enum's
        // order must match the order used by the writer.
        this.type = tmpBranchServiceType == -1 ? null : BranchServiceType.values()[tmpBranchServiceType];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.id);
        parcel.writeInt(this.iconPath);
        // Writes the ordinal, or -1 for null, which the Parcel constructor turns back into an enum
        // constant.
        parcel.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    /**
     * Maps each protocol id string to a constant. A branch or accessibility id uses the same
     * strings when it is looked up in the constructor's switches.
     */
    enum ServiceIdEnum {
        DEFAULT(""),
        MASHKANTA_SERVICE("cat_branches_bank_services_1"),
        CASH_DEPOSIT_SERVICE("cat_branches_bank_services_2"),
        BUISNESS_UNIT_SERVICE("cat_branches_bank_services_4"),
        PRIVATE_UNIT_SERVICE("cat_branches_bank_services_5"),
        SNIFOMAT_QUATEVIK_SERIVCE("cat_branches_bank_services_6"),
        CHECK_DEPOSIT_SERIVCE("cat_branches_bank_services_8"),
        FRIDAY_SERVICE("cat_branches_bank_services_9"),
        RUSSIAN_SERVICE("cat_branches_bank_services_10"),
        NONRESIDENTS_SERIVCE("cat_branches_bank_services_11"),

        PARKING_DISABLED_ACCESS("cat_branches_bank_services_17"),
        ELEVATOR_ACCESS("cat_branches_bank_services_18"),
        SNIFOMAT_VISION_ACCESS("cat_branches_bank_services_12"),
        SNIFOMAT_PORTABILITY_ACCESS("cat_branches_bank_services_15"),
        HEARING_ACCESSIBILITIES("cat_branches_bank_services_14"),

        ACCESS_EMDA_VEDALPAK("cat_branches_bank_services_7"),
        SELF_SERVICE_VISION_ACCESS("cat_branches_bank_services_16"),
        SELF_SERVICE_PORTABILITY_ACCESS("cat_branches_bank_services_19"),
        SERVICES_DISABLED_ACCESS("cat_branches_bank_services_13"),
        BUSSINESS_TELLER("cat_branches_bank_services_20"),
        PRIVATE_TELLER("cat_branches_bank_services_21"),
        ILS_SNIFOMAT("cat_branches_bank_services_22");

        public String value;
        /**
         * Reverse lookup from id string to constant, filled once when the enum class initialises.
         * A later constant with the same value would replace an earlier one.
         */
        static public HashMap<String, ServiceIdEnum> protocolStringsMap = new HashMap();

        static {
            for (ServiceIdEnum protocolString : values()) {
                protocolStringsMap.put(protocolString.value, protocolString);
            }
        }

        ServiceIdEnum(String value) {
            this.value = value;
        }

        /**
         * Returns the constant whose value equals str, or DEFAULT when the map has no entry, so
         * callers never get null.
         */
        static public ServiceIdEnum toEnum(String str) {
            ServiceIdEnum pr = protocolStringsMap.get(str);
            if (pr == null) {
                pr = DEFAULT;
            }
            return pr;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
