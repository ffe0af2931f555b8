/*
 * Shared click callback that does nothing; HomeActivity passes INSTANCE to the notification icon.
 */
package com.cynerix.officers.acedemy.noa.activities;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Click handler that does nothing. */
public final class NoOpClick extends Lambda<Unit> implements Function1<View, Unit> {
    public static final NoOpClick INSTANCE = new NoOpClick();

    public NoOpClick() {
        // Arity 1 tells Kotlin's Lambda base class that the function takes one argument.
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        return Unit.INSTANCE;
    }
}
