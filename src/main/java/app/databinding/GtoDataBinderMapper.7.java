package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import b.k.b_2;
import b.k.d_2;

import app.intent.ViewUtils;
import app.databinding2.NewDepositsTermsViewLayoutBinding;
import app.databinding2.FileItemBinding;
import app.databinding2.CheckableSplitBinding;
import app.databinding2.StepScrollBinding;
import app.databinding2.DepositWithdrawalBinding;
import app.databinding2.StepTitleBinding;
import app.databinding2.WithdrawalDepositBindingImpl;
import app.databinding2.PopupDialogBinding;
import app.databinding2.CloseableIconItemBinding;
import app.databinding2.ExpandableContentBinding;
import app.databinding2.LoginErrorBinding;
import app.databinding2.PopupBindingImpl;
import app.databinding2.ExpandableEditTextItemBinding;
import app.databinding2.AvatarProfileBinding;
import app.databinding2.StepTitleScrollBinding;
import app.databinding2.PopupLayoutBinding;
import app.databinding2.SelectionBinding;
import app.databinding2.PopupLayoutBinding2;
import app.databinding2.PatternAuthBinding;
import app.databinding2.ScrollContentBinding;
import app.databinding2.UserItemBinding;
import app.databinding2.ContentTitleBinding;
import app.databinding2.NewLoginBinding;
import app.databinding2.PopupLevelBinding;
import app.databinding2.DialogLayoutBinding2;
import app.databinding2.ExpandableContentBinding2;
import app.databinding2.ExitDialogBinding;
import app.databinding2.ExpandableContentBinding3;
import app.databinding2.PdfFragmentBinding;
import app.databinding2.StepTitleBinding2;
import app.databinding2.FragmentContainerBinding;
import app.databinding2.MainContainerBinding;
import app.databinding2.BottomButtonBinding;
import app.databinding2.BulletCommentBindingImpl;
import app.databinding2.CalendarBindingImpl;
import app.databinding2.SearchEditTextBinding;
import app.databinding2.ChannelItemBinding;
import app.databinding2.ContainerItemBinding;
import app.databinding2.CardViewBinding;
import app.databinding2.ErrorViewBinding;
import app.databinding2.ContactUsBindingImpl;
import app.databinding2.CurrentDateMarkBinding;
import app.databinding2.AddressFormBinding;
import app.databinding2.BottomButtonHeaderBinding;
import app.databinding2.FourStepsBinding;
import app.databinding2.CityEditBindingImpl;
import app.databinding2.DepositSummaryBindingImpl;
import app.databinding2.ZipCodeBinding;
import app.databinding2.ImageTitleBinding3;
import app.databinding2.EditTextBinding3;

/**
 * Maps layout ids 301 through 350 to binding classes. Each id accepts exactly one tag string. The
 * binding class for an id is fixed by its case below, not by any naming match between the class
 * and the layout, so the pairing cannot be derived from names.
 */
public class GtoDataBinderMapper extends b_2 {

