/*
 * A rotation layout that inflates one EditText and keeps text, font, gravity and editability as
 * properties. Text and gravity changes are posted to the editor on the UI thread, while font
 * changes are applied to it on the calling thread. It has its own attachable service container and
 * holds the annotation interaction service while attached. Selection switches the editor's
 * focusability and hides the soft keyboard on unselect. Interception and onTouchEvent decide
 * whether a touch reaches the editor or goes to annotation selection.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixvevio.charting.R;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.layout.RotationLayout;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyInteger;
import com.ixvevio.core.utility.Dispatcher;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.FontStyle;

public class TextLabelContainer extends RotationLayout implements IAnnotationContainer {

    /**
     * Tracks the attached state and is returned by getServices.
     */
    public final AttachableServiceContainer serviceContainer;

    public final EditText textEditor;
    public final SmartProperty<CharSequence> textProperty;
    public final SmartProperty<FontStyle> fontStyleProperty;
    public final SmartPropertyInteger textGravityProperty;
    public final SmartPropertyBoolean canEditTextProperty;

    /**
     * Created once and reused for every visibility and invalidation request.
     */
    public final Runnable invisibleRunnable = new Dispatcher.InvisibleRunnable(this);
    public final Runnable visibleRunnable = new Dispatcher.VisibleRunnable(this);
    public final Runnable invalidateRunnable = new Dispatcher.InvalidateRunnable(this);

    /**
     * Set only by onAnnotationSelected and onAnnotationUnselected, and read by
     * onInterceptTouchEvent.
     */
    public boolean isAnnotationSelected;
    public IAnnotationInteractionService interactionService;

    public TextLabelContainer(final Context context) {
        super(context);

        this.serviceContainer = new AttachableServiceContainer();

        this.textProperty = new SmartProperty<CharSequence>(new SmartProperty.IPropertyChangeListener() {
            @Override
            public void onPropertyChanged(Object oldV, Object newV) {
                // The new value is captured before posting, so the editor receives the text from
                // this change even if it runs later.
                final CharSequence text = (CharSequence) newV;
                Dispatcher.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textEditor.setText(text);
                    }
                });
            }
        });

        this.fontStyleProperty = new SmartProperty<FontStyle>(new SmartProperty.IPropertyChangeListener() {
            @Override
            public void onPropertyChanged(Object oldV, Object newV) {
                // Values that are not a FontStyle, including null, are ignored and leave the
                // editor's current style.
                final FontStyle fontStyle = Guard.as(newV, FontStyle.class);
                if (fontStyle != null) {
                    fontStyle.initTextView(textEditor);
                }
            }
        }, FontStyle.DEFAULT_FONT_STYLE);

        this.textGravityProperty = new SmartPropertyInteger(new SmartPropertyInteger.IPropertyChangeListener() {
            @Override
            public void onPropertyChanged(int oldV, final int newV) {
                Dispatcher.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textEditor.setGravity(newV);
                    }
                });
            }
        });

        // The listener does nothing, because editability is read on demand by the touch
        // interception.
        this.canEditTextProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener() {
            @Override
            public void onPropertyChanged(boolean oldV, boolean newV) {
            }
        }, false);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated layout is added to this view and must contain an EditText with id text, or
        // the cast below fails.
        inflater.inflate(R.layout.text_annotation_layout, this, true);
        textEditor = (EditText) findViewById(R.id.text);
    }

    @Override
    public void invalidateElement() {
        Dispatcher.runOnUiThread(this.invalidateRunnable);
    }


    @Override
    public void makeVisible() {
        Dispatcher.runOnUiThread(this.visibleRunnable);
    }

    @Override
    public void makeInvisible() {
        Dispatcher.runOnUiThread(this.invisibleRunnable);
    }

    @Override
    public final boolean isAttached() {
        return this.serviceContainer.isAttached();
    }

    @Override
    public void attachTo(IServiceContainer services) {
        this.serviceContainer.attachTo(services);
        // The interaction service is looked up on the services passed in, not on the wrapping
        // container.
        this.interactionService = services.getService(IAnnotationInteractionService.class);
    }

    @Override
    public void detach() {
        // Clearing the service first makes onTouchEvent fall back to the default handling once
        // detached.
        this.interactionService = null;
        this.serviceContainer.detach();
    }

    @Override
    public final IServiceContainer getServices() {
        return this.serviceContainer;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The same rule as the owning annotation uses, based on this container's own selection
        // flag.
        return !this.getCanEditText() || !this.isAnnotationSelected || super.onInterceptTouchEvent(ev);
    }

    public void applyThemeProvider(IThemeProvider themeProvider) {
        // Applied with setWeakValue, while setFontStyle uses setStrongValue.
        this.fontStyleProperty.setWeakValue(themeProvider.getDefaultTextAnnotationStyle());
    }

    public void onAnnotationSelected() {
        this.isAnnotationSelected = true;

        // The editor can take focus only while its annotation is selected.
        this.textEditor.setFocusable(true);
        this.textEditor.setFocusableInTouchMode(true);
    }

    public void onAnnotationUnselected() {
        this.isAnnotationSelected = false;

        this.textEditor.setFocusable(false);
        // Removing focusability and hiding the keyboard together ends any edit in progress.
        this.textEditor.setFocusableInTouchMode(false);

        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.textEditor.getWindowToken(), 0);
    }

    public final boolean getCanEditText() {
        return this.canEditTextProperty.getValue();
    }

    public final void setCanEditText(final boolean canEditText) {
        this.canEditTextProperty.setStrongValue(canEditText);
    }

    public final FontStyle getFontStyle() {
        return this.fontStyleProperty.getValue();
    }

    public final void setFontStyle(final FontStyle fontStyle) {
        this.fontStyleProperty.setStrongValue(fontStyle);
    }

    public final CharSequence getText() {
        return this.textProperty.getValue();
    }

    public final void setText(final CharSequence text) {
        this.textProperty.setStrongValue(text);
    }

    public final int getTextGravity() {
        return this.textGravityProperty.getValue();
    }

    public final void setTextGravity(final int textGravity) {
        this.textGravityProperty.setStrongValue(textGravity);
    }

    public boolean onTouchEvent(final MotionEvent event) {
        // The interaction service gets the touch first. If it returns true, the default handling
        // is skipped, and when no service is attached only the default handling runs.
        return (interactionService != null && interactionService.onTrySelectAnnotationContainer()) || super.onTouchEvent(event);
    }
}
