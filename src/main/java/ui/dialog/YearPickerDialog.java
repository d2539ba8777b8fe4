/*
 * Dialog fragment for choosing a year on a bounded NumberPicker. newInstance stores the starting
 * year as an argument; onCreate reads it, using the current year by default, onCreateView inflates
 * and binds, and onActivityCreated configures the picker and buttons. The fragment itself handles
 * both clicks: confirm reports selectedYear to the listener and dismisses, while cancel only
 * dismisses. onStart only sizes the window, so cancelling the dialog makes no callback.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import kr.calnenix.youyoungmaterial2.R;

public class YearPickerDialog extends DialogFragment implements View.OnClickListener {

    private static final String YP_YEAR = "YP_YEAR";

    /**
     * The value-change listener keeps this in step with the picker, so confirm reads the shown
     * value without querying the picker.
     */
    private int selectedYear;
    private NumberPicker yearPicker;
    private Button confirmButton, cancelButton;

    private YearPickerListener listener;

    public interface YearPickerListener {
        void onYearSelected(int year);
    }

    /**
     * Finds the picker and both buttons; onCreateView calls it before onActivityCreated uses them.
     */
    private void bindViews(View view) {
        yearPicker = view.findViewById(R.id.year_picker);
        cancelButton = view.findViewById(R.id.cancel_btn);
        confirmButton = view.findViewById(R.id.confirm_btn);
    }

    public static YearPickerDialog newInstance(int selectedYear) {
        YearPickerDialog dialog = new YearPickerDialog();
        Bundle args = new Bundle();
        args.putInt(YP_YEAR, selectedYear);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(YearPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Selectable years run from 2000 up to the current year
        yearPicker.setMinValue(2000);
        // The maximum is worked out each time the view is set up, from a Gregorian calendar in the
        // default locale.
        yearPicker.setMaxValue(new GregorianCalendar(Locale.getDefault()).get(Calendar.YEAR));
        yearPicker.setValue(selectedYear);
        // With wrapping off, scrolling past the last year stops there instead of jumping back to
        // the first.
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                selectedYear = newVal;
            }
        });

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler; any other view id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.confirm_btn:
                if (listener != null) {
                    // The listener is called before dismiss().
                    listener.onYearSelected(selectedYear);
                }
                dismiss();
                break;
            case R.id.cancel_btn: dismiss(); break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Worked: newInstance(2015) yields 2015, while a Bundle without the key or no arguments at
        // all yields the current year.
        GregorianCalendar calendar = new GregorianCalendar(Locale.getDefault());

        if (getArguments() != null) {
            selectedYear = getArguments().getInt(YP_YEAR, calendar.get(Calendar.YEAR));
        }  else {
            selectedYear = calendar.get(Calendar.YEAR);
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_year_picker, container, false);
        // Requested before the fragment gives the dialog its content view, because window features
        // cannot be added after that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener here means the fragment holds no reference to the caller's
        // listener once it leaves its host.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Worked: a 1080 px wide display gives an 864 px wide dialog; the height wraps the
        // content.
        if (dialog.getWindow() != null) {
            // Dialog takes 80% of the screen width
            Display display = requireActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            dialog.getWindow().setLayout((int) (width * 0.80), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
