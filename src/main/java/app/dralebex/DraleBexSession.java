/*
 * Holds one PIN-entry step of an authentication route. The constructor fixes the texts, message
 * formatter and keypad options from its arguments and app resources, and execute either shows the
 * fragment or reports LOCKED. The fragment, its keypad listener and the result callback read this
 * object's fields, and dismiss removes the fragment and reports DISMISSED to the route handler.
 */
package app.dralebex;

import android.content.Context;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import fr.welvivik.sdk.R;

import app.auth.PinAttemptState;
import app.json.AppHelper;
import app.route.AuthenticationOutcome;
import app.route.Route;
import app.route.RouteHandler;

public final class DraleBexSession extends Route {
  public static final int nameResId = R.string.welvivikDraleBexName;
  public static final int defaultTitleResId = R.string.welvivikDraleBexDefaultTitle;
  public static final int defaultSubtitleResId = R.string.welvivikDraleBexDefaultSubtitle;
  public static final int defaultErrorResId = R.string.welvivikDraleBexDefaultPinErrorMessage;
  public static final int showCancelResId = R.bool.welvivikDraleBexShowCancelButton;
  public static final int iconResId = R.drawable.welvivikDraleBexIcon;
  public static final int randomizeResId = R.bool.welvivikDraleBexRandomizeKeyboard;
  public static final int bulletIconResId = R.drawable.welvivikDraleBexBulletIcon;
  public static final int pinSizeResId = R.integer.welvivikDraleBexPinSize;

  /**
   * Turns a count of remaining attempts into the message shown below the keypad; it is never null
   * after construction.
   */
  public final MessageFormatter formatter;
  public final boolean randomizeKeyboard;
  public final boolean showCancel;
  public final int bulletIconRes;
  public final int pinSize;
  /**
   * Set by execute only when the fragment was shown; dismiss depends on it and on fragmentManager.
   */
  public RouteHandler flowCallback;
  public DraleBexFragment fragment;
  public FragmentManager fragmentManager;
  public final String title;
  public final String subtitle;
  /**
   * Supplies the lock state, attempt limit and current attempt count used by the listener and the
   * callback.
   */
  public final PinAttemptState pinSource;

  public DraleBexSession(
      Context context,
      String title,
      String subtitle,
      MessageFormatter formatter,
      PinAttemptState pinSource) {
    super(context.getResources().getString(nameResId), iconResId);

    // A null title falls back to the default resource text; either value passes through
    // normalizeText.
    this.title = AppHelper.normalizeText(title != null ? title : context.getResources().getString(defaultTitleResId));

    this.subtitle = subtitle != null ? AppHelper.normalizeText(subtitle) : AppHelper
        .normalizeText(context.getResources().getString(defaultSubtitleResId));

    // Without a caller's formatter, the default error template is used, and PinErrorFormatter
    // fills it with the remaining count.
    if (formatter == null) {
      String template = context.getResources().getString(defaultErrorResId);
      this.formatter = new PinErrorFormatter(template);
    } else {
      this.formatter = formatter;
    }

    this.randomizeKeyboard = context.getResources().getBoolean(randomizeResId);
    this.showCancel = context.getResources().getBoolean(showCancelResId);
    // Stores the drawable ID itself, and the keypad config receives it unresolved.
    this.bulletIconRes = bulletIconResId;
    this.pinSize = context.getResources().getInteger(pinSizeResId);
    this.pinSource = pinSource;
  }

  @Override
  public void execute(FragmentActivity activity, int containerId, RouteHandler flowCallback) {
    // The listener and fragment are created even when the source is locked, so getFragment returns
    // non-null after any execute call.
    DraleBexKeypadListener keypadListener = new DraleBexKeypadListener(this, flowCallback, activity);
    fragment = new DraleBexFragment(this, keypadListener);

    if (!pinSource.isLocked()) {
      fragmentManager = activity.getSupportFragmentManager();
      // Adding to the back stack lets the back button pop the PIN screen.
      FragmentTransaction transaction = this.fragmentManager.beginTransaction();
      transaction.add(containerId, fragment, null);
      transaction.addToBackStack(null);
      transaction.commit();
      this.flowCallback = flowCallback;
    } else {
      // The fragment is not shown in this case, and flowCallback and fragmentManager are not
      // assigned.
      flowCallback.update(AuthenticationOutcome.LOCKED, this);
    }
  }

  public static DraleBexFragment getFragment(DraleBexSession session) {
    return session.fragment;
  }

  public static PinAttemptState getPinSource(DraleBexSession session) {
    return session.pinSource;
  }

  public boolean isRandomizeKeyboard() {
    return randomizeKeyboard;
  }

  public void dismiss() {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.remove(fragment);
    transaction.commit();
    flowCallback.update(AuthenticationOutcome.DISMISSED, this);
  }

  public String getTitle() {
    return title;
  }


  public int getBulletIconRes() {
    return bulletIconRes;
  }

  public boolean showCancelButton() {
    return showCancel;
  }

  public int getPinSize() {
    return pinSize;
  }

  public String getSubtitle() {
    return subtitle;
  }

  /**
   * Callers may supply their own wording for the remaining-attempts message; format receives the
   * count left, such as 2.
   */
  public interface MessageFormatter {
    String format(int remaining);
  }
}
