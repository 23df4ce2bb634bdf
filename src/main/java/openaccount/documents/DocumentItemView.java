/*
 * A row view for one document that shows an underlined title, an icon for the document's type and
 * an icon marking it as viewed. It takes a DocumentItemModel at construction and hands row taps to
 * DocumentItemClickListener. That listener updates the model's viewed flag and calls
 * refreshViewedIcon, so the row and its model stay in step without being rebuilt.
 */
package openaccount.documents;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ViewBindingImageBase;

import com.evnenix.R;

public class DocumentItemView extends LinearLayout {

    public ViewBindingImageBase binding;
    public DocumentItemModel model;
    public Listener listener;

    /**
     * The row's content is set once, here. The click listener is attached even when model is null,
     * but the getters below fall back to defaults in that case.
     */
    public DocumentItemView(Context context, DocumentItemModel model) {
        super(context);
        this.model = model;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = (ViewBindingImageBase) DataBindingUtil.inflate(inflater, R.layout.document_item_view, this, true);
        if(model != null) {
            if (model.getTitle() != null) {
                binding.titleText.setText(underline(model.getTitle()));
            }
            if(model.type != null){
                // Only the two known types choose an icon. The model itself always holds one of
                // them.
                switch (model.type){
                    case TYPE_A:
                        binding.typeIcon.setImageResource(R.drawable.open_account_icon_document_type_a);
                        break;
                    case TYPE_B:
                        binding.typeIcon.setImageResource(R.drawable.open_account_icon_document_type_b);
                        break;
                }
            }
            // updateViewedIcon reads model.viewed, so it is called only inside this null check.
            updateViewedIcon();
        }
        binding.itemContainer.setOnClickListener(new DocumentItemClickListener(this));
    }

    /**
     * The span covers the whole string. With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at the
     * start is underlined but text appended at the end is not.
     */
    public SpannableString underline(String str){
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * These getters return "", false and null respectively when no model was given.
     */
    public String getItemId() {
        return model != null ? model.itemId : "";
    }

    public boolean isViewed() {
        return model != null ? model.viewed : false;
    }

    public DocumentItemModel.DocumentType getType() {
        return model != null ? model.type : null;
    }

    /**
     * Hides the icon with GONE, so it takes no space when the document is unviewed. It needs a
     * non-null model.
     */
    public final void updateViewedIcon() {
        binding.viewedIcon.setVisibility(model.viewed ? View.VISIBLE : View.GONE);
    }

    public static DocumentItemModel modelOf(DocumentItemView view) {
        return view.model;
    }

    public static void refreshViewedIcon(DocumentItemView view) {
        view.updateViewedIcon();
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * This interface declares no methods. DocumentItemClickListener reaches the owner by casting
     * the listener.
     */
    public interface Listener {

    }
}
