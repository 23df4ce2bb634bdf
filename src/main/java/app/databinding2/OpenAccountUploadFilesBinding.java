/*
 * Abstract binding base for an account-opening upload-files screen that exposes its content
 * layout, files layout, next button and back button. The constructor forwards the component, root
 * and field count to ViewDataBinding and keeps those four views. The static inflate method creates
 * the concrete binding from the layout resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.StepTitleView;

public abstract class OpenAccountUploadFilesBinding extends ViewDataBinding {


    @NonNull
    public final LinearLayout contentLayout;


    @NonNull
    public final Button nextButton;


    @NonNull
    public final LinearLayout filesLayout;


    @NonNull
    public final ImageButton backButton;


    public OpenAccountUploadFilesBinding(Object bindingComponent, View view, int localFieldCount,
            LinearLayout contentLayout, LinearLayout linearLayout,
            Button nextButton, LinearLayout filesLayout,
            ImageButton backButton, FibiFontTextView textViewIC01,
            LinearLayout errorLayout, ScrollView mainScroll,
            StepTitleView stepTitleView) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.nextButton = nextButton;
        this.filesLayout = filesLayout;
        this.backButton = backButton;
    }


    /**
     * Inflates open_account_fragment_upload_files with the default DataBindingComponent; with
     * attachToParent false, root only supplies layout parameters. The cast holds only if the
     * binding created for that layout extends this class, otherwise it throws ClassCastException.
     */
    @NonNull
    public static OpenAccountUploadFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return (OpenAccountUploadFilesBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.open_account_fragment_upload_files, root, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
