/*
 * Shows detail items full-screen in a vertical pager over a background bitmap decoded from a
 * string extra. The pager is fed either a ZenItemCollection or a detail list with its item type,
 * and it opens at the requested position. A swipe hint appears when there is more than one item
 * and the type qualifies. showChequeZoom overlays a ChequeZoomFragment on the back stack and hides
 * the pager. The back button and the X button both pop the overlay and show the pager again.
 */
package com.evnenix.ui.shared.zen;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import app.databinding.BaseFibiActivity;
import zen.ZenCollectionPagerAdapter;
import zen.ZenItemCollection;
import zen.ZenItemType;
import zen.ZenPagerAdapter;
import app.core.ui.transactions.details.ChequeZoomFragment;

import app.intent.ViewUtils;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.evnenix.R;
import com.evnenix.ui.views.view_pager.VerticalViewPager;

import java.util.ArrayList;

/**
 * Activity to display one or more of items in Details view in Full Screen mode.
 * Popup scrolls each page with the Items, or each item in a collection.
 */
public class ZenActivity extends BaseFibiActivity {

    public VerticalViewPager viewPager;
    public View swipeIcon;
    public Bitmap bitmap;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.zen_activity);
        View rootLayout = findViewById(R.id.zenActivityBackground);
        // The background image arrives as a string in the BITMAP_KEY extra and is turned into a
        // Bitmap by ViewUtils.stringToBitmap.
        bitmap = ViewUtils.stringToBitmap(getIntent().getStringExtra("BITMAP_KEY"));
        rootLayout.setBackground(new BitmapDrawable(getResources(), bitmap));

        final View closeButton = findViewById(R.id.xButton);
        closeButton.setOnClickListener(new CloseClickListener());

        swipeIcon = this.findViewById(R.id.zenSwipeIcon);

        Bundle source = getIntent().getExtras();
        if (source != null) {
            ArrayList detailItems = source.getParcelableArrayList("dataList");
            int position = source.getInt("position", 0);
            ZenItemCollection collection = getIntent().getParcelableExtra("zen_data_handler");
            ZenItemType type = (ZenItemType) source.getSerializable("type");

            // A collection takes precedence over the type and dataList extras: its itemType
            // replaces the type, and it also drives the adapter below.
            if (collection != null) {
                type = collection.itemType;
            }

            viewPager = (VerticalViewPager) findViewById(R.id.zenViewPager);
            FragmentStatePagerAdapter adapter;
            if (collection != null) {
                adapter = new ZenCollectionPagerAdapter(getSupportFragmentManager(), collection);
            } else {
                adapter = new ZenPagerAdapter(getSupportFragmentManager(), detailItems, type);
            }
            viewPager.setAdapter(adapter);
            // The position extra defaults to 0, so without it the pager opens on the first item.
            viewPager.setCurrentItem(position);

            // && binds tighter than ||, so the result is true when either the list or the
            // collection holds more than one item. For example, a dataList of 3 items with no
            // collection gives true.
            final boolean showSwipeIcon = (detailItems != null && detailItems.size() > 1 || collection != null && collection.getCount() > 1);
            // Only the item types at ordinals 12 to 14 show the swipe hint
            final boolean fits = showSwipeIcon && type.ordinal() >= 12 && type.ordinal() <= 14;

            swipeIcon.setVisibility(showSwipeIcon && fits ? View.VISIBLE : View.GONE);
        }

        // Makes sure the pager starts out shown, matching the removal of any leftover zoom
        // fragment below.
        viewPager.setVisibility(View.VISIBLE);

        // After recreation, the fragment manager restores a zoom fragment that was open. It is
        // removed here so the pager is not left covered.
        Fragment chequeZoomFragment = getSupportFragmentManager().findFragmentByTag("chequeZoomFragment");
        if (chequeZoomFragment != null) {
            ViewUtils.removeFragment(this, chequeZoomFragment);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a fade. It must come right after finish to take
        // effect.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    public void showChequeZoom(Bitmap cheque) {

        ChequeZoomFragment zoomFragment = new ChequeZoomFragment();
        zoomFragment.bitmap = cheque;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The same tag is used for the back-stack entry and for the lookup in onCreate.
        ft.add(R.id.zenActivityBackground, zoomFragment, "chequeZoomFragment");
        ft.addToBackStack("chequeZoomFragment");
        ft.commit();
        // The pager is hidden while the zoom fragment covers the screen and is shown again by
        // onBackPressed.
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The dispatcher pops the zoom fragment's back-stack entry when one exists, and otherwise
        // falls back to finishing the activity.
        getOnBackPressedDispatcher().onBackPressed();
        // The pager is re-shown after every back press, whether or not a zoom fragment was open.
        viewPager.setVisibility(View.VISIBLE);
    }

    public class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The X button takes the same path as the back key, so it closes an open zoom first
            // and only then leaves the activity.
            ZenActivity.this.onBackPressed();
        }
    }
}
