package com.generator.meme.webService;

import L1.b_2;

import d2.g_2;

import e.a_2;

/**
 * Request body for reporting a meme; all four JSON keys come from the b_2 annotations.
 */
@a_2
public final class ReportMemeBody {
    @b_2("id")
    private final String id;
    @b_2("reason")
    private final String reason;
    @b_2("type")
    private final String type;
    @b_2("token")
    private final String token;

    /**
     * All four strings must be non-null; reason is the user's text, type the chosen option.
     */
    public ReportMemeBody(String id, String reason, String type, String token) {
        g_2.e(id, "id");
        g_2.e(reason, "reason");
        g_2.e(type, "type");
        g_2.e(token, "token");
        this.id = id;
        this.reason = reason;
        this.type = type;
        this.token = token;
    }

    public final String getId() {
        return this.id;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getType() {
        return this.type;
    }
}
