/*
 * Tests equality, hashing and text of PropertyReference through a small subclass, Prop, whose
 * computeReflected returns either a given KCallable or the reference itself, as happens when
 * kotlin-reflect is absent. Equality and hash are checked against receiver, owner, name and flags.
 * The text tests show that toString follows the reflected object unless flag 2 marks a synthetic
 * Java property.
 */
package kotlin.jvm.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Proxy;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

import org.junit.Test;

public class PropertyReferenceTest {

    /** Without kotlin-reflect a property reference reflects to itself, or here to a given stand-in. */
    static final class Prop extends PropertyReference {
        /**
         * Null means the reference is its own reflected form.
         */
        private final KCallable reflected;

        Prop(Object receiver, Class owner, String name, int flags, KCallable reflected) {
            // The signature follows the name, so name "x" gives "getx()I" and references that
            // differ in name also differ in signature.
            super(receiver, owner, name, "get" + name + "()I", flags);
            this.reflected = reflected;
        }

        @Override
        protected KCallable computeReflected() {
            return reflected != null ? reflected : this;
        }

        @Override
        public KProperty.Getter getGetter() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isLateinit() {
            return false;
        }

        @Override
        public boolean isConst() {
            return false;
        }
    }

    @Test
    public void equalityAndHashOfPropertyReferences() {
        Prop a = new Prop("r", String.class, "x", 0, null);
        Prop same = new Prop("r", String.class, "x", 0, null);
        assertEquals(a, same);
        assertEquals(a.hashCode(), same.hashCode());
        Prop otherReceiver = new Prop("q", String.class, "x", 0, null);
        assertNotEquals(a, otherReceiver);
        // The hash is expected to ignore the receiver, so "q" and "r" hash alike while the
        // references are unequal.
        assertEquals(a.hashCode(), otherReceiver.hashCode());
        assertNotEquals(a, new Prop("r", String.class, "y", 0, null));
        assertNotEquals(a, new Prop("r", Integer.class, "x", 0, null));
        assertNotEquals(a, new Prop("r", String.class, "x", 1, null)); // package owner, not class
        assertNotEquals(a, "x");

        // The proxy's equals answers true only when handed a; a.equals(foreign) can only pass if a
        // asks the foreign property whether it equals a's reflected form, which here is a itself.
        KProperty foreign = (KProperty) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {KProperty.class}, (p, m, args) -> m.getName().equals("equals") && args[0] == a);
        assertEquals(a, foreign);
    }

    @Test
    public void textAndSyntheticJavaPropertyFlag() {
        Prop shown = new Prop(null, String.class, "shown", 0, null);
        assertEquals("property shown (Kotlin reflection is not available)", shown.toString());
        // The reference named "x" prints "shown", because toString goes through the reflected
        // object.
        assertEquals("property shown (Kotlin reflection is not available)",
                new Prop(null, String.class, "x", 0, shown).toString());

        // With flags 2, compute() is expected to return the reference itself even though a
        // reflected object is given, so the text uses its own name "x" and getParameters is
        // unsupported.
        Prop synthetic = new Prop(null, String.class, "x", 2, shown);
        assertSame(synthetic, synthetic.compute());
        assertEquals("property x (Kotlin reflection is not available)", synthetic.toString());
        assertThrows(UnsupportedOperationException.class, synthetic::getParameters);
    }
}
