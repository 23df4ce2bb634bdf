package app.ui.widgets.listeners.input;

import android.view.View;

import app.ui.listeners2.NoOpEditorListener;

/**
 * An edit text's listener bound to the view it serves; it ignores every event until a subclass
 * handles one.
 */
public class EditTextCallback extends NoOpEditorListener {

	public final View owner;

	public EditTextCallback(View owner) {
		this.owner = owner;
	}
}
