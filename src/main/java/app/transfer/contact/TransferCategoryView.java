/*
 * Draws one tappable category tile with an icon, a selected mark and a name. The constructor
 * inflates its layout into the view itself and installs a CategoryClickListener, which moves the
 * picker's selection when the tile is tapped. setSelected drives the visuals: the icon comes from
 * the category's selected or unselected drawable id, and the mark is shown or hidden. The category
 * and listener are set after construction; the static getters let the click listener read them.
 */
package app.transfer.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.TransferToContactCategory;

public class TransferCategoryView extends FrameLayout {
    public TransferToContactCategory category;
    public final ImageView iconView;
    public final ImageView selectedIconView;
    public final TextView nameView;
    public CategorySelectionListener listener;

    public TransferCategoryView(Context context) {
        super(context, null, 0);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.transfer_to_contact_category_view, this);

        iconView = (ImageView) findViewById(R.id.categoryItemIcon);
        selectedIconView = (ImageView) findViewById(R.id.categoryItemSelectedIcon);
        nameView = (TextView) findViewById(R.id.categoryNameText);
        setOnClickListener(new CategoryClickListener(this));
        // Runs before any category is set, so only the selected mark is hidden here; the icon is
        // drawn once setCategory is called.
        setSelected(false);
    }

    public static TransferToContactCategory getCategoryOf(TransferCategoryView categoryView) {
        return categoryView.category;
    }

    public static CategorySelectionListener getListenerOf(TransferCategoryView categoryView) {
        return categoryView.listener;
    }

    public TransferToContactCategory getCategory() {
        return category;
    }

    public void setCategory(TransferToContactCategory category) {
        this.category = category;
        // Reapplies the current selection state so the icon switches to the new category's
        // drawables.
        setSelected(isSelected());
    }

    public void setCategoryName(String categoryName) {
        nameView.setText(categoryName);
    }

    public void setListener(CategorySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // Without a category there are no drawable ids to pick from, so the icon is left as it is.
        if (category != null) {
            int circleBackground = selected ? category.getSelectedDrawableId() : category.getUnselectedDrawableId();
            iconView.setImageResource(circleBackground);
        }
        // INVISIBLE rather than GONE keeps the mark's space in the layout, so tiles don't shift
        // when the selection changes.
        int selectedStatusVisibility = selected ? View.VISIBLE : View.INVISIBLE;
        selectedIconView.setVisibility(selectedStatusVisibility);
    }

    /**
     * Declares no methods; CategoryClickListener casts it to
     * TransferCategoriesPicker.CategoryListener to reach the picker.
     */
    interface CategorySelectionListener {
    }
}
