/*
 * Checks PriorityMapping's conversion between PriorityLevel and small integers in both directions,
 * and which inputs it refuses.
 */
package app.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.level.PriorityLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {

    @Test
    public void eachLevelMapsToItsNumberAndBack() {
        // The array index is the expected number: DEFAULT is 0, VERY_LOW is 1 and HIGHEST is 2.
        // Each level must map to its index, and each index back to its level.
        PriorityLevel[] levels = {PriorityLevel.DEFAULT, PriorityLevel.VERY_LOW, PriorityLevel.HIGHEST};
        for (int value = 0; value < levels.length; value++) {
            assertEquals(value, PriorityMapping.toValue(levels[value]));
            assertEquals(levels[value], PriorityMapping.fromValue(value));
        }
    }

    @Test
    public void unknownValuesAreRefused() {
        // 3 is one past the last mapped value and -1 is one before the first. Both are refused
        // with IllegalArgumentException, while a null level gives IllegalStateException instead.
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(3));
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(-1));
        assertThrows(IllegalStateException.class, () -> PriorityMapping.toValue(null));
    }
}
