package app.events;

public interface WalletListener {
}
