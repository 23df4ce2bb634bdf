/*
 * Pairs a URL string with a flag and a label for display.
 */
package app.net.session;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlDescriptor {
    public boolean trusted;
    public String url;
    public String label;
    public UrlDescriptor(boolean trusted) {
        this.trusted = trusted;
        this.label = "";
    }

    public UrlDescriptor(boolean trusted, String url, String label) {
        this.trusted = trusted;
        this.url = url;
        this.label = label;
        // A malformed URL only prints a stack trace; the descriptor is still built.
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Label main and url u give main url: u; the one-argument constructor leaves url null, which
     * gives a leading space followed by url: null.
     */
    public String describe() {
        return label + " url: " + url;
    }
}
