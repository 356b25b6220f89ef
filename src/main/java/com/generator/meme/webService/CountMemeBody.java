package com.generator.meme.webService;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

/**
 * Request body for counting an action on a meme; the SerializedName values are the JSON keys sent, so renaming
 * fields is safe but changing keys is not.
 */
@Keep
public final class CountMemeBody {
    @SerializedName("id")
    private final String id;
    @SerializedName("type")
    private final String type;
    @SerializedName("token")
    private final String token;

    /**
     * Every argument must be non-null; checkNotNullParameter rejects null with the parameter name.
     */
    public CountMemeBody(String id, String type, String token) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(token, "token");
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
