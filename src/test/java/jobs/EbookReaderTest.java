/*
 * Opens the ebook reader from rows of the ebook page and checks its download flow against the stub
 * server and, where a response must be shaped by hand, against a HeldServer. Each test takes the
 * reader's intent from tapEbook, then builds the reader from it. The reader asks before
 * downloading, in a dialog found by the NOTICE tag, and shows pages in the page indicator. The
 * tests cover confirming and cancelling, reuse of a cached copy and when it is judged stale,
 * server errors, recreation, and cancelling mid-download.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Steps.*;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import kr.calnenix.youyoungmaterial2.R;
import kr.calnenix.youyoungmaterial2.menu.ebook.EbookDetailActivity;
import kr.calnenix.youyoungmaterial2.menu.main.MainActivity;
import stubserver.StubServer;
import testsupport.AppTestCase;
import testsupport.HeldServer;
import ui.ebook.EbookListFragment;

/** The ebook reader, opened from the ebook page (seeded ebooks share sample.pdf: 870 bytes, 2 pages). */
public class EbookReaderTest extends AppTestCase {
    /**
     * Fragment tag of the reader's download question; tests look it up to know when the question
     * is on screen.
     */
    private static final String NOTICE = "EBOOK_DOWNLOAD_NOTICE";

    private MainActivity main;
    private RecyclerView list;

    /** The ebook page's row at position, tapped: the reader's intent. */
    private Intent tapEbook(int position) {
        // The main page and list are built only on the first call, so one test can tap several
        // rows; waiting for more than two rows keeps position 2 valid.
        if (main == null) {
            main = openMainPage(2);
            list = fragment(main, EbookListFragment.class).getView().findViewById(R.id.eaf_98r_main);
            waitUntil(() -> list.getAdapter().getItemCount() > 2);
        }
        tapRow(list, position);
        return started(main, EbookDetailActivity.class);
    }

    private static EbookDetailActivity open(Intent intent) {
        // setup runs the reader through create, start and resume, so its first server request is
        // already under way when this returns.
        return Robolectric.buildActivity(EbookDetailActivity.class, intent).setup().get();
    }

    private static void waitForNotice(EbookDetailActivity reader) {
        waitUntil(() -> reader.getSupportFragmentManager().findFragmentByTag(NOTICE) != null);
    }

    private static String pages(EbookDetailActivity reader) {
        return ((TextView) reader.findViewById(R.id.page_indicator)).getText().toString();
    }

