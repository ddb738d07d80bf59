/*
 * Holds fixed integer tables as static finals: int arrays named idArray1 through idArray133, plus
 * int constants whose names pair an array number with a position in that array. Each constant's
 * value equals the number after "Index" in its name, and each is a valid subscript into the array
 * of the same number, so idArray69[idArray69Index20] reads the last of idArray69's 21 elements.
 * Nothing in the class reads or changes these tables, and it has no methods or other state.
 * Declaration order has no effect: every value is a literal, so no field depends on another.
 */
package app.resources;

/**
 * The final modifier stops subclassing. No constructor is declared, so Java supplies a public
 * no-argument one, but every member is static and an instance would carry nothing.
 */
public final class ResourceIds {
    /**
     * Every int constant here is a static final with a literal value, so it is a compile-time
     * constant that the compiler copies into the code that uses it. After changing a value, the
     * using classes must be recompiled or they keep the old number. Traced example:
     * idArray26Index11 is 11, and position 11 of idArray26 holds 2130903270. It comes after seven
     * values near sixteen million and four values starting at 2130903263.
     */
    public static final int idArray26Index11 = 11;
    /**
     * The idArray69 constants run from 0 to 20, and idArray69 has 21 elements. Every one of these
     * constants is therefore in range. Reading idArray69 at 10 gives 2130903636.
     */
    public static final int idArray69Index10 = 10;
    /**
     * idArray120 has 26 elements, and its largest constant here is idArray120Index25. Reading it
     * at 4 gives 2130904127, which is 2130904123 plus 4, because the first 22 values of that array
     * rise by exactly one.
     */
    public static final int idArray120Index4 = 4;
    /**
     * The idArray123 constants go up to 64, and idArray123 holds 65 values. Position 13 is
     * 2130903179: after five small values, positions 5 through 15 are the run 2130903171 to
     * 2130903181.
     */
    public static final int idArray123Index13 = 13;
    /**
     * idArray124 has three elements. Its constants 0, 1 and 2 cover it completely, and position 1
     * holds 2130903496.
     */
    public static final int idArray124Index1 = 1;
    public static final int idArray26Index12 = 12;
    public static final int idArray69Index11 = 11;
    public static final int idArray120Index5 = 5;
    public static final int idArray123Index14 = 14;
    public static final int idArray124Index2 = 2;
    public static final int idArray26Index13 = 13;
    public static final int idArray69Index12 = 12;
    /**
     * idArray81 holds 2130903935, 2130904111 and 2130904242, and its constants 0 to 2 address each
     * of these in turn. Any position of 3 or more would throw ArrayIndexOutOfBoundsException.
     */
    public static final int idArray81Index0 = 0;
    public static final int idArray120Index6 = 6;
    public static final int idArray123Index15 = 15;
    public static final int idArray26Index14 = 14;
    public static final int idArray69Index13 = 13;
    public static final int idArray81Index1 = 1;
    public static final int idArray120Index7 = 7;
    public static final int idArray123Index16 = 16;
    /**
     * The idArray19 constants run from 0 to 11 and cover all twelve elements of idArray19. For
     * example, 0 reads 2130903130 and 11 reads 2130904292.
     */
    public static final int idArray19Index0 = 0;
    public static final int idArray26Index15 = 15;
    public static final int idArray69Index14 = 14;
    public static final int idArray81Index2 = 2;
    /**
     * idArray100 has a single element, 2130903829, so 0 is its only valid position. A subscript of
     * 1 would throw, not return a default.
     */
    public static final int idArray100Index0 = 0;
    public static final int idArray120Index8 = 8;
    public static final int idArray123Index17 = 17;
    public static final int idArray19Index1 = 1;
    public static final int idArray26Index16 = 16;
    public static final int idArray69Index15 = 15;
    public static final int idArray120Index9 = 9;
    public static final int idArray123Index18 = 18;
    public static final int idArray19Index2 = 2;
    public static final int idArray26Index17 = 17;
    public static final int idArray69Index16 = 16;
    public static final int idArray120Index10 = 10;
    public static final int idArray123Index19 = 19;
    public static final int idArray19Index3 = 3;
    public static final int idArray26Index18 = 18;
    /**
     * idArray69Index19 reads 2130904102 and idArray69Index20 reads 2130904103, the last two values
     * of idArray69. They follow 2130904025, 2130904047 and 2130904050 at positions 16 to 18.
     */
    public static final int idArray69Index19 = 19;
    public static final int idArray120Index11 = 11;
    public static final int idArray123Index20 = 20;
    public static final int idArray19Index4 = 4;
    public static final int idArray26Index19 = 19;
    public static final int idArray69Index20 = 20;
    public static final int idArray120Index12 = 12;
    public static final int idArray123Index21 = 21;
    public static final int idArray19Index5 = 5;
    public static final int idArray26Index20 = 20;
    /**
     * idArray45 is {2130903150, 2130903151}. Its constants 0 and 1 are the only valid positions.
     */
    public static final int idArray45Index0 = 0;
    /**
     * idArray104 has one element, 2130903662, which this constant reads.
     */
    public static final int idArray104Index0 = 0;
    public static final int idArray120Index13 = 13;
    public static final int idArray123Index22 = 22;
    public static final int idArray19Index6 = 6;
    public static final int idArray26Index21 = 21;
    public static final int idArray45Index1 = 1;
    /**
     * idArray70 is {2130903261, 2130904044, 2130904064}. Its constants 0 to 2 read these values in
     * that order.
     */
    public static final int idArray70Index0 = 0;
    public static final int idArray120Index14 = 14;
    public static final int idArray123Index23 = 23;
    public static final int idArray19Index7 = 7;
    public static final int idArray26Index22 = 22;
    public static final int idArray70Index1 = 1;
    /**
     * idArray105 holds only 2130903157, so position 0 is its sole entry.
     */
    public static final int idArray105Index0 = 0;
    public static final int idArray120Index15 = 15;
    public static final int idArray123Index24 = 24;
    public static final int idArray19Index8 = 8;
    public static final int idArray26Index23 = 23;
    public static final int idArray70Index2 = 2;
    public static final int idArray120Index16 = 16;
    public static final int idArray123Index25 = 25;
    public static final int idArray19Index9 = 9;
    public static final int idArray26Index24 = 24;
    /**
     * idArray47 is the one-element array {2130903150}. This value also sits at position 0 of
     * idArray45, but the two are separate array objects, so a write into one does not show up in
     * the other.
     */
    public static final int idArray47Index0 = 0;
    public static final int idArray120Index17 = 17;
    public static final int idArray123Index26 = 26;
    public static final int idArray19Index10 = 10;
    public static final int idArray26Index25 = 25;
    /**
     * idArray71Index1 reads 2130903432, the value right after 16843277 at position 0. The
     * idArray71 constants stop at 9, and idArray71 has ten elements.
     */
    public static final int idArray71Index1 = 1;
    /**
     * idArray107 has ten values and its constants run 0 to 9. Position 0 is 2130903400, and
     * position 5 is 2130903406, because the array passes from 2130903404 straight to 2130903406.
     */
    public static final int idArray107Index0 = 0;
    public static final int idArray120Index18 = 18;
    public static final int idArray123Index27 = 27;
    public static final int idArray19Index11 = 11;
    public static final int idArray26Index26 = 26;
    /**
     * idArray48 is {2130903687, 2130903781}. Constants 0 and 1 address both values.
     */
    public static final int idArray48Index0 = 0;
    public static final int idArray71Index2 = 2;
    public static final int idArray107Index1 = 1;
    public static final int idArray120Index19 = 19;
    public static final int idArray123Index28 = 28;
    public static final int idArray26Index27 = 27;
    public static final int idArray48Index1 = 1;
    public static final int idArray71Index3 = 3;
    public static final int idArray107Index2 = 2;
    public static final int idArray120Index20 = 20;
    public static final int idArray123Index29 = 29;
    public static final int idArray26Index28 = 28;
    public static final int idArray71Index4 = 4;
    public static final int idArray107Index3 = 3;
    public static final int idArray120Index21 = 21;
    public static final int idArray123Index30 = 30;
    public static final int idArray26Index29 = 29;
    public static final int idArray71Index6 = 6;
    /**
     * idArray94 has 34 elements, four small ones first and then large ones, and its constants
     * reach 33. Position 0 is 16842931, and position 33 is 2130904263.
     */
    public static final int idArray94Index0 = 0;
    public static final int idArray107Index4 = 4;
    public static final int idArray120Index22 = 22;
    public static final int idArray123Index31 = 31;
    public static final int idArray26Index30 = 30;
    public static final int idArray71Index7 = 7;
    public static final int idArray94Index1 = 1;
    public static final int idArray107Index5 = 5;
    public static final int idArray120Index23 = 23;
    public static final int idArray123Index32 = 32;
    /**
     * idArray23 holds 19 values: three near sixteen million, then sixteen large ones. Constant 3
     * reads 2130903138, the first large value.
     */
    public static final int idArray23Index0 = 0;
    public static final int idArray26Index31 = 31;
    /**
     * idArray51 is {16843017, 16843264, 2130903607}. Its constants 0 to 2 fit its three positions.
     */
    public static final int idArray51Index0 = 0;
    public static final int idArray71Index8 = 8;
    public static final int idArray94Index2 = 2;
    public static final int idArray107Index6 = 6;
    public static final int idArray120Index24 = 24;
    public static final int idArray123Index33 = 33;
    public static final int idArray23Index1 = 1;
    public static final int idArray26Index32 = 32;
    public static final int idArray51Index1 = 1;
    public static final int idArray71Index9 = 9;
    public static final int idArray94Index3 = 3;
    public static final int idArray107Index7 = 7;
    public static final int idArray120Index25 = 25;
    public static final int idArray123Index34 = 34;
    public static final int idArray23Index2 = 2;
    public static final int idArray26Index33 = 33;
    public static final int idArray51Index2 = 2;
    public static final int idArray94Index4 = 4;
    public static final int idArray107Index8 = 8;
    public static final int idArray123Index35 = 35;
    public static final int idArray23Index3 = 3;
    public static final int idArray26Index34 = 34;
    /**
     * idArray72 has ten elements, four small and six large. Constant 4 therefore reads 2130903668,
     * the first large value.
     */
    public static final int idArray72Index0 = 0;
    public static final int idArray94Index5 = 5;
    public static final int idArray107Index9 = 9;
    /**
     * idArray121 has 16 elements, and its highest constant here is 14. That position holds
     * 2130904156, which is followed only by 2130904211.
     */
    public static final int idArray121Index0 = 0;
    public static final int idArray123Index36 = 36;
    public static final int idArray23Index4 = 4;
    public static final int idArray26Index35 = 35;
    public static final int idArray72Index1 = 1;
    public static final int idArray94Index6 = 6;
    public static final int idArray121Index1 = 1;
    public static final int idArray123Index37 = 37;
    public static final int idArray23Index5 = 5;
    public static final int idArray26Index36 = 36;
    public static final int idArray72Index2 = 2;
    public static final int idArray94Index7 = 7;
    public static final int idArray121Index2 = 2;
    public static final int idArray123Index38 = 38;
    public static final int idArray23Index6 = 6;
    public static final int idArray26Index37 = 37;
    public static final int idArray72Index3 = 3;
    public static final int idArray94Index8 = 8;
    public static final int idArray121Index3 = 3;
    public static final int idArray123Index39 = 39;
    public static final int idArray23Index7 = 7;
    public static final int idArray26Index39 = 39;
    public static final int idArray72Index4 = 4;
    public static final int idArray94Index9 = 9;
    public static final int idArray121Index4 = 4;
    public static final int idArray123Index40 = 40;
    public static final int idArray23Index8 = 8;
    public static final int idArray26Index40 = 40;
    public static final int idArray72Index5 = 5;
    public static final int idArray94Index10 = 10;
    /**
     * idArray111 has eight values and its constants cover positions 0 to 7. Position 0 is 16843039
     * and position 7 is 2130903839.
     */
    public static final int idArray111Index0 = 0;
    public static final int idArray121Index5 = 5;
    public static final int idArray123Index41 = 41;
    public static final int idArray23Index9 = 9;
    public static final int idArray26Index41 = 41;
    public static final int idArray72Index6 = 6;
    public static final int idArray94Index11 = 11;
    public static final int idArray111Index1 = 1;
    public static final int idArray121Index6 = 6;
    public static final int idArray123Index42 = 42;
    public static final int idArray23Index10 = 10;
    public static final int idArray72Index7 = 7;
    public static final int idArray94Index12 = 12;
    public static final int idArray111Index2 = 2;
    public static final int idArray121Index7 = 7;
    public static final int idArray123Index43 = 43;
    public static final int idArray23Index11 = 11;
    /**
     * idArray27 has seven values, and its constants 0 to 6 reach every one of them. Position 0 is
     * 2130903262 and position 6 is 2130904064.
     */
    public static final int idArray27Index0 = 0;
    public static final int idArray72Index8 = 8;
    public static final int idArray94Index13 = 13;
    public static final int idArray111Index3 = 3;
    public static final int idArray121Index8 = 8;
    public static final int idArray123Index44 = 44;
    public static final int idArray23Index12 = 12;
    public static final int idArray27Index1 = 1;
    public static final int idArray72Index9 = 9;
    public static final int idArray94Index14 = 14;
    public static final int idArray111Index4 = 4;
    public static final int idArray121Index9 = 9;
    public static final int idArray123Index45 = 45;
    public static final int idArray23Index13 = 13;
    public static final int idArray27Index2 = 2;
    public static final int idArray94Index15 = 15;
    public static final int idArray111Index5 = 5;
    public static final int idArray121Index10 = 10;
    public static final int idArray123Index46 = 46;
    public static final int idArray23Index14 = 14;
    public static final int idArray27Index3 = 3;
    public static final int idArray94Index16 = 16;
    public static final int idArray111Index6 = 6;
    public static final int idArray121Index12 = 12;
    public static final int idArray123Index47 = 47;
    public static final int idArray23Index15 = 15;
    public static final int idArray27Index4 = 4;
    /**
     * idArray74 holds {2130903195, 2130904289}, the same contents as idArray76. Each is still its
     * own array, so == between them is false while Arrays.equals is true.
     */
    public static final int idArray74Index0 = 0;
    public static final int idArray94Index17 = 17;
    public static final int idArray111Index7 = 7;
    public static final int idArray121Index14 = 14;
    public static final int idArray123Index48 = 48;
    public static final int idArray23Index16 = 16;
    public static final int idArray27Index5 = 5;
    public static final int idArray74Index1 = 1;
    public static final int idArray94Index18 = 18;
    public static final int idArray123Index49 = 49;
    /**
     * idArray11 has eight elements and its constants reach 7. Positions 0 to 2 hold the three
     * small values, and position 3 is 2130903479.
     */
    public static final int idArray11Index0 = 0;
    public static final int idArray23Index17 = 17;
    public static final int idArray27Index6 = 6;
    public static final int idArray94Index19 = 19;
    /**
     * idArray122 holds only 2130904206.
     */
    public static final int idArray122Index0 = 0;
    public static final int idArray123Index50 = 50;
    public static final int idArray11Index1 = 1;
    public static final int idArray94Index20 = 20;
    public static final int idArray123Index51 = 51;
    public static final int idArray11Index2 = 2;
    /**
     * idArray76 has the same two values as idArray74, so a constant from either family reads the
     * same number from both arrays. Values read through each array's own constants stay correct
     * only as long as the two arrays keep the same order.
     */
    public static final int idArray76Index0 = 0;
    public static final int idArray94Index21 = 21;
    /**
     * This constant is declared long after larger idArray123 positions. All values are literals,
     * so where a line sits changes nothing. idArray123[0] is 16842766.
     */
    public static final int idArray123Index0 = 0;
    public static final int idArray123Index52 = 52;
    public static final int idArray11Index3 = 3;
    /**
     * idArray29 is {2130903309, 2130903312}, and constants 0 and 1 address it.
     */
    public static final int idArray29Index0 = 0;
    /**
     * idArray68 holds the single value 16843296.
     */
    public static final int idArray68Index0 = 0;
    public static final int idArray76Index1 = 1;
    public static final int idArray94Index22 = 22;
    public static final int idArray123Index1 = 1;
    public static final int idArray123Index53 = 53;
    public static final int idArray11Index4 = 4;
    public static final int idArray26Index0 = 0;
    public static final int idArray29Index1 = 1;
    public static final int idArray94Index23 = 23;
    public static final int idArray123Index2 = 2;
    public static final int idArray123Index54 = 54;
    public static final int idArray11Index5 = 5;
    public static final int idArray26Index1 = 1;
    public static final int idArray69Index0 = 0;
    /**
     * idArray77 is {2130904047, 2130904050}. These two values also appear near the end of several
     * larger arrays such as idArray26 and idArray94, at different positions in each.
     */
    public static final int idArray77Index0 = 0;
    public static final int idArray94Index24 = 24;
    public static final int idArray123Index3 = 3;
    public static final int idArray123Index57 = 57;
    public static final int idArray11Index6 = 6;
    public static final int idArray26Index2 = 2;
    /**
     * idArray30 is {2130903310, 2130903829, 2130904045}. The middle value also forms the whole of
     * idArray100.
     */
    public static final int idArray30Index0 = 0;
    public static final int idArray69Index1 = 1;
    public static final int idArray77Index1 = 1;
    public static final int idArray94Index25 = 25;
    public static final int idArray123Index4 = 4;
    public static final int idArray123Index58 = 58;
    public static final int idArray11Index7 = 7;
    public static final int idArray26Index3 = 3;
    public static final int idArray30Index1 = 1;
    public static final int idArray69Index2 = 2;
    public static final int idArray94Index26 = 26;
    /**
     * idArray119 holds 16842754, 16842994 and 16843087, and its constants 0 to 2 read them in
     * turn.
     */
    public static final int idArray119Index0 = 0;
    public static final int idArray123Index5 = 5;
    public static final int idArray123Index59 = 59;
    public static final int idArray26Index4 = 4;
    public static final int idArray30Index2 = 2;
    public static final int idArray69Index3 = 3;
    /**
     * idArray78 is {16843958, 16844159, 2130903780}. Its last two values match the last two of
     * idArray79, but the first values differ.
     */
    public static final int idArray78Index0 = 0;
    public static final int idArray94Index29 = 29;
    public static final int idArray119Index1 = 1;
    public static final int idArray123Index6 = 6;
    public static final int idArray123Index60 = 60;
    public static final int idArray26Index5 = 5;
    public static final int idArray69Index4 = 4;
    public static final int idArray78Index1 = 1;
    public static final int idArray94Index30 = 30;
    public static final int idArray119Index2 = 2;
    public static final int idArray123Index7 = 7;
    public static final int idArray123Index61 = 61;
    /**
     * idArray13 has three consecutive values, 2130903773 to 2130903775, so idArray13[k] is
     * 2130903773 plus k.
     */
    public static final int idArray13Index0 = 0;
    public static final int idArray26Index6 = 6;
    public static final int idArray69Index5 = 5;
    public static final int idArray78Index2 = 2;
    public static final int idArray94Index31 = 31;
    public static final int idArray123Index8 = 8;
    public static final int idArray123Index62 = 62;
    public static final int idArray13Index1 = 1;
    public static final int idArray26Index7 = 7;
    public static final int idArray69Index6 = 6;
    public static final int idArray94Index32 = 32;
    public static final int idArray120Index0 = 0;
    public static final int idArray123Index9 = 9;
    public static final int idArray123Index63 = 63;
    public static final int idArray13Index2 = 2;
    public static final int idArray26Index8 = 8;
    public static final int idArray69Index7 = 7;
    /**
     * idArray79 starts with 16842804, then holds 16844159 and 2130903780. Its constants cover
     * positions 0 to 2.
     */
    public static final int idArray79Index0 = 0;
    public static final int idArray94Index33 = 33;
    public static final int idArray120Index1 = 1;
    public static final int idArray123Index10 = 10;
    public static final int idArray123Index64 = 64;
    public static final int idArray26Index9 = 9;
    public static final int idArray69Index8 = 8;
    public static final int idArray79Index1 = 1;
    public static final int idArray120Index2 = 2;
    public static final int idArray123Index11 = 11;
    public static final int idArray26Index10 = 10;
    public static final int idArray69Index9 = 9;
    public static final int idArray79Index2 = 2;
    public static final int idArray120Index3 = 3;
    public static final int idArray123Index12 = 12;
    /**
     * idArray124Index0 reads 16842804, the only small value in idArray124.
     */
    public static final int idArray124Index0 = 0;
    /**
     * The final modifier on each array binds only the reference, not the elements. The elements
     * can still be assigned, and every reader shares the one array object, so a write made
     * anywhere is seen everywhere. Position carries meaning in these arrays. If a value is
     * inserted ahead of others, the positions after it shift by one, and every constant naming a
     * later position would then read a different element. No constant in this class names a
     * position in idArray1, which has 29 elements.
     */
    public static final int[] idArray1 = new int[] {2130903129, 2130903136, 2130903137, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903426, 2130903447, 2130903448, 2130903479, 2130903618, 2130903625, 2130903631, 2130903632, 2130903636, 2130903655, 2130903676, 2130903798, 2130903936, 2130903991, 2130903999, 2130904000, 2130904110, 2130904114, 2130904241, 2130904254};
    /**
     * idArray2 has a single element, 16842931, which is also the first value of idArray40 and
     * idArray63.
     */
    public static final int[] idArray2 = new int[] {16842931};
    public static final int[] idArray3 = new int[] {16843071};
    /**
     * idArray4 has length zero. A loop over it runs no times, and any subscript, even 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] idArray4 = new int[] {};
    public static final int[] idArray5 = new int[] {2130903129, 2130903136, 2130903320, 2130903618, 2130904114, 2130904254};
    public static final int[] idArray6 = new int[] {2130903508, 2130903661};
    public static final int[] idArray7 = new int[] {16842994, 2130903190, 2130903191, 2130903787, 2130903788, 2130903931, 2130904060, 2130904062};
    /**
     * idArray8 has the same six values in the same order as idArray114. As two separate array
     * objects, they compare unequal with == but equal with Arrays.equals.
     */
    public static final int[] idArray8 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] idArray9 = new int[] {16842960, 16843161};
    public static final int[] idArray10 = new int[] {16843161, 16843849, 16843850, 16843851};
    public static final int[] idArray11 = new int[] {16842964, 16843919, 16844096, 2130903479, 2130903509, 2130903777, 2130903778, 2130904100};
    public static final int[] idArray12 = new int[] {2130904094, 2130904095, 2130904097, 2130904098};
    public static final int[] idArray13 = new int[] {2130903773, 2130903774, 2130903775};
    public static final int[] idArray14 = new int[] {16843033, 2130904084, 2130904239, 2130904240};
    public static final int[] idArray15 = new int[] {16843074, 2130904235, 2130904236, 2130904237};
    public static final int[] idArray16 = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] idArray17 = new int[] {16842804, 2130903123, 2130903124, 2130903125, 2130903126, 2130903127, 2130903460, 2130903461, 2130903462, 2130903463, 2130903465, 2130903466, 2130903467, 2130903468, 2130903483, 2130903564, 2130903595, 2130903604, 2130903702, 2130903780, 2130904156, 2130904211};
    /**
     * idArray18 is the longest array here. It holds two values near sixteen million, then a long
     * run of values above two billion, in rising order. These large values sit close to
     * Integer.MAX_VALUE, which is 2147483647. Adding two of them in int arithmetic wraps around:
     * 2130904316 plus 2130903060 gives -33159920, not the true sum.
     */
    public static final int[] idArray18 = new int[] {16842839, 16842926, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903083, 2130903084, 2130903085, 2130903086, 2130903087, 2130903088, 2130903089, 2130903090, 2130903091, 2130903092, 2130903097, 2130903102, 2130903103, 2130903104, 2130903105, 2130903122, 2130903165, 2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903193, 2130903194, 2130903260, 2130903269, 2130903333, 2130903334, 2130903335, 2130903337, 2130903338, 2130903339, 2130903340, 2130903357, 2130903359, 2130903370, 2130903398, 2130903444, 2130903445, 2130903446, 2130903450, 2130903455, 2130903472, 2130903473, 2130903476, 2130903477, 2130903478, 2130903631, 2130903649, 2130903783, 2130903784, 2130903785, 2130903786, 2130903789, 2130903790, 2130903791, 2130903792, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797, 2130903962, 2130903963, 2130903964, 2130903990, 2130903992, 2130904009, 2130904011, 2130904012, 2130904013, 2130904038, 2130904041, 2130904042, 2130904043, 2130904072, 2130904073, 2130904121, 2130904179, 2130904181, 2130904182, 2130904183, 2130904185, 2130904186, 2130904187, 2130904188, 2130904199, 2130904200, 2130904256, 2130904257, 2130904259, 2130904260, 2130904293, 2130904307, 2130904308, 2130904309, 2130904310, 2130904311, 2130904312, 2130904313, 2130904314, 2130904315, 2130904316};
    /**
     * idArray19 has twelve elements, all large. Positions 3 to 5 hold the consecutive values
     * 2130903143 to 2130903145, after 2130903141 at position 2.
     */
    public static final int[] idArray19 = new int[] {2130903130, 2130903140, 2130903141, 2130903143, 2130903144, 2130903145, 2130903633, 2130903634, 2130903841, 2130903943, 2130904291, 2130904292};
    public static final int[] idArray20 = new int[] {16843065, 2130903623, 2130903656, 2130903892, 2130904053, 2130904055, 2130904268, 2130904271, 2130904273};
    public static final int[] idArray21 = new int[] {2130903138, 2130903479, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903626, 2130903935, 2130903955, 2130903957, 2130903958};
    public static final int[] idArray22 = new int[] {16843072, 2130903670};
    public static final int[] idArray23 = new int[] {16843039, 16843040, 16843840, 2130903138, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903158, 2130903159, 2130903160, 2130903610, 2130903955, 2130903957, 2130903958, 2130903961, 2130904047, 2130904050};
    public static final int[] idArray24 = new int[] {2130903106};
    public static final int[] idArray25 = new int[] {16843071, 16843072, 2130903197, 2130903198, 2130903199, 2130903201, 2130903202, 2130903203, 2130903389, 2130903390, 2130903392, 2130903393, 2130903395};
    /**
     * idArray26 has 42 elements, in rising order. Positions 0 to 6 are the small values, 7 is
     * 2130903263, and 41 is 2130904216, the target of the highest idArray26 constant.
     */
    public static final int[] idArray26 = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903263, 2130903264, 2130903267, 2130903268, 2130903270, 2130903271, 2130903272, 2130903274, 2130903275, 2130903276, 2130903277, 2130903278, 2130903279, 2130903280, 2130903285, 2130903286, 2130903287, 2130903289, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317, 2130903318, 2130903319, 2130903498, 2130903624, 2130903637, 2130903641, 2130904025, 2130904047, 2130904050, 2130904057, 2130904201, 2130904216};
    public static final int[] idArray27 = new int[] {2130903262, 2130903281, 2130903282, 2130903283, 2130904044, 2130904063, 2130904064};
    public static final int[] idArray28 = new int[] {2130903657, 2130903659, 2130903660};
    public static final int[] idArray29 = new int[] {2130903309, 2130903312};
    public static final int[] idArray30 = new int[] {2130903310, 2130903829, 2130904045};
    public static final int[] idArray31 = new int[] {2130903324, 2130903325, 2130903326, 2130903396, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903525, 2130903606, 2130903844, 2130904033, 2130904035, 2130904101, 2130904241, 2130904243, 2130904244, 2130904251, 2130904255};
    public static final int[] idArray32 = new int[] {2130903711, 2130903712};
    public static final int[] idArray33 = new int[] {16843173, 16843551, 16844359, 2130903107, 2130903698};
    public static final int[] idArray34 = new int[] {16843015, 2130903188, 2130903195, 2130903196};
    /**
     * idArray35, idArray36 and idArray38 share long stretches of the same values but start with
     * different small values. The same number therefore sits at different positions in each:
     * 2130903147 is at position 29 here but at position 25 in idArray36. A constant made for one
     * of these arrays will not in general fit another.
     */
    public static final int[] idArray35 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903111, 2130903112, 2130903147, 2130903148, 2130903149, 2130903256, 2130903378, 2130903379, 2130903459, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903614, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903771, 2130903776, 2130903925, 2130903926, 2130903970, 2130903977, 2130903983, 2130904003, 2130904004, 2130904005, 2130904276, 2130904278, 2130904280, 2130904298};
    /**
     * idArray36 holds 25 small values before its first large one, 2130903147. idArray35 holds 27.
     */
    public static final int[] idArray36 = new int[] {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903147, 2130903148, 2130903149, 2130903256, 2130903297, 2130903298, 2130903299, 2130903300, 2130903301, 2130903375, 2130903378, 2130903379, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903614, 2130903705, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903771, 2130903772, 2130903776};
    public static final int[] idArray37 = new int[] {2130903381, 2130903982};
    /**
     * idArray38 follows idArray35 closely but adds 16843189 and 16843190 and leaves out some
     * values, such as 2130903731. From position 13 onward, its positions no longer line up with
     * those of idArray35.
     */
    public static final int[] idArray38 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903111, 2130903112, 2130903147, 2130903148, 2130903149, 2130903256, 2130903374, 2130903378, 2130903379, 2130903442, 2130903459, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903614, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903755, 2130903756, 2130903757, 2130903758, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903771, 2130903776, 2130903925, 2130903926, 2130903970, 2130903977, 2130903983, 2130904005, 2130904278, 2130904280};
    public static final int[] idArray39 = new int[] {2130903697, 2130904099};
    public static final int[] idArray40 = new int[] {16842931, 2130903708, 2130903709, 2130903710, 2130903759, 2130903769, 2130903770};
    public static final int[] idArray41 = new int[] {2130903120, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903427, 2130903428, 2130903429, 2130903889};
    public static final int[] idArray42 = new int[] {2130903118, 2130903119, 2130903146, 2130903332, 2130903464, 2130903609, 2130904071, 2130904223};
    public static final int[] idArray43 = new int[] {2130903479};
    public static final int[] idArray44 = new int[] {2130903323, 2130903479, 2130903519, 2130903624, 2130904057, 2130904061};
    public static final int[] idArray45 = new int[] {2130903150, 2130903151};
    public static final int[] idArray46 = new int[] {16842766, 2130903138, 2130903139, 2130903164, 2130903479, 2130903498, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903624, 2130903635, 2130903843, 2130903997, 2130904025, 2130904047, 2130904050, 2130904057, 2130904288};
    public static final int[] idArray47 = new int[] {2130903150};
    public static final int[] idArray48 = new int[] {2130903687, 2130903781};
    public static final int[] idArray49 = new int[] {2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602};
    public static final int[] idArray50 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130903594, 2130903603, 2130903604, 2130903605, 2130904285};
    public static final int[] idArray51 = new int[] {16843017, 16843264, 2130903607};
    public static final int[] idArray52 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] idArray53 = new int[] {16843173, 16844052};
    public static final int[] idArray54 = new int[] {2130903109, 2130903161, 2130903182, 2130903397, 2130903417, 2130903650, 2130903651, 2130903652, 2130903653, 2130903953, 2130904027, 2130904028, 2130904030, 2130904300};
    public static final int[] idArray55 = new int[] {2130903955, 2130903957, 2130903958, 2130903961};
    public static final int[] idArray56 = new int[] {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903419, 2130903608, 2130903925, 2130903927, 2130904276, 2130904278, 2130904280};
    public static final int[] idArray57 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903419, 2130903608, 2130903925, 2130903927, 2130904278, 2130904280, 2130904302, 2130904303, 2130904304, 2130904305, 2130904306};
    public static final int[] idArray58 = new int[] {2130903419, 2130903459, 2130903608, 2130903695, 2130903927, 2130903970, 2130903972, 2130903973, 2130903974, 2130903975, 2130904065, 2130904278};
    public static final int[] idArray59 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903419, 2130903608, 2130903925, 2130903927, 2130904278, 2130904280, 2130904301, 2130904302, 2130904303, 2130904304, 2130904305};
    public static final int[] idArray60 = new int[] {2130903608, 2130903927, 2130903928, 2130903929, 2130903945, 2130903947, 2130903948, 2130904282, 2130904283, 2130904284, 2130904295, 2130904296, 2130904297};
    public static final int[] idArray61 = new int[] {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903147, 2130903148, 2130903149, 2130903256, 2130903378, 2130903379, 2130903614, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903771, 2130903776, 2130903842, 2130903846, 2130903891, 2130903895};
    public static final int[] idArray62 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130903448, 2130903453, 2130903847, 2130904056};
    public static final int[] idArray63 = new int[] {16842931, 16842996, 16842997, 16843137};
    public static final int[] idArray64 = new int[] {2130903654, 2130903658};
    public static final int[] idArray65 = new int[] {16843436, 16843437};
    public static final int[] idArray66 = new int[] {2130903131, 2130903132, 2130903133, 2130903134};
    public static final int[] idArray67 = new int[] {2130903801, 2130903802, 2130903803, 2130903804, 2130903805, 2130903806};
    public static final int[] idArray68 = new int[] {16843296};
    /**
     * idArray69 has 21 elements: six small values, then fifteen large ones. Its constants,
     * declared across the class, reach positions 0 to 20.
     */
    public static final int[] idArray69 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903138, 2130903139, 2130903405, 2130903479, 2130903636, 2130903638, 2130903639, 2130903640, 2130903642, 2130903643, 2130904025, 2130904047, 2130904050, 2130904102, 2130904103};
    public static final int[] idArray70 = new int[] {2130903261, 2130904044, 2130904064};
    public static final int[] idArray71 = new int[] {16843277, 2130903432, 2130903433, 2130903434, 2130903435, 2130903941, 2130904010, 2130904317, 2130904318, 2130904319};
    public static final int[] idArray72 = new int[] {16843191, 16843192, 16843193, 16843194, 2130903668, 2130903680, 2130903681, 2130903688, 2130903689, 2130903693};
    public static final int[] idArray73 = new int[] {16843237, 2130903200, 2130903263, 2130903265, 2130903266, 2130903267, 2130904025, 2130904047, 2130904050, 2130904096, 2130904102, 2130904103};
    /**
     * Same contents as idArray76 below.
     */
    public static final int[] idArray74 = new int[] {2130903195, 2130904289};
    public static final int[] idArray75 = new int[] {2130903449, 2130903451, 2130903452, 2130903454};
    public static final int[] idArray76 = new int[] {2130903195, 2130904289};
    public static final int[] idArray77 = new int[] {2130904047, 2130904050};
    public static final int[] idArray78 = new int[] {16843958, 16844159, 2130903780};
    public static final int[] idArray79 = new int[] {16842804, 16844159, 2130903780};
    public static final int[] idArray80 = new int[] {2130903311, 2130903696};
    public static final int[] idArray81 = new int[] {2130903935, 2130904111, 2130904242};
    public static final int[] idArray82 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] idArray83 = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903073, 2130903093, 2130903095, 2130903108, 2130903382, 2130903642, 2130903643, 2130903944, 2130904054, 2130904262};
    public static final int[] idArray84 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903996, 2130904104};
    public static final int[] idArray85 = new int[] {2130903896, 2130903897, 2130903898, 2130903899, 2130903900, 2130903901};
    public static final int[] idArray86 = new int[] {2130903111, 2130903112, 2130903459, 2130903924, 2130903926, 2130903970, 2130904003, 2130904004, 2130904005, 2130904278};
    public static final int[] idArray87 = new int[] {2130903946, 2130903949};
    public static final int[] idArray88 = new int[] {2130903115, 2130903418, 2130903705, 2130903902, 2130903925, 2130904058};
    public static final int[] idArray89 = new int[] {2130903436, 2130903706};
    public static final int[] idArray90 = new int[] {2130904153, 2130904154, 2130904155};
    public static final int[] idArray91 = new int[] {16843093, 16843097, 16843173, 2130903800, 2130904047};
    public static final int[] idArray92 = new int[] {2130903138, 2130903479, 2130903666, 2130903667, 2130903672, 2130903673, 2130903677, 2130903678, 2130903679, 2130903691, 2130903692, 2130903693, 2130903701, 2130903848};
    public static final int[] idArray93 = new int[] {2130903617, 2130903675, 2130903849};
    /**
     * idArray94 has 34 values. Position 27 is 2130903848, and positions 28 and 29 are 2130904047
     * and 2130904050.
     */
    public static final int[] idArray94 = new int[] {16842931, 16842964, 16842973, 16843039, 2130903167, 2130903451, 2130903452, 2130903470, 2130903479, 2130903617, 2130903667, 2130903669, 2130903671, 2130903672, 2130903673, 2130903674, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903690, 2130903693, 2130903694, 2130903848, 2130904047, 2130904050, 2130904105, 2130904106, 2130904107, 2130904108, 2130904263};
    public static final int[] idArray95 = new int[] {2130903308, 2130904151};
    public static final int[] idArray96 = new int[] {2130903121, 2130903456, 2130903457, 2130903458, 2130903779, 2130903838, 2130903845, 2130903930, 2130903939, 2130903951, 2130904026, 2130904079, 2130904080, 2130904081, 2130904082, 2130904083, 2130904264, 2130904265, 2130904266};
    public static final int[] idArray97 = new int[] {16843126, 16843465, 2130903952};
    public static final int[] idArray98 = new int[] {2130904093};
    public static final int[] idArray99 = new int[] {16842972, 16843551, 2130903747, 2130903925, 2130904298};
    public static final int[] idArray100 = new int[] {2130903829};
    public static final int[] idArray101 = new int[] {2130903893, 2130904290};
    public static final int[] idArray102 = new int[] {2130903954, 2130903960};
    public static final int[] idArray103 = new int[] {16842948, 16842987, 16842993, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903707, 2130904024, 2130904070, 2130904085};
    public static final int[] idArray104 = new int[] {2130903662};
    public static final int[] idArray105 = new int[] {2130903157};
    public static final int[] idArray106 = new int[] {16842970, 16843039, 16843296, 16843364, 2130903313, 2130903373, 2130903438, 2130903612, 2130903644, 2130903704, 2130904006, 2130904007, 2130904036, 2130904037, 2130904109, 2130904118, 2130904299};
    public static final int[] idArray107 = new int[] {2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903406, 2130903407, 2130903408, 2130903409, 2130903410};
    public static final int[] idArray108 = new int[] {2130903389, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130904047, 2130904050, 2130904102, 2130904103};
    public static final int[] idArray109 = new int[] {16842766, 16842788, 16843078, 16843486, 16843487, 2130903615, 2130903616, 2130903699, 2130903700, 2130904224, 2130904225, 2130904226, 2130904227, 2130904228, 2130904232, 2130904233, 2130904234, 2130904238, 2130904268, 2130904269, 2130904270, 2130904272};
    public static final int[] idArray110 = new int[] {2130904067, 2130904068, 2130904069};
    public static final int[] idArray111 = new int[] {16843039, 2130903094, 2130903113, 2130903135, 2130903138, 2130903139, 2130903479, 2130903839};
    public static final int[] idArray112 = new int[] {16842930, 16843126, 16843131, 16843362, 2130903991};
    public static final int[] idArray113 = new int[] {16842960, 2130903380};
    /**
     * idArray114 repeats the values of idArray8 exactly but is a separate array. It has no index
     * constants of its own here.
     */
    public static final int[] idArray114 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] idArray115 = new int[] {16843161};
    public static final int[] idArray116 = new int[] {2130903439};
    public static final int[] idArray117 = new int[] {16843044, 16843045, 16843074, 2130904059, 2130904078, 2130904119, 2130904120, 2130904122, 2130904229, 2130904230, 2130904231, 2130904267, 2130904274, 2130904275};
    public static final int[] idArray118 = new int[] {2130904289};
    public static final int[] idArray119 = new int[] {16842754, 16842994, 16843087};
    /**
     * The first 22 values of idArray120 are the consecutive run 2130904123 to 2130904144, so
     * idArray120[k] is 2130904123 plus k for k from 0 to 21. After that the run breaks: position
     * 22 is 2130904146, and positions 23 to 25 are 2130904148, 2130904149 and 2130904150. A
     * formula-based lookup holds only up to position 21.
     */
    public static final int[] idArray120 = new int[] {2130904123, 2130904124, 2130904125, 2130904126, 2130904127, 2130904128, 2130904129, 2130904130, 2130904131, 2130904132, 2130904133, 2130904134, 2130904135, 2130904136, 2130904137, 2130904138, 2130904139, 2130904140, 2130904141, 2130904142, 2130904143, 2130904144, 2130904146, 2130904148, 2130904149, 2130904150};
    public static final int[] idArray121 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903595, 2130903604, 2130904156, 2130904211};
    public static final int[] idArray122 = new int[] {2130904206};
    /**
     * idArray123 has 65 elements: five small values, then large ones in rising order.
     * idArray123Index64 reads the last of these, 2130904117.
     */
    public static final int[] idArray123 = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494, 2130903495, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903510, 2130903619, 2130903620, 2130903621, 2130903622, 2130903627, 2130903628, 2130903629, 2130903630, 2130903965, 2130903966, 2130903967, 2130903968, 2130903969, 2130903979, 2130903980, 2130903981, 2130903993, 2130903994, 2130903995, 2130904047, 2130904050, 2130904088, 2130904089, 2130904090, 2130904091, 2130904092, 2130904115, 2130904116, 2130904117};
    /**
     * idArray124 holds three values, and all three have their own constant.
     */
    public static final int[] idArray124 = new int[] {16842804, 2130903496, 2130903497};
    public static final int[] idArray125 = new int[] {16842927, 16843072, 2130903189, 2130903321, 2130903322, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903798, 2130903799, 2130903840, 2130903848, 2130903933, 2130903934, 2130903991, 2130904110, 2130904112, 2130904113, 2130904241, 2130904245, 2130904246, 2130904247, 2130904248, 2130904249, 2130904250, 2130904252, 2130904253};
    public static final int[] idArray126 = new int[] {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903138};
    public static final int[] idArray127 = new int[] {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904276};
    public static final int[] idArray128 = new int[] {16842960, 2130903128, 2130903376, 2130903377, 2130903474, 2130903706, 2130903922, 2130903970, 2130904086, 2130904277, 2130904279};
    public static final int[] idArray129 = new int[] {2130903380, 2130904019, 2130904020, 2130904021, 2130904022};
    public static final int[] idArray130 = new int[] {16842752, 16842970, 2130903956, 2130903959, 2130904221};
    public static final int[] idArray131 = new int[] {16842964, 2130903138, 2130903139};
    /**
     * idArray132 holds the single value 16842948, which also opens idArray35, idArray36, idArray38
     * and idArray61.
     */
    public static final int[] idArray132 = new int[] {16842948};
    /**
     * idArray133 is the last table, with three small values. No constant here names its positions.
     */
    public static final int[] idArray133 = new int[] {16842960, 16842994, 16842995};
}
