/*
 * Full-screen image viewer that the user swipes through. initViews reads a list of image file
 * names, a start index and a title from the launching intent's extras. It sets up a toolbar with a
 * back arrow and hands the list to PhotoPagerAdapter. The adapter builds one zoomable PhotoView
 * page per name and loads it by putting a fixed base URL in front of the name. PageCounterListener
 * keeps a "(current / total)" label in step with the pager as pages change.
 */
package kr.calnenix.youyoungmaterial2.menu.material;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import uk.co.senab.photoview.PhotoView;

import java.util.ArrayList;

import com.bumptech.glide.load.DataSource;
import base.BaseActivity;
import image.ImageLoader;
import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.adapter.viewpager.HackyViewPager;

public class ImgEnlargeActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView mCounterView;
    private PhotoPagerAdapter mAdapter;
    private HackyViewPager mPager;
    /**
     * A raw list of file names, not full URLs. The adapter holds this same list and puts the base
     * URL in front of each entry when it builds that page.
     */
    private ArrayList mImageUrls;
    /**
     * Zero-based index of the page shown first; the counter shows it plus one.
     */
    private int position;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imgenlarge);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow (android.R.id.home) acts like the back key; every other item goes
        // to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    class PageCounterListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        PageCounterListener() {
        }

        @Override
        public void onPageSelected(int position) {
            // Runs each time a new page is selected; for page index 2 of 5 this shows "(3 / 5)".
            // The total comes from the adapter, so it matches the size of the image list.
            ImgEnlargeActivity.this.mCounterView.setText("(" + (position + 1) + " / " + ImgEnlargeActivity.this.mAdapter.getCount() + ")");
        }
    }

    // Consumes clicks on the pager without doing anything
    class NoOpClickListener implements View.OnClickListener {

        NoOpClickListener() {
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Reads the "images", "position" and "title" extras. Bundle.getInt returns 0 when "position"
     * is absent, so the viewer then opens on the first page.
     */
    protected void initViews() {
        if (getIntent() == null) {
            Toast.makeText(this, R.string.toast_image_not_found, Toast.LENGTH_SHORT).show();
            finish();

        } else {
            Intent intent = getIntent();
            this.mImageUrls = intent.getExtras().getStringArrayList("images");
            this.position = intent.getExtras().getInt("position");
            this.title = intent.getExtras().getString("title");
        }

        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_toolbar_back);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        this.mCounterView = findViewById(R.id.imgenlarge_text_counter);
        // The page listener is only attached after setCurrentItem below, so the first counter text
        // has to be set here; for position 0 with 3 images it reads "(1 / 3)".
        this.mCounterView.setText("(" + (this.position + 1) + " / " + this.mImageUrls.size() + ")");
        this.mPager = findViewById(R.id.imgenlarge_viewpager);
        this.mAdapter = new PhotoPagerAdapter(this.mImageUrls);

        this.mPager.setAdapter(this.mAdapter);
        // Jumps to the requested page before PageCounterListener is registered, so this jump does
        // not touch the counter.
        this.mPager.setCurrentItem(this.position);
        this.mPager.setOnClickListener(new NoOpClickListener());
        this.mPager.addOnPageChangeListener(new PageCounterListener());
    }

    public class PhotoPagerAdapter extends PagerAdapter {
        private ArrayList images;

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            viewGroup.removeView((View) object);
        }

        @Override
        public int getCount() {
            return this.images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its inflated root view, which instantiateItem returns, so a
            // view and its key match when they are the same object.
            return view.equals(object);
        }

        public PhotoPagerAdapter(ArrayList arrayList) {
            this.images = arrayList;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
            // Inflated without attaching (false) so the page can be added to the pager explicitly
            // at index 0 below.
            View pageView = ImgEnlargeActivity.this.getLayoutInflater().inflate(R.layout.item_imgenlarge_image, viewGroup, false);
            PhotoView photoView = pageView.findViewById(R.id.item_imgenlarge_photoview);
            Context context = photoView.getContext();
            ProgressBar progressBar = pageView.findViewById(R.id.item_imgenlarge_progress);
            // Each entry is a file name relative to the server's file folder; the full URL is the
            // fixed prefix followed by that name.
            String imageUrl = "http://files.example/bbs/data/file/" +
                    this.images.get(position);

            // The progress bar is hidden whether the image loads or fails, so a broken image never
            // leaves the spinner running. Both callbacks return false, which tells Glide the
            // listener did not handle the target, so the image or error result is still set on the
            // PhotoView.
            ImageLoader.with(context).load(imageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(photoView);
            viewGroup.addView(pageView, 0);
            return pageView;
        }
    }
}
