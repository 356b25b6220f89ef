package app.meme;

import e0.m0_2;

/**
 * Bound function reference; type picks the call made on the receiver held in c.
 */
public final class ActionFunction extends d2.f_2 implements c2.a_2 {
    public final int type;

    public ActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int type) {
        super(arity, receiver, owner, name, signature, flags);
        this.type = type;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                ((c1.b_2) this.c).x();
                return T1.j_2.a;
            case 1:
                ((c1.b_2) this.c).x();
                return T1.j_2.a;
            case 2:
                ((androidx.activity.z_2) this.c).f();
                return T1.j_2.a;
            case 3:
                ((androidx.activity.z_2) this.c).f();
                return T1.j_2.a;
            case 4: {
                m0_2 receiver = (m0_2) this.c;
                Boolean bool = Boolean.TRUE;
                // Types 4 and 5 differ only in the Boolean passed; the default branch acts like
                // type 5.
                receiver.d.Z(bool);
                return T1.j_2.a;
            }
            case 5: {
                m0_2 receiver = (m0_2) this.c;
                Boolean bool = Boolean.FALSE;
                receiver.d.Z(bool);
                return T1.j_2.a;
            }
            default: {
                m0_2 receiver = (m0_2) this.c;
                Boolean bool = Boolean.FALSE;
                receiver.d.Z(bool);
                return T1.j_2.a;
            }
        }
    }
}
