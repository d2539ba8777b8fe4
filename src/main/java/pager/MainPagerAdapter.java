package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.model.list.ModelListFragment;

import category.CategoryListFragment;

import home.HomeFragment;

import material.MaterialExplorerFragment;

import ui.ebook.EbookListFragment;

/**
 * Pages of the main screen, in the order MainActivity's tabs and its openXxx() jumps use:
 * 0 material explorer, 1 home, 2 ebooks, 3 models, 4 categories.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public static final int PAGE_MATERIAL_EXPLORER = 0;
    public static final int PAGE_HOME = 1;
    public static final int PAGE_EBOOKS = 2;
    public static final int PAGE_MODELS = 3;
    public static final int PAGE_CATEGORIES = 4;

    private final int pageCount;

    /**
     * The pages keep getting setUserVisibleHint calls, which HomeFragment uses to pause and resume
     * its video when the user leaves or returns to it.
     */
    public MainPagerAdapter(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.pageCount = pageCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case PAGE_MATERIAL_EXPLORER:
                return MaterialExplorerFragment.newInstance();
            case PAGE_HOME:
                return HomeFragment.newInstance();
            case PAGE_EBOOKS:
                return EbookListFragment.newInstance();
            case PAGE_MODELS:
                return ModelListFragment.newInstance();
            case PAGE_CATEGORIES:
                return CategoryListFragment.newInstance();
            default:
                throw new IllegalArgumentException("No page at position " + position);
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
