/*
 * Abstract binding for an open-account documents screen. It keeps six of its nine constructor
 * views as final fields: the container, the next button, the documents list, the button layout,
 * the header text and the subtitle. The static inflate method creates the binding from the
 * fragment_open_account_documents layout with the default binding component and casts the result
 * to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class OpenAccountDocumentsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final LinearLayout documentsList;
    /**
     * Holds the view passed as linearLayout4; linearLayout5, fibiFontTextView2 and scrollView4 are
     * not kept.
     */
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final FibiFontTextView headerText;
    @NonNull
    public final FibiFontTextView subtitleView;

    public OpenAccountDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , LinearLayout linearLayout5
        , Button nextButton
        , FibiFontTextView fibiFontTextView2
        , LinearLayout documentList
        , LinearLayout linearLayout4
        , ScrollView scrollView4
        , FibiFontTextView headerText
        , com.evnenix.ui.views.fonts.FibiFontTextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nextButton = nextButton;
        // documentList is stored under the name documentsList.
        this.documentsList = documentList;
        this.buttonLayout = linearLayout4;
        this.headerText = headerText;
        this.subtitleView = subtitleView;
    }
    @NonNull
    public static OpenAccountDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated view is added to root. The cast succeeds only when
        // the binding created for this layout is of this type.
        return (OpenAccountDocumentsBinding) inflateInternal(inflater, R.layout.fragment_open_account_documents, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
