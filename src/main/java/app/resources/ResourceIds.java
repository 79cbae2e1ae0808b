/*
 * Holds the integer id sets attrSet1 to attrSet128, plus int constants that give positions inside
 * some of those sets. Each constant named attrSetXIndexN has the value N and picks element N of
 * attrSetX, so attrSetX[attrSetXIndexN] is one id from that set. There are no methods and no
 * mutable fields, so callers need no call order; the arrays are built once, when the class is
 * initialized. A constant is only correct while its set keeps the same order, so inserting,
 * removing or reordering ids in a set shifts the ids its constants select. Sets such as attrSet1,
 * attrSet18 and attrSet120 have no position constants.
 */
package app.resources;

// Attribute id sets for styled attributes, and the positions of single attributes within those sets.
public final class ResourceIds {

	/**
	 * The constants are compile-time constants, so Java copies their values into any class that
	 * reads them; changing one needs those classes recompiled too. Their order of declaration
	 * mixes sets and has no effect. Example: attrSet26 has 42 entries, and element 23 is
	 * 2130903204.
	 */
	public static final int attrSet26Index23 = 23;
	/**
	 * Element 4 of attrSet68 is its fifth id, 16843194, the last of the run 16843191 to 16843194
	 * that starts at position 1.
	 */
	public static final int attrSet68Index4 = 4;
	/**
	 * attrSet76 has three entries, so 2 is its last valid position; it selects 2130903597, the
	 * same id that sits at position 2 of attrSet77.
	 */
	public static final int attrSet76Index2 = 2;
	/**
	 * attrSet100 holds a single id, 2130903124, so position 0 is its only valid position.
	 */
	public static final int attrSet100Index0 = 0;
	/**
	 * attrSet115 is a contiguous run from 2130903867 up to position 22, so position 18 reads
	 * 2130903867 + 18 = 2130903885.
	 */
	public static final int attrSet115Index18 = 18;
	/**
	 * In attrSet118, positions 26 to 32 hold the run 2130903358 to 2130903364, so position 27
	 * reads 2130903359.
	 */
	public static final int attrSet118Index27 = 27;
	public static final int attrSet26Index24 = 24;
	/**
	 * attrSet32 has two entries; positions 0 and 1 read 2130903527 and 2130903528.
	 */
	public static final int attrSet32Index0 = 0;
	public static final int attrSet68Index5 = 5;
	public static final int attrSet115Index19 = 19;
	public static final int attrSet118Index28 = 28;
	public static final int attrSet26Index25 = 25;
	public static final int attrSet32Index1 = 1;
	public static final int attrSet68Index6 = 6;
	/**
	 * attrSet77 differs from attrSet76 only in its first id, 16842804 instead of 16843958, so the
	 * Index0 constants of the two sets select different ids while Index1 and Index2 select the
	 * same ids.
	 */
	public static final int attrSet77Index0 = 0;
	public static final int attrSet115Index20 = 20;
	public static final int attrSet118Index29 = 29;
	/**
	 * attrSet19 has seven entries, and positions 0 to 6 all have constants, so every one of its
	 * ids can be reached by name.
	 */
	public static final int attrSet19Index0 = 0;
	public static final int attrSet26Index26 = 26;
	public static final int attrSet68Index7 = 7;
	public static final int attrSet77Index1 = 1;
	public static final int attrSet102Index0 = 0;
	public static final int attrSet115Index21 = 21;
	public static final int attrSet118Index30 = 30;
	public static final int attrSet19Index1 = 1;
	public static final int attrSet26Index27 = 27;
	public static final int attrSet68Index8 = 8;
	public static final int attrSet77Index2 = 2;
	public static final int attrSet102Index1 = 1;
	public static final int attrSet115Index22 = 22;
	public static final int attrSet118Index31 = 31;
	public static final int attrSet19Index2 = 2;
	public static final int attrSet26Index28 = 28;
	public static final int attrSet68Index9 = 9;
	public static final int attrSet102Index2 = 2;
	public static final int attrSet115Index23 = 23;
	public static final int attrSet118Index32 = 32;
	public static final int attrSet19Index3 = 3;
	public static final int attrSet26Index29 = 29;
	public static final int attrSet68Index10 = 10;
	/**
	 * attrSet102 has ten entries and positions 0 to 9 all have constants; element 3 is 2130903281.
	 */
	public static final int attrSet102Index3 = 3;
	public static final int attrSet115Index24 = 24;
	public static final int attrSet118Index33 = 33;
	public static final int attrSet19Index4 = 4;
	public static final int attrSet26Index30 = 30;
	public static final int attrSet68Index11 = 11;
	public static final int attrSet79Index0 = 0;
	public static final int attrSet102Index4 = 4;
	/**
	 * attrSet115 has 26 entries, so 25 is its last position; it reads 2130903893.
	 */
	public static final int attrSet115Index25 = 25;
	public static final int attrSet118Index34 = 34;
	public static final int attrSet19Index5 = 5;
	public static final int attrSet26Index31 = 31;
	public static final int attrSet68Index12 = 12;
	public static final int attrSet102Index5 = 5;
	public static final int attrSet118Index35 = 35;
	public static final int attrSet19Index6 = 6;
	public static final int attrSet26Index32 = 32;
	public static final int attrSet68Index13 = 13;
	public static final int attrSet102Index6 = 6;
	/**
	 * attrSet116 begins with twelve ids below 16850000 before its larger ids, so position 0 reads
	 * 16842901.
	 */
	public static final int attrSet116Index0 = 0;
	public static final int attrSet118Index36 = 36;
	public static final int attrSet26Index33 = 33;
	public static final int attrSet68Index14 = 14;
	public static final int attrSet102Index7 = 7;
	public static final int attrSet116Index1 = 1;
	public static final int attrSet118Index37 = 37;
	public static final int attrSet26Index34 = 34;
	public static final int attrSet68Index15 = 15;
	public static final int attrSet102Index8 = 8;
	public static final int attrSet116Index2 = 2;
	public static final int attrSet118Index38 = 38;
	public static final int attrSet26Index35 = 35;
	public static final int attrSet68Index16 = 16;
	public static final int attrSet102Index9 = 9;
	public static final int attrSet116Index3 = 3;
	public static final int attrSet118Index39 = 39;
	public static final int attrSet26Index36 = 36;
	/**
	 * attrSet68 has no constants for positions 17 and 18, so this constant follows Index16.
	 * Position 19 reads 2130903850, and position 20, the last of its 21 entries, reads 2130903851.
	 */
	public static final int attrSet68Index19 = 19;
	public static final int attrSet116Index4 = 4;
	public static final int attrSet118Index40 = 40;
	/**
	 * attrSet23 has 13 entries, and constants cover positions 0 to 11 only; position 0 reads
	 * 16843840.
	 */
	public static final int attrSet23Index0 = 0;
	public static final int attrSet26Index37 = 37;
	public static final int attrSet68Index20 = 20;
	public static final int attrSet116Index5 = 5;
	public static final int attrSet118Index41 = 41;
	public static final int attrSet23Index1 = 1;
	/**
	 * attrSet26 has no constant for position 38. Position 39 reads 2130903812, and constants
	 * resume here through position 41.
	 */
	public static final int attrSet26Index39 = 39;
	/**
	 * attrSet44 has two entries. Its position 0 holds 2130903117, which is also the only entry of
	 * attrSet46, so attrSet44[attrSet44Index0] and attrSet46[attrSet46Index0] read the same id.
	 */
	public static final int attrSet44Index0 = 0;
	public static final int attrSet116Index6 = 6;
	public static final int attrSet118Index42 = 42;
	public static final int attrSet23Index2 = 2;
	public static final int attrSet26Index40 = 40;
	public static final int attrSet44Index1 = 1;
	public static final int attrSet69Index0 = 0;
	public static final int attrSet116Index7 = 7;
	public static final int attrSet118Index43 = 43;
	public static final int attrSet23Index3 = 3;
	/**
	 * attrSet26 has 42 entries, so 41 is its highest valid position; it reads 2130903927.
	 */
	public static final int attrSet26Index41 = 41;
	public static final int attrSet69Index1 = 1;
	public static final int attrSet106Index0 = 0;
	public static final int attrSet116Index8 = 8;
	public static final int attrSet118Index44 = 44;
	public static final int attrSet23Index4 = 4;
	public static final int attrSet69Index2 = 2;
	public static final int attrSet89Index0 = 0;
	public static final int attrSet106Index1 = 1;
	public static final int attrSet116Index9 = 9;
	public static final int attrSet118Index45 = 45;
	public static final int attrSet23Index5 = 5;
	/**
	 * attrSet27 has seven entries and constants for positions 0 to 6; it begins with 2130903179.
	 */
	public static final int attrSet27Index0 = 0;
	public static final int attrSet46Index0 = 0;
	public static final int attrSet89Index1 = 1;
	public static final int attrSet106Index2 = 2;
	public static final int attrSet116Index10 = 10;
	public static final int attrSet118Index46 = 46;
	public static final int attrSet23Index6 = 6;
	public static final int attrSet27Index1 = 1;
	/**
	 * attrSet70 has no constant for position 0, whose id is 16843277. Position 1 reads 2130903307.
	 */
	public static final int attrSet70Index1 = 1;
	public static final int attrSet89Index2 = 2;
	public static final int attrSet106Index3 = 3;
	/**
	 * attrSet116 has no constant for position 11. Position 12 reads 2130903415, the first of its
	 * larger ids.
	 */
	public static final int attrSet116Index12 = 12;
	public static final int attrSet118Index47 = 47;
	public static final int attrSet23Index7 = 7;
	public static final int attrSet27Index2 = 2;
	public static final int attrSet47Index0 = 0;
	public static final int attrSet70Index2 = 2;
	public static final int attrSet89Index3 = 3;
	public static final int attrSet106Index4 = 4;
	/**
	 * attrSet116 has no constants for positions 13 and 15. Position 14 reads 2130903898, and
	 * position 15, the last of the 16 entries, has no name.
	 */
	public static final int attrSet116Index14 = 14;
	public static final int attrSet118Index48 = 48;
	public static final int attrSet23Index8 = 8;
	public static final int attrSet27Index3 = 3;
	public static final int attrSet47Index1 = 1;
	public static final int attrSet70Index3 = 3;
	public static final int attrSet89Index4 = 4;
	public static final int attrSet106Index5 = 5;
	public static final int attrSet118Index49 = 49;
	public static final int attrSet23Index9 = 9;
	public static final int attrSet27Index4 = 4;
	public static final int attrSet70Index4 = 4;
	public static final int attrSet89Index5 = 5;
	public static final int attrSet106Index6 = 6;
	/**
	 * attrSet117 holds one id, 2130903924, so position 0 is its only position.
	 */
	public static final int attrSet117Index0 = 0;
	public static final int attrSet118Index50 = 50;
	public static final int attrSet23Index10 = 10;
	public static final int attrSet27Index5 = 5;
	/**
	 * attrSet70 has no constant for position 5 (2130903721). Position 6 reads 2130903775, and
	 * positions 7 to 9 hold the closing run 2130904042 to 2130904044.
	 */
	public static final int attrSet70Index6 = 6;
	public static final int attrSet89Index6 = 6;
	public static final int attrSet106Index7 = 7;
	public static final int attrSet118Index51 = 51;
	/**
	 * Position 11 of attrSet23 reads 2130903803. Position 12, the last of the 13 entries, holds
	 * 2130903806 and has no constant.
	 */
	public static final int attrSet23Index11 = 11;
	public static final int attrSet27Index6 = 6;
	public static final int attrSet70Index7 = 7;
	public static final int attrSet89Index7 = 7;
	/**
	 * attrSet118 is the largest indexed set, with 63 entries; position 0 reads 16842766.
	 */
	public static final int attrSet118Index0 = 0;
	/**
	 * In attrSet118, positions 50 to 52 hold 2130903764 to 2130903766, so position 52 reads
	 * 2130903766.
	 */
	public static final int attrSet118Index52 = 52;
	public static final int attrSet50Index0 = 0;
	public static final int attrSet70Index8 = 8;
	public static final int attrSet89Index8 = 8;
	public static final int attrSet118Index1 = 1;
	/**
	 * attrSet118 has no constants for positions 53 and 54, which hold 2130903803 and 2130903806.
	 * Position 55 reads 2130903835.
	 */
	public static final int attrSet118Index55 = 55;
	public static final int attrSet50Index1 = 1;
	public static final int attrSet70Index9 = 9;
	public static final int attrSet89Index9 = 9;
	public static final int attrSet118Index2 = 2;
	public static final int attrSet118Index56 = 56;
	/**
	 * attrSet29 has two entries; positions 0 and 1 read 2130903212 and 2130903215.
	 */
	public static final int attrSet29Index0 = 0;
	public static final int attrSet50Index2 = 2;
	public static final int attrSet89Index10 = 10;
	public static final int attrSet118Index3 = 3;
	public static final int attrSet118Index57 = 57;
	public static final int attrSet26Index0 = 0;
	public static final int attrSet29Index1 = 1;
	public static final int attrSet71Index0 = 0;
	public static final int attrSet89Index11 = 11;
	public static final int attrSet118Index4 = 4;
	public static final int attrSet118Index58 = 58;
	public static final int attrSet26Index1 = 1;
	public static final int attrSet71Index1 = 1;
	public static final int attrSet89Index12 = 12;
	public static final int attrSet118Index5 = 5;
	public static final int attrSet118Index59 = 59;
	public static final int attrSet26Index2 = 2;
	public static final int attrSet30Index0 = 0;
	public static final int attrSet71Index2 = 2;
	public static final int attrSet89Index13 = 13;
	public static final int attrSet118Index6 = 6;
	public static final int attrSet118Index60 = 60;
	public static final int attrSet26Index3 = 3;
	public static final int attrSet30Index1 = 1;
	public static final int attrSet71Index3 = 3;
	public static final int attrSet89Index14 = 14;
	public static final int attrSet118Index7 = 7;
	public static final int attrSet118Index61 = 61;
	public static final int attrSet26Index4 = 4;
	public static final int attrSet30Index2 = 2;
	public static final int attrSet71Index4 = 4;
	public static final int attrSet89Index15 = 15;
	public static final int attrSet118Index8 = 8;
	/**
	 * Position 62 is the last of attrSet118's 63 entries, and it reads 2130903860.
	 */
	public static final int attrSet118Index62 = 62;
	public static final int attrSet26Index5 = 5;
	public static final int attrSet71Index5 = 5;
	public static final int attrSet89Index16 = 16;
	public static final int attrSet115Index0 = 0;
	public static final int attrSet118Index9 = 9;
	public static final int attrSet26Index6 = 6;
	public static final int attrSet31Index0 = 0;
	public static final int attrSet71Index6 = 6;
	public static final int attrSet89Index17 = 17;
	public static final int attrSet115Index1 = 1;
	public static final int attrSet118Index10 = 10;
	public static final int attrSet119Index0 = 0;
	public static final int attrSet26Index7 = 7;
	public static final int attrSet31Index1 = 1;
	public static final int attrSet71Index7 = 7;
	public static final int attrSet89Index18 = 18;
	public static final int attrSet115Index2 = 2;
	public static final int attrSet118Index11 = 11;
	public static final int attrSet119Index1 = 1;
	/**
	 * attrSet11 has eight entries, and positions 0 to 7 all have constants; its first three ids
	 * are the smaller values starting at 16842964.
	 */
	public static final int attrSet11Index0 = 0;
	public static final int attrSet26Index8 = 8;
	public static final int attrSet31Index2 = 2;
	public static final int attrSet71Index8 = 8;
	public static final int attrSet89Index19 = 19;
	public static final int attrSet115Index3 = 3;
	public static final int attrSet118Index12 = 12;
	public static final int attrSet119Index2 = 2;
	public static final int attrSet11Index1 = 1;
	public static final int attrSet26Index9 = 9;
	public static final int attrSet31Index3 = 3;
	public static final int attrSet71Index9 = 9;
	/**
	 * attrSet89 has 23 entries and constants for positions 0 to 20. Position 20 reads 2130903688;
	 * positions 21 and 22 hold 2130903803 and 2130903806 and have no constants.
	 */
	public static final int attrSet89Index20 = 20;
	public static final int attrSet115Index4 = 4;
	public static final int attrSet118Index13 = 13;
	public static final int attrSet11Index2 = 2;
	public static final int attrSet26Index10 = 10;
	public static final int attrSet31Index4 = 4;
	public static final int attrSet115Index5 = 5;
	public static final int attrSet118Index14 = 14;
	public static final int attrSet11Index3 = 3;
	public static final int attrSet26Index11 = 11;
	public static final int attrSet31Index5 = 5;
	public static final int attrSet115Index6 = 6;
	public static final int attrSet118Index15 = 15;
	public static final int attrSet11Index4 = 4;
	public static final int attrSet26Index12 = 12;
	public static final int attrSet31Index6 = 6;
	/**
	 * attrSet73 and attrSet74 hold the same two ids, but they are separate arrays. Each has its
	 * own Index0 and Index1, both reading 2130903158 and 2130904012.
	 */
	public static final int attrSet73Index0 = 0;
	public static final int attrSet115Index7 = 7;
	public static final int attrSet118Index16 = 16;
	public static final int attrSet11Index5 = 5;
	public static final int attrSet26Index13 = 13;
	public static final int attrSet31Index7 = 7;
	public static final int attrSet73Index1 = 1;
	public static final int attrSet115Index8 = 8;
	public static final int attrSet118Index17 = 17;
	public static final int attrSet11Index6 = 6;
	public static final int attrSet26Index14 = 14;
	public static final int attrSet31Index8 = 8;
	public static final int attrSet115Index9 = 9;
	public static final int attrSet118Index18 = 18;
	public static final int attrSet11Index7 = 7;
	public static final int attrSet26Index15 = 15;
	public static final int attrSet31Index9 = 9;
	public static final int attrSet74Index0 = 0;
	public static final int attrSet115Index10 = 10;
	public static final int attrSet118Index19 = 19;
	public static final int attrSet26Index16 = 16;
	public static final int attrSet31Index10 = 10;
	public static final int attrSet74Index1 = 1;
	public static final int attrSet95Index0 = 0;
	public static final int attrSet115Index11 = 11;
	public static final int attrSet118Index20 = 20;
	public static final int attrSet26Index17 = 17;
	public static final int attrSet31Index11 = 11;
	/**
	 * attrSet67 holds one id, 16843296, which also appears at position 2 of attrSet101.
	 */
	public static final int attrSet67Index0 = 0;
	public static final int attrSet115Index12 = 12;
	public static final int attrSet118Index21 = 21;
	public static final int attrSet13Index0 = 0;
	public static final int attrSet26Index18 = 18;
	public static final int attrSet31Index12 = 12;
	/**
	 * attrSet75 holds 2130903803 and 2130903806, the same pair that ends attrSet23 and attrSet89
	 * and sits at positions 37–38 of attrSet26 and 53–54 of attrSet118.
	 */
	public static final int attrSet75Index0 = 0;
	public static final int attrSet115Index13 = 13;
	public static final int attrSet118Index22 = 22;
	public static final int attrSet13Index1 = 1;
	public static final int attrSet26Index19 = 19;
	public static final int attrSet31Index13 = 13;
	public static final int attrSet68Index0 = 0;
	public static final int attrSet75Index1 = 1;
	public static final int attrSet115Index14 = 14;
	public static final int attrSet118Index23 = 23;
	public static final int attrSet26Index20 = 20;
	public static final int attrSet31Index14 = 14;
	public static final int attrSet68Index1 = 1;
	public static final int attrSet115Index15 = 15;
	public static final int attrSet118Index24 = 24;
	public static final int attrSet26Index21 = 21;
	public static final int attrSet31Index15 = 15;
	public static final int attrSet68Index2 = 2;
	public static final int attrSet76Index0 = 0;
	/**
	 * attrSet99 holds the single id 2130903480, so only position 0 exists.
	 */
	public static final int attrSet99Index0 = 0;
	public static final int attrSet115Index16 = 16;
	public static final int attrSet118Index25 = 25;
	public static final int attrSet26Index22 = 22;
	public static final int attrSet31Index16 = 16;
	public static final int attrSet68Index3 = 3;
	public static final int attrSet76Index1 = 1;
	public static final int attrSet115Index17 = 17;
	/**
	 * Position 26 of attrSet118 starts the run 2130903358 to 2130903364, so it reads 2130903358.
	 */
	public static final int attrSet118Index26 = 26;

