package app.databinding;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;
import app.databinding2.PdfReaderPopupBinding;
import app.databinding2.PhoneRadioBinding;
import app.databinding2.NoteBinding;
import app.databinding2.ContactFormBinding;
import app.databinding2.PdfWebViewBinding;
import app.databinding2.ScrollEntryBinding;
import app.databinding2.CurrentLevelBinding;
import app.databinding2.ErrorButtonsBinding2;
import app.databinding2.CheckMarkBinding;
import app.databinding2.TitleSubtitleBindingImpl;
import app.databinding2.PopupInterestDialogBinding;
import app.databinding2.UploadFileBinding;
import app.databinding2.DepositPopupBinding;
import app.databinding2.TitledNoteContainerBinding;
import app.databinding2.PeriodBindingImpl;
import app.databinding2.CommentTitleBinding;
import app.databinding2.InterestTablesBinding;
import app.databinding2.IconTextItemBinding;
import app.databinding2.ColumnsBinding;
import app.databinding2.KeypadBinding;
import app.databinding2.TitlePairBinding;
import app.databinding2.CardsListBinding;
import app.databinding2.IconTextBinding2;
import app.databinding2.CardItemBinding3;
import app.databinding2.TransactionConfirmBinding;
import app.databinding2.BranchItemBinding;
import app.databinding2.SignaturesDetailsBinding2;
import app.databinding2.BranchSearchBinding;
import app.databinding2.SignaturesBinding;
import app.databinding2.CreditCardDetailsBinding2;
import app.databinding2.SignaturesSuccessBinding;
import app.databinding2.BankBranchBinding;
import app.databinding2.SpinnerBinding2;
import app.databinding2.OrderCreditCardHelpBinding;
import app.databinding2.SplashLoginBinding;
import app.databinding2.DateBoxesPickerBinding;
import app.databinding2.IndexValueBindingImpl;
import app.databinding2.UpdateDataBindingImpl;
import app.databinding2.IndexSummaryBinding;
import app.databinding2.AmountDialogBinding;
import app.databinding2.LinearContainerItemBinding;
import app.databinding2.EnglishNameBinding;
import app.databinding2.CircleTimerBinding;
import app.databinding2.HelpCardBindingImpl;
import app.databinding2.ExitLinkButtonBinding;
import app.databinding2.IconTitleBinding;
import app.databinding2.CardDetailsBinding;
import app.databinding2.RadioItemBinding;
import app.databinding2.SpinnerRowBinding2;
import app.databinding2.PersonalDetailsBinding;
import app.databinding2.InfoMessageBinding;
import app.databinding2.TransferPeriodBinding;
import app.databinding2.ErrorOkBinding;
import app.databinding2.LinkMessageBinding;
import app.databinding2.TransfersListBinding;
import app.databinding2.LineNumberBindingImpl;
import app.databinding2.OpenAccountReturningClientBindingImpl;
import app.databinding2.AccountAmountItemBinding;
import app.databinding2.OtpPasswordFieldsBinding;
import app.databinding2.StepTitleBinding3;
import app.databinding2.PdfAlertBinding;
import app.databinding2.PhoneVerificationBinding;

/**
 * DataBinderMapper subclass that turns a numeric layout id plus the root view's tag into a
 * concrete ViewDataBinding. Each id maps to exactly one tag string and one binding class. The two
 * group methods split the id range at 400/401, so every id belongs to exactly one of them.
 */
public class AmountRequest extends DataBinderMapper {

