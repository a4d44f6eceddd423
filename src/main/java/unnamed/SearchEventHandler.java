package unnamed;

/** Told when the search screen's section (podcasts or episodes) changes. */
public interface SearchEventHandler {
    void onSectionSelected(int index);
}
