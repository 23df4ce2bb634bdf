package app.wallet.session;

public interface ConnectionCallback {}
