/*
 * Immutable row of mortgage summary values. Three strings are checked non-null in the order name,
 * amount, percent; the int duration is not checked.
 */
package app.ui.mortgage;

public final class MortgageSummaryItem {
    public final String name;
    public final String amount;
    public final String percent;
    public final int duration;

    public MortgageSummaryItem( String name,   String amount,   String percent, int duration)
    {
        if(name == null) {
            throw new IllegalArgumentException("name");
        }
        if(amount == null) {
            throw new IllegalArgumentException("amount");
        }
        // Percent is checked last, so input with both name and percent null reports name.
        if(percent != null) {
            this.name = name;
            this.amount = amount;
            this.percent = percent;
            this.duration = duration;
        } else {
            throw new IllegalArgumentException("percent");
        }
    }
}
