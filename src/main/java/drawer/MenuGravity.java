package drawer;

/**
 * Edge the menu opens from. Kind 1 (LEFT) slides the root view right, within [0, range]; kind 2
 * (RIGHT) slides it left, within [-range, 0].
 */
public final class MenuGravity {
    public static final MenuGravity LEFT = new MenuGravity(1);
    public static final MenuGravity RIGHT = new MenuGravity(2);

    public final int kind;

    private MenuGravity(int kind) {
        this.kind = kind;
    }

    /** Left position the root view settles at: open past half way, else closed. */
    public final int settleOffset(int range, float offset) {
        // Exactly 0.5 counts as closed; for example, range 300 at 0.6 gives 300 for LEFT and -300
        // for RIGHT.
        if (offset <= 0.5f) {
            return 0;
        }
        return this.kind == 1 ? range : -range;
    }
}
