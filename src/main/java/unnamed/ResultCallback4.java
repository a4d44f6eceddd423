package unnamed;

/**
 * The upgrade dialog's confirm (DialogClickHandler kind 19): opens the page where the disk quota
 * is upgraded.
 */
public interface ResultCallback4 {
    void openUpgradePage();
}
