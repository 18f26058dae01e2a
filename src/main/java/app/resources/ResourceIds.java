/*
 * Holds fixed integer tables and named positions into them, with no methods. Each public int[]
 * field gets a literal list of values in the static initializer. Each scalar int field whose name
 * is an array's name plus an underscore and a number holds that number, for use as an index into
 * that array. A caller reads an entry as, for example, idListk[idListk_3], which yields
 * 2130969021. Every field is a blank final set once in the static block, so none is a compile-time
 * constant, and the first read of any field runs the whole initializer. Nothing in this class
 * reads or changes these fields after initialization.
 */
package app.resources;

/**
 * Being abstract, the class cannot be created with new. It has only static members, so callers
 * reach everything through the class name. No constructor is declared, so the default one exists
 * and a subclass could be written, but it would share these same static fields rather than get
 * copies of them.
 */
public abstract class ResourceIds
{
    /**
     * Nine named positions, 0 through 8, into idListk, which holds nine entries, so each slot of
     * that array has a name and idListk_8 is its last index. These fields are final but assigned
     * in the static block rather than at their declaration, so they are not constant expressions.
     * They cannot be used as switch case labels, and other classes read their values at run time
     * rather than having them inlined when compiled.
     */
    public static final int idListk_0;
    public static final int idListk_1;
    public static final int idListk_2;
    public static final int idListk_3;
    public static final int idListk_4;
    public static final int idListk_5;
    public static final int idListk_6;
    public static final int idListk_7;
    public static final int idListk_8;
    /**
     * Positions 0 to 2 of the three-entry idListv, one name per slot. Nothing ties a name to its
     * array at compile time: idListv_2 indexes idListk just as readily and lands on 16844096
     * there, not on idListv's 2130969331. Only the shared prefix shows which array a name belongs
     * to.
     */
    public static final int idListv_0;
    public static final int idListv_1;
    public static final int idListv_2;
    /**
     * Named positions into the 24-entry idListJ. The names run from 0 to 21 and then jump to 23,
     * so position 22, which holds 2130969636, can only be reached by its number. Code that walks
     * these names or adds one to a name should not assume each index below the array length has a
     * constant. idListJ_23 names the last slot.
     */
    public static final int idListJ_0;
    public static final int idListJ_1;
    public static final int idListJ_2;
    public static final int idListJ_3;
    public static final int idListJ_4;
    public static final int idListJ_5;
    public static final int idListJ_6;
    public static final int idListJ_7;
    public static final int idListJ_8;
    public static final int idListJ_9;
    public static final int idListJ_10;
    public static final int idListJ_11;
    public static final int idListJ_12;
    public static final int idListJ_13;
    public static final int idListJ_14;
    public static final int idListJ_15;
    public static final int idListJ_16;
    public static final int idListJ_17;
    public static final int idListJ_18;
    public static final int idListJ_19;
    public static final int idListJ_20;
    public static final int idListJ_21;
    public static final int idListJ_23;
    /**
     * The only named position into idListk0, an eleven-entry array. It selects 2130968755, and the
     * other ten entries have no constant here.
     */
    public static final int idListk0_0;
    /**
     * Positions into the 42-entry idListn0, covering 0, 1, 3 through 37, and 39 through 41. Index
     * 2 (16842904) and index 38 (2130969636) have no name. Forty-two entries give indices 0 to 41,
     * so idListn0_41 is the last valid one, and an index of 42 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int idListn0_0;
    public static final int idListn0_1;
    public static final int idListn0_3;
    public static final int idListn0_4;
    public static final int idListn0_5;
    public static final int idListn0_6;
    public static final int idListn0_7;
    public static final int idListn0_8;
    public static final int idListn0_9;
    public static final int idListn0_10;
    public static final int idListn0_11;
    public static final int idListn0_12;
    public static final int idListn0_13;
    public static final int idListn0_14;
    public static final int idListn0_15;
    public static final int idListn0_16;
    public static final int idListn0_17;
    public static final int idListn0_18;
    public static final int idListn0_19;
    public static final int idListn0_20;
    public static final int idListn0_21;
    public static final int idListn0_22;
    public static final int idListn0_23;
    public static final int idListn0_24;
    public static final int idListn0_25;
    public static final int idListn0_26;
    public static final int idListn0_27;
    public static final int idListn0_28;
    public static final int idListn0_29;
    public static final int idListn0_30;
    public static final int idListn0_31;
    public static final int idListn0_32;
    public static final int idListn0_33;
    public static final int idListn0_34;
    public static final int idListn0_35;
    public static final int idListn0_36;
    public static final int idListn0_37;
    public static final int idListn0_39;
    public static final int idListn0_40;
    public static final int idListn0_41;
    /**
     * Both slots of the two-entry idListe1.
     */
    public static final int idListe1_0;
    public static final int idListe1_1;
    /**
     * All three slots of idListh1. idListh1_1 selects 2130969391, which is also the single value
     * of idListV4.
     */
    public static final int idListh1_0;
    public static final int idListh1_1;
    public static final int idListh1_2;
    /**
     * Both slots of idListz1. Its first entry, 2130968693, is also the only entry of idListD1.
     */
    public static final int idListz1_0;
    public static final int idListz1_1;
    /**
     * Index 0 of the one-entry idListD1. Any other index falls outside that array and throws.
     */
    public static final int idListD1_0;
    /**
     * All three slots of idListI1. idListI1_2 selects 2130969138, the last entry.
     */
    public static final int idListI1_0;
    public static final int idListI1_1;
    public static final int idListI1_2;
    /**
     * Five names for the five entries of idListc2. idListc2_4 reads 2130968668, a value that also
     * appears in idListJ, idListC1, idListr2, idListR2 and other tables, so the same number can be
     * reached through several array and index pairs.
     */
    public static final int idListc2_0;
    public static final int idListc2_1;
    public static final int idListc2_2;
    public static final int idListc2_3;
    public static final int idListc2_4;
    /**
     * Seven names, 0 to 6, for the seven entries of idListj2.
     */
    public static final int idListj2_0;
    public static final int idListj2_1;
    public static final int idListj2_2;
    public static final int idListj2_3;
    public static final int idListj2_4;
    public static final int idListj2_5;
    public static final int idListj2_6;
    /**
     * Positions into the 22-entry idListr2, covering 0 through 16 and 19 through 21. Indices 17
     * and 18 hold 2130969628 and 2130969636 and have no name here. idListr2_21 is the last slot
     * and selects 2130969892.
     */
    public static final int idListr2_0;
    public static final int idListr2_1;
    public static final int idListr2_2;
    public static final int idListr2_3;
    public static final int idListr2_4;
    public static final int idListr2_5;
    public static final int idListr2_6;
    public static final int idListr2_7;
    public static final int idListr2_8;
    public static final int idListr2_9;
    public static final int idListr2_10;
    public static final int idListr2_11;
    public static final int idListr2_12;
    public static final int idListr2_13;
    public static final int idListr2_14;
    public static final int idListr2_15;
    public static final int idListr2_16;
    public static final int idListr2_19;
    public static final int idListr2_20;
    public static final int idListr2_21;
    /**
     * All four slots of idListM2.
     */
    public static final int idListM2_0;
    public static final int idListM2_1;
    public static final int idListM2_2;
    public static final int idListM2_3;
    /**
     * Positions into the eleven-entry idListR2. The names start at 1 and skip 6, so index 0
     * (16843277) and index 6 (2130969493) have no name. idListR2_10 is the last slot.
     */
    public static final int idListR2_1;
    public static final int idListR2_2;
    public static final int idListR2_3;
    public static final int idListR2_4;
    public static final int idListR2_5;
    public static final int idListR2_7;
    public static final int idListR2_8;
    public static final int idListR2_9;
    public static final int idListR2_10;
    /**
     * All ten slots, 0 through 9, of idListb3.
     */
    public static final int idListb3_0;
    public static final int idListb3_1;
    public static final int idListb3_2;
    public static final int idListb3_3;
    public static final int idListb3_4;
    public static final int idListb3_5;
    public static final int idListb3_6;
    public static final int idListb3_7;
    public static final int idListb3_8;
    public static final int idListb3_9;
    /**
     * Positions into the eleven-entry idListn3, passing over 5. Index 5 holds 2130968744 and has
     * no name here.
     */
    public static final int idListn3_0;
    public static final int idListn3_1;
    public static final int idListn3_2;
    public static final int idListn3_3;
    public static final int idListn3_4;
    public static final int idListn3_6;
    public static final int idListn3_7;
    public static final int idListn3_8;
    public static final int idListn3_9;
    public static final int idListn3_10;
    /**
     * Both slots of idListA3. Its two values, 2130968744 and 2130969935, are also entries 5 and 10
     * of idListn3.
     */
    public static final int idListA3_0;
    public static final int idListA3_1;
    /**
     * Both slots of idListD3. It holds 2130969628 followed by 2130969636, a pair that also appears
     * side by side in many of the larger tables.
     */
    public static final int idListD3_0;
    public static final int idListD3_1;
    /**
     * idListH3 and idListL3 each have three entries and share their last two values, 16844159 and
     * 2130969337. So idListH3_1 and idListL3_1 read the same number, as do the two _2 names, while
     * index 0 differs between the arrays.
     */
    public static final int idListH3_0;
    public static final int idListH3_1;
    public static final int idListH3_2;
    public static final int idListL3_0;
    public static final int idListL3_1;
    public static final int idListL3_2;
    /**
     * All five slots of idListQ3.
     */
    public static final int idListQ3_0;
    public static final int idListQ3_1;
    public static final int idListQ3_2;
    public static final int idListQ3_3;
    public static final int idListQ3_4;
    /**
     * Positions into the 36-entry idListi4, covering 1 through 28 and 31 through 35. Index 0
     * (16842931) and indices 29 and 30 (2130969628 and 2130969636) have no name. Thirty-six
     * entries make 35 the last valid index, which idListi4_35 names.
     */
    public static final int idListi4_1;
    public static final int idListi4_2;
    public static final int idListi4_3;
    public static final int idListi4_4;
    public static final int idListi4_5;
    public static final int idListi4_6;
    public static final int idListi4_7;
    public static final int idListi4_8;
    public static final int idListi4_9;
    public static final int idListi4_10;
    public static final int idListi4_11;
    public static final int idListi4_12;
    public static final int idListi4_13;
    public static final int idListi4_14;
    public static final int idListi4_15;
    public static final int idListi4_16;
    public static final int idListi4_17;
    public static final int idListi4_18;
    public static final int idListi4_19;
    public static final int idListi4_20;
    public static final int idListi4_21;
    public static final int idListi4_22;
    public static final int idListi4_23;
    public static final int idListi4_24;
    public static final int idListi4_25;
    public static final int idListi4_26;
    public static final int idListi4_27;
    public static final int idListi4_28;
    public static final int idListi4_31;
    public static final int idListi4_32;
    public static final int idListi4_33;
    public static final int idListi4_34;
    public static final int idListi4_35;
    /**
     * The single slot of the one-entry idListV4.
     */
    public static final int idListV4_0;
    /**
     * Only index 0 of the twelve-entry idListZ4 is named, and it selects 16842948.
     */
    public static final int idListZ4_0;
    /**
     * Index 0 of idListb5 and, below, of idListd5, each a one-entry array.
     */
    public static final int idListb5_0;
    public static final int idListd5_0;
    /**
     * All ten slots, 0 through 9, of idListh5.
     */
    public static final int idListh5_0;
    public static final int idListh5_1;
    public static final int idListh5_2;
    public static final int idListh5_3;
    public static final int idListh5_4;
    public static final int idListh5_5;
    public static final int idListh5_6;
    public static final int idListh5_7;
    public static final int idListh5_8;
    public static final int idListh5_9;
    /**
     * Positions 2 to 6 of the eight-entry idListt5. Indices 0, 1 and 7 have no name. idListt5_6
     * selects 2130969628, and the value after it, 2130969636, sits at the unnamed index 7.
     */
    public static final int idListt5_2;
    public static final int idListt5_3;
    public static final int idListt5_4;
    public static final int idListt5_5;
    public static final int idListt5_6;
    /**
     * All ten slots, 0 through 9, of idListB5.
     */
    public static final int idListB5_0;
    public static final int idListB5_1;
    public static final int idListB5_2;
    public static final int idListB5_3;
    public static final int idListB5_4;
    public static final int idListB5_5;
    public static final int idListB5_6;
    public static final int idListB5_7;
    public static final int idListB5_8;
    public static final int idListB5_9;
    /**
     * Positions into the 16-entry idListV5: 0 through 10, then 12 and 14. Indices 11, 13 and 15
     * have no name, so the highest named slot is not the end of the array.
     */
    public static final int idListV5_0;
    public static final int idListV5_1;
    public static final int idListV5_2;
    public static final int idListV5_3;
    public static final int idListV5_4;
    public static final int idListV5_5;
    public static final int idListV5_6;
    public static final int idListV5_7;
    public static final int idListV5_8;
    public static final int idListV5_9;
    public static final int idListV5_10;
    public static final int idListV5_12;
    public static final int idListV5_14;
    /**
     * The single slot of the one-entry idListj6.
     */
    public static final int idListj6_0;
    /**
     * Positions into the 74-entry idListl6, the longest array here with named positions. They
     * cover 0 through 61 and 64 through 73. Indices 62 and 63 hold 2130969628 and 2130969636.
     * idListl6_73 is the last slot.
     */
    public static final int idListl6_0;
    public static final int idListl6_1;
    public static final int idListl6_2;
    public static final int idListl6_3;
    public static final int idListl6_4;
    public static final int idListl6_5;
    public static final int idListl6_6;
    public static final int idListl6_7;
    public static final int idListl6_8;
    public static final int idListl6_9;
    public static final int idListl6_10;
    public static final int idListl6_11;
    public static final int idListl6_12;
    public static final int idListl6_13;
    public static final int idListl6_14;
    public static final int idListl6_15;
    public static final int idListl6_16;
    public static final int idListl6_17;
    public static final int idListl6_18;
    public static final int idListl6_19;
    public static final int idListl6_20;
    public static final int idListl6_21;
    public static final int idListl6_22;
    public static final int idListl6_23;
    public static final int idListl6_24;
    public static final int idListl6_25;
    public static final int idListl6_26;
    public static final int idListl6_27;
    public static final int idListl6_28;
    public static final int idListl6_29;
    public static final int idListl6_30;
    public static final int idListl6_31;
    public static final int idListl6_32;
    public static final int idListl6_33;
    public static final int idListl6_34;
    public static final int idListl6_35;
    public static final int idListl6_36;
    public static final int idListl6_37;
    public static final int idListl6_38;
    public static final int idListl6_39;
    public static final int idListl6_40;
    public static final int idListl6_41;
    public static final int idListl6_42;
    public static final int idListl6_43;
    public static final int idListl6_44;
    public static final int idListl6_45;
    public static final int idListl6_46;
    public static final int idListl6_47;
    public static final int idListl6_48;
    public static final int idListl6_49;
    public static final int idListl6_50;
    public static final int idListl6_51;
    public static final int idListl6_52;
    public static final int idListl6_53;
    public static final int idListl6_54;
    public static final int idListl6_55;
    public static final int idListl6_56;
    public static final int idListl6_57;
    public static final int idListl6_58;
    public static final int idListl6_59;
    public static final int idListl6_60;
    public static final int idListl6_61;
    public static final int idListl6_64;
    public static final int idListl6_65;
    public static final int idListl6_66;
    public static final int idListl6_67;
    public static final int idListl6_68;
    public static final int idListl6_69;
    public static final int idListl6_70;
    public static final int idListl6_71;
    public static final int idListl6_72;
    public static final int idListl6_73;
    /**
     * All three slots of idListG7.
     */
    public static final int idListG7_0;
    public static final int idListG7_1;
    public static final int idListG7_2;

