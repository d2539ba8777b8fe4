/*
 * Three levels whose ordinals follow declaration order: DEFAULT is 0, VERY_LOW is 1 and HIGHEST is
 * 2.
 */
package app.level;

public enum PriorityLevel {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
