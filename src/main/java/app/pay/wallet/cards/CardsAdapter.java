/*
 * Feeds the add-cards list: a header row at position 0, then either one row per card or, in
 * service-level mode or when there are no cards, an error row followed by no-cards rows.
 * getItemCount and getItemViewType fix this layout, onCreateViewHolder inflates one holder per
 * type, and onBindViewHolder fills it. Card rows get their logos from CardImageViewModel as
 * LiveData and are rebound when a logo arrives. The selection is kept as selectedIndex into cards
 * and copied into the fragment's selectedCard, which the fragment reads when adding to the wallet.
 */
package app.pay.wallet.cards;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.creditcard.transactions.CardImageViewModel;
import app.databinding2.AddSingleCardHeaderBinding;
import app.databinding2.FibipayCreditCardItemBinding;
import app.databinding2.FibiPayNoCardsToAddBinding;
import app.databinding2.FibipayErrorCardBinding;
import app.intent.ViewUtils;
import app.navigation.NativeAction;
import app.navigation.SpannableTextBuilder;
import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.FibiPayCreditCardsData;
import com.ixvevio.core.utility.Dispatcher;

import java.util.ArrayList;
import java.util.List;

public class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index into cards, not an adapter position, because the header sits at position 0; -1 means
     * no selection.
     */
    public int selectedIndex = -1;
    public final CardImageViewModel viewModel;
    public List<FibiPayCreditCardsData.MessageBean.WalletCardsBean> cards = new ArrayList<>();
    public final AddCardsFragment fragment;
    public final boolean serviceLevelMode;
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public CardsAdapter(List<FibiPayCreditCardsData.MessageBean.WalletCardsBean> cards,
                 CardImageViewModel viewModel, CardSelectionListener listener, AddCardsFragment fragment, boolean serviceLevelMode, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // A null list leaves the empty list, which getItemCount then treats as the no-cards
        // layout.
        if (cards != null) {
            this.cards.addAll(cards);
        }
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.serviceLevelMode = serviceLevelMode;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0, -1 and -2 are the header, error and no-cards rows; any other type, in practice
        // 1, gets a card row.
        switch (viewType) {
            case 0:
                return new AddSingleCardViewHolder(ViewUtils.inflateLayout(parent, R.layout.fibipay_add_single_card_header, parent, false));
            case -1:
                return new ErrorCardViewHolder(ViewUtils.inflateLayout(parent, R.layout.fibipay_error_card_item, parent, false));
            case -2:
                return new NoCardsViewHolder(ViewUtils.inflateLayout(parent, R.layout.fibipay_no_cards_to_add_tv_item, parent, false));
        }
        return new CardViewHolder(ViewUtils
                .inflateLayout(parent, R.layout.fibipay_credit_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: {
                // In service-level mode the header shows the sorry title and sends a popup
                // analytics event on every bind.
                if (serviceLevelMode == true) {
                    String analyticLabel = fragment.getString(R.string.fibi_pay_service_level);
                    AnalyticsTracker.getInstance().sendEvent("ארנק נובה", "POPUP", analyticLabel, 0f);
                    AddSingleCardViewHolder.getBinding((AddSingleCardViewHolder) holder).headerTitle.setText(R.string.fibi_pay_sorry_title);
                }
                // More than one card overrides the title with the multiple-cards text; this check
                // comes second, so it wins.
                if (cards.size() > 1) {
                    AddSingleCardViewHolder.getBinding((AddSingleCardViewHolder) holder).headerTitle.setText(R.string.fibi_pay_manage_cards_add_multiple_card);
                }
                break;
            }
            case -1:
                // Error and no-cards rows are mirrored on the Y axis every time they are bound.
                holder.itemView.setRotationY(180);
                if (serviceLevelMode == true) {
                    ErrorCardViewHolder.getBinding((ErrorCardViewHolder) holder).icon.setImageResource(R.drawable.fibipay_error_x);
                }
                break;
            case -2:
                holder.itemView.setRotationY(180);
                FibiDataRepository dataRepository = fragment.dataRepository;
                if (serviceLevelMode == true) {
                    NoCardsViewHolder.getBinding((NoCardsViewHolder) holder).thirdText.setVisibility(View.GONE);
                    NoCardsViewHolder.getBinding((NoCardsViewHolder) holder).secondText.setText(R.string.fibi_pay_service_level_error);
                    NoCardsViewHolder.getBinding((NoCardsViewHolder) holder).firstText.setVisibility(View.VISIBLE);
                    // The whole text becomes one underlined link with span index 0 that opens the
                    // service-level screen; LinkMovementMethod is what passes taps on that span to
                    // its click listener.
                    SpannableTextBuilder builder = new SpannableTextBuilder(fragment.getString(R.string.dalraDex_ToChangeServiceLevel),new ServiceLevelClickListener());
                    SpannableTextBuilder.SpanRange range = builder.fullRange();
                    range.addUnderline();
                    range.addClickSpan(0);
                    NoCardsViewHolder.getBinding((NoCardsViewHolder) holder).firstText.setMovementMethod(LinkMovementMethod.getInstance());
                    NoCardsViewHolder.getBinding((NoCardsViewHolder) holder).firstText.setText(builder.text);

                } else {
                    // One account hides the third line and shows the no-cards title; more accounts
                    // show the third line; a null repository leaves the row as inflated.
                    if (dataRepository != null) {
                        if (dataRepository.getAccounts().size() == 1) {
                            NoCardsViewHolder.getBinding((NoCardsViewHolder) holder).thirdText.setVisibility(View.GONE);
                            NoCardsViewHolder.getBinding((NoCardsViewHolder) holder).secondText.setText(R.string.fibi_pay_no_cards_to_add_title);

                        } else {
                            NoCardsViewHolder.getBinding((NoCardsViewHolder) holder).thirdText.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            default: {
                // position - 1 skips the header, so position 1 shows cards[0].
                FibiPayCreditCardsData.MessageBean.WalletCardsBean cardsBean = cards.get(position - 1);
                if (cardsBean != null) {
                    // rootLayout is shown only on the first card row.
                    if (position == 1) {
                        CardViewHolder.getBinding((CardViewHolder) holder).rootLayout.setVisibility(View.VISIBLE);
                    } else {
                        CardViewHolder.getBinding((CardViewHolder) holder).rootLayout.setVisibility(View.GONE);
                    }
                    CardViewHolder.getBinding((CardViewHolder) holder).titleText.setText(cardsBean.getCardName());
                    CardViewHolder.getBinding((CardViewHolder) holder).subtitleText.setText(cardsBean.getLast4());
                    CardViewHolder.getBinding((CardViewHolder) holder).titleText.setTextColor(fragment.getResources().getColor(R.color.blue700));
                    CardViewHolder.getBinding((CardViewHolder) holder).subtitleText.setTextColor(fragment.getResources().getColor(R.color.blue700));
                    CardViewHolder.getBinding((CardViewHolder) holder).logoImage.setVisibility(View.GONE);
                    CardViewHolder.getBinding((CardViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    LiveData liveImage = viewModel.getCardImage(cardsBean.getCompanyKod(), cardsBean.getCardType(), cardsBean.getClubCode());
                    // A logo that is already loaded is drawn through a clamped BitmapShader as a
                    // rounded rectangle with radius 10 onto a new bitmap of the same size, and it
                    // replaces the progress bar.
                    if (liveImage != null && liveImage.getValue() != null) {
                        Bitmap shader = (Bitmap) liveImage.getValue();
                        Bitmap output = Bitmap.createBitmap(shader.getWidth(),
                                shader.getHeight(), shader.getConfig());
                        Canvas canvas = new Canvas(output);

                        final Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        paint.setShader(new BitmapShader(shader, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

                        RectF rectF = new RectF(0, 0, shader.getWidth(), shader.getHeight());

                        canvas.drawRoundRect(rectF, 10f, 10f, paint);


                        CardViewHolder.getBinding((CardViewHolder) holder).logoImage.setImageBitmap(output);
                        CardViewHolder.getBinding((CardViewHolder) holder).progressBar.setVisibility(View.GONE);
                        CardViewHolder.getBinding((CardViewHolder) holder).logoImage.setVisibility(View.VISIBLE);
                    } else {
                        int state = viewModel.getCardImageState(cardsBean.getCompanyKod(), cardsBean.getCardType(), cardsBean.getClubCode());
                        // State -1 shows the generic card drawable instead of a logo; any other
                        // state keeps the progress bar and observes the LiveData, whose
                        // CardImageObserver rebinds every row once the bitmap arrives.
                        if (state == -1) {
                            CardViewHolder.getBinding((CardViewHolder) holder).logoImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.credit_card_general_big));
                            CardViewHolder.getBinding((CardViewHolder) holder).progressBar.setVisibility(View.GONE);
                            CardViewHolder.getBinding((CardViewHolder) holder).logoImage.setVisibility(View.VISIBLE);
                        } else {
                            if (liveImage != null) {
                                liveImage.observe(lifecycleOwner, new CardImageObserver());
                            }
                        }
                    }
                    CardViewHolder.getBinding((CardViewHolder) holder).cardImage.setVisibility(View.VISIBLE);
                    // A single card is always shown as checked and written into the fragment, so
                    // the add button works for it without a tap.
                    if (selectedIndex == position - 1 || cards.size() == 1) {
                        CardViewHolder.getBinding((CardViewHolder) holder).cardImage.setImageDrawable(fragment.getActivity().getDrawable(R.drawable.fibipay_v_icon));
                        fragment.selectedCard = cardsBean;
                        selectedIndex = position - 1;
                    } else {
                        CardViewHolder.getBinding((CardViewHolder) holder).cardImage.setImageDrawable(fragment.getActivity().getDrawable(R.drawable.fibipay_add_icon));
                    }
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: in service-level mode with 2 cards the count is 5 (header, error row, three
        // no-cards rows); in normal mode 2 cards give 3 rows and 0 cards give header, error and
        // no-cards rows.
        if (serviceLevelMode == true) {
            return cards.size() + 3;
        } else {
            if (cards != null && cards.size() > 0) {
                return cards.size() + 1;
            } else if (cards != null) {
                return cards.size() + 3;
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // In normal mode with cards, every position after 0 is a card row; otherwise position 1 is
        // the error row and later positions are no-cards rows.
        if (!serviceLevelMode && cards.size() > 0) {
            return 1;
        } else if (position == 1) {
            return -1;
        }
        return -2;
    }

    private class ErrorCardViewHolder extends RecyclerView.ViewHolder {
        public final FibipayErrorCardBinding binding;

        public ErrorCardViewHolder(View itemView) {
            super(itemView);
            binding = FibipayErrorCardBinding.bind(itemView);
        }

        public static FibipayErrorCardBinding getBinding(ErrorCardViewHolder holder) {
            return holder.binding;
        }
    }

    private class NoCardsViewHolder extends RecyclerView.ViewHolder {
        public final FibiPayNoCardsToAddBinding binding;

        public NoCardsViewHolder(View itemView) {
            super(itemView);
            binding = FibiPayNoCardsToAddBinding.bind(itemView);
        }

        public static FibiPayNoCardsToAddBinding getBinding(NoCardsViewHolder holder) {
            return holder.binding;
        }
    }

    public class AddSingleCardViewHolder extends RecyclerView.ViewHolder {
        public AddSingleCardHeaderBinding binding;

        public AddSingleCardViewHolder(View itemView) {
            super(itemView);
            binding = AddSingleCardHeaderBinding.bind(itemView);
        }

        public static AddSingleCardHeaderBinding getBinding(AddSingleCardViewHolder holder) {
            return holder.binding;
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        public FibipayCreditCardItemBinding binding;

        public CardViewHolder(View itemView) {
            super(itemView);
            binding = FibipayCreditCardItemBinding.bind(itemView);
            // The listener is attached only to the card's check image, not to the whole row.
            binding.cardImage.setOnClickListener(new ItemClickListener());
        }

        public static FibipayCreditCardItemBinding getBinding(CardViewHolder holder) {
            return holder.binding;
        }

        private class ItemClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // The position is captured before posting, so the posted block uses the row that
                // was tapped.
                int position = getAdapterPosition();
                Dispatcher.runOnUiThread(() -> {
                    // Tapping the selected row clears the selection; tapping any other row selects
                    // it. notifyDataSetChanged then rebinds every row so the old check mark goes
                    // back to the add icon.
                    if (selectedIndex == position - 1) {
                        selectedIndex = -1;
                        fragment.selectedCard = null;
                    } else {
                        selectedIndex = position - 1;
                        fragment.selectedCard = cards.get(selectedIndex);
                    }
                    notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * Declares no methods; AddCardsFragment implements it and is passed to the constructor as the
     * listener.
     */
    interface CardSelectionListener {
    }

    /**
     * Ignores the bitmap value and rebinds every row, so onBindViewHolder finds the image already
     * in the LiveData.
     */
    private class CardImageObserver implements androidx.lifecycle.Observer {
        @Override
        public void onChanged(Object o) {
            Bitmap bitmap = (Bitmap) o;
            CardsAdapter.this.notifyDataSetChanged();
        }
    }

    private class ServiceLevelClickListener implements SpannableTextBuilder.OnSpanClickListener {
    @Override
    public void onSpanClick(View view, int spanIndex) {
            String analyticLabel = fragment.getString(R.string.fibi_order_credit_cards_multiple_accounts);
            AnalyticsTracker.getInstance().sendEvent("ארנק נובה", "Button", analyticLabel, 0f);
            Intent intent = new Intent(NativeAction.ACTION_UPDATE_SERVICE_LEVEL.toString());
            fragment.startActivity(intent, null);
        }
    }

}
