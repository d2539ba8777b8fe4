/*
 * Dagger factory whose get() and static provideService() call ProviderModule.providePrimary() on
 * every request and throw through Preconditions.checkNotNull when it yields null.
 */
package di.provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PrimaryProvider implements Factory<AppService> {

    /**
     * Holder class builds the shared factory only when getInstance() first touches it.
     */
    private abstract static class PrimaryHolder {
        private static final PrimaryProvider instance = new PrimaryProvider();
    }

    public static PrimaryProvider getInstance() {
        return PrimaryHolder.instance;
    }

    public static AppService provideService() {
        return Preconditions.checkNotNull(ProviderModule.providePrimary());
    }

    @Override
    public AppService get() {
        return provideService();
    }
}
