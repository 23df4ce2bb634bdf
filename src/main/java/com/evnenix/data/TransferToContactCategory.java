/*
 * Maps transfer categories to numeric ids and to a pair of drawable resources, one for the
 * selected state and one for the unselected state. categoryById reverses getCategoryId by scanning
 * every constant. Both drawable methods give Undefined the same icons as Transfer.
 */
package com.evnenix.data;

import com.evnenix.R;

public enum TransferToContactCategory {
    Undefined,
    Transfer,
    Salary,
    Rent,
    PropertyPurchase,
    CarPurchase,
    Alimony,
    Donation,
    HouseCommittee;

    /**
     * Scans values() in a straight line. An id that no constant returns, such as 7, leaves the
     * Undefined default, while 21 matches Alimony. The ids are distinct, so at most one constant
     * can match, and the missing break changes nothing.
     */
    public static TransferToContactCategory categoryById(int id) {
        TransferToContactCategory category = TransferToContactCategory.Undefined;

        for(TransferToContactCategory _category : TransferToContactCategory.values()) {
            if(id == _category.getCategoryId()) {
                category = _category;
            }
        }

        return category;
    }

    public int getCategoryId() {
        // Undefined shares its branch with default so the switch returns on every path. As a
        // result, -1 also means no category, and categoryById(-1) gives Undefined.
        switch(this) {
            case Undefined:
            default:
                return -1;
            case Transfer:
                return 9;
            case Salary:
                return 1;
            case Rent:
                return 5;
            case PropertyPurchase:
                return 10;
            case CarPurchase:
                return 12;
            case Alimony:
                return 21;
            case Donation:
                return 30;
            case HouseCommittee:
                return 45;
        }
    }

    /**
     * Each category's selected image uses the same numeric suffix as its unselected image in
     * getUnselectedDrawableId, so a change here needs the matching change there. No current
     * constant reaches the -1 default.
     */
    public int getSelectedDrawableId() {
        switch(this) {
            case Transfer:
            case Undefined:
                return R.drawable.transfer_to_contact_transfer_category_3_selected;
            case Salary:
                return R.drawable.transfer_to_contact_transfer_category_2_selected;
            case Rent:
                return R.drawable.transfer_to_contact_transfer_category_5_selected;
            case PropertyPurchase:
                return R.drawable.transfer_to_contact_transfer_category_1_selected;
            case CarPurchase:
                return R.drawable.transfer_to_contact_transfer_category_4_selected;
            case Alimony:
                return R.drawable.transfer_to_contact_transfer_category_8_selected;
            case Donation:
                return R.drawable.transfer_to_contact_transfer_category_6_selected;
            case HouseCommittee:
                return R.drawable.transfer_to_contact_transfer_category_9_selected;
            default:
                return -1;
        }
    }

    public int getUnselectedDrawableId() {
        switch(this) {
            case Transfer:
            case Undefined:
                return R.drawable.transfer_to_contact_transfer_category_3;
            case Salary:
                return R.drawable.transfer_to_contact_transfer_category_2;
            case Rent:
                return R.drawable.transfer_to_contact_transfer_category_5;
            case PropertyPurchase:
                return R.drawable.transfer_to_contact_transfer_category_1;
            case CarPurchase:
                return R.drawable.transfer_to_contact_transfer_category_4;
            case Alimony:
                return R.drawable.transfer_to_contact_transfer_category_8;
            case Donation:
                return R.drawable.transfer_to_contact_transfer_category_6;
            case HouseCommittee:
                return R.drawable.transfer_to_contact_transfer_category_9;
            default:
                return -1;
        }
    }

}
