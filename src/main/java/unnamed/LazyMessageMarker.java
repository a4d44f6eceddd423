package unnamed;

public interface LazyMessageMarker extends ConsumerCallback2 {
}
