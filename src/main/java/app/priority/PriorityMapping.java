/*
 * Maps PriorityLevel constants to integers and back: DEFAULT is 0, VERY_LOW is 1 and HIGHEST is 2.
 * The static block fills the forward map and then builds the reverse SparseArray from it, so both
 * directions stay consistent. toValue throws IllegalStateException for a level with no entry,
 * including null. fromValue throws IllegalArgumentException for any other integer.
 */
package app.priority;

import android.util.SparseArray;

import app.level.PriorityLevel;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    private static HashMap valueByPriority = new HashMap();
    private static SparseArray priorityByValue = new SparseArray();

    static {
        valueByPriority.put(PriorityLevel.DEFAULT, 0);
        valueByPriority.put(PriorityLevel.VERY_LOW, 1);
        valueByPriority.put(PriorityLevel.HIGHEST, 2);
        Set keys = valueByPriority.keySet();
        for (Object k : keys) {
            Integer numericValue = (Integer) valueByPriority.get(k);
            priorityByValue.append(numericValue, k);
        }
    }

    public static int toValue(PriorityLevel priority) {
        Integer numericValue = (Integer) valueByPriority.get(priority);
        if (numericValue == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return numericValue;
    }

    public static PriorityLevel fromValue(int priority) {
        PriorityLevel result = (PriorityLevel) priorityByValue.get(priority);
        if (result == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + priority);
        }
        return result;
    }
}
