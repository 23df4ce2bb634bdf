package app.screenunlock;

import android.content.Context;

import app.auth.ScreenUnlockAuthenticator;
import app.json.AppHelper;
import app.route.Route;
import app.route.RouteHandler;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;

import fr.welvivik.sdk.R;

/**
 * A Prompt representing the screen unlock procedure.
 */
public final class UnlockPrompt extends Route {

    /**
     * Returns whether the given route is absent.
     */
    @Override
    public final boolean attach(Route fresh) {
        return fresh == null;
    }

    // region Attributes
    public static final int nameRes = R.string.welvivikScreenUnlockPromptName;
    public static final int defaultTitleRes = R.string.welvivikScreenUnlockPromptDefaultTitle;
    public static final int defaultSubtitleRes = R.string.welvivikScreenUnlockPromptDefaultSubtitle;
    public static final int submitLabelRes = R.string.welvivikScreenUnlockPromptSubmitButtonLabel;
    public static final int iconRes = R.drawable.welvivikScreenUnlockPromptIcon;

    public final String title;
    public final String subtitle;
    public final String buttonLabel;
    public final ScreenUnlockAuthenticator handler;
    // endregion

    public UnlockPrompt(Context ctx, String title, String subtitle, ScreenUnlockAuthenticator handler) {
        super(ctx.getResources().getString(nameRes), iconRes);
        // get string with default
        title = title == null ? ctx.getResources().getString(defaultTitleRes) : title;
        subtitle = subtitle == null ? ctx.getResources().getString(defaultSubtitleRes) : subtitle;
        this.title = AppHelper.normalizeText(title);
        this.subtitle = AppHelper.normalizeText(subtitle);
        this.buttonLabel = AppHelper.normalizeText(ctx.getResources().getString(submitLabelRes));
        this.handler = handler;
    }

    // getitem handler
    public static ScreenUnlockAuthenticator getHandler(UnlockPrompt up) {
        return up.handler;
    }

    /**
     * Launch the mini-prompt procedure to unlock the screen.
     *
     * @param ctx     the activity in which to launch the prompt
     * @param id      the Android ID for the view to which the prompt will be attached
     * @param handler the handler for events during the mini-prompt execution
     */
    @Override
    public final void execute(FragmentActivity ctx, int id, final RouteHandler handler) {
        final ScreenUnlockFragment.UnlockCallback localCallback = new UnlockResultHandler(this, handler);
        // Launch the unlock fragment.
        ScreenUnlockFragment frag = new ScreenUnlockFragment(this, localCallback);
        final FragmentTransaction trans = ctx.getSupportFragmentManager().beginTransaction();
        trans.add(id, frag, null);
        trans.addToBackStack(null);
        trans.commit();
    }

    // region Getters
    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getButtonLabel() {
        return this.buttonLabel;
    }
    // endregion
}
