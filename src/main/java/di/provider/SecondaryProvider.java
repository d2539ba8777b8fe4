package di.provider;

import n0.Checks;
import n0.ValueFactory;

public final class SecondaryProvider implements ValueFactory<AppService> {

    /**
     * The holder class is initialised on the first getInstance call, and the JVM makes that
     * one-time initialisation thread-safe.
     */
    private abstract static class SecondaryHolder {
        private static final SecondaryProvider instance = new SecondaryProvider();
    }

    public static SecondaryProvider getInstance() {
        return SecondaryHolder.instance;
    }

    public static AppService provideService() {
        // Nothing is cached here; every call and every get() goes back to ProviderModule.
        return Checks.checkNotNull(ProviderModule.provideSecondary());
    }

    @Override
    public AppService get() {
        return provideService();
    }
}
