/*
 * Callback interface with five no-argument methods and zzds, which takes an int state.
 */
package unnamed;

public interface f26 {
    void zzdE();

    void zzdi();

    void zzdo();

    void zzdp();

    void zzdr();

    void zzds(int state);
}
