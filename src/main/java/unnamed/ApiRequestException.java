package unnamed;

public final class ApiRequestException extends RuntimeException {
    public final TaskState state;
    public final ResponseType response;
    public final boolean writableStackTrace;

    public ApiRequestException(TaskState taskState, ResponseType responseType) {
        // taskState must be non-null. Its cause becomes this exception's cause and its formatted
        // text becomes the message.
        super(TaskState.formatMessage(taskState), taskState.cause);
        this.state = taskState;
        this.response = responseType;
        this.writableStackTrace = true;
        // This explicit call records the trace once writableStackTrace is true.
        fillInStackTrace();
    }

    // While the superclass constructor runs the flag is still false, so the trace is only filled in afterwards
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this.writableStackTrace ? super.fillInStackTrace() : this;
    }
}
