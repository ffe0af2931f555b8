/*
 * Supplies the activity's ViewModelStore when invoked, so a lazily created view model is kept in
 * that activity's store and cleared with it.
 */
package com.cynerix.officers.acedemy.noa.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
