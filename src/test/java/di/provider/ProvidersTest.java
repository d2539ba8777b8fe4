/*
 * Checks that PrimaryProvider and SecondaryProvider are each one shared instance. Each provider's
 * get() must return the very object that ProviderModule provides for it, and the two services must
 * be different objects.
 */
package di.provider;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ProvidersTest {

    @Test
    public void getReturnsTheModulesService() {
        assertSame(PrimaryProvider.getInstance(), PrimaryProvider.getInstance());
        assertSame(ProviderModule.providePrimary(), PrimaryProvider.getInstance().get());
        assertSame(SecondaryProvider.getInstance(), SecondaryProvider.getInstance());
        assertSame(ProviderModule.provideSecondary(), SecondaryProvider.getInstance().get());
        assertNotSame(PrimaryProvider.getInstance().get(), SecondaryProvider.getInstance().get());
    }
}
