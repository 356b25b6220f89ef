package app.meme;

/**
 * Grid span lookup: items of view type 1 take 3 spans and all others take 1; both type branches
 * act the same.
 */
public final class SpanSizeLookup extends A1.p_2 {
    public final int type;
    public final h0.f_2 source;

    public SpanSizeLookup(h0.f_2 source, int type) {
        super(3);
        this.type = type;
        this.source = source;
    }

    @Override
    public final int j(int position) {
        switch (this.type) {
            case 0:
                return this.source.e(position) == 1 ? 3 : 1;
            default:
                return this.source.e(position) == 1 ? 3 : 1;
        }
    }
}
