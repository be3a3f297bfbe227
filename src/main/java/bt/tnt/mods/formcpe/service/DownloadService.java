/*
 * Runs each intent on the IntentService worker thread, one at a time: it connects, checks the
 * response, creates the folder, checks free space, copies the body while reporting percent
 * progress, unzips zip files, and finally sends a result status.
 */
package bt.tnt.mods.formcpe.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.ResultReceiver;

import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.helper.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Downloads the file at URL into the app's folder on the external storage, unpacking a zip, and
 * reports the progress and the result to RECEIVER.
 */
public class DownloadService extends IntentService {

    public static final String URL = "url";
    public static final String RECEIVER = "receiver";
    public static final String PROGRESS = "progress";

    /**
     * RECEIVER gets STATUS_PROCESS zero or more times, then one of STATUS_OK,
     * STATUS_ERROR_CONNECTION or STATUS_ERROR_STORAGE; STATUS_NULL is never sent here.
     */
    public static final int STATUS_NULL = 0;
    public static final int STATUS_PROCESS = 1;
    public static final int STATUS_OK = 2;
    public static final int STATUS_ERROR_CONNECTION = 3;
    public static final int STATUS_ERROR_STORAGE = 4;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(URL);
        ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);

        InputStream input;
        long length;
        try {
            HttpURLConnection connection = (HttpURLConnection) new java.net.URL(url).openConnection();
            // Any code other than 200, a 404 or a 206 for example, counts as a connection error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                receiver.send(STATUS_ERROR_CONNECTION, null);
                return;
            }
            // This is -1 when the server sends no length; then the space check below passes and no
            // progress is reported.
            length = connection.getContentLengthLong();
            input = connection.getInputStream();
        } catch (IOException e) {
            receiver.send(STATUS_ERROR_CONNECTION, null);
            return;
        }

        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.path));
        File file = new File(folder, FileHelper.getNameByUri(url));
        try {
            folder.mkdirs();
            // Checked before the output file is created, so too little space leaves no file
            // behind.
            if (FileHelper.getFreeStorage(folder.getPath()) < length) {
                throw new IOException("Not enough storage");
            }
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long total = 0;
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                    total += count;
                    if (length > 0) {
                        Bundle bundle = new Bundle();
                        // total is a long, so total * 100 does not overflow an int for large
                        // files: 4096 of 8192 bytes gives 50.
                        bundle.putInt(PROGRESS, (int) (total * 100 / length));
                        receiver.send(STATUS_PROCESS, bundle);
                    }
                }
            } finally {
                output.close();
                input.close();
            }

            // The extension is taken from the URL; a file .../bonus.zip unpacks into .../bonus
            // beside it.
            if ("zip".equals(FileHelper.getFileExtension(url))) {
                FileHelper.unzip(file.getPath(), FileHelper.getNameWithoutExtension(file.getPath()));
            }
        } catch (Exception e) {
            // Catching Exception also turns unzip failures into STATUS_ERROR_STORAGE.
            receiver.send(STATUS_ERROR_STORAGE, null);
            return;
        }
        receiver.send(STATUS_OK, null);
    }
}
