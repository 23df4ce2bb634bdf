package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class NoteBaseBinding extends ViewDataBinding
{
    public final FibiFontTextView noteText;
    public final FibiFontTextView linkNoteText;
    
    public NoteBaseBinding(final Object o, final View view, final int n, final ImageView imageView, final FibiFontTextView noteText, final FibiFontTextView linkNoteText) {
        super(o, view, n);
        this.noteText = noteText;
        this.linkNoteText = linkNoteText;
    }
}
