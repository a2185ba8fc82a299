// Stand-in for Android-Image-Cropper's CropImageActivity (not served): first asks for an image
// (ACTION_GET_CONTENT, image/*), then shows it with the crop frame: the largest centred area of the
// aspect ratio, with rule-of-thirds guidelines when asked. "Selesai" crops, scales the crop down to
// the maximum result size if it is larger, writes it as JPEG to the cache folder and returns
// RESULT_OK with its Uri in the result's extra. "Batal", Back or no picked image return
// RESULT_CANCELED; an image that cannot be read or written returns RESULT_FIRST_USER.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks for an image through a chooser, decodes it downsampled and shows it under a crop frame; on
 * "Selesai" it crops, scales down and writes a JPEG on a background thread, then finishes on the
 * main thread with the file's Uri. Unlike the library, whose user can move and resize the frame,
 * the frame here stays fixed at the largest centred area of the aspect ratio, and nothing can be
 * rotated or zoomed.
 */
public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 1;
    private static final int MAX_SIDE = 4096;

    private Uri source;
    private int ratioX;
    private int ratioY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ratioX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 0);
        ratioY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 0);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, "Pilih Gambar"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) return;
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        source = data.getData();
        try {
            showCrop(read(this, source));
        } catch (IOException | RuntimeException e) {
            // A failure returns RESULT_FIRST_USER here, where the library returns its own error
            // code, CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE (204).
            setResult(RESULT_FIRST_USER);
            finish();
        }
    }

    private void showCrop(Bitmap preview) {
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView cancel = button("Batal", padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        final TextView done = button("Selesai", padding);
        done.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                done.setEnabled(false);
                save();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(done);
        layout.addView(bar);
        boolean guidelines = getIntent().getBooleanExtra(CropImage.EXTRA_GUIDELINES, false);
        layout.addView(new CropView(this, preview, ratioX, ratioY, guidelines),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
    }

    private TextView button(String text, int padding) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private void save() {
        final int maxWidth = getIntent().getIntExtra(CropImage.EXTRA_MAX_WIDTH, Integer.MAX_VALUE);
        final int maxHeight = getIntent().getIntExtra(CropImage.EXTRA_MAX_HEIGHT, Integer.MAX_VALUE);
        final File output = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override public void run() {
                boolean saved;
                try {
                    Bitmap image = read(CropImageActivity.this, source);
                    Rect area = frame(image.getWidth(), image.getHeight(), ratioX, ratioY);
                    Bitmap cropped = Bitmap.createBitmap(image, area.left, area.top, area.width(), area.height());
                    float scale = Math.min(1f, Math.min((float) maxWidth / cropped.getWidth(), (float) maxHeight / cropped.getHeight()));
                    if (scale < 1f) {
                        cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                                Math.max(1, Math.round(cropped.getHeight() * scale)), true);
                    }
                    try (OutputStream out = new FileOutputStream(output)) {
                        saved = cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                } catch (IOException | RuntimeException e) {
                    saved = false;
                }
                final boolean ok = saved;
                main.post(new Runnable() {
                    @Override public void run() {
                        // The extra holds the bare file Uri, which this stub's getActivityResult
                        // reads back; the library puts a parcelable result object under its result
                        // key instead.
                        if (ok) setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(output)));
                        else setResult(RESULT_FIRST_USER);
                        finish();
                    }
                });
            }
        }, "cropper-save").start();
    }

    private static InputStream openInput(Context context, Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot read " + uri);
        return in;
    }

    /** Decodes the image, halved as often as needed to bring its longer side to MAX_SIDE. */
    private static Bitmap read(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(context, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        Bitmap bitmap;
        try (InputStream in = openInput(context, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("Not an image: " + uri);
        return bitmap;
    }

    /** The largest centred area of ratioX:ratioY in a width x height image (the whole image without a ratio). */
    static Rect frame(int width, int height, int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) return new Rect(0, 0, width, height);
        int w = width;
        int h = Math.round((float) width * ratioY / ratioX);
        if (h > height) {
            h = height;
            w = Math.round((float) height * ratioX / ratioY);
        }
        w = Math.max(1, Math.min(w, width));
        h = Math.max(1, Math.min(h, height));
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    /** The image fitted into the view, the area outside the crop frame dimmed, the frame and its guidelines. */
    private static final class CropView extends View {
        private final Bitmap image;
        private final Rect area;
        private final boolean guidelines;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        CropView(Context context, Bitmap image, int ratioX, int ratioY, boolean guidelines) {
            super(context);
            this.image = image;
            this.area = frame(image.getWidth(), image.getHeight(), ratioX, ratioY);
            this.guidelines = guidelines;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
            float left = (getWidth() - image.getWidth() * scale) / 2f;
            float top = (getHeight() - image.getHeight() * scale) / 2f;
            canvas.drawBitmap(image, null, new RectF(left, top, left + image.getWidth() * scale, top + image.getHeight() * scale), paint);
            RectF f = new RectF(left + area.left * scale, top + area.top * scale, left + area.right * scale, top + area.bottom * scale);
            Path dim = new Path();
            dim.setFillType(Path.FillType.EVEN_ODD);
            dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            dim.addRect(f, Path.Direction.CW);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(0x77, 0, 0, 0));
            canvas.drawPath(dim, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            float density = getResources().getDisplayMetrics().density;
            paint.setStrokeWidth(2 * density);
            canvas.drawRect(f, paint);
            if (guidelines) {
                paint.setStrokeWidth(density / 2);
                for (int i = 1; i < 3; i++) {
                    canvas.drawLine(f.left + f.width() * i / 3, f.top, f.left + f.width() * i / 3, f.bottom, paint);
                    canvas.drawLine(f.left, f.top + f.height() * i / 3, f.right, f.top + f.height() * i / 3, paint);
                }
            }
        }
    }
}
