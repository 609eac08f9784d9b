package config;

/** The app's loaded config: whether its feature is enabled. */
public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public final Config config = new Config();

    private ConfigHolder() {
    }

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public static final class Config {
        public boolean enabled;
    }
}
