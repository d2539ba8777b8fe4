// Stand-in for the range slider library's range-change listener (not served).
package Y1;

import com.jaygoo.widget.RangeSeekBar;

public interface a_2 {
    /** The range is now left..right; isFromUser is true while the user drags. */
    void a(RangeSeekBar view, float left, float right, boolean isFromUser);

    /** The user touched a thumb (isLeft tells which). */
    void b(RangeSeekBar view, boolean isLeft);

    /** The user let go of a thumb (isLeft tells which). */
    void c(RangeSeekBar view, boolean isLeft);
}
