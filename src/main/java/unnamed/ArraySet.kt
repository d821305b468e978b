/*
 * Mutable set stored in two parallel arrays, one of hash codes and one of values, with only the
 * first count slots in use. indexOf returns the slot of a match, or the bitwise complement of the
 * slot where the element belongs; add then shifts the tail right and inserts there. removeAt
 * shifts left, or moves the entries into smaller arrays once the set is sparse. Most mutators
 * compare count before and after their work and throw ConcurrentModificationException if it
 * changed.
 */
package unnamed

import java.util.ConcurrentModificationException

class ArraySet<E>(capacity: Int) : MutableSet<E> {
   /**
    * Parallel to values: slot i holds the hash of values[i], and 0 for null.
    */
   var hashes = EMPTY_HASHES
   var values = EMPTY_VALUES
   /**
    * Number of live slots; both arrays may be longer than this.
    */
   var count = 0

   init {
      if (capacity > 0) {
         ensureCapacity(this, capacity)
      }
   }

   /**
    * Returns the removed element; a one-element set is simply cleared.
    */
   fun removeAt(index: Int): E {
      val resultCount = this.count
      val resultValue = this.values[index] as E
      if (resultCount <= 1) {
         clear()
         return resultValue
      }

      // Shifts in place when capacity is at most 8 or at least a third full; with capacity 30 and
      // count 9, 9 < 10, so the else branch moves the entries into new arrays of size 9 + 4 = 13.
      if (this.hashes.size <= 8 || this.count >= this.hashes.size / 3) {
         if (index < this.count - 1) {
            this.hashes.copyInto(this.hashes, index, index + 1, this.count)
            this.values.copyInto(this.values, index, index + 1, this.count)
         }

         // Nulls the vacated value slot so it no longer holds the element; the stale hash past
         // count is never read.
         this.values[this.count - 1] = null
      } else {
         val ohashes = this.hashes
         val ovalues = this.values
         // Computed from count before it is decremented, so the new arrays are about 1.5 times the
         // old count, and never below 8.
         val nsize = if (this.count > 8) this.count + (this.count shr 1) else 8
         this.hashes = IntArray(nsize)
         this.values = arrayOfNulls(nsize)
         if (index > 0) {
            ohashes.copyInto(this.hashes, 0, 0, index)
            ovalues.copyInto(this.values, 0, 0, index)
         }

         if (index < this.count - 1) {
            ohashes.copyInto(this.hashes, index, index + 1, this.count)
            ovalues.copyInto(this.values, index, index + 1, this.count)
         }
      }

      // Any change to count during the copying aborts, and count is decremented only after this
      // check.
      if (resultCount != this.count) {
         throw ConcurrentModificationException()
      } else {
         --this.count
         return resultValue
      }
   }

   open override val size: Int
      get() {
         return this.count
      }

   open override fun add(element: E): Boolean {
      val oldSize = this.count
      val hash: Int
      val index: Int
      if (element == null) {
         // Null is stored with hash 0, the same value contains and remove pass for null.
         hash = 0
         index = indexOf(this, null, 0)
      } else {
         hash = element.hashCode()
         index = indexOf(this, element, hash)
      }

      if (index >= 0) {
         return false
      } else {
         // Not found, so the complement is the insertion slot, e.g. -3 becomes 2.
         val unIndex = index.inv()
         if (oldSize >= this.hashes.size) {
            // Growth steps 4, then 8, then 1.5 times: a size of 2 grows to 4, 5 grows to 8, and 8
            // grows to 12.
            val n = if (oldSize >= 8) oldSize + (oldSize shr 1) else if (oldSize >= 4) 8 else 4
            val ohashes = this.hashes
            val ovalues = this.values
            this.hashes = IntArray(n)
            this.values = arrayOfNulls(n)
            if (oldSize != this.count) {
               throw ConcurrentModificationException()
            }

            if (this.hashes.size != 0) {
               ohashes.copyInto(this.hashes, 0, 0, ohashes.size)
               ovalues.copyInto(this.values, 0, 0, ovalues.size)
            }
         }

         if (unIndex < oldSize) {
            // Moves the entries from the insertion slot onward one place right to open the gap.
            this.hashes.copyInto(this.hashes, unIndex + 1, unIndex, oldSize)
            this.values.copyInto(this.values, unIndex + 1, unIndex, oldSize)
         }

         // Writes only if count is unchanged and the slot fits the arrays; otherwise it throws.
         if (oldSize == this.count && unIndex < this.hashes.size) {
            this.hashes[unIndex] = hash
            this.values[unIndex] = element
            ++this.count
            return true
         } else {
            throw ConcurrentModificationException()
         }
      }
   }

