/*
 * Handles a tap on one category tile by moving the owning picker's selection to that tile. It
 * reaches the TransferCategoriesPicker through the tile's listener, which must be a
 * TransferCategoriesPicker.CategoryListener. It compares the tile's position in the picker's list
 * with the stored selected index. On a change it stores the new index, refreshes the tiles, then
 * starts a 300 ms fade on the picker's fading view: in for the Transfer category, out for any
 * other. A CategoryFadeOutListener is attached to the fade-out.
 */
package app.transfer.contact;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.evnenix.data.TransferToContactCategory;

public class CategoryClickListener implements View.OnClickListener {
    public final TransferCategoryView categoryView;

    public CategoryClickListener(TransferCategoryView categoryView) {
        this.categoryView = categoryView;
    }

    @Override
    public void onClick(View view) {
        TransferToContactCategory category = TransferCategoryView.getCategoryOf(categoryView);
        TransferCategoryView.CategorySelectionListener listener = TransferCategoryView.getListenerOf(categoryView);

        TransferCategoriesPicker categoriesHolder = ((TransferCategoriesPicker.CategoryListener) listener).owner;
        int newCategoryIndex = TransferCategoriesPicker.getCategoryViews(categoriesHolder).indexOf(categoryView);
        int currentCategoryIndex = TransferCategoriesPicker.getSelectedIndex(categoriesHolder);
        // Tapping the tile that is already selected does nothing, so the fade is not restarted.
        if (newCategoryIndex != currentCategoryIndex) {
            TransferCategoriesPicker.setSelectedIndex(categoriesHolder, newCategoryIndex);

            TransferCategoriesPicker.refreshSelection(categoriesHolder);
            ViewPropertyAnimator alphaAnimator = null;
            // The selected item is read after setSelectedIndex and refreshSelection, so it
            // reflects the tile just tapped.
            if (categoriesHolder.getSelectedCategoryItem().category == TransferToContactCategory.Transfer) {
                alphaAnimator = TransferCategoriesPicker.getFadingView(categoriesHolder).animate().alpha(1)
                        .setDuration(300);
            } else {
                alphaAnimator = TransferCategoriesPicker.getFadingView(categoriesHolder).animate().alpha(0).setDuration(300)
                        .setListener(new CategoryFadeOutListener(((TransferCategoriesPicker.CategoryListener) listener)));
            }

            alphaAnimator.start();
        }
    }
}
