package com.generator.meme.webService;

import L1.b_2;

import d2.g_2;

import e.a_2;

/**
 * Request body for fetching a page of memes; skip is the offset and trending selects the list.
 */
@a_2
public final class FetchMemeBody {
    @b_2("skip")
    private final int skip;
    @b_2("trending")
    private final boolean trending;
    @b_2("token")
    private final String token;

    /**
     * Only token is null-checked; skip and trending are primitives and take any value.
     */
    public FetchMemeBody(int skip, boolean trending, String token) {
        g_2.e(token, "token");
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
