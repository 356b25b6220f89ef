package com.generator.meme.webService;

import L1.b_2;

import d2.g_2;

import e.a_2;

/**
 * Request body for counting an action on a meme; the b_2 names are the JSON keys sent, so renaming
 * fields is safe but changing keys is not.
 */
@a_2
public final class CountMemeBody {
    @b_2("id")
    private final String id;
    @b_2("type")
    private final String type;
    @b_2("token")
    private final String token;

    /**
     * Every argument must be non-null; g_2.e rejects null with the parameter name.
     */
    public CountMemeBody(String id, String type, String token) {
        g_2.e(id, "id");
        g_2.e(type, "type");
        g_2.e(token, "token");
        this.id = id;
        this.type = type;
        this.token = token;
    }

    public final String getId() {
        return this.id;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getType() {
        return this.type;
    }
}
