package unnamed;

public abstract class ApiUrls {
    public static final String baseUrl;
    public static final String ssoLoginUrl;


    static {
        // Runs once, when the class is first used, logging before each URL is assigned.
        LogUtil.d("base url enter");
        // The Java system property podcast.api.baseUrl (set by the server stand-in) points the app at it.
        baseUrl = System.getProperty("podcast.api.baseUrl", "https://www.podcasts.example/api2/");
        LogUtil.d("sso url enter");
        // The log-in page is on the same host as the API (the server stand-in's, when it runs).
        ssoLoginUrl = baseUrl.replaceFirst("api2/$", "") + "site/user/appSsoLogin/os/android?from=mobile-app";
    }
}
