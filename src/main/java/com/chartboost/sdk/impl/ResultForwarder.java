package com.chartboost.sdk.impl;

import kotlin.jvm.functions.Function1;

/** Hands a success result to a Kotlin function. */
public final class ResultForwarder {
    private ResultForwarder() {
    }

    public static void forward(Function1 block, Object result) {
        block.invoke(result);
    }
}
