/*
 * Inflates one information row with a title and a subtitle and provides a setter for each. The
 * subtitle is shown as plain text. The title is wrapped in a SpannableStringBuilder and styled by
 * SpanUtils.applyStyle before it is displayed.
 */
package app.oblania.recommview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.navigation.SpanUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class RecommendationInfoView extends LinearLayout {
    public FibiFontTextView titleView;
    public FibiFontTextView subtitleView;
    public LayoutInflater inflater;

    public RecommendationInfoView(Context context) {
        super(context);
        initViews(context);
    }

    public void initViews(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.oblania_active_recommendation_info_item, this, true);
        titleView = (FibiFontTextView) itemView.findViewById(R.id.info_title_recomm);
        subtitleView = (FibiFontTextView) itemView.findViewById(R.id.info_subtitle_recomm);

    }

    public void setSubtitle(String text) {
        subtitleView.setText(text);
    }

    public void setTitle(String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // The style covers the whole title, from index 0 to its length, so an empty title gives an
        // empty range.
        SpanUtils.applyStyle(sb, 0, sb.length(), null);
        titleView.setText(sb);
    }
}
