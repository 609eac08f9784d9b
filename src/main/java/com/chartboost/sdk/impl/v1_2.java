package com.chartboost.sdk.impl;

import kotlin.jvm.functions.Function1;

/** Hands a success result to a Kotlin function. */
public final class v1_2 {
    private v1_2() {
    }

    public static void a(Function1 block, Object result) {
        block.invoke(result);
    }
}
