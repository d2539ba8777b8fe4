/*
 * Abstract base whose subclasses must supply a Throwable from one protected method.
 */
package util.future;

public abstract class AbstractFailureHolder {
      protected AbstractFailureHolder() {
      }

      protected abstract Throwable tryInternalFastPathGetFailure();
}