    // Layout ids 351..400: checks the root tag and creates the matching binding.
    public final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view, int localizedTagId, Object tag) {
        // Dispatch is on the id alone. The tag is then only confirmed, never searched. The ids
        // here must stay in step with the ids the caller passes for these layouts. If the
        // numbering shifts, every case below rejects its view with an IllegalArgumentException,
        // even though the layouts themselves are unchanged.
        switch (localizedTagId) {
            // Worked example: id 351 with tag "layout/open_account_popup_dialog_mail_0" returns an
            // ExitLinkButtonBinding. Id 351 with any other tag, including the same name under a
            // different folder prefix or a different numeric suffix, throws.
            case 351: {
                // The literal is the receiver of equals, so a null tag never throws
                // NullPointerException here. It simply fails the match and reaches the
                // IllegalArgumentException below, like any other wrong tag.
                if ("layout/open_account_popup_dialog_mail_0".equals(tag)) {
                    return new ExitLinkButtonBinding(bindingComponent, view);
                }
                // A known id with a wrong tag is a hard failure, not a null return. The tag is
                // checked before any binding is built, so a view hierarchy inflated from a
                // different layout never gets bound to this class's fields. The received tag is
                // appended to the message so the offending value shows up in the crash report.
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_popup_dialog_mail is invalid. Received: ", tag));
            }
            case 352: {
                // Every tag accepted in this class starts with "layout/" and ends with "_0". The
                // comparison is exact and case-sensitive. A root view tagged with any other prefix
                // or suffix is rejected even when the layout name matches.
                if ("layout/open_account_radio_button_card_view_0".equals(tag)) {
                    return new RadioItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_radio_button_card_view is invalid. Received: ", tag));
            }
            case 353: {
                if ("layout/open_account_returning_client_confirm_fragment_0".equals(tag)) {
                    return new InfoMessageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_returning_client_confirm_fragment is invalid. Received: ", tag));
            }
            case 354: {
                if ("layout/open_account_returning_client_fragment_0".equals(tag)) {
                    return new LinkMessageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_returning_client_fragment is invalid. Received: ", tag));
            }
            case 355: {
                if ("layout/open_account_returning_client_new_fragment_0".equals(tag)) {
                    return new OpenAccountReturningClientBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_returning_client_new_fragment is invalid. Received: ", tag));
            }
            case 356: {
                if ("layout/open_account_securities_fragment_0".equals(tag)) {
                    return new StepTitleBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_securities_fragment is invalid. Received: ", tag));
            }
            case 357: {
                if ("layout/open_account_securities_pdf_popup_0".equals(tag)) {
                    return new PdfReaderPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_securities_pdf_popup is invalid. Received: ", tag));
            }
            case 358: {
                if ("layout/open_account_send_message_to_bank_popup_frag_0".equals(tag)) {
                    return new ContactFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_send_message_to_bank_popup_frag is invalid. Received: ", tag));
            }
            case 359: {
                if ("layout/open_account_services_level_item_0".equals(tag)) {
                    return new CurrentLevelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_services_level_item is invalid. Received: ", tag));
            }
            case 360: {
                if ("layout/open_account_upload_files_body_item_0".equals(tag)) {
                    return new TitleSubtitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_upload_files_body_item is invalid. Received: ", tag));
            }
            case 361: {
                if ("layout/open_account_upload_files_type_item_view_0".equals(tag)) {
                    return new UploadFileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_upload_files_type_item_view is invalid. Received: ", tag));
            }
            case 362: {
                if ("layout/open_account_view_meeting_documents_0".equals(tag)) {
                    return new TitledNoteContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_view_meeting_documents is invalid. Received: ", tag));
            }
            case 363: {
                if ("layout/open_account_view_meeting_documents_comment_0".equals(tag)) {
                    return new CommentTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_view_meeting_documents_comment is invalid. Received: ", tag));
            }
            case 364: {
                if ("layout/order_credit_card_alert_dialog_no_phone_0".equals(tag)) {
                    return new IconTextItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_alert_dialog_no_phone is invalid. Received: ", tag));
            }
            case 365: {
                if ("layout/order_credit_card_fixed_payments_keyboard_fragment_0".equals(tag)) {
                    return new KeypadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_fixed_payments_keyboard_fragment is invalid. Received: ", tag));
            }
            case 366: {
                if ("layout/order_credit_card_step1_fragment_0".equals(tag)) {
                    return new CardsListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step1_fragment is invalid. Received: ", tag));
            }
            case 367: {
                if ("layout/order_credit_card_step1_pattern_0".equals(tag)) {
                    return new CardItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step1_pattern is invalid. Received: ", tag));
            }
            case 368: {
                if ("layout/order_credit_card_step2_branch_pattern_0".equals(tag)) {
                    return new BranchItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_branch_pattern is invalid. Received: ", tag));
            }
            case 369: {
                if ("layout/order_credit_card_step2_choose_branch_fragment_0".equals(tag)) {
                    return new BranchSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_choose_branch_fragment is invalid. Received: ", tag));
            }
            case 370: {
                if ("layout/order_credit_card_step2_fragment_0".equals(tag)) {
                    return new CreditCardDetailsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_fragment is invalid. Received: ", tag));
            }
            case 371: {
                if ("layout/order_credit_card_step2_regular_form_branch_details_0".equals(tag)) {
                    return new BankBranchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_regular_form_branch_details is invalid. Received: ", tag));
            }
            case 372: {
                if ("layout/order_credit_card_step2_regular_form_change_billing_currency_0".equals(tag)) {
                    return new OrderCreditCardHelpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_regular_form_change_billing_currency is invalid. Received: ", tag));
            }
            case 373: {
                if ("layout/order_credit_card_step2_regular_form_change_charge_day_0".equals(tag)) {
                    return new DateBoxesPickerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_regular_form_change_charge_day is invalid. Received: ", tag));
            }
            case 374: {
                if ("layout/order_credit_card_step2_regular_form_contact_0".equals(tag)) {
                    return new UpdateDataBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_regular_form_contact is invalid. Received: ", tag));
            }
            case 375: {
                if ("layout/order_credit_card_step2_regular_form_fixed_payment_0".equals(tag)) {
                    return new AmountDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_regular_form_fixed_payment is invalid. Received: ", tag));
            }
            case 376: {
                if ("layout/order_credit_card_step2_regular_form_personal_details_0".equals(tag)) {
                    return new EnglishNameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_regular_form_personal_details is invalid. Received: ", tag));
            }
            case 377: {
                if ("layout/order_credit_card_step3_card_details_pattern_regular_0".equals(tag)) {
                    return new HelpCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step3_card_details_pattern_regular is invalid. Received: ", tag));
            }
            case 378: {
                if ("layout/order_credit_card_step3_fragment_0".equals(tag)) {
                    return new CardDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step3_fragment is invalid. Received: ", tag));
            }
            case 379: {
                if ("layout/order_credit_card_step3_personal_details_0".equals(tag)) {
                    return new PersonalDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step3_personal_details is invalid. Received: ", tag));
            }
            case 380: {
                if ("layout/otp_fill_password_fragment_0".equals(tag)) {
                    // The binding class is paired with its layout by id and tag, not by name.
                    // ErrorOkBinding here serves otp_fill_password_fragment, so renaming either
                    // side must keep this pairing, not realign the names.
                    return new ErrorOkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for otp_fill_password_fragment is invalid. Received: ", tag));
            }
            case 381: {
                if ("layout/otp_fill_password_item_0".equals(tag)) {
                    return new LineNumberBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for otp_fill_password_item is invalid. Received: ", tag));
            }
            case 382: {
                if ("layout/otp_fill_password_line_layout_0".equals(tag)) {
                    return new OtpPasswordFieldsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for otp_fill_password_line_layout is invalid. Received: ", tag));
            }
            case 383: {
                if ("layout/otp_select_phone_fragment_0".equals(tag)) {
                    return new PhoneVerificationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for otp_select_phone_fragment is invalid. Received: ", tag));
            }
            case 384: {
                if ("layout/pension_consulting_fibi_wise_bottom_main_fragment_0".equals(tag)) {
                    return new NoteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for pension_consulting_fibi_wise_bottom_main_fragment is invalid. Received: ", tag));
            }
            case 385: {
                if ("layout/pension_consulting_fibi_wise_main_fragment_0".equals(tag)) {
                    return new ScrollEntryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for pension_consulting_fibi_wise_main_fragment is invalid. Received: ", tag));
            }
            case 386: {
                if ("layout/pension_consulting_fibi_wise_top_main_fragment_0".equals(tag)) {
                    return new CheckMarkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for pension_consulting_fibi_wise_top_main_fragment is invalid. Received: ", tag));
            }
            case 387: {
                if ("layout/popup_interest_dialog_0".equals(tag)) {
                    return new PopupInterestDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for popup_interest_dialog is invalid. Received: ", tag));
            }
            case 388: {
                if ("layout/popup_interest_dialog_content_0".equals(tag)) {
                    return new DepositPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for popup_interest_dialog_content is invalid. Received: ", tag));
            }
            case 389: {
                if ("layout/popup_interest_dialog_period_item_0".equals(tag)) {
                    return new PeriodBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for popup_interest_dialog_period_item is invalid. Received: ", tag));
            }
            case 390: {
                if ("layout/popup_interest_dialog_table_item_0".equals(tag)) {
                    return new InterestTablesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for popup_interest_dialog_table_item is invalid. Received: ", tag));
            }
            case 391: {
                if ("layout/popup_interest_dialog_table_row_item_0".equals(tag)) {
                    return new ColumnsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for popup_interest_dialog_table_row_item is invalid. Received: ", tag));
            }
            case 392: {
                if ("layout/popup_interest_dialog_table_row_title_0".equals(tag)) {
                    return new TitlePairBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for popup_interest_dialog_table_row_title is invalid. Received: ", tag));
            }
            case 393: {
                if ("layout/send_message_to_bank_popup_success_0".equals(tag)) {
                    return new IconTextBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for send_message_to_bank_popup_success is invalid. Received: ", tag));
            }
            case 394: {
                if ("layout/signatures_draft_details_fragment_0".equals(tag)) {
                    return new TransactionConfirmBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for signatures_draft_details_fragment is invalid. Received: ", tag));
            }
            case 395: {
                if ("layout/signatures_transfer_sign_deny_common_0".equals(tag)) {
                    return new SignaturesDetailsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for signatures_transfer_sign_deny_common is invalid. Received: ", tag));
            }
            case 396: {
                if ("layout/signatures_transfer_sign_deny_step1_fragment_0".equals(tag)) {
                    return new SignaturesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for signatures_transfer_sign_deny_step1_fragment is invalid. Received: ", tag));
            }
            case 397: {
                if ("layout/signatures_transfer_sign_deny_step2_fragment_0".equals(tag)) {
                    return new SignaturesSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for signatures_transfer_sign_deny_step2_fragment is invalid. Received: ", tag));
            }
            case 398: {
                if ("layout/spinner_with_data_layout_0".equals(tag)) {
                    return new SpinnerBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for spinner_with_data_layout is invalid. Received: ", tag));
            }
            case 399: {
                if ("layout/splash_login_mask_0".equals(tag)) {
                    return new SplashLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for splash_login_mask is invalid. Received: ", tag));
            }
            // 372 and 375 build OrderCreditCardHelpBinding and AmountDialogBinding for the
            // change_billing_currency and fixed_payment layouts. Each class is tied to its own id
            // and tag, so moving a class to another case would bind it over a view tree it was not
            // made for.
            case 400: {
                if ("layout/stock_details_items_row_layout_0".equals(tag)) {
                    // Some cases build a class ending in Impl, others not. The choice is fixed per
                    // case, and the return type is ViewDataBinding either way, so callers must not
                    // depend on the concrete class.
                    return new IndexValueBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for stock_details_items_row_layout is invalid. Received: ", tag));
            }
        }
        // Reached only when localizedTagId is outside 351..400. The null means "not handled in
        // this group", so the caller must try createSecondGroupBinding or another mapper before
        // treating it as an error. Changing this to a throw would break every id handled
        // elsewhere.
        return null;
    }

    // Layout ids 401..412: checks the root tag and creates the matching binding.
    public final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view,
            int localizedTagId, Object tag) {
        // Same contract as the first group: id selects the case, tag must match exactly, a wrong
        // tag throws, and an unknown id returns null. Adding a layout past 412 needs a new case
        // here, or a further group, with its own tag string and binding class.
        switch (localizedTagId) {
            // 401 is the first id of this group. It must not also appear in
            // createFirstGroupBinding, or the two groups would disagree on which method builds it.
            case 401: {
                if ("layout/stock_stake_holders_header_layout_0".equals(tag)) {
                    return new IndexSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for stock_stake_holders_header_layout is invalid. Received: ", tag));
            }
            case 402: {
                if ("layout/technical_support_call_button_0".equals(tag)) {
                    return new LinearContainerItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for technical_support_call_button is invalid. Received: ", tag));
            }
            case 403: {
                if ("layout/timer_layout_0".equals(tag)) {
                    // Last id of the first group. The next id, 401, is handled only by
                    // createSecondGroupBinding, and passing it here returns null.
                    return new CircleTimerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for timer_layout is invalid. Received: ", tag));
            }
            case 404: {
                if ("layout/top_notification_view_0".equals(tag)) {
                    return new IconTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for top_notification_view is invalid. Received: ", tag));
            }
            // PhoneRadioBinding serves transmit_radio_buttons_item. The pairing is by id and tag,
            // so a lookup by class name would not find this layout.
            case 405: {
                if ("layout/transfer_drop_down_filed_0".equals(tag)) {
                    return new SpinnerRowBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transfer_drop_down_filed is invalid. Received: ", tag));
            }
            case 406: {
                if ("layout/transfer_period_view_0".equals(tag)) {
                    return new TransferPeriodBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transfer_period_view is invalid. Received: ", tag));
            }
            case 407: {
                if ("layout/transfers_transactions_layout_0".equals(tag)) {
                    return new TransfersListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transfers_transactions_layout is invalid. Received: ", tag));
            }
            case 408: {
                if ("layout/transfers_transactions_list_item_0".equals(tag)) {
                    return new AccountAmountItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transfers_transactions_list_item is invalid. Received: ", tag));
            }
            case 409: {
                if ("layout/transmit_buttons_webview_alert_0".equals(tag)) {
                    return new PdfAlertBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transmit_buttons_webview_alert is invalid. Received: ", tag));
            }
            case 410: {
                if ("layout/transmit_radio_buttons_item_0".equals(tag)) {
                    return new PhoneRadioBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transmit_radio_buttons_item is invalid. Received: ", tag));
            }
            case 411: {
                if ("layout/transmit_webview_alert_0".equals(tag)) {
                    return new PdfWebViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transmit_webview_alert is invalid. Received: ", tag));
            }
            // 412 is the highest id handled in this class. The switch has no default, so anything
            // above it falls through to the null return.
            case 412: {
                if ("layout/two_vertical_buttons_view_0".equals(tag)) {
                    return new ErrorButtonsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for two_vertical_buttons_view is invalid. Received: ", tag));
            }
        }
        // Reached only when localizedTagId is outside 401..412. As in the first group, null means
        // "not handled here" rather than "bad tag". A bad tag for a known id always throws
        // instead.
        return null;
    }
}
