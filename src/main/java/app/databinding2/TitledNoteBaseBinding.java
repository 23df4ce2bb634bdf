/*
 * Base binding for a titled note layout, keeping the note container, note text and title that a
 * subclass passes in.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

abstract public class TitledNoteBaseBinding extends ViewDataBinding {
    public final LinearLayout noteContainer;
    public final FibiFontTextView note;
    public final FibiFontTextView title;

    public TitledNoteBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout noteContainer
            , FibiFontTextView note
            , View separator
            , FibiFontTextView title) {
        super(bindingComponent, root, localFieldCount);

        this.noteContainer = noteContainer;
        this.note = note;
        this.title = title;

    }
}
