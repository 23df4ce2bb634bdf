/*
 * Type with one constructor taking a String; it declares no fields.
 */
package app.model;

public class Label {
    public Label(String text) {
    }
}
