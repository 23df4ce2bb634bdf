/*
 * Checks and parses OCR text from machine-readable zones on identity cards (three lines of 30
 * characters) and passports (two lines of 44), and separately turns driver-licence barcode text
 * into a map of named fields. The validate methods check line lengths, character sets, known
 * country codes and weighted check digits, and correctMRZIDResults can patch a card's OCR text
 * before it is checked. The parse methods then cut fixed character positions into string maps.
 * parseIDCardResult does no length checks, so it relies on text that already passed validation.
 * All of them share the static countriesCode table, which each parse or validate entry point fills
 * lazily. The nested DLBarcodeParser keeps its own static dictionaries and result map.
 */
package com.zenrivik.util;

import android.text.TextUtils;
import android.util.Log;

import com.zenrivik.micr.OCRResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public class OcrValidationUtils {

    /**
     * Log tag passed to Logger.i when check-digit validation throws.
     */
    public static String TAG = "OcrValidationUtils";

    /**
     * Shared, mutable three-letter code to country-name table. It is empty until initCouriesCode
     * runs, which callers trigger whenever it holds fewer than 10 entries. It is used both to
     * reject unknown codes and to turn codes into display names.
     */
    public static HashMap<String, String> countriesCode = new HashMap<>();

    /**
     * Splits on any run of CR and LF characters, so Windows and Unix line endings both yield one
     * element per text line with no empty lines between them.
     */
    public static Pattern lineSplit = Pattern.compile("[\r\n]+");
    /**
     * Character class of capitals plus the characters '|', '(', '<' and ')'. With matches() the
     * whole string must be built from them, so a space or digit anywhere fails.
     */
    public static Pattern alphabeitInvertedSet = Pattern.compile("[A-Z|(<)]+");
    /**
     * With matches() the whole input must be digits; an empty string fails because of the '+'.
     */
    public static Pattern numericInvertedSet = Pattern.compile("[\\d]+");
    /**
     * Used on single-character substrings, so in practice it accepts exactly "F" or "M".
     */
    public static Pattern sexInvertedSet = Pattern.compile("[FM]+");

    /**
     * Rewrites the first three lines of ocrResultWithDelimiter and ocrRawResult in place,
     * repairing a misread Belgian code. It returns false without touching the result when the row
     * count is not 90 or any line is not 30 characters long. Any text after the third line is
     * dropped from both fields.
     */
    public static boolean correctMRZIDResults(OCRResult ocrResult) {
        // 90 is three rows of 30 characters. Each line is measured again below, because the total
        // alone cannot tell, for example, 29/31/30 from 30/30/30.
        if (ocrResult.digitalRowLength != 90) {
            return false;
        }
        // Assumes at least three lines once a count of 90 is reported; fewer lines make the index
        // below throw.
        String[] lines = lineSplit.split(ocrResult.ocrResultWithDelimiter);
        String line1 = lines[0];
        String line2 = lines[1];
        String line3 = lines[2];

        if (line1.length() != 30 || line3.length() != 30 || line2.length() != 30) {
            return false;
        }

        // OCR may misread the "B" of "BEL" as "S" or "H"
        String issured = line1.substring(2, 5);
        // Positions 2 to 4 of line one hold the issuing country, and positions 15 to 17 of line
        // two hold the nationality. Both get the same "SEL"/"HEL" to "BEL" repair independently.
        String issuredLine2 = line2.substring(15, 18);
        if (issured.equals("SEL") || issured.equals("HEL")) {
            line1 = line1.substring(0, 2) + "BEL" + line1.substring(5);
        }
        if (issuredLine2.equals("SEL") || issuredLine2.equals("HEL")) {
            line2 = line2.substring(0, 15) + "BEL" + line2.substring(18);
        }

        // Both fields receive the same "\n"-joined text, so later splits on "\n" (as in
        // validatePassport) and on lineSplit see identical lines.
        ocrResult.ocrResultWithDelimiter = String.format("%s\n%s\n%s", line1, line2, line3);
        ocrResult.ocrRawResult = String.format("%s\n%s\n%s", line1, line2, line3);

        return true;

    }

    /**
     * Fills countriesCode with code-to-name pairs. HashMap.put keeps the last value for a repeated
     * key, so the final entry for a code is the one lookups return. Calling it again just rewrites
     * the same entries.
     */
    public static void initCouriesCode() {
        countriesCode.put("AFG", "Afghanistan");
        countriesCode.put("ALB", "Albania");
        countriesCode.put("DZA", "Algeria");
        countriesCode.put("ASM", "American Samoa");
        countriesCode.put("AND", "Andorra");
        countriesCode.put("AGO", "Angola");
        countriesCode.put("AIA", "Anguilla");
        countriesCode.put("ATG", "Antigua and Barbuda");
        countriesCode.put("ARG", "Argentina");
        countriesCode.put("ARM", "Armenia");
        countriesCode.put("ABW", "Aruba");
        countriesCode.put("AUS", "Australia");
        countriesCode.put("AUT", "Austria");
        countriesCode.put("AZE", "Azerbaijan");
        countriesCode.put("BHS", "Bahamas");
        countriesCode.put("BHR", "Bahrain");
        countriesCode.put("BGD", "Bangladesh");
        countriesCode.put("BRB", "Barbados");
        countriesCode.put("BLR", "Belarus");
        countriesCode.put("BEL", "Belgium");
        countriesCode.put("BLZ", "Belize");
        countriesCode.put("BEN", "Benin");
        countriesCode.put("BLZ", "Belize");
        countriesCode.put("BMU", "Bermuda");
        countriesCode.put("BTN", "Bhutan");
        countriesCode.put("BOL", "Bolivia");
        countriesCode.put("BIH", "Bosnia and Herzegovina");
        countriesCode.put("BWA", "Botswana");
        countriesCode.put("BVT", "Bouvet Island");
        countriesCode.put("BRA", "Brazil");
        countriesCode.put("IOT", "British Indian Ocean Territory");
        countriesCode.put("BRN", "Brunei Darussalam");
        countriesCode.put("BGR", "Bulgaria");
        countriesCode.put("BFA", "Burkina Faso");
        countriesCode.put("BDI", "Burundi");
        countriesCode.put("KHM", "Cambodia");
        countriesCode.put("CMR", "Cameroon");
        countriesCode.put("CAN", "Canada");
        countriesCode.put("CPV", "Cape Verde");
        countriesCode.put("CYM", "Cayman Islands");
        countriesCode.put("CAF", "Central African Republic");
        countriesCode.put("TCD", "Chad");
        countriesCode.put("CHL", "Chile");
        countriesCode.put("CHN", "China");
        countriesCode.put("CXR", "Christmas Island");
        countriesCode.put("CCK", "Cocos (Keeling) Islands");
        countriesCode.put("CRI", "Costa Rica");
        countriesCode.put("CIV", "C\u00f4te d'Ivoire");
        countriesCode.put("CUB", "Cuba");
        countriesCode.put("CYP", "Cyprus");
        countriesCode.put("CZE", "Czech Republic");
        countriesCode.put("PRK", "Democratic People's Republic of Korea");
        countriesCode.put("COD", "Democratic Republic of the Congo");
        countriesCode.put("DNK", "Denmark");
        countriesCode.put("DJI", "Djibouti");
        countriesCode.put("DMA", "Dominica");
        countriesCode.put("DOM", "Dominican Republic");
        countriesCode.put("TMP", "East Timor");
        countriesCode.put("ECU", "Ecuador");
        countriesCode.put("EGY", "Egypt");
        countriesCode.put("SLV", "El Salvador");
        countriesCode.put("GNQ", "Equatorial Guinea");
        countriesCode.put("ERI", "Eritrea");
        countriesCode.put("EST", "Estonia");
        countriesCode.put("ETH", "Ethiopia");
        countriesCode.put("FLK", "Falkland Islands (Malvinas)");
        countriesCode.put("FRO", "Faeroe Islands");
        countriesCode.put("FJI", "Fiji");
        countriesCode.put("FIN", "Finland");
        countriesCode.put("FRA", "France");
        countriesCode.put("FXX", "France, Metropolitan");
        countriesCode.put("GUF", "French Guiana");
        countriesCode.put("PYF", "French Polynesia");
        countriesCode.put("GAB", "Gabon");
        countriesCode.put("GMB", "Gambia");
        countriesCode.put("GEO", "Georgia");
        countriesCode.put("D<<", "Germany");
        countriesCode.put("GIB", "Gibraltar");
        countriesCode.put("GRC", "Greece");
        countriesCode.put("GRL", "Greenland");
        countriesCode.put("GRD", "Grenada");
        countriesCode.put("GLP", "Guadeloupe");
        countriesCode.put("GUM", "Guam");
        countriesCode.put("GTM", "Guatemala");
        countriesCode.put("GIN", "Guinea");
        countriesCode.put("GUY", "Guyana");
        countriesCode.put("HTI", "Haiti");
        countriesCode.put("HMD", "Heard and McDonald Islands");
        countriesCode.put("VAT", "Holy See (Vatican City State)");
        countriesCode.put("HND", "Honduras");
        countriesCode.put("HKG", "Hong Kong");
        countriesCode.put("HUN", "Hungary");
        countriesCode.put("ISL", "Iceland");
        countriesCode.put("IND", "Guatemala");
        countriesCode.put("IND", "India");
        countriesCode.put("IDN", "Indonesia");
        countriesCode.put("IRN", "Iran, Islamic Republic of");
        countriesCode.put("IRQ", "Iraq");
        countriesCode.put("IRL", "Ireland");
        countriesCode.put("ISR", "Israel");
        countriesCode.put("ITA", "Italy");
        countriesCode.put("JAM", "Jamaica");
        countriesCode.put("JPN", "Japan");
        countriesCode.put("JOR", "Jordan");
        countriesCode.put("KAZ", "Kazakhstan");
        countriesCode.put("KEN", "Kenya");
        countriesCode.put("KWT", "Kuwait");
        countriesCode.put("KGZ", "Kyrgyzstan");
        countriesCode.put("LAO", "Lao People's Democratic Republic");
        countriesCode.put("LVA", "Latvia");
        countriesCode.put("LBN", "Lebanon");
        countriesCode.put("LSO", "Lesotho");
        countriesCode.put("LBY", "Libyan Arab Jamahiriya");
        countriesCode.put("LBR", "Liberia");
        countriesCode.put("LBY", "Libyan Arab Jamahiriya");
        countriesCode.put("LIE", "Liechtenstein");
        countriesCode.put("LTU", "Lithuania");
        countriesCode.put("LUX", "Kazakhstan");
        countriesCode.put("LUX", "Luxembourg");
        countriesCode.put("MDG", "Madagascar");
        countriesCode.put("MWI", "Malawi");
        countriesCode.put("MYS", "Malaysia");
        countriesCode.put("MDV", "Maldives");
        countriesCode.put("MLI", "Mali");
        countriesCode.put("MLT", "Malta");
        countriesCode.put("MHL", "Marshall Islands");
        countriesCode.put("MTQ", "Martinique");
        countriesCode.put("MRT", "Mauritania");
        countriesCode.put("MUS", "Mauritius");
        countriesCode.put("MYT", "Mayotte");
        countriesCode.put("MEX", "Mexico");
        countriesCode.put("FSM", "Micronesia, Federated States of");
        countriesCode.put("MCO", "Monaco");
        countriesCode.put("MNG", "Mongolia");
        countriesCode.put("MSR", "Montserrat");
        countriesCode.put("MAR", "Morocco");
        countriesCode.put("MOZ", "Mozambique");
        countriesCode.put("MMR", "Myanmar");
        countriesCode.put("NAM", "Namibia");
        countriesCode.put("NRU", "Nauru");
        countriesCode.put("NPL", "Nepal");
        countriesCode.put("NLD", "Netherlands, Kingdom of the");
        countriesCode.put("ANT", "Netherlands Antilles");
        countriesCode.put("NTZ", "Neutral Zone");
        countriesCode.put("NCL", "New Caledonia");
        countriesCode.put("NZL", "New Zealand");
        countriesCode.put("NIC", "Nicaragua");
        countriesCode.put("NER", "Niger");
        countriesCode.put("NGA", "Nigeria");
        countriesCode.put("NIU", "Niue");
        countriesCode.put("NRU", "Nauru");
        countriesCode.put("NFK", "Norfolk Island");
        countriesCode.put("MNP", "Northern Mariana Islands");
        countriesCode.put("NOR", "Norway");
        countriesCode.put("OMN", "Oman");
        countriesCode.put("NOR", "Norway");
        countriesCode.put("PAK", "Pakistan");
        countriesCode.put("PAN", "Panama");
        countriesCode.put("PNG", "Papua New Guinea");
        countriesCode.put("PRY", "Paraguay");
        countriesCode.put("NOR", "Norway");
        countriesCode.put("PER", "Peru");
        countriesCode.put("PHL", "Philippines");
        countriesCode.put("PCN", "Pitcairn");
        countriesCode.put("POL", "Poland");
        countriesCode.put("PRT", "Portugal");
        countriesCode.put("PRI", "Puerto Rico");
        countriesCode.put("QAT", "Qatar");
        countriesCode.put("KOR", "Republic of Korea");
        countriesCode.put("MDA", "Republic of Moldova");
        countriesCode.put("REU", "R\u00e9union");
        countriesCode.put("ROM", "Romania");
        countriesCode.put("RUS", "Russian Federation");
        countriesCode.put("RWA", "Rwanda");
        countriesCode.put("SHN", "Saint Helena");
        countriesCode.put("KNA", "Saint Kitts and Nevis");
        countriesCode.put("LCA", "Saint Lucia");
        countriesCode.put("SPM", "Saint Pierre and Miquelon");
        countriesCode.put("VCT", "Saint Vincent and the Grenadines");
        countriesCode.put("WSM", "Samoa");
        countriesCode.put("SMR", "San Marino");
        countriesCode.put("STP", "Sao Tome and Principe");
        countriesCode.put("SAU", "Saudi Arabia");
        countriesCode.put("SEN", "Portugal");
        countriesCode.put("SEN", "Senegal");
        countriesCode.put("SYC", "Seychelles");
        countriesCode.put("SLE", "Sierra Leone");
        countriesCode.put("SGP", "Singapore");
        countriesCode.put("SVK", "Slovakia");
        countriesCode.put("SVN", "Slovenia");
        countriesCode.put("SLB", "Solomon Islands");
        countriesCode.put("SOM", "Somalia");
        countriesCode.put("ZAF", "South Africa");
        countriesCode.put("SGS", "South Georgia and the South Sandwich Island");
        countriesCode.put("ESP", "Spain");
        countriesCode.put("LKA", "Sri Lanka");
        countriesCode.put("SDN", "Sudan");
        countriesCode.put("SUR", "Suriname");
        countriesCode.put("SJM", "Svalbard and Jan Mayen Islands");
        countriesCode.put("SWZ", "Swaziland");
        countriesCode.put("CHE", "Switzerland");
        countriesCode.put("SYR", "Syrian Arab Republic");
        countriesCode.put("TWN", "Taiwan Province of China");
        countriesCode.put("TJK", "Tajikistan");
        countriesCode.put("THA", "Thailand");
        countriesCode.put("MKD", "The former Yugoslav Republic of Macedonia");
        countriesCode.put("TGO", "Togo");
        countriesCode.put("TKL", "Tokelau");
        countriesCode.put("TON", "Tonga");
        countriesCode.put("TTO", "Trinidad and Tobago");
        countriesCode.put("TUN", "Tunisia");
        countriesCode.put("TUR", "Turkey");
        countriesCode.put("TKM", "Turkmenistan");
        countriesCode.put("TCA", "Turks and Caicos Islands");
        countriesCode.put("TUV", "Tuvalu");
        countriesCode.put("UGA", "Uganda");
        countriesCode.put("UKR", "Ukraine");
        countriesCode.put("ARE", "United Arab Emirate");
        countriesCode.put("GBR", "- Citizen");
        countriesCode.put("GBD", "Dependent territories citizen");
        countriesCode.put("GBN", "National (overseas)");
        countriesCode.put("GBO", "Overseas citizen");
        countriesCode.put("GBP", "Protected Person");
        countriesCode.put("TZA", "United Republic of Tanzania");
        countriesCode.put("USA", "United States of America");
        countriesCode.put("UMI", "United States of America Minor Outlying Islands");
        countriesCode.put("URY", "Uruguay");
        countriesCode.put("UZB", "Uzbekistan");
        countriesCode.put("VUT", "Vanuatu");
        countriesCode.put("VEN", "Venezuela");
        countriesCode.put("VNM", "Viet Nam");
        countriesCode.put("VGB", "Virgin Islands (Great Britian)");
        countriesCode.put("VIR", "Virgin Islands (United States)");
        countriesCode.put("WLF", "Wallis and Futuna Islands");
        countriesCode.put("ESH", "Western Sahara");
        countriesCode.put("YEM", "Yemen");
        countriesCode.put("ZAR", "Zaire");
        countriesCode.put("ZMB", "Zambia");
        countriesCode.put("ZWE", "Zimbabwe");
        countriesCode.put("UNO", "United Nations Organization");
        countriesCode.put("UNA", "United Nations");
        countriesCode.put("XXA", "Stateless (per\u00a0Article 1 of 1954 convention)");
        countriesCode.put("XXB", "Refugee");
        countriesCode.put("XXC", "Refugee (non-convention)");
        countriesCode.put("XXX", "Unspecified / Unknown");
    }

    //region "Parse Class"
    public static final String kTISCard_Type = "kTISCard_Type";
    /**
     * Keys of the map returned by parseIDCardResult; passport parsing uses its own literal
     * "kTISPassport_" keys instead.
     */
    public static final String kTISCard_IssuingCountry = "kTISCard_IssuingCountry";
    public static final String kTISCard_SureName = "kTISCard_SureName";
    public static final String kTISCard_FirstName = "kTISCard_FirstName";
    public static final String kTISCard_Nationality = "kTISCard_Nationality";
    public static final String kTISCard_OptionalMiddle = "kTISCard_OptionalMiddle";
    public static final String kTISCard_Sex = "kTISCard_Sex";
    public static final String kTISCard_DocumentNumber = "kTISCard_DocumentNumber";
    public static final String kTISCard_ExpirationDate = "kTISCard_ExpirationDate";
    public static final String kTISCard_DateOfBirth = "kTISCard_DateOfBirth";
    //endregion

    public static HashMap<String, String> parseIDCardResult(String rawText) {
        // Returns null for null or empty input; otherwise the input must hold at least three lines
        // with the card layout checked by validateIDCard, or substring and index calls throw.
        // Country codes are turned into names when countriesCode knows them, and the raw code is
        // kept otherwise.
        if (rawText == null || rawText.length() == 0) {
            return null;
        }
        // Lines are split with the CR/LF pattern here, unlike parsePassportResult, which splits
        // only on "\n".
        String[] lines = lineSplit.split(rawText);
        HashMap<String, String> hashMap = new HashMap<>();

        if (countriesCode == null || countriesCode.size() < 10) {
            initCouriesCode();
        }


        String firstLine = lines[0];
        String secondLine = lines[1];
        String thirdLine = lines[2];

        // Card layout used below: line one has the document type at 0-1, the issuer at 2-4 and the
        // document number from 5. Line two has birth date 0-5, its check digit at 6, sex at 7,
        // expiry 8-13, its check digit at 14, nationality 15-17 and optional data 18-28.
        String type_country = firstLine.substring(0, 5);
        String document_number = firstLine.substring(5, 15);
        String dateOfBirth = secondLine.substring(0, 6);
        String expirationDate = secondLine.substring(8, 14);
        String sex = secondLine.substring(7, 8);
        String nationality = secondLine.substring(15, 18);
        String type = type_country.substring(0, 2);
        String issuredCountry = type_country.substring(2, 5);
        firstLine.substring(15, 30);
        String remainPartLine2 = secondLine.substring(18, 29);
        String result_document_number = "";
        if (!type.equals("") && type.equals("<")) {

            hashMap.put(kTISCard_Type, type);
        }
        // Lookup by code; a code missing from the table is stored as the raw three letters rather
        // than being dropped.
        String issuedCountry = countriesCode.get(issuredCountry);
        if (issuedCountry != null) {
            hashMap.put(kTISCard_IssuingCountry, issuedCountry);
        } else {
            hashMap.put(kTISCard_IssuingCountry, issuredCountry);
        }
        // Belgian numbers may run past the nine-character field. Everything from position 5 is
        // taken with '<' removed, and the last character, its check digit, is dropped. For example
        // "5903301010<8502" followed by ten '<' becomes "59033010108502" and then "5903301010850".
        if (issuredCountry.equals("BEL")) {
            String raw_document_number = firstLine.substring(5).replaceAll("<", "");
            result_document_number = raw_document_number.substring(0, raw_document_number.length() - 1);
        } else {
            // Other issuers use positions 5 to 13; the substring taken earlier also includes the
            // check digit at 14, which this cut drops.
            result_document_number = document_number.substring(0, 9);
        }
        // Surname and given names are separated by "<<". For "DOE<<JOHN<PAUL<<<<" the split gives
        // "DOE" and "JOHN<PAUL", and the single '<' becomes a space, giving "JOHN PAUL". A line
        // with no "<<" has no second element and throws.
        String[] ids = thirdLine.split("<<");
        String id1 = ids[0];
        String id2 = ids[1];

        hashMap.put(kTISCard_SureName, id1.replaceAll("<", " "));
        hashMap.put(kTISCard_FirstName, id2.replaceAll("<", " "));


        String strNationality = countriesCode.get(nationality);
        if (strNationality != null) {
            hashMap.put(kTISCard_Nationality, strNationality);
        } else {
            hashMap.put(kTISCard_Nationality, nationality);
        }
        // The eleven optional-data characters have filler '<' turned into spaces rather than
        // removed, so the stored value keeps its width.
        String middleID = remainPartLine2.replaceAll("<", " ");
        if (middleID.length() > 0) {
            hashMap.put(kTISCard_OptionalMiddle, middleID);
        }
        hashMap.put(kTISCard_Sex, sex);

        hashMap.put(kTISCard_DocumentNumber, result_document_number.replaceAll("<", ""));

        // Both dates are parsed from six-digit strings and re-formatted below. If either parse
        // throws, the dates not yet parsed stay null and are stored as empty strings instead of
        // failing the whole parse.
        SimpleDateFormat formatter = new SimpleDateFormat("yymmdd");

        Date date_1 = null;
        Date date_2 = null;
        try {
            date_1 = formatter.parse(dateOfBirth);
            date_2 = formatter.parse(expirationDate);
        } catch (ParseException e) {
        }

        formatter = new SimpleDateFormat("dd/mm/yy");
        hashMap.put(kTISCard_DateOfBirth, (date_1 == null) ? "" : formatter.format(date_1));
        hashMap.put(kTISCard_ExpirationDate, (date_2 == null) ? "" : formatter.format(date_2));
        return hashMap;
    }

    /**
     * Returns the input split on "\n" as is, or null for null input. No CR handling and no field
     * extraction is done.
     */
    public static String[] parsePanCardResult(String rawText) {
        if (rawText == null) {
            return null;
        }
        String [] arr = rawText.split("\n");
        return arr;
    }

    /**
     * Parses a two-line passport zone into "kTISPassport_" keys. Any exception, such as a short
     * line or a bad date, is swallowed, and whatever fields were stored before it are returned.
     * Codes missing from countriesCode are stored with a null value.
     */
    public static HashMap<String, String> parsePassportResult(String rawText) {
        if (rawText == null) {
            return null;
        }

        if (countriesCode == null || countriesCode.size() < 10) {
            initCouriesCode();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            // Only "\n" separates lines here; a trailing CR would stay in the line and shift
            // nothing, but it would count toward the line's length.
            String[] lines = rawText.split("\n");
            String line1 = lines[0];
            String line2 = lines[1];
            String type = line1.substring(0, 1);

            if (type.equals("") || type.equals("<")) {
                hashMap.put("kTISPassport_Type", type);
            }
            String issued = line1.substring(2, 5);
            hashMap.put("kTISPassport_IssuingCountry", countriesCode.get(issued));

            // Names start after the type, subtype and issuer at position 5. The surname runs up to
            // the first "<<" in that tail.
            String rowSureName = line1.substring(5, line1.length());


            // ids[1] is the text between the first and second "<<" of the whole line. The '<'
            // characters are removed rather than spaced, so "DOE<<JOHN<PAUL<<<" gives a first name
            // of "JOHNPAUL".
            String[] ids = line1.split("<<");


            String sureName = rowSureName.substring(0, rowSureName.indexOf("<<"));
            String firstName = ids[1];
            hashMap.put("kTISPassport_SureName", sureName.replace("<", ""));
            hashMap.put("kTISPassport_FirstName", firstName.replace("<", ""));


            // Second-line layout: number 0-8, check 9, nationality 10-12, birth date 13-18, check
            // 19, sex 20, expiry 21-26, check 27, personal number 28-41.
            String nationality = line2.substring(10, 13);

            hashMap.put("kTISPassport_Nationality", countriesCode.get(nationality));

            String sex = line2.substring(20, 21);
            hashMap.put("kTISPassport_sex", sex);
            String passportNumber = line2.substring(0, 9);
            hashMap.put("kTISPassport_passportNumber", passportNumber.replace("<", ""));


            SimpleDateFormat formatter = new SimpleDateFormat("yymmdd");
            String dateOfBirth = line2.substring(13, 19);
            String expirationDate = line2.substring(21, 27);
            Date date_1 = formatter.parse(dateOfBirth);
            Date date_2 = formatter.parse(expirationDate);
            formatter = new SimpleDateFormat("dd/mm/yy");
            hashMap.put("kTISPassport_DateOfBirth", formatter.format(date_1));
            hashMap.put("kTISPassport_ExpirationDate", formatter.format(date_2));

            // Needs line two to be at least 42 characters; a shorter line throws here after the
            // earlier fields were already stored.
            String personalNumber = line2.substring(28, 42);
            hashMap.put("kTISPassport_personalNumber", personalNumber.replace("<", ""));

        } catch (Exception ex) {
        }
        return hashMap;
    }

    /**
     * Computes the weighted check digit of rawString and compares it with check_digit. Weights
     * cycle 7, 3, 1. Digits count as their value, letters as their offset from 'A' plus 10, and
     * any other character (such as '<') as 0. The sum modulo 10 is the expected digit. Any
     * exception, such as a null argument, is logged and yields false.
     */
    public static boolean validateCheckDigitFromString(String rawString, String check_digit) {
        try {

            // Index into the weights; it wraps from 2 back to 0, so the fourth character gets 7
            // again.
            int[] weight = new int[]{7, 3, 1};
            int index = 0;
            int checkValue = 0;
            int calculation_stage = 0;


            int length = rawString.length();

            char[] rawStringChar = new char[length];
            for (int i = 0; i < length; i++) {
                rawStringChar[i] = new Character(rawString.charAt(i));
            }


            // Worked example: "520727" gives 5*7 + 2*3 + 0*1 + 7*7 + 2*3 + 7*1 = 103, so the check
            // digit must be "3".
            for (int i = 0; i < length; i++) {
                int num = (int) rawStringChar[i];
                int func;
                if (Character.isDigit((char) num)) {
                    func = num - '0';
                } else {
                    func = 0;
                }
                // Letters are scored as their code minus 65, plus 10, so 'A' is 10 and 'L' is 21.
                // Lowercase letters also pass isLetter and get larger values from the same
                // formula.
                if (Character.isLetter((char) num)) {
                    num -= 65;
                    func = num + 10;

                    calculation_stage += func * weight[index];
                    index += 1;
                    if (index == 3) {
                        index = 0;
                    }

                    // checkValue is recomputed after every character, so for an empty rawString it
                    // stays 0 and "0" or "<" is accepted.
                    checkValue = calculation_stage % 10;

                } else {
                    calculation_stage += func * weight[index];
                    index += 1;
                    if (index == 3) {
                        index = 0;
                    }

                    checkValue = calculation_stage % 10;
                }

            }


            if (check_digit.equals(String.valueOf(checkValue))) {
                return true;
            } else {
                // A '<' filler in the check-digit position is treated as equal to a computed 0.
                if (checkValue == 0 && check_digit.equals("<")) {
                    return true;
                }
                return false;
            }

        } catch (Exception exception) {
            Logger.i(TAG, Log.getStackTraceString(exception));
            return false;
        }
    }

    /**
     * Returns true only when the card text has the three-line, 30-character layout and passes
     * every character-class and country-code check. The birth and expiry check digits must also
     * match. Checks run in order and the first failure returns false, so later substrings always
     * see full-length lines.
     */
    public static boolean validateIDCard(OCRResult ocrResult) {

        // Must run before the containsKey checks below, or every code would be unknown.
        if (countriesCode == null || countriesCode.size() < 10) {
            initCouriesCode();
        }

        if (ocrResult.digitalRowLength != 90) {
            return false;
        }
        String[] lines = lineSplit.split(ocrResult.ocrResultWithDelimiter);
        String line1 = lines[0];
        String line2 = lines[1];
        String line3 = lines[2];

        if (line1.length() != 30 || line2.length() != 30 || line3.length() != 30) {

            return false;
        }

        String type_country = line1.substring(0, 5);
        // The type and issuer prefix must contain only capitals and the filler characters accepted
        // by alphabeitInvertedSet, so an OCR digit or space here rejects the card.
        if (!alphabeitInvertedSet.matcher(type_country).matches()) {

            return false;
        }
        String issured = type_country.substring(2, 5);

        if (!countriesCode.containsKey(issured)) {

            return false;
        }
        // Positions 5 to 18; only the first nine characters, plus the tail for non-Belgian
        // issuers, are used further down.
        String document_number = line1.substring(5, 19);


        String dateOfBirth = line2.substring(0, 6);
        String dateModulo_1 = line2.substring(6, 7);
        String expirationDate = line2.substring(8, 14);
        String dateModulo_2 = line2.substring(14, 15);
        // The last character of line two, which must be a digit like the two date check digits.
        String modulo3 = line2.substring(29);

        if (!numericInvertedSet.matcher(dateOfBirth).matches()
                || !numericInvertedSet.matcher(dateModulo_1).matches()
                || !numericInvertedSet.matcher(expirationDate).matches()
                || !numericInvertedSet.matcher(dateModulo_2).matches()
                || !numericInvertedSet.matcher(modulo3).matches()
                ) {

            return false;
        }
        String sex = line2.substring(7, 8);
        String nationality = line2.substring(15, 18);

        if (!sexInvertedSet.matcher(sex).matches()) {

            return false;
        }

        // The whole name line must avoid digits and spaces; only capitals and the filler set pass.
        if (!alphabeitInvertedSet.matcher(line3).matches()) {

            return false;
        }
        String type = type_country.substring(0, 1);

        // Only documents whose first character is 'I' are accepted.
        if (!type.equals("I")) {

            return false;
        }
        if (!countriesCode.containsKey(nationality)) {

            return false;
        }

        String if_concat_document_number_length_greater_than_9 = null;
        String result_document_number = "";
        if (issured.equals("BEL")) {
            String raw_document_number = line1.substring(5).replaceAll("<", "");
            result_document_number = raw_document_number.substring(0, raw_document_number.length() - 1);
        } else {
            result_document_number = document_number.substring(0, 9);
            if_concat_document_number_length_greater_than_9 = document_number.substring(9);
        }

        // Both date check digits must pass; the card is accepted at that point.
        boolean validate_1 = validateCheckDigitFromString(dateOfBirth, dateModulo_1);
        boolean validate_2 = validateCheckDigitFromString(expirationDate, dateModulo_2);
        if (validate_1 == true && validate_2 == true) {
            String remainPartLine1 = line1.substring(15, 30);
            String remainPartLine2 = line2.substring(18, 29);
            String need_check = String.format("%s%s%s%s%s%s%s%s", result_document_number, if_concat_document_number_length_greater_than_9,
                    remainPartLine1, dateOfBirth, dateModulo_1, expirationDate, dateModulo_2, remainPartLine2);
            validateCheckDigitFromString(need_check, line2.substring(29));
            return true;
        }
        return false;
    }

    /**
     * Expects the two-line passport zone joined by "\n" and a non-null rawText, which is split
     * without a null check. digitalRowLength must be 88, that is two rows of 44, and each line is
     * then measured on its own.
     */
    public static boolean validatePassport(String rawText, int digitalRowLength) {
        if (countriesCode == null || countriesCode.size() < 10) {
            initCouriesCode();
        }
        if (digitalRowLength != 88) {
            return false;
        }

        String[] lines = rawText.split("\n");
        String line1 = lines[0];
        String line2 = lines[1];

        if (!(line1.length() == 44 && line2.length() == 44)) {
            return false;
        }


        // Line one may hold only capitals and '<'; digits or lowercase letters anywhere reject it.
        for (int i = 0; i < line1.length(); i++) {
            String rawChar = String.valueOf(line1.charAt(i));
            if (!"ABCDEFGHIJKLMNOPQRSTUVWXYZ<".contains(rawChar)) {
                return false;
            }
        }
        String type = String.valueOf(line1.charAt(0));
        // Lower-casing means only 'P' can pass here, since line one was already limited to
        // capitals and '<'.
        type = type.toLowerCase(Locale.US);
        if (!type.equals("p")) {
            return false;
        }

        String issued = line1.substring(2, 5);

        if (countriesCode.get(issued) == null) {
            return false;
        }

        String nationality = line2.substring(10, 13);

        if (countriesCode.get(nationality) == null) {
            return false;
        }

        String sex = line2.substring(20, 21);

        // Only 'M' or 'F' is accepted; a '<' for unspecified sex rejects the passport.
        if (!sex.equals("M") && !sex.equals("F")) {
            return false;
        }

        String passport_number = line2.substring(0, 9);
        String dateOfBirth = line2.substring(13, 19);
        String expirationDate = line2.substring(21, 27);
        String personalNumber = line2.substring(28, 42);

        // Check digits of passport number, date of birth and expiration date
        boolean validate_1 = validateCheckDigitFromString(passport_number, line2.substring(9, 10));
        // Each field is paired with the check digit that follows it: birth date 13-18 with 19,
        // expiry 21-26 with 27, personal number 28-41 with 42.
        boolean validate_2 = validateCheckDigitFromString(dateOfBirth, line2.substring(19, 20));
        boolean validate_3 = validateCheckDigitFromString(expirationDate, line2.substring(27, 28));
        boolean validate_4 = validateCheckDigitFromString(personalNumber, line2.substring(42, 43));


        // All four check digits must match; one mismatch returns false.
        if (validate_1 == true && validate_2 == true && validate_3 == true && validate_4 == true) {
            return true;
        }
        return false;
    }

    /**
     * Shape check only: there must be at least two "\n"-separated lines. The last must be at least
     * two characters, and the one before it exactly ten. For example "NAME\n0123456789\nOK"
     * passes, and "0123456789" alone fails for having one line.
     */
    public static boolean validationPanCard(String rawText) {
        if (rawText == null) {
            return false;
        }


        String[] line = rawText.split("\n");

        if (line.length<2)
            return false;

        String imgResult = line[line.length -1];
        if (imgResult.length()<2)
            return false;

        String countryName = line[line.length -2];

        if (countryName.length() != 10)
            return false;

        return true;
    }

    public static class DLBarcodeParser {

        // Keys
        public static HashMap<String, String> keysDictionary;
        /**
         * Per-state overrides keyed by state code, each mapping a three-letter field code to a
         * display name; built once on first parse.
         */
        public static HashMap<String, HashMap> stateDictionaries;
        /**
         * Result map of the current call. Each parseDLBarcode call replaces it and
         * identifyAndParse fills it, so calls must not overlap across threads.
         */
        public static HashMap<String, String> parsedDictionary;

        // Pattern for splitting raw data into lines
        public static Pattern dlSplit = Pattern.compile(
                "DL");    // DL flag

        /**
         * Same CR/LF splitting rule as the outer class pattern, so blank lines between fields
         * disappear.
         */
        public static Pattern lineSplit = Pattern.compile(
                "[\r\n]+");    // Line splitter characters

        /**
         * Removes a leading and a trailing run of whitespace; inner spaces stay.
         */
        public static Pattern whiteSpaceTrim = Pattern.compile(
                "^[\\s]+|[\\s]+$");

        /**
         * Removes leading and trailing runs of commas only, leaving commas inside the value.
         */
        public static Pattern commaTrim = Pattern.compile(
                "^[,]+|[,]+$");

        /**
         * Display names that become the keys of the parsed map; the dictionaries below map field
         * codes to these strings.
         */
        public final static String FIRST_NAME = "First Name";
        public final static String MIDDLE_NAME = "Middle Name";
        public final static String LAST_NAME = "Last Name";
        public final static String NAME_SUFFIX = "Name Suffix";
        public final static String ADDRESS = "Address";
        public final static String ADDRESS_ADDITIONAL = "Address Additional info";
        public final static String CITY = "City";
        public final static String STATE = "State";
        public final static String POSTAL_CODE = "Postal Code";
        public final static String COUNTRY = "Country";
        public final static String ID_NUMBER = "ID Number";
        public final static String CLASS = "Class";
        public final static String RESTRICTION_CODE = "Restriction Code";
        public final static String ENDORSEMENT_CODE = "Endorsement Code";
        public final static String HEIGHT = "Height";
        public final static String WEIGHT = "Weight";
        public final static String EYE_COLOR = "Eye Color";
        public final static String HAIR_COLOR = "Hair Color";
        public final static String EXPIRATION_DATE = "Expiration Date";
        public final static String DATE_OF_BIRTH = "Date Of Birth";
        public final static String SEX = "Sex";
        public final static String ISSUE_DATE = "Issue Date";
        public final static String DUPLICATES = "Duplicates";
        public final static String ORGAN_DONOR = "Organ Donor";
        public final static String SOCIAL_SECURITY_NUMBER = "Social Security Number";
        public final static String DOCUMENT_NUMBER = "Document Number";
        public final static String COUNTRY_ID = "Country ID";
        public final static String FEDERAL_COMMERCIAL_VEHICLE_CODES = "Federal Commercial Vehicle Codes";
        public final static String AUDIT_INFORMATION = "Audit Information";
        public final static String INVENTORY_CONTROL_NUMBER = "Inventor Control Number";
        public final static String ETHNICITY = "Ethnicity";
        public final static String COMPLIANCE_TYPE = "Compliance Type";
        public final static String FIRST_NAME_TRUNCATION = "First Name Truncation";
        public final static String MIDDLE_NAME_TRUNCATION = "Middle Name Truncation";
        public final static String LAST_NAME_TRUNCATION = "Last Name Truncation";
        public final static String UNDER_18_UNTIL = "Under 18 Until";
        public final static String UNDER_21_UNTIL = "Under 21 Until";
        public final static String TEMP_VISITOR = "Temp Visitor";
        public final static String CARD_REVISION_DATE = "Card Revision Date";
        public final static String TRANSACTION_TYPES = "Transaction Types";
        public final static String WA_SPECIFIC_ENDORSEMENT = "WA Specific Endorsements";
        public final static String CUSTOMER_SPECIFIC_CONTROL_NUMBER = "Customer Specific Control Number";
        public final static String REVISION_DATE = "Revision Date";
        public final static String LIMITED_DURATION_DOCUMENT_INDICATOR = "Limited Duration Document Indicator";

        // Public method for parsing DL's raw data
        public static HashMap<String, String> parseDLBarcode(String rawText) {
            // Returns null for null or empty text. Otherwise it splits the text into lines,
            // separates a header line that also carries fields, and detects the state. It returns
            // a fresh map of display name to value. The static dictionaries are built on the first
            // call and reused.
            if (rawText == null || rawText.length() == 0) {
                return null;
            }

            // Init dictionaries if not initialized
            if (keysDictionary == null) {
                keysDictionary = getKeysDictionary();
            }
            if (stateDictionaries == null) {
                stateDictionaries = getStateDictionaries();
            }

            String[] lines = lineSplit.split(rawText);
            // Finds the first line longer than three characters after trimming. If none exists,
            // lineTmp holds at most three characters, cannot contain "ANSI" or "AAMVA", and the
            // splice below is skipped.
            int flagLineIndex = 0;
            String lineTmp = "";
            for (; flagLineIndex < lines.length; flagLineIndex++) {
                lineTmp = whiteSpaceTrim.matcher(lines[flagLineIndex]).replaceAll("");
                if (lineTmp.length() > 3) {
                    break;
                }
            }

            if (lineTmp.toUpperCase().contains("ANSI") || lineTmp.toUpperCase().contains("AAMVA")) {
                // The header line is cut at every "DL", so fields glued to the header become
                // separate lines. Lines before the header are dropped. For ["", "ANSI 1DLDAQX",
                // "DCSDOE"] the result is ["ANSI 1", "DAQX", "DCSDOE"], with size 2 + 3 - 1 - 1 =
                // 3.
                String[] headers = dlSplit.split(lineTmp);
                String[] newLines = new String[headers.length + lines.length - flagLineIndex - 1];
                System.arraycopy(headers, 0, newLines, 0, headers.length);
                // When the header is the last line there is nothing after it to copy.
                if (flagLineIndex < lines.length - 1) {
                    System.arraycopy(lines, flagLineIndex + 1, newLines, headers.length, lines.length - flagLineIndex - 1);
                }
                lines = newLines;
            }
            // The state must be read before parsing, because it selects which field codes get
            // overridden names.
            parsedDictionary = new HashMap<String, String>();
            String state = getState(lines);
            identifyAndParse(lines, state);
            return parsedDictionary;
        }

        // Returns the value of the first DAJ (state) line, or null if there is none.
        public static String getState(String[] lines) {
            // Scans every line, even ones before the header; only the first DAJ line counts. Since
            // HashMap accepts a null key, a null state simply finds no overrides.
            String state = null;

            for (int i = 0; i < lines.length; i++) {
                String line = commaTrim.matcher(lines[i]).replaceAll("");
                if (line.length() > 3) {
                    String key = line.substring(0, 3);
                    String value = commaTrim.matcher(line.substring(3).trim()).replaceAll("");
                    if (key.equals("DAJ")) {
                        state = value;
                        break;
                    }
                }
            }
            return state;
        }

        // Returns dictionary with values
        /*
         There are only few exceptions from the keysDictionary. If the raw data reference value corresponds
         to the scanned states, we substitute the key name according to its rule. That is why we need "keysDictionary",
         and "stateDictionaries". You can add new needed exceptions, keeping the state syntax.
        */
        public static HashMap<String, HashMap> getStateDictionaries() {
            // Only DCB (for WA and NY) and DCE (for WA) are overridden. A code listed here wins
            // over both the name-splitting branches and keysDictionary.
            HashMap<String, HashMap> dics = new HashMap<String, HashMap>();

            // WA
            HashMap<String, String> WA = new HashMap<String, String>();
            WA.put("DCB", RESTRICTION_CODE);
            WA.put("DCE", WEIGHT);
            dics.put("WA", WA);

            // NY
            HashMap<String, String> NY = new HashMap<String, String>();
            NY.put("DCB", RESTRICTION_CODE);
            dics.put("NY", NY);

            return dics;
        }

        // Returns large dictionary with all values extracted from ANSI AAMVA codes
        public static HashMap<String, String> getKeysDictionary() {
            // Maps each field code to its display name. A code mapped to null is recognized but
            // skipped. Since put keeps the last value, DCB ends as RESTRICTION_CODE and DCE as
            // LIMITED_DURATION_DOCUMENT_INDICATOR. DAA and DCT are null here because
            // identifyAndParse handles them before any lookup.
            HashMap<String, String> dics = new HashMap<String, String>();
            dics.put("DCB", MIDDLE_NAME);
            dics.put("DAA", null);
            dics.put("DAB", LAST_NAME);
            dics.put("DAC", FIRST_NAME);
            dics.put("DCS", LAST_NAME);
            dics.put("DAD", MIDDLE_NAME);
            dics.put("DAE", NAME_SUFFIX);
            dics.put("DCT", null);
            dics.put("DAG", ADDRESS);
            dics.put("DAI", CITY);
            dics.put("DAJ", STATE);
            dics.put("DAK", POSTAL_CODE);
            dics.put("DAL", ADDRESS);
            dics.put("DAH", ADDRESS_ADDITIONAL);
            dics.put("DAM", ADDRESS_ADDITIONAL);
            dics.put("DAN", CITY);
            dics.put("DAO", STATE);
            dics.put("DAP", POSTAL_CODE);
            dics.put("DAQ", ID_NUMBER);
            dics.put("DAR", CLASS);
            dics.put("DAS", RESTRICTION_CODE);
            dics.put("DAT", ENDORSEMENT_CODE);
            dics.put("DAV", HEIGHT);
            dics.put("DAU", HEIGHT);
            dics.put("DAW", WEIGHT);
            dics.put("DAY", EYE_COLOR);
            dics.put("DAZ", HAIR_COLOR);
            dics.put("DBA", EXPIRATION_DATE);
            dics.put("DBB", DATE_OF_BIRTH);
            dics.put("DBC", SEX);
            dics.put("DBD", ISSUE_DATE);
            dics.put("DBF", DUPLICATES);
            dics.put("DBH", ORGAN_DONOR);
            dics.put("DBK", SOCIAL_SECURITY_NUMBER);
            dics.put("DCA", CLASS);
            dics.put("DCB", RESTRICTION_CODE);
            dics.put("DCD", ENDORSEMENT_CODE);
            dics.put("DCE", LIMITED_DURATION_DOCUMENT_INDICATOR);
            dics.put("DCF", DOCUMENT_NUMBER);
            dics.put("DCG", COUNTRY_ID);
            dics.put("DCH", FEDERAL_COMMERCIAL_VEHICLE_CODES);
            dics.put("DCJ", AUDIT_INFORMATION);
            dics.put("DCK", INVENTORY_CONTROL_NUMBER);
            dics.put("DCL", ETHNICITY);
            dics.put("DCU", NAME_SUFFIX);
            dics.put("DDA", COMPLIANCE_TYPE);
            dics.put("DDB", CARD_REVISION_DATE);
            dics.put("DDD", LIMITED_DURATION_DOCUMENT_INDICATOR);
            dics.put("DDE", LAST_NAME_TRUNCATION);
            dics.put("DDF", FIRST_NAME_TRUNCATION);
            dics.put("DDG", MIDDLE_NAME_TRUNCATION);
            dics.put("DDK", ORGAN_DONOR);
            dics.put("ZNE", TEMP_VISITOR);
            dics.put("ZWA", CUSTOMER_SPECIFIC_CONTROL_NUMBER);
            dics.put("ZWB", WA_SPECIFIC_ENDORSEMENT);
            dics.put("ZWC", TRANSACTION_TYPES);
            dics.put("ZWD", UNDER_18_UNTIL);
            dics.put("ZWE", UNDER_21_UNTIL);
            dics.put("ZWF", REVISION_DATE);
            dics.put("DDH", null);
            dics.put("DDI", null);
            dics.put("DDJ", null);
            dics.put("ZCB", null);
            dics.put("ZCC", null);
            dics.put("ZCD", null);
            dics.put("ZCZ", null);
            dics.put("ZFC", null);
            dics.put("ZFD", null);
            dics.put("ZFZ", null);
            dics.put("ZGB", null);
            dics.put("ZGC", null);
            dics.put("ZGD", null);
            dics.put("ZGE", null);
            dics.put("ZGF", null);
            dics.put("ZGG", null);
            dics.put("ZGH", null);
            dics.put("ZGI", null);
            dics.put("ZGJ", null);
            dics.put("ZGK", null);
            dics.put("ZGL", null);
            dics.put("ZGM", null);
            dics.put("ZMZ", null);

            return dics;
        }

        /**
         * Fills parsedDictionary, which parseDLBarcode sets up along with stateDictionaries;
         * called directly without them it throws. Each line becomes a three-character code and a
         * value. A later line with the same display name overwrites an earlier one, for example
         * DAB and DCS both writing "Last Name".
         */
        public static void identifyAndParse(String[] lines, String state) {

            // Get exception keys for the scanned state
            HashMap<String, String> stateException = stateDictionaries.get(state);
            String rawLine, fixedLineStart, rawLineStart;

            for (int i = 0; i < lines.length; i++) {
                rawLine = lines[i].trim();

                // Commas are stripped before whitespace, so ", DAQX1 ," keeps its inner text once
                // both passes run.
                fixedLineStart = commaTrim.matcher(rawLine).replaceAll("");
                fixedLineStart = whiteSpaceTrim.matcher(fixedLineStart).replaceAll("");
                
                if (fixedLineStart.length() <= 3)
                    continue;

                rawLineStart = fixedLineStart.substring(0, 3);

                String value = commaTrim.matcher(fixedLineStart.substring(3).trim()).replaceAll("");
                value = whiteSpaceTrim.matcher(value).replaceAll("");

                // Lines with no value or the literal "NONE" (any case) add nothing, so the field
                // stays absent from the map.
                if (value.length() == 0 || value.toUpperCase().equals("NONE"))
                    continue;

                String key;
                // A state override mapped to null skips the line.
                if (stateException != null && stateException.containsKey(rawLineStart)) {
                    key = stateException.get(rawLineStart);
                    if (key == null)
                        continue;
                } else if (rawLineStart.equals("DCT") || rawLineStart.equals("DAC")) {

                    // Commas become spaces and repeated spaces collapse before splitting, so
                    // "JOHN,,PAUL" becomes "JOHN PAUL".
                    value = value.replace(',', ' ');
                    value = value.replaceAll(" +", " ");
                    value = value.trim();

                    // Split value into first and middle names
                    int spaceIndex = value.indexOf(' ');
                    if (spaceIndex == -1) {
                        // There are no spaces, first name = entire string
                        key = "First Name";
                        parsedDictionary.put(key, value);
                    } else {
                        // There's a space, so split it
                        String firstName = value.substring(0, spaceIndex);
                        key = "Middle Name";
                        // The middle name keeps the separating space: "JOHN PAUL" stores "JOHN"
                        // and " PAUL".
                        String middleName = value.substring(spaceIndex);

                        parsedDictionary.put("First Name", firstName);
                        parsedDictionary.put(key, middleName);
                    }
                    continue;

                } else if (rawLineStart.equals("DAA")) {

                    // Split "value" by commas and spaces
                    value = value.replace(',', ' ');
                    // Splits the full name into surname, first name and the rest.
                    // "DOE,JOHN,PAUL,JR" becomes [DOE, JOHN, PAUL, JR], giving last "DOE", first
                    // "JOHN" and middle "PAUL JR".
                    String[] nameChunks = value.split(" +");
                    if (nameChunks.length > 0) {
                        key = "Last Name";
                        if (nameChunks[0].length() > 0) {
                            parsedDictionary.put(key, nameChunks[0].trim());
                        }
                    }
                    if (nameChunks.length > 1) {
                        key = "First Name";
                        if (nameChunks[1].length() > 0) {
                            parsedDictionary.put(key, nameChunks[1].trim());
                        }
                    }
                    if (nameChunks.length > 2) {
                        key = "Middle Name";
                        if (nameChunks[2].length() > 0) {
                            // Three or more trailing chunks are joined with single spaces into one
                            // middle-name value.
                            if (nameChunks.length > 3) {
                                String[] middleNames = new String[nameChunks.length - 2];
                                System.arraycopy(nameChunks, 2, middleNames, 0, nameChunks.length - 2);
                                String names = TextUtils.join(" ", middleNames);
                                parsedDictionary.put(key, names.trim());
                            } else {
                                parsedDictionary.put(key, nameChunks[2].trim());
                            }
                        }
                    }
                    continue;

                } else {
                    // Codes not in keysDictionary, or mapped to null there, are ignored rather
                    // than stored under the raw code.
                    key = keysDictionary.get(rawLineStart);
                    if (key == null) {
                        continue;
                    }
                }

                parsedDictionary.put(key, value);
            }

        }

    }
}
