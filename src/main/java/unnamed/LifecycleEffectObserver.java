/*
 * Uses one LifecycleEventObserver class for three uses, chosen by kind. On each lifecycle event it
 * casts its three stored objects to the types that kind expects and hands them, with the owner and
 * event, to a helper. Kind 0 goes to LifecycleEffectKt.j with a start/stop effect scope. Kind 1
 * goes to LifecycleEffectKt.r with a resume/pause effect scope. Any other kind goes to
 * MenuHostHelper.a.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import java.io.Serializable;

public final class LifecycleEffectObserver implements LifecycleEventObserver {
	public final int kind;
	public final Object val$scope;
	/**
	 * Holds a Ref.ObjectRef for kinds 0 and 1, and a Lifecycle.State for the menu case.
	 */
	public final Serializable val$state;
	public final Object val$callback;

	@Override // androidx.lifecycle.LifecycleEventObserver
	public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
		LifecycleStartStopEffectScope lifecycleStartStopEffectScope;
		Ref.ObjectRef resultHolder;
		Function1 function1;
		int i = this.kind;
		Object callback = this.val$callback;
		Serializable serializable = this.val$state;
		Object scope = this.val$scope;
		// The casts happen at event time. A mismatch between kind and constructor arguments only
		// fails, with a ClassCastException, on the first event.
		switch (i) {
			case 0:
				lifecycleStartStopEffectScope = (LifecycleStartStopEffectScope) scope;
				resultHolder = (Ref.ObjectRef) serializable;
				function1 = (Function1) callback;
				LifecycleEffectKt.j(lifecycleStartStopEffectScope, resultHolder, function1, lifecycleOwner, event);
				return;
			case 1:
				LifecycleEffectKt.r((LifecycleResumePauseEffectScope) scope, (Ref.ObjectRef) serializable, (Function1) callback, lifecycleOwner, event);
				return;
			default:
				MenuHostHelper.a((MenuHostHelper) scope, (Lifecycle.State) serializable, (MenuProvider) callback, lifecycleOwner, event);
				return;
		}
	}

	public LifecycleEffectObserver(Object scope, Serializable serializable, Object callback, int i) {
		this.kind = i;
		this.val$scope = scope;
		this.val$state = serializable;
		this.val$callback = callback;
	}
}
