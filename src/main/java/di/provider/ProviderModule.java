package di.provider;

/**
 * Provides the app's two services. Each method returns the same instance on every call.
 */
public abstract class ProviderModule {

    private static final AppService primary = new AppService();
    private static final AppService secondary = new AppService();

    public static AppService providePrimary() {
        return primary;
    }

    public static AppService provideSecondary() {
        return secondary;
    }
}
