package app.json;

public interface Provider2<O> {
    O getValue();
}
