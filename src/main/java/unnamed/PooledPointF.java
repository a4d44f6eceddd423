/*
 * Holds a mutable float point drawn from one static pool, built with a size of 32 and a template
 * instance. obtain overwrites both coordinates on whatever instance the pool hands out.
 */
package unnamed;

public final class PooledPointF extends PoolableObject
{
    public float x;
    public float y;
    public static final ObjectPool2 POOL;
    
    static {
        (POOL = ObjectPool2.create(32, (PoolableObject)new PooledPointF())).refillRatio = 0.5f;
    }
    
    public PooledPointF() {
        this.x = 0.0f;
        this.y = 0.0f;
    }
    
    /**
     * Both fields are set because a pooled instance may still carry coordinates from earlier use.
     */
    public static PooledPointF obtain(final float x, final float y) {
        final PooledPointF pooledPointF = (PooledPointF)PooledPointF.POOL.get();
        pooledPointF.x = x;
        pooledPointF.y = y;
        return pooledPointF;
    }
    
    @Override
    public final PoolableObject instantiate() {
        return new PooledPointF();
    }
    
    public PooledPointF(final int ignored) {
    }
}
