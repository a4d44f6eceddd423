package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs each view inflation through the interceptors, in order, and then creates the view the
 * normal way (ViewCreationInterceptor). Activities get it through InflaterContextWrapper.
 */
public final class ViewFactory2 {
    /** The one AudioMakerActivity creates and keeps. */
    public static ViewFactory2 instance;

    private final List<Interceptor> interceptors;

    public ViewFactory2(List<? extends Interceptor> interceptors) {
        this.interceptors = new ArrayList<>(interceptors);
        this.interceptors.add(new ViewCreationInterceptor());
    }

    public InflateResult inflate(InflateRequest request) {
        return new InterceptorChainImpl(interceptors, 0, request).proceed(request);
    }
}
