package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.alert.ui.AddAlartCallback;
import app.model.Alert;
import app.model.Condition;
import app.intent.ViewUtils;

import com.example.levent.levent.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The condition step of a new alert: above or below a value of the price (expression type 14) or
 * of the volume (any other type), then saved as the alert's one condition.
 */
public class AlertFragment extends Fragment {
    public static final String TAG = AlertFragment.class.getSimpleName();

    public Alert alart;
    public int expressionType;
    public RadioButton above;
    public EditText value;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alart = (Alert) getArguments().getParcelable("ALART_MODEL_EXTRA");
        expressionType = getArguments().getInt("SCREEN_EXPRESSION_TYPE_EXTRA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_alart_third_step, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.alart_condition_title)).setText(alart.name);
        above = view.findViewById(R.id.alart_above);
        RadioButton below = view.findViewById(R.id.alart_below);
        // The same labels AlartAdapter shows for a saved alert's condition.
        if (expressionType == 14) {
            above.setText("התראה כאשר המחיר מעל");
            below.setText("התראה כאשר המחיר מתחת");
        } else {
            above.setText("התראה כאשר נפח המסחר מעל");
            below.setText("התראה כאשר נפח המסחר מתחת");
        }
        value = view.findViewById(R.id.alart_value);
        view.findViewById(R.id.alart_save).setOnClickListener(v -> save());
    }

    /**
     * Direction 0 is above, 1 below; the typed value goes under "parameter", as AlartAdapter reads it.
     */
    public final void save() {
        Condition condition = new Condition();
        condition.expression = new Condition.Expression();
        condition.expression.type = expressionType;
        condition.direction = above.isChecked() ? 0 : 1;
        condition.detail = new Condition.Detail();
        condition.detail.values = new HashMap<>();
        condition.detail.values.put("parameter", value.getText().toString());
        alart.conditions = new ArrayList<>();
        alart.conditions.add(condition);
        alart.isActive = true;
        ViewUtils.getApi(getContext()).addAlart(alart).enqueue(new AddAlartCallback(this));
    }
}
