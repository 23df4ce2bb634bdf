/*
 * Lets the keyboard's Done action on the first step's name field submit the name. Done locks the
 * field, hides the keyboard and advances the flow through the fragment. Any other editor action is
 * left to the default handling.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class FirstStepEditorListener implements TextView.OnEditorActionListener {
    public final FirstStepFragment stepFragment;
    public final View editorView;

    public FirstStepEditorListener(FirstStepFragment fragment, View v) {
        this.stepFragment = fragment;
        // The fragment's root view, kept so its window token can be used to dismiss the soft
        // keyboard.
        this.editorView = v;
    }

    @Override
    public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        // Returning false for other actions tells the platform this listener did not handle them.
        if (action != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        FirstStepFragment.lockNameInput(stepFragment, editorView);
        return true;
    }
}
