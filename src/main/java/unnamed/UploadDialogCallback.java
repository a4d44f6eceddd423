package unnamed;

/**
 * Told when the user confirms the upload dialog (AppHelpers.showUploadDialog).
 */
public interface UploadDialogCallback {
    void onConfirmed();
}
