/*
 * Builds a fixed table of 108 public static constants, each an a1.c_2 created once when the class
 * is initialized and never reassigned. Every constant is made from three arguments: a signed int
 * key that the field name spells out, a freshly constructed body object carrying a small index,
 * and false. The body objects come from six classes: ContentBlocks and WidgetBlocks from other
 * packages, and ComposableBlocks, ComposableBodies, ComposableSlots and ComposableParts, which are
 * used without an import and so resolve in this package. Outside this class the fields can only be
 * read, and the class itself keeps no other state.
 */
package composables;

import content.ContentBlocks;
import widgets.WidgetBlocks;

/**
 * Shared composable lambdas, each wrapped with its group key.
 */
public abstract class ComposableLambdas {
    /**
     * All fields are public static final, so each one must be assigned exactly once in the static
     * block below or the class will not compile. Each name mirrors its key, with Neg standing for
     * the minus sign: lambdaNeg2138051999 holds key -2138051999 and lambda171601913 holds
     * 171601913. Keep name and key in step when either changes, since nothing in the code ties
     * them together.
     */
    public static final a1.c_2 lambdaNeg2138051999;
    public static final a1.c_2 lambda171601913;
    public static final a1.c_2 lambdaNeg164123432;
    public static final a1.c_2 lambdaNeg404916009;
    public static final a1.c_2 lambda1682016752;
    public static final a1.c_2 lambda1022950671;
    public static final a1.c_2 lambda1004095384;
    public static final a1.c_2 lambda1288158517;
    public static final a1.c_2 lambdaNeg675633632;
    public static final a1.c_2 lambdaNeg1512428575;
    public static final a1.c_2 lambdaNeg1789137974;
    public static final a1.c_2 lambda1953780379;
    public static final a1.c_2 lambda431851240;
    public static final a1.c_2 lambdaNeg1085457510;
    public static final a1.c_2 lambdaNeg2109539143;
    /**
     * This is the first constant backed by ComposableBlocks. Across the block that class receives
     * each index from 0 through 29 exactly once, spread over thirty fields.
     */
    public static final a1.c_2 lambdaNeg396308536;
    public static final a1.c_2 lambdaNeg345745249;
    public static final a1.c_2 lambdaNeg836060885;
    public static final a1.c_2 lambdaNeg666399308;
    public static final a1.c_2 lambdaNeg935506599;
    public static final a1.c_2 lambdaNeg1028515080;
    public static final a1.c_2 lambdaNeg1354958675;
    public static final a1.c_2 lambdaNeg1332053876;
    public static final a1.c_2 lambdaNeg627313061;
    /**
     * Backed by ComposableBodies(1). That class is given indices 0 through 27, each once, but not
     * in ascending field order: index 14, for example, is assigned before 12 and 13.
     */
    public static final a1.c_2 lambda2006353901;
    public static final a1.c_2 lambdaNeg152700104;
    public static final a1.c_2 lambdaNeg1449197063;
    public static final a1.c_2 lambda651745502;
    public static final a1.c_2 lambda1289764340;
    public static final a1.c_2 lambda746831285;
    public static final a1.c_2 lambdaNeg383229343;
    public static final a1.c_2 lambdaNeg360324544;
    public static final a1.c_2 lambda1463565248;
    public static final a1.c_2 lambdaNeg1233751103;
    public static final a1.c_2 lambdaNeg2146948142;
    public static final a1.c_2 lambdaNeg998140800;
    public static final a1.c_2 lambdaNeg1178870053;
    public static final a1.c_2 lambdaNeg546743977;
    public static final a1.c_2 lambda1546515488;
    public static final a1.c_2 lambda886108656;
    public static final a1.c_2 lambda1219410033;
    public static final a1.c_2 lambda1125967618;
    public static final a1.c_2 lambdaNeg1822389447;
    public static final a1.c_2 lambda493518320;
    public static final a1.c_2 lambda2046605681;
    public static final a1.c_2 lambda909400810;
    public static final a1.c_2 lambdaNeg1256795688;
    public static final a1.c_2 lambdaNeg552723451;
    public static final a1.c_2 lambdaNeg1088618749;
    public static final a1.c_2 lambda1883816978;
    public static final a1.c_2 lambda1861639314;
    public static final a1.c_2 lambda1005133347;
    public static final a1.c_2 lambda1468080602;
    public static final a1.c_2 lambdaNeg1027092517;
    public static final a1.c_2 lambda451283222;
    public static final a1.c_2 lambdaNeg731899450;
    public static final a1.c_2 lambda337045043;
    public static final a1.c_2 lambdaNeg122413870;
    /**
     * Backed by ComposableSlots(0). Slots indices run from 0 through 29, each once, but out of
     * sequence in places: 6, 7 and 8 are assigned before 2 through 5.
     */
    public static final a1.c_2 lambda955301217;
    public static final a1.c_2 lambda1615927405;
    public static final a1.c_2 lambdaNeg1060333418;
    public static final a1.c_2 lambda787310185;
    public static final a1.c_2 lambda770856368;
    public static final a1.c_2 lambda1099660752;
    public static final a1.c_2 lambdaNeg989532025;
    public static final a1.c_2 lambdaNeg7592930;
    public static final a1.c_2 lambda1655518635;
    public static final a1.c_2 lambda91568981;
    public static final a1.c_2 lambdaNeg796559374;
    public static final a1.c_2 lambdaNeg2143475818;
    public static final a1.c_2 lambdaNeg1338984282;
    public static final a1.c_2 lambdaNeg1488149261;
    public static final a1.c_2 lambda1196737425;
    public static final a1.c_2 lambda575421658;
    public static final a1.c_2 lambdaNeg1208964505;
    public static final a1.c_2 lambda654039878;
    public static final a1.c_2 lambda1970876218;
    public static final a1.c_2 lambdaNeg2019526261;
    public static final a1.c_2 lambdaNeg130901843;
    public static final a1.c_2 lambda1332736174;
    public static final a1.c_2 lambda190794786;
    public static final a1.c_2 lambdaNeg791121750;
    public static final a1.c_2 lambdaNeg2130906660;
    public static final a1.c_2 lambda2136240851;
    public static final a1.c_2 lambdaNeg1065702595;
    public static final a1.c_2 lambdaNeg1177059331;
    public static final a1.c_2 lambdaNeg1610926849;
    public static final a1.c_2 lambdaNeg209845450;
    public static final a1.c_2 lambdaNeg376797577;
    public static final a1.c_2 lambdaNeg543749704;
    public static final a1.c_2 lambda2036216038;
    public static final a1.c_2 lambda180783271;
    public static final a1.c_2 lambdaNeg880536436;
    public static final a1.c_2 lambda1928850809;
    public static final a1.c_2 lambdaNeg611205286;
    public static final a1.c_2 lambda82515957;
    public static final a1.c_2 lambdaNeg887537965;
    public static final a1.c_2 lambdaNeg1718191599;
    public static final a1.c_2 lambda732328364;
    public static final a1.c_2 lambda261806294;
    public static final a1.c_2 lambdaNeg1755722291;
    public static final a1.c_2 lambdaNeg618041248;
    public static final a1.c_2 lambda2027249242;
    /**
     * One of four fields backed by ComposableParts, which gets indices 0 through 3. This field
     * takes index 0.
     */
    public static final a1.c_2 lambdaNeg1939522823;
    public static final a1.c_2 lambdaNeg1564548728;
    public static final a1.c_2 lambdaNeg1703705341;
    public static final a1.c_2 lambda1925549977;
    public static final a1.c_2 lambda1948454776;

