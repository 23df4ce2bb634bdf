/*
 * Holds a target URL with its name; the constructor sets only these two, so the flags start false
 * and webToken starts null.
 */
package app.net.session;

import java.net.URL;

public class UrlTarget {
    public String name;
    public boolean devMode;
    public URL url;
    public boolean webServiceIsSecure;
    public String webToken;
    public boolean logsEnabled;
    public boolean pollingEnabled;

    public UrlTarget(URL url, String name) {
        UrlTarget.class.getName();
        this.url = url;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
