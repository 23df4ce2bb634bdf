/*
 * Empty class with no fields or methods; DetailsClickListener's constructor takes it as a
 * parameter type.
 */
package app.gto.portfolio;

public class ListItemPlaceholder {
}
