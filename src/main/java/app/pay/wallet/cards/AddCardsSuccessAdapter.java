/*
 * Builds the success list shown after cards are added: a header at position 0, one row per wallet
 * card, an instructions row, then an add button row, so getItemCount is cards.size() + 3. The
 * header's close icon and the button row run the same close sequence. It removes the owning
 * CardsFragment through the host activity's fragment manager, clears three visibility flags on
 * FibiPayMainActivity and calls onCardsScreenClosed. Card rows show name and last four digits plus
 * a logo from CardImageViewModel; when the logo is not ready, an observer on its LiveData
 * refreshes every row once it changes.
 */
package app.pay.wallet.cards;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AddToWalletBaseBinding;
import app.databinding2.FibipayCreditCardItemBinding;
import app.databinding2.FibipayInstructionsItemBinding;
import app.databinding2.FibipaySuccessHeaderBindingBase;
import app.creditcard.transactions.CardImageViewModel;

import com.evnenix.R;
import com.evnenix.data.FibiPayCreditCardsData;
import com.evnenix.ui.fibi_pay.FibiPayMainActivity;

import java.util.ArrayList;
import java.util.List;

public class AddCardsSuccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list reference passed in by the fragment replaces this empty default; list positions
     * 1..size map to its indexes 0..size-1.
     */
    private List<FibiPayCreditCardsData.MessageBean.WalletCardsBean> cards = new ArrayList<>();
    private final CardImageViewModel viewModel;
    /**
     * Owning fragment: its activity gives the fragment manager and close callback, and its
     * resources supply strings, colors and drawables.
     */
    private final CardsFragment fragment;
    /**
     * Owner for the card image observers attached during binding, so they follow its lifecycle.
     */
    private LifecycleOwner lifecycleOwner;

    class AddButtonHolder extends RecyclerView.ViewHolder {

        private AddToWalletBaseBinding binding;
        final View rootView;

        /**
         * The whole button row is the click target, not just its text.
         */
        AddButtonHolder(View v) {
            super(v);
            this.binding = AddToWalletBaseBinding.bind(v);
            this.rootView = v;
            rootView.setOnClickListener(new AddButtonClickListener());
        }

        private class AddButtonClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                CardsFragment fragment = AddCardsSuccessAdapter.this.fragment;
                // Removes this screen before the activity flags are cleared; commit schedules the
                // removal rather than running it at once.
                fragment.activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                ((FibiPayMainActivity)AddCardsSuccessAdapter.this.fragment.getActivity()).addingCards = false;
                ((FibiPayMainActivity)AddCardsSuccessAdapter.this.fragment.getActivity()).cardsVisible = false;
                ((FibiPayMainActivity)AddCardsSuccessAdapter.this.fragment.getActivity()).walletVisible = false;
                // Called last so the activity reacts with its flags already reset.
                AddCardsSuccessAdapter.this.fragment.activity.onCardsScreenClosed();
            }
        }
    }

    class SuccessHeaderHolder extends RecyclerView.ViewHolder {

        private FibipaySuccessHeaderBindingBase binding;

        SuccessHeaderHolder(View v) {
            super(v);
            this.binding = FibipaySuccessHeaderBindingBase.bind(v);
            // Same close sequence as the add button row, started from the header's close icon.
            binding.closeImage.setOnClickListener(v1 -> {
                CardsFragment fragment = AddCardsSuccessAdapter.this.fragment;
                fragment.activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                ((FibiPayMainActivity)AddCardsSuccessAdapter.this.fragment.getActivity()).addingCards = false;
                ((FibiPayMainActivity)AddCardsSuccessAdapter.this.fragment.getActivity()).cardsVisible = false;
                ((FibiPayMainActivity)AddCardsSuccessAdapter.this.fragment.getActivity()).walletVisible = false;
                AddCardsSuccessAdapter.this.fragment.activity.onCardsScreenClosed();
            });
        }
    }

    class CardHolder extends RecyclerView.ViewHolder {

        private FibipayCreditCardItemBinding binding;

        CardHolder(View v) {
            super(v);
            this.binding = FibipayCreditCardItemBinding.bind(v);
        }
    }

    class InstructionsHolder extends RecyclerView.ViewHolder {

        final View rootView;

        InstructionsHolder(View v) {
            super(v);
            FibipayInstructionsItemBinding.bind(v);
            this.rootView = v;
            rootView.clearAnimation();
            // Starts shifted up by the view's current height and fully transparent, then slides
            // into place and fades in over 400 ms; clearAnimation first drops any animation still
            // running on the view.
            rootView.setTranslationY(-rootView.getHeight());
            rootView.setAlpha(0f);
            rootView.animate().translationY(0)
                    .alpha(1.0f).setDuration(400);
        }
    }

    /**
     * Ignores the delivered bitmap and rebinds every row, so the next bind finds the value in the
     * LiveData and draws it.
     */
    private class CardImageObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            Bitmap bitVal = (Bitmap) o;
            notifyDataSetChanged();
        }
    }

    /**
     * viewModel supplies card logos; lifecycleOwner scopes the observers added while binding rows
     * that still wait for an image.
     */
    AddCardsSuccessAdapter(List<FibiPayCreditCardsData.MessageBean.WalletCardsBean> cards, CardImageViewModel viewModel, AddCardsSuccessAdapter.CardsAdapterCallbacks parent, CardsFragment fragment, LifecycleOwner lifecycleOwner) {
        this.cards = cards;
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case 0:
                holder = new SuccessHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fibipay_success_header, parent, false));
                break;

            case 1:
                holder = new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fibipay_credit_card_item, parent, false));
                break;

            case 2:
                holder = new InstructionsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fibipay_instructions_item, parent, false));
                break;

            default:
                holder = new AddButtonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fibipay_add_to_wallet_button, parent, false));

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parentHolder, int position) {

        // Card index for card rows: position 1 is card 0, position 3 is card 2.
        final int cardPosition = position - 1;

        // At position 1 with a non-empty list the holder is a card row, so the cast holds; only
        // the first card row is forced visible.
        if (cardPosition == 0 && !cards.isEmpty()) {
            FibipayCreditCardItemBinding b = ((CardHolder) parentHolder).binding;
            b.rootLayout.setVisibility(View.VISIBLE);

        }

        int type;

        // Same position split as getItemViewType, recomputed here so the casts below match the
        // holder created for this position.
        if (position == 0) {
            type = 0;
        } else if (position <= cards.size()) {
            type = 1;
        } else if (position == (cards.size() + 1)) {
            type = 2;
        } else {
            type = 3;
        }

        if (type != 1) {
            if (type == 0) {
                SuccessHeaderHolder holder = (SuccessHeaderHolder) parentHolder;
                // The single-card subtitle also covers an empty list.
                if (cards.size() > 1) {
                    holder.binding.subtitle.setText(fragment.getString(R.string.fibi_pay_multiple_cards_added_subtitle));
                } else {
                    holder.binding.subtitle.setText(fragment.getString(R.string.fibi_pay_single_card_added_subtitle));
                }
            }

            if (type == 3) {
                AddButtonHolder holder = (AddButtonHolder) parentHolder;
                // Mirrors the button layout horizontally around its vertical axis.
                holder.binding.mainLayout.setRotationY(180f);
                holder.binding.text.setText(R.string.fibi_pay_add_multiple_cards_title2);
            }

            return;
        }

        final CardHolder holder = (CardHolder) parentHolder;
        final FibiPayCreditCardsData.MessageBean.WalletCardsBean card = cards.get(cardPosition);

        if (card == null) {
            return;
        }

        holder.binding.titleText.setText(card.getCardName());
        holder.binding.subtitleText.setText(card.getLast4());

        holder.binding.titleText.setTextColor(fragment.getResources().getColor(R.color.blue700));
        holder.binding.subtitleText.setTextColor(fragment.getResources().getColor(R.color.blue700));

        // Resets a possibly recycled row: logo hidden and spinner shown until an image or the
        // fallback is set below.
        holder.binding.cardImage.setVisibility(View.INVISIBLE);
        holder.binding.logoImage.setVisibility(View.GONE);
        holder.binding.progressBar.setVisibility(View.VISIBLE);

        LiveData<Bitmap> bitVal = viewModel.getCardImage(card.getCompanyKod(), card.getCardType(), card.getClubCode());
        // Image already loaded: it is drawn into a new bitmap of the same size through a clamped
        // BitmapShader, so only a rounded rectangle with 10-pixel corner radii is painted and the
        // corners stay unpainted.
        if (bitVal != null && bitVal.getValue() != null) {
            Bitmap bitmap;
            bitmap = bitVal.getValue();

            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(output);
            final Paint paint = new Paint();

            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            final RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final float roundPx = 10;

            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            holder.binding.logoImage.setImageBitmap(output);
        } else {
            // Image not available yet: observe it and rebind when it arrives
            if (viewModel.getCardImageState(card.getCompanyKod(), card.getCardType(), card.getClubCode()) != -1) {
                if (bitVal != null) {
                    bitVal.observe(lifecycleOwner, new CardImageObserver());
                }
                // Returns before the spinner is hidden, so the row keeps loading until the
                // observer triggers a rebind.
                return;
            }
            // Reached only when the image state is -1: the generic card drawable stands in for the
            // logo.
            holder.binding.logoImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.credit_card_general_big));
        }

        // Reached after either a drawn logo or the fallback drawable.
        holder.binding.progressBar.setVisibility(View.GONE);
        holder.binding.logoImage.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {

        // A null list yields no rows at all, not even the header, so getItemViewType never reads a
        // null list.
        if (cards != null) {
            return cards.size() + 3;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with the split in onBindViewHolder and the cases in
        // onCreateViewHolder.
        if (position == 0) {
            return 0;
        } else if (position <= cards.size()) {
            return 1;
        } else if (position == (cards.size() + 1)) {
            return 2;
        }

        return 3;
    }

    /**
     * No methods; CardsFragment implements it so it can be passed as the constructor's parent
     * argument.
     */
    interface CardsAdapterCallbacks {
    }
}
