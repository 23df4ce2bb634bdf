/*
 * Handles two clicks on a card row of CreditCardsAdapter. The card comes from a Kotlin
 * Ref.ObjectRef passed as item and is read through element at click time, so the row uses whatever
 * card the ref holds then. Kind 0 toggles the holder's actions menu for that card. Kind 1 makes
 * the card the wallet's default if it is not already, then sends an analytics event, marks the
 * row's arrow image as selected and refreshes every row of the adapter.
 */
package unnamed;

import android.view.View;

import app.session.AnalyticsTracker;
import app.creditcards.adapter.CreditCardsAdapter;

import com.evnenix.R;

import fr.welvivik.sdk.card.Card;
import fr.welvivik.sdk.exception.WalletValidationException;

import kotlin.jvm.internal.Intrinsics;

public final class SetPrimaryCardClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object item;

    public SetPrimaryCardClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final CreditCardsAdapter.CardViewHolder holder = (CreditCardsAdapter.CardViewHolder) target;
                final Card card = (Card) ((kotlin.jvm.internal.Ref.ObjectRef) item).element;
                // A null card fails through Intrinsics.throwNpe and throw null before the menu
                // toggles.
                if (card == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                holder.toggleActionsMenu(card);
                return;
            }
            case 1:
                // A null card or null id throws NullPointerException here. When the card already
                // is the default, the click does nothing.
                if (!((Card) ((kotlin.jvm.internal.Ref.ObjectRef) item).element).getId().equals(((CreditCardsAdapter.CardViewHolder) target).getOuter().getWallet().getDefaultCardId())) {
                    try {
                        ((CreditCardsAdapter.CardViewHolder) target).getOuter().getWallet().setDefaultCard(((Card) ((kotlin.jvm.internal.Ref.ObjectRef) item).element).getId());
                    } catch (WalletValidationException requestException) {
                        // A WalletValidationException from setDefaultCard is only printed. The
                        // analytics event, image change and refresh still run afterwards.
                        requestException.printStackTrace();
                    }
                    String context = ((CreditCardsAdapter.CardViewHolder) target).getOuter().getContext().getString(R.string.fibi_pay_change_primary_card);
                    Intrinsics.checkExpressionValueIsNotNull(context, "context.getString(R.stri\u2026_pay_change_primary_card)");
                    // The localized primary-card string is passed as the third argument, with 0 as
                    // the numeric value.
                    AnalyticsTracker.getInstance().sendEvent("Example Purse", "Button", context, 0.000000000000000000000000000000000000000000000f);
                    ((CreditCardsAdapter.CardViewHolder) target).getListItemBinding().arrowImage.setImageResource(R.drawable.fibipay_default_selected_circle);
                    ((CreditCardsAdapter.CardViewHolder) target).getOuter().notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }
}
