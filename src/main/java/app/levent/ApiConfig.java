package app.levent;

/**
 * api config with base url
 */
public class ApiConfig {

    /**
     * Non-final, so it can be replaced at run time; keep the trailing slash so relative paths
     * resolve under service/.
     */
    public static String baseUrl = "https://mobile-api.example/service/";

}
