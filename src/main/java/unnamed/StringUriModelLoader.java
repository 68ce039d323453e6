package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

/**
 * Loader for strings containing file paths or URIs.
 *
 * <p>Parses the string into a {@link Uri} and delegates the actual loading to a {@link Uri}
 * model loader.
 */
public class StringUriModelLoader implements ln7 {
  private final ln7 uriLoader;

  public StringUriModelLoader(ln7 uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Override
  public ln7.a a(Object model, int width, int height, kc8 options) {
    // model must be a String; any other type fails the cast.
    return buildLoadData((String) model, width, height, options);
  }

  @Override
  public boolean b(Object model) {
    return handles((String) model);
  }

  /**
   * Returns null when the string is null or empty, or when the delegate loader does not accept the
   * parsed Uri.
   */
  public ln7.a buildLoadData(String model, int width, int height, kc8 options) {
    Uri uri = parseUri(model);
    if (uri == null || !uriLoader.b(uri)) {
      return null;
    } else {
      return uriLoader.a(uri, width, height, options);
    }
  }

  /**
   * Accepts every string. Rejection happens later in buildLoadData.
   */
  public boolean handles(String model) {
    return true;
  }

  private static Uri parseUri(String model) {
    // Absolute paths and strings without a scheme are treated as file paths.
    Uri uri = null;
    if (TextUtils.isEmpty(model)) {
      return null;
    } else if (model.charAt(0) == '/') {
      uri = fileToUri(model);
    } else {
      uri = Uri.parse(model);
      if (uri.getScheme() == null) {
        uri = fileToUri(model);
      }
    }
    return uri;
  }

  private static Uri fileToUri(String model) {
    return Uri.fromFile(new File(model));
  }

  /**
   * Factory for loading {@link InputStream}s from strings containing file paths or URIs.
   */
  public static class StreamFactory implements mn7 {
    /**
     * The factories differ only in the data type of the Uri loader they request from multiFactory.
     */
    @Override
    public ln7 d(kq7 multiFactory) {
      return new StringUriModelLoader(multiFactory.d(Uri.class, InputStream.class));
    }
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from strings containing file paths or URIs.
   */
  public static class FileDescriptorFactory implements mn7 {
    @Override
    public ln7 d(kq7 multiFactory) {
      return new StringUriModelLoader(
          multiFactory.d(Uri.class, ParcelFileDescriptor.class));
    }
  }

  public static final class AssetFileDescriptorFactory implements mn7 {

    @Override
    public ln7 d(kq7 multiFactory) {
      return new StringUriModelLoader(
          multiFactory.d(Uri.class, AssetFileDescriptor.class));
    }
  }
}
