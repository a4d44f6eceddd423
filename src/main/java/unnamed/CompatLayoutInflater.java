/*
 * Sends every view this inflater creates through one shared ViewFactory2 holder. Both onCreateView
 * overloads pack the tag name, context, attributes and optional parent into an InflateRequest with
 * one of two ViewCreator callbacks, and return the view the holder produces. Factories set on this
 * inflater, or copied from the source inflater at construction, are wrapped in FactoryWrapper or
 * Factory2Wrapper so that they pass through the same holder. On the first inflate, if the context
 * itself implements Factory2, a PrivateFactoryWrapper around it is installed through the
 * setPrivateFactory method, found by reflection.
 */
package unnamed;

import android.content.Context;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

public final class CompatLayoutInflater extends LayoutInflater {
    /**
     * Starts false and becomes true on the first inflate in either branch, so the reflective
     * lookup and install run at most once per inflater instance.
     */
    public boolean factorySet;
    public final ViewFactory2 factoryHolder;
    public final boolean delegating;
    /**
     * Goes with requests from the two-argument onCreateView, which have no parent; viewCreator
     * goes with the parent-aware overload.
     */
    public final ViewCreator nameViewCreator;
    public final ViewCreator viewCreator;

    @Override
    public final View onCreateView(String str, AttributeSet attributeSet) {
        InflateRequest inflateRequest = new InflateRequest(str, Objects.requireNonNull(getContext()), attributeSet, (View) null,
                this.nameViewCreator);
        // getContext() must be non-null, otherwise requireNonNull throws before the holder is
        // called.
        return this.factoryHolder.inflate(inflateRequest).view;
    }

    @Override
    public final void setFactory(Factory factory) {
        // A factory that is already a FactoryWrapper is passed on unchanged, so a factory is never
        // wrapped twice.
        if (!(factory instanceof FactoryWrapper)) {
            super.setFactory(new FactoryWrapper(factory, this.factoryHolder));
        } else {
            super.setFactory(factory);
        }
    }

    @Override
    public final void setFactory2(Factory2 factory2) {
        if (!(factory2 instanceof Factory2Wrapper)) {
            super.setFactory2(new Factory2Wrapper(factory2, this.factoryHolder));
        } else {
            super.setFactory2(factory2);
        }
    }

    @Override
    public final View onCreateView(View view, String str, AttributeSet attributeSet) {
        InflateRequest inflateRequest = new InflateRequest(str, Objects.requireNonNull(getContext()), attributeSet, view,
                this.viewCreator);
        return this.factoryHolder.inflate(inflateRequest).view;
    }

    @Override
    public final LayoutInflater cloneInContext(Context context) {
        // isClone is true, so the constructor does not wrap again the factories copied from this
        // inflater; they are already wrappers.
        return new CompatLayoutInflater(this.factoryHolder, this, context, true);
    }

    @Override
    public final View inflate(XmlPullParser xmlPullParser, ViewGroup viewGroup, boolean attachToRoot) {
        if (!this.factorySet) {
            ViewFactory2 factoryHolder = this.factoryHolder;
            // Runs only when the context, such as an activity, is itself a Factory2; for any other
            // context only the flag is set.
            if (getContext() instanceof LayoutInflater.Factory2) {
                // Look up the hidden setPrivateFactory method to hook the activity's own factory
                Method[] methods = LayoutInflater.class.getMethods();
                Method privateFactorySetter = null;
                // Scans the public methods by name and takes the first match. If none matches, the
                // setter stays null, nothing is installed, and the flag is still set below.
                for (Method method : methods) {
                    if (Intrinsics.areEqual(method.getName(), "setPrivateFactory")) {
                        method.setAccessible(true);
                        privateFactorySetter = method;
                        break;
                    }
                }
                Object[] objArr = new Object[1];
                Context context = getContext();
                objArr[0] = new PrivateFactoryWrapper((LayoutInflater.Factory2) context, factoryHolder, this);
                if (privateFactorySetter != null) {
                    try {
                        // Reflection failures are only logged. Inflation goes on without the
                        // private factory, and no later inflate retries because the flag is set.
                        privateFactorySetter.invoke(this, Arrays.copyOf(objArr, 1));
                    } catch (IllegalAccessException e) {
                        Log.d("ReflectionUtils", "Can't access method using reflection", e);
                    } catch (InvocationTargetException e) {
                        Log.d("ReflectionUtils", "Can't invoke method using reflection", e);
                    }
                }
                this.factorySet = true;
            } else {
                this.factorySet = true;
            }
        }
        return super.inflate(xmlPullParser, viewGroup, attachToRoot);
    }

    public CompatLayoutInflater(ViewFactory2 viewFactory2, LayoutInflater layoutInflater, Context context, boolean isClone) {
        super(layoutInflater, context);
        this.factoryHolder = viewFactory2;
        this.delegating = true;
        this.nameViewCreator = new ViewCreator(this, 0);
        this.viewCreator = new ViewCreator(this, 1);
        // Only a new inflater, not a clone, wraps the factories that super(layoutInflater,
        // context) copied, by calling the overridden setters.
        if (!isClone) {
            if (getFactory2() != null && !(getFactory2() instanceof Factory2Wrapper)) {
                LayoutInflater.Factory2 factory2 = getFactory2();
                setFactory2(factory2);
            }
            // With no plain Factory, or one already wrapped, the constructor stops here.
            if (getFactory() == null || (getFactory() instanceof FactoryWrapper)) {
                return;
            }
            LayoutInflater.Factory factory = getFactory();
            setFactory(factory);
        }
    }

    /**
     * Turns the ClassNotFoundException from the platform lookup into a null result; any other
     * exception still propagates.
     */
    public final View createViewSafelyWithParent(View view, String str, AttributeSet attributeSet) {
        try {
            return super.onCreateView(view, str, attributeSet);
        } catch (ClassNotFoundException unused) {
            return null;
        }
    }

    public final View createViewSafely(String str, AttributeSet attributeSet) {
        try {
            return super.onCreateView(str, attributeSet);
        } catch (ClassNotFoundException unused) {
            return null;
        }
    }

    public static final Set widgetPrefixes;
    public static final LazyValue sharedFactory;

    static {
        // A set of two package prefixes, built once when the class loads.
        widgetPrefixes = ArraysKt.toSet(new String[]{
                "android.widget.",
                "android.webkit."
        });
        ConstructorArgsLoader loader = ConstructorArgsLoader.INSTANCE;
        // The shared value is lazy, created from the ConstructorArgsLoader singleton instance.
        sharedFactory = new LazyValue(loader);
    }
}