    // Each entry pairs a group key with the indexed lambda body it runs.
    static {
        // None of these fields is a compile-time constant, so this block runs once, when the class
        // is first initialized, and builds all 108 wrappers and their bodies in one pass in
        // textual order. A body constructor that read one of this class's fields before that
        // field's assignment line had run would see null, so any cross-reference between entries
        // depends on this order. ContentBlocks always gets a second argument of (byte) 0, with
        // indices 21 through 29.
        lambdaNeg2138051999 = new a1.c_2(-2138051999, new ContentBlocks(21, (byte) 0), false);
        // WidgetBlocks takes a single index. Its seven entries cover 23 through 29, each once, so
        // this line takes 27 and the one two lines down takes 28.
        lambda171601913 = new a1.c_2(171601913, new WidgetBlocks(27), false);
        lambdaNeg164123432 = new a1.c_2(-164123432, new ContentBlocks(24, (byte) 0), false);
        lambdaNeg404916009 = new a1.c_2(-404916009, new WidgetBlocks(28), false);
        lambda1682016752 = new a1.c_2(1682016752, new ContentBlocks(25, (byte) 0), false);
        lambda1022950671 = new a1.c_2(1022950671, new ContentBlocks(26, (byte) 0), false);
        lambda1004095384 = new a1.c_2(1004095384, new ContentBlocks(27, (byte) 0), false);
        lambda1288158517 = new a1.c_2(1288158517, new WidgetBlocks(23), false);
        lambdaNeg675633632 = new a1.c_2(-675633632, new ContentBlocks(22, (byte) 0), false);
        lambdaNeg1512428575 = new a1.c_2(-1512428575, new ContentBlocks(23, (byte) 0), false);
        lambdaNeg1789137974 = new a1.c_2(-1789137974, new WidgetBlocks(24), false);
        lambda1953780379 = new a1.c_2(1953780379, new WidgetBlocks(25), false);
        lambda431851240 = new a1.c_2(431851240, new WidgetBlocks(26), false);
        lambdaNeg1085457510 = new a1.c_2(-1085457510, new ContentBlocks(28, (byte) 0), false);
        lambdaNeg2109539143 = new a1.c_2(-2109539143, new ContentBlocks(29, (byte) 0), false);
        // From here on, most bodies come from the same-package classes. Each new a1.c_2 receives
        // its own newly built body, so no body object is shared between two constants even when
        // the same class repeats.
        lambdaNeg396308536 = new a1.c_2(-396308536, new ComposableBlocks(0), false);
        lambdaNeg345745249 = new a1.c_2(-345745249, new ComposableBlocks(1), false);
        lambdaNeg836060885 = new a1.c_2(-836060885, new WidgetBlocks(29), false);
        // Bodies from ComposableBodies alternate with ComposableBlocks entries. The body's class,
        // not the line's position, decides which index family an entry draws from. Within this
        // block no index repeats for a given class, so a new entry that keeps that pattern takes
        // an unused one, such as 28 for ComposableBodies.
        lambdaNeg666399308 = new a1.c_2(-666399308, new ComposableBodies(0), false);
        lambdaNeg935506599 = new a1.c_2(-935506599, new ComposableBlocks(2), false);
        lambdaNeg1028515080 = new a1.c_2(-1028515080, new ComposableBlocks(3), false);
        lambdaNeg1354958675 = new a1.c_2(-1354958675, new ComposableBlocks(4), false);
        lambdaNeg1332053876 = new a1.c_2(-1332053876, new ComposableBlocks(5), false);
        lambdaNeg627313061 = new a1.c_2(-627313061, new ComposableBlocks(6), false);
        lambda2006353901 = new a1.c_2(2006353901, new ComposableBodies(1), false);
        lambdaNeg152700104 = new a1.c_2(-152700104, new ComposableBodies(2), false);
        lambdaNeg1449197063 = new a1.c_2(-1449197063, new ComposableBodies(3), false);
        lambda651745502 = new a1.c_2(651745502, new ComposableBodies(4), false);
        lambda1289764340 = new a1.c_2(1289764340, new ComposableBlocks(7), false);
        lambda746831285 = new a1.c_2(746831285, new ComposableBlocks(8), false);
        lambdaNeg383229343 = new a1.c_2(-383229343, new ComposableBlocks(9), false);
        lambdaNeg360324544 = new a1.c_2(-360324544, new ComposableBlocks(10), false);
        lambda1463565248 = new a1.c_2(1463565248, new ComposableBlocks(11), false);
        lambdaNeg1233751103 = new a1.c_2(-1233751103, new ComposableBlocks(12), false);
        lambdaNeg2146948142 = new a1.c_2(-2146948142, new ComposableBlocks(13), false);
        lambdaNeg998140800 = new a1.c_2(-998140800, new ComposableBodies(5), false);
        lambdaNeg1178870053 = new a1.c_2(-1178870053, new ComposableBodies(6), false);
        lambdaNeg546743977 = new a1.c_2(-546743977, new ComposableBodies(7), false);
        lambda1546515488 = new a1.c_2(1546515488, new ComposableBodies(8), false);
        lambda886108656 = new a1.c_2(886108656, new ComposableBlocks(14), false);
        lambda1219410033 = new a1.c_2(1219410033, new ComposableBlocks(15), false);
        lambda1125967618 = new a1.c_2(1125967618, new ComposableBlocks(16), false);
        lambdaNeg1822389447 = new a1.c_2(-1822389447, new ComposableBlocks(17), false);
        lambda493518320 = new a1.c_2(493518320, new ComposableBlocks(18), false);
        lambda2046605681 = new a1.c_2(2046605681, new ComposableBlocks(19), false);
        lambda909400810 = new a1.c_2(909400810, new ComposableBlocks(20), false);
        lambdaNeg1256795688 = new a1.c_2(-1256795688, new ComposableBodies(9), false);
        lambdaNeg552723451 = new a1.c_2(-552723451, new ComposableBodies(10), false);
        lambdaNeg1088618749 = new a1.c_2(-1088618749, new ComposableBlocks(21), false);
        lambda1883816978 = new a1.c_2(1883816978, new ComposableBlocks(22), false);
        lambda1861639314 = new a1.c_2(1861639314, new ComposableBodies(11), false);
        lambda1005133347 = new a1.c_2(1005133347, new ComposableBlocks(23), false);
        lambda1468080602 = new a1.c_2(1468080602, new ComposableBlocks(24), false);
        lambdaNeg1027092517 = new a1.c_2(-1027092517, new ComposableBlocks(25), false);
        lambda451283222 = new a1.c_2(451283222, new ComposableBlocks(26), false);
        lambdaNeg731899450 = new a1.c_2(-731899450, new ComposableBlocks(27), false);
        lambda337045043 = new a1.c_2(337045043, new ComposableBlocks(28), false);
        lambdaNeg122413870 = new a1.c_2(-122413870, new ComposableBlocks(29), false);
        // The third argument is false on this line as on every other line of the block, so no
        // constant in the table is created with it set to true.
        lambda955301217 = new a1.c_2(955301217, new ComposableSlots(0), false);
        lambda1615927405 = new a1.c_2(1615927405, new ComposableSlots(1), false);
        lambdaNeg1060333418 = new a1.c_2(-1060333418, new ComposableBodies(14), false);
        lambda787310185 = new a1.c_2(787310185, new ComposableBodies(15), false);
        lambda770856368 = new a1.c_2(770856368, new ComposableBodies(16), false);
        lambda1099660752 = new a1.c_2(1099660752, new ComposableSlots(6), false);
        lambdaNeg989532025 = new a1.c_2(-989532025, new ComposableSlots(7), false);
        lambdaNeg7592930 = new a1.c_2(-7592930, new ComposableSlots(8), false);
        lambda1655518635 = new a1.c_2(1655518635, new ComposableSlots(2), false);
        lambda91568981 = new a1.c_2(91568981, new ComposableSlots(3), false);
        lambdaNeg796559374 = new a1.c_2(-796559374, new ComposableSlots(4), false);
        lambdaNeg2143475818 = new a1.c_2(-2143475818, new ComposableSlots(5), false);
        lambdaNeg1338984282 = new a1.c_2(-1338984282, new ComposableBodies(12), false);
        lambdaNeg1488149261 = new a1.c_2(-1488149261, new ComposableBodies(13), false);
        lambda1196737425 = new a1.c_2(1196737425, new ComposableSlots(9), false);
        lambda575421658 = new a1.c_2(575421658, new ComposableSlots(10), false);
        lambdaNeg1208964505 = new a1.c_2(-1208964505, new ComposableSlots(11), false);
        lambda654039878 = new a1.c_2(654039878, new ComposableSlots(12), false);
        lambda1970876218 = new a1.c_2(1970876218, new ComposableSlots(13), false);
        lambdaNeg2019526261 = new a1.c_2(-2019526261, new ComposableSlots(14), false);
        lambdaNeg130901843 = new a1.c_2(-130901843, new ComposableSlots(15), false);
        lambda1332736174 = new a1.c_2(1332736174, new ComposableSlots(16), false);
        lambda190794786 = new a1.c_2(190794786, new ComposableBodies(17), false);
        lambdaNeg791121750 = new a1.c_2(-791121750, new ComposableSlots(17), false);
        lambdaNeg2130906660 = new a1.c_2(-2130906660, new ComposableBodies(18), false);
        lambda2136240851 = new a1.c_2(2136240851, new ComposableBodies(19), false);
        lambdaNeg1065702595 = new a1.c_2(-1065702595, new ComposableSlots(18), false);
        // Slots jumps from 18 to 21 here. Indices 19 and 20 appear further down, on the
        // lambda1928850809 and lambda82515957 lines, so the sequence is complete even though it is
        // not sorted.
        lambdaNeg1177059331 = new a1.c_2(-1177059331, new ComposableSlots(21), false);
        lambdaNeg1610926849 = new a1.c_2(-1610926849, new ComposableSlots(22), false);
        lambdaNeg209845450 = new a1.c_2(-209845450, new ComposableSlots(23), false);
        lambdaNeg376797577 = new a1.c_2(-376797577, new ComposableSlots(24), false);
        lambdaNeg543749704 = new a1.c_2(-543749704, new ComposableSlots(25), false);
        lambda2036216038 = new a1.c_2(2036216038, new ComposableBodies(22), false);
        lambda180783271 = new a1.c_2(180783271, new ComposableBodies(23), false);
        // ComposableBodies 20 and 21 likewise come after 22 and 23 in the block. Line order has no
        // effect on which index a constant gets, only on the order in which the objects are
        // constructed.
        lambdaNeg880536436 = new a1.c_2(-880536436, new ComposableBodies(20), false);
        lambda1928850809 = new a1.c_2(1928850809, new ComposableSlots(19), false);
        lambdaNeg611205286 = new a1.c_2(-611205286, new ComposableBodies(21), false);
        lambda82515957 = new a1.c_2(82515957, new ComposableSlots(20), false);
        lambdaNeg887537965 = new a1.c_2(-887537965, new ComposableBodies(24), false);
        lambdaNeg1718191599 = new a1.c_2(-1718191599, new ComposableBodies(25), false);
        lambda732328364 = new a1.c_2(732328364, new ComposableSlots(26), false);
        lambda261806294 = new a1.c_2(261806294, new ComposableSlots(27), false);
        lambdaNeg1755722291 = new a1.c_2(-1755722291, new ComposableSlots(28), false);
        lambdaNeg618041248 = new a1.c_2(-618041248, new ComposableBodies(26), false);
        lambda2027249242 = new a1.c_2(2027249242, new ComposableSlots(29), false);
        // Keys near the ends of the int range, such as -2146948142 earlier and 2136240851 above,
        // still fit in a 32-bit int, which spans -2147483648 to 2147483647. Every key here is
        // therefore a legal int literal that needs no long suffix.
        lambdaNeg1939522823 = new a1.c_2(-1939522823, new ComposableParts(0), false);
        lambdaNeg1564548728 = new a1.c_2(-1564548728, new ComposableParts(1), false);
        lambdaNeg1703705341 = new a1.c_2(-1703705341, new ComposableBodies(27), false);
        lambda1925549977 = new a1.c_2(1925549977, new ComposableParts(2), false);
        // This is the last assignment. Once it completes, all 108 final fields are set, and any
        // later read of a field returns this same instance.
        lambda1948454776 = new a1.c_2(1948454776, new ComposableParts(3), false);
    }
}
