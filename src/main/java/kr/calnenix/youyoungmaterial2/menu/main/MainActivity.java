/*
 * Hosts the main screen: a toolbar, a start-side navigation drawer whose header shows the stored
 * user, and a tabbed ViewPager kept in step with a TabLayout. onCreate inflates the layout, wires
 * the views in initViews, then fills the drawer header from PreferenceStore, so initViews must run
 * first. Drawer items either open settings or start a logout confirmation that blanks stored
 * credentials and returns to LoginActivity. HomeListener calls and the explorer button jump the
 * pager to fixed pages. Back closes an open drawer first and otherwise leaves only after a
 * confirmation dialog.
 */
package kr.calnenix.youyoungmaterial2.menu.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import home.HomeListener;

import image.ImageLoader;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.view.BlockSwipeViewPager;
import kr.calnenix.youyoungmaterial2.menu.login.LoginActivity;
import kr.calnenix.youyoungmaterial2.menu.search.SearchActivity;
import kr.calnenix.youyoungmaterial2.menu.setting.SettingActivity;

import base.BaseActivity;

import pager.MainPagerAdapter;

import app.support.PreferenceStore;

import ui.dialog.ConfirmDialog;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, HomeListener {

    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;

    private ImageView firstTabButton;
    private TabLayout tabLayout;
    private BlockSwipeViewPager viewPager;
    private MainPagerAdapter pagerAdapter;

    private TextView userNameText, userEmailText;
    private ImageView profileImage;


    /**
     * Reads four stored entries, each defaulting to an empty string, so with no saved login the
     * header shows "[] " and a blank email instead of failing. For example, brand "A" and id
     * "user01" show as "[A] user01".
     */
    private void loadUserInfo() {
        PreferenceStore preferenceStore = new PreferenceStore(getApplicationContext());
        String userId = preferenceStore.getValue("USER_ID", "");
        String userName = preferenceStore.getValue("USER_NAME", "");
        String userBrand = preferenceStore.getValue("USER_BRAND", "");
        String userEmail = preferenceStore.getValue("USER_EMAIL", "");

        userNameText.setText("[" + userBrand + "] " + userId);
        userEmailText.setText(userEmail);
        // The header picture is the bundled default drawable, loaded with a placeholder and a 0.1
        // thumbnail multiplier.
        ImageLoader.with(profileImage)
            .load(R.drawable.img_profile_default)
            .apply(new RequestOptions().placeholder(R.drawable.img_placeholder))
            .thumbnail(0.1f)
            .into(profileImage);
    }


    /**
     * Nothing is cleared until the user confirms, and cancelling leaves the session as it is.
     */
    private void showLogoutDialog() {
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.notice).toUpperCase(), getString(R.string.msg_logout_confirm), false);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View view) {
                // 로그인 정보 삭제
                PreferenceStore preferenceStore = new PreferenceStore(getApplicationContext());
                // Blanks the password, name, brand, email and access token, while USER_ID is left
                // as stored.
                preferenceStore.putValue("USER_PW", "");
                preferenceStore.putValue("USER_NAME", "");
                preferenceStore.putValue("USER_BRAND", "");
                preferenceStore.putValue("USER_EMAIL", "");
                preferenceStore.putValue("ACCESS_TOKEN", "");

                // Calling finish() after starting the login screen removes this screen, so back
                // from login cannot return here.
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancel(View view) { }
        });
        dialog.show(getSupportFragmentManager(), "TAG_MAIN_LOGOUT_NOTICE");
    }


    /**
     * Returns true for every item id, including ids not listed. The drawerLayout.closeDrawer call below runs
     * after either branch.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_main_btn_logout:
                // Only the dialog is shown here. The drawer closes at once, and the logout itself
                // waits for the dialog's confirm.
                showLogoutDialog();
                break;
            case R.id.menu_main_btn_settings:
                Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(intent);
                break;
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public void openCategories() {
        // Setting the page also moves the tab indicator, through the page-change listener added in
        // initViews.
        viewPager.setCurrentItem(MainPagerAdapter.PAGE_CATEGORIES);
    }

    @Override
    public void openEbooks() {
        viewPager.setCurrentItem(MainPagerAdapter.PAGE_EBOOKS);
    }

    @Override
    public void openModels() {
        viewPager.setCurrentItem(MainPagerAdapter.PAGE_MODELS);
    }

    /**
     * Back is first spent on the start drawer when drawerLayout.isDrawerOpen passes. Otherwise the activity
     * asks before leaving.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.notice).toUpperCase(), getString(R.string.msg_quit_confirm), false);
            dialog.setListener(new ConfirmDialog.ConfirmListener() {
                // Calls the base back handling directly, because calling this class's
                // onBackPressed would only show the dialog again.
                @Override public void onConfirm(View view) { MainActivity.super.onBackPressed();}
                @Override public void onCancel(View view) { }
            });
            dialog.show(getSupportFragmentManager(), "TAG_MAIN_QUIT_NOTICE");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the explorer button registers this listener, and any other id is ignored.
        switch (view.getId()) {
            case R.id.main_btn_material_explorer:
                viewPager.setCurrentItem(MainPagerAdapter.PAGE_MATERIAL_EXPLORER);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views. initViews must also run before
        // loadUserInfo, which writes into the header views it finds.
        setContentView(R.layout.activity_main);
        initViews();
        loadUserInfo();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search action opens SearchActivity, and every other item goes to the base handling.
        if (item.getItemId() == R.id.main_btn_search) {
            Intent intent = new Intent(MainActivity.this, SearchActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void initViews() {

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Shows no up arrow and no title, because the navigation icon comes from the drawer
            // toggle below.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        drawerLayout = findViewById(R.id.main_layout_drawer);
        // Locked closed, the drawer cannot be opened by a swipe. The app can still open it
        // programmatically, which the toolbar button does below.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle = new ActionBarDrawerToggle(
            MainActivity.this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // With the drawer indicator off, the toolbar shows the ic_menu drawable, and the toggle
        // hands navigation clicks to the listener set next.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu);
        // This replaces the toggle's own click handling, branching on drawerLayout.isDrawerOpen for the start
        // edge.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        navigationView = findViewById(R.id.main_navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The user name, email and picture views live in the navigation view's first header view.
        View headerView = navigationView.getHeaderView(0);
        userNameText = headerView.findViewById(R.id.drawer_txt_user_name);
        userEmailText = headerView.findViewById(R.id.drawer_txt_user_email);
        profileImage = headerView.findViewById(R.id.drawer_img_user_profile);

        tabLayout = findViewById(R.id.main_tab);
        viewPager = findViewById(R.id.main_layout_viewpager);
        // The page count comes from the tabs declared in the layout, so adding a tab there also
        // changes the adapter size.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the tab count keeps every page alive while switching.
        viewPager.setOffscreenPageLimit(tabLayout.getTabCount());
        // The two listeners link both ways: swiping selects the tab, and tapping a tab moves the
        // pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        firstTabButton = findViewById(R.id.main_btn_material_explorer);
        firstTabButton.setOnClickListener(this);
    }
}
