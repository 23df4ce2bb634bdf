/*
 * Holds the values for one row of a signatures details list: a title plus some mix of subtitle,
 * description, a list of GeneralDetailData entries, and checkbox text paired with either a fixed
 * checked state or a change listener. Each constructor fills only its own subset of fields,
 * leaving the other references null and isChecked false, and the getters return the fields as
 * stored.
 */
package com.evnenix.data.signatures;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.evnenix.data.GeneralDetailData;

import java.util.ArrayList;

public class SignaturesDetailsRowData {

    public String title;
    public String subTitle;
    public String description;
    public ArrayList<GeneralDetailData> detailData;
    public String checkBoxText;
    public CompoundButton.OnCheckedChangeListener listener;
    public boolean isChecked;

    public SignaturesDetailsRowData(String title, String description) {
        this.title = title;
        this.description = description;
    }

    /**
     * Sets a fixed checked state but no listener, so getListener returns null for rows built this
     * way.
     */
    public SignaturesDetailsRowData(String title, String checkBoxText, boolean isChecked, ArrayList<GeneralDetailData> detailData) {
        this.title = title;
        this.checkBoxText = checkBoxText;
        this.detailData = detailData;
        this.isChecked = isChecked;
    }

    public SignaturesDetailsRowData(String title, String subTitle, String description, ArrayList<GeneralDetailData> detailData) {
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;
        this.detailData = detailData;
    }

    public SignaturesDetailsRowData(String title, String description, ArrayList<GeneralDetailData> detailData) {
        this.title = title;
        this.description = description;
        this.detailData = detailData;
    }

    /**
     * Pairs the checkbox text with a listener but leaves isChecked false; neither checkbox
     * constructor sets both the state and the listener.
     */
    public SignaturesDetailsRowData(String title, String checkBoxText, CompoundButton.OnCheckedChangeListener listener, ArrayList<GeneralDetailData> detailData) {
        this.title = title;
        this.checkBoxText = checkBoxText;
        this.detailData = detailData;
        this.listener = listener;
    }

    public SignaturesDetailsRowData(String title, ArrayList<GeneralDetailData> detailData) {
        this.title = title;
        this.detailData = detailData;
    }

    public CompoundButton.OnCheckedChangeListener getListener() {
        return listener;
    }

    public String getCheckBoxText() {
        return checkBoxText;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so both give false here, while a
     * string of only spaces gives true.
     */
    public boolean hasCheckBoxText() {
        return !TextUtils.isEmpty(checkBoxText);
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<GeneralDetailData> getDetailData() {
        return detailData;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
