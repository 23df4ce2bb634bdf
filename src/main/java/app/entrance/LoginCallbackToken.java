package app.entrance;

// Empty marker type taken by LoginRequestHandler.LoginCallback's constructor
public class LoginCallbackToken {
}
