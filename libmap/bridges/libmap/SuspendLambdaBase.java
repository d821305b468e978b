package libmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The served base of generation A's suspend lambdas (d8.j, d8.SuspendLambda in libmap/coroutines.map). R8 gave
 * SuspendLambda.create(value, completion) the name b and the order (completion, value); the coroutine machinery
 * calls create, which this class sends to b.
 */
public abstract class SuspendLambdaBase extends SuspendLambda {
    protected SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** create(value, completion) under R8's name and order; a lambda that can be created overrides it. */
    public Continuation<?> b(Continuation<?> completion, Object value) {
        return super.create(value, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return b(completion, value);
    }
}
