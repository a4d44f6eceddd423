package unnamed;

public interface ValueResolver extends ResolverBase {
  int resolve(DecodeOptions options);
}
