package base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: one progress indicator, laid over the content when first shown.
 * showLoading/hideLoading and showProgress/hideProgress drive the same indicator.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressBar progressBar;

    public void showProgress() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (progressBar == null) {
            progressBar = new ProgressBar(this);
            progressBar.setIndeterminate(true);
            progressBar.setElevation(24 * getResources().getDisplayMetrics().density);
        }
        // setContentView empties the content frame, so the indicator is added again when needed
        // and always last, which puts it on top.
        if (progressBar.getParent() != content) {
            if (progressBar.getParent() != null) {
                ((ViewGroup) progressBar.getParent()).removeView(progressBar);
            }
            content.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        } else {
            progressBar.bringToFront();
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }
}
