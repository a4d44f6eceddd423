package unnamed;

public interface InsetsProcessor {

   DecodedResource apply3( 
      DecodedResource resource,
      DecodeOptions options
   );
}
