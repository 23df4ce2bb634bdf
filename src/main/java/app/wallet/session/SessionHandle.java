package app.wallet.session;

public interface SessionHandle {}
