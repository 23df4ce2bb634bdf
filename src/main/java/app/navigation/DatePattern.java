/*
 * Names the date and time layouts used for formatting and parsing, and returns the pattern string
 * for each one.
 */
package app.navigation;

public enum DatePattern {
    DDMMYYYY_WithSlash,//"dd/MM/yyyy"
    DDMMYY_WithSlash,//"dd/MM/yy"
    DDMMYYYY_WithDots,//"dd.MM.yyyy"
    DDMMYYYY,//"ddMMyyyy"
    DDMMYY,//"ddMMyy"
    DDMMYY_WithDots,//"dd.MM.yy"
    HHMM_DDMMYY_WithDots,   //"HH:mm  dd.MM.yy"
    DD_IN_MMMM_YYYY,//"dd בMMMM yyyy"
    DMYY_WithDots,//"d.M.yy"
    DD_IN_MMMM,//"dd בMMMM"
    GTO_ISO_TIME,   //yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ
    GTO_TIME,   //'HH:mm'
    GTO_TIME_HH,    //'HH:00'
    GTO_TIME_WITH_DIVIDER,  //HH:mm   |   dd.MM.yyyy
    MMM_YY,//"MMM yy"
    DD,//"dd"
    MM,//"MM"
    MMYYYY,//"MMyyyy"
    YYYY;//"yyyy"

    public String getFormat(){
        // Each of the 19 constants has its own case, so the default is reached only by a constant
        // added without a case.
        switch (this){
            case DDMMYYYY_WithSlash: return "dd/MM/yyyy";
            case DDMMYY_WithSlash:   return "dd/MM/yy";
            case DDMMYYYY_WithDots:  return "dd.MM.yyyy";

            case DDMMYYYY:  return "ddMMyyyy";
            case DDMMYY:    return "ddMMyy";
            case DDMMYY_WithDots:   return "dd.MM.yy";
            case HHMM_DDMMYY_WithDots:  return "HH:mm  dd.MM.yy";

            // The non-ASCII letter before MMMM is not a pattern letter, so it is copied literally
            // ahead of the month name.
            case DD_IN_MMMM_YYYY:   return  "dd בMMMM yyyy";
            case DMYY_WithDots: return "d.M.yy";
            case DD_IN_MMMM:    return "dd בMMMM";

            case YYYY:  return "yyyy";
            case GTO_ISO_TIME:  return "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ";

            case GTO_TIME:  return "HH:mm";
            // The two zeros are literal digits, not a pattern letter, so 14:37 prints as "14:00",
            // which drops the minutes.
            case GTO_TIME_HH:   return "HH:00";
            // The spaces and the bar are literal, giving output such as "09:05   |   03.11.2024".
            case GTO_TIME_WITH_DIVIDER: return "HH:mm   |   dd.MM.yyyy";
            case MMM_YY:    return "MMM yy";
            case DD:    return "dd";
            case MM:    return "MM";
            case MMYYYY:    return "MMyyyy";

            default:return "dd/MM/yyyy";
        }
    }
}
