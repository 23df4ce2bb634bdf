/*
 * Shows one row per condition group of a strategy configuration, built from the group's first
 * condition: the symbol, an indicator label, a comparison image and the threshold value. The
 * adapter passes its compact and separator flags, the config and a callback wrapping itself to
 * each holder. Non-compact holders get a delete button whose listener reaches back through that
 * callback to call removeCondition and edit summaries. Compact holders show separator text
 * instead, chosen from the row position, the list size and whether the config has a tertiary
 * strategy.
 */
package app.strategy.list;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Condition;
import app.model.ConditionGroup;
import app.model.Strategy;
import app.model.StrategyConfig;
import core.AppRegistry;

import com.example.levent.levent.R;

import java.util.List;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder>
{
    /**
     * Backing list that DeleteClickListener edits directly; item count and binding both read it,
     * so it must not be null.
     */
    public final List<ConditionGroup> summaries;
    public final StrategyConfig config;
    public final boolean compact;
    public final boolean hasSeparator;
    /**
     * Selects which condition list of a strategy removeCondition edits: entry conditions when
     * true, exit conditions when false.
     */
    public final boolean useBuyList;
    
    public SummaryAdapter(final List<ConditionGroup> summaries, final StrategyConfig config,
                   final boolean compact, final boolean hasSeparator, final boolean useBuyList)
    {
        this.summaries = summaries;
        this.config = config;
        this.compact = compact;
        this.hasSeparator = hasSeparator;
        this.useBuyList = useBuyList;
    }

    /**
     * Field initializers run before the constructor body, so each adapter gets its own wrapper,
     * shared by every holder it creates.
     */
    private AdapterCallback callback = new AdapterReference(this);
    
    @Override
    public SummaryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View root = layoutInflater.inflate(R.layout.levent_by_price_summary_item, parent, false);
        // The adapter's compact flag arrives in the holder as showSeparator, and hasSeparator
        // arrives as hasSeparatorFlag.
        return new SummaryViewHolder(root, compact, hasSeparator, config, callback);
    }

    @Override
    public void onBindViewHolder(final SummaryViewHolder holder, final int position)
    {
        // The size is passed so the holder can tell whether this row is the last one when choosing
        // its separator.
        holder.bind(summaries.get(position), position, summaries.size());
    }

    @Override
    public int getItemCount()
    {
        return summaries.size();
    }

    /**
     * Holds the views of one summary row and remembers the position of its last bind, which the
     * delete listener reads to find the row in summaries.
     */
    static class SummaryViewHolder extends RecyclerView.ViewHolder
    {
        private final View deleteButton;
        private final TextView symbolTitle;
        private final TextView rsiText;
        private final TextView compareValue;
        private final ImageView compareLessImage;
        private final ImageView compareMoreImage;
        private final TextView separatorText;

        private final Resources resources;

        private final boolean showSeparator;
        private final boolean hasSeparatorFlag;
        private final StrategyConfig settingsRef;
        private final AdapterCallback summaryCallback;
        private int position;

        SummaryViewHolder(final View itemView,
                          final boolean showSeparator,
                          final boolean hasSeparatorFlag,
                          final StrategyConfig settings,
                          final AdapterCallback callback)
        {
            super(itemView);

            this.symbolTitle = itemView.findViewById(R.id.symbol_title);
            this.rsiText = itemView.findViewById(R.id.activate_strategy_rsi);
            this.compareLessImage = itemView.findViewById(R.id.compare_less_img);
            this.compareMoreImage = itemView.findViewById(R.id.compare_more_img);
            this.compareValue = itemView.findViewById(R.id.compare_value);
            this.deleteButton = itemView.findViewById(R.id.delete_condition);
            this.separatorText = itemView.findViewById(R.id.summary_text_separator);

            this.resources = itemView.getResources();

            this.showSeparator = showSeparator;
            this.hasSeparatorFlag = hasSeparatorFlag;
            this.settingsRef = settings;
            this.summaryCallback = callback;

            // The font asset is loaded again for each new holder, not once per adapter.
            final Typeface comparisonTypeface = Typeface.createFromAsset(resources.getAssets(), resources.getString(R.string.levent_reforma_regular));
            final Typeface compareTypeface = Typeface.SANS_SERIF;

            rsiText.setTypeface(comparisonTypeface);
            compareValue.setTypeface(compareTypeface);
            separatorText.setTypeface(comparisonTypeface);
            symbolTitle.setTypeface(comparisonTypeface);
            
            // Rows with separators have no delete action: the button is hidden and never gets a
            // listener, so only non-compact lists can delete.
            if (showSeparator) {
                deleteButton.setVisibility(View.GONE);
                separatorText.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setOnClickListener(new DeleteClickListener(this));
            }
        }

        public static int getPosition(final SummaryViewHolder holder) {
            return holder.position;
        }

        public static AdapterCallback getCallback(final SummaryViewHolder holder) {
            return holder.summaryCallback;
        }

        /**
         * A group with null conditions returns before anything is updated, including the stored
         * position. Otherwise the first condition is read unconditionally, so an empty conditions
         * list throws at get(0).
         */
        public final void bind(final ConditionGroup summary, final int position, final int size) {
            List<Condition> conditions= summary.conditions;
            
            if (conditions == null) {
                return;
            }
            
            this.position = position;
            
            if(showSeparator){
                // With hasSeparatorFlag, the separator follows every row but the last. For size 3,
                // positions 0 and 1 show it and position 2 hides it, and a single row hides it.
                if(hasSeparatorFlag) {
                    if(size > 1 && position != size - 1) {
                        separatorText.setVisibility(View.VISIBLE);
                        separatorText.setText("");
                    } else {
                        separatorText.setVisibility(View.GONE);
                    }
                } else {
                    // Without the flag, the last row hides the separator only when the config has
                    // no tertiary strategy. A tertiary strategy therefore adds a separator after
                    // the final row, even when it is the only row.
                    if (size > 1){
                        if(settingsRef.tertiary==null && position == size - 1) {
                            separatorText.setVisibility(View.GONE);
                        } else {
                            separatorText.setVisibility(View.VISIBLE);
                            separatorText.setText("");
                        }
                    } else {
                        if(size==1 && settingsRef.tertiary!=null){
                            separatorText.setText("");
                            separatorText.setVisibility(View.VISIBLE);
                        }else{
                            separatorText.setVisibility(View.GONE);
                        }
                    }
                }
            }
            int indicator_type = 0; String sub_rsi="";
            String parameter = "";String in_formation="";

            // Everything that sets the label, the images and the indicator type depends on
            // leftParams; without it, indicator_type stays 0 and parameter keeps its initial
            // value.
            if (conditions.get(0).leftParams != null) {
                indicator_type = 0;
                parameter = conditions.get(0).leftParams.params.get("parameter");
                if (parameter != null) {
                    // Cuts rather than rounds to at most two decimals. "12.3456" has its dot at 2
                    // and length 7, and 2 + 3 < 7, so it becomes "12.34"; "1.23" stays as is
                    // because 1 + 3 is not below 4.
                    if (parameter.contains(".")) {
                        int dot_index = parameter.indexOf(".");
                        int str_end_index = parameter.length();
                        if (dot_index + 3 < str_end_index) {
                            parameter = parameter.substring(0, dot_index + 3);
                        }
                    }
                }

                int band = 0;String band_str="";
                if (conditions.get(0).indicator != null) {
                    indicator_type = conditions.get(0).indicator.type;
                    band = conditions.get(0).indicator.band;

                    sub_rsi="";
                    // For type 11, the period parameter and a closing parenthesis are appended;
                    // the band label chosen below is then put in front of them.
                    if(indicator_type == 11){
                        sub_rsi = sub_rsi+String.valueOf(conditions.get(0).indicator.params.get("period"))+")";
                    }
                    String[] section = {null,"Bollinger bands(Lower)","Bollinger bands(Middle)","Bollinger bands(Upper)"};

                    switch (indicator_type) {
                        case 4:
                            band_str = "";
                            break;
                        case 5:
                            band_str = "";
                            break;

                        case 6:
                            //BOLLINGER_BANDS
                            band_str = (band>=1 && band<=3)?section[band]:"";
                            break;
                        case 7:
                            band_str = "MACD"; //MACD
                            break;
                        case 10:
                            band_str = "";
                            break;
                        case 11:
                            band_str = "";
                            break;
                        case 12:
                            band_str = "";
                            break;
                        case 13:
                            band_str = resources.getString(R.string.levent_volume);
                            break;
                        case 14:
                            band_str = resources.getString(R.string.levent_price);
                            break;
                        case 15:
                            band_str = "Parabolic Sar";
                            break;
                        case 17:
                            band_str = "VWAP";
                            break;
                        case 18:
                            band_str = "";
                            break;
                        default:
                            band_str = "";
                    }
                    sub_rsi = band_str+sub_rsi;
                    rsiText.setText(sub_rsi);
                }
                final int comparison = conditions.get(0).sign;
                // Sign 1 shows the "more" image and any other sign shows the "less" image.
                if(comparison ==1) {
                    compareMoreImage.setVisibility(View.VISIBLE);
                    compareLessImage.setVisibility(View.INVISIBLE);

                } else {
                    compareMoreImage.setVisibility(View.INVISIBLE);
                    compareLessImage.setVisibility(View.VISIBLE);
                }

                // A type entry in the indicator params decides the suffix: "0" appends a percent
                // sign, and any other value appends the label AppRegistry returns for the config.
                // Either way, both comparison images are hidden.
                final String type = (conditions.get(0).indicator != null && conditions.get(0).indicator.params != null &&
                        conditions.get(0).indicator.params.containsKey("type") ) ? conditions.get(0).indicator.params.get("type") : null;
                if(type != null){
                    if(type.equals("0")){
                        in_formation = parameter + " %";
                    }else{
                        in_formation = parameter + AppRegistry.getSettingsLabel(settingsRef);
                    }
                    parameter = in_formation;
                    compareMoreImage.setVisibility(View.INVISIBLE);
                    compareLessImage.setVisibility(View.INVISIBLE);
                }
            }
            // Type 19 colours the value by sign, with its own colour for 0 and for 1; other signs
            // leave the colour as it was.
            if(indicator_type==19 && conditions.get(0).sign==0){
                compareValue.setTextColor(resources.getColor(R.color.t10));
            }
            if(indicator_type==19 && conditions.get(0).sign==1){
                compareValue.setTextColor(resources.getColor(R.color.t9));
            }
            compareValue.setText(parameter);
            // For type 19 the symbol is not read from the instrument; all other types take it from
            // the group's instrument.
            final String symbol = indicator_type !=19 ? summary.instrument.symbol : "";
            symbolTitle.setText(symbol);
        }
        
    }
    
    /**
     * Removes the first element equal to the condition from the chosen list. A null or empty list
     * is left alone, and a condition not in the list changes nothing.
     */
    public final void removeCondition(final Strategy strategy, final Condition condition) {
        final List<Condition> conditions = useBuyList ? strategy.entryConditions : strategy.exitConditions;
        
        if (conditions != null && !conditions.isEmpty()) {
            conditions.remove(condition);
        }
    }
    
    /**
     * Marker type with no methods; holders keep it only so DeleteClickListener can cast it back to
     * AdapterReference.
     */
    interface AdapterCallback
    {
    }
}
