/*
 * RecyclerView holder that caches a trade row's three card containers, sellContainer, buyContainer
 * and sellShContainer, once at construction so an adapter can reach them for each item.
 */
package ui.holders;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.levent.levent.R;

public class TradeCardHolder extends RecyclerView.ViewHolder {

    public CardView sellContainer;
    public CardView buyContainer;
    public CardView sellShContainer;


    public TradeCardHolder(View itemView) {
        super(itemView);

        sellContainer = (CardView) itemView.findViewById(R.id.sell_container);
        buyContainer = (CardView) itemView.findViewById(R.id.buy_container);
        sellShContainer = (CardView) itemView.findViewById(R.id.sell_sh_container);
    }
}
