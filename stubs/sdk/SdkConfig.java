package sdk;

/** Stand-in for the Facebook SDK's configuration: the app id that app settings are kept under. */
public final class SdkConfig {

    public static String applicationId;

    public static String getApplicationId() {
        return applicationId;
    }
}
