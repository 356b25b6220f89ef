/*
 * Immutable Gson request body holding a report's meme id, reason, type and token. The constructor
 * checks its arguments in the order id, reason, type, token and throws at the first null, so a
 * built instance never holds a null field. The getters only read these values back.
 */
package com.generator.meme.webService;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

/**
 * Request body for reporting a meme; all four JSON keys come from the SerializedName annotations.
 */
@Keep
public final class ReportMemeBody {
    @SerializedName("id")
    private final String id;
    @SerializedName("reason")
    private final String reason;
    @SerializedName("type")
    private final String type;
    @SerializedName("token")
    private final String token;

    public ReportMemeBody(String id, String reason, String type, String token) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(token, "token");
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
