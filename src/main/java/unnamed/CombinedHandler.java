package unnamed;

public interface CombinedHandler extends Source, Function2 {
}
