/*
 * Gson request body for a meme fetch, serialized under the skip, trending and token keys. Only
 * token is null-checked, because skip and trending are primitives that cannot be null.
 */
package com.generator.meme.webService;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

@Keep
public final class FetchMemeBody {
    @SerializedName("skip")
    private final int skip;
    @SerializedName("trending")
    private final boolean trending;
    @SerializedName("token")
    private final String token;

    public FetchMemeBody(int skip, boolean trending, String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.skip = skip;
        this.trending = trending;
        this.token = token;
    }

    public final int getSkip() {
        return this.skip;
    }

    public final String getToken() {
        return this.token;
    }

    public final boolean getTrending() {
        return this.trending;
    }
}
