package app.creditcard.controllers;

import java.util.List;

/**
 * Holds the content for the card screen: two subtitles, lists of menu actions and sub actions, and
 * two groups of control states.
 */
public final class CreditCardScreenData {
    public final List<CreditCardMenuItem> actions;
    public final String subtitle;
    public final List<ControllerState> controllersFirst;
    public final List<ControllerState> controllersSecond;
    public final String subtitle2;
    public final List<CreditCardMenuItem> subActions;
    /**
     * The only mutable field; getTitle returns null until this field is assigned directly.
     */
    public String title;

    public final String getTitle() {
        return this.title;
    }

    // The title argument is not stored; the title field is left unset here.
    public CreditCardScreenData(String subtitle, String subtitle2, String title, List<? extends CreditCardMenuItem> actionsList, List<ControllerState> controllersFirstList, List<ControllerState> controllersSecondList, List<? extends CreditCardMenuItem> subActionsList) {
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        // The cast only relabels the reference, so this object shares the caller's list and any
        // later change to that list shows here.
        this.actions = (List<CreditCardMenuItem>) actionsList;
        this.controllersFirst = controllersFirstList;
        this.controllersSecond = controllersSecondList;
        this.subActions = (List<CreditCardMenuItem>) subActionsList;
    }
}
