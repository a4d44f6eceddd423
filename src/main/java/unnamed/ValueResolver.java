package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

public interface ValueResolver extends Encoder {
  int resolve(Options options);
}
