package app.home.cards;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnenix.data.BridaVanSocratesData.OshMovementsEntity;
import com.evnenix.ui.views.SwipeView;

import java.util.List;

/**
 * The current account's movements shown on the home screen card: the card builds one row per
 * movement from these and reports a tapped row to the listener.
 */
public class MovementsAdapter {

    public final Context context;
    public final List<OshMovementsEntity> movements;
    public final MovementListener listener;

    public MovementsAdapter(Context context, List<OshMovementsEntity> movements, MovementListener listener) {
        this.context = context;
        this.movements = movements;
        this.listener = listener;
    }

    public interface MovementListener {
        void onMovementSelected(OshMovementsEntity movement);
    }

    /**
     * The views of one movement row.
     */
    public static class MovementViewHolder {
        public SwipeView swipeView;
        public TextView totalAmountInt;
        public TextView totalAmountCents;
        public TextView coveredBalance;
        public TextView coveredBalanceDecimal;
        public ImageView dot;
        public TextView transDate;
        public ImageView typeImage;
        public TextView transType;
    }

    public class ItemClickListener implements View.OnClickListener {
        public final OshMovementsEntity movement;

        public ItemClickListener(OshMovementsEntity movement) {
            this.movement = movement;
        }

        @Override
        public void onClick(View v) {
            listener.onMovementSelected(movement);
        }
    }
}