    /**
     * Returns a new binding for the view when layoutId is in 301..350 and tag equals that id's
     * expected string. Throws IllegalArgumentException when the id is handled here but the tag
     * differs. Returns null for every other id. Being final, this mapping cannot be replaced in a
     * subclass. bindingComponent and view are passed straight to the chosen constructor.
     */
    public final ViewDataBinding getDataBinder2(d_2 bindingComponent, View view, int layoutId, Object tag) {
        // Every case ends in a return or a throw, so none falls through to the next and no break
        // is needed. Case order does not change the result. The ids run one per layout from 301 to
        // 350 with no gaps. A new layout needs its own case with an unused id, its tag check and
        // its binding class; otherwise its id reaches the null return at the end.
        switch(layoutId) {
                // Here id 301 pairs the new_deposits_step_progress_view_layout tag with
                // FourStepsBinding. Renaming either the class or the layout means editing this
                // case, because nothing looks the class up by layout name.
                case  301: {
                    // The literal is the receiver of equals, so a null tag compares false and
                    // reaches the throw below rather than raising NullPointerException. Only the
                    // tag ending in _0 matches. A tag for the same layout with any other suffix is
                    // rejected the same way as an unrelated tag.
                    if ("layout/new_deposits_step_progress_view_layout_0".equals(tag)) {
                            return new FourStepsBinding(bindingComponent, view);
                        }
                    // The message is built from the layout name and the received tag, so a view
                    // inflated from one layout but looked up under another id shows both names.
                    // The layout name here and in the tag literal above must be renamed together.
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_step_progress_view_layout is invalid. Received: ", tag));
                }
                case  302: {
                    if ("layout/new_deposits_summary_layout_0".equals(tag)) {
                            return new DepositSummaryBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_summary_layout is invalid. Received: ", tag));
                }
                case  303: {
                    if ("layout/new_deposits_target_view_layout_0".equals(tag)) {
                            return new ImageTitleBinding3(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_target_view_layout is invalid. Received: ", tag));
                }
                case  304: {
                    if ("layout/new_deposits_terms_view_layout_0".equals(tag)) {
                            return new NewDepositsTermsViewLayoutBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_terms_view_layout is invalid. Received: ", tag));
                }
                case  305: {
                    if ("layout/new_deposits_two_options_type_view_layout_0".equals(tag)) {
                            return new CheckableSplitBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_two_options_type_view_layout is invalid. Received: ", tag));
                }
                case  306: {
                    if ("layout/new_deposits_withdrawal_step_one_layout_0".equals(tag)) {
                            return new DepositWithdrawalBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_withdrawal_step_one_layout is invalid. Received: ", tag));
                }
                case  307: {
                    if ("layout/new_deposits_withdrawal_step_two_layout_0".equals(tag)) {
                            return new WithdrawalDepositBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_withdrawal_step_two_layout is invalid. Received: ", tag));
                }
                case  308: {
                    if ("layout/new_forgot_user_generic_error_0".equals(tag)) {
                            return new CloseableIconItemBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_forgot_user_generic_error is invalid. Received: ", tag));
                }
                // The layout names run in the same order as the ids, so a tag filed under the
                // wrong id fails at this check instead of returning a mismatched binding.
                case  309: {
                    if ("layout/new_login_buttons_0".equals(tag)) {
                            return new LoginErrorBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_buttons is invalid. Received: ", tag));
                }
                case  310: {
                    if ("layout/new_login_edit_text_0".equals(tag)) {
                            return new ExpandableEditTextItemBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_edit_text is invalid. Received: ", tag));
                }
                case  311: {
                    if ("layout/new_login_fragment_0".equals(tag)) {
                            return new AvatarProfileBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_fragment is invalid. Received: ", tag));
                }
                case  312: {
                    if ("layout/new_login_multi_switch_view_0".equals(tag)) {
                            return new SelectionBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_multi_switch_view is invalid. Received: ", tag));
                }
                case  313: {
                    if ("layout/new_login_pattern_fragment_0".equals(tag)) {
                            return new PatternAuthBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_pattern_fragment is invalid. Received: ", tag));
                }
                case  314: {
                    if ("layout/new_login_username_expandable_item_0".equals(tag)) {
                            return new UserItemBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_username_expandable_item is invalid. Received: ", tag));
                }
                case  315: {
                    if ("layout/new_login_username_password_layout_0".equals(tag)) {
                            return new NewLoginBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_username_password_layout is invalid. Received: ", tag));
                }
                case  316: {
                    if ("layout/no_buttons_alert_fragment_0".equals(tag)) {
                            return new DialogLayoutBinding2(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for no_buttons_alert_fragment is invalid. Received: ", tag));
                }
                case  317: {
                    if ("layout/no_buttons_custom_alert_fragment_0".equals(tag)) {
                            return new ExitDialogBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for no_buttons_custom_alert_fragment is invalid. Received: ", tag));
                }
                case  318: {
                    if ("layout/online_mail_registration_confirm_fragment_0".equals(tag)) {
                            return new PdfFragmentBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for online_mail_registration_confirm_fragment is invalid. Received: ", tag));
                }
                case  319: {
                    if ("layout/open_account_activity_slide_up_base_0".equals(tag)) {
                            return new FragmentContainerBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_activity_slide_up_base is invalid. Received: ", tag));
                }
                case  320: {
                    if ("layout/open_account_bottom_button_view_0".equals(tag)) {
                            return new BottomButtonBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_bottom_button_view is invalid. Received: ", tag));
                }
                case  321: {
                    if ("layout/open_account_calendar_layout_0".equals(tag)) {
                            return new CalendarBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_calendar_layout is invalid. Received: ", tag));
                }
                case  322: {
                    if ("layout/open_account_channels_item_view_0".equals(tag)) {
                            return new ChannelItemBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_channels_item_view is invalid. Received: ", tag));
                }
                case  323: {
                    if ("layout/open_account_contact_us_card_view_0".equals(tag)) {
                            return new CardViewBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_contact_us_card_view is invalid. Received: ", tag));
                }
                case  324: {
                    if ("layout/open_account_contact_us_fragment_0".equals(tag)) {
                            return new ContactUsBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_contact_us_fragment is invalid. Received: ", tag));
                }
                case  325: {
                    if ("layout/open_account_custom_calendar_day_0".equals(tag)) {
                            return new CurrentDateMarkBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_custom_calendar_day is invalid. Received: ", tag));
                }
                case  326: {
                    if ("layout/open_account_edit_address_mail_address_fragment_0".equals(tag)) {
                            return new AddressFormBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_edit_address_mail_address_fragment is invalid. Received: ", tag));
                }
                case  327: {
                    if ("layout/open_account_edit_address_mail_base_fragment_0".equals(tag)) {
                            return new BottomButtonHeaderBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_edit_address_mail_base_fragment is invalid. Received: ", tag));
                }
                case  328: {
                    if ("layout/open_account_edit_address_mail_box_address_fragment_0".equals(tag)) {
                            return new CityEditBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_edit_address_mail_box_address_fragment is invalid. Received: ", tag));
                }
                case  329: {
                    if ("layout/open_account_edit_address_military_address_fragment_0".equals(tag)) {
                            return new ZipCodeBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_edit_address_military_address_fragment is invalid. Received: ", tag));
                }
                case  330: {
                    if ("layout/open_account_edit_text_layout_0".equals(tag)) {
                            return new EditTextBinding3(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_edit_text_layout is invalid. Received: ", tag));
                }
                case  331: {
                    if ("layout/open_account_file_item_0".equals(tag)) {
                            return new FileItemBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_file_item is invalid. Received: ", tag));
                }
                case  332: {
                    if ("layout/open_account_fragment_choose_club_0".equals(tag)) {
                            return new StepScrollBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_choose_club is invalid. Received: ", tag));
                }
                case  333: {
                    if ("layout/open_account_fragment_choose_track_0".equals(tag)) {
                            return new StepTitleBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_choose_track is invalid. Received: ", tag));
                }
                case  334: {
                    if ("layout/open_account_fragment_club_details_0".equals(tag)) {
                            return new PopupDialogBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_club_details is invalid. Received: ", tag));
                }
                case  335: {
                    if ("layout/open_account_fragment_clubs_content_0".equals(tag)) {
                            return new ExpandableContentBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_clubs_content is invalid. Received: ", tag));
                }
                case  336: {
                    if ("layout/open_account_fragment_file_more_info_0".equals(tag)) {
                            return new PopupBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_file_more_info is invalid. Received: ", tag));
                }
                case  337: {
                    if ("layout/open_account_fragment_intro_club_0".equals(tag)) {
                            return new StepTitleScrollBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_intro_club is invalid. Received: ", tag));
                }
                case  338: {
                    if ("layout/open_account_fragment_opening_hours_0".equals(tag)) {
                            return new PopupLayoutBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_opening_hours is invalid. Received: ", tag));
                }
                case  339: {
                    // The match is exact, not a prefix test. A tag for services_info_content or
                    // services_info_content_item never satisfies this check, though all three
                    // names start the same way.
                    if ("layout/open_account_fragment_services_info_0".equals(tag)) {
                            return new PopupLayoutBinding2(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_services_info is invalid. Received: ", tag));
                }
                case  340: {
                    // This id differs from 339 only in the _content part of the tag. Swapping the
                    // two ids would make both lookups throw rather than return the other binding.
                    if ("layout/open_account_fragment_services_info_content_0".equals(tag)) {
                            return new ScrollContentBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_services_info_content is invalid. Received: ", tag));
                }
                case  341: {
                    // This is the only forgot_user layout in this range. Its id falls between the
                    // deposits and login ids because the ids follow the alphabetical order of the
                    // layout names.
                    if ("layout/open_account_fragment_services_info_content_item_0".equals(tag)) {
                            return new ContentTitleBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_services_info_content_item is invalid. Received: ", tag));
                }
                case  342: {
                    if ("layout/open_account_fragment_services_levels_0".equals(tag)) {
                            return new PopupLevelBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_services_levels is invalid. Received: ", tag));
                }
                case  343: {
                    if ("layout/open_account_fragment_services_levels_content_0".equals(tag)) {
                            return new ExpandableContentBinding2(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_services_levels_content is invalid. Received: ", tag));
                }
                case  344: {
                    if ("layout/open_account_fragment_tracks_content_0".equals(tag)) {
                            return new ExpandableContentBinding3(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_tracks_content is invalid. Received: ", tag));
                }
                case  345: {
                    if ("layout/open_account_fragment_upload_files_0".equals(tag)) {
                            return new StepTitleBinding2(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_upload_files is invalid. Received: ", tag));
                }
                case  346: {
                    if ("layout/open_account_main_activity_0".equals(tag)) {
                            return new MainContainerBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_main_activity is invalid. Received: ", tag));
                }
                case  347: {
                    if ("layout/open_account_note_view_layout_0".equals(tag)) {
                            return new BulletCommentBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_note_view_layout is invalid. Received: ", tag));
                }
                case  348: {
                    if ("layout/open_account_otp_view_layout_0".equals(tag)) {
                            return new SearchEditTextBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_otp_view_layout is invalid. Received: ", tag));
                }
                case  349: {
                    if ("layout/open_account_popup_dialog_base_0".equals(tag)) {
                            return new ContainerItemBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_popup_dialog_base is invalid. Received: ", tag));
                }
                // This is the highest id handled. Any larger id, like any id below 301, skips the
                // switch and gets null, not an exception.
                case  350: {
                    if ("layout/open_account_popup_dialog_error_0".equals(tag)) {
                            return new ErrorViewBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_popup_dialog_error is invalid. Received: ", tag));
                }
        }
        // Reached for every layoutId outside 301..350. The caller receives null here, whereas a
        // handled id with a wrong or null tag throws. A null result therefore means the id is not
        // handled here, not that the tag was wrong.
        return null;
    }

}
