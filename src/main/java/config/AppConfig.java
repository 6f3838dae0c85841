package config;

public final class AppConfig {

    public static Boolean enabled = Boolean.TRUE;
}
