/*
 * Shows the signatories of one draft over a blurred snapshot of the current screen. onCreate
 * copies the draft title, amount, currency type, signatory list, initiator and last signatory from
 * the fragment arguments into fields. onCreateView, which the framework calls afterwards, reads
 * those fields to fill the layout. Each person becomes a SignatureRowView built by
 * createSignatoryRow, which rewrites the stored date and time into a display pattern. The close
 * button leaves through the activity's back handling.
 */
package app.signatures.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.intent.ViewUtils;

import app.navigation.DatePattern;
import app.navigation.SpanUtils;
import app.core.ui.signatures.views.SignatureRowView;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.signatures.SignaturesMainData;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SignatoriesFragment extends PermissionFragment {
    /**
     * Read with Bundle.getInt, so it is 0 when the argument is absent; onCreateView hands it to
     * the amount view before the amount text is set.
     */
    public int currencyType;
    public String draftTitle;
    public SignaturesMainData.DraftData.SignaturesData initiator;
    public SignaturesMainData.DraftData.SignaturesData lastSignatory;
    public String draftAmount;
    public ArrayList<SignaturesMainData.DraftData.SignaturesData> signatories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field stays null or 0, so the view shows an empty title and
        // amount and adds no rows.
        if (getArguments() != null) {
            this.draftTitle = getArguments().getString("DRAFT_TITLE");
            this.draftAmount = getArguments().getString("DRAFT_AMOUNT");
            this.initiator = getArguments().getParcelable("SIGNATURES_INITIATOR");
            this.signatories = getArguments().getParcelableArrayList("SIGNATURES_SIGNATORIES_LIST");
            this.currencyType = getArguments().getInt("CURRENCY_TYPE");
            this.lastSignatory = getArguments().getParcelable("LAST_SIGNATORY");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @NonNull Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view;


        view = inflater.inflate(R.layout.signatures_signatories_fragment,container, false);
        FrameLayout baseLayout = view.findViewById(R.id.signatoriesFragmentBaseLayout);
        // The background is a blurred image of the activity's content view, so the fragment must
        // be attached to an activity when this runs.
        BitmapDrawable ob = new BitmapDrawable(getResources(), SpanUtils.createBlurredBackground(getActivity().findViewById(android.R.id.content), this.getActivity()));
        baseLayout.setBackground(ob);

        ImageButton closeButton = view.findViewById(R.id.signatoriesFragmentCloseButton);
        closeButton.setOnClickListener(new CloseButtonListener());

        FibiFontTextView draftTitleTV = view.findViewById(R.id.signatoriesFragmentDraftNameTextView);
        AmountTextView amountTV = view.findViewById(R.id.signatoriesFragmentAmountTextView);
        amountTV.setCurrency(currencyType);

        LinearLayout signatoriesLayout = view.findViewById(R.id.signaturesContainerLinearLayout);

        draftTitleTV.setText(draftTitle);
        amountTV.setText(draftAmount);

        // Rows are appended in a fixed order: every listed signatory first, then the initiator,
        // then the last signatory, each of the last two tagged with its own label. Changing this
        // order changes what the user reads top to bottom.
        if (signatories != null) {
            for (SignaturesMainData.DraftData.SignaturesData signatory : signatories){
                SignatureRowView row = createSignatoryRow(signatory);
                signatoriesLayout.addView(row);
            }
        }

        if (initiator != null) {
            SignatureRowView row = createSignatoryRow(initiator);
            row.setRowLabel(R.string.signatures_draft_initiator);
            signatoriesLayout.addView(row);
        }

        if (lastSignatory != null) {
            SignatureRowView row = createSignatoryRow(lastSignatory);
            row.setRowLabel(R.string.signatures_cancel_draft);
            signatoriesLayout.addView(row);
        }

        return view;
    }

    /**
     * Builds one row from a signatory's name and combined date and time. Date and time are joined
     * with a single space so the string matches the parse pattern "dd/MM/yyyy hh:mm:ss", then
     * reformatted with HHMM_DDMMYY_WithDots. If either part is null the row gets an empty date
     * string.
     */
    public final SignatureRowView createSignatoryRow(SignaturesMainData.DraftData.SignaturesData signatory) {
        SignatureRowView row = new SignatureRowView(getActivity());
        String signerTimeAndDate = signatory.getSignatureDate() == null || signatory.getSignatureTime() == null
                ? null : signatory.getSignatureDate() + " " + signatory.getSignatureTime();
        DatePattern pattern = DatePattern.HHMM_DDMMYY_WithDots;
        if (signerTimeAndDate == null) {
            signerTimeAndDate = "";
        } else {
            try {
                signerTimeAndDate = ViewUtils.createDateFormat(pattern).format(new SimpleDateFormat("dd/MM/yyyy hh:mm:ss").parse(signerTimeAndDate));
            } catch (ParseException e) {
                // an unparsable value is shown as received
            }
        }
        row.setNameAndDate(signatory.getName(), signerTimeAndDate);
        return row;
    }


    /**
     * An inner class, so it can reach getActivity of the enclosing fragment; getActivity must be
     * non-null when the click arrives.
     */
    private class CloseButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Closing goes back through the activity, which pops this fragment's back stack entry.
            getActivity().onBackPressed();
        }
    }
}
