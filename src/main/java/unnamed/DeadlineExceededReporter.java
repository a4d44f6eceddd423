/*
 * Runs when a call's deadline passes. It builds a readable failure message, then closes the call's
 * stream with a DEADLINE_EXCEEDED status that carries it.
 */
package unnamed;

import java.util.Locale;

public final class DeadlineExceededReporter implements Runnable {
    public final CallImpl owner;
    public final long nanos;

    public DeadlineExceededReporter(CallImpl owner, long nanos) {
        this.owner = owner;
        this.nanos = nanos;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TypeRegistry typeRegistry = new TypeRegistry(2);
        CallImpl owner = this.owner;
        // The same object is later appended to the message through its string form.
        owner.stream.add(typeRegistry);
        long nanos = this.nanos;
        long nanosPerSecond = 1000000000L;
        StringBuilder sb = new StringBuilder("deadline exceeded after ");
        if (nanos < 0) {
            sb.append('-');
        }
        // Whole seconds and nine-digit nanoseconds are printed apart, so -1500000000 nanos becomes
        // "-1.500000000s. ".
        sb.append((Math.abs(nanos) / nanosPerSecond));
        sb.append(String.format(Locale.US, ".%09d", Long.valueOf(Math.abs(nanos) % nanosPerSecond)));
        sb.append("s. ");
        Long resolutionDelay = (Long) owner.callOptions.get(AppUtils3.RESOLUTION_DELAYED);
        // A missing resolution delay option is reported as 0.000000000 seconds.
        sb.append(String.format(Locale.US, "Name resolution delay %.9f seconds. ", Double.valueOf(resolutionDelay == null ? 0.0d : resolutionDelay.longValue() / CallImpl.NANOS_PER_SECOND)));
        sb.append(typeRegistry);
        owner.stream.close(Status2.DEADLINE_EXCEEDED.withDescription(sb.toString()));
    }
}
