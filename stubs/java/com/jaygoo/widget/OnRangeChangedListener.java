// Stand-in for the range slider library's range-change listener (not served).
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    /** The range is now leftValue..rightValue; isFromUser is true while the user drags. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** The user touched a thumb (isLeft tells which). */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /** The user let go of a thumb (isLeft tells which). */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
