// Stand-in for HtmlTextView's HtmlHttpImageGetter (not served): loads the http(s) images of the HTML
// shown in a TextView. Each image takes no room until it has loaded in the background; it then takes
// its size (scaled down to the TextView's width) and the text is laid out again.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private final Handler main = new Handler(Looper.getMainLooper());

    public HtmlHttpImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final ImageDrawable drawable = new ImageDrawable();
        // A source that is not an absolute http(s) URL stays empty here, where HtmlTextView's
        // getter can resolve relative sources against a base URL given to another constructor.
        if (source == null || !(source.startsWith("http://") || source.startsWith("https://"))) return drawable;
        new Thread(new Runnable() {
            @Override public void run() {
                final Bitmap bitmap = download(source);
                if (bitmap == null) return;
                main.post(new Runnable() {
                    @Override public void run() {
                        drawable.setImage(new BitmapDrawable(textView.getResources(), bitmap), textView.getWidth());
                        textView.setText(textView.getText());
                    }
                });
            }
        }, "html-image").start();
        return drawable;
    }

    private static Bitmap download(String source) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Empty until its image arrives. */
    private static final class ImageDrawable extends Drawable {
        private Drawable image;

        void setImage(Drawable image, int maxWidth) {
            this.image = image;
            int width = image.getIntrinsicWidth();
            int height = image.getIntrinsicHeight();
            if (maxWidth > 0 && width > maxWidth) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            image.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(Canvas canvas) {
            if (image != null) image.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            if (image != null) image.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (image != null) image.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
