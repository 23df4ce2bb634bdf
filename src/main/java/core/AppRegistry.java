package core;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import app.model.Instrument;
import app.model.StrategyConfig;
import app.navigation.DatePattern;

import com.evnenix.R;

import java.util.Date;

/**
 * A few helpers shared by the Levent screens; they get their API service from
 * app.intent.ViewUtils.getApi.
 */
public class AppRegistry {

    // A picture of the activity's screen, as the path the dialogs take for their background.
    public static String getActivityName(Activity activity) {
        return app.intent.ViewUtils.captureToString(activity);
    }

    public static String formatDate(String text, DatePattern from, DatePattern to) {
        return app.intent.ViewUtils.formatDate(text, from, to);
    }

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

    public static class DateFormatter {

        public static String formatDate(Date date, DatePattern pattern) {
            return app.intent.ViewUtils.formatDate(date, pattern);
        }

        public static String format(String text, DatePattern from) {
            return app.intent.ViewUtils.formatDate(text, from);
        }
    }

    public static class Transitions {

        // Animates the next layout change under the root.
        public static void begin(ViewGroup root, Transition transition) {
            TransitionManager.beginDelayedTransition(root, transition);
        }
    }
}
