package com.generator.meme.webService;

import L1.b_2;

import d2.g_2;

import e.a_2;

/**
 * Request body for creating a meme from a text prompt; JSON keys come from the b_2 annotations.
 */
@a_2
public final class CreateMemeBody {
    @b_2("prompt")
    private final String prompt;
    @b_2("token")
    private final String token;

    /**
     * Both prompt and token must be non-null or construction fails.
     */
    public CreateMemeBody(String prompt, String token) {
        g_2.e(prompt, "prompt");
        g_2.e(token, "token");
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
