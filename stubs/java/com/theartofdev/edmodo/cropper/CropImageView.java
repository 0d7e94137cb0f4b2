package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for CropImageView of the image cropper com.theartofdev.edmodo:android-image-cropper
 * (not served). Only the members the app calls: it shows the image from a Uri, and
 * getCroppedImageAsync hands back the largest centred region of the chosen aspect ratio (the whole
 * image when the ratio is not fixed). There is no crop window to drag. As in the library, the
 * ratio starts at 1:1 and is not fixed; setAspectRatio fixes it.
 */
public class CropImageView extends ImageView {

    /** Loads and crops in order, one at a time, off the main thread. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "CropImageView");
        t.setDaemon(true);
        return t;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The crop's outcome: the cropped bitmap, or the error that stopped it. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Throwable error;

        CropResult(Bitmap bitmap, Throwable error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    public void setImageUriAsync(Uri uri) {
        Context context = getContext();
        WORKER.execute(() -> {
            Bitmap decoded = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.w("CropImageView", "Cannot load " + uri, e);
            }
            bitmap = decoded;
            Bitmap shown = decoded;
            mainHandler.post(() -> setImageBitmap(shown));
        });
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        fixedAspectRatio = fixAspectRatio;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixedAspectRatio = true;
    }

    public void clearAspectRatio() {
        aspectRatioX = 1;
        aspectRatioY = 1;
        fixedAspectRatio = false;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** Crops on the worker (after any pending load) and reports to the listener on the main thread. */
    public void getCroppedImageAsync() {
        boolean fixed = fixedAspectRatio;
        int ratioX = aspectRatioX;
        int ratioY = aspectRatioY;
        WORKER.execute(() -> {
            CropResult result;
            try {
                Bitmap source = bitmap;
                if (source == null) {
                    throw new IllegalStateException("No image loaded");
                }
                int w = source.getWidth();
                int h = source.getHeight();
                int cw = w;
                int ch = h;
                if (fixed && (long) w * ratioY > (long) h * ratioX) {
                    cw = (int) Math.max(1, (long) h * ratioX / ratioY);
                } else if (fixed) {
                    ch = (int) Math.max(1, (long) w * ratioY / ratioX);
                }
                result = new CropResult(Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch), null);
            } catch (Exception | OutOfMemoryError e) {
                result = new CropResult(null, e);
            }
            CropResult done = result;
            mainHandler.post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(this, done);
                }
            });
        });
    }
}
