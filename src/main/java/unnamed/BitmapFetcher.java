/*
 * Wraps a bitmap that is already in memory as a drawable result, with no decoding step. The
 * factory casts the incoming data to Bitmap and builds a fetcher. The fetcher's fetch call then
 * wraps the bitmap with the resources of the options' context and returns at once, without using
 * the continuation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapFetcher implements Fetcher {
    private final Bitmap bitmap;
    private final FetchOptions context;

    public BitmapFetcher(Bitmap bitmap, FetchOptions options) {
        this.bitmap = bitmap;
        this.context = options;
    }

    @Override
    public Object fetch(Continuation continuation) {
        return new DrawableResult(new BitmapDrawable(this.context.getContext().getResources(), this.bitmap), false, DataOrigin.MEMORY);
    }

    public static final class Factory implements Fetcher.Factory {
        @Override
        public Fetcher create(Object data, FetchOptions options, ImageLoader imageLoader) {
            // The unchecked cast throws ClassCastException when data is a non-null object that is
            // not a Bitmap.
            return createFromBitmap((Bitmap) data, options, imageLoader);
        }

        public Fetcher createFromBitmap(Bitmap data, FetchOptions options, ImageLoader imageLoader) {
            return new BitmapFetcher(data, options);
        }
    }
}
