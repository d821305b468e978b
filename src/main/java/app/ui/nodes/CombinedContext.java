/*
 * Holds an immutable coroutine context as a left-leaning chain. Each node pairs one element with
 * everything added before it, and the innermost left is a bare element. Lookup walks from the
 * newest element toward the oldest, while fold visits the oldest first. Removal rebuilds only the
 * part of the chain above the removed element. Merging and string output both run through fold
 * with a NodeComposer: kind 1 merges and kind 0 joins text.
 */
package app.ui.nodes;

import java.io.Serializable;

import app.vpn.TextBuilder;

import functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

public final class CombinedContext implements CoroutineContext, Serializable {

    public final CoroutineContext left;

    public final ContextElement element;

    /**
     * The element is the newest entry. Left is expected never to be EmptyContext: minusKey
     * collapses to a bare element in that case, and equals casts a non-chain left to
     * ContextElement.
     */
    public CombinedContext(ContextElement element, CoroutineContext left) {
        this.left = left;
        this.element = element;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        ContextElement element = this.element;
        ContextElement found = element.get(key);
        CoroutineContext left = this.left;
        // If this node's own element has the key, dropping it leaves exactly left. Otherwise the
        // removal recurses. An identical left means the key was absent, so this node is returned
        // unchanged. An empty remainder collapses to the bare element.
        if (found != null) {
            return left;
        }
        CoroutineContext remaining = left.minusKey(key);
        if (remaining == left) {
            return this;
        }
        return remaining == EmptyContext.INSTANCE ? element : new CombinedContext(element, remaining);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Folds left first, so for a chain built from A and then B the operation sees A before B.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public final ContextElement get(CoroutineContext.Key key) {
        CombinedContext combinedContext = this;
        // Loops down the left chain instead of recursing and stops at the first element holding
        // the key, so the newest element under a key wins.
        while (true) {
            ContextElement found = combinedContext.element.get(key);
            if (found != null) {
                return found;
            }
            CoroutineContext left = combinedContext.left;
            if (!(left instanceof CombinedContext)) {
                return left.get(key);
            }
            combinedContext = (CombinedContext) left;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean matches;
        if (this != other) {
            if (other instanceof CombinedContext) {
                CombinedContext otherContext = (CombinedContext) other;
                // Both counts start at 2 because a chain node holds at least two elements, and
                // each further chain node on the left adds one. Equal sizes, plus every element of
                // this found equal under its key in other, means the same element set regardless
                // of order.
                int thisSize = 2;
                CombinedContext otherCursor = otherContext;
                int otherSize = 2;
                while (true) {
                    CoroutineContext left = otherCursor.left;
                    otherCursor = left instanceof CombinedContext ? (CombinedContext) left : null;
                    if (otherCursor == null) {
                        break;
                    }
                    otherSize++;
                }
                CombinedContext thisCursor = this;
                while (true) {
                    CoroutineContext left = thisCursor.left;
                    thisCursor = left instanceof CombinedContext ? (CombinedContext) left : null;
                    if (thisCursor == null) {
                        break;
                    }
                    thisSize++;
                }
                if (thisSize != otherSize) {
                    return false;
                }
                CombinedContext current = this;
                while (true) {
                    ContextElement element = current.element;
                    if (Intrinsics.areEqual(otherContext.get(element.getKey()), element)) {
                        CoroutineContext left = current.left;
                        if (left instanceof CombinedContext) {
                            current = (CombinedContext) left;
                        } else {
                            ContextElement last = (ContextElement) left;
                            matches = Intrinsics.areEqual(otherContext.get(last.getKey()), last);
                            break;
                        }
                    } else {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums element hashes down the chain, so element order does not change the result, in step
        // with equals.
        return this.element.hashCode() + this.left.hashCode();
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        if (context == EmptyContext.INSTANCE) {
            return this;
        }
        // Folds the added context's elements into this one, oldest first, using NodeComposer kind
        // 1; adding the empty context returns this instance.
        return (CoroutineContext) context.fold(this, new NodeComposer(1, (byte) 0));
    }

    @Override
    public final String toString() {
        // Joins elements oldest first with commas inside brackets, e.g. A then B gives [A, B].
        return TextBuilder.appendAndClose(new StringBuilder("["), (String) fold("", new NodeComposer(0, (byte) 0)), ']');
    }
}
