/*
 * Tree visitor that passes each visited node, together with the one list given at construction, to
 * Repo.aggregateTransactionQueues on the held repo.
 */
package unnamed;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.Tree;

import java.util.List;

public final class TransactionQueueVisitor implements Tree.TreeVisitor {
    public final Repo repo;
    public final List queues;

    public TransactionQueueVisitor(Repo repo, List queues) {
        this.repo = repo;
        this.queues = queues;
    }

    @Override
    public final void visitTree(Tree tree) {
        this.repo.aggregateTransactionQueues(queues, tree);
    }
}
