/*
 * Supplies one of two values from an AiUploadActivity each time it is invoked. The index set at
 * construction picks which one, so a single class can back both the ViewModelStore supplier and
 * the creation-extras supplier.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.ai.AiUploadActivity;

public final class ActivityViewModelProducer implements Function0 {
    public final int index;
    public final AiUploadActivity activity;

    public ActivityViewModelProducer(AiUploadActivity aiUploadActivity, int i) {
        this.index = i;
        this.activity = aiUploadActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        AiUploadActivity activity = this.activity;
        switch (index) {
            case 0:
                return activity.getViewModelStore();
            // Any index other than 0 falls through to the default creation extras, not just 1.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
