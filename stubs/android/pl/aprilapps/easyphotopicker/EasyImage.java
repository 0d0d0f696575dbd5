// Stand-in for the photo picker pl.aprilapps.easyphotopicker.EasyImage: offers the camera or the
// gallery in a chooser and hands the picked image back as a file under the app's files dir
// (EasyImage/, shared with the camera app through androidx.core's FileProvider).
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {

    /** Request code of the chooser (the app's own requests use 0). */
    private static final int REQUEST_CODE = 7459;
    private static final String CAMERA_FILE = "camera_file";
    private static final String TYPE = "type";

    public enum ImageSource { GALLERY, CAMERA }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    /** Starts a chooser of the gallery and, as extra choice, the camera writing into a new file. */
    public static void openChooserWithGallery(Fragment fragment, String chooserTitle, int type) {
        Context context = fragment.requireContext();
        File photo = new File(dir(context), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri photoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo);
        int grant = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri).addFlags(grant);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(camera, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(info.activityInfo.packageName, photoUri, grant);
        }
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent chooser = Intent.createChooser(gallery, chooserTitle).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        prefs(context).edit().putString(CAMERA_FILE, photo.getPath()).putInt(TYPE, type).apply();
        fragment.startActivityForResult(chooser, REQUEST_CODE);
    }

    /** Handles the chooser's result only: a gallery Uri is copied into a new file, a camera result is the named file. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQUEST_CODE) return;
        SharedPreferences prefs = prefs(activity);
        int type = prefs.getInt(TYPE, 0);
        String cameraPath = prefs.getString(CAMERA_FILE, null);
        File photo = cameraPath == null ? null : new File(cameraPath);
        if (resultCode != Activity.RESULT_OK) {
            // A cancelled capture may leave the camera's file behind; a cancelled pick leaves nothing.
            callbacks.onCanceled(photo != null && photo.exists() ? ImageSource.CAMERA : ImageSource.GALLERY, type);
        } else if (data != null && data.getData() != null) {
            File picked;
            try {
                picked = copyToFile(activity, data.getData());
            } catch (IOException | SecurityException e) {
                callbacks.onImagePickerError(e, ImageSource.GALLERY, type);
                return;
            }
            callbacks.onImagePicked(picked, ImageSource.GALLERY, type);
        } else if (photo != null && photo.length() > 0) {
            prefs.edit().remove(CAMERA_FILE).apply();
            callbacks.onImagePicked(photo, ImageSource.CAMERA, type);
        } else {
            callbacks.onImagePickerError(new FileNotFoundException("No photo in " + cameraPath), ImageSource.CAMERA, type);
        }
    }

    /** The file of the last camera capture that was cancelled, if the camera left it, or null. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(CAMERA_FILE, null);
        return path != null && new File(path).exists() ? new File(path) : null;
    }

    private static File copyToFile(Context context, Uri uri) throws IOException {
        String mime = context.getContentResolver().getType(uri);
        String extension = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File file = File.createTempFile("gallery_", "." + (extension == null ? "jpg" : extension), dir(context));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new FileNotFoundException(uri.toString());
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    private static File dir(Context context) {
        File dir = new File(context.getFilesDir(), "EasyImage");
        dir.mkdirs();
        return dir;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("easyimage", Context.MODE_PRIVATE);
    }
}
