package app.databinding2;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * Abstract binding base for a paged grid that forwards its first three arguments to
 * ViewDataBinding and exposes the grid, the left and right arrow images and the page title as
 * public final fields set through this constructor.
 */
public abstract class GridPagerBindingBase extends ViewDataBinding {
	public final GridView gridView;
	public final ImageView leftArrow;
	public final ImageView rightArrow;
	public final FibiFontTextView pageTitle;

	public GridPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
	                            GridView gridView, LinearLayout pageIndicator, ImageView leftArrow,
	                            ImageView rightArrow, FibiFontTextView pageTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.gridView = gridView;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
		this.pageTitle = pageTitle;
	}
}
