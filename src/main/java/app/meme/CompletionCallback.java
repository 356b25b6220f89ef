package app.meme;

/**
 * Function called with a Throwable that is null on normal completion; type 0 ends a prompt
 * submission, any other type removes a posted callback.
 */
public final class CompletionCallback extends d2.h implements c2.l_2 {
    public final int type;
    public final Object target;
    public final Object extra;

    public CompletionCallback(Object target, int type, Object extra) {
        super(1);
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object k(Object obj) {
        switch (this.type) {
            case 0: {
                Throwable throwable = (Throwable) obj;
                ((PromptFragment) this.target).isSubmitting.set(false);
                ((g.f_2) this.extra).dismiss();
                return T1.j_2.a;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                ((m2.c_2) this.target).d.removeCallbacks((A.b_2) this.extra);
                return T1.j_2.a;
            }
        }
    }
}
