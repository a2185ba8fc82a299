// Stand-in for uCrop's UCropActivity (not served): shows the source image with the crop frame (the
// largest centred area of the asked aspect ratio, the rest under the dimmed layer), in the colours of
// the UCrop.Options. "Selesai" writes the crop to the destination Uri as JPEG and returns RESULT_OK
// with the destination in the result intent; "Batal" or Back returns RESULT_CANCELED. A source that
// cannot be read or a destination that cannot be written returns RESULT_FIRST_USER.
package com.yalantis.ucrop;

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

public class UCropActivity extends Activity {
    /** Images are read at most this large on their longer side, for the preview and the crop. */
    private static final int MAX_SIDE = 4096;

    private Uri source;
    private Uri destination;
    private float ratioX;
    private float ratioY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int toolbarColor = intent.getIntExtra(UCrop.Options.TOOLBAR_COLOR, Color.DKGRAY);
        int widgetColor = intent.getIntExtra(UCrop.Options.TOOLBAR_WIDGET_COLOR, Color.WHITE);
        int activeColor = intent.getIntExtra(UCrop.Options.ACTIVE_CONTROLS_WIDGET_COLOR, Color.WHITE);
        int dimmedColor = intent.getIntExtra(UCrop.Options.DIMMED_LAYER_COLOR, Color.argb(0xCC, 0, 0, 0));
        int rootColor = intent.getIntExtra(UCrop.Options.ROOT_VIEW_BACKGROUND_COLOR, Color.BLACK);
        if (intent.hasExtra(UCrop.Options.STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(intent.getIntExtra(UCrop.Options.STATUS_BAR_COLOR, Color.BLACK));
        }

        Bitmap preview;
        try {
            preview = read(this, source);
        } catch (IOException | RuntimeException e) {
            // Real uCrop ends a failed load with UCrop.RESULT_ERROR and the Throwable in the
            // result intent. This stub returns RESULT_FIRST_USER with no intent, so callers that
            // check for RESULT_ERROR never match.
            setResult(RESULT_FIRST_USER);
            finish();
            return;
        }

        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(rootColor);

        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("Batal", widgetColor, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        TextView title = button("Potong Gambar", widgetColor, padding);
        title.setGravity(Gravity.CENTER);
        final TextView done = button("Selesai", widgetColor, padding);
        done.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                done.setEnabled(false);
                save();
            }
        });
        toolbar.addView(cancel);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        toolbar.addView(done);
        layout.addView(toolbar);

        // Real uCrop lets the user move, zoom and rotate the image under the frame. CropView
        // handles no touch input, so the crop here is always the centred area that frame computes.
        CropView crop = new CropView(this, preview, ratioX, ratioY, dimmedColor, activeColor);
        layout.addView(crop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        if (!intent.getBooleanExtra(UCrop.Options.HIDE_BOTTOM_CONTROLS, false)) {
            // Real uCrop's bottom controls hold tabs for aspect ratio, rotation and scale. This
            // stub shows only a text label with the ratio, or "Bebas" when there is none.
            String ratio = ratioX > 0 && ratioY > 0 ? number(ratioX) + ":" + number(ratioY) : "Bebas";
            TextView bottom = button("Rasio " + ratio, activeColor, padding);
            bottom.setGravity(Gravity.CENTER);
            bottom.setBackgroundColor(toolbarColor);
            layout.addView(bottom, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(layout);
    }

    private TextView button(String text, int color, int padding) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static String number(float value) {
        return value == Math.rint(value) ? String.valueOf((int) value) : String.valueOf(value);
    }

    private void save() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override public void run() {
                int result;
                try {
                    Bitmap image = read(UCropActivity.this, source);
                    Rect area = frame(image.getWidth(), image.getHeight(), ratioX, ratioY);
                    Bitmap cropped = Bitmap.createBitmap(image, area.left, area.top, area.width(), area.height());
                    try (OutputStream out = open(destination)) {
                        if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("JPEG not written");
                    }
                    result = RESULT_OK;
                } catch (IOException | RuntimeException e) {
                    // As in onCreate, a failed read, crop or write gives RESULT_FIRST_USER rather
                    // than uCrop's RESULT_ERROR, and no error is attached.
                    result = RESULT_FIRST_USER;
                }
                final int code = result;
                main.post(new Runnable() {
                    @Override public void run() {
                        if (code == RESULT_OK) {
                            // Real uCrop's success intent also carries the crop's aspect ratio,
                            // its size in pixels and its offsets. This stub puts only the output
                            // Uri, so getOutput is the only value a caller can read back.
                            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
                        } else {
                            setResult(code);
                        }
                        finish();
                    }
                });
            }
        }, "ucrop-save").start();
    }

    private OutputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            return new FileOutputStream(file);
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) throw new IOException("Cannot write " + uri);
        return out;
    }

    private static InputStream openInput(Context context, Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot read " + uri);
        return in;
    }

    /** Decodes the image, halved as often as needed to bring its longer side to MAX_SIDE. */
    private static Bitmap read(Context context, Uri uri) throws IOException {
        if (uri == null) throw new IOException("No source image");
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
    static Rect frame(int width, int height, float ratioX, float ratioY) {
        if (ratioX <= 0 || ratioY <= 0) return new Rect(0, 0, width, height);
        int w = width;
        int h = Math.round(width * ratioY / ratioX);
        if (h > height) {
            h = height;
            w = Math.round(height * ratioX / ratioY);
        }
        w = Math.max(1, Math.min(w, width));
        h = Math.max(1, Math.min(h, height));
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    /** The image fitted into the view, the area outside the crop frame dimmed, and the frame. */
    private static final class CropView extends View {
        private final Bitmap image;
        private final Rect area;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final int dimmedColor;
        private final int frameColor;

        CropView(Context context, Bitmap image, float ratioX, float ratioY, int dimmedColor, int frameColor) {
            super(context);
            this.image = image;
            this.area = frame(image.getWidth(), image.getHeight(), ratioX, ratioY);
            this.dimmedColor = dimmedColor;
            this.frameColor = frameColor;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
            float left = (getWidth() - image.getWidth() * scale) / 2f;
            float top = (getHeight() - image.getHeight() * scale) / 2f;
            RectF shown = new RectF(left, top, left + image.getWidth() * scale, top + image.getHeight() * scale);
            canvas.drawBitmap(image, null, shown, paint);
            RectF cropFrame = new RectF(left + area.left * scale, top + area.top * scale, left + area.right * scale, top + area.bottom * scale);
            Path dim = new Path();
            dim.setFillType(Path.FillType.EVEN_ODD);
            dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            dim.addRect(cropFrame, Path.Direction.CW);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(dimmedColor);
            canvas.drawPath(dim, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            paint.setColor(frameColor);
            canvas.drawRect(cropFrame, paint);
        }
    }
}
