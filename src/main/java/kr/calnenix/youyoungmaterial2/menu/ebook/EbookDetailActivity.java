/*
 * Fetches a PDF e-book from the URL in the intent and shows it in a horizontally swiped PDF view.
 * When the response arrives, a copy already in the app cache is opened directly if its
 * modification time is later than the server's Last-Modified and its length equals Content-Length.
 * Otherwise the user confirms a download whose size is shown in megabytes. Confirming runs a
 * FileDownloadTask, which writes to cache/ebook/<title> and reports progress to the controls
 * panel, and a result of 0 opens that file. The current page is tracked through onPageChanged and
 * saved across recreation, so loadPdf opens on it. Back cancels a download that is still running.
 */
package kr.calnenix.youyoungmaterial2.menu.ebook;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.github.barteksc.pdfviewer.PDFView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.common.api.EbookApi;
import kr.calnenix.youyoungmaterial2.common.model.ErrorModel;

import okhttp3.ResponseBody;

import base.BaseActivity;

import network.ApiClientBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.support.ErrorParser;
import app.support.StringUtils;

import app.pdfview.FileDownloadTask;
import app.pdfview.PdfScrollBar;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import ui.dialog.ConfirmDialog;

public class EbookDetailActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    /**
     * Set only when the user confirms the download; onBackPressed checks it to cancel a running
     * task.
     */
    private AsyncTask downloadTask;

    private ConstraintLayout controlsLayout;
    private ContentLoadingProgressBar progressBar;

    private PDFView pdfView;
    private Toolbar toolbar;

    private String ebookUrl;
    private String ebookTitle;
    /**
     * Zero-based page index used as the PDF's default page. Updated on every page change, saved in
     * onSaveInstanceState and restored in onRestoreInstanceState.
     */
    private int pageNumber = 0;

    private TextView pageIndicator;
    private TextView titleView;

    private TextView statusView;

    /*
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_detail);
        initViews();
        Intent intent = getIntent();
        if (intent != null) {
            ebookTitle = intent.getStringExtra("E_BOOK_TITLE");
            ebookUrl = intent.getStringExtra("E_BOOK_URL");

            if (StringUtils.isEmpty(ebookUrl)) {
                Toast.makeText(this, R.string.msg_error, Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, R.string.msg_error, Toast.LENGTH_SHORT).show();
            finish();
        }
        downloadEbook();
    }

    protected void initViews() {
        // Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // toolbar back image
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // EBOOK
        pageIndicator = findViewById(R.id.page_indicator);
        pdfView = findViewById(R.id.pdf_view);

        controlsLayout = findViewById(R.id.layout_controls);
        titleView = findViewById(R.id.text_title);
        statusView = findViewById(R.id.text_status);
        progressBar = findViewById(R.id.progress_bar);
    }

    /*
     * options item selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*
     * on back pressed
     */
    @Override
    public void onBackPressed() {
        // Only a task in RUNNING state is cancelled, with interruption allowed; a pending or
        // finished task is left alone before the activity closes.
        if (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, R.string.msg_cancel_download, Toast.LENGTH_SHORT).show();
            downloadTask.cancel(true);
        }
        super.onBackPressed();
    }

    @Override
    public void loadComplete(int nbPages) {
        // not use
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The page index is zero-based, so it is shown plus one: page 0 of 12 reads "Title
        // (1/12)". The page is kept so that it is saved and restored across recreation.
        pageNumber = page;
        pageIndicator.setText(String.format("%s (%s/%s)", ebookTitle, page + 1, pageCount));
    }

    /**
     * The request's response body is not saved here. On a non-error response it either opens the
     * matching cached file, or is handed with the target path and name to FileDownloadTask once
     * the user confirms.
     */
    private void downloadEbook() {

        showProgress();

        new ApiClientBuilder()
                .build(getApplicationContext())
                .create(EbookApi.class)
                .downloadEbook(ebookUrl)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        hideProgress();
                        if (!response.isSuccessful()) {
                            try {
                                ErrorModel error = ErrorParser.parseError(EbookDetailActivity.this, response);
                                // The returned code is unused. The call throws
                                // NullPointerException when the parsed error or its status is
                                // null, which routes to the save-error toast.
                                error.getStatus().getStatusCode();
                                Toast.makeText(EbookDetailActivity.this, error.getStatus().getStatusMsg(), Toast.LENGTH_SHORT).show();
                            } catch (NullPointerException e) {
                                Toast.makeText(EbookDetailActivity.this, R.string.msg_ebook_save_error, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }

                        // The path ends with a separator, so path + fileName is the full file
                        // path. The file name is the e-book title exactly as passed in the intent.
                        String path = getCacheDir() + File.separator + "ebook" + File.separator;
                        String fileName = ebookTitle;
                        Object[] parameters = {path, fileName, response.body()};
                        if (response.headers() != null) {
                            String lastModified = response.headers().get("Last-Modified");
                            String contentLen = response.headers().get("Content-Length");

                            File file = new File(path + fileName);
                            // open the cached file when it is newer than the server copy and has the same size
                            if (file.exists() && !StringUtils.isEmpty(lastModified)) {
                                Date fileLastModified = new Date(file.lastModified());
                                // The pattern matches the HTTP date header format. Locale.US lets
                                // English day and month names parse whatever the device locale is.
                                SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                                try {
                                    Date responseLastModified = formatter.parse(lastModified);
                                    // Both conditions must hold: the cached file must be strictly
                                    // newer and have the same byte count. A missing Content-Length
                                    // makes Long.valueOf throw NumberFormatException, which the
                                    // catch below turns into a fresh download prompt.
                                    if (fileLastModified.after(responseLastModified) && Long.valueOf(contentLen) == file.length()) {
                                        loadPdf(file);
                                        return;
                                    }
                                } catch (ParseException | NumberFormatException e) {
                                    // An unparseable Last-Modified header, or a missing or bad
                                    // Content-Length, skips the cache and falls through to the
                                    // download prompt.
                                    e.printStackTrace();
                                }
                            }
                        }

                        // A null body cannot be measured or downloaded, so only an error toast is
                        // shown.
                        if (response.body() != null) {
                            setTitleText(getString(R.string.title_download_ebook_notice));
                            setControlsVisible(true);

                            String title = getString(R.string.action_download).toUpperCase();
                            long length = response.body().contentLength();
                            // Bytes are divided by one million and shown with two decimals in the
                            // device locale; 2,500,000 bytes gives "2.50" in the dialog text.
                            String megaBytes = String.format(Locale.getDefault(), "%.2f", length / 1e6);
                            final ConfirmDialog confirmDialog = ConfirmDialog.newInstance(title, getString(R.string.msg_download_ebook_notice) + "(" + megaBytes + "M)", false);
                            confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onCancel(View cancelView) {
                                    finish();
                                }

                                @Override
                                public void onConfirm(View confirmView) {
                                    FileDownloadTask.DownloadListener downloadListener = new FileDownloadTask.DownloadListener() {
                                        @Override
                                        public void onProgress(String total, String contentLength) {
                                            // The total string is parsed as an int for the
                                            // progress bar, and the content length string is shown
                                            // as the status text.
                                            updateProgress(Integer.valueOf(total), contentLength);

                                        }

                                        @Override
                                        public void onResult(int status) {
                                            // Status 0 opens the file at the same path the task
                                            // was given. Status 2 shows a server error toast. Any
                                            // other status closes the controls with no message.
                                            switch (status) {
                                                case 0:
                                                    File file = new File(path + ebookTitle);
                                                    loadPdf(file);
                                                    break;
                                                case 2:
                                                    Toast.makeText(EbookDetailActivity.this, R.string.msg_server_error, Toast.LENGTH_SHORT).show();
                                                    break;
                                            }
                                            // close progress
                                            setControlsVisible(false);
                                        }
                                    };

                                    // The parameter order is path, file name, response body. The
                                    // running task is kept so onBackPressed can cancel it.
                                    setDownloadTask(new FileDownloadTask(getApplicationContext(), downloadListener).execute(parameters));
                                }
                            });

                            confirmDialog.show(getSupportFragmentManager(), "EBOOK_DOWNLOAD_NOTICE");
                        } else
                            Toast.makeText(EbookDetailActivity.this, R.string.msg_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideProgress();
                        Toast.makeText(EbookDetailActivity.this, R.string.msg_server_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Opens the file on the saved page, one page per swipe with snapping and flinging, 8 units of
     * spacing, and pages fitted in both dimensions. Page changes report back to onPageChanged, and
     * per-page render errors go to onPageError.
     */
    private void loadPdf(File file) {
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .swipeHorizontal(true)
                .onPageChange(EbookDetailActivity.this)
                .pageSnap(true)
                .pageFling(true)
                .enableAnnotationRendering(true)
                .onLoad(EbookDetailActivity.this)
                .scrollHandle(new PdfScrollBar(EbookDetailActivity.this))
                .spacing(8)
                .onPageError(EbookDetailActivity.this)
                .pageFitPolicy(FitPolicy.BOTH)
                .load();
    }

    @Override
    public void onPageError(int page, Throwable t) {
        Toast.makeText(this, R.string.msg_error, Toast.LENGTH_SHORT).show();
    }

    private void updateProgress(int progress, String status) {
        // The checks guard against progress arriving when a view was not found in the layout.
        if (controlsLayout != null && statusView != null && progressBar != null) {
            progressBar.setProgress(progress);
            statusView.setText(status);
        }
    }

    private void setTitleText(String title) {
        if (titleView != null)
            titleView.setText(title);
    }

    private void setControlsVisible(boolean visible) {
        if (controlsLayout != null) {
            if (visible)
                controlsLayout.setVisibility(View.VISIBLE);
            else
                controlsLayout.setVisibility(View.GONE);
        }
    }

    private void setDownloadTask(AsyncTask task) {
        this.downloadTask = task;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stored under the same key that onRestoreInstanceState reads.
        savedInstanceState.putInt("E_BOOK_PAGE_NUMBER", pageNumber);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Defaults to 0, the first page, when no page was saved; this becomes the default page of
        // the next loadPdf call.
        pageNumber = savedInstanceState.getInt("E_BOOK_PAGE_NUMBER", 0);
    }
}
