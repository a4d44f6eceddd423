package unnamed;

/**
 * Sometimes something goes wrong while doing the indexing.
 */
public class IndexingException extends Exception {

    public IndexingException()  {
        super("Indexing error.");
    }

    public IndexingException(final String message) {
        super(message);
    }
}
