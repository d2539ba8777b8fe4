/*
 * Saves an OkHttp response body to a file on a background thread, holding a partial wake lock from
 * onPreExecute until the result is delivered. execute takes three parameters in order: the target
 * directory path, the file name, and the ResponseBody. The file name is appended directly to the
 * path, so the path must end with its own separator. While copying, the task publishes a
 * percentage string and a "(x.xxM/y.yyM)" message, which reach the DownloadListener through
 * onProgressUpdate. onPostExecute and onCancelled both finish through deliverResult, which
 * releases the wake lock and reports the status.
 */
package app.pdfview;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * The type arguments are Object parameters, String progress values and an Integer status.
 */
public class FileDownloadTask extends AsyncTask<Object, String, Integer> {

    /**
     * Used only in onPreExecute to obtain the PowerManager.
     */
    private Context context;
    /**
     * Created in onPreExecute and released in deliverResult, so it is held for the whole download.
     */
    private PowerManager.WakeLock wakeLock;
    private DownloadListener listener;

    public FileDownloadTask(Context context, DownloadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Returns 0 when the download finished or was cancelled, 2 on an I/O failure
    @Override
    protected Integer doInBackground(Object... params) {

        String mTargetPath = null;
        String mTargetName = null;
        ResponseBody mResponseBody = null;

        try {
            int lResult = 0;

            // The parameters are cast by position; a wrong order or type throws
            // ClassCastException, which neither IOException handler catches.
            mTargetPath = (String) params[0];
            mTargetName = (String) params[1];
            mResponseBody = (ResponseBody) params[2];

            File lPath = new File(mTargetPath);
            // If the directories cannot be created, opening the FileOutputStream below throws an
            // IOException and the status becomes 2.
            if (!lPath.exists()) {
                lPath.mkdirs();
            }

            // Any earlier file with the same name is removed before the new bytes are written.
            File lFile = new File(mTargetPath + mTargetName);
            if (lFile.exists()) {
                lFile.delete();
            }

            InputStream mInputStream = null;
            OutputStream mOutputStream = null;

            try {
                byte data[] = new byte[4096];
                long total = 0;
                int count = 0;

                // OkHttp reports -1 when the length is unknown; in that case no progress is
                // published, but the copy still runs.
                long mFileSize = mResponseBody.contentLength();
                mInputStream = mResponseBody.byteStream();
                mOutputStream = new FileOutputStream(lFile);

                while (true) {
                    // Cancellation is checked before each 4096-byte read. The partial file is
                    // deleted and lResult stays 0, but AsyncTask then calls onCancelled instead of
                    // onPostExecute, so the listener sees 1.
                    if (isCancelled()) {
                        lFile.delete();
                        break;
                    }
                    if ((count = mInputStream.read(data)) == (-1)) {
                        break;
                    }
                    mOutputStream.write(data, 0, count);

                    total += count;
                    if (mFileSize > 0) {
                        // Example: with 2,048,000 of 4,096,000 bytes read, the progress is "50"
                        // and the message is "(2.05M/4.10M)". Megabytes here are decimal (1E06),
                        // and the default locale may print a comma as the decimal separator.
                        String lProgress = String.valueOf((total * 100) / mFileSize);
                        String lMessage = "(" + String.format(Locale.getDefault(),"%.2f", total / 1E06) + "M/"
                                + String.format(Locale.getDefault(), "%.2f",
                                mFileSize / 1E06) + "M)";

                        publishProgress(lProgress, lMessage);
                    }
                }

                mOutputStream.flush();
            } catch (IOException e) {
               lResult = 2;
            } finally {
                if (mInputStream != null)
                    mInputStream.close();
                if (mOutputStream != null)
                    mOutputStream.close();
            }

            return lResult;

        } catch (IOException e) {
            // closing a stream failed
        }

        // Reached only when closing one of the streams throws.
        return 2;
    }

    /**
     * Shared by onPostExecute and onCancelled; the wake lock is released before the listener runs.
     */
    protected void deliverResult(Integer result) {
        super.onPostExecute(result);
        if(wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if(listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * progress[0] is the percentage and progress[1] is the size message, both built in
     * doInBackground.
     */
    protected void deliverProgress(String... progress) {
        super.onProgressUpdate(progress);
        if(listener != null) {
            listener.onProgress(progress[0], progress[1]);
        }
    }
    @Override
    protected void onPostExecute(Integer result) {
        deliverResult(result);
    }

    /**
     * A cancelled task still releases the wake lock, and the listener gets status 1: neither a
     * finished file (0) nor a failure (2).
     */
    @Override
    protected void onCancelled(Integer result) {
        deliverResult(1);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A partial wake lock keeps the CPU running while the screen may turn off; the class name
        // serves as its tag.
        PowerManager mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        deliverProgress(progress[0], progress[1]);
    }

    /**
     * onResult receives 0, 1 or 2. Both callbacks are invoked from AsyncTask's main-thread hooks.
     */
    public interface DownloadListener {
        void onResult(int result);
        void onProgress(String progress, String message);
    }
}