    /**
     * The value tables. Only some of them, such as idListk, idListJ, idListn0 and idListl6, have
     * index constants declared above; the others have no named positions in this class.
     * Declaration order here does not affect contents, since each field receives its own array
     * literal in the static block.
     */
    public static final int [] idLista;
    public static final int [] idListb;
    public static final int [] idListc;
    public static final int [] idListd;
    public static final int [] idListe;
    public static final int [] idListf;
    public static final int [] idListg;
    public static final int [] idListh;
    public static final int [] idListi;
    public static final int [] idListj;
    public static final int [] idListk;
    public static final int [] idListu;
    public static final int [] idListv;
    public static final int [] idListz;
    public static final int [] idListA;
    public static final int [] idListB;
    public static final int [] idListC;
    public static final int [] idListD;
    public static final int [] idListE;
    public static final int [] idListF;
    public static final int [] idListG;
    public static final int [] idListH;
    public static final int [] idListI;
    public static final int [] idListJ;
    public static final int [] idListh0;
    public static final int [] idListi0;
    public static final int [] idListj0;
    public static final int [] idListk0;
    public static final int [] idListm0;
    public static final int [] idListn0;
    public static final int [] idListc1;
    public static final int [] idListd1;
    public static final int [] idListe1;
    public static final int [] idListh1;
    public static final int [] idListl1;
    public static final int [] idListm1;
    public static final int [] idListn1;
    public static final int [] idListo1;
    public static final int [] idListp1;
    public static final int [] idListq1;
    public static final int [] idListr1;
    public static final int [] idLists1;
    public static final int [] idListt1;
    public static final int [] idListu1;
    public static final int [] idListv1;
    public static final int [] idListw1;
    public static final int [] idListx1;
    public static final int [] idListy1;
    public static final int [] idListz1;
    public static final int [] idListC1;
    public static final int [] idListD1;
    public static final int [] idListF1;
    public static final int [] idListG1;
    public static final int [] idListH1;
    public static final int [] idListI1;
    public static final int [] idListM1;
    public static final int [] idListN1;
    public static final int [] idListO1;
    public static final int [] idListP1;
    public static final int [] idListQ1;
    public static final int [] idListR1;
    public static final int [] idListS1;
    public static final int [] idListT1;
    public static final int [] idListU1;
    public static final int [] idListV1;
    public static final int [] idListW1;
    public static final int [] idListX1;
    public static final int [] idListY1;
    public static final int [] idListZ1;
    public static final int [] idLista2;
    public static final int [] idListb2;
    public static final int [] idListc2;
    public static final int [] idListi2;
    public static final int [] idListj2;
    public static final int [] idListr2;
    public static final int [] idListM2;
    public static final int [] idListR2;
    public static final int [] idListb3;
    public static final int [] idListm3;
    public static final int [] idListn3;
    public static final int [] idListy3;
    public static final int [] idListz3;
    public static final int [] idListA3;
    public static final int [] idListD3;
    public static final int [] idListG3;
    public static final int [] idListH3;
    public static final int [] idListL3;
    public static final int [] idListP3;
    public static final int [] idListQ3;
    public static final int [] idListW3;
    public static final int [] idListX3;
    public static final int [] idListY3;
    public static final int [] idListZ3;
    public static final int [] idLista4;
    public static final int [] idListb4;
    public static final int [] idListc4;
    public static final int [] idListd4;
    public static final int [] idListe4;
    public static final int [] idListf4;
    public static final int [] idListg4;
    public static final int [] idListh4;
    public static final int [] idListi4;
    public static final int [] idListQ4;
    public static final int [] idListR4;
    public static final int [] idListS4;
    public static final int [] idListT4;
    public static final int [] idListU4;
    public static final int [] idListV4;
    public static final int [] idListX4;
    public static final int [] idListY4;
    public static final int [] idListZ4;
    public static final int [] idListb5;
    public static final int [] idListd5;
    public static final int [] idListf5;
    public static final int [] idListg5;
    public static final int [] idListh5;
    public static final int [] idLists5;
    public static final int [] idListt5;
    public static final int [] idListz5;
    public static final int [] idListA5;
    public static final int [] idListB5;
    public static final int [] idListM5;
    public static final int [] idListN5;
    public static final int [] idListO5;
    public static final int [] idListP5;
    public static final int [] idListQ5;
    public static final int [] idListR5;
    public static final int [] idListS5;
    public static final int [] idListT5;
    public static final int [] idListU5;
    public static final int [] idListV5;
    public static final int [] idListj6;
    public static final int [] idListl6;
    public static final int [] idListG7;
    public static final int [] idListK7;
    public static final int [] idListL7;
    public static final int [] idListM7;
    public static final int [] idListN7;
    public static final int [] idListO7;
    public static final int [] idListP7;
    public static final int [] idListQ7;
    public static final int [] idListR7;
    public static final int [] idListS7;

