package app.dorritor;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton factory whose invoke returns a new Gson on each call.
 */
public final class ItemFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final ItemFactory INSTANCE = new ItemFactory(0);

    public ItemFactory(int arity) {
        super(arity);
    }

    @Override
    public final Gson invoke() {
        return new Gson();
    }
}
