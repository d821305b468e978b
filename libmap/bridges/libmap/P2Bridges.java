package libmap;

import android.util.Log;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.IndexingIterable;
import kotlin.collections.IndexingIterator;
import kotlin.jvm.functions.Function0;

/** Bridges of the library names the profiles and nodes code uses (libmap/P2.map). */
public final class P2Bridges {
    private P2Bridges() {}

    /** unnamed.ErrorReporter.report(message): a failure the app notes and goes on from, in the error log. */
    public static void report(String message) {
        Log.e("RalsaVo", message);
    }

    /** new ListSequence(list, 17): the "{ list.iterator() }" factory that withIndex() keeps. */
    public static Object iteratorFactory(List<?> list, int kind) {
        Function0<Iterator<?>> factory = list::iterator;
        return factory;
    }

    /** new t8.m_2(factory, 1): list.withIndex(). */
    @SuppressWarnings("unchecked")
    public static IndexingIterable<?> indexingIterable(Object iteratorFactory, int kind) {
        return new IndexingIterable<>((Function0<Iterator<Object>>) iteratorFactory);
    }

    /** t8.c_2.f, read only for hasNext: the indexing iterator answers hasNext from the iterator it indexes. */
    public static Iterator<?> indexedSource(IndexingIterator<?> iterator) {
        return iterator;
    }
}
