package unnamed;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

/**
 * The podcast page header's purchase button of a premium podcast (for a listener who does not own
 * it): opens the golden-bean purchase of that podcast.
 */
public final class PremiumPurchaseClickListener implements CornerBgController {
    public final PodcastActivity activity;
    public final Podcast podcast;

    public PremiumPurchaseClickListener(PodcastActivity activity, Podcast podcast) {
        this.activity = activity;
        this.podcast = podcast;
    }

    @Override
    public void handleClick() {
        AbstractAppUtils.startBuyPremium(activity, podcast.getId(), podcast.getIdTag());
    }
}
