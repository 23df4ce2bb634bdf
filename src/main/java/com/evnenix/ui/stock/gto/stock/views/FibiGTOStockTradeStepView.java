/*
 * A four-step progress indicator driven by a single step code. For each step it marks,
 * setStepProgress sets the selected drawable on the icon, turns the label blue and colours the
 * connector from the previous marked step. "E" marks steps one to four, "C" two to four, "T" three
 * to four, "P" only four, and "StockTradeStepNone" marks none. Marks are only added, never reset,
 * so a later call does not clear what an earlier call coloured.
 */
package com.evnenix.ui.stock.gto.stock.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.FourFieldsWithCardsBase;

import com.evnenix.R;

public class FibiGTOStockTradeStepView extends LinearLayout
{
    public Context context;
    public FourFieldsWithCardsBase binding;

    public FibiGTOStockTradeStepView(Context context)
    {
        super(context);
        this.context = context;
        initView(null, 0);
    }

    public FibiGTOStockTradeStepView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public FibiGTOStockTradeStepView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public void initView(AttributeSet attrs, int defStyle)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_trade_step_layout, this, true);

    }

    public void setStepProgress(String tradeStep)
    {
        Drawable selectedStep = getResources().getDrawable(R.drawable.ellipse_1049);
        int blueColor = getResources().getColor(R.color.blue700);
        // Each step also marks the steps that follow it
        switch (tradeStep)
        {

            case "E":
                binding.childOne.icon.setImageDrawable(selectedStep);
                // A step's iconNext is coloured only when that step and the one before it are both
                // marked. For example, "C" colours the links into steps three and four but not
                // into step two.
                binding.childTwo.iconNext.setBackgroundColor(blueColor);
                binding.labelOne.setTextColor(getResources().getColor(R.color.blue700));
                binding.childTwo.icon.setImageDrawable(selectedStep);
                binding.childThree.iconNext.setBackgroundColor(blueColor);
                binding.labelTwo.setTextColor(getResources().getColor(R.color.blue700));
                binding.childFour.iconNext.setBackgroundColor(blueColor);
                binding.childThree.icon.setImageDrawable(selectedStep);
                binding.labelThree.setTextColor(getResources().getColor(R.color.blue700));
                binding.childFour.icon.setImageDrawable(selectedStep);
                binding.labelFour.setTextColor(getResources().getColor(R.color.blue700));
                break;
            case "C":
                binding.childTwo.icon.setImageDrawable(selectedStep);
                binding.childThree.iconNext.setBackgroundColor(blueColor);
                binding.labelTwo.setTextColor(getResources().getColor(R.color.blue700));
                binding.childFour.iconNext.setBackgroundColor(blueColor);
                binding.childThree.icon.setImageDrawable(selectedStep);
                binding.labelThree.setTextColor(getResources().getColor(R.color.blue700));
                binding.childFour.icon.setImageDrawable(selectedStep);
                binding.labelFour.setTextColor(getResources().getColor(R.color.blue700));
                break;
            case "T":

                binding.childFour.iconNext.setBackgroundColor(blueColor);
                binding.childThree.icon.setImageDrawable(selectedStep);
                binding.labelThree.setTextColor(getResources().getColor(R.color.blue700));
                binding.childFour.icon.setImageDrawable(selectedStep);
                binding.labelFour.setTextColor(getResources().getColor(R.color.blue700));
                break;

            case "P":
                binding.childFour.icon.setImageDrawable(selectedStep);
                binding.labelFour.setTextColor(getResources().getColor(R.color.blue700));
                break;

            // The none code still reaches the line below that hides the first step's connector.
            case "StockTradeStepNone":

                break;

            // Unrecognised codes return before the first connector is hidden, and the string
            // switch throws NullPointerException on a null code.
            default:
                return;
        }

        binding.childOne.iconNext.setVisibility(View.GONE);

    }
}