	/**
	 * attrSet1 has 29 ids in ascending order. No position constants name it.
	 */
	public static final int[] attrSet1 = { 2130903099, 2130903106, 2130903107, 2130903261, 2130903262, 2130903263, 2130903264, 2130903265, 2130903266, 2130903304, 2130903320, 2130903321, 2130903346, 2130903442, 2130903449, 2130903455, 2130903456, 2130903460, 2130903473, 2130903492, 2130903618, 2130903718, 2130903762, 2130903769, 2130903770, 2130903854, 2130903857, 2130903948, 2130903959 };
	/**
	 * attrSet2 holds one id, 16842931, which is also the first entry of attrSet40 and attrSet62.
	 */
	public static final int[] attrSet2 = { 16842931 };
	public static final int[] attrSet3 = { 16843071 };
	/**
	 * attrSet4 has length 0, so any element read such as attrSet4[0] throws
	 * ArrayIndexOutOfBoundsException, and a loop over it runs zero times. No position constant
	 * refers to it.
	 */
	public static final int[] attrSet4 = { };
	public static final int[] attrSet5 = { 2130903099, 2130903106, 2130903223, 2130903442, 2130903857, 2130903959 };
	public static final int[] attrSet6 = { 2130903365, 2130903479 };
	public static final int[] attrSet7 = { 16842994, 2130903153, 2130903154, 2130903606, 2130903607, 2130903714, 2130903815, 2130903818 };
	/**
	 * attrSet8 and attrSet109 hold the same six ids in the same order, but each initializer
	 * creates its own array.
	 */
	public static final int[] attrSet8 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static final int[] attrSet9 = { 16842960, 16843161 };
	public static final int[] attrSet10 = { 16843161, 16843849, 16843850, 16843851 };
	public static final int[] attrSet11 = { 16842964, 16843919, 16844096, 2130903346, 2130903366, 2130903594, 2130903595, 2130903847 };
	public static final int[] attrSet12 = { 2130903841, 2130903842, 2130903844, 2130903845 };
	public static final int[] attrSet13 = { 2130903591, 2130903592 };
	public static final int[] attrSet14 = { 16843033, 2130903832, 2130903946, 2130903947 };
	public static final int[] attrSet15 = { 16843074, 2130903942, 2130903943, 2130903944 };
	public static final int[] attrSet16 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	public static final int[] attrSet17 = { 16842804, 2130903093, 2130903094, 2130903095, 2130903096, 2130903097, 2130903330, 2130903331, 2130903332, 2130903333, 2130903335, 2130903336, 2130903337, 2130903338, 2130903393, 2130903415, 2130903424, 2130903514, 2130903597, 2130903898, 2130903926 };
	/**
	 * attrSet18 has well over a hundred ids and no position constants, so code that reads it by
	 * position must use plain numbers.
	 */
	public static final int[] attrSet18 = { 16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903092, 2130903129, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903156, 2130903157, 2130903177, 2130903186, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 2130903236, 2130903237, 2130903244, 2130903245, 2130903252, 2130903276, 2130903317, 2130903318, 2130903319, 2130903322, 2130903325, 2130903340, 2130903341, 2130903343, 2130903344, 2130903345, 2130903455, 2130903471, 2130903602, 2130903603, 2130903604, 2130903605, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903740, 2130903741, 2130903742, 2130903761, 2130903763, 2130903773, 2130903776, 2130903777, 2130903778, 2130903795, 2130903796, 2130903797, 2130903798, 2130903829, 2130903830, 2130903865, 2130903909, 2130903911, 2130903912, 2130903913, 2130903915, 2130903916, 2130903917, 2130903918, 2130903921, 2130903922, 2130903961, 2130903962, 2130903963, 2130903964, 2130904017, 2130904032, 2130904033, 2130904034, 2130904035, 2130904036, 2130904037, 2130904038, 2130904039, 2130904040, 2130904041 };
	public static final int[] attrSet19 = { 2130903100, 2130903110, 2130903112, 2130903457, 2130903652, 2130903722, 2130904016 };
	public static final int[] attrSet20 = { 16843065, 2130903447, 2130903474, 2130903690, 2130903808, 2130903810, 2130903972, 2130903975, 2130903977 };
	public static final int[] attrSet21 = { 2130903108, 2130903346, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903450, 2130903733, 2130903735, 2130903736 };
	public static final int[] attrSet22 = { 2130903108, 2130903346, 2130903484, 2130903487, 2130903489, 2130903490, 2130903493, 2130903505, 2130903506, 2130903507, 2130903513, 2130903688 };
	public static final int[] attrSet23 = { 16843840, 2130903108, 2130903119, 2130903120, 2130903121, 2130903122, 2130903123, 2130903125, 2130903126, 2130903127, 2130903436, 2130903803, 2130903806 };
	public static final int[] attrSet24 = { 2130903079 };
	public static final int[] attrSet25 = { 16843071, 16843072, 2130903167, 2130903168, 2130903169, 2130903171, 2130903172, 2130903173, 2130903267, 2130903268, 2130903270, 2130903271, 2130903273 };
	/**
	 * attrSet26 holds 7 smaller ids followed by 35 larger ones, 42 in all. Its constants cover
	 * positions 0 to 41 except 38.
	 */
	public static final int[] attrSet26 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903180, 2130903181, 2130903184, 2130903185, 2130903187, 2130903188, 2130903189, 2130903191, 2130903192, 2130903193, 2130903194, 2130903195, 2130903196, 2130903197, 2130903202, 2130903203, 2130903204, 2130903206, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903357, 2130903448, 2130903461, 2130903465, 2130903785, 2130903803, 2130903806, 2130903812, 2130903923, 2130903927 };
	public static final int[] attrSet27 = { 2130903179, 2130903198, 2130903199, 2130903200, 2130903801, 2130903819, 2130903820 };
	public static final int[] attrSet28 = { 2130903475, 2130903477, 2130903478 };
	public static final int[] attrSet29 = { 2130903212, 2130903215 };
	public static final int[] attrSet30 = { 2130903213, 2130903644, 2130903802 };
	public static final int[] attrSet31 = { 2130903227, 2130903228, 2130903274, 2130903368, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903655, 2130903790, 2130903792, 2130903848, 2130903948, 2130903949, 2130903960 };
	public static final int[] attrSet32 = { 2130903527, 2130903528 };
	public static final int[] attrSet33 = { 16843173, 16843551, 2130903080 };
	public static final int[] attrSet34 = { 16843015, 2130903151, 2130903158, 2130903159 };
	/**
	 * attrSet35 and attrSet38 share most of their ids, but at different positions, so a position
	 * that is valid for one does not select the same id in the other. For example, 16843551 is
	 * element 13 here and element 15 of attrSet38.
	 */
	public static final int[] attrSet35 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903084, 2130903114, 2130903115, 2130903116, 2130903176, 2130903257, 2130903329, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903703, 2130903704, 2130903748, 2130903755, 2130903981, 2130903983, 2130904018 };
	public static final int[] attrSet36 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903114, 2130903115, 2130903116, 2130903176, 2130903254, 2130903257, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903520, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903590 };
	public static final int[] attrSet37 = { 2130903259, 2130903759 };
	/**
	 * Unlike attrSet35, attrSet38 includes 16843189, 16843190 and 2130903316, and it does not end
	 * with 2130904018.
	 */
	public static final int[] attrSet38 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903084, 2130903114, 2130903115, 2130903116, 2130903176, 2130903257, 2130903316, 2130903329, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903703, 2130903704, 2130903748, 2130903755, 2130903981, 2130903983 };
	public static final int[] attrSet39 = { 2130903510, 2130903846 };
	public static final int[] attrSet40 = { 16842931, 2130903523, 2130903524, 2130903526, 2130903571, 2130903581, 2130903582 };
	public static final int[] attrSet41 = { 2130903091, 2130903298, 2130903299, 2130903300, 2130903301, 2130903302, 2130903303, 2130903305, 2130903306 };
	public static final int[] attrSet42 = { 2130903089, 2130903090, 2130903113, 2130903230, 2130903334, 2130903434, 2130903828, 2130903930 };
	public static final int[] attrSet43 = { 2130903226, 2130903346, 2130903375, 2130903448, 2130903812, 2130903816 };
	/**
	 * attrSet44 pairs 2130903117 with 2130903118; its Index0 and Index1 constants select them in
	 * that order.
	 */
	public static final int[] attrSet44 = { 2130903117, 2130903118 };
	public static final int[] attrSet45 = { 16842766, 2130903108, 2130903109, 2130903128, 2130903346, 2130903357, 2130903382, 2130903383, 2130903448, 2130903459, 2130903654, 2130903768, 2130903785, 2130903803, 2130903806, 2130903812, 2130904011 };
	/**
	 * attrSet46 is a one-entry set whose single id equals the first id of attrSet44.
	 */
	public static final int[] attrSet46 = { 2130903117 };
	/**
	 * attrSet47 has two entries, and constants exist for both positions, 0 and 1.
	 */
	public static final int[] attrSet47 = { 2130903501, 2130903599 };
	public static final int[] attrSet48 = { 2130903417, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422 };
	public static final int[] attrSet49 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903414, 2130903423, 2130903424, 2130903425, 2130904001 };
	/**
	 * attrSet50 has three entries; positions 0 to 2 read 16843017, 16843264 and 2130903432.
	 */
	public static final int[] attrSet50 = { 16843017, 16843264, 2130903432 };
	public static final int[] attrSet51 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
	public static final int[] attrSet52 = { 16843173, 16844052 };
	public static final int[] attrSet53 = { 2130903082, 2130903145, 2130903275, 2130903295, 2130903731, 2130903786, 2130903787, 2130903788, 2130904026 };
	public static final int[] attrSet54 = { 2130903733, 2130903735, 2130903736 };
	public static final int[] attrSet55 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903297, 2130903433, 2130903703, 2130903705, 2130903981, 2130903983 };
	public static final int[] attrSet56 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903297, 2130903433, 2130903703, 2130903705, 2130903981, 2130903983, 2130904028, 2130904029, 2130904030, 2130904031 };
	public static final int[] attrSet57 = { 2130903297, 2130903329, 2130903433, 2130903508, 2130903705, 2130903748, 2130903750, 2130903751, 2130903752, 2130903753, 2130903821, 2130903981 };
	public static final int[] attrSet58 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903297, 2130903433, 2130903703, 2130903705, 2130903981, 2130903983, 2130904027, 2130904028, 2130904029, 2130904030 };
	public static final int[] attrSet59 = { 2130903433, 2130903705, 2130903706, 2130903707, 2130903724, 2130903726, 2130903727, 2130903985, 2130903986, 2130903987 };
	public static final int[] attrSet60 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903114, 2130903115, 2130903116, 2130903176, 2130903257, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903653, 2130903657, 2130903689, 2130903693 };
	public static final int[] attrSet61 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903321, 2130903323, 2130903687, 2130903811 };
	public static final int[] attrSet62 = { 16842931, 16842996, 16842997, 16843137 };
	public static final int[] attrSet63 = { 2130903472, 2130903476 };
	public static final int[] attrSet64 = { 16843436, 16843437 };
	public static final int[] attrSet65 = { 2130903101, 2130903102, 2130903103, 2130903104 };
	public static final int[] attrSet66 = { 2130903621, 2130903622, 2130903623, 2130903624, 2130903625 };
	public static final int[] attrSet67 = { 16843296 };
	/**
	 * attrSet68 holds 6 smaller ids followed by 15 larger ones, 21 in all. Its constants cover
	 * every position except 17 and 18.
	 */
	public static final int[] attrSet68 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903108, 2130903109, 2130903283, 2130903346, 2130903460, 2130903462, 2130903463, 2130903464, 2130903466, 2130903467, 2130903785, 2130903803, 2130903806, 2130903850, 2130903851 };
	public static final int[] attrSet69 = { 2130903178, 2130903801, 2130903820 };
	/**
	 * attrSet70 has ten entries; its constants name positions 1 to 4 and 6 to 9.
	 */
	public static final int[] attrSet70 = { 16843277, 2130903307, 2130903308, 2130903309, 2130903310, 2130903721, 2130903775, 2130904042, 2130904043, 2130904044 };
	/**
	 * attrSet71 starts with the same four ids, 16843191 to 16843194, that sit at positions 1 to 4
	 * of attrSet68. Here they sit at positions 0 to 3, so Index0 of attrSet71 matches Index1 of
	 * attrSet68.
	 */
	public static final int[] attrSet71 = { 16843191, 16843192, 16843193, 16843194, 2130903485, 2130903494, 2130903495, 2130903502, 2130903503, 2130903507 };
	public static final int[] attrSet72 = { 16843237, 2130903170, 2130903180, 2130903182, 2130903183, 2130903184, 2130903785, 2130903803, 2130903806, 2130903843, 2130903850, 2130903851 };
	public static final int[] attrSet73 = { 2130903158, 2130904012 };
	public static final int[] attrSet74 = { 2130903158, 2130904012 };
	public static final int[] attrSet75 = { 2130903803, 2130903806 };
	public static final int[] attrSet76 = { 16843958, 16844159, 2130903597 };
	public static final int[] attrSet77 = { 16842804, 16844159, 2130903597 };
	public static final int[] attrSet78 = { 2130903214, 2130903509 };
	/**
	 * attrSet79 holds the single id 2130903717, named by attrSet79Index0.
	 */
	public static final int[] attrSet79 = { 2130903717 };
	public static final int[] attrSet80 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	public static final int[] attrSet81 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903073, 2130903081, 2130903260, 2130903466, 2130903467, 2130903723, 2130903809, 2130903966 };
	public static final int[] attrSet82 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903767, 2130903852 };
	public static final int[] attrSet83 = { 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699 };
	public static final int[] attrSet84 = { 2130903084, 2130903329, 2130903702, 2130903704, 2130903748, 2130903981 };
	public static final int[] attrSet85 = { 2130903725, 2130903728 };
	public static final int[] attrSet86 = { 2130903087, 2130903296, 2130903520, 2130903700, 2130903703, 2130903813 };
	public static final int[] attrSet87 = { 2130903311, 2130903521 };
	public static final int[] attrSet88 = { 2130903895, 2130903896, 2130903897 };
	/**
	 * attrSet89 has 23 entries, beginning with the three smaller ids 16842964, 16842973 and
	 * 16843039.
	 */
	public static final int[] attrSet89 = { 16842964, 16842973, 16843039, 2130903346, 2130903441, 2130903484, 2130903486, 2130903488, 2130903489, 2130903490, 2130903491, 2130903494, 2130903495, 2130903496, 2130903497, 2130903498, 2130903499, 2130903500, 2130903504, 2130903507, 2130903688, 2130903803, 2130903806 };
	public static final int[] attrSet90 = { 2130903210, 2130903894 };
	public static final int[] attrSet91 = { 2130903326, 2130903327, 2130903328, 2130903596, 2130903649, 2130903656, 2130903708, 2130903720, 2130903729, 2130903968, 2130903969, 2130903970 };
	public static final int[] attrSet92 = { 16843126, 16843465, 2130903730 };
	public static final int[] attrSet93 = { 2130903840 };
	public static final int[] attrSet94 = { 16842972, 16843551, 2130903560, 2130903703, 2130904018 };
	public static final int[] attrSet95 = { 2130903644 };
	public static final int[] attrSet96 = { 2130903691, 2130904015 };
	public static final int[] attrSet97 = { 2130903732, 2130903738 };
	public static final int[] attrSet98 = { 16842948, 16842987, 16842993, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903522, 2130903784, 2130903827, 2130903833 };
	public static final int[] attrSet99 = { 2130903480 };
	public static final int[] attrSet100 = { 2130903124 };
	public static final int[] attrSet101 = { 16842970, 16843039, 16843296, 16843364, 2130903216, 2130903253, 2130903312, 2130903437, 2130903468, 2130903519, 2130903771, 2130903772, 2130903793, 2130903794, 2130903853, 2130903861, 2130904019 };
	/**
	 * attrSet102 is ascending, but 2130903283 is absent from it, so position 5 reads 2130903284
	 * rather than 2130903278 + 5.
	 */
	public static final int[] attrSet102 = { 2130903278, 2130903279, 2130903280, 2130903281, 2130903282, 2130903284, 2130903285, 2130903286, 2130903287, 2130903288 };
	public static final int[] attrSet103 = { 2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903803, 2130903806, 2130903850, 2130903851 };
	public static final int[] attrSet104 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130903438, 2130903439, 2130903511, 2130903512, 2130903931, 2130903932, 2130903933, 2130903934, 2130903935, 2130903939, 2130903940, 2130903941, 2130903945, 2130903972, 2130903973, 2130903974, 2130903976 };
	public static final int[] attrSet105 = { 2130903823, 2130903824, 2130903825 };
	/**
	 * attrSet106 has eight entries, and positions 0 to 7 all have constants; position 0 reads
	 * 16843039.
	 */
	public static final int[] attrSet106 = { 16843039, 2130903072, 2130903085, 2130903105, 2130903108, 2130903109, 2130903346, 2130903650 };
	public static final int[] attrSet107 = { 16842930, 16843126, 16843131, 16843362, 2130903762 };
	public static final int[] attrSet108 = { 16842960, 2130903258 };
	public static final int[] attrSet109 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static final int[] attrSet110 = { 16843161 };
	public static final int[] attrSet111 = { 2130903313 };
	public static final int[] attrSet112 = { 16843044, 16843045, 16843074, 2130903814, 2130903831, 2130903863, 2130903864, 2130903866, 2130903936, 2130903937, 2130903938, 2130903971, 2130903978, 2130903979 };
	public static final int[] attrSet113 = { 2130904012 };
	public static final int[] attrSet114 = { 16842754, 16842994, 16843087 };
	/**
	 * attrSet115 runs without gaps from 2130903867 to 2130903889, then skips 2130903890. Position
	 * 23 therefore reads 2130903891 rather than 2130903890, and positions 24 and 25 read
	 * 2130903892 and 2130903893.
	 */
	public static final int[] attrSet115 = { 2130903867, 2130903868, 2130903869, 2130903870, 2130903871, 2130903872, 2130903873, 2130903874, 2130903875, 2130903876, 2130903877, 2130903878, 2130903879, 2130903880, 2130903881, 2130903882, 2130903883, 2130903884, 2130903885, 2130903886, 2130903887, 2130903888, 2130903889, 2130903891, 2130903892, 2130903893 };
	/**
	 * attrSet116 has 16 entries; constants exist for positions 0 to 10, 12 and 14.
	 */
	public static final int[] attrSet116 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903415, 2130903424, 2130903898, 2130903926 };
	public static final int[] attrSet117 = { 2130903924 };
	/**
	 * attrSet118 has 63 entries, built from runs of consecutive ids. Its constants cover positions
	 * 0 to 52 and 55 to 62.
	 */
	public static final int[] attrSet118 = { 16842766, 16842906, 16843088, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903289, 2130903290, 2130903291, 2130903292, 2130903293, 2130903294, 2130903349, 2130903350, 2130903351, 2130903352, 2130903353, 2130903354, 2130903358, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903367, 2130903443, 2130903444, 2130903445, 2130903446, 2130903451, 2130903452, 2130903453, 2130903454, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903756, 2130903757, 2130903758, 2130903764, 2130903765, 2130903766, 2130903803, 2130903806, 2130903835, 2130903836, 2130903837, 2130903838, 2130903839, 2130903858, 2130903859, 2130903860 };
	/**
	 * attrSet119 has three entries and constants for all three positions; position 0 reads
	 * 16842804.
	 */
	public static final int[] attrSet119 = { 16842804, 2130903355, 2130903356 };
	/**
	 * From here to the end of the class, attrSet120 to attrSet128 have no position constants.
	 */
	public static final int[] attrSet120 = { 16842927, 16843072, 2130903152, 2130903224, 2130903225, 2130903261, 2130903262, 2130903263, 2130903264, 2130903265, 2130903266, 2130903618, 2130903619, 2130903651, 2130903688, 2130903715, 2130903716, 2130903762, 2130903854, 2130903855, 2130903856, 2130903948, 2130903950, 2130903951, 2130903952, 2130903953, 2130903954, 2130903955, 2130903957, 2130903958 };
	public static final int[] attrSet121 = { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903108 };
	public static final int[] attrSet122 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840 };
	public static final int[] attrSet123 = { 16842960, 2130903098, 2130903255, 2130903256, 2130903342, 2130903521, 2130903701, 2130903748, 2130903834, 2130903980, 2130903982 };
	public static final int[] attrSet124 = { 2130903258, 2130903780, 2130903781, 2130903782, 2130903783 };
	public static final int[] attrSet125 = { 16842752, 16842970, 2130903734, 2130903737, 2130903928 };
	public static final int[] attrSet126 = { 16842964, 2130903108, 2130903109 };
	/**
	 * attrSet127 holds the single id 16842948, which is also the first entry of attrSet35,
	 * attrSet36, attrSet38 and attrSet60.
	 */
	public static final int[] attrSet127 = { 16842948 };
	/**
	 * attrSet128 has three entries, 16842960, 16842994 and 16842995, in ascending order like the
	 * other sets checked here.
	 */
	public static final int[] attrSet128 = { 16842960, 16842994, 16842995 };
}
