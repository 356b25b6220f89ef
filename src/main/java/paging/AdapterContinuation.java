package paging;

public final class AdapterContinuation extends X1.c_2
{
    public int state;
    public Object result;
    public int label;
    public final PagingCollector owner;
    
    public AdapterContinuation(final PagingCollector owner, final X1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object f(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resume before owner.a is re-entered with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
