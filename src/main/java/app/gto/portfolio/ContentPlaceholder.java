/*
 * Empty class with no fields or methods; InstructionRow's constructor takes it as a parameter
 * type.
 */
package app.gto.portfolio;

public class ContentPlaceholder {
}
