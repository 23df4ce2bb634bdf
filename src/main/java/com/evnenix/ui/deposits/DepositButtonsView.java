/*
 * A compound view that inflates a layout holding a two-button row, a single button and an empty
 * placeholder frame, and shows exactly one of the three for a deposit item. bind reads the item's
 * button count and button types, shows the matching layout, and stores the item, the context and
 * the types in fields. The click listeners pass a stored type to startAction, which picks a target
 * activity from the type's enum position and sends the item as an extra. bind must run before any
 * click, because startAction reads depositItem and the types that bind sets.
 */
package com.evnenix.ui.deposits;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.data.DepositsData;
import com.evnenix.ui.deposits.deposits_withdraw.DepositWithdrawalActivity;

import java.util.ArrayList;

public class DepositButtonsView extends FrameLayout {

    public LinearLayout doubleButtonsLayout;
    public Button button1;
    public Button button2;
    public Button singleButton;
    public FrameLayout noButtonsCloser;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Type behind the single button, or behind the first of two buttons; set by each bind with one
     * or two buttons.
     */
    public DepositsData.ButtonType selectedType;
    /**
     * Assigned only when two buttons are bound, so after a later bind with one or no buttons it
     * still holds the earlier value.
     */
    public DepositsData.ButtonType secondType;
    public DepositsData.MessageEntity.DepositItemEntity depositItem;

    /**
     * Reads selectedType at click time, not when the listener is built, so a later bind changes
     * what an already attached listener opens.
     */
    public class FirstButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startAction(selectedType);
        }
    }

    public class SecondButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startAction(secondType);
        }
    }

    public DepositButtonsView(Context context) {
        this(context, null, 0);
    }

    public DepositButtonsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepositButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children to this view, which is
        // what lets the findViewById calls below find them.
        inflater.inflate(R.layout.deposit_buttons_view, this);
        doubleButtonsLayout = (LinearLayout) findViewById(R.id.depositDoubleButtonsLayout);
        button1 = (Button) findViewById(R.id.depositButton1);
        button2 = (Button) findViewById(R.id.depositButton2);
        singleButton = (Button) findViewById(R.id.depositSingleButton);
        noButtonsCloser = (FrameLayout) findViewById(R.id.noButtonsCloser);
    }

    /**
     * The context given here replaces the constructor's one and is the context startAction
     * launches the renew and rename screens from.
     */
    public void bind(Context context, DepositsData.MessageEntity.DepositItemEntity depositItem) {
        this.depositItem = depositItem;
        this.context = context;
        DepositsData.ButtonType type1 = depositItem.getFirstButtonType();
        DepositsData.ButtonType type2 = depositItem.getSecondButtonType();
        // Only counts 1 and 2 show buttons; any other count, for example 0 or 3, falls to the
        // default branch, hides both button layouts and shows noButtonsCloser.
        switch (depositItem.getNumButtons()) {
            case 1:
                selectedType = type1;
                noButtonsCloser.setVisibility(View.GONE);
                doubleButtonsLayout.setVisibility(View.GONE);
                singleButton.setVisibility(View.VISIBLE);
                // Each bind attaches fresh listeners, replacing those from an earlier bind of this
                // reused view.
                singleButton.setOnClickListener(new FirstButtonClickListener());
                singleButton.setText(context.getString(type1.getTitleStringId()));
                break;
            case 2:
                selectedType = type1;
                secondType = type2;
                noButtonsCloser.setVisibility(View.GONE);
                singleButton.setVisibility(View.GONE);
                doubleButtonsLayout.setVisibility(View.VISIBLE);
                button1.setOnClickListener(new FirstButtonClickListener());
                button1.setText(context.getString(type1.getTitleStringId()));
                button2.setOnClickListener(new SecondButtonClickListener());
                button2.setText(context.getString(type2.getTitleStringId()));
                break;
            default:
                doubleButtonsLayout.setVisibility(View.GONE);
                singleButton.setVisibility(View.GONE);
                noButtonsCloser.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Positions 0 to 4 each start a screen; any other position returns without starting anything.
     * For example, a type at position 1 opens DepositRenewActivity with EXTRA_TYPE_KEY set to
     * true, which that activity stores in renewalType.
     */
    public void startAction(DepositsData.ButtonType type) {
        Intent intent;
        // The position of the button type in its enum selects the screen to open.
        switch (type.ordinal()) {
            case 0:
                intent = new Intent(context, DepositRenewActivity.class);
                intent.putExtra("EXTRA_DEPOSIT_ITEM_KEY", depositItem);
                // This flag tells the two renew variants apart; DepositRenewActivity reads it with
                // a default of false.
                intent.putExtra("EXTRA_TYPE_KEY", false);
                break;
            case 1:
                intent = new Intent(context, DepositRenewActivity.class);
                intent.putExtra("EXTRA_DEPOSIT_ITEM_KEY", depositItem);
                intent.putExtra("EXTRA_TYPE_KEY", true);
                break;
            case 2:
                // This case uses the view's own context instead of the bound one, sends the item
                // under EXTRA_DATA, and returns at once, so the shared startActivity call at the
                // end is skipped.
                getContext().startActivity(new Intent(getContext(), DepositWithdrawalActivity.class)
                        .putExtra("EXTRA_DATA", depositItem));
                return;
            case 3:
                intent = new Intent(context, DepositRenameActivity.class);
                intent.putExtra("EXTRA_DEPOSIT_ITEM_KEY", depositItem);
                // DepositRenameActivity reads this flag into its fragment's editMode, with a
                // default of false.
                intent.putExtra("EXTRA_IS_EDIT_MODE_KEY", false);
                break;
            case 4:
                intent = new Intent(context, DepositRenameActivity.class);
                intent.putExtra("EXTRA_DEPOSIT_ITEM_KEY", depositItem);
                intent.putExtra("EXTRA_IS_EDIT_MODE_KEY", true);
                break;
            default:
                return;
        }
        context.startActivity(intent);
    }
}
