package kotlin.jvm.internal;

/**
 * Property reference whose flag bits decide how it is built. For example, a flags value of 3 sets
 * both bit 1 and bit 2.
 */
public abstract class x_2 extends CallableReference implements kotlin.reflect.KProperty {
    // true for synthetic Java properties, which have no Kotlin reflection support
    private final boolean c;

    public x_2(
            Object receiver,
            Class owner,
            String name, String signature, int flags
    ) {
        super(
                receiver, owner,
                name,
                signature,
                (flags & 1) == 1
        );
        // Bit 2 marks a synthetic Java property. compute and getReflected then never reach
        // reflection.
        this.c = (flags & 2) == 2;
    }

    @Override
    public kotlin.reflect.KCallable compute() {
        if (c) return this;
        return super.compute();
    }

    @Override
    protected kotlin.reflect.KProperty getReflected() {
        if (c) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        }

        return (kotlin.reflect.KProperty) super.getReflected();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;

        if (obj instanceof x_2) {
            x_2 other = (x_2) obj;
            return getOwner().equals(other.getOwner()) &&
                    getName().equals(other.getName()) &&
                    getSignature().equals(other.getSignature()) &&
                    Intrinsics.areEqual(getBoundReceiver(), other.getBoundReceiver());
        }

        // Other property types are compared against the computed reflection object rather than
        // field by field.
        if (obj instanceof kotlin.reflect.KProperty) {
            return obj.equals(compute());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out of the hash. Objects equal under equals still hash alike,
        // since equals also requires the same owner, name and signature.
        return (getOwner().hashCode() * 31 + getName().hashCode()) * 31 + getSignature().hashCode();
    }

    @Override
    public String toString() {
        kotlin.reflect.KCallable reflected = compute();
        // The fallback text appears only when compute returns this object itself, as it always
        // does for synthetic properties.
        if (reflected != this) return reflected.toString();
        return "property " + getName() + " (Kotlin reflection is not available)";
    }
}
