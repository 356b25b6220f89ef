/*
 * Exposes a native token generator that takes an Android Context.
 */
package com.generator.meme;

import android.content.Context;

public final class Bridge {

    public static final Bridge INSTANCE = new Bridge();

    public static native String generateToken(Context context);
}