    @Test
    public void asksWithTheSizeThenDownloadsWithProgressAndShowsPages() {
        EbookDetailActivity reader = open(tapEbook(0));
        waitForNotice(reader);
        View dialog = dialog(reader, NOTICE).getView();
        // The size is shown in megabytes with two decimals in the default locale: 870 / 1e6 =
        // 0.00087, which formats as 0.00, so the expected text is built the same way.
        String mb = String.format(Locale.getDefault(), "%.2f", 870 / 1e6);
        assertEquals(reader.getString(R.string.msg_download_ebook_notice) + "(" + mb + "M)",
                ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        // Nothing has been opened before confirming, so the page indicator is still empty.
        assertEquals("", pages(reader));

        tap(dialog.findViewById(R.id.confirm_btn));
        waitUntil(() -> pages(reader).length() > 0);
        // The indicator shows the title and the current page over the page count, starting at 1 of
        // the sample's 2.
        assertEquals("MATERIAL TREND 2026 WINTER (1/2)", pages(reader));
        assertEquals(100, ((ProgressBar) reader.findViewById(R.id.progress_bar)).getProgress());
        // The status shows downloaded size over total size; once the download finishes, both
        // halves are the same figure.
        assertEquals("(" + mb + "M/" + mb + "M)", ((TextView) reader.findViewById(R.id.text_status)).getText().toString());
        assertEquals(View.GONE, reader.findViewById(R.id.layout_controls).getVisibility());
        // The copy is cached under ebook/ in the cache directory, named by the title, with all 870
        // bytes.
        assertEquals(870, new File(reader.getCacheDir(), "ebook/MATERIAL TREND 2026 WINTER").length());
    }

    @Test
    public void cancellingTheQuestionClosesTheReader() {
        EbookDetailActivity reader = open(tapEbook(0));
        waitForNotice(reader);
        tap(dialog(reader, NOTICE).getView().findViewById(R.id.cancel_btn));
        assertTrue(reader.isFinishing());
        // Cancelling before the download leaves no cached copy behind.
        assertFalse(new File(reader.getCacheDir(), "ebook/MATERIAL TREND 2026 WINTER").exists());
    }

    @Test
    public void aCurrentCachedCopyOpensWithoutAskingAStaleOneAsksAgain() {
        // The oldest seeded ebook (2025), so a copy written now is newer than the server's.
        Intent intent = tapEbook(2);
        EbookDetailActivity first = open(intent);
        waitForNotice(first);
        tap(dialog(first, NOTICE).getView().findViewById(R.id.confirm_btn));
        waitUntil(() -> pages(first).length() > 0);

        // The second open of the same row finds the cached copy newer than the server's file and
        // shows pages without asking.
        EbookDetailActivity again = open(tapEbook(2));
        waitUntil(() -> pages(again).length() > 0);
        assertEquals("MATERIAL CATALOG 2025 (1/2)", pages(again));
        assertNull(again.getSupportFragmentManager().findFragmentByTag(NOTICE));

        // A copy older than the server's Last-Modified is not current.
        assertTrue(new File(again.getCacheDir(), "ebook/MATERIAL CATALOG 2025").setLastModified(0));
        // The original intent is reused after the copy's timestamp is set to the epoch, so the
        // reader asks again and draws nothing.
        EbookDetailActivity stale = open(intent);
        waitForNotice(stale);
        assertEquals("", pages(stale));
    }

    @Test
    public void serverErrorsShowTheirToasts() {
        Intent intent = tapEbook(0);
        // The file is gone from the server: its refusal's message.
        intent.putExtra("E_BOOK_URL", "http://media.example/bbs/data/file/ebook/gone.pdf");
        EbookDetailActivity gone = open(intent);
        // The server's refusal text is toasted as it is, and no question appears because no size
        // was learned.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no file ebook/gone.pdf", ShadowToast.getTextOfLatestToast());
        assertNull(gone.getSupportFragmentManager().findFragmentByTag(NOTICE));

        // No server at all.
        StubServer.stop();
        // Clearing toasts makes the wait below end only on the new message.
        ShadowToast.reset();
        open(tapEbook(0));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(gone.getString(R.string.msg_server_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePageReadIsKeptWhenTheScreenIsRecreated() {
        ActivityController<EbookDetailActivity> screen =
                Robolectric.buildActivity(EbookDetailActivity.class, tapEbook(2)).setup();
        waitForNotice(screen.get());
        tap(dialog(screen.get(), NOTICE).getView().findViewById(R.id.confirm_btn));
        waitUntil(() -> pages(screen.get()).length() > 0);
        ((PDFView) screen.get().findViewById(R.id.pdf_view)).setPositionOffset(1f, false); // to the last page
        assertEquals("MATERIAL CATALOG 2025 (2/2)", pages(screen.get()));

        EbookDetailActivity again = screen.recreate().get(); // as on rotation; the copy is current
        // The recreated reader opens the current cached copy without asking and lands on the page
        // that was kept.
        waitUntil(() -> pages(again).length() > 0);
        assertEquals("MATERIAL CATALOG 2025 (2/2)", pages(again));
    }

    @Test
    public void aCachedCopyIsAskedForAgainWhenTheServerSendsNoLength() throws Exception {
        Intent intent = tapEbook(0);
        // A copy of the right size is planted before the reader opens, so only the missing length
        // can make it count as not current.
        File cached = new File(main.getCacheDir(), "ebook/MATERIAL TREND 2026 WINTER");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[870]);
        StubServer.stop();
        // The reply has a Last-Modified older than the planted copy but no Content-Length, so the
        // sizes cannot be compared and the reader asks again.
        try (HeldServer server = new HeldServer("HTTP/1.1 200 OK\r\nLast-Modified: Thu, 01 Jan 2015 00:00:00 GMT\r\n"
                + "Connection: close\r\n\r\n", new byte[870])) {
            server.release(); // the body ends when the connection closes
            EbookDetailActivity reader = open(intent);
            waitForNotice(reader);
            assertEquals("", pages(reader));
        }
    }

    @Test
    public void leavingDuringTheDownloadCancelsItAndLetsTheWakeLockGo() throws Exception {
        Intent intent = tapEbook(0);
        StubServer.stop();
        // The server announces 100000 bytes and holds the connection, so the download moves past
        // zero but cannot finish until release.
        try (HeldServer server = new HeldServer("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n", new byte[8192])) {
            EbookDetailActivity reader = open(intent);
            waitForNotice(reader);
            tap(dialog(reader, NOTICE).getView().findViewById(R.id.confirm_btn));
            ProgressBar bar = reader.findViewById(R.id.progress_bar);
            waitUntil(() -> bar.getProgress() > 0);
            // The reader holds a wake lock while the download runs.
            assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

            // Back is pressed while the rest of the body is held; release then lets the connection
            // end, and the test waits for the lock to be let go.
            reader.onBackPressed();
            server.release();
            waitUntil(() -> !ShadowPowerManager.getLatestWakeLock().isHeld());
            assertEquals(View.GONE, reader.findViewById(R.id.layout_controls).getVisibility());
            assertEquals(reader.getString(R.string.msg_cancel_download), ShadowToast.getTextOfLatestToast());
        }
    }
}
