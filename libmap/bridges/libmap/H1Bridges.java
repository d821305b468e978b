package libmap;


/** Bridges for helper H1's names (libmap/H1.map and H1's lines in other maps): receiver first, served types. */
public final class H1Bridges {
    private H1Bridges() {}

}
