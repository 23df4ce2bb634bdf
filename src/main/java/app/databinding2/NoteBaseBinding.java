/*
 * Keeps two text views, a note and a link note, as final fields; the constructor passes the tag
 * object, root view and local field count to the library base before storing them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class NoteBaseBinding extends ViewDataBinding
{
    public final FibiFontTextView note;
    public final FibiFontTextView linkNote;
    
    public NoteBaseBinding(final Object o, final View view, final int n, final ImageView imageView, final FibiFontTextView note, final FibiFontTextView linkNote) {
        super(o, view, n);
        this.note = note;
        this.linkNote = linkNote;
    }
}
