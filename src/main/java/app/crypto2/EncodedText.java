package app.crypto2;

/**
 * The kind of resource a model loader stores in the disk cache; each kind names the files it
 * keeps there.
 */
public abstract class EncodedText {
}
