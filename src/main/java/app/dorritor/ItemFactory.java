package app.dorritor;

import c2.a_2;

import d2.h;

/**
 * Singleton factory whose a returns a new K1.m_2 on each call.
 */
public final class ItemFactory extends h implements a_2 {
    public static final ItemFactory INSTANCE = new ItemFactory(0);

    public ItemFactory(int i) {
        super(i);
    }

    @Override
    public final Object a() {
        return new K1.m_2();
    }
}
