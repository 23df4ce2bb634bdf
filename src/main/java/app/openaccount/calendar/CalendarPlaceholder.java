/*
 * Declares an empty class with no fields or methods.
 */
package app.openaccount.calendar;

public class CalendarPlaceholder {
}
