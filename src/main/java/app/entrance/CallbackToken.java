package app.entrance;

// Empty marker type taken by the carousel's inner class constructors
public class CallbackToken {
}
