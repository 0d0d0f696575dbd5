package com.ralvatec.easysign.api;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Request body over a file that reports the upload percentage and the file's name while it is
 * written. The callbacks run on the main thread.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;

    private final File file;
    private final String contentType;
    private final UploadCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallback {
        void onProgressUpdate(int percentage, String file);

        void onError();

        void onFinish();
    }

    /**
     * contentType is a type word such as "image"; the body's media type is that type with any
     * subtype.
     */
    public ProgressRequestBody(File file, String contentType, UploadCallback callback) {
        this.file = file;
        this.contentType = contentType;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType + "/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long uploaded = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                int percentage = (int) (100 * uploaded / total);
                handler.post(() -> callback.onProgressUpdate(percentage, file.getName()));
            }
        } catch (IOException e) {
            handler.post(callback::onError);
            throw e;
        }
        handler.post(callback::onFinish);
    }
}
