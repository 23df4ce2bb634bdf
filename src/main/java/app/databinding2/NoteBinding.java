/*
 * Binds a note layout: a linear-layout root with a note text, a link-note text and an icon. The
 * public constructor has mapBindings fill a four-slot array, passes the icon (slot 3) and the two
 * texts (slots 1 and 2) to the base class, and keeps slot 0 as the root. State is a single
 * dirty-flag word guarded by synchronizing on the binding, and executeBindings only resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class NoteBinding extends NoteBaseBinding
{
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    
    public final LinearLayout rootLayout;
    
    public long dirtyFlags = -1L;
    
    static {
        viewsWithIds = new SparseIntArray();
        NoteBinding.viewsWithIds.put(R.id.note, 1);
        NoteBinding.viewsWithIds.put(R.id.linkNote, 2);
        NoteBinding.viewsWithIds.put(R.id.icon, 3);
    }
    
    public NoteBinding(final DataBindingComponent component, final View view) {
        this(component, view, mapBindings(component, view, 4, NoteBinding.includes, NoteBinding.viewsWithIds));
    }

    private NoteBinding(DataBindingComponent component, View view, Object[] array) {
        super(component, view, 0, (ImageView)array[3], (FibiFontTextView)array[1], (FibiFontTextView)array[2]);
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed inside one lock, so an invalidateAll on another thread
            // runs either wholly before or wholly after the reset.
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
