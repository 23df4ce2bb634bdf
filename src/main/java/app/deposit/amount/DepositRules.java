/*
 * Holds static business rules for deposit screens. It maps a deposit's sugpik code to the exit
 * message shown to the user and reformats display dates. Its predicates test a product entity's
 * sch number or sugbaka against fixed code sets. The methods read only their arguments, so callers
 * need no instance.
 */
package app.deposit.amount;

import android.content.Context;

import app.navigation.AmountFormatter;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.DepositTypesData;
import com.evnenix.data.MakeDepositData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DepositRules {
    /**
     * Codes here are strings, whereas the predicates below compare the int sch field.
     */
    public static final List<String> SUGGESTION_CODES_TWO = new ArrayList<>(Arrays.asList("326", "335"));
    public static final List<String> SUGGESTION_CODES_ONE = new ArrayList<>(Arrays.asList("206", "396"));

    static {
        // built and left unused
        new ArrayList<>(Arrays.asList("222", "206", "396"));
    }

    public static String getExitMessage(Context context, MakeDepositData makeDepositData) {
        String tsahana = "";
        // A null or empty sugpik skips the code table; a non-numeric one makes Integer.parseInt
        // throw NumberFormatException.
        if (null != makeDepositData.getInfo().sugpik && 0 < makeDepositData.getInfo().sugpik.length()) {
            int sugpik = Integer.parseInt(makeDepositData.getInfo().sugpik);
            // 206, 222 and 396 share one message formatted with trTahana; 335, 394, 361 and 362
            // each have a fixed message. For example, sugpik 335 returns its message even when
            // tahana fields are filled.
            if (sugpik == 206 || sugpik == 222) {
                return context.getString(R.string.deposit_savings_exits_396_222_206, AmountFormatter.formatText(makeDepositData.getInfo().trTahana));
            } else if (sugpik == 335) {
                return context.getString(R.string.deposit_savings_exits_335);
            } else if (sugpik == 394) {
                return context.getString(R.string.deposit_savings_exits_394);
            } else if (sugpik == 396) {
                return context.getString(R.string.deposit_savings_exits_396_222_206, AmountFormatter.formatText(makeDepositData.getInfo().trTahana));
            } else if (sugpik == 361) {
                return context.getString(R.string.deposit_savings_exits_361);
            } else if (sugpik == 362) {
                return context.getString(R.string.deposit_savings_exits_362);
            }
        }

        // Any other sugpik, or none, falls back to getTahanaText when at least one of tahana1,
        // tahana2 or tahana3 is non-empty; otherwise the result is the empty string.
        if ((null != makeDepositData.getInfo().tahana1 && !makeDepositData.getInfo().tahana1.isEmpty()) ||
                (null != makeDepositData.getInfo().tahana2 && !makeDepositData.getInfo().tahana2.isEmpty()) ||
                (null != makeDepositData.getInfo().tahana3 && !makeDepositData.getInfo().tahana3.isEmpty())) {
            tsahana = ViewUtils.newStringBuilder("").append(AmountFormatter.formatText(makeDepositData.getInfo().getTahanaText())).toString();
        }


        return tsahana;
    }

    /**
     * Passes the text through formatText, parses it as dd.MM.yyyy and reformats it; text that does
     * not parse gives an empty string after the stack trace is printed.
     */
    public static String formatDisplayDate(String dateText) {
        String retVal = AmountFormatter.formatText(dateText);
        SimpleDateFormat newFormat = new SimpleDateFormat("");
        try {
            Date depositsDateDuplicate = new SimpleDateFormat("dd.MM.yyyy").parse(retVal);
            retVal = newFormat.format(depositsDateDuplicate);
        } catch (final ParseException exception) {
            retVal = "";
            exception.printStackTrace();
        }
        return retVal;
    }

    public static DepositRules getInstance() {
        return new DepositRules();
    }

    public static boolean isAlwaysAllowed() {
        return true;
    }

    /**
     * These are the same three codes that share the formatted exit message in getExitMessage.
     */
    public static boolean isSavingsExitCode(int code) {
        return code == 206 || code == 222 || code == 396;
    }

    public static boolean isCode335(DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity sugMutzarListEntity) {
        return sugMutzarListEntity.sch == 335;
    }

    /**
     * The groups overlap: 302 and 303 are in both B and E, and 312 is in both C and E, so one
     * product can satisfy several predicates.
     */
    public static boolean isCodeGroupB(DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity sugMutzarEntity) {
        int sch = sugMutzarEntity.sch;
        return sch == 211 || sch == 247 || sch == 311 || sch == 302 || sch == 303 || sch == 304;
    }

    public static boolean isCodeGroupC(DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity sugMutzarEntity) {
        int sch = sugMutzarEntity.sch;
        return sch == 209 || sch == 213 || sch == 241 || sch == 243 || sch == 282 || sch == 285 || sch == 312 || sch == 328 || sch == 253 || sch == 254;
    }

    public static boolean isCodeGroupD(DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity sugMutzarEntity) {
        int sch = sugMutzarEntity.sch;
        return sch == 206 || sch == 222 || sch == 286 || sch == 288 || sch == 361 || sch == 382 || sch == 396;
    }

    public static boolean isCodeGroupE(DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity sugMutzarEntity) {
        int sch = sugMutzarEntity.sch;
        return sch == 302 || sch == 303 || sch == 312 || sch == 320;
    }

    /**
     * F, G and H nest: G is F without 258 and 259, and H is G without 326.
     */
    public static boolean isCodeGroupF(DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity sugMutzarEntity) {
        int sch = sugMutzarEntity.sch;
        return sch == 258 || sch == 259 || sch == 275 || sch == 276 || sch == 314 || sch == 326;
    }

    public static boolean isCodeGroupG(DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity sugMutzarEntity) {
        int sch = sugMutzarEntity.sch;
        return sch == 275 || sch == 276 || sch == 314 || sch == 326;
    }

    public static boolean isCodeGroupH(DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity sugMutzarEntity) {
        int sch = sugMutzarEntity.sch;
        return sch == 275 || sch == 276 || sch == 314;
    }

    /**
     * Comparing from the constant makes a null sugbaka return false instead of throwing; the sch
     * predicates above read an int and need a non-null entity.
     */
    public static boolean isSugbaka536(DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity sugMutzarEntity) {
        return "536".equals(sugMutzarEntity.sugbaka);
    }
}
