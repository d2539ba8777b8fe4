/*
 * Holds fixed tables of int ids, grouped into numbered arrays, together with int constants that
 * give positions inside some of those arrays. Nothing here computes or changes a value. A reader
 * picks an array, then uses a matching ATTRS_n_k constant, whose value is always k, to fetch the
 * id stored at position k. The constants are tied to their array only by name and by the order of
 * the array's values. Inserting, removing or reordering a value therefore shifts every later
 * position, and no compile error will report it.
 */
package app.attrs;

/**
 * Styleable attribute id arrays, each followed by the index constants that point into it.
 */
public abstract class AttrIds {
    /**
     * ATTRS_1 holds 29 ids and has no index constants in this class. The final modifier fixes only
     * the reference, not the elements, so any code can still assign into the array. Every reader
     * shares this one array object, so such a write would be seen everywhere it is read. Treat the
     * contents as read-only.
     */
    public static final int[] ATTRS_1 = {2130968654, 2130968661, 2130968662, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907,
            2130968908, 2130968950, 2130968970, 2130968971, 2130969006, 2130969138, 2130969146, 2130969154,
            2130969155, 2130969160, 2130969179, 2130969202, 2130969341, 2130969473, 2130969563, 2130969570,
            2130969571, 2130969751, 2130969755, 2130969893, 2130969907};
    /**
     * A one-element array, so the only valid position is 0. Its single value 16842931 is also the
     * first entry of ATTRS_44, ATTRS_69 and ATTRS_102, and a reader of any of those gets it at
     * position 0.
     */
    public static final int[] ATTRS_2 = {16842931};
    /**
     * Holds only 16843071. The same id sits at position 4 of ATTRS_136, where ATTRS_136_4 reaches
     * it, and at position 11 of ATTRS_39.
     */
    public static final int[] ATTRS_3 = {16843071};
    /**
     * An array of length zero. Any index read from it, even index 0, throws
     * ArrayIndexOutOfBoundsException. Only its length or an iteration that runs zero times can be
     * used safely. No index constant names a position in it.
     */
    public static final int[] ATTRS_4 = new int[0];
    public static final int[] ATTRS_5 = {2130968654, 2130968661, 2130968818, 2130969138, 2130969755, 2130969907};
    public static final int[] ATTRS_6 = {2130969034, 2130969186};
    public static final int[] ATTRS_7 = {16842994, 2130968732, 2130968735, 2130969330, 2130969331, 2130969469, 2130969684, 2130969702};
    /**
     * Holds the same six values, in the same order, as ATTRS_124. The two are separate array
     * objects, so ATTRS_8 == ATTRS_124 is false, while java.util.Arrays.equals on them is true.
     * Changing one leaves the other as it was.
     */
    public static final int[] ATTRS_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 appears here at position 1, as the first entry of ATTRS_10 and as the only entry of
     * ATTRS_125. The same id therefore sits at different positions in different arrays, so a
     * position is only meaningful together with its array.
     */
    public static final int[] ATTRS_9 = {16842960, 16843161};
    public static final int[] ATTRS_10 = {16843161, 16843849, 16843850, 16843851};
    /**
     * Nine ids, each of whose positions 0 to 8 has a constant below. For example, ATTRS_11_3 is 3,
     * and ATTRS_11[3] reads 2130969006. That is the only value of ATTRS_47 and position 1 of
     * ATTRS_48.
     */
    public static final int[] ATTRS_11 = {16842964, 16843919, 16844096, 2130969006, 2130969035, 2130969319, 2130969320, 2130969321,
            2130969741};
    /**
     * Each constant is a static final int initialised from a literal, so it is a compile-time
     * constant. Java copies its value into every class that uses it instead of reading this field
     * at run time. If a value here is changed, the classes that use it must be recompiled, or they
     * keep the old number. The arrays are not compile-time constants and are always read through
     * the field.
     */
    public static final int ATTRS_11_0 = 0;
    public static final int ATTRS_11_1 = 1;
    public static final int ATTRS_11_2 = 2;
    public static final int ATTRS_11_3 = 3;
    public static final int ATTRS_11_4 = 4;
    public static final int ATTRS_11_5 = 5;
    public static final int ATTRS_11_6 = 6;
    public static final int ATTRS_11_7 = 7;
    public static final int ATTRS_11_8 = 8;
    public static final int[] ATTRS_12 = {2130969732, 2130969733, 2130969737, 2130969738};
    /**
     * Three ids with constants 0, 1 and 2, covering every position. ATTRS_13_2 reads 2130969316,
     * the last entry.
     */
    public static final int[] ATTRS_13 = {2130969314, 2130969315, 2130969316};
    public static final int ATTRS_13_0 = 0;
    public static final int ATTRS_13_1 = 1;
    public static final int ATTRS_13_2 = 2;
    /**
     * A second empty array, distinct from ATTRS_4 although both have length zero. Reference
     * equality between them is false, and any indexed read throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_14 = new int[0];
    public static final int[] ATTRS_15 = {16843033, 2130969720, 2130969890, 2130969891};
    public static final int[] ATTRS_16 = {16843074, 2130969883, 2130969884, 2130969885};
    /**
     * ATTRS_17 and the next array both start with 16842804. That value also heads ATTRS_30,
     * ATTRS_87, ATTRS_114, ATTRS_115, ATTRS_134 and ATTRS_136. Where those arrays have a _0
     * constant, it reads 16842804.
     */
    public static final int[] ATTRS_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ATTRS_18 = {16842804, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968986, 2130968987,
            2130968988, 2130968989, 2130968991, 2130968992, 2130968993, 2130968994, 2130969010, 2130969067,
            2130969105, 2130969114, 2130969232, 2130969323, 2130969798, 2130969853};
    /**
     * One of the longest arrays, with more than a hundred ids and no index constants in this
     * class. Any code that indexes it directly depends on the exact order of these values, so
     * inserting an id anywhere except at the end moves every later entry.
     */
    public static final int[] ATTRS_19 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968609, 2130968610, 2130968615, 2130968619, 2130968620, 2130968621, 2130968622, 2130968644,
            2130968704, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968737, 2130968738,
            2130968765, 2130968776, 2130968831, 2130968832, 2130968833, 2130968835, 2130968836, 2130968837,
            2130968838, 2130968863, 2130968865, 2130968887, 2130968918, 2130968967, 2130968968, 2130968969,
            2130968976, 2130968981, 2130968999, 2130969000, 2130969003, 2130969004, 2130969005, 2130969154,
            2130969173, 2130969326, 2130969327, 2130969328, 2130969329, 2130969332, 2130969333, 2130969334,
            2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969537, 2130969538,
            2130969539, 2130969562, 2130969564, 2130969578, 2130969580, 2130969581, 2130969582, 2130969653,
            2130969654, 2130969655, 2130969656, 2130969712, 2130969713, 2130969763, 2130969821, 2130969823,
            2130969824, 2130969825, 2130969827, 2130969828, 2130969829, 2130969830, 2130969841, 2130969842,
            2130969910, 2130969911, 2130969913, 2130969914, 2130969957, 2130969971, 2130969972, 2130969973,
            2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980};
    /**
     * Twenty-seven ids, and the constants that follow name every position from 0 to 26.
     * ATTRS_20_26 reads 2130969955, the last value. Appending an id adds position 27, which no
     * constant here names.
     */
    public static final int[] ATTRS_20 = {2130968642, 2130968655, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671,
            2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679,
            2130968680, 2130968681, 2130969156, 2130969157, 2130969231, 2130969399, 2130969404, 2130969515,
            2130969518, 2130969954, 2130969955};
    public static final int ATTRS_20_0 = 0;
    public static final int ATTRS_20_1 = 1;
    public static final int ATTRS_20_2 = 2;
    public static final int ATTRS_20_3 = 3;
    public static final int ATTRS_20_4 = 4;
    public static final int ATTRS_20_5 = 5;
    public static final int ATTRS_20_6 = 6;
    public static final int ATTRS_20_7 = 7;
    public static final int ATTRS_20_8 = 8;
    public static final int ATTRS_20_9 = 9;
    public static final int ATTRS_20_10 = 10;
    public static final int ATTRS_20_11 = 11;
    public static final int ATTRS_20_12 = 12;
    public static final int ATTRS_20_13 = 13;
    public static final int ATTRS_20_14 = 14;
    public static final int ATTRS_20_15 = 15;
    public static final int ATTRS_20_16 = 16;
    public static final int ATTRS_20_17 = 17;
    public static final int ATTRS_20_18 = 18;
    public static final int ATTRS_20_19 = 19;
    public static final int ATTRS_20_20 = 20;
    public static final int ATTRS_20_21 = 21;
    public static final int ATTRS_20_22 = 22;
    public static final int ATTRS_20_23 = 23;
    public static final int ATTRS_20_24 = 24;
    public static final int ATTRS_20_25 = 25;
    public static final int ATTRS_20_26 = 26;
    public static final int[] ATTRS_21 = {16843065, 2130969143, 2130969180, 2130969185, 2130969413, 2130969673, 2130969675, 2130969923,
            2130969926, 2130969933};
    public static final int[] ATTRS_22 = {2130968618, 2130968663, 2130969006, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057,
            2130969058, 2130969059, 2130969147, 2130969409, 2130969472, 2130969529, 2130969531, 2130969532,
            2130969592};
    public static final int[] ATTRS_23 = {16843072, 2130968893, 2130969196, 2130969660, 2130969668};
    /**
     * Twenty-four ids, with constants for positions 0 to 21 and for 23. Position 22 holds
     * 2130969668, and no constant here names it. The same value also sits at unnamed positions in
     * ATTRS_30, ATTRS_50, ATTRS_75, ATTRS_102 and ATTRS_133.
     */
    public static final int[] ATTRS_24 = {16843039, 16843040, 16843840, 2130968663, 2130968690, 2130968691, 2130968692, 2130968693,
            2130968694, 2130968696, 2130968697, 2130968698, 2130968699, 2130969121, 2130969346, 2130969347,
            2130969348, 2130969529, 2130969531, 2130969532, 2130969536, 2130969660, 2130969668, 2130969672};
    public static final int ATTRS_24_0 = 0;
    public static final int ATTRS_24_1 = 1;
    public static final int ATTRS_24_2 = 2;
    public static final int ATTRS_24_3 = 3;
    public static final int ATTRS_24_4 = 4;
    public static final int ATTRS_24_5 = 5;
    public static final int ATTRS_24_6 = 6;
    public static final int ATTRS_24_7 = 7;
    public static final int ATTRS_24_8 = 8;
    public static final int ATTRS_24_9 = 9;
    public static final int ATTRS_24_10 = 10;
    public static final int ATTRS_24_11 = 11;
    public static final int ATTRS_24_12 = 12;
    public static final int ATTRS_24_13 = 13;
    public static final int ATTRS_24_14 = 14;
    public static final int ATTRS_24_15 = 15;
    public static final int ATTRS_24_16 = 16;
    public static final int ATTRS_24_17 = 17;
    public static final int ATTRS_24_18 = 18;
    public static final int ATTRS_24_19 = 19;
    public static final int ATTRS_24_20 = 20;
    public static final int ATTRS_24_21 = 21;
    /**
     * Names the final position. ATTRS_24[23] reads 2130969672, and reading ATTRS_24[24] would
     * throw ArrayIndexOutOfBoundsException, because the array has 24 entries.
     */
    public static final int ATTRS_24_23 = 23;
    public static final int[] ATTRS_25 = {2130968625};
    public static final int[] ATTRS_26 = {2130969577, 2130969671};
    public static final int[] ATTRS_27 = {16843071, 16843072, 2130968741, 2130968742, 2130968743, 2130968745, 2130968746, 2130968747,
            2130968909, 2130968910, 2130968912, 2130968913, 2130968915};
    /**
     * Eleven ids, but only position 0 has a constant: ATTRS_28_0 reads 2130968749. Positions 1 to
     * 10 are reachable only by other index values.
     */
    public static final int[] ATTRS_28 = {2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756,
            2130968757, 2130968758, 2130968759};
    public static final int ATTRS_28_0 = 0;
    public static final int[] ATTRS_29 = {16843016, 2130968762, 2130968763, 2130968764};
    /**
     * Forty-two ids, with constants for positions 0 to 37 and 39 to 41. The ids run 0 to 8 on the
     * first line, then 8 per line, with 2130969858 alone at position 41. Position 38 holds
     * 2130969668 and has no constant.
     */
    public static final int[] ATTRS_30 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968768, 2130968769,
            2130968773, 2130968774, 2130968777, 2130968778, 2130968779, 2130968781, 2130968782, 2130968783,
            2130968784, 2130968785, 2130968786, 2130968787, 2130968792, 2130968793, 2130968794, 2130968796,
            2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130969023,
            2130969144, 2130969161, 2130969165, 2130969596, 2130969660, 2130969668, 2130969681, 2130969843,
            2130969858};
    public static final int ATTRS_30_0 = 0;
    public static final int ATTRS_30_1 = 1;
    public static final int ATTRS_30_2 = 2;
    public static final int ATTRS_30_3 = 3;
    public static final int ATTRS_30_4 = 4;
    public static final int ATTRS_30_5 = 5;
    public static final int ATTRS_30_6 = 6;
    public static final int ATTRS_30_7 = 7;
    public static final int ATTRS_30_8 = 8;
    public static final int ATTRS_30_9 = 9;
    public static final int ATTRS_30_10 = 10;
    public static final int ATTRS_30_11 = 11;
    public static final int ATTRS_30_12 = 12;
    public static final int ATTRS_30_13 = 13;
    public static final int ATTRS_30_14 = 14;
    public static final int ATTRS_30_15 = 15;
    public static final int ATTRS_30_16 = 16;
    public static final int ATTRS_30_17 = 17;
    public static final int ATTRS_30_18 = 18;
    public static final int ATTRS_30_19 = 19;
    public static final int ATTRS_30_20 = 20;
    public static final int ATTRS_30_21 = 21;
    public static final int ATTRS_30_22 = 22;
    public static final int ATTRS_30_23 = 23;
    public static final int ATTRS_30_24 = 24;
    public static final int ATTRS_30_25 = 25;
    public static final int ATTRS_30_26 = 26;
    public static final int ATTRS_30_27 = 27;
    public static final int ATTRS_30_28 = 28;
    public static final int ATTRS_30_29 = 29;
    public static final int ATTRS_30_30 = 30;
    public static final int ATTRS_30_31 = 31;
    public static final int ATTRS_30_32 = 32;
    public static final int ATTRS_30_33 = 33;
    public static final int ATTRS_30_34 = 34;
    public static final int ATTRS_30_35 = 35;
    public static final int ATTRS_30_36 = 36;
    public static final int ATTRS_30_37 = 37;
    /**
     * This constant picks up after the unnamed position 38. ATTRS_30_39 reads 2130969681 and
     * ATTRS_30_41 reads 2130969858, the last value. Removing the entry at 38 would make both of
     * these point one slot too far.
     */
    public static final int ATTRS_30_39 = 39;
    public static final int ATTRS_30_40 = 40;
    public static final int ATTRS_30_41 = 41;
    public static final int[] ATTRS_31 = {2130968767, 2130968788, 2130968789, 2130968790, 2130969657, 2130969703, 2130969704};
    public static final int[] ATTRS_32 = {2130969181, 2130969183, 2130969184};
    public static final int[] ATTRS_33 = {2130968807, 2130968810};
    /**
     * ATTRS_33_0 and ATTRS_34_0 (below) both equal 0 but select different ids: 2130968807 from
     * ATTRS_33 and 2130968808 from ATTRS_34. Because the constants are plain ints, pairing one
     * with the wrong array compiles and silently returns the other array's value.
     */
    public static final int ATTRS_33_0 = 0;
    public static final int ATTRS_33_1 = 1;
    public static final int[] ATTRS_34 = {2130968808, 2130969377, 2130969658};
    public static final int ATTRS_34_0 = 0;
    public static final int ATTRS_34_1 = 1;
    public static final int ATTRS_34_2 = 2;
    public static final int[] ATTRS_35 = {2130968822, 2130968823, 2130968824, 2130968916, 2130969037, 2130969038, 2130969039, 2130969040,
            2130969041, 2130969042, 2130969043, 2130969044, 2130969052, 2130969116, 2130969403, 2130969642,
            2130969644, 2130969742, 2130969893, 2130969895, 2130969896, 2130969903, 2130969906, 2130969909};
    public static final int[] ATTRS_36 = {2130969243, 2130969244};
    public static final int[] ATTRS_37 = {16843173, 16843551, 16844359, 2130968626, 2130969227};
    public static final int[] ATTRS_38 = {16843015, 2130968729, 2130968739, 2130968740};
    /**
     * ATTRS_39, ATTRS_40, ATTRS_42 and ATTRS_67 share long runs of the same ids but differ in
     * which extra ids they include. The same id can therefore sit at different positions in each.
     * All four start with 16842948, which is also the only value of ATTRS_142, position 1 of
     * ATTRS_68 and position 0 of ATTRS_111.
     */
    public static final int[] ATTRS_39 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968632,
            2130968685, 2130968686, 2130968687, 2130968761, 2130968898, 2130968899, 2130968985, 2130969085,
            2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969099, 2130969100, 2130969101, 2130969102,
            2130969103, 2130969134, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
            2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
            2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
            2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
            2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
            2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
            2130969292, 2130969293, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
            2130969303, 2130969307, 2130969318, 2130969463, 2130969464, 2130969545, 2130969552, 2130969560,
            2130969572, 2130969573, 2130969574, 2130969936, 2130969938, 2130969940, 2130969962};
    public static final int[] ATTRS_40 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968685, 2130968686, 2130968687,
            2130968761, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968895, 2130968898,
            2130968899, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091,
            2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969099, 2130969100,
            2130969101, 2130969102, 2130969103, 2130969134, 2130969235, 2130969245, 2130969246, 2130969247,
            2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
            2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
            2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
            2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
            2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
            2130969288, 2130969289, 2130969290, 2130969292, 2130969293, 2130969297, 2130969298, 2130969299,
            2130969300, 2130969301, 2130969302, 2130969303, 2130969307, 2130969312, 2130969318};
    public static final int[] ATTRS_41 = {2130968901, 2130969556};
    public static final int[] ATTRS_42 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968629, 2130968632, 2130968685, 2130968686, 2130968687, 2130968761, 2130968894, 2130968898,
            2130968899, 2130968966, 2130968985, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
            2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
            2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969134, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
            2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
            2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
            2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
            2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288,
            2130969289, 2130969290, 2130969292, 2130969293, 2130969297, 2130969298, 2130969299, 2130969300,
            2130969301, 2130969302, 2130969303, 2130969307, 2130969318, 2130969463, 2130969464, 2130969545,
            2130969552, 2130969560, 2130969574, 2130969730, 2130969938, 2130969940};
    public static final int[] ATTRS_43 = {2130969226, 2130969740};
    public static final int[] ATTRS_44 = {16842931, 2130969239, 2130969240, 2130969241, 2130969291, 2130969305, 2130969306};
    public static final int[] ATTRS_45 = {2130968641, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968951,
            2130968952, 2130968953, 2130969411};
    public static final int[] ATTRS_46 = {2130968638, 2130968639, 2130968682, 2130968830, 2130968990, 2130969120, 2130969711, 2130969864};
    /**
     * A one-element array whose value 2130969006 also appears at position 1 of ATTRS_48 and at
     * position 3 of ATTRS_11, where ATTRS_11_3 names it. It appears as well in ATTRS_22, ATTRS_50,
     * ATTRS_75, ATTRS_100, ATTRS_102, ATTRS_114 and ATTRS_121.
     */
    public static final int[] ATTRS_47 = {2130969006};
    public static final int[] ATTRS_48 = {2130968821, 2130969006, 2130969045, 2130969046, 2130969144, 2130969681, 2130969694};
    /**
     * Two ids with constants 0 and 1. ATTRS_51 below holds only this array's first id, so
     * ATTRS_49[ATTRS_49_0] and ATTRS_51[ATTRS_51_0] both read 2130968688, from two separate
     * arrays.
     */
    public static final int[] ATTRS_49 = {2130968688, 2130968689};
    public static final int ATTRS_49_0 = 0;
    public static final int ATTRS_49_1 = 1;
    /**
     * Seventeen ids: 8 on each of the first two lines and one on the last. Constants cover
     * positions 0 to 12, 15 and 16. Positions 13 and 14 hold 2130969660 and 2130969668 and have no
     * constant. ATTRS_50_15 reads 2130969681 and ATTRS_50_16 reads 2130969948.
     */
    public static final int[] ATTRS_50 = {16842766, 2130968663, 2130968664, 2130968703, 2130969006, 2130969023, 2130969060, 2130969061,
            2130969144, 2130969159, 2130969401, 2130969569, 2130969596, 2130969660, 2130969668, 2130969681,
            2130969948};
    public static final int ATTRS_50_0 = 0;
    public static final int ATTRS_50_1 = 1;
    public static final int ATTRS_50_2 = 2;
    public static final int ATTRS_50_3 = 3;
    public static final int ATTRS_50_4 = 4;
    public static final int ATTRS_50_5 = 5;
    public static final int ATTRS_50_6 = 6;
    public static final int ATTRS_50_7 = 7;
    public static final int ATTRS_50_8 = 8;
    public static final int ATTRS_50_9 = 9;
    public static final int ATTRS_50_10 = 10;
    public static final int ATTRS_50_11 = 11;
    public static final int ATTRS_50_12 = 12;
    public static final int ATTRS_50_15 = 15;
    public static final int ATTRS_50_16 = 16;
    public static final int[] ATTRS_51 = {2130968688};
    public static final int ATTRS_51_0 = 0;
    /**
     * Four ids, but only positions 1 and 2 are named: ATTRS_52_1 reads 2130969213 and ATTRS_52_2
     * reads 2130969324. Positions 0 and 3 hold 2130969158 and 2130969956.
     */
    public static final int[] ATTRS_52 = {2130969158, 2130969213, 2130969324, 2130969956};
    public static final int ATTRS_52_1 = 1;
    public static final int ATTRS_52_2 = 2;
    public static final int[] ATTRS_53 = {2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112};
    public static final int[] ATTRS_54 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969104, 2130969113, 2130969114, 2130969115,
            2130969945};
    /**
     * Three ids with constants for all of them. ATTRS_55_2 reads 2130969118, the last entry.
     */
    public static final int[] ATTRS_55 = {16843017, 16843264, 2130969118};
    public static final int ATTRS_55_0 = 0;
    public static final int ATTRS_55_1 = 1;
    public static final int ATTRS_55_2 = 2;
    /**
     * ATTRS_57 on the next line is this array without its middle value. As a result, 16842961 is
     * at position 2 here but at position 1 there, while 16842755 is at position 0 in both.
     */
    public static final int[] ATTRS_56 = {16842755, 16842960, 16842961};
    public static final int[] ATTRS_57 = {16842755, 16842961};
    public static final int[] ATTRS_58 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] ATTRS_59 = {16843173, 16844052};
    public static final int[] ATTRS_60 = {2130968628, 2130968700, 2130968722, 2130968917, 2130968939, 2130969174, 2130969175, 2130969176,
            2130969177, 2130969527, 2130969598, 2130969599, 2130969635, 2130969964};
    /**
     * Eight ids, with constants only for positions 3, 4 and 5. Those read 2130969529, 2130969531
     * and 2130969532. Positions 0 to 2 and 6 to 7 are unnamed.
     */
    public static final int[] ATTRS_61 = {2130969346, 2130969347, 2130969348, 2130969529, 2130969531, 2130969532, 2130969534, 2130969536};
    public static final int ATTRS_61_3 = 3;
    public static final int ATTRS_61_4 = 4;
    public static final int ATTRS_61_5 = 5;
    public static final int[] ATTRS_62 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968943, 2130969119, 2130969463, 2130969465, 2130969936, 2130969938,
            2130969940};
    /**
     * ATTRS_63 and ATTRS_65 each hold 21 ids, and their first 16 match. From position 16 their
     * tails are offset by one: ATTRS_63[16] is 2130969966, while ATTRS_65[16] is 2130969965. A
     * position taken from one of them does not carry over to the other.
     */
    public static final int[] ATTRS_63 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968943, 2130969119, 2130969463, 2130969465, 2130969938, 2130969940, 2130969966,
            2130969967, 2130969968, 2130969969, 2130969970};
    public static final int[] ATTRS_64 = {2130968943, 2130968985, 2130969119, 2130969224, 2130969465, 2130969545, 2130969547, 2130969548,
            2130969549, 2130969550, 2130969705, 2130969938};
    public static final int[] ATTRS_65 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968943, 2130969119, 2130969463, 2130969465, 2130969938, 2130969940, 2130969965,
            2130969966, 2130969967, 2130969968, 2130969969};
    public static final int[] ATTRS_66 = {2130969119, 2130969465, 2130969466, 2130969467, 2130969519, 2130969521, 2130969522, 2130969942,
            2130969943, 2130969944, 2130969959, 2130969960, 2130969961};
    public static final int[] ATTRS_67 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968685, 2130968686, 2130968687, 2130968761, 2130968898, 2130968899, 2130969134, 2130969245,
            2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
            2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
            2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
            2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
            2130969278, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
            2130969287, 2130969288, 2130969289, 2130969290, 2130969292, 2130969293, 2130969297, 2130969298,
            2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969307, 2130969318, 2130969400,
            2130969406, 2130969412, 2130969416};
    public static final int[] ATTRS_68 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968971, 2130968979, 2130969407, 2130969679};
    public static final int[] ATTRS_69 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_70 = {2130969178, 2130969182, 2130969932};
    public static final int[] ATTRS_71 = {16843436, 16843437};
    /**
     * Five ids with constants for positions 0 to 3. Position 4 holds 2130968663 and has no
     * constant. ATTRS_72_3 reads 2130968659.
     */
    public static final int[] ATTRS_72 = {2130968656, 2130968657, 2130968658, 2130968659, 2130968663};
    public static final int ATTRS_72_0 = 0;
    public static final int ATTRS_72_1 = 1;
    public static final int ATTRS_72_2 = 2;
    public static final int ATTRS_72_3 = 3;
    public static final int[] ATTRS_73 = {2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354};
    /**
     * Seven ids, each with a constant from 0 to 6. ATTRS_74_6 reads 2130969701, the last entry.
     */
    public static final int[] ATTRS_74 = {16843296, 16843916, 2130968998, 2130969698, 2130969699, 2130969700, 2130969701};
    public static final int ATTRS_74_0 = 0;
    public static final int ATTRS_74_1 = 1;
    public static final int ATTRS_74_2 = 2;
    public static final int ATTRS_74_3 = 3;
    public static final int ATTRS_74_4 = 4;
    public static final int ATTRS_74_5 = 5;
    public static final int ATTRS_74_6 = 6;
    /**
     * Twenty-two ids: 9 on the first line, 8 on the second and 5 on the last. Constants cover
     * positions 0 to 16 and 19 to 21. Positions 17 and 18 hold 2130969660 and 2130969668 and are
     * unnamed. ATTRS_75_19 reads 2130969743.
     */
    public static final int[] ATTRS_75 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968927,
            2130969006, 2130969160, 2130969162, 2130969163, 2130969164, 2130969166, 2130969167, 2130969596,
            2130969660, 2130969668, 2130969743, 2130969744, 2130969908};
    public static final int ATTRS_75_0 = 0;
    public static final int ATTRS_75_1 = 1;
    public static final int ATTRS_75_2 = 2;
    public static final int ATTRS_75_3 = 3;
    public static final int ATTRS_75_4 = 4;
    public static final int ATTRS_75_5 = 5;
    public static final int ATTRS_75_6 = 6;
    public static final int ATTRS_75_7 = 7;
    public static final int ATTRS_75_8 = 8;
    public static final int ATTRS_75_9 = 9;
    public static final int ATTRS_75_10 = 10;
    public static final int ATTRS_75_11 = 11;
    public static final int ATTRS_75_12 = 12;
    public static final int ATTRS_75_13 = 13;
    public static final int ATTRS_75_14 = 14;
    public static final int ATTRS_75_15 = 15;
    public static final int ATTRS_75_16 = 16;
    public static final int ATTRS_75_19 = 19;
    public static final int ATTRS_75_20 = 20;
    public static final int ATTRS_75_21 = 21;
    /**
     * Four ids, all named. Its last two values, 2130969657 and 2130969704, also appear in
     * ATTRS_31, at positions 4 and 6 there.
     */
    public static final int[] ATTRS_76 = {16842766, 2130968766, 2130969657, 2130969704};
    public static final int ATTRS_76_0 = 0;
    public static final int ATTRS_76_1 = 1;
    public static final int ATTRS_76_2 = 2;
    public static final int ATTRS_76_3 = 3;
    /**
     * Eleven ids, with constants for positions 1 to 5 and 7 to 10. Position 0 holds 16843277 and
     * position 6 holds 2130969478, and neither has a constant. ATTRS_77_10 reads 2130969983, the
     * last entry.
     */
    public static final int[] ATTRS_77 = {16843277, 2130968663, 2130968954, 2130968955, 2130968956, 2130968957, 2130969478, 2130969579,
            2130969981, 2130969982, 2130969983};
    public static final int ATTRS_77_1 = 1;
    public static final int ATTRS_77_2 = 2;
    public static final int ATTRS_77_3 = 3;
    public static final int ATTRS_77_4 = 4;
    public static final int ATTRS_77_5 = 5;
    public static final int ATTRS_77_7 = 7;
    public static final int ATTRS_77_8 = 8;
    public static final int ATTRS_77_9 = 9;
    public static final int ATTRS_77_10 = 10;
    /**
     * Ten ids, each named from 0 to 9. Its first four values match positions 1 to 4 of ATTRS_75,
     * but under different constants: ATTRS_78_0 and ATTRS_75_1 both read 16843191.
     */
    public static final int[] ATTRS_78 = {16843191, 16843192, 16843193, 16843194, 2130969194, 2130969206, 2130969207, 2130969214,
            2130969215, 2130969220};
    public static final int ATTRS_78_0 = 0;
    public static final int ATTRS_78_1 = 1;
    public static final int ATTRS_78_2 = 2;
    public static final int ATTRS_78_3 = 3;
    public static final int ATTRS_78_4 = 4;
    public static final int ATTRS_78_5 = 5;
    public static final int ATTRS_78_6 = 6;
    public static final int ATTRS_78_7 = 7;
    public static final int ATTRS_78_8 = 8;
    public static final int ATTRS_78_9 = 9;
    public static final int[] ATTRS_79 = {16843237, 2130968744, 2130968768, 2130968770, 2130968771, 2130968772, 2130968773, 2130969596,
            2130969660, 2130969668, 2130969734, 2130969743, 2130969744};
    /**
     * Eleven ids, with constants for every position except 5. Position 5 holds 2130968739, and
     * ATTRS_83_0 names that same id in the smaller ATTRS_83. ATTRS_80_10 reads 2130969950, which
     * is also ATTRS_83[1] and the only entry of ATTRS_128.
     */
    public static final int[] ATTRS_80 = {16843015, 2130968729, 2130968731, 2130968733, 2130968734, 2130968739, 2130968760, 2130968775,
            2130969024, 2130969031, 2130969950};
    public static final int ATTRS_80_0 = 0;
    public static final int ATTRS_80_1 = 1;
    public static final int ATTRS_80_2 = 2;
    public static final int ATTRS_80_3 = 3;
    public static final int ATTRS_80_4 = 4;
    public static final int ATTRS_80_6 = 6;
    public static final int ATTRS_80_7 = 7;
    public static final int ATTRS_80_8 = 8;
    public static final int ATTRS_80_9 = 9;
    public static final int ATTRS_80_10 = 10;
    public static final int[] ATTRS_81 = {2130969735, 2130969736};
    public static final int[] ATTRS_82 = {2130968972, 2130968977, 2130968978, 2130968980, 2130969233};
    public static final int[] ATTRS_83 = {2130968739, 2130969950};
    public static final int ATTRS_83_0 = 0;
    public static final int ATTRS_83_1 = 1;
    /**
     * Two ids, both named: ATTRS_84_0 reads 2130969660 and ATTRS_84_1 reads 2130969668. The same
     * pair sits at positions 8 and 9 of ATTRS_121, so the index for an id depends entirely on
     * which array holds it.
     */
    public static final int[] ATTRS_84 = {2130969660, 2130969668};
    public static final int ATTRS_84_0 = 0;
    public static final int ATTRS_84_1 = 1;
    public static final int[] ATTRS_85 = {2130969868, 2130969869, 2130969870, 2130969871, 2130969927, 2130969928, 2130969929};
    /**
     * ATTRS_86 and ATTRS_87 differ only at position 0, 16843958 versus 16842804. Their _1
     * constants both read 16844159 and their _2 constants both read 2130969323.
     */
    public static final int[] ATTRS_86 = {16843958, 16844159, 2130969323};
    public static final int ATTRS_86_0 = 0;
    public static final int ATTRS_86_1 = 1;
    public static final int ATTRS_86_2 = 2;
    public static final int[] ATTRS_87 = {16842804, 16844159, 2130969323};
    public static final int ATTRS_87_0 = 0;
    public static final int ATTRS_87_1 = 1;
    public static final int ATTRS_87_2 = 2;
    public static final int[] ATTRS_88 = {2130968663, 2130968809, 2130969225};
    /**
     * Five ids, all named from 0 to 4. ATTRS_89_2 reads 2130969472, which is also position 21 of
     * ATTRS_1 and position 12 of ATTRS_22.
     */
    public static final int[] ATTRS_89 = {2130969342, 2130969344, 2130969472, 2130969752, 2130969894};
    public static final int ATTRS_89_0 = 0;
    public static final int ATTRS_89_1 = 1;
    public static final int ATTRS_89_2 = 2;
    public static final int ATTRS_89_3 = 3;
    public static final int ATTRS_89_4 = 4;
    public static final int[] ATTRS_90 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_91 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968627, 2130968902,
            2130969166, 2130969167, 2130969517, 2130969674, 2130969916};
    public static final int[] ATTRS_92 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969568, 2130969745};
    public static final int[] ATTRS_93 = {2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422};
    public static final int[] ATTRS_94 = {2130968629, 2130968632, 2130968985, 2130969462, 2130969464, 2130969545, 2130969572, 2130969573,
            2130969574, 2130969938};
    public static final int[] ATTRS_95 = {2130969520, 2130969523};
    public static final int[] ATTRS_96 = {2130968636, 2130968940, 2130969235, 2130969423, 2130969463, 2130969682};
    public static final int[] ATTRS_97 = {2130968958, 2130969236};
    public static final int[] ATTRS_98 = {2130969795, 2130969796, 2130969797};
    public static final int[] ATTRS_99 = {16843093, 16843097, 16843173, 2130969345, 2130969660};
    public static final int[] ATTRS_100 = {2130968614, 2130968663, 2130969006, 2130969192, 2130969193, 2130969198, 2130969199, 2130969203,
            2130969204, 2130969205, 2130969217, 2130969218, 2130969219, 2130969220, 2130969230, 2130969408};
    public static final int[] ATTRS_101 = {2130969137, 2130969201, 2130969410, 2130969529, 2130969534, 2130969536, 2130969660, 2130969668};
    /**
     * Thirty-six ids: 8 on each of the first four lines and 4 on the last. Constants cover 1 to 28
     * and 31 to 35. Position 0 holds 16842931, and positions 29 and 30 hold 2130969660 and
     * 2130969668, and none of these three has a constant.
     */
    public static final int[] ATTRS_102 = {16842931, 16842964, 16842973, 16843039, 2130968706, 2130968977, 2130968978, 2130968996,
            2130969006, 2130969137, 2130969193, 2130969195, 2130969197, 2130969198, 2130969199, 2130969200,
            2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
            2130969216, 2130969218, 2130969220, 2130969221, 2130969408, 2130969660, 2130969668, 2130969746,
            2130969747, 2130969748, 2130969749, 2130969917};
    public static final int ATTRS_102_1 = 1;
    public static final int ATTRS_102_2 = 2;
    public static final int ATTRS_102_3 = 3;
    public static final int ATTRS_102_4 = 4;
    public static final int ATTRS_102_5 = 5;
    public static final int ATTRS_102_6 = 6;
    public static final int ATTRS_102_7 = 7;
    public static final int ATTRS_102_8 = 8;
    public static final int ATTRS_102_9 = 9;
    public static final int ATTRS_102_10 = 10;
    public static final int ATTRS_102_11 = 11;
    public static final int ATTRS_102_12 = 12;
    public static final int ATTRS_102_13 = 13;
    public static final int ATTRS_102_14 = 14;
    public static final int ATTRS_102_15 = 15;
    public static final int ATTRS_102_16 = 16;
    public static final int ATTRS_102_17 = 17;
    public static final int ATTRS_102_18 = 18;
    public static final int ATTRS_102_19 = 19;
    public static final int ATTRS_102_20 = 20;
    public static final int ATTRS_102_21 = 21;
    public static final int ATTRS_102_22 = 22;
    public static final int ATTRS_102_23 = 23;
    public static final int ATTRS_102_24 = 24;
    public static final int ATTRS_102_25 = 25;
    public static final int ATTRS_102_26 = 26;
    public static final int ATTRS_102_27 = 27;
    public static final int ATTRS_102_28 = 28;
    /**
     * Resumes after the two unnamed positions. ATTRS_102_31 reads 2130969746 and ATTRS_102_35
     * reads 2130969917, the last entry. A valid index here must stay below the length of 36.
     */
    public static final int ATTRS_102_31 = 31;
    public static final int ATTRS_102_32 = 32;
    public static final int ATTRS_102_33 = 33;
    public static final int ATTRS_102_34 = 34;
    public static final int ATTRS_102_35 = 35;
    public static final int[] ATTRS_103 = {2130968806, 2130969794};
    public static final int[] ATTRS_104 = {2130968643, 2130968982, 2130968983, 2130968984, 2130969322, 2130969396, 2130969405, 2130969468,
            2130969476, 2130969525, 2130969597, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719,
            2130969918, 2130969919, 2130969920};
    public static final int[] ATTRS_105 = {16843126, 16843465, 2130969526};
    public static final int[] ATTRS_106 = {2130969731};
    public static final int[] ATTRS_107 = {16842972, 16843551, 2130969279, 2130969463, 2130969962};
    /**
     * A single id. 2130969377 is also position 1 of ATTRS_34, named by ATTRS_34_1, so ATTRS_108_0
     * and ATTRS_34_1 read the same value from different arrays.
     */
    public static final int[] ATTRS_108 = {2130969377};
    public static final int ATTRS_108_0 = 0;
    public static final int[] ATTRS_109 = {2130969414, 2130969953};
    public static final int[] ATTRS_110 = {2130969528, 2130969535};
    /**
     * Twelve ids, but only position 0 is named. ATTRS_111_0 reads 16842948, the same value that
     * opens ATTRS_39, ATTRS_40, ATTRS_42 and ATTRS_67.
     */
    public static final int[] ATTRS_111 = {16842948, 16842987, 16842993, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066,
            2130969237, 2130969595, 2130969710, 2130969721};
    public static final int ATTRS_111_0 = 0;
    public static final int[] ATTRS_112 = {2130969187};
    public static final int ATTRS_112_0 = 0;
    public static final int[] ATTRS_113 = {2130968695};
    public static final int ATTRS_113_0 = 0;
    public static final int[] ATTRS_114 = {16842804, 16843087, 16843088, 2130968663, 2130968959, 2130968961, 2130969006, 2130969117,
            2130969145, 2130969472, 2130969743, 2130969744, 2130969892};
    public static final int[] ATTRS_115 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968630, 2130968631,
            2130968645, 2130968653, 2130968663, 2130968811, 2130968892, 2130968960, 2130969122, 2130969137,
            2130969145, 2130969168, 2130969234, 2130969575, 2130969576, 2130969650, 2130969651, 2130969652,
            2130969750, 2130969759, 2130969949, 2130969963};
    /**
     * Ten ids, each named from 0 to 9. The values are not consecutive, so a position does not
     * compute its id. ATTRS_116_4 reads 2130968926, but ATTRS_116_5 reads 2130968928, not
     * 2130968927.
     */
    public static final int[] ATTRS_116 = {2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968928, 2130968929, 2130968930,
            2130968931, 2130968932};
    public static final int ATTRS_116_0 = 0;
    public static final int ATTRS_116_1 = 1;
    public static final int ATTRS_116_2 = 2;
    public static final int ATTRS_116_3 = 3;
    public static final int ATTRS_116_4 = 4;
    public static final int ATTRS_116_5 = 5;
    public static final int ATTRS_116_6 = 6;
    public static final int ATTRS_116_7 = 7;
    public static final int ATTRS_116_8 = 8;
    public static final int ATTRS_116_9 = 9;
    public static final int[] ATTRS_117 = {2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130969660,
            2130969668, 2130969743, 2130969744};
    /**
     * Eight ids, with constants only for positions 2 to 6. ATTRS_118_6 reads 2130969660. Position
     * 7 holds 2130969668 without a constant, and positions 0 and 1 are unnamed too.
     */
    public static final int[] ATTRS_118 = {16843039, 16843040, 16843840, 2130968663, 2130968690, 2130968921, 2130969660, 2130969668};
    public static final int ATTRS_118_2 = 2;
    public static final int ATTRS_118_3 = 3;
    public static final int ATTRS_118_4 = 4;
    public static final int ATTRS_118_5 = 5;
    public static final int ATTRS_118_6 = 6;
    public static final int[] ATTRS_119 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969135, 2130969136, 2130969228, 2130969229,
            2130969415, 2130969865, 2130969866, 2130969867, 2130969872, 2130969873, 2130969874, 2130969878,
            2130969879, 2130969880, 2130969881, 2130969882, 2130969886, 2130969887, 2130969888, 2130969923,
            2130969924, 2130969925, 2130969930, 2130969931, 2130969932};
    public static final int[] ATTRS_120 = {2130969707, 2130969708, 2130969709};
    /**
     * Ten ids, all named. ATTRS_121_8 and ATTRS_121_9 read 2130969660 and 2130969668, the same ids
     * that ATTRS_84_0 and ATTRS_84_1 select from the two-element ATTRS_84.
     */
    public static final int[] ATTRS_121 = {16843039, 2130968612, 2130968633, 2130968660, 2130968663, 2130968664, 2130969006, 2130969397,
            2130969660, 2130969668};
    public static final int ATTRS_121_0 = 0;
    public static final int ATTRS_121_1 = 1;
    public static final int ATTRS_121_2 = 2;
    public static final int ATTRS_121_3 = 3;
    public static final int ATTRS_121_4 = 4;
    public static final int ATTRS_121_5 = 5;
    public static final int ATTRS_121_6 = 6;
    public static final int ATTRS_121_7 = 7;
    public static final int ATTRS_121_8 = 8;
    public static final int ATTRS_121_9 = 9;
    public static final int[] ATTRS_122 = {16842930, 16843126, 16843131, 16843362, 2130969563};
    public static final int[] ATTRS_123 = {16842960, 2130968900};
    /**
     * Same contents as ATTRS_8, but a different array object, so writes to one never show in the
     * other.
     */
    public static final int[] ATTRS_124 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_125 = {16843161};
    public static final int[] ATTRS_126 = {2130968962};
    public static final int[] ATTRS_127 = {16843044, 16843045, 16843074, 2130969683, 2130969714, 2130969761, 2130969762, 2130969764,
            2130969875, 2130969876, 2130969877, 2130969922, 2130969934, 2130969935};
    public static final int[] ATTRS_128 = {2130969950};
    public static final int[] ATTRS_129 = {16842754, 16842994, 16843087};
    public static final int ATTRS_129_0 = 0;
    public static final int ATTRS_129_1 = 1;
    public static final int ATTRS_129_2 = 2;
    /**
     * Twenty-seven ids, each named from 0 to 26. Up to position 21 each value is 2130969765 plus
     * its index, so ATTRS_130_21 reads 2130969786. From 22 on the values skip ahead: ATTRS_130_22
     * reads 2130969788. Using a larger index such as ATTRS_133_73 here would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_130 = {2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772,
            2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780,
            2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969788, 2130969789,
            2130969791, 2130969792, 2130969793};
    public static final int ATTRS_130_0 = 0;
    public static final int ATTRS_130_1 = 1;
    public static final int ATTRS_130_2 = 2;
    public static final int ATTRS_130_3 = 3;
    public static final int ATTRS_130_4 = 4;
    public static final int ATTRS_130_5 = 5;
    public static final int ATTRS_130_6 = 6;
    public static final int ATTRS_130_7 = 7;
    public static final int ATTRS_130_8 = 8;
    public static final int ATTRS_130_9 = 9;
    public static final int ATTRS_130_10 = 10;
    public static final int ATTRS_130_11 = 11;
    public static final int ATTRS_130_12 = 12;
    public static final int ATTRS_130_13 = 13;
    public static final int ATTRS_130_14 = 14;
    public static final int ATTRS_130_15 = 15;
    public static final int ATTRS_130_16 = 16;
    public static final int ATTRS_130_17 = 17;
    public static final int ATTRS_130_18 = 18;
    public static final int ATTRS_130_19 = 19;
    public static final int ATTRS_130_20 = 20;
    public static final int ATTRS_130_21 = 21;
    public static final int ATTRS_130_22 = 22;
    public static final int ATTRS_130_23 = 23;
    public static final int ATTRS_130_24 = 24;
    public static final int ATTRS_130_25 = 25;
    public static final int ATTRS_130_26 = 26;
    /**
     * Sixteen ids, with constants for 0 to 10, 12 and 14. ATTRS_131_12 reads 2130969105 and
     * ATTRS_131_14 reads 2130969798. Positions 11, 13 and 15 hold 16844165, 2130969114 and
     * 2130969853 and are unnamed.
     */
    public static final int[] ATTRS_131 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969105, 2130969114, 2130969798, 2130969853};
    public static final int ATTRS_131_0 = 0;
    public static final int ATTRS_131_1 = 1;
    public static final int ATTRS_131_2 = 2;
    public static final int ATTRS_131_3 = 3;
    public static final int ATTRS_131_4 = 4;
    public static final int ATTRS_131_5 = 5;
    public static final int ATTRS_131_6 = 6;
    public static final int ATTRS_131_7 = 7;
    public static final int ATTRS_131_8 = 8;
    public static final int ATTRS_131_9 = 9;
    public static final int ATTRS_131_10 = 10;
    public static final int ATTRS_131_12 = 12;
    public static final int ATTRS_131_14 = 14;
    public static final int[] ATTRS_132 = {2130969848};
    public static final int ATTRS_132_0 = 0;
    /**
     * Seventy-four ids: 9 on the first line, 8 on each following full line and one on the last.
     * Constants cover 0 to 61 and 64 to 73. Positions 62 and 63 hold 2130969660 and 2130969668 and
     * are unnamed.
     */
    public static final int[] ATTRS_133 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712,
            2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720,
            2130968721, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968941,
            2130968942, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019,
            2130969020, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969032,
            2130969033, 2130969036, 2130969139, 2130969140, 2130969141, 2130969142, 2130969150, 2130969151,
            2130969152, 2130969153, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969553,
            2130969554, 2130969555, 2130969565, 2130969566, 2130969567, 2130969660, 2130969668, 2130969723,
            2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969756, 2130969757,
            2130969758};
    public static final int ATTRS_133_0 = 0;
    public static final int ATTRS_133_1 = 1;
    public static final int ATTRS_133_2 = 2;
    public static final int ATTRS_133_3 = 3;
    public static final int ATTRS_133_4 = 4;
    public static final int ATTRS_133_5 = 5;
    public static final int ATTRS_133_6 = 6;
    public static final int ATTRS_133_7 = 7;
    public static final int ATTRS_133_8 = 8;
    public static final int ATTRS_133_9 = 9;
    public static final int ATTRS_133_10 = 10;
    public static final int ATTRS_133_11 = 11;
    public static final int ATTRS_133_12 = 12;
    public static final int ATTRS_133_13 = 13;
    public static final int ATTRS_133_14 = 14;
    public static final int ATTRS_133_15 = 15;
    public static final int ATTRS_133_16 = 16;
    public static final int ATTRS_133_17 = 17;
    public static final int ATTRS_133_18 = 18;
    public static final int ATTRS_133_19 = 19;
    public static final int ATTRS_133_20 = 20;
    public static final int ATTRS_133_21 = 21;
    public static final int ATTRS_133_22 = 22;
    public static final int ATTRS_133_23 = 23;
    public static final int ATTRS_133_24 = 24;
    public static final int ATTRS_133_25 = 25;
    public static final int ATTRS_133_26 = 26;
    public static final int ATTRS_133_27 = 27;
    public static final int ATTRS_133_28 = 28;
    public static final int ATTRS_133_29 = 29;
    public static final int ATTRS_133_30 = 30;
    public static final int ATTRS_133_31 = 31;
    public static final int ATTRS_133_32 = 32;
    public static final int ATTRS_133_33 = 33;
    public static final int ATTRS_133_34 = 34;
    public static final int ATTRS_133_35 = 35;
    public static final int ATTRS_133_36 = 36;
    public static final int ATTRS_133_37 = 37;
    public static final int ATTRS_133_38 = 38;
    public static final int ATTRS_133_39 = 39;
    public static final int ATTRS_133_40 = 40;
    public static final int ATTRS_133_41 = 41;
    public static final int ATTRS_133_42 = 42;
    public static final int ATTRS_133_43 = 43;
    public static final int ATTRS_133_44 = 44;
    public static final int ATTRS_133_45 = 45;
    public static final int ATTRS_133_46 = 46;
    public static final int ATTRS_133_47 = 47;
    public static final int ATTRS_133_48 = 48;
    public static final int ATTRS_133_49 = 49;
    public static final int ATTRS_133_50 = 50;
    public static final int ATTRS_133_51 = 51;
    public static final int ATTRS_133_52 = 52;
    public static final int ATTRS_133_53 = 53;
    public static final int ATTRS_133_54 = 54;
    public static final int ATTRS_133_55 = 55;
    public static final int ATTRS_133_56 = 56;
    public static final int ATTRS_133_57 = 57;
    public static final int ATTRS_133_58 = 58;
    public static final int ATTRS_133_59 = 59;
    public static final int ATTRS_133_60 = 60;
    public static final int ATTRS_133_61 = 61;
    /**
     * Resumes after the unnamed positions 62 and 63. ATTRS_133_64 reads 2130969723 and
     * ATTRS_133_73 reads 2130969758, the final entry.
     */
    public static final int ATTRS_133_64 = 64;
    public static final int ATTRS_133_65 = 65;
    public static final int ATTRS_133_66 = 66;
    public static final int ATTRS_133_67 = 67;
    public static final int ATTRS_133_68 = 68;
    public static final int ATTRS_133_69 = 69;
    public static final int ATTRS_133_70 = 70;
    public static final int ATTRS_133_71 = 71;
    public static final int ATTRS_133_72 = 72;
    public static final int ATTRS_133_73 = 73;
    /**
     * Three ids, all named. ATTRS_134_0 reads 16842804, and the other two read 2130969021 and
     * 2130969022.
     */
    public static final int[] ATTRS_134 = {16842804, 2130969021, 2130969022};
    public static final int ATTRS_134_0 = 0;
    public static final int ATTRS_134_1 = 1;
    public static final int ATTRS_134_2 = 2;
    public static final int[] ATTRS_135 = {16842927, 16843072, 2130968730, 2130968819, 2130968820, 2130968903, 2130968904, 2130968905,
            2130968906, 2130968907, 2130968908, 2130969341, 2130969343, 2130969398, 2130969408, 2130969470,
            2130969471, 2130969563, 2130969751, 2130969753, 2130969754, 2130969893, 2130969897, 2130969898,
            2130969899, 2130969900, 2130969901, 2130969902, 2130969904, 2130969905};
    /**
     * Nine ids, each named from 0 to 8. ATTRS_136_4 reads 16843071, the only value of ATTRS_3, and
     * ATTRS_136_8 reads 2130969680.
     */
    public static final int[] ATTRS_136 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663, 2130969680};
    public static final int ATTRS_136_0 = 0;
    public static final int ATTRS_136_1 = 1;
    public static final int ATTRS_136_2 = 2;
    public static final int ATTRS_136_3 = 3;
    public static final int ATTRS_136_4 = 4;
    public static final int ATTRS_136_5 = 5;
    public static final int ATTRS_136_6 = 6;
    public static final int ATTRS_136_7 = 7;
    public static final int ATTRS_136_8 = 8;
    public static final int[] ATTRS_137 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969936};
    public static final int[] ATTRS_138 = {16842960, 2130968651, 2130968896, 2130968897, 2130969001, 2130969236, 2130969460, 2130969545,
            2130969722, 2130969937, 2130969939};
    public static final int[] ATTRS_139 = {2130968900, 2130969588, 2130969589, 2130969590, 2130969591};
    public static final int[] ATTRS_140 = {16842752, 16842970, 2130969530, 2130969533, 2130969863};
    public static final int[] ATTRS_141 = {16842964, 2130968663, 2130968664};
    /**
     * A single id, 16842948, also the first entry of several longer arrays, such as ATTRS_39 and
     * ATTRS_111, and position 1 of ATTRS_68.
     */
    public static final int[] ATTRS_142 = {16842948};
    /**
     * Three ids with no constants. 16842960 also leads ATTRS_9, ATTRS_123 and ATTRS_138, and
     * 16842994 is position 1 of ATTRS_129, where ATTRS_129_1 names it.
     */
    public static final int[] ATTRS_143 = {16842960, 16842994, 16842995};
}
