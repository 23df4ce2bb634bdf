package app.json;

public interface ResultProvider extends Provider2 {
}
