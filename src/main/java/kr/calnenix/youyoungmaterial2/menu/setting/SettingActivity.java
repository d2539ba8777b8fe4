/*
 * Hosts the settings screens as fragments in one container, with a toolbar title that fragments
 * can change through setTitleRes and setTitleText. Every fragment shown is added to the back
 * stack, including the first one from onCreate. Back therefore pops to the previous screen while
 * more than one entry exists, and closes the activity at the root.
 */
package kr.calnenix.youyoungmaterial2.menu.setting;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import fragment.FragmentFactory;

import kr.calnenix.youyoungmaterial2.R;

import base.BaseActivity;

public class SettingActivity extends BaseActivity {

    private Toolbar toolbar;
    private FrameLayout fragmentContainer;
    private TextView titleView;

    /**
     * Holds only the most recent transaction; each showFragment call replaces it.
     */
    private FragmentTransaction transaction;

    @Override
    public void onBackPressed() {
        // With the root plus one pushed screen the count is 2, so back pops to the root and resets
        // the title to the upper-cased settings name. At a count of 1 the activity finishes
        // instead of popping into an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
            setTitleText(getString(R.string.app_setting).toUpperCase());

        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        initViews();
        showFragment(FragmentFactory.newInstance("param1", "param2"), false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showFragment(Fragment fragment, boolean animated) {
        transaction = getSupportFragmentManager().beginTransaction();
        // The four animations cover enter, exit, pop-enter and pop-exit, so going back slides the
        // opposite way.
        if (animated) transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(R.id.layout_setting_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void setTitleRes(int resId) {
        titleView.setText(resId);
    }
    public void setTitleText(String text) {
        titleView.setText(text);
    }

    protected void initViews(){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        titleView = findViewById(R.id.txt_setting_title);
        fragmentContainer = findViewById(R.id.layout_setting_container);
    }
}
