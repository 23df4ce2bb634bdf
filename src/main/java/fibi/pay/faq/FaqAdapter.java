package fibi.pay.faq;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.IntroduceServiceLinkItemBinding;
import app.databinding2.QandAItemBinding;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.ralvilix.data.faq.FAQData;

import java.util.Iterator;
import java.util.List;

/**
 * Adapter of the FAQs data
 */
public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public String[] answers;
    public final boolean hasIntro;

    /**
     * The questions shown in the list
     */
    public final List<FAQData.Question> questions;
    public final Context context;
    public final String url;
    public final String title;

    /**
     * Opens the intro link
     */
    private class LinkClickListener implements SpannableTextBuilder.OnSpanClickListener, View.OnClickListener {

        @Override
        public void onSpanClick(View widget, int clickIndex) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(i);
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(i);
        }
    }

    /**
     * View holder for the Question item
     */
    private class QuestionViewHolder extends RecyclerView.ViewHolder {

        private int collapsedHeight;

        private int expandedHeight;

        public boolean expanded = false;

        public QandAItemBinding binding;

        public final View rootView;

        QuestionViewHolder(View itemView) {
            super(itemView);
            binding = QandAItemBinding.bind(itemView);
            binding.arrowImage.setOnClickListener(new AnswerToggleListener());
            rootView = itemView;
        }

        /**
         * Toggles the expanded state of the answer of the question row
         */
        private class AnswerToggleListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {

                if (expanded) {
                    expandedHeight = rootView.getHeight();
                    binding.arrowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.fibipay_open_icon));
                    binding.questionText.clearAnimation();
                    binding.questionText.animate().translationY(-binding.questionText.getHeight()).alpha(0.0f).setDuration(400);
                    binding.questionText.setVisibility(View.GONE);
                    expanded = false;
                    answers[getAdapterPosition() - (hasIntro ? 1 : 0)] = "";


                } else {
                    collapsedHeight = rootView.getHeight();
                    binding.arrowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.fibipay_close_icon));
                    binding.questionText.clearAnimation();
                    binding.questionText.setVisibility(View.VISIBLE);
                    binding.questionText.setAlpha(0);
                    binding.questionText.invalidate();
                    binding.questionText.post(() -> {
                        binding.questionText.setTranslationY(-binding.questionText.getHeight());
                        binding.questionText.animate().translationY(0).alpha(1.0f).setDuration(400);
                    });
                    expanded = true;
                    answers[getAdapterPosition() - (hasIntro ? 1 : 0)] = FaqAdapter.this.buildAnswerText(questions.get((getAdapterPosition() - (hasIntro ? 1 : 0))).getAnswer());
                }
            }

        }
    }

    /**
     * The view holder of the intro link item
     */
    private class IntroViewHolder extends RecyclerView.ViewHolder {

        IntroViewHolder(View itemView) {
            super(itemView);

            IntroduceServiceLinkItemBinding.bind(itemView);


            itemView.setOnClickListener(new LinkClickListener());
        }

    }

    /**
     * Constructs a new instance of the FAqs adapter
     *
     * @param context   The context
     * @param questions The actual FAQs
     */
    public FaqAdapter(Context context, List<FAQData.Question> questions, boolean hasIntro, String intro, String linkTitle) {
        this.context = context;
        this.questions = questions;
        this.hasIntro = hasIntro;
        this.url = intro;
        this.title = linkTitle;

        answers = new String[questions.size()];
        Iterator<FAQData.Question> q_iter = this.questions.iterator();
        while (q_iter.hasNext()) {
            FAQData.Question.Answer ans = q_iter.next().getAnswer();
            if (ans.getOptions().size() == 0) {
                if (ans.getText() == null || ans.getText().equals("")) {

                    q_iter.remove();
                } else if (!ans.getLink().equals("")) {

                    q_iter.remove();
                }

            }
        }
        for (int i = 0; i < this.questions.size(); i++) {
            answers[i] = "";
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        if (!(position == 0 && hasIntro && url != null && title != null)) {
            if (position == questions.size() + (hasIntro ? 1 : 0) - 1) {
                ((QuestionViewHolder) holder).binding.divider.setVisibility(View.INVISIBLE);
            } else {
                ((QuestionViewHolder) holder).binding.divider.setVisibility(View.VISIBLE);
            }

            position -= (hasIntro ? 1 : 0);
            QuestionViewHolder qholder = (QuestionViewHolder) holder;
            qholder.binding.answerText.setText(questions.get(position).getText());
            if (!answers[position].equals("")) {
                qholder.binding.arrowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.fibipay_close_icon));
                qholder.expanded = true;
                qholder.binding.questionText.clearAnimation();
                qholder.binding.questionText.setVisibility(View.VISIBLE);
                qholder.binding.questionText.setAlpha(1);
                qholder.binding.questionText.invalidate();
                qholder.binding.questionText.setText(answers[position]);
            }
            qholder.binding.questionText.setText(buildAnswerText(questions.get(position).getAnswer()));
        }
    }

    public final String buildAnswerText(FAQData.Question.Answer ans) {
        String ansText;
        List<String> answ = ans.getOptions();
        ansText = ans.getText();
        if (ansText != null && !ansText.equals("")) {
            return ansText;
        }
        String ratval;
        String text = "";
        for (String t : answ) {
            ratval = "";

            text = text + ratval + t;
        }
        return text;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder wantedViewHolder;

        if (viewType != 0) {
            wantedViewHolder = new QuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fibipay_q_and_a_item, parent, false));
        } else {
            wantedViewHolder = new IntroViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fibipay_introduce_service_link_item, parent, false));
        }
        return wantedViewHolder;

    }

    @Override
    public int getItemCount() {
        return questions.size() + (hasIntro ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 && hasIntro && url != null && title != null ? 0 : 1;
    }
}
