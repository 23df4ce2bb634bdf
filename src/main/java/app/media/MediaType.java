/*
 * Lists the four media kinds IMAGE, DOC, PDF and M4A.
 */
package app.media;

public enum MediaType {
    IMAGE,
    DOC,
    PDF,
    M4A
}
