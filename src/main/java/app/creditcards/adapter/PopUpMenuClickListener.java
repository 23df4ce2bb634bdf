/*
 * Closes a card row's pop-up actions menu when tapped.
 */
package app.creditcards.adapter;

import android.view.View;
import android.widget.LinearLayout;

public final class PopUpMenuClickListener
   implements View.OnClickListener {
   public final CreditCardsAdapter.CardViewHolder holder;

   public PopUpMenuClickListener(CreditCardsAdapter.CardViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View v) {
      LinearLayout mode = this.holder.getListItemBinding().popUpActionsMenu;
      // Acts only when the menu is visible; otherwise the tap does nothing, so it never opens the
      // menu.
      if (mode.getVisibility() == View.VISIBLE) {
         LinearLayout pane = this.holder.getListItemBinding().popUpActionsMenu;
         pane.setVisibility(View.GONE);
      }
   }
}
