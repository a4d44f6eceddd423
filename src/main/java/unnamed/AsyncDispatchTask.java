/*
 * Runnable that passes owner, id and data to one of two callbacks on owner.n: c when kind is 0, b
 * for any other kind.
 */
package unnamed;

import java.util.Map;

public final class AsyncDispatchTask implements Runnable {
    public final int kind;
    public final e01 owner;
    public final int id;
    public final Map data;

    /**
     * The second argument is stored as kind and the first as id.
     */
    public AsyncDispatchTask(int bytes, int id, e01 task, Map toReport) {
        this.kind = id;
        this.owner = task;
        this.id = bytes;
        this.data = toReport;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                owner.n.c(owner, id, data);
                return;
            default:
                owner.n.b(owner, id, data);
        }
    }
}
