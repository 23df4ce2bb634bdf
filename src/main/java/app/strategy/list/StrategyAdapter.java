/*
 * Feeds a RecyclerView with one card per ComplexStrategy and, when the stored leventPermission
 * preference is true, one extra trailing row that carries only an unregister button. getItemCount
 * decides whether that extra row exists, and onBindViewHolder recognises it by position ==
 * strategies.size(). Binding a strategy row fills its texts from the primary and secondary legs,
 * the profit values, round trips and last run date. It then picks a color, status text and usually
 * an animation from the status code, and attaches listener objects that receive this adapter and
 * the row position. Because the adapter itself is handed to those listeners, its public fields are
 * reachable from them; parseTime and isWithinTradingHours are standalone helpers over HH:mm:ss
 * strings.
 */
package app.strategy.list;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ComplexStrategy;
import app.ui.listeners.DashboardFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.example.levent.levent.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class StrategyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced on every bind of a strategy row, so it holds the dialog built for the most recently
     * bound row, not the row a user taps.
     */
    public Dialog dialog;
    public Context context;
    public List<ComplexStrategy> strategies;
    public AppCompatActivity activity;
    public AlertDialog.Builder dialogBuilder;
    public SharedPreferences prefs;
    public DashboardFragment callback;
    /**
     * Position of the expanded card; -1 matches no position because adapter positions start at 0,
     * so every card starts collapsed.
     */
    public int selectedPosition=-1;
    public Typeface regularFont, sansFont;
    /**
     * Filled once in the constructor with the same element references as strategies; later changes
     * to the strategies list are not reflected here.
     */
    public List<ComplexStrategy> items= new ArrayList<>();
    public ComplexStrategy strategy;


    public StrategyAdapter(Context context, List<ComplexStrategy> strategies, DashboardFragment callback) {
        this.context = context;
        this.strategies = strategies;
        // Precondition: the context must be an AppCompatActivity, otherwise this cast throws
        // ClassCastException before any other field is set.
        this.activity = (AppCompatActivity) context;
        // The same preferences file is read again in getItemCount for the leventPermission flag
        // that controls the extra unregister row.
        this.prefs = context.getSharedPreferences("leventPrefs", Context.MODE_PRIVATE);
        this.callback = callback;
        // The font is loaded once from the asset path named by a string resource, so every bind
        // reuses one Typeface instead of loading one per row.
        regularFont = Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.levent_reforma_regular));
        sansFont = Typeface.SANS_SERIF;
        if (strategies != null) {
            items.addAll(strategies);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the card the parent's layout
        // params while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.levent_item_card_strategy, parent, false);
        return new StrategyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        StrategyViewHolder viewHolder = (StrategyViewHolder) holder;
        // Computed once per bind; the expand and collapse listeners below capture this value, so
        // they see a changed selection only after the row is bound again.
        boolean isExpanded = position == selectedPosition;

        viewHolder.sellSharesCount.setTypeface(regularFont);

        viewHolder.plValue.setTypeface(sansFont);
        viewHolder.strategyName.setTypeface(regularFont);
        viewHolder.buyText.setTypeface(regularFont);
        viewHolder.buySharesCount.setTypeface(regularFont);
        viewHolder.sellText.setTypeface(regularFont);
        viewHolder.unrealizedPlTitle.setTypeface(regularFont);
        viewHolder.roundTripsTitle.setTypeface(regularFont);
        viewHolder.lastRunningTitle.setTypeface(regularFont);
        viewHolder.repeatStrategy.setTypeface(regularFont);
        viewHolder.stopButtonTitle.setTypeface(regularFont);
        viewHolder.startButtonTitle.setTypeface(regularFont);
        viewHolder.plTitle.setTypeface(regularFont);


        // Only real strategy rows take this branch; the extra row at index strategies.size() would
        // make strategies.get(position) throw IndexOutOfBoundsException.
        if (position != strategies.size()) {

            if (strategies.get(position) != null) {
                // A non-zero value gets the "  ILS" suffix; zero is shown as the bare number
                // without a currency.
                if (strategies.get(position).unrealizedPnl != 0) {
                    viewHolder.unrealizedPlValue.setText(String.valueOf(strategies.get(position).unrealizedPnl) + "" + "  ILS");
                } else{
                    viewHolder.unrealizedPlValue.setText(String.valueOf(strategies.get(position).unrealizedPnl));
                }

                if (strategies.get(position).realizedPnl != 0) {
                    viewHolder.plValue.setText(String.valueOf(strategies.get(position).realizedPnl) + "" + "  ILS");
                } else {
                    viewHolder.plValue.setText(String.valueOf(strategies.get(position).realizedPnl));
                }


                viewHolder.strategyName.setText(strategies.get(position).label);


                int roundTrips = strategies.get(position).roundTrips;

                viewHolder.roundTripsValue.setText(String.valueOf(roundTrips));

                boolean active;
                // A non-null lock disables the switch; the else branch re-enables it because
                // recycled holders keep the state of the row they showed before.
                if (strategies.get(position).lock != null) {
                    viewHolder.strategySwitch.setFocusableInTouchMode(false);
                    viewHolder.strategySwitch.setEnabled(false);
                } else {
                    viewHolder.strategySwitch.setEnabled(true);
                }
                // The listener is attached before setChecked further down, so when a recycled
                // switch changes its checked state during binding, this new listener is the one
                // that receives the change.
                viewHolder.strategySwitch.setOnCheckedChangeListener(new StrategyCheckedListener(this, position));

                // 0 = buy, 1 = sell, 2 = short sell
                if (strategies.get(position).primary != null) {
                    // Codes follow the comment above: 0, 1 and 2 select the label and color, and
                    // any other value blanks the label while still showing the leg.
                    switch (strategies.get(position).primary.buySell) {
                        case 0:
                            viewHolder.buyText.setText(R.string.levent_buy);
                            viewHolder.buyText.setTextColor(context.getResources().getColor(R.color.t10));
                            break;
                        case 1:
                            viewHolder.buyText.setText(R.string.levent_sell);
                            viewHolder.buyText.setTextColor(context.getResources().getColor(R.color.t9));
                            break;
                        case 2:
                            viewHolder.buyText.setText(R.string.levent_short_sell);
                            viewHolder.buyText.setTextColor(context.getResources().getColor(R.color.t11));
                            break;

                        default:
                            viewHolder.buyText.setText("");
                            break;
                    }
                    // Fallback label used when the leg has no instrument object, so the text view
                    // never receives a null name.
                    String instrument = "no instrument";
                    if (strategies.get(position).primary.instrument != null) {
                        instrument = strategies.get(position).primary.instrument.name;
                    }
                    viewHolder.buySharesCount.setText(instrument);
                    viewHolder.buyCompanyPrice.setText(strategies.get(position).primary.defaultQuantity);
                    viewHolder.buyText.setVisibility(View.VISIBLE);
                    viewHolder.buyCompanyPrice.setVisibility(View.VISIBLE);
                    viewHolder.buySharesCount.setVisibility(View.VISIBLE);
                    viewHolder.plValue.setVisibility(View.VISIBLE);
                    viewHolder.unrealizedPlValue.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.buyText.setVisibility(View.GONE);
                    viewHolder.buyCompanyPrice.setVisibility(View.GONE);
                    viewHolder.buySharesCount.setVisibility(View.GONE);
                    viewHolder.plValue.setVisibility(View.GONE);
                    viewHolder.unrealizedPlValue.setVisibility(View.GONE);
                }

                // The secondary leg is handled like the primary one, except that hiding it leaves
                // the profit values untouched.
                if (strategies.get(position).secondary != null) {
                    switch (strategies.get(position).secondary.buySell) {
                        case 0:
                            viewHolder.sellText.setText(R.string.levent_buy);
                            viewHolder.sellText.setTextColor(context.getResources().getColor(R.color.t10));

                            break;
                        case 1:
                            viewHolder.sellText.setText(R.string.levent_sell);
                            viewHolder.sellText.setTextColor(context.getResources().getColor(R.color.t9));
                            break;
                        case 2:
                            viewHolder.sellText.setText(R.string.levent_short_sell);
                            viewHolder.sellText.setTextColor(context.getResources().getColor(R.color.t11));
                            break;
                        default:
                            viewHolder.sellText.setText("");
                            break;
                    }
                    String instrument = "no instrument";
                    if (strategies.get(position).secondary.instrument != null) {
                        instrument = strategies.get(position).secondary.instrument.name;
                    }
                    viewHolder.sellSharesCount.setText(instrument);
                    viewHolder.sellCompanyPrice.setText(strategies.get(position).secondary.defaultQuantity);
                    viewHolder.sellText.setVisibility(View.VISIBLE);
                    viewHolder.sellCompanyPrice.setVisibility(View.VISIBLE);
                    viewHolder.sellSharesCount.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.sellText.setVisibility(View.GONE);
                    viewHolder.sellCompanyPrice.setVisibility(View.GONE);
                    viewHolder.sellSharesCount.setVisibility(View.GONE);

                }
                    active = strategies.get(position).active;

                viewHolder.strategySwitch.setChecked(active);

                // Precondition: the stored string must contain "T"; otherwise indexOf returns -1
                // and substring(0, -1) throws StringIndexOutOfBoundsException.
                if (strategies.get(position).lastRunningDate != null) {
                    String stringData = strategies.get(position).lastRunningDate;
                    int indexOfT = stringData.indexOf("T");
                    // Only the text before "T" is kept, so a value whose date part reads
                    // year-month-day is shown as day.month.year and the time part is dropped.
                    String tempDate = strategies.get(position).lastRunningDate.substring(0, indexOfT);
                    SimpleDateFormat startingFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat formatTo = new SimpleDateFormat("dd.MM.yyyy");
                    Date dateFrom = null;
                    try {
                        dateFrom = startingFormat.parse(tempDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    String convert = formatTo.format(dateFrom);
                    viewHolder.lastRunningValue.setText(convert);
                } else viewHolder.lastRunningValue.setText("-");

            }
            // These listeners are set even when the strategy at this position is null, because
            // this code sits outside the null check above.
            viewHolder.statusButtonIcon.setOnClickListener(new StrategyInfoClickListener(this, position));

            viewHolder.backtestButton.setOnClickListener(new BackTestClickListener(this, position));

            viewHolder.statusIcon.playAnimation();
            // Exactly one of the two buttons is activated: expand when this row is the selected
            // one, collapse otherwise.
            viewHolder.expandButton.setActivated(isExpanded);
            viewHolder.collapseButton.setActivated(!isExpanded);
            viewHolder.expandButton.setOnClickListener(new ItemVisibilityToggleListener(this, isExpanded, viewHolder, position));
            viewHolder.collapseButton.setOnClickListener(new ItemVisibilityInverseListener(this, isExpanded, viewHolder, position));
            viewHolder.editButtonIcon.setOnClickListener(new StrategyEditClickListener(this, position));
            viewHolder.startButton.setOnClickListener(new StrategyStartClickListener(this, position));
            viewHolder.stopButton.setOnClickListener(new StrategyStopClickListener(this, position));

            // A new Dialog is created on every strategy row's bind, so this field holds the one
            // from the most recently bound strategy row (the unregister row builds none).
            dialog = new Dialog(context);
            dialog.setCancelable(true);

            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflated with a null parent, so layout params declared on the layout's root are not
            // applied; the Dialog supplies its own window.
            View dialogLayout = inflater.inflate(R.layout.levent_dashboard_disabled, null);
            ImageView closingIcon = dialogLayout.findViewById(R.id.closing_icon);
            // The closing icon inside the dialog's content gets its own listener, which receives
            // this adapter rather than the dialog instance.
            closingIcon.setOnClickListener(new DismissClickListener(this));
            dialog.setContentView(dialogLayout);
            dialog.setCancelable(true);
            viewHolder.deleteButtonIcon.setOnClickListener(new StrategyItemClickListener(this, position));

        }


        // the extra last row only shows the unregister button
        if (position == strategies.size() ) {
            // Hiding the card leaves the unregister button as the row's only visible content.
            viewHolder.hideCard.setVisibility(View.GONE);

            viewHolder.unregisterButton.setVisibility(View.VISIBLE);
            // Worked cases: statuses [1, 1, 0] set enable true at the third item and stop; [1, 1]
            // leave it false; an empty list never enters the loop, so it stays false.
            boolean enable = false;

            for (int i = 0; i < strategies.size(); i++) {
                if (strategies.get(i).status == 1) {

                    enable = false;
                } else {
                    enable = true;
                    break;
                }
            }

            // The computed flag is captured in the listener at bind time, so a change in statuses
            // reaches the button only after this row is bound again.
            viewHolder.unregisterButton.setOnClickListener(new ActivityActionClickListener(this, enable));

        } else {
            viewHolder.hideCard.setVisibility(View.VISIBLE);
            viewHolder.unregisterButton.setVisibility(View.GONE);


            // These are separate if statements, not else-if; each status matches at most one
            // block, and a status not tested, such as 4, leaves the views as a recycled holder had
            // them.
            if (strategies.get(position).status == 2) {
                viewHolder.stopButton.setVisibility(View.VISIBLE);
                viewHolder.startButton.setVisibility(View.GONE);
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
                viewHolder.colorStatus.setBackgroundResource(R.color.t8);
                viewHolder.editButtonIcon.setBackgroundResource(R.drawable.levent_ic_info_outline_accent_24dp);
                viewHolder.statusIcon.setAnimation("active.json");
                // Status text and its color are fixed literals here, not string or color
                // resources, unlike the leg labels above.
                viewHolder.statusText.setText("אסטרטגיה בפוזיציה");
                viewHolder.statusText.setTextColor(Color.parseColor("#15AD3C"));

                viewHolder.statusIcon.playAnimation();


            }
            if (strategies.get(position).status == 0) {
                viewHolder.stopButton.setVisibility(View.VISIBLE);
                viewHolder.startButton.setVisibility(View.GONE);
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
                viewHolder.colorStatus.setBackgroundResource(R.color.t2alpha80);
                viewHolder.editButtonIcon.setBackgroundResource(R.drawable.levent_ic_info_outline_accent_24dp);
                viewHolder.statusIcon.setAnimation("wait.json");
                viewHolder.statusText.setText("אסטרטגיה פעילה");
                viewHolder.statusText.setTextColor(Color.parseColor("#fcb623"));

                viewHolder.statusIcon.playAnimation();


            }
            // Status 1 is the only case that shows the start button instead of stop and swaps the
            // edit icon to the create drawable.
            if (strategies.get(position).status == 1) {
                viewHolder.stopButton.setVisibility(View.GONE);
                viewHolder.startButton.setVisibility(View.VISIBLE);
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
                viewHolder.colorStatus.setBackgroundResource(R.color.t9);
                viewHolder.editButtonIcon.setBackgroundResource(R.drawable.levent_ic_create_accent_24dp);
                viewHolder.statusIcon.setAnimation("stop.json");
                viewHolder.statusText.setText("אסטרטגיה לא פעילה");
                viewHolder.statusText.setTextColor(Color.parseColor("#ea2c35"));
                viewHolder.statusIcon.playAnimation();


            }
            // Status 3 hides the animation and sets no edit icon or animation file, so those keep
            // whatever the holder last showed.
            if (strategies.get(position).status == 3) {

                viewHolder.stopButton.setVisibility(View.VISIBLE);
                viewHolder.startButton.setVisibility(View.GONE);
                viewHolder.statusIcon.setVisibility(View.GONE);
                viewHolder.colorStatus.setBackgroundColor(Color.RED);
                viewHolder.statusText.setText("שגיאה בשרת, נא לפנות לתמיכה");
                viewHolder.statusText.setTextColor(Color.BLACK);

            }
            // Statuses 5 and 6 share one appearance: the active animation with its own light blue
            // color and status text.
            if (strategies.get(position).status == 6 || strategies.get(position).status == 5) {
                viewHolder.stopButton.setVisibility(View.VISIBLE);
                viewHolder.startButton.setVisibility(View.GONE);
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
                viewHolder.colorStatus.setBackgroundColor(Color.parseColor("#ABD7FD"));
                viewHolder.editButtonIcon.setBackgroundResource(R.drawable.levent_ic_info_outline_accent_24dp);
                viewHolder.statusIcon.setAnimation("active.json");
                viewHolder.statusText.setText("נא להמתין להרצת נתוני עבר");
                viewHolder.statusText.setTextColor(Color.parseColor("#00539A"));
                viewHolder.statusIcon.playAnimation();
            }


        }

    }




    /**
     * Finds every child view once per holder; the three question-icon listeners are attached here
     * rather than in onBindViewHolder because they need only the holder, not a position.
     */
    static class StrategyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder flags that travel with the recycled view, not with a strategy.
         */
        public boolean expanded = false, selected = false, pending = false;
        public TextView lastRunningValue;

        public TextView unrealizedPlValue;

        public TextView sellSharesCount;
        public TextView plValue;
        public Switch strategySwitch;
        public ImageView expandButton, collapseButton, questionIcon, questionIconSecond, switchQuestionIcon, statusButtonIcon;
        public ImageView deleteButtonIcon;
        public LinearLayout hiddenPart, startButton, stopButton, backtestButton, questionText;
        public TextView strategyName, buyText, buySharesCount, sellText, unrealizedPlTitle, sellCompanyPrice,
                buyCompanyPrice, roundTripsTitle, lastRunningTitle, switchHintText, repeatStrategy,
                startButtonTitle, stopButtonTitle, statusText, plTitle, roundTripsValue, questionTextSecond;
        public RelativeLayout hideCard;
        public View colorStatus;
        public LottieAnimationView statusIcon;
        public ImageView editButtonIcon;
        public TextView unregisterButton;


        public StrategyViewHolder(View view) {
            super(view);
            unrealizedPlValue = view.findViewById(R.id.unrealized_p_l_value1);
            sellSharesCount = view.findViewById(R.id.count_shares_sell_tv);
            plValue = view.findViewById(R.id.p_l_value1);
            roundTripsValue = view.findViewById(R.id.round_trips_value);
            lastRunningValue = view.findViewById(R.id.last_running_value);
            expandButton = view.findViewById(R.id.expand_button);
            collapseButton = view.findViewById(R.id.collapse_button);
            hiddenPart = view.findViewById(R.id.hide_part_item);
            backtestButton = view.findViewById(R.id.backtest_button_button);
            startButtonTitle = view.findViewById(R.id.start_button_title);
            stopButtonTitle = view.findViewById(R.id.stop_button_title);
            strategyName = view.findViewById(R.id.name_of_strategy);
            buyText = view.findViewById(R.id.buy_tv);
            buySharesCount = view.findViewById(R.id.count_shares_buy_tv);
            sellText = view.findViewById(R.id.sell_tv);
            unrealizedPlTitle = view.findViewById(R.id.unrealized_p_l_title);
            roundTripsTitle = view.findViewById(R.id.round_trips_title);
            lastRunningTitle = view.findViewById(R.id.last_running_title);
            repeatStrategy = view.findViewById(R.id.repeat_strategy);
            plTitle = view.findViewById(R.id.p_l_title);
            buyCompanyPrice = view.findViewById(R.id.price_company_buy_tv);
            editButtonIcon = view.findViewById(R.id.edit_button_icon);
            deleteButtonIcon = view.findViewById(R.id.delete_button_icon);
            statusButtonIcon = view.findViewById(R.id.status_button_icon);
            sellCompanyPrice = view.findViewById(R.id.price_company_sell_tv);
            strategySwitch = view.findViewById(R.id.strategy_switch);
            startButton = view.findViewById(R.id.start_button);
            stopButton = view.findViewById(R.id.stop_button);
            colorStatus = view.findViewById(R.id.color_status);
            statusText = view.findViewById(R.id.status_text);
            statusIcon = view.findViewById(R.id.status_icon);
            hideCard = view.findViewById(R.id.hide_card_dash);
            unregisterButton = view.findViewById(R.id.unregister_button);
            switchQuestionIcon = view.findViewById(R.id.question_img_switch);
            switchHintText = view.findViewById(R.id.switch_hint_text);
            questionIcon = view.findViewById(R.id.question_img);
            questionIconSecond = view.findViewById(R.id.question_img_second);
            questionText = view.findViewById(R.id.question_text);
            questionTextSecond = view.findViewById(R.id.question_text_second);


            // Each toggle listener receives the holder itself, so it acts on this card's own
            // views.
            questionIcon.setOnClickListener(new ViewOneToggleListener(this));
            questionIconSecond.setOnClickListener(new ViewTwoToggleListener(this));
            switchQuestionIcon.setOnClickListener(new DetailsToggleListener(this));

        }
    }

    // Prepares the delete confirmation dialog; showing it is left to the caller
    public final void showDeleteDialog(int position) {
        // Each call replaces the stored builder, and the given position is bound into the confirm
        // listener at build time.
        dialogBuilder= new AlertDialog.Builder(context);
        dialogBuilder.setTitle(" מחיקת האסטרטגיה").setMessage("?האם אתה באמת רוצה למחוק אסטרטגיה זו")
                .setPositiveButton("כן", new StrategyDeleteConfirmListener(this,position))
                .setNegativeButton("לא", new DialogNoOpClickListener(this))
                .setCancelable(true).setOnCancelListener(new DialogCancelListener(this));

    }


    /**
     * Parses an HH:mm:ss string in UTC, giving a Date on the epoch day; any exception, including a
     * null or malformed string, falls back to the current date and time.
     */
    public final Date parseTime(String time) {
        Date parseTime;
        try {
            SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            displayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            parseTime = displayFormat.parse(time);
        } catch (Exception ptException) {

            parseTime = new Date();

        }
        return parseTime;
    }

    /**
     * Returns true only on Monday through Thursday when the current hour lies between the start
     * and end hours, both ends included; minutes and seconds are ignored.
     */
    public final boolean isWithinTradingHours(String start, String end) {
        boolean withinTime = false;
        // Uses the device's default time zone and locale, so the weekday is local.
        Calendar calendar = Calendar.getInstance();

        Date currentTime = Calendar.getInstance().getTime();
        calendar.setTime(currentTime);
        // The bounds are parsed in UTC but read back below through Date.getHours, which uses the
        // default zone; with the device at UTC, start 10:00:00 and end 17:25:00 accept hours 10 to
        // 17, so 17:59 still counts.
        Date openStartTime = parseTime(start);

        Date openEndTime = parseTime(end);
        // no trading from Friday to Sunday
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ||
                calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {

            withinTime = false;
        } else {

            // Both comparisons are inclusive, so an end of 17:00:00 still accepts the whole hour
            // from 17:00 to 17:59.
            if (currentTime.getHours() >= openStartTime.getHours()
                    && currentTime.getHours() <= openEndTime.getHours())

                withinTime = true;
            else
                withinTime = false;
        }

        return withinTime;
    }


    /**
     * A null list gives zero rows; otherwise the leventPermission flag adds exactly one row after
     * the strategies, which onBindViewHolder renders as the unregister row.
     */
    @Override
    public int getItemCount() {
        if (strategies != null) {
            // Read on every call, so a change to the stored flag shows up the next time
            // RecyclerView asks for the count.
            boolean permission = prefs.getBoolean("leventPermission", false);
            if (permission) {
                return strategies.size() + 1;
            } else return strategies.size();
        } else return 0;
    }
}
