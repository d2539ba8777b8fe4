/*
 * Dialog fragment that asks for a line of text under a title and a message, with confirm and
 * cancel buttons. newInstance puts the texts and an only-confirm flag into the arguments; onCreate
 * reads them, onCreateView inflates and binds the views, onActivityCreated sets the texts and
 * button handlers, and onStart sizes the window and catches cancelling. Confirm hands the typed
 * text to the listener; every exit dismisses the dialog before any callback.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.support.StringUtils;
import kr.calnenix.youyoungmaterial2.R;

public class InputDialog extends DialogFragment {

    private static final String DIALOG_TITLE = "DIALOG_TITLE";
    private static final String DIALOG_CONTENT = "DIALOG_CONTENT";
    private static final String IS_ONLY_CONFIRM = "IS_ONLY_CONFIRM";

    /**
     * These remain null if no arguments were set; otherwise an absent key gives an empty string.
     */
    private String title, content;
    private TextView titleView, contentView;
    private EditText inputField;
    private Button confirmButton, cancelButton;
    private boolean onlyConfirm = false;

    private InputListener listener;

    public interface InputListener {
        void onConfirm(View v, String response);

        void onCancel(View v);
    }

    /**
     * Relies on onCreate having run, because it hides an empty title and, in only-confirm mode,
     * the cancel button.
     */
    private void bindViews(View view) {
        titleView = view.findViewById(R.id.title_tv);
        contentView = view.findViewById(R.id.content_tv);
        inputField = view.findViewById(R.id.input_et);
        confirmButton = view.findViewById(R.id.confirm_btn);
        cancelButton = view.findViewById(R.id.cancel_btn);

        if (StringUtils.isEmpty(title)) titleView.setVisibility(View.GONE);

        if (onlyConfirm) cancelButton.setVisibility(View.GONE);

    }

    /**
     * The arguments Bundle is restored by the framework when the fragment is recreated, so the
     * texts and flag come back through onCreate.
     */
    public static InputDialog newInstance(String title, String desc, boolean isOnlyConfirm) {
        InputDialog dialog = new InputDialog();
        Bundle args = new Bundle();
        args.putString(DIALOG_TITLE, title);
        args.putString(DIALOG_CONTENT, desc);
        args.putBoolean(IS_ONLY_CONFIRM, isOnlyConfirm);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Filled here because the views bound in onCreateView now exist.
        titleView.setText(title);
        contentView.setText(content);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even with no listener set (as after recreation, which does not
                // keep it); the callback then has no one to reach.
                dismiss();
                // The reply is the field's text at the moment of the click, converted to a String,
                // and may be empty; the bound field is read after dismiss() has been called.
                if (listener != null) {
                    listener.onConfirm(v, inputField.getText().toString());
                }
            }
        });

        // Cancel passes the button to onCancel; cancelling through the dialog passes the root view
        // instead.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel(v);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            title = getArguments().getString(DIALOG_TITLE, "");
            content = getArguments().getString(DIALOG_CONTENT, "");
            onlyConfirm = getArguments().getBoolean(IS_ONLY_CONFIRM, false);
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_input, container, false);
        // Features have to be requested before the dialog gets its content view, which the
        // fragment sets after this returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog.getWindow() != null) {
            // Dialog takes 80% of the screen width
            Display display = requireActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            // Worked: on a 720 px wide display the dialog becomes 576 px wide, with the height
            // wrapping its content.
            dialog.getWindow().setLayout((int) (width * 0.80), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Back-key style cancelling goes through this listener, which dismisses and then calls
        // onCancel with getView().
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
                if (listener != null) listener.onCancel(getView());
            }
        });
    }
}