   open override fun addAll(elements: Collection<E>): Boolean {
      val alen = this.count
      // Presizes once for every incoming element so the adds below do not reallocate; duplicates
      // leave unused capacity.
      var nsize = elements.size + alen
      if (this.hashes.size < nsize) {
         val ohashes = this.hashes
         val ovalues = this.values
         this.hashes = IntArray(nsize)
         this.values = arrayOfNulls(nsize)
         if (alen > 0) {
            ohashes.copyInto(this.hashes, 0, 0, alen)
            ovalues.copyInto(this.values, 0, 0, this.count)
         }
      }

      if (this.count != alen) {
         throw ConcurrentModificationException()
      } else {
         var changed = false

         for (element in elements) {
            // Non-short-circuit or, so every element is added even after changed turns true.
            changed = changed or this.add(element)
         }

         return changed
      }
   }

   open override fun clear() {
      if (this.count != 0) {
         // Swaps in the EMPTY arrays instead of nulling slots, which also drops the old capacity.
         this.hashes = EMPTY_HASHES
         this.values = EMPTY_VALUES
         this.count = 0
      }

      if (this.count != 0) {
         throw ConcurrentModificationException()
      }
   }

   open override fun containsAll(elements: Collection<E>): Boolean {
      val iterator: Iterator<E> = elements.iterator()

      var element: E
      // Stops at the first element that is not contained; an empty argument returns true.
      do {
         if (!iterator.hasNext()) {
            return true
         }

         element = iterator.next()
      } while(this.contains(element));

      return false
   }

   open override operator fun contains(element: E): Boolean {
      val index = if (element == null) indexOf(this, null, 0) else indexOf(this, element, element.hashCode())
      return index >= 0
   }

   open override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is Set<*>) {
         return false
      } else if (this.count != (other as Set<*>).size) {
         return false
      } else {
         try {
            for (i in 0 until this.count) {
               val e = this.values[i]
               if (!other.contains(e)) {
                  return false
               }
            }
         } catch (error: NullPointerException) {
            return false
         } catch (error: ClassCastException) {
            return false
         }

         return true
      }
   }

   open override fun hashCode(): Int {
      var result = 0
      val hashes = this.hashes

      // Sums the stored hashes of the live slots, with null counting 0; overflow wraps.
      for (i in 0 until this.count) {
         result += hashes[i]
      }

      return result
   }

   open override fun isEmpty(): Boolean {
      return this.count <= 0
   }

   open override fun iterator(): MutableIterator<E> {
      return ElementIterator(this)
   }

   open override fun remove(element: E): Boolean {
      val index = if (element == null) indexOf(this, null, 0) else indexOf(this, element, element.hashCode())
      if (index >= 0) {
         this.removeAt(index)
         return true
      } else {
         return false
      }
   }

   open override fun removeAll(elements: Collection<E>): Boolean {
      var changed = false
      val iterator: Iterator<E> = elements.iterator()

      while(iterator.hasNext()) {
         changed = changed or this.remove(iterator.next())
      }

      return changed
   }

   open override fun retainAll(elements: Collection<E>): Boolean {
      var changed = false

      // Walks backward so the left shift in removeAt never skips an unvisited entry.
      for (i in this.count - 1 downTo 0) {
         if (!elements.contains(this.values[i])) {
            this.removeAt(i)
            changed = true
         }
      }

      return changed
   }

   fun <T> toArray(array: Array<T>): Array<T> {
      var currentArray = array
      // Too small an array is replaced by a new one of the same component type and of size count;
      // a larger one gets null just past the copied elements.
      if (array.size < this.count) {
         val ntype = array.javaClass.componentType
         currentArray = java.lang.reflect.Array.newInstance(ntype, this.count) as Array<T>
      } else if (currentArray.size > this.count) {
         (currentArray as Array<Any?>)[this.count] = null
      }

      this.values.copyInto(currentArray as Array<Any?>, 0, 0, this.count)
      return currentArray
   }

   open override fun toString(): String {
      if (this.isEmpty()) {
         return "{}"
      } else {
         // Reserves about 14 characters per element.
         val buffer = StringBuilder(this.count * 14)
         buffer.append('{')

         for (i in 0 until this.count) {
            if (i > 0) {
               buffer.append(", ")
            }

            val element = this.values[i]
            // A set that contains itself prints as a placeholder instead of recursing.
            if (element !== this) {
               buffer.append(element)
            } else {
               buffer.append("(this Set)")
            }
         }

         buffer.append('}')
         return buffer.toString()
      }
   }

   fun toArray(): Array<Any?> {
      // Copies only the live range, so spare capacity is not exposed.
      return this.values.copyOfRange(0, this.count)
   }
}
