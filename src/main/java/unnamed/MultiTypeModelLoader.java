/*
 * Model loader whose mode fixes both the model type it accepts and what arg must be. Mode 0 takes
 * objects whose text starts with "data:image" and fetches them with LocalDataFetcher, mode 1 a
 * File, and mode 2 a UrlModel fetched through the arg's UrlClientFactory. Any other mode takes a
 * String path, turns it into a Uri and hands it to the ResourceLoader arg.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public final class MultiTypeModelLoader implements ResourceLoader {
    // selects which kind of model this loader handles
    public final int mode;
    /**
     * FanClubHelper for modes 0 and 1, UrlClientFactory for mode 2, ResourceLoader otherwise; a
     * mismatch surfaces as ClassCastException in load.
     */
    public final Object arg;

    public MultiTypeModelLoader(Object obj, int mode) {
        this.mode = mode;
        this.arg = obj;
    }

    @Override
    public final LoadData load(Object obj, int i, int i2, DecodeOptions decodeOptions) {
        Uri uri;
        switch (this.mode) {
            case 0:
                return new LoadData(new ObjectKey(obj), new LocalDataFetcher(obj.toString(), (FanClubHelper) this.arg));
            case 1: {
                File file = (File) obj;
                return new LoadData(new ObjectKey(file), new FileDataFetcher(file, (FanClubHelper) this.arg, 0));
            }
            case 2: {
                UrlModel urlModel = (UrlModel) obj;
                return new LoadData(urlModel, new UrlFetcher((UrlClientFactory) this.arg, urlModel));
            }
            default: {
                String path = (String) obj;
                ResourceLoader resourceLoader = (ResourceLoader) this.arg;
                if (TextUtils.isEmpty(path)) {
                    uri = null;
                } else if (path.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(path));
                } else {
                    Uri parse = Uri.parse(path);
                    if (parse.getScheme() == null) {
                        parse = Uri.fromFile(new File(path));
                    }
                    uri = parse;
                }
                if (uri != null && resourceLoader.handles(uri)) {
                    return resourceLoader.load(uri, i, i2, decodeOptions);
                }
                return null;
            }
        }
    }

    @Override
    public final boolean handles(Object obj) {
        switch (this.mode) {
            case 0:
                // Only mode 0 filters; the other modes accept every model and leave failures to
                // load.
                return obj.toString().startsWith("data:image");
            case 1:
                return true;
            case 2:
                return true;
            default:
                return true;
        }
    }
}
