/*
 * Dagger factory for the secondary service: get() defers to static provideService(), which calls
 * ProviderModule.provideSecondary() each time and throws through Preconditions.checkNotNull on
 * null.
 */
package di.provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SecondaryProvider implements Factory<AppService> {

    /**
     * Loading this holder creates the one shared factory, lazily, on the first getInstance() call.
     */
    private abstract static class SecondaryHolder {
        private static final SecondaryProvider instance = new SecondaryProvider();
    }

    public static SecondaryProvider getInstance() {
        return SecondaryHolder.instance;
    }

    public static AppService provideService() {
        return Preconditions.checkNotNull(ProviderModule.provideSecondary());
    }

    @Override
    public AppService get() {
        return provideService();
    }
}
