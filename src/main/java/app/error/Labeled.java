package app.error;

public interface Labeled {
    String getLabel();
}
