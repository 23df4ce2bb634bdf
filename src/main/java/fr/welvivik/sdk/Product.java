package fr.welvivik.sdk;

public enum Product {
    Hce, Checkout, Sca
}
