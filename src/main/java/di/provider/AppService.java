package di.provider;

/**
 * A service the app obtains through ProviderModule.
 */
public class AppService {
}
