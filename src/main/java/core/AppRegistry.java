package core;

import app.model.Instrument;
import app.model.StrategyConfig;

import com.evnenix.R;

/**
 * A few helpers shared by the Levent screens; they get their API service from
 * app.intent.ViewUtils.getApi.
 */
public class AppRegistry {

    public static boolean isSameInstrument(Instrument first, Instrument second) {
        return first != null && second != null && first.id == second.id;
    }

    // The change shown with a percent sign, e.g. "-1.25%".
    public static String getPercentText(Instrument instrument) {
        return instrument.percentChange + "%";
    }

    public static int getArrowResource(Instrument instrument) {
        return String.valueOf(instrument.percentChange).trim().startsWith("-") ? R.drawable.arrow_down_gto : R.drawable.arrow_up_gto;
    }

    // The unit a strategy's amounts are given in when they aren't a percentage.
    public static String getSettingsLabel(StrategyConfig config) {
        return " \u20aa";
    }
}
