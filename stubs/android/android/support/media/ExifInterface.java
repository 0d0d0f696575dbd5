// Stand-in for android.support.media.ExifInterface (com.android.support:exifinterface, not served
// here), through which Picasso's FileRequestHandler reads a photo file's orientation: the members it
// calls, read by the platform's android.media.ExifInterface.
package android.support.media;

import java.io.IOException;

public class ExifInterface {

    private final android.media.ExifInterface exif;

    public ExifInterface(String filename) throws IOException {
        exif = new android.media.ExifInterface(filename);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