    static {
        // Each index constant is a position within the array of the same prefix
        idListk_0 = 0;
        // The static block assigns these in declaration order, and each blank final above receives
        // exactly one assignment. Leaving one out, or assigning a field twice, fails to compile,
        // so a new index name needs both a declaration and a line here.
        idListk_1 = 1;
        idListk_2 = 2;
        idListk_3 = 3;
        idListk_4 = 4;
        idListk_5 = 5;
        idListk_6 = 6;
        idListk_7 = 7;
        idListk_8 = 8;
        // With these values, idListv[idListv_0] reads 2130969329 and idListv[idListv_2] reads
        // 2130969331.
        idListv_0 = 0;
        idListv_1 = 1;
        idListv_2 = 2;
        // With these values, idListJ[idListJ_0] reads 16843039 and idListJ[idListJ_3] reads
        // 2130968668.
        idListJ_0 = 0;
        idListJ_1 = 1;
        idListJ_2 = 2;
        idListJ_3 = 3;
        idListJ_4 = 4;
        idListJ_5 = 5;
        idListJ_6 = 6;
        idListJ_7 = 7;
        idListJ_8 = 8;
        idListJ_9 = 9;
        idListJ_10 = 10;
        idListJ_11 = 11;
        idListJ_12 = 12;
        idListJ_13 = 13;
        idListJ_14 = 14;
        idListJ_15 = 15;
        idListJ_16 = 16;
        idListJ_17 = 17;
        idListJ_18 = 18;
        idListJ_19 = 19;
        idListJ_20 = 20;
        idListJ_21 = 21;
        idListJ_23 = 23;
        // idListk0[idListk0_0] therefore reads 2130968755, the first of eleven consecutive
        // integers in that array.
        idListk0_0 = 0;
        // With these values, idListn0[idListn0_0] reads 16842804, idListn0[idListn0_7] reads
        // 2130968775, and idListn0[idListn0_41] reads 2130969842.
        idListn0_0 = 0;
        idListn0_1 = 1;
        idListn0_3 = 3;
        idListn0_4 = 4;
        idListn0_5 = 5;
        idListn0_6 = 6;
        idListn0_7 = 7;
        idListn0_8 = 8;
        idListn0_9 = 9;
        idListn0_10 = 10;
        idListn0_11 = 11;
        idListn0_12 = 12;
        idListn0_13 = 13;
        idListn0_14 = 14;
        idListn0_15 = 15;
        idListn0_16 = 16;
        idListn0_17 = 17;
        idListn0_18 = 18;
        idListn0_19 = 19;
        idListn0_20 = 20;
        idListn0_21 = 21;
        idListn0_22 = 22;
        idListn0_23 = 23;
        idListn0_24 = 24;
        idListn0_25 = 25;
        idListn0_26 = 26;
        idListn0_27 = 27;
        idListn0_28 = 28;
        idListn0_29 = 29;
        idListn0_30 = 30;
        idListn0_31 = 31;
        idListn0_32 = 32;
        idListn0_33 = 33;
        idListn0_34 = 34;
        idListn0_35 = 35;
        idListn0_36 = 36;
        idListn0_37 = 37;
        idListn0_39 = 39;
        idListn0_40 = 40;
        idListn0_41 = 41;
        idListe1_0 = 0;
        idListe1_1 = 1;
        idListh1_0 = 0;
        idListh1_1 = 1;
        idListh1_2 = 2;
        idListz1_0 = 0;
        idListz1_1 = 1;
        idListD1_0 = 0;
        idListI1_0 = 0;
        idListI1_1 = 1;
        idListI1_2 = 2;
        idListc2_0 = 0;
        idListc2_1 = 1;
        idListc2_2 = 2;
        idListc2_3 = 3;
        idListc2_4 = 4;
        idListj2_0 = 0;
        idListj2_1 = 1;
        idListj2_2 = 2;
        idListj2_3 = 3;
        idListj2_4 = 4;
        idListj2_5 = 5;
        idListj2_6 = 6;
        idListr2_0 = 0;
        idListr2_1 = 1;
        idListr2_2 = 2;
        idListr2_3 = 3;
        idListr2_4 = 4;
        idListr2_5 = 5;
        idListr2_6 = 6;
        idListr2_7 = 7;
        idListr2_8 = 8;
        idListr2_9 = 9;
        idListr2_10 = 10;
        idListr2_11 = 11;
        idListr2_12 = 12;
        idListr2_13 = 13;
        idListr2_14 = 14;
        idListr2_15 = 15;
        idListr2_16 = 16;
        idListr2_19 = 19;
        idListr2_20 = 20;
        idListr2_21 = 21;
        idListM2_0 = 0;
        idListM2_1 = 1;
        idListM2_2 = 2;
        idListM2_3 = 3;
        // idListR2 has no assignment for position 0, so the first named lookup,
        // idListR2[idListR2_1], reads 2130968668.
        idListR2_1 = 1;
        idListR2_2 = 2;
        idListR2_3 = 3;
        idListR2_4 = 4;
        idListR2_5 = 5;
        idListR2_7 = 7;
        idListR2_8 = 8;
        idListR2_9 = 9;
        idListR2_10 = 10;
        idListb3_0 = 0;
        idListb3_1 = 1;
        idListb3_2 = 2;
        idListb3_3 = 3;
        idListb3_4 = 4;
        idListb3_5 = 5;
        idListb3_6 = 6;
        idListb3_7 = 7;
        idListb3_8 = 8;
        idListb3_9 = 9;
        idListn3_0 = 0;
        idListn3_1 = 1;
        idListn3_2 = 2;
        idListn3_3 = 3;
        idListn3_4 = 4;
        idListn3_6 = 6;
        idListn3_7 = 7;
        idListn3_8 = 8;
        idListn3_9 = 9;
        idListn3_10 = 10;
        idListA3_0 = 0;
        idListA3_1 = 1;
        idListD3_0 = 0;
        idListD3_1 = 1;
        idListH3_0 = 0;
        idListH3_1 = 1;
        idListH3_2 = 2;
        idListL3_0 = 0;
        idListL3_1 = 1;
        idListL3_2 = 2;
        idListQ3_0 = 0;
        idListQ3_1 = 1;
        idListQ3_2 = 2;
        idListQ3_3 = 3;
        idListQ3_4 = 4;
        // idListi4 also starts at 1: idListi4[idListi4_1] reads 16842964 and idListi4[idListi4_8]
        // reads 2130969021.
        idListi4_1 = 1;
        idListi4_2 = 2;
        idListi4_3 = 3;
        idListi4_4 = 4;
        idListi4_5 = 5;
        idListi4_6 = 6;
        idListi4_7 = 7;
        idListi4_8 = 8;
        idListi4_9 = 9;
        idListi4_10 = 10;
        idListi4_11 = 11;
        idListi4_12 = 12;
        idListi4_13 = 13;
        idListi4_14 = 14;
        idListi4_15 = 15;
        idListi4_16 = 16;
        idListi4_17 = 17;
        idListi4_18 = 18;
        idListi4_19 = 19;
        idListi4_20 = 20;
        idListi4_21 = 21;
        idListi4_22 = 22;
        idListi4_23 = 23;
        idListi4_24 = 24;
        idListi4_25 = 25;
        idListi4_26 = 26;
        idListi4_27 = 27;
        idListi4_28 = 28;
        idListi4_31 = 31;
        idListi4_32 = 32;
        idListi4_33 = 33;
        idListi4_34 = 34;
        idListi4_35 = 35;
        idListV4_0 = 0;
        idListZ4_0 = 0;
        idListb5_0 = 0;
        idListd5_0 = 0;
        idListh5_0 = 0;
        idListh5_1 = 1;
        idListh5_2 = 2;
        idListh5_3 = 3;
        idListh5_4 = 4;
        idListh5_5 = 5;
        idListh5_6 = 6;
        idListh5_7 = 7;
        idListh5_8 = 8;
        idListh5_9 = 9;
        // idListt5 starts at 2: idListt5[idListt5_2] reads 16843840.
        idListt5_2 = 2;
        idListt5_3 = 3;
        idListt5_4 = 4;
        idListt5_5 = 5;
        idListt5_6 = 6;
        idListB5_0 = 0;
        idListB5_1 = 1;
        idListB5_2 = 2;
        idListB5_3 = 3;
        idListB5_4 = 4;
        idListB5_5 = 5;
        idListB5_6 = 6;
        idListB5_7 = 7;
        idListB5_8 = 8;
        idListB5_9 = 9;
        idListV5_0 = 0;
        idListV5_1 = 1;
        idListV5_2 = 2;
        idListV5_3 = 3;
        idListV5_4 = 4;
        idListV5_5 = 5;
        idListV5_6 = 6;
        idListV5_7 = 7;
        idListV5_8 = 8;
        idListV5_9 = 9;
        idListV5_10 = 10;
        idListV5_12 = 12;
        idListV5_14 = 14;
        idListj6_0 = 0;
        // With these values, idListl6[idListl6_0] reads 16842766 and idListl6[idListl6_73] reads
        // 2130969735.
        idListl6_0 = 0;
        idListl6_1 = 1;
        idListl6_2 = 2;
        idListl6_3 = 3;
        idListl6_4 = 4;
        idListl6_5 = 5;
        idListl6_6 = 6;
        idListl6_7 = 7;
        idListl6_8 = 8;
        idListl6_9 = 9;
        idListl6_10 = 10;
        idListl6_11 = 11;
        idListl6_12 = 12;
        idListl6_13 = 13;
        idListl6_14 = 14;
        idListl6_15 = 15;
        idListl6_16 = 16;
        idListl6_17 = 17;
        idListl6_18 = 18;
        idListl6_19 = 19;
        idListl6_20 = 20;
        idListl6_21 = 21;
        idListl6_22 = 22;
        idListl6_23 = 23;
        idListl6_24 = 24;
        idListl6_25 = 25;
        idListl6_26 = 26;
        idListl6_27 = 27;
        idListl6_28 = 28;
        idListl6_29 = 29;
        idListl6_30 = 30;
        idListl6_31 = 31;
        idListl6_32 = 32;
        idListl6_33 = 33;
        idListl6_34 = 34;
        idListl6_35 = 35;
        idListl6_36 = 36;
        idListl6_37 = 37;
        idListl6_38 = 38;
        idListl6_39 = 39;
        idListl6_40 = 40;
        idListl6_41 = 41;
        idListl6_42 = 42;
        idListl6_43 = 43;
        idListl6_44 = 44;
        idListl6_45 = 45;
        idListl6_46 = 46;
        idListl6_47 = 47;
        idListl6_48 = 48;
        idListl6_49 = 49;
        idListl6_50 = 50;
        idListl6_51 = 51;
        idListl6_52 = 52;
        idListl6_53 = 53;
        idListl6_54 = 54;
        idListl6_55 = 55;
        idListl6_56 = 56;
        idListl6_57 = 57;
        idListl6_58 = 58;
        idListl6_59 = 59;
        idListl6_60 = 60;
        idListl6_61 = 61;
        idListl6_64 = 64;
        idListl6_65 = 65;
        idListl6_66 = 66;
        idListl6_67 = 67;
        idListl6_68 = 68;
        idListl6_69 = 69;
        idListl6_70 = 70;
        idListl6_71 = 71;
        idListl6_72 = 72;
        idListl6_73 = 73;
        // This is the last index assignment. The array literals that follow do not refer to any of
        // these constants, so moving them before or after the arrays would not change any value.
        idListG7_0 = 0;
        idListG7_1 = 1;
        idListG7_2 = 2;

        // Twenty-nine values in ascending order, with no named positions. Indices 3 to 8 hold the
        // run 2130968911 to 2130968916, which idListK7 also holds at indices 5 to 10. The two
        // arrays also share 2130969355, 2130969548, 2130969726 and 2130969877.
        idLista = new int [] {
            2130968659,
            2130968666,
            2130968667,
            2130968911,
            2130968912,
            2130968913,
            2130968914,
            2130968915,
            2130968916,
            2130968958,
            2130968986,
            2130968987,
            2130969021,
            2130969161,
            2130969169,
            2130969177,
            2130969178,
            2130969182,
            2130969203,
            2130969228,
            2130969355,
            2130969487,
            2130969548,
            2130969568,
            2130969569,
            2130969726,
            2130969730,
            2130969877,
            2130969891
        };
        // A one-entry table holding 16842931. The same value is index 0 of idListu1, idListZ1 and
        // idListi4.
        idListb = new int [] {
            16842931
        };
        // One entry, 16843071, which is also index 0 of idListj0 and index 3 of idListl6.
        idListc = new int [] {
            16843071
        };
        // A zero-length array: its length is 0, a loop over it runs no times, and any index into
        // it throws ArrayIndexOutOfBoundsException.
        idListd = new int [] {
        };
        // Six values. Every one of them except 2130968826 also appears in idLista: 2130968659,
        // 2130968666, 2130969161, 2130969730 and 2130969891.
        idListe = new int [] {
            2130968659,
            2130968666,
            2130968826,
            2130969161,
            2130969730,
            2130969891
        };
        // Two values, with no named positions.
        idListf = new int [] {
            2130969052,
            2130969210
        };
        // Eight values in ascending order, one below 16843000 and the rest above 2130968700.
        idListg = new int [] {
            16842994,
            2130968737,
            2130968740,
            2130969344,
            2130969345,
            2130969483,
            2130969651,
            2130969672
        };
        // The same six values in the same order as idListO5, but created as a separate array. A
        // reference comparison between the two fields is false, while Arrays.equals reports them
        // equal.
        idListh = new int [] {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
        };
        // 16842960 then 16843161. The second value is also the first entry of idListj and the only
        // entry of idListP5.
        idListi = new int [] {
            16842960,
            16843161
        };
        idListj = new int [] {
            16843161,
            16843849,
            16843850,
            16843851
        };
        // Nine entries, matched one for one by idListk_0 to idListk_8. For example,
        // idListk[idListk_4] reads 2130969053, and idListk[idListk_8] reads 2130969716, the last
        // entry.
        idListk = new int [] {
            16842964,
            16843919,
            16844096,
            2130969021,
            2130969053,
            2130969333,
            2130969334,
            2130969335,
            2130969716
        };
        idListu = new int [] {
            2130969707,
            2130969708,
            2130969712,
            2130969713
        };
        // Three consecutive integers, 2130969329 to 2130969331, read through idListv_0 to
        // idListv_2.
        idListv = new int [] {
            2130969329,
            2130969330,
            2130969331
        };
        // Another zero-length array, like idListd above, so any index into it throws.
        idListz = new int [] {
        };
        idListA = new int [] {
            16843033,
            2130969695,
            2130969874,
            2130969875
        };
        idListB = new int [] {
            16843074,
            2130969867,
            2130969868,
            2130969869
        };
        // Seven values, all between 16842804 and 16843667, with no named positions.
        idListC = new int [] {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
        };
        // Twenty-two values. It begins with 16842804, which is also index 0 of idListC, idListn0,
        // idListL3, idListf5, idListg5, idListG7 and idListL7. Its entries 2130969124, 2130969134,
        // 2130969782 and 2130969837 are the same values idListV5 holds at indices 12 to 15.
        idListD = new int [] {
            16842804,
            2130968651,
            2130968652,
            2130968653,
            2130968654,
            2130968655,
            2130968999,
            2130969000,
            2130969001,
            2130969002,
            2130969004,
            2130969005,
            2130969006,
            2130969007,
            2130969025,
            2130969088,
            2130969124,
            2130969134,
            2130969258,
            2130969337,
            2130969782,
            2130969837
        };
        // The largest table before idListp1, with 127 entries, indices 0 to 126, in ascending
        // order. No index constants point into it, so its entries are reached only by number.
        idListE = new int [] {
            16842839,
            16842926,
            2130968578,
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
            2130968590,
            2130968592,
            2130968593,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968616,
            2130968622,
            2130968623,
            2130968624,
            2130968625,
            2130968649,
            2130968709,
            2130968729,
            2130968730,
            2130968731,
            2130968732,
            2130968733,
            2130968742,
            2130968743,
            2130968772,
            2130968783,
            2130968839,
            2130968840,
            2130968841,
            2130968843,
            2130968844,
            2130968845,
            2130968846,
            2130968871,
            2130968873,
            2130968895,
            2130968926,
            2130968977,
            2130968982,
            2130968983,
            2130968989,
            2130968994,
            2130969012,
            2130969013,
            2130969017,
            2130969018,
            2130969020,
            2130969177,
            2130969196,
            2130969340,
            2130969341,
            2130969342,
            2130969343,
            2130969346,
            2130969347,
            2130969348,
            2130969349,
            2130969350,
            2130969351,
            2130969352,
            2130969353,
            2130969354,
            2130969518,
            2130969519,
            2130969520,
            2130969547,
            2130969549,
            2130969576,
            2130969578,
            2130969579,
            2130969580,
            2130969616,
            2130969621,
            2130969623,
            2130969624,
            2130969683,
            2130969684,
            2130969745,
            2130969805,
            2130969807,
            2130969808,
            2130969809,
            2130969811,
            2130969812,
            2130969813,
            2130969814,
            2130969825,
            2130969826,
            2130969894,
            2130969895,
            2130969897,
            2130969898,
            2130969942,
            2130969958,
            2130969959,
            2130969960,
            2130969961,
            2130969962,
            2130969963,
            2130969964,
            2130969965,
            2130969966,
            2130969967
        };
        // Twenty-seven values. Indices 2 to 6 hold the consecutive run 2130968670 to 2130968674,
        // and index 7 continues at 2130968676.
        idListF = new int [] {
            2130968647,
            2130968660,
            2130968670,
            2130968671,
            2130968672,
            2130968673,
            2130968674,
            2130968676,
            2130968677,
            2130968678,
            2130968679,
            2130968680,
            2130968681,
            2130968682,
            2130968683,
            2130968684,
            2130968685,
            2130968686,
            2130969179,
            2130969180,
            2130969257,
            2130969413,
            2130969417,
            2130969495,
            2130969497,
            2130969940,
            2130969941
        };
        // Ten values, with no named positions.
        idListG = new int [] {
            16843065,
            2130969166,
            2130969204,
            2130969209,
            2130969427,
            2130969642,
            2130969644,
            2130969907,
            2130969910,
            2130969917
        };
        // Seventeen values. Indices 3 to 9 are the consecutive run 2130969071 to 2130969077.
        idListH = new int [] {
            2130968620,
            2130968668,
            2130969021,
            2130969071,
            2130969072,
            2130969073,
            2130969074,
            2130969075,
            2130969076,
            2130969077,
            2130969170,
            2130969422,
            2130969486,
            2130969510,
            2130969512,
            2130969513,
            2130969590
        };
        idListI = new int [] {
            16843072,
            2130968901,
            2130969222,
            2130969628,
            2130969636
        };
        // Backs the idListJ_ names. For example, idListJ[idListJ_21] reads 2130969628 and
        // idListJ[idListJ_23] reads 2130969641, with 2130969636 at the unnamed index 22 between
        // them.
        idListJ = new int [] {
            16843039,
            16843040,
            16843840,
            2130968668,
            2130968695,
            2130968696,
            2130968697,
            2130968698,
            2130968699,
            2130968701,
            2130968702,
            2130968703,
            2130968704,
            2130969144,
            2130969360,
            2130969361,
            2130969362,
            2130969510,
            2130969512,
            2130969513,
            2130969517,
            2130969628,
            2130969636,
            2130969641
        };
        // One entry, 2130968629, with no named position.
        idListh0 = new int [] {
            2130968629
        };
        idListi0 = new int [] {
            2130969575,
            2130969639
        };
        // Thirteen values. Indices 8 to 12 hold 2130968917, 2130968918, 2130968920, 2130968921 and
        // 2130968923, which idLists5 also contains along with 2130968919 and 2130968922.
        idListj0 = new int [] {
            16843071,
            16843072,
            2130968747,
            2130968748,
            2130968749,
            2130968751,
            2130968752,
            2130968753,
            2130968917,
            2130968918,
            2130968920,
            2130968921,
            2130968923
        };
        // Eleven values, each one more than the one before, from 2130968755 to 2130968765. Only
        // index 0 has a constant, idListk0_0.
        idListk0 = new int [] {
            2130968755,
            2130968756,
            2130968757,
            2130968758,
            2130968759,
            2130968760,
            2130968761,
            2130968762,
            2130968763,
            2130968764,
            2130968765
        };
        idListm0 = new int [] {
            16843016,
            2130968769,
            2130968770,
            2130968771
        };
        // Backs the idListn0_ names. The unnamed index 2 holds 16842904, and the unnamed index 38
        // holds 2130969636 directly after idListn0_37's 2130969628.
        idListn0 = new int [] {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968775,
            2130968776,
            2130968780,
            2130968781,
            2130968784,
            2130968785,
            2130968786,
            2130968788,
            2130968789,
            2130968790,
            2130968791,
            2130968792,
            2130968793,
            2130968794,
            2130968799,
            2130968800,
            2130968801,
            2130968803,
            2130968819,
            2130968820,
            2130968821,
            2130968822,
            2130968823,
            2130968824,
            2130968825,
            2130969039,
            2130969167,
            2130969183,
            2130969188,
            2130969598,
            2130969628,
            2130969636,
            2130969647,
            2130969827,
            2130969842
        };
        // Seven values. Its 2130969625 and 2130969675 also appear in idListM2, at indices 2 and 3.
        idListc1 = new int [] {
            2130968774,
            2130968795,
            2130968796,
            2130968797,
            2130969625,
            2130969673,
            2130969675
        };
        idListd1 = new int [] {
            2130969205,
            2130969207,
            2130969208
        };
        // idListe1[idListe1_0] reads 2130968815 and idListe1[idListe1_1] reads 2130968818.
        idListe1 = new int [] {
            2130968815,
            2130968818
        };
        idListh1 = new int [] {
            2130968816,
            2130969391,
            2130969626
        };
        // Twenty-four values. Indices 4 to 11 hold the consecutive run 2130969055 to 2130969062.
        idListl1 = new int [] {
            2130968830,
            2130968831,
            2130968832,
            2130968924,
            2130969055,
            2130969056,
            2130969057,
            2130969058,
            2130969059,
            2130969060,
            2130969061,
            2130969062,
            2130969070,
            2130969136,
            2130969416,
            2130969605,
            2130969607,
            2130969717,
            2130969877,
            2130969879,
            2130969880,
            2130969887,
            2130969890,
            2130969893
        };
        idListm1 = new int [] {
            2130969267,
            2130969268
        };
        idListn1 = new int [] {
            16843173,
            16843551,
            16844359,
            2130968630,
            2130969253
        };
        // Four values. The first three, 16843015, 2130968734 and 2130968744, also appear in
        // idListn3, at indices 0, 1 and 5.
        idListo1 = new int [] {
            16843015,
            2130968734,
            2130968744,
            2130968745
        };
        // A 124-entry table that shares a long stretch from 2130969269 to 2130969332 with
        // idListq1, idLists1 and idListX1. The stretches are not identical, as the notes on those
        // arrays show, so a given value can sit at a different index in each array.
        idListp1 = new int [] {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968634,
            2130968637,
            2130968690,
            2130968691,
            2130968692,
            2130968767,
            2130968906,
            2130968907,
            2130968998,
            2130969104,
            2130969105,
            2130969106,
            2130969107,
            2130969108,
            2130969109,
            2130969110,
            2130969111,
            2130969112,
            2130969113,
            2130969114,
            2130969115,
            2130969116,
            2130969118,
            2130969119,
            2130969120,
            2130969121,
            2130969122,
            2130969157,
            2130969269,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969274,
            2130969275,
            2130969276,
            2130969277,
            2130969278,
            2130969279,
            2130969280,
            2130969281,
            2130969282,
            2130969283,
            2130969284,
            2130969285,
            2130969286,
            2130969287,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969299,
            2130969300,
            2130969301,
            2130969302,
            2130969303,
            2130969304,
            2130969305,
            2130969306,
            2130969307,
            2130969308,
            2130969309,
            2130969310,
            2130969311,
            2130969312,
            2130969313,
            2130969314,
            2130969316,
            2130969317,
            2130969318,
            2130969319,
            2130969320,
            2130969321,
            2130969322,
            2130969323,
            2130969324,
            2130969327,
            2130969332,
            2130969477,
            2130969478,
            2130969526,
            2130969535,
            2130969545,
            2130969570,
            2130969571,
            2130969572,
            2130969920,
            2130969922,
            2130969924,
            2130969947
        };
        // 115 entries. Its stretch from 2130969269 upward matches idListp1's and continues with
        // 2130969328, which idListp1 does not contain.
        idListq1 = new int [] {
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16842996,
            16842997,
            16842998,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843701,
            16843702,
            16843840,
            16844091,
            16844092,
            2130968690,
            2130968691,
            2130968692,
            2130968767,
            2130968807,
            2130968808,
            2130968809,
            2130968810,
            2130968811,
            2130968903,
            2130968906,
            2130968907,
            2130969104,
            2130969105,
            2130969106,
            2130969107,
            2130969108,
            2130969109,
            2130969110,
            2130969111,
            2130969112,
            2130969113,
            2130969114,
            2130969115,
            2130969116,
            2130969118,
            2130969119,
            2130969120,
            2130969121,
            2130969122,
            2130969157,
            2130969261,
            2130969269,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969274,
            2130969275,
            2130969276,
            2130969277,
            2130969278,
            2130969279,
            2130969280,
            2130969281,
            2130969282,
            2130969283,
            2130969284,
            2130969285,
            2130969286,
            2130969287,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969299,
            2130969300,
            2130969301,
            2130969302,
            2130969303,
            2130969304,
            2130969305,
            2130969306,
            2130969307,
            2130969308,
            2130969309,
            2130969310,
            2130969311,
            2130969312,
            2130969313,
            2130969314,
            2130969316,
            2130969317,
            2130969318,
            2130969319,
            2130969320,
            2130969321,
            2130969322,
            2130969323,
            2130969324,
            2130969327,
            2130969328,
            2130969332
        };
        idListr1 = new int [] {
            2130968909,
            2130969540
        };
        // 123 entries. Within the shared stretch it lacks 2130969287 and 2130969310, which
        // idListp1 has, so values after those points sit one or two indices earlier than in
        // idListp1.
        idLists1 = new int [] {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968634,
            2130968637,
            2130968690,
            2130968691,
            2130968692,
            2130968767,
            2130968902,
            2130968906,
            2130968907,
            2130968976,
            2130968998,
            2130969104,
            2130969105,
            2130969106,
            2130969107,
            2130969108,
            2130969109,
            2130969110,
            2130969111,
            2130969112,
            2130969113,
            2130969114,
            2130969115,
            2130969116,
            2130969118,
            2130969119,
            2130969120,
            2130969121,
            2130969122,
            2130969157,
            2130969269,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969274,
            2130969275,
            2130969276,
            2130969277,
            2130969278,
            2130969279,
            2130969280,
            2130969281,
            2130969282,
            2130969283,
            2130969284,
            2130969285,
            2130969286,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969299,
            2130969300,
            2130969301,
            2130969302,
            2130969303,
            2130969304,
            2130969305,
            2130969306,
            2130969307,
            2130969308,
            2130969309,
            2130969311,
            2130969312,
            2130969313,
            2130969314,
            2130969316,
            2130969317,
            2130969318,
            2130969319,
            2130969320,
            2130969321,
            2130969322,
            2130969323,
            2130969324,
            2130969327,
            2130969332,
            2130969477,
            2130969478,
            2130969526,
            2130969535,
            2130969545,
            2130969572,
            2130969705,
            2130969922,
            2130969924
        };
        idListt1 = new int [] {
            2130969252,
            2130969715
        };
        // Seven values, starting with 16842931, the single value of idListb.
        idListu1 = new int [] {
            16842931,
            2130969264,
            2130969265,
            2130969266,
            2130969315,
            2130969325,
            2130969326
        };
        idListv1 = new int [] {
            2130968646,
            2130968952,
            2130968953,
            2130968954,
            2130968955,
            2130968956,
            2130968957,
            2130968959,
            2130968960,
            2130968961,
            2130969424
        };
        idListw1 = new int [] {
            2130968643,
            2130968644,
            2130968687,
            2130968838,
            2130969003,
            2130969143,
            2130969682,
            2130969848
        };
        // One entry, 2130969021. This value appears in many other tables, including idLista,
        // idListk, idListH and idListi4.
        idListx1 = new int [] {
            2130969021
        };
        idListy1 = new int [] {
            2130968829,
            2130969021,
            2130969063,
            2130969064,
            2130969167,
            2130969647,
            2130969662
        };
        idListz1 = new int [] {
            2130968693,
            2130968694
        };
        idListC1 = new int [] {
            16842766,
            2130968668,
            2130968669,
            2130968708,
            2130969021,
            2130969039,
            2130969078,
            2130969079,
            2130969167,
            2130969181,
            2130969415,
            2130969565,
            2130969598,
            2130969628,
            2130969636,
            2130969647,
            2130969933
        };
        idListD1 = new int [] {
            2130968693
        };
        idListF1 = new int [] {
            2130969239,
            2130969338
        };
        // Eight consecutive integers, 2130969125 to 2130969132.
        idListG1 = new int [] {
            2130969125,
            2130969126,
            2130969127,
            2130969128,
            2130969129,
            2130969130,
            2130969131,
            2130969132
        };
        idListH1 = new int [] {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969123,
            2130969133,
            2130969134,
            2130969135,
            2130969929
        };
        idListI1 = new int [] {
            16843017,
            16843264,
            2130969138
        };
        // Three values. idListN1 below holds the first and last of them but not the middle
        // 16842960, so 16842961 is at index 2 here and at index 1 there.
        idListM1 = new int [] {
            16842755,
            16842960,
            16842961
        };
        idListN1 = new int [] {
            16842755,
            16842961
        };
        // Twelve values, all between 16843165 and 16844051, with no named positions.
        idListO1 = new int [] {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
        };
        idListP1 = new int [] {
            16843173,
            16844052
        };
        idListQ1 = new int [] {
            2130968632,
            2130968705,
            2130968727,
            2130968925,
            2130968947,
            2130969197,
            2130969198,
            2130969199,
            2130969200,
            2130969508,
            2130969600,
            2130969601,
            2130969602,
            2130969950
        };
        idListR1 = new int [] {
            2130969360,
            2130969361,
            2130969362,
            2130969510,
            2130969512,
            2130969513,
            2130969515,
            2130969517
        };
        // Nineteen values. It starts with the full run 16843551 to 16843560. idListT1 and idListV1
        // leave out 16843552 and 16843553 from that run.
        idListS1 = new int [] {
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968951,
            2130969140,
            2130969477,
            2130969479,
            2130969920,
            2130969922,
            2130969924
        };
        // Twenty-one values. The first sixteen match idListV1 exactly, and the last five are
        // 2130969952 to 2130969956. So index 16 reads 2130969952 here but 2130969951 in idListV1.
        idListT1 = new int [] {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968951,
            2130969140,
            2130969477,
            2130969479,
            2130969922,
            2130969924,
            2130969952,
            2130969953,
            2130969954,
            2130969955,
            2130969956
        };
        idListU1 = new int [] {
            2130968951,
            2130968998,
            2130969140,
            2130969250,
            2130969479,
            2130969526,
            2130969529,
            2130969530,
            2130969531,
            2130969532,
            2130969676,
            2130969922
        };
        // Twenty-one values. It shares its first sixteen with idListT1 and ends with 2130969951 to
        // 2130969955, one lower at each of those positions.
        idListV1 = new int [] {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968951,
            2130969140,
            2130969477,
            2130969479,
            2130969922,
            2130969924,
            2130969951,
            2130969952,
            2130969953,
            2130969954,
            2130969955
        };
        idListW1 = new int [] {
            2130969140,
            2130969479,
            2130969480,
            2130969481,
            2130969498,
            2130969500,
            2130969501,
            2130969926,
            2130969927,
            2130969928,
            2130969944,
            2130969945,
            2130969946
        };
        // Seventy-six values. Within the stretch it shares with idListp1 it lacks 2130969303, and
        // it ends with four values above 2130969400 that idListp1 does not hold.
        idListX1 = new int [] {
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130968690,
            2130968691,
            2130968692,
            2130968767,
            2130968906,
            2130968907,
            2130969157,
            2130969269,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969274,
            2130969275,
            2130969276,
            2130969277,
            2130969278,
            2130969279,
            2130969280,
            2130969281,
            2130969282,
            2130969283,
            2130969284,
            2130969285,
            2130969286,
            2130969287,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969292,
            2130969293,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969299,
            2130969300,
            2130969301,
            2130969302,
            2130969304,
            2130969305,
            2130969306,
            2130969307,
            2130969308,
            2130969309,
            2130969310,
            2130969311,
            2130969312,
            2130969313,
            2130969314,
            2130969316,
            2130969317,
            2130969318,
            2130969319,
            2130969320,
            2130969321,
            2130969322,
            2130969323,
            2130969324,
            2130969327,
            2130969332,
            2130969414,
            2130969419,
            2130969426,
            2130969430
        };
        idListY1 = new int [] {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968987,
            2130968992,
            2130969420,
            2130969645
        };
        idListZ1 = new int [] {
            16842931,
            16842996,
            16842997,
            16843137
        };
        idLista2 = new int [] {
            2130969202,
            2130969206,
            2130969916
        };
        idListb2 = new int [] {
            16843436,
            16843437
        };
        // Backs the idListc2_ names. Indices 0 to 3 are the consecutive run 2130968661 to
        // 2130968664, and idListc2_4 reads 2130968668.
        idListc2 = new int [] {
            2130968661,
            2130968662,
            2130968663,
            2130968664,
            2130968668
        };
        // Six consecutive integers, 2130969363 to 2130969368, with no named positions.
        idListi2 = new int [] {
            2130969363,
            2130969364,
            2130969365,
            2130969366,
            2130969367,
            2130969368
        };
        // Backs the idListj2_ names. idListj2[idListj2_0] reads 16843296, and idListj2[idListj2_6]
        // reads 2130969671.
        idListj2 = new int [] {
            16843296,
            16843916,
            2130969011,
            2130969668,
            2130969669,
            2130969670,
            2130969671
        };
        // Backs the idListr2_ names. Indices 1 to 4 hold 16843191 to 16843194, the same four
        // values idListb3 holds at indices 0 to 3, so the same number sits one position lower
        // there.
        idListr2 = new int [] {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968668,
            2130968669,
            2130968935,
            2130969021,
            2130969182,
            2130969184,
            2130969185,
            2130969186,
            2130969189,
            2130969190,
            2130969598,
            2130969628,
            2130969636,
            2130969718,
            2130969719,
            2130969892
        };
        // Backs the idListM2_ names. idListM2[idListM2_0] reads 16842766 and idListM2[idListM2_3]
        // reads 2130969675.
        idListM2 = new int [] {
            16842766,
            2130968773,
            2130969625,
            2130969675
        };
        // Backs the idListR2_ names. idListR2[idListR2_2] to idListR2[idListR2_5] read 2130968962
        // to 2130968965, and idListR2[idListR2_10] reads 2130969970.
        idListR2 = new int [] {
            16843277,
            2130968668,
            2130968962,
            2130968963,
            2130968964,
            2130968965,
            2130969493,
            2130969577,
            2130969968,
            2130969969,
            2130969970
        };
        // Backs the idListb3_ names. idListb3[idListb3_0] reads 16843191, and idListb3[idListb3_9]
        // reads 2130969246.
        idListb3 = new int [] {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969220,
            2130969232,
            2130969233,
            2130969240,
            2130969241,
            2130969246
        };
        idListm3 = new int [] {
            16843237,
            2130968750,
            2130968775,
            2130968777,
            2130968778,
            2130968779,
            2130968780,
            2130969598,
            2130969628,
            2130969636,
            2130969709,
            2130969718,
            2130969719
        };
        // Backs the idListn3_ names. idListn3[idListn3_4] reads 2130968739 and
        // idListn3[idListn3_6] reads 2130968766, with 2130968744 at the unnamed index 5 between
        // them.
        idListn3 = new int [] {
            16843015,
            2130968734,
            2130968736,
            2130968738,
            2130968739,
            2130968744,
            2130968766,
            2130968782,
            2130969042,
            2130969049,
            2130969935
        };
        idListy3 = new int [] {
            2130969710,
            2130969711
        };
        idListz3 = new int [] {
            2130968988,
            2130968990,
            2130968991,
            2130968993,
            2130969259
        };
        idListA3 = new int [] {
            2130968744,
            2130969935
        };
        idListD3 = new int [] {
            2130969628,
            2130969636
        };
        idListG3 = new int [] {
            2130969852,
            2130969853,
            2130969854,
            2130969855,
            2130969911,
            2130969912,
            2130969913
        };
        // Three values. idListL3 differs only at index 0, where it holds 16842804 instead of
        // 16843958.
        idListH3 = new int [] {
            16843958,
            16844159,
            2130969337
        };
        idListL3 = new int [] {
            16842804,
            16844159,
            2130969337
        };
        idListP3 = new int [] {
            2130968668,
            2130968817,
            2130969251
        };
        // Backs the idListQ3_ names. idListQ3[idListQ3_2] reads 2130969486, and
        // idListQ3[idListQ3_4] reads 2130969878.
        idListQ3 = new int [] {
            2130969356,
            2130969358,
            2130969486,
            2130969727,
            2130969878
        };
        idListW3 = new int [] {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
        };
        // Twenty-three values. It contains 16842766, 16842960, 16843156, 16843230 and 16843231
        // from idListW3, but not idListW3's last value, 16843232.
        idListX3 = new int [] {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968591,
            2130968611,
            2130968613,
            2130968631,
            2130968910,
            2130969189,
            2130969190,
            2130969496,
            2130969643,
            2130969900
        };
        idListY3 = new int [] {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969564,
            2130969720
        };
        // Six consecutive integers, 2130969431 to 2130969436.
        idListZ3 = new int [] {
            2130969431,
            2130969432,
            2130969433,
            2130969434,
            2130969435,
            2130969436
        };
        idLista4 = new int [] {
            2130968634,
            2130968637,
            2130968998,
            2130969476,
            2130969478,
            2130969526,
            2130969570,
            2130969571,
            2130969572,
            2130969922
        };
        idListb4 = new int [] {
            2130969499,
            2130969502
        };
        idListc4 = new int [] {
            2130968641,
            2130968948,
            2130969261,
            2130969437,
            2130969477,
            2130969648
        };
        idListd4 = new int [] {
            2130968966,
            2130969262
        };
        idListe4 = new int [] {
            2130969779,
            2130969780,
            2130969781
        };
        idListf4 = new int [] {
            16843093,
            16843097,
            16843173,
            2130969359,
            2130969628
        };
        idListg4 = new int [] {
            2130968614,
            2130968668,
            2130969021,
            2130969218,
            2130969219,
            2130969224,
            2130969225,
            2130969229,
            2130969230,
            2130969231,
            2130969243,
            2130969244,
            2130969245,
            2130969246,
            2130969256,
            2130969421
        };
        idListh4 = new int [] {
            2130969160,
            2130969227,
            2130969423,
            2130969510,
            2130969515,
            2130969517,
            2130969628,
            2130969636
        };
        // Backs the idListi4_ names. The unnamed index 0 holds 16842931, and the unnamed indices
        // 29 and 30 hold 2130969628 and 2130969636. idListi4[idListi4_28] reads 2130969421, and
        // idListi4[idListi4_31] reads 2130969721.
        idListi4 = new int [] {
            16842931,
            16842964,
            16842973,
            16843039,
            2130968711,
            2130968990,
            2130968991,
            2130969009,
            2130969021,
            2130969160,
            2130969219,
            2130969221,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969242,
            2130969244,
            2130969246,
            2130969247,
            2130969421,
            2130969628,
            2130969636,
            2130969721,
            2130969722,
            2130969723,
            2130969724,
            2130969901
        };
        idListQ4 = new int [] {
            2130968814,
            2130969778
        };
        idListR4 = new int [] {
            2130968648,
            2130968995,
            2130968996,
            2130968997,
            2130969336,
            2130969410,
            2130969418,
            2130969482,
            2130969491,
            2130969504,
            2130969599,
            2130969690,
            2130969691,
            2130969692,
            2130969693,
            2130969694,
            2130969902,
            2130969903,
            2130969904
        };
        idListS4 = new int [] {
            16843126,
            16843465,
            2130969507
        };
        idListT4 = new int [] {
            2130969706
        };
        idListU4 = new int [] {
            16842972,
            16843551,
            2130969303,
            2130969477,
            2130969947
        };
        idListV4 = new int [] {
            2130969391
        };
        idListX4 = new int [] {
            2130969428,
            2130969939
        };
        idListY4 = new int [] {
            2130969509,
            2130969516
        };
        // Twelve values. Only idListZ4_0 names a slot, so indices 1 to 11, including the
        // consecutive run 2130969080 to 2130969084 at indices 3 to 7, are reached only by number.
        idListZ4 = new int [] {
            16842948,
            16842987,
            16842993,
            2130969080,
            2130969081,
            2130969082,
            2130969083,
            2130969084,
            2130969263,
            2130969596,
            2130969681,
            2130969696
        };
        // One entry, 2130969212, read through idListb5_0. idListd5 below likewise holds only
        // 2130968700, read through idListd5_0.
        idListb5 = new int [] {
            2130969212
        };
        idListd5 = new int [] {
            2130968700
        };
        idListf5 = new int [] {
            16842804,
            16843087,
            16843088,
            2130968668,
            2130968967,
            2130968969,
            2130969021,
            2130969137,
            2130969168,
            2130969486,
            2130969718,
            2130969719,
            2130969876
        };
        // Twenty-nine values, with no named positions. Like idListf5, it opens with 16842804.
        idListg5 = new int [] {
            16842804,
            16842970,
            16843039,
            16843087,
            16843088,
            16843296,
            16843364,
            2130968635,
            2130968636,
            2130968650,
            2130968658,
            2130968668,
            2130968819,
            2130968900,
            2130968968,
            2130969145,
            2130969160,
            2130969168,
            2130969191,
            2130969260,
            2130969573,
            2130969574,
            2130969613,
            2130969614,
            2130969615,
            2130969725,
            2130969736,
            2130969934,
            2130969948
        };
        // Backs the idListh5_ names. The values run from 2130968930 to 2130968940 but skip
        // 2130968935, which sits in idListr2 instead. So idListh5[idListh5_4] reads 2130968934,
        // and idListh5[idListh5_5] reads 2130968936.
        idListh5 = new int [] {
            2130968930,
            2130968931,
            2130968932,
            2130968933,
            2130968934,
            2130968936,
            2130968937,
            2130968938,
            2130968939,
            2130968940
        };
        // Eleven values. The first seven are the consecutive run 2130968917 to 2130968923, and the
        // table ends with 2130969628, 2130969636, 2130969718 and 2130969719.
        idLists5 = new int [] {
            2130968917,
            2130968918,
            2130968919,
            2130968920,
            2130968921,
            2130968922,
            2130968923,
            2130969628,
            2130969636,
            2130969718,
            2130969719
        };
        // Backs the idListt5_ names. idListt5[idListt5_3] reads 2130968668, and
        // idListt5[idListt5_5] reads 2130968929.
        idListt5 = new int [] {
            16843039,
            16843040,
            16843840,
            2130968668,
            2130968695,
            2130968929,
            2130969628,
            2130969636
        };
        // Thirty values, with no named positions.
        idListz5 = new int [] {
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130969158,
            2130969159,
            2130969254,
            2130969255,
            2130969429,
            2130969849,
            2130969850,
            2130969851,
            2130969856,
            2130969857,
            2130969858,
            2130969862,
            2130969863,
            2130969864,
            2130969865,
            2130969866,
            2130969870,
            2130969871,
            2130969872,
            2130969907,
            2130969908,
            2130969909,
            2130969914,
            2130969915,
            2130969916
        };
        idListA5 = new int [] {
            2130969678,
            2130969679,
            2130969680
        };
        // Backs the idListB5_ names. idListB5[idListB5_0] reads 16843039, and idListB5[idListB5_9]
        // reads 2130969636.
        idListB5 = new int [] {
            16843039,
            2130968612,
            2130968638,
            2130968665,
            2130968668,
            2130968669,
            2130969021,
            2130969411,
            2130969628,
            2130969636
        };
        idListM5 = new int [] {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969548
        };
        idListN5 = new int [] {
            16842960,
            2130968908
        };
        // Same contents as idListh, held in its own array object.
        idListO5 = new int [] {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
        };
        idListP5 = new int [] {
            16843161
        };
        idListQ5 = new int [] {
            2130968970
        };
        idListR5 = new int [] {
            16843044,
            16843045,
            16843074,
            2130969650,
            2130969689,
            2130969741,
            2130969742,
            2130969746,
            2130969859,
            2130969860,
            2130969861,
            2130969906,
            2130969918,
            2130969919
        };
        idListS5 = new int [] {
            2130969935
        };
        idListT5 = new int [] {
            16842754,
            16842994,
            16843087
        };
        // Twenty-seven values running from 2130969749 to 2130969777 with 2130969771 and 2130969774
        // left out. Index 22 reads 2130969772 rather than 2130969771.
        idListU5 = new int [] {
            2130969749,
            2130969750,
            2130969751,
            2130969752,
            2130969753,
            2130969754,
            2130969755,
            2130969756,
            2130969757,
            2130969758,
            2130969759,
            2130969760,
            2130969761,
            2130969762,
            2130969763,
            2130969764,
            2130969765,
            2130969766,
            2130969767,
            2130969768,
            2130969769,
            2130969770,
            2130969772,
            2130969773,
            2130969775,
            2130969776,
            2130969777
        };
        // Backs the idListV5_ names. idListV5[idListV5_10] reads 16843692, idListV5[idListV5_12]
        // reads 2130969124, and idListV5[idListV5_14] reads 2130969782. The unnamed indices 11, 13
        // and 15 hold 16844165, 2130969134 and 2130969837.
        idListV5 = new int [] {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969124,
            2130969134,
            2130969782,
            2130969837
        };
        // One entry, 2130969832, read through idListj6_0.
        idListj6 = new int [] {
            2130969832
        };
        // Backs the idListl6_ names. Indices 7 to 17 are the consecutive run 2130968716 to
        // 2130968726. idListl6[idListl6_61] reads 2130969563, and idListl6[idListl6_64] reads
        // 2130969698. The two unnamed slots between them hold 2130969628 and 2130969636.
        idListl6 = new int [] {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130968716,
            2130968717,
            2130968718,
            2130968719,
            2130968720,
            2130968721,
            2130968722,
            2130968723,
            2130968724,
            2130968725,
            2130968726,
            2130968941,
            2130968942,
            2130968943,
            2130968944,
            2130968945,
            2130968946,
            2130968949,
            2130968950,
            2130969029,
            2130969030,
            2130969031,
            2130969032,
            2130969033,
            2130969034,
            2130969035,
            2130969036,
            2130969043,
            2130969044,
            2130969045,
            2130969046,
            2130969047,
            2130969048,
            2130969050,
            2130969051,
            2130969054,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969173,
            2130969174,
            2130969175,
            2130969176,
            2130969521,
            2130969522,
            2130969523,
            2130969524,
            2130969525,
            2130969537,
            2130969538,
            2130969539,
            2130969561,
            2130969562,
            2130969563,
            2130969628,
            2130969636,
            2130969698,
            2130969699,
            2130969700,
            2130969701,
            2130969702,
            2130969703,
            2130969704,
            2130969733,
            2130969734,
            2130969735
        };
        // Backs the idListG7_ names. idListG7[idListG7_0] reads 16842804, and idListG7_1 and
        // idListG7_2 read 2130969037 and 2130969038.
        idListG7 = new int [] {
            16842804,
            2130969037,
            2130969038
        };
        // Thirty values with no named positions. It shares several entries with idLista, so the
        // same value sits at different indices in the two arrays; for example, 2130968911 is index
        // 5 here and index 3 there.
        idListK7 = new int [] {
            16842927,
            16843072,
            2130968735,
            2130968827,
            2130968828,
            2130968911,
            2130968912,
            2130968913,
            2130968914,
            2130968915,
            2130968916,
            2130969355,
            2130969357,
            2130969412,
            2130969421,
            2130969484,
            2130969485,
            2130969548,
            2130969726,
            2130969728,
            2130969729,
            2130969877,
            2130969881,
            2130969882,
            2130969883,
            2130969884,
            2130969885,
            2130969886,
            2130969888,
            2130969889
        };
        idListL7 = new int [] {
            16842804,
            16842904,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968668,
            2130969646
        };
        // Twelve values: the run 16843552 to 16843560, then 16843770, 16843840 and 2130969920.
        idListM7 = new int [] {
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969920
        };
        idListN7 = new int [] {
            16842960,
            2130968656,
            2130968904,
            2130968905,
            2130969015,
            2130969262,
            2130969474,
            2130969526,
            2130969697,
            2130969921,
            2130969923
        };
        // Five values. Its first, 2130968908, is also the second entry of idListN5, and the other
        // four are the consecutive run 2130969586 to 2130969589.
        idListO7 = new int [] {
            2130968908,
            2130969586,
            2130969587,
            2130969588,
            2130969589
        };
        idListP7 = new int [] {
            16842752,
            16842970,
            2130969511,
            2130969514,
            2130969847
        };
        idListQ7 = new int [] {
            16842964,
            2130968668,
            2130968669
        };
        // One entry, 16842948, which is also index 0 of idListZ4 and idListX1.
        idListR7 = new int [] {
            16842948
        };
        // The last table in the static block. Once this assignment finishes, class initialization
        // is complete and every field above holds its final value.
        idListS7 = new int [] {
            16842960,
            16842994,
            16842995
        };
    }
}
