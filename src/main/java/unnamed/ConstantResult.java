/*
 * Request factory that ignores the request context and hands back the same ResultSource on every
 * call. The constructor runs the result through AppUtils.checkNotNullWithMessage before storing
 * it.
 */
package unnamed;

public final class ConstantResult extends RequestFactory {
    public final ResultSource result;

    public ConstantResult(ResultSource resultSource) {
        AppUtils.checkNotNullWithMessage(resultSource, "result");
        result = resultSource;
    }

    @Override
    public final ResultSource create(RequestContext requestContext) {
        return result;
    }

    @Override
    public final String toString() {
        ConnectivityCallbackHolder toStringHelper = new ConnectivityCallbackHolder(ConstantResult.class.getSimpleName());
        toStringHelper.add(result, "result");
        return toStringHelper.toString();
    }
}
