package com.cynerix.officers.acedemy.noa.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<CreationExtras> extrasProducer;

    public final ComponentActivity activity;

    /**
     * extrasProducer may be null. The login and home screens pass null, so their view models always
     * get the activity's default creation extras.
     */
    public CreationExtrasProvider(Function0<? extends CreationExtras> extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = (Function0<CreationExtras>) extrasProducer;
        this.activity = activity;
    }

    // Uses the producer's extras if present, otherwise the activity's default extras.
    @Override
    public CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0<CreationExtras> function0 = this.extrasProducer;
        return (function0 == null || (creationExtras = function0.invoke()) == null) ? this.activity.getDefaultViewModelCreationExtras() : creationExtras;
    }
}
