/*
 * Holds the suspended state of SingleTrackUploadViewModel.uploadOneFile: the file, refs, index and
 * offset kept across suspensions. On resume it stores the result, sets the top bit of label to
 * mark a resumption, and re-enters uploadOneFile with itself.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import java.io.File;

public final class FileProcessingContinuation extends SuspendContinuation {
    public File file;
    public Ref.ObjectRef input;
    public Ref.ObjectRef output;
    public int index;
    public long offset;
    public Object result;
    public int label;
    public final SingleTrackUploadViewModel owner;

    public FileProcessingContinuation(SingleTrackUploadViewModel owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadOneFile(null, this);
    }
}
