/*
 * Supplies CreationExtras to a ViewModelLazy: the producer's result when a producer exists and
 * returns non-null, otherwise the owning activity's default extras. Both activities here pass a
 * null producer, so they get the defaults.
 */
package com.norbelia.linux.cmd.activity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

public final class CreationExtrasProvider implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity owner;

    public  CreationExtrasProvider(Function0 extrasProducer, ComponentActivity viewModelOwner) {
        this.extrasProducer = extrasProducer;
        this.owner = viewModelOwner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        if (producer != null) {
            CreationExtras creationExtras = (CreationExtras) producer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        return this.owner.getDefaultViewModelCreationExtras();
    }
}
