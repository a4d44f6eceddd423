/*
 * Contract for transforming a Glide resource under the given load options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface InsetsProcessor {

   Resource apply3( 
      Resource resource,
      Options options
   );
}
