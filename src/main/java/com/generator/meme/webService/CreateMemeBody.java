package com.generator.meme.webService;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

/**
 * Request body for creating a meme from a text prompt; JSON keys come from the SerializedName annotations.
 */
@Keep
public final class CreateMemeBody {
    @SerializedName("prompt")
    private final String prompt;
    @SerializedName("token")
    private final String token;

    /**
     * Both prompt and token must be non-null or construction fails.
     */
    public CreateMemeBody(String prompt, String token) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(token, "token");
        this.prompt = prompt;
        this.token = token;
    }

    public final String getPrompt() {
        return this.prompt;
    }

    public final String getToken() {
        return this.token;
    }
}
