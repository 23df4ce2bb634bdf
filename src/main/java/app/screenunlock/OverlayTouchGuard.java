package app.screenunlock;

import android.content.Context;
import android.widget.Toast;

import app.json.TapListener;

import fr.welvivik.sdk.R;

/**
 * An OnTouchListener that warns the user of overlay attacks. It is
 * optional and enabled using the {@code
 * welvivikScreenUnlockPromptEnableOverlayProtection} resources.
 */
public final class OverlayTouchGuard extends TapListener {
    public ScreenUnlockFragment fragment;

    public OverlayTouchGuard(ScreenUnlockFragment requester) {
        this.fragment = requester;
    }

    /**
     * Display a warning message that informs the user an overlay may have
     * been detected.
     *
     * @param ctx context to use when creating the warning message
     */
    @Override
    public final void onTap(Context ctx) {
        Toast.makeText(ctx,
                this.fragment.getContext().getString(R.string.welvivikScreenUnlockPromptOverlayWarningMessage),
                Toast.LENGTH_LONG).show();
    }
}
