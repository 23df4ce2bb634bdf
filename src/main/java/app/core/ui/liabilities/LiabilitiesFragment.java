package app.core.ui.liabilities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.base.PermissionFragment;

import com.evnenix.data.LiabilitiesAndAssetsData;

/**
 * The assets and liabilities summary: each of the data's tables (in the order postProcess puts
 * them) with its title, one row per line (names, date, interest, amounts with their currencies),
 * its total and its disclosure; then the current balance and the prime rate.
 */
public class LiabilitiesFragment extends PermissionFragment {

    private LiabilitiesAndAssetsData data;

    public static LiabilitiesFragment newInstance(LiabilitiesAndAssetsData data) {
        LiabilitiesFragment fragment = new LiabilitiesFragment();
        Bundle args = new Bundle();
        args.putParcelable("LIABILITIES_DATA_KEY", data);
        fragment.setArguments(args);
        fragment.data = data;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated fragment has only its arguments.
        if (data == null && getArguments() != null) {
            data = getArguments().getParcelable("LIABILITIES_DATA_KEY");
        }
        Context context = inflater.getContext();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout tables = new LinearLayout(context);
        tables.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(tables);

        LiabilitiesAndAssetsData.TableEntity[] entities = data.getTables();
        if (entities != null) {
            for (LiabilitiesAndAssetsData.TableEntity table : entities) {
                addText(tables, table.getTitle());
                if (table.getTableLines() != null) {
                    for (LiabilitiesAndAssetsData.TableLinesEntity line : table.getTableLines()) {
                        addText(tables, join(line.getName(), line.getName2(), line.getFormattedDate(),
                                line.getRibitDescription(), join(line.getSchum(), line.getCurrency()),
                                join(line.getSchum2(), line.getCurrency2())));
                    }
                }
                addText(tables, table.getTotalSummary());
                addText(tables, table.getDisclosureText());
            }
        }
        addText(tables, data.getItraAdkanit());
        addText(tables, data.getRibitPrime());
        return scrollView;
    }

    /** Adds a row for text; an empty text adds none. */
    private static void addText(LinearLayout parent, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = new TextView(parent.getContext());
        textView.setText(text);
        parent.addView(textView);
    }

    /** The non-empty parts, separated by spaces. */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append("  ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
