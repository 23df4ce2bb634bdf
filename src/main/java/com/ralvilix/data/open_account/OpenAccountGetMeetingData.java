/*
 * Holds a reply that lists meeting slots, filled by Gson from the "meeting" key. Each day carries
 * a date string, a shown flag and a list of hour slots. Each slot has start and end strings and a
 * morning flag. Callers walk meeting, then each day's Hours.
 */
package com.ralvilix.data.open_account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OpenAccountGetMeetingData extends BaseOpenAccountResponseData
{
    @SerializedName("meeting")
    @Keep
    public ArrayList<OpenAccountGetMeetingData.Day> meeting;

    public ArrayList<OpenAccountGetMeetingData.Day> getMeeting()
    {
        return meeting;
    }

    /**
     * An inner (non-static) class, so every Day instance is bound to an enclosing
     * OpenAccountGetMeetingData instance.
     */
    public class Day
    {
        @SerializedName("Day")
        @Keep
        public String Day;

        @SerializedName("Day_Date")
        @Keep
        public String Day_Date;

        @SerializedName("Is_Shown")
        @Keep
        public boolean Is_Shown;

        @SerializedName("Hours")
        @Keep
        public List<OpenAccountGetMeetingData.Day.Hours> Hours;

        /**
         * Also an inner class, so every Hours instance is bound to an enclosing Day.
         */
        public class Hours
        {
            @SerializedName("Is_Morning")
            @Keep
            public boolean Is_Morning;

            @SerializedName("Meeting_Start")
            @Keep
            public String Meeting_Start;

            @SerializedName("Meeting_End")
            @Keep
            public String Meeting_End;

            public String getMeetingStart()
            {
                return Meeting_Start;
            }
        }

        public String getDayDate()
        {
            return Day_Date;
        }

        public List<OpenAccountGetMeetingData.Day.Hours> getHours()
        {
            return Hours;
        }
    }
}
