package libmap;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.IndexingIterable;
import kotlin.collections.IndexingIterator;
import kotlin.jvm.functions.Function0;

/** Bridges of libmap/G4.map. */
public final class G4Bridges {
    private G4Bridges() {}

    /** new ListSequence(list, 17): the "{ list.iterator() }" factory that withIndex hands to IndexingIterable. */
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
