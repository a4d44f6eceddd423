package unnamed;

public interface VersionListener {
    void onVersionChanged(int version);
}
