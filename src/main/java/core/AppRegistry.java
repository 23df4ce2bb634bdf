package core;

import app.model.Instrument;
import app.model.StrategyConfig;

/**
 * A few helpers shared by the Levent screens; they get their API service from
 * app.intent.ViewUtils.getApi.
 */
public class AppRegistry {

    public static boolean isSameInstrument(Instrument first, Instrument second) {
        return first != null && second != null && first.id == second.id;
    }

    // The unit a strategy's amounts are given in when they aren't a percentage.
    public static String getSettingsLabel(StrategyConfig config) {
        return " \u20aa";
    }
}
