/*
 * A five-star rating strip where tapping star n selects stars 1 to n and stores n as the rating.
 * The stars array maps rating order to binding icons in the order thirdIcon, fifthIcon,
 * fourthIcon, secondIcon, firstIcon. Each icon's click listener carries the rating of its slot, so
 * the array and the listener wiring must stay in the same order.
 */
package com.evnenix.ui.stock.gto.stock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.IconStripBinding;

import com.evnenix.R;

public class FibiGTOStockStarRatingView extends LinearLayout
{
    public Context context;
    public ImageView[] stars;
    public IconStripBinding binding;

    public int rating = 0;

    public FibiGTOStockStarRatingView(Context context)
    {
        super(context);
        this.context = context;
        initView(null, 0);
    }

    public FibiGTOStockStarRatingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public FibiGTOStockStarRatingView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public void setStarRating(int rating)
    {
        // The rating must be 0 to 5, since any other value indexes outside stars. For example, 3
        // selects stars 0 to 2 and clears 3 and 4.
        for (int i = 0; i < rating; i++)
        {
            setStarSelected(i, true);
        }

        for (int i = rating; i < 5; i++)
        {
            setStarSelected(i, false);
        }

        this.rating = rating;

    }

    /**
     * Leaves the view in the same state as setStarRating(0).
     */
    public void clearRating()
    {
        for (int i = 0; i < 5; i++)
        {
            setStarSelected(i, false);
            rating = 0;
        }

    }

    public int getSelectedRating()
    {
        return rating;
    }

    public final void setStarSelected(int star, boolean selected)
    {
        stars[star].setSelected(selected);
    }

    public void initView(AttributeSet attrs, int defStyle)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_star_rating_view_layout, this, true);
        stars = new ImageView[5];
        // Slot i holds the icon for rating i + 1, following this binding order rather than the
        // icons' names.
        stars[0] = binding.thirdIcon;
        stars[1] = binding.fifthIcon;
        stars[2] = binding.fourthIcon;
        stars[3] = binding.secondIcon;
        stars[4] = binding.firstIcon;

        stars[0].setOnClickListener(new StarClickListener(1));


        binding.fifthIcon.setOnClickListener(new StarClickListener(2));


        binding.fourthIcon.setOnClickListener(new StarClickListener(3));


        binding.secondIcon.setOnClickListener(new StarClickListener(4));

        binding.firstIcon.setOnClickListener(new StarClickListener(5));

    }

    private class StarClickListener implements OnClickListener
    {
        public int position;


        public StarClickListener(int position)
        {
            this.position = position;
        }

        @Override
        public void onClick(View v)
        {
            // Tapping the single selected star again clears the rating
            if (rating == 1 && rating == position)
            {

                clearRating();

            }

            else

            {
                setStarRating(position);

            }
        }
    }
}
