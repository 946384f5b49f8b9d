/*
 * Keeps two kinds of integer data in static fields: hundreds of scalar int fields holding small
 * values from 0 to 73, and int arrays holding much larger numbers. No method touches them; other
 * code reads the fields directly through the class name. None is final, so reads are not folded
 * into constants at compile time, and each read returns whatever the field holds at that moment.
 * Every value comes from a field initializer that runs once when the class is initialized. Any
 * later assignment to a field or an array element is seen by all code in the same class loader,
 * because all of it is shared static state.
 */
package app.resources4;

/**
 * Declared abstract with no abstract members, so new ResourceIds() does not compile, but a
 * subclass is still possible; the default constructor Java supplies is public, matching the class.
 * Every member is static, so a subclass adds no per-instance copies: SubType.indexA0 and
 * ResourceIds.indexA0 name the same storage. No instance is needed, and the first read of any
 * field triggers class initialization. That runs all the initializers below in textual order
 * before the read returns.
 */
public abstract class ResourceIds {

    /**
     * Like every scalar field here, this one is public, static and not final. A Java compiler
     * inlines only final fields with constant initializers, so code elsewhere loads this value at
     * run time. Editing a number here therefore reaches separately compiled callers without
     * recompiling them, and any caller can also overwrite it. No initializer refers to another
     * field, so the top-to-bottom order of initialization cannot change any value.
     */
    public static int    indexA0 = 3;
    /**
     * The ...1 fields form one long count. indexc1 through indexz1 hold 0 to 23, and the
     * upper-case names continue at 24, rising by one per letter up to indexN1 = 37. The count then
     * skips 38, because indexO1 holds 39, and it ends at indexQ1 = 41. Separately, indexU1,
     * indexV1 and indexX1, indexY1, indexZ1 start short counts of their own at 0, so the same
     * number recurs under different names.
     */
    public static int   indexA1 = 24;
    public static int   indexA2 = 8;
    public static int   indexA3 = 1;
    public static int   indexA4 = 6;
    public static int   indexA5 = 3;
    public static int   indexA6 = 34;
    public static int   indexA7 = 13;
    public static int   indexA8 = 10;
    public static int   indexA9 = 18;
    /**
     * Part of the ...a count. It runs from indexaa = 44 through indexra = 61, jumps to indexsa =
     * 64 with 62 and 63 unassigned, and continues through indexza = 71 to this field at 72 and
     * indexBa at 73. That 73 is the largest value any scalar field in the class holds. Any array
     * read at position 73 needs a length of at least 74 to avoid ArrayIndexOutOfBoundsException.
     */
    public static int   indexAa = 72;
    public static int   indexB0 = 4;
    public static int   indexB1 = 25;
    public static int   indexB2 = 9;
    /**
     * The ...3 fields climb by one per letter from indexA3 = 1 up to indexP3 = 16. indexQ3 then
     * holds 19, leaving 17 and 18 unused, and indexR3 and indexS3 follow at 20 and 21. Lower-case
     * ...3 fields reuse the small values, for example indexf3 = 0 and indexk3 = 0. Equal values do
     * not make two names one field: assigning one leaves the other as it was.
     */
    public static int   indexB3 = 2;
    public static int   indexB4 = 7;
    public static int   indexB5 = 4;
    public static int   indexB6 = 35;
    public static int   indexB7 = 14;
    public static int   indexB8 = 11;
    public static int   indexB9 = 19;
    public static int   indexBa = 73;
    /**
     * The ...0 fields rise by one per upper-case letter, from indexA0 = 3 to indexS0 = 21. indexT0
     * then jumps to 23, so no upper-case field in that run holds 22; the lower-case indexc0 is the
     * field that holds 22. Every number is written out as a literal, so nothing renumbers the
     * later fields when a field is inserted or removed.
     */
    public static int   indexC0 = 5;
    public static int   indexC1 = 26;
    public static int   indexC2 = 10;
    public static int   indexC3 = 3;
    public static int   indexC4 = 11;
    public static int   indexC7 = 15;
    public static int   indexC8 = 12;
    public static int   indexC9 = 20;
    public static int   indexD0 = 6;
    public static int   indexD1 = 27;
    public static int   indexD2 = 11;
    public static int   indexD3 = 4;
    public static int   indexD4 = 12;
    /**
     * Starts the ...5 count: indexD5 through indexS5 hold 0 to 15 with no gap, one per letter.
     * indexA5 = 3 and indexB5 = 4 sit outside that count and repeat the values of indexG5 and
     * indexH5. Lower-case groups such as indexi5 to indexm5 restart at 0.
     */
    public static int   indexD5 = 0;
    public static int   indexD7 = 16;
    public static int   indexD8 = 13;
    public static int   indexD9 = 21;
    /**
     * indexDa, indexEa and indexFa count 0 to 2, and indexIa through indexQa count 0 to 8 on their
     * own; the ...a count at 44 and above is a third sequence. Plain ints carry no tag, so the
     * compiler accepts any of these where another was meant; only the field name tells them apart.
     */
    public static int   indexDa = 0;
    public static int   indexE0 = 7;
    public static int   indexE1 = 28;
    public static int   indexE2 = 12;
    public static int   indexE3 = 5;
    public static int   indexE5 = 1;
    public static int   indexE7 = 17;
    public static int   indexE8 = 14;
    public static int   indexE9 = 22;
    public static int   indexEa = 1;
    public static int   indexF0 = 8;
    public static int   indexF1 = 29;
    /**
     * In the ...2 fields, indexs2 to indexz2 hold 0 to 7, and indexA2 to indexE2 continue at 8 to
     * 12. This field jumps to 15, so 13 and 14 are unassigned in that count, and indexG2 follows
     * at 16. Separate short counts reuse the low numbers: indexI2 = 0, indexN2 to indexP2 = 0 to
     * 2, and indexp2, indexq2 = 0 and 1.
     */
    public static int   indexF2 = 15;
    public static int   indexF3 = 6;
    /**
     * indexF4 through indexJ4 hold 0 to 4. indexK4 resumes at 6 with 5 skipped and runs on to
     * indexO4 = 10. indexA4 and indexB4 hold 6 and 7, the same values as indexK4 and indexL4.
     * Among the lower-case fields, indexd4 = 5 is followed by indexe4 = 7, so 6 is skipped there.
     */
    public static int   indexF4 = 0;
    public static int   indexF5 = 2;
    public static int   indexF7 = 18;
    public static int   indexF8 = 15;
    public static int   indexF9 = 23;
    public static int   indexFa = 2;
    /**
     * The single-letter fields form three counts. indexG to indexZ hold 0 to 19, indexl to indext
     * hold 0 to 8, and indexw, indexx and indexy hold 0 to 2. Removing a field from the middle
     * leaves a gap in its count; the later fields do not shift down.
     */
    public static int   indexG = 0;
    public static int   indexG0 = 9;
    public static int   indexG1 = 30;
    public static int   indexG2 = 16;
    public static int   indexG3 = 7;
    public static int   indexG4 = 1;
    public static int   indexG5 = 3;
    public static int   indexG7 = 19;
    public static int   indexG8 = 16;
    public static int   indexG9 = 24;
    public static int   indexH = 1;
    public static int   indexH0 = 10;
    public static int   indexH1 = 31;
    public static int   indexH3 = 8;
    public static int   indexH4 = 2;
    public static int   indexH5 = 4;
    public static int   indexH7 = 20;
    public static int   indexH8 = 17;
    public static int   indexH9 = 25;
    public static int   indexI = 2;
    public static int   indexI0 = 11;
    public static int   indexI1 = 32;
    public static int   indexI2 = 0;
    public static int   indexI3 = 9;
    public static int   indexI4 = 3;
    public static int   indexI5 = 5;
    /**
     * Several ...6 fields hold 0 independently: indexI6, indexK6, indexO6, indexQ6, indexS6 and
     * indexW6. From indexW6 the count goes 0 to 3 at indexZ6, then resumes at indexa6 = 6. It
     * rises by one to indexw6 = 28, skips 29 and 30 to reach indexx6 = 31, and ends at indexB6 =
     * 35, after indexz6 = 33 and indexA6 = 34.
     */
    public static int   indexI6 = 0;
    public static int   indexI7 = 21;
    public static int   indexI8 = 18;
    public static int   indexI9 = 26;
    public static int   indexIa = 0;
    public static int   indexJ = 3;
    public static int   indexJ0 = 12;
    public static int   indexJ1 = 33;
    public static int   indexJ3 = 10;
    public static int   indexJ4 = 4;
    public static int   indexJ5 = 6;
    public static int   indexJ7 = 22;
    public static int   indexJ8 = 19;
    public static int   indexJ9 = 27;
    public static int   indexJa = 1;
    public static int   indexK = 4;
    public static int   indexK0 = 13;
    public static int   indexK1 = 34;
    public static int   indexK3 = 11;
    public static int   indexK4 = 6;
    public static int   indexK5 = 7;
    public static int   indexK6 = 0;
    /**
     * One step in the ...7 count that starts at indexq7 = 3, climbs through indexz7 = 12 and
     * carries on at indexA7 = 13 up to indexQ7 = 29; here indexK7 = 23. indexo7 = 0 and indexp7 =
     * 2 leave 1 out. indexT7 to indexZ7 and indexa7 to indexf7 are counts of their own that
     * overlap it; for example, indexX7 and indexa7 both hold 4.
     */
    public static int   indexK7 = 23;
    public static int   indexK8 = 20;
    public static int   indexK9 = 28;
    public static int   indexKa = 2;
    public static int   indexL = 5;
    public static int   indexL0 = 14;
    public static int   indexL1 = 35;
    public static int   indexL3 = 12;
    public static int   indexL4 = 7;
    public static int   indexL5 = 8;
    public static int   indexL6 = 1;
    public static int   indexL7 = 24;
    public static int   indexL8 = 21;
    public static int   indexL9 = 29;
    public static int   indexLa = 3;
    public static int   indexM = 6;
    public static int   indexM0 = 15;
    public static int   indexM1 = 36;
    public static int   indexM3 = 13;
    public static int   indexM4 = 8;
    public static int   indexM5 = 9;
    public static int   indexM7 = 25;
    public static int   indexM8 = 22;
    public static int   indexM9 = 30;
    public static int   indexMa = 4;
    public static int   indexN = 7;
    public static int   indexN0 = 16;
    public static int   indexN1 = 37;
    public static int   indexN2 = 0;
    public static int   indexN3 = 14;
    public static int   indexN4 = 9;
    public static int   indexN5 = 10;
    public static int   indexN7 = 26;
    public static int   indexN8 = 23;
    public static int   indexN9 = 31;
    public static int   indexNa = 5;
    public static int   indexO = 8;
    public static int   indexO0 = 17;
    public static int   indexO1 = 39;
    public static int   indexO2 = 1;
    public static int   indexO3 = 15;
    public static int   indexO4 = 10;
    public static int   indexO5 = 11;
    public static int   indexO6 = 0;
    public static int   indexO7 = 27;
    public static int   indexO8 = 24;
    public static int   indexO9 = 32;
    public static int   indexOa = 6;
    public static int   indexP = 9;
    public static int   indexP0 = 18;
    public static int   indexP1 = 40;
    public static int   indexP2 = 2;
    public static int   indexP3 = 16;
    public static int   indexP5 = 12;
    public static int   indexP7 = 28;
    public static int   indexP8 = 25;
    public static int   indexP9 = 33;
    public static int   indexPa = 7;
    public static int   indexQ = 10;
    public static int   indexQ0 = 19;
    public static int   indexQ1 = 41;
    public static int   indexQ3 = 19;
    public static int   indexQ5 = 13;
    public static int   indexQ6 = 0;
    public static int   indexQ7 = 29;
    public static int   indexQ8 = 26;
    public static int   indexQ9 = 34;
    public static int   indexQa = 8;
    public static int   indexR = 11;
    public static int   indexR0 = 20;
    public static int   indexR3 = 20;
    public static int   indexR5 = 14;
    public static int   indexR9 = 35;
    public static int   indexS = 12;
    public static int   indexS0 = 21;
    public static int   indexS3 = 21;
    public static int   indexS4 = 0;
    public static int   indexS5 = 15;
    public static int   indexS6 = 0;
    /**
     * Starts the ...8 count indexS8 to indexZ8 at 0 to 7, which indexa8 = 7, indexb8 = 8 and
     * indexc8 = 9 overlap. A second count runs from indexq8 = 0 to indexz8 = 9 and continues into
     * the upper-case names, indexA8 = 10 through indexQ8 = 26. indexk8 and indexm8 to indexo8
     * start yet another count at 0.
     */
    public static int   indexS8 = 0;
    public static int   indexS9 = 36;
    public static int   indexT = 13;
    public static int   indexT0 = 23;
    public static int   indexT4 = 1;
    public static int   indexT7 = 0;
    public static int   indexT8 = 1;
    public static int   indexT9 = 37;
    public static int   indexU = 14;
    public static int   indexU1 = 0;
    public static int   indexU3 = 0;
    public static int   indexU7 = 1;
    public static int   indexU8 = 2;
    public static int   indexU9 = 38;
    public static int   indexV = 15;
    public static int   indexV1 = 1;
    public static int   indexV3 = 1;
    public static int   indexV4 = 0;
    public static int   indexV5 = 1;
    public static int   indexV7 = 2;
    public static int   indexV8 = 3;
    public static int   indexV9 = 39;
    public static int   indexW = 16;
    public static int   indexW3 = 2;
    public static int   indexW4 = 1;
    public static int   indexW5 = 2;
    public static int   indexW6 = 0;
    public static int   indexW7 = 3;
    public static int   indexW8 = 4;
    public static int   indexW9 = 40;
    public static int   indexX = 17;
    public static int   indexX0 = 3;
    public static int   indexX1 = 0;
    public static int   indexX3 = 3;
    public static int   indexX5 = 3;
    public static int   indexX6 = 1;
    public static int   indexX7 = 4;
    public static int   indexX8 = 5;
    public static int   indexX9 = 41;
    public static int   indexY = 18;
    public static int   indexY1 = 1;
    public static int   indexY5 = 4;
    public static int   indexY6 = 2;
    public static int   indexY7 = 5;
    public static int   indexY8 = 6;
    public static int   indexY9 = 42;
    public static int   indexZ = 19;
    public static int   indexZ0 = 0;
    public static int   indexZ1 = 2;
    public static int   indexZ3 = 1;
    public static int   indexZ4 = 0;
    public static int   indexZ5 = 5;
    public static int   indexZ6 = 3;
    public static int   indexZ7 = 6;
    public static int   indexZ8 = 7;
    public static int   indexZ9 = 43;
    public static int   indexa0 = 20;
    public static int   indexa4 = 2;
    public static int   indexa5 = 1;
    public static int   indexa6 = 6;
    public static int   indexa7 = 4;
    public static int   indexa8 = 7;
    public static int   indexa9 = 8;
    public static int   indexaa = 44;
    public static int   indexb0 = 21;
    public static int   indexb4 = 3;
    public static int   indexb5 = 2;
    public static int   indexb6 = 7;
    public static int   indexb7 = 5;
    public static int   indexb8 = 8;
    public static int   indexb9 = 9;
    public static int   indexba = 45;
    public static int   indexc0 = 22;
    public static int   indexc1 = 0;
    public static int   indexc4 = 4;
    public static int   indexc6 = 8;
    public static int   indexc7 = 6;
    public static int   indexc8 = 9;
    public static int   indexc9 = 10;
    public static int   indexca = 46;
    public static int   indexd0 = 23;
    public static int   indexd1 = 1;
    public static int   indexd4 = 5;
    public static int   indexd5 = 0;
    public static int   indexd6 = 9;
    public static int   indexd7 = 7;
    /**
     * From indexa9 to indexe9 the values go 8, 9, 10, 12, 14, so 11 and 13 are absent from that
     * short run. The main ...9 count has no gaps: indexi9 = 0 to indexz9 = 17, then indexA9 = 18
     * through indexZ9 = 43, one value for each of the 26 upper-case names.
     */
    public static int   indexd9 = 12;
    public static int   indexda = 47;
    public static int   indexe0 = 24;
    public static int   indexe1 = 2;
    public static int   indexe4 = 7;
    public static int   indexe5 = 1;
    public static int   indexe6 = 10;
    public static int   indexe7 = 8;
    public static int   indexe9 = 14;
    public static int   indexea = 48;
    public static int   indexf0 = 25;
    public static int   indexf1 = 3;
    public static int   indexf3 = 0;
    public static int   indexf4 = 8;
    public static int   indexf5 = 2;
    public static int   indexf6 = 11;
    public static int   indexf7 = 9;
    public static int   indexfa = 49;
    public static int   indexg0 = 26;
    public static int   indexg1 = 4;
    public static int   indexg3 = 1;
    public static int   indexg4 = 9;
    public static int   indexg6 = 12;
    public static int   indexg9 = 0;
    public static int   indexga = 50;
    public static int   indexh1 = 5;
    public static int   indexh3 = 2;
    public static int   indexh4 = 10;
    public static int   indexh6 = 13;
    public static int   indexha = 51;
    public static int   indexi0 = 1;
    public static int   indexi1 = 6;
    public static int   indexi5 = 0;
    public static int   indexi6 = 14;
    public static int   indexi7 = 2;
    public static int   indexi9 = 0;
    public static int   indexia = 52;
    public static int   indexj0 = 2;
    public static int   indexj1 = 7;
    public static int   indexj4 = 0;
    public static int   indexj5 = 1;
    public static int   indexj6 = 15;
    public static int   indexj7 = 3;
    public static int   indexj9 = 1;
    public static int   indexja = 53;
    public static int   indexk0 = 3;
    public static int   indexk1 = 8;
    public static int   indexk3 = 0;
    public static int   indexk4 = 1;
    public static int   indexk5 = 2;
    public static int   indexk6 = 16;
    public static int   indexk7 = 4;
    public static int   indexk8 = 0;
    public static int   indexk9 = 2;
    public static int   indexka = 54;
    public static int   indexl = 0;
    public static int   indexl0 = 4;
    public static int   indexl1 = 9;
    public static int   indexl3 = 1;
    public static int   indexl4 = 2;
    public static int   indexl5 = 3;
    public static int   indexl6 = 17;
    public static int   indexl7 = 5;
    public static int   indexl9 = 3;
    public static int   indexla = 55;
    public static int   indexm = 1;
    public static int   indexm0 = 5;
    public static int   indexm1 = 10;
    public static int   indexm3 = 2;
    public static int   indexm4 = 3;
    public static int   indexm5 = 4;
    public static int   indexm6 = 18;
    public static int   indexm7 = 6;
    public static int   indexm8 = 0;
    public static int   indexm9 = 4;
    public static int   indexma = 56;
    public static int   indexn = 2;
    public static int   indexn0 = 6;
    public static int   indexn1 = 11;
    public static int   indexn3 = 3;
    public static int   indexn4 = 4;
    public static int   indexn6 = 19;
    public static int   indexn8 = 1;
    public static int   indexn9 = 5;
    public static int   indexna = 57;
    public static int   indexo = 3;
    public static int   indexo0 = 7;
    public static int   indexo1 = 12;
    public static int   indexo3 = 4;
    public static int   indexo4 = 5;
    public static int   indexo6 = 20;
    public static int   indexo7 = 0;
    public static int   indexo8 = 2;
    public static int   indexo9 = 6;
    public static int   indexoa = 58;
    public static int   indexp = 4;
    public static int   indexp0 = 8;
    public static int   indexp1 = 13;
    public static int   indexp2 = 0;
    public static int   indexp4 = 6;
    public static int   indexp6 = 21;
    public static int   indexp7 = 2;
    public static int   indexp9 = 7;
    public static int   indexpa = 59;
    public static int   indexq = 5;
    public static int   indexq0 = 9;
    public static int   indexq1 = 14;
    public static int   indexq2 = 1;
    public static int   indexq4 = 7;
    public static int   indexq6 = 22;
    public static int   indexq7 = 3;
    public static int   indexq8 = 0;
    public static int   indexq9 = 8;
    public static int   indexqa = 60;
    public static int   indexr = 6;
    public static int   indexr1 = 15;
    public static int   indexr3 = 0;
    public static int   indexr4 = 8;
    public static int   indexr6 = 23;
    public static int   indexr7 = 4;
    public static int   indexr8 = 1;
    public static int   indexr9 = 9;
    public static int   indexra = 61;
    public static int   indexs = 7;
    public static int   indexs1 = 16;
    public static int   indexs2 = 0;
    public static int   indexs3 = 1;
    public static int   indexs4 = 9;
    public static int   indexs6 = 24;
    public static int   indexs7 = 5;
    public static int   indexs8 = 2;
    public static int   indexs9 = 10;
    public static int   indexsa = 64;
    public static int   indext = 8;
    public static int   indext0 = 0;
    public static int   indext1 = 17;
    public static int   indext2 = 1;
    public static int   indext3 = 2;
    public static int   indext6 = 25;
    public static int   indext7 = 6;
    public static int   indext8 = 3;
    public static int   indext9 = 11;
    public static int   indexta = 65;
    public static int   indexu0 = 1;
    public static int   indexu1 = 18;
    public static int   indexu2 = 2;
    public static int   indexu3 = 3;
    public static int   indexu4 = 0;
    public static int   indexu6 = 26;
    public static int   indexu7 = 7;
    public static int   indexu8 = 4;
    public static int   indexu9 = 12;
    public static int   indexua = 66;
    public static int   indexv0 = 2;
    public static int   indexv1 = 19;
    public static int   indexv2 = 3;
    public static int   indexv3 = 4;
    public static int   indexv4 = 1;
    public static int   indexv6 = 27;
    public static int   indexv7 = 8;
    public static int   indexv8 = 5;
    public static int   indexv9 = 13;
    public static int   indexva = 67;
    public static int   indexw = 0;
    public static int   indexw1 = 20;
    public static int   indexw2 = 4;
    public static int   indexw3 = 5;
    public static int   indexw4 = 2;
    public static int   indexw6 = 28;
    public static int   indexw7 = 9;
    public static int   indexw8 = 6;
    public static int   indexw9 = 14;
    public static int   indexwa = 68;
    public static int   indexx = 1;
    public static int   indexx0 = 0;
    public static int   indexx1 = 21;
    public static int   indexx2 = 5;
    public static int   indexx3 = 6;
    public static int   indexx4 = 3;
    public static int   indexx5 = 0;
    public static int   indexx6 = 31;
    public static int   indexx7 = 10;
    public static int   indexx8 = 7;
    public static int   indexx9 = 15;
    public static int   indexxa = 69;
    public static int   indexy = 2;
    public static int   indexy0 = 1;
    public static int   indexy1 = 22;
    public static int   indexy2 = 6;
    public static int   indexy4 = 4;
    public static int   indexy5 = 1;
    public static int   indexy6 = 32;
    public static int   indexy7 = 11;
    public static int   indexy8 = 8;
    public static int   indexy9 = 16;
    public static int   indexya = 70;
    public static int   indexz0 = 2;
    public static int   indexz1 = 23;
    public static int   indexz2 = 7;
    public static int   indexz3 = 0;
    public static int   indexz4 = 5;
    public static int   indexz5 = 2;
    public static int   indexz6 = 33;
    public static int   indexz7 = 12;
    public static int   indexz8 = 9;
    public static int   indexz9 = 17;
    public static int   indexza = 71;
    /**
     * The int arrays, starting here, hold large numbers of eight or ten digits, and each field is
     * a reference. The field can be pointed at another array, and each element can be overwritten;
     * either change reaches every holder of the reference. This one has 29 entries, at positions 0
     * to 28, in ascending numeric order. Each array literal builds a new array once, during class
     * initialization.
     */
    public static int[] styleableA = new int[]{2130968655, 2130968662, 2130968663, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968975, 2130969016, 2130969017, 2130969052, 2130969189, 2130969197, 2130969203, 2130969204, 2130969208, 2130969227, 2130969250, 2130969396, 2130969568, 2130969655, 2130969664, 2130969665, 2130969800, 2130969804, 2130969946, 2130969960};
    /**
     * One entry, 16842931, which is also the first entry of styleableJ22, styleableD3 and
     * styleableU53. Each literal creates its own array, so the number is copied, not shared:
     * writing styleableB[0] leaves the other three unchanged.
     */
    public static int[] styleableB = new int[]{16842931};
    public static int[] styleableC = new int[]{16843071};
    /**
     * An empty array rather than null. styleableD.length is 0, a for-each loop over it runs zero
     * times, and reading styleableD[0] throws ArrayIndexOutOfBoundsException. styleableZ is a
     * second, separate empty array, so styleableD == styleableZ is false even though Arrays.equals
     * on the two returns true.
     */
    public static int[] styleableD = new int[0];
    /**
     * Six entries in ascending order. Its first two, 2130968655 and 2130968662, are also the first
     * two of styleableA, and its last, 2130969960, is also styleableA's last.
     */
    public static int[] styleableE = new int[]{2130968655, 2130968662, 2130968830, 2130969189, 2130969804, 2130969960};
    public static int[] styleableF = new int[]{2130969081, 2130969234};
    public static int[] styleableG = new int[]{16842994, 2130968736, 2130968739, 2130969384, 2130969385, 2130969563, 2130969737, 2130969745};
    /**
     * Holds the same six values in the same order as styleableF8. They are distinct arrays:
     * Arrays.equals(styleableH, styleableF8) is true while styleableH == styleableF8 is false, and
     * a change to an element of one does not reach the other.
     */
    public static int[] styleableH = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Two entries. Its second, 16843161, is also the only entry of styleableG8 and the first of
     * styleableJ. Its first, 16842960, also opens styleableE8, styleableSa and styleableXa.
     */
    public static int[] styleableI = new int[]{16842960, 16843161};
    public static int[] styleableJ = new int[]{16843161, 16843849, 16843850, 16843851};
    public static int[] styleableK = new int[]{16842964, 16843919, 16844096, 2130969052, 2130969082, 2130969373, 2130969374, 2130969375, 2130969790};
    /**
     * Four ascending entries in two adjacent pairs: 2130969781, 2130969782 and 2130969786,
     * 2130969787. The values between them appear elsewhere: 2130969783 in styleableT4, and
     * 2130969784 and 2130969785 as the whole of styleableP4.
     */
    public static int[] styleableU = new int[]{2130969781, 2130969782, 2130969786, 2130969787};
    public static int[] styleableV = new int[]{2130969368, 2130969369, 2130969370};
    public static int[] styleableZ = new int[0];
    public static int[] styleableA2 = new int[]{16843033, 2130969768, 2130969943, 2130969944};
    public static int[] styleableB2 = new int[]{16843074, 2130969933, 2130969934, 2130969935};
    public static int[] styleableC2 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] styleableD2 = new int[]{16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130969032, 2130969033, 2130969034, 2130969035, 2130969037, 2130969038, 2130969039, 2130969040, 2130969056, 2130969116, 2130969154, 2130969164, 2130969283, 2130969377, 2130969848, 2130969903};
    /**
     * Its first two entries, 16842839 and 16842926, are its only eight-digit values; every later
     * entry has ten digits. The whole array stands in ascending order, so the two groups do not
     * interleave, and many stretches run without gaps, such as 2130970029 through 2130970038 at
     * the end.
     */
    public static int[] styleableE2 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968620, 2130968621, 2130968622, 2130968623, 2130968646, 2130968705, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968741, 2130968742, 2130968776, 2130968787, 2130968843, 2130968844, 2130968845, 2130968847, 2130968848, 2130968849, 2130968850, 2130968875, 2130968877, 2130968899, 2130968944, 2130969013, 2130969014, 2130969015, 2130969022, 2130969027, 2130969045, 2130969046, 2130969049, 2130969050, 2130969051, 2130969203, 2130969221, 2130969380, 2130969381, 2130969382, 2130969383, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969625, 2130969626, 2130969627, 2130969654, 2130969656, 2130969672, 2130969674, 2130969675, 2130969676, 2130969704, 2130969707, 2130969708, 2130969709, 2130969755, 2130969756, 2130969812, 2130969871, 2130969873, 2130969874, 2130969875, 2130969877, 2130969878, 2130969879, 2130969880, 2130969891, 2130969892, 2130969963, 2130969964, 2130969966, 2130969967, 2130970015, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038};
    public static int[] styleableF2 = new int[]{2130968644, 2130968656, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130969205, 2130969206, 2130969282, 2130969481, 2130969487, 2130969603, 2130969606, 2130970013, 2130970014};
    public static int[] styleableH0 = new int[]{16843065, 2130969194, 2130969228, 2130969233, 2130969497, 2130969726, 2130969728, 2130969975, 2130969978, 2130969985};
    public static int[] styleableR0 = new int[]{2130968619, 2130968664, 2130969052, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969198, 2130969492, 2130969567, 2130969617, 2130969619, 2130969620, 2130969686};
    public static int[] styleableS0 = new int[]{16843072, 2130968919, 2130969244, 2130969713, 2130969721};
    /**
     * 24 entries: three eight-digit values, then ascending ten-digit ones ending with 2130969713,
     * 2130969721 and 2130969725. The nearby field styleableW02 is a different array with different
     * contents; the trailing 2 makes it a separate name, not a second view of this one.
     */
    public static int[] styleableW0 = new int[]{16843039, 16843040, 16843840, 2130968664, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968696, 2130968697, 2130968698, 2130968699, 2130969171, 2130969428, 2130969429, 2130969430, 2130969617, 2130969619, 2130969620, 2130969624, 2130969713, 2130969721, 2130969725};
    public static int[] styleableU0 = new int[]{2130968626};
    public static int[] styleableV0 = new int[]{2130969671, 2130969724};
    /**
     * Begins with 16843071 and 16843072. These are the single entry of styleableC and the first
     * entry of styleableS0. Its entries 2130968935, 2130968936, 2130968938, 2130968939 and
     * 2130968941 also appear in styleableG7, which has 2130968937 and 2130968940 between them as
     * well.
     */
    public static int[] styleableW02 = new int[]{16843071, 16843072, 2130968752, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758, 2130968935, 2130968936, 2130968938, 2130968939, 2130968941};
    public static int[] styleableY0 = new int[]{2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770};
    public static int[] styleableA1 = new int[]{16843016, 2130968773, 2130968774, 2130968775};
    public static int[] styleableB1 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968779, 2130968780, 2130968784, 2130968785, 2130968788, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968803, 2130968804, 2130968805, 2130968807, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130969068, 2130969195, 2130969209, 2130969213, 2130969689, 2130969713, 2130969721, 2130969734, 2130969893, 2130969908};
    public static int[] styleableR1 = new int[]{2130968778, 2130968799, 2130968800, 2130968801, 2130969710, 2130969746, 2130969747};
    public static int[] styleableS1 = new int[]{2130969229, 2130969231, 2130969232};
    public static int[] styleableT1 = new int[]{2130968819, 2130968822};
    public static int[] styleableW1 = new int[]{2130968820, 2130969459, 2130969711};
    public static int[] styleableA22 = new int[]{2130968834, 2130968835, 2130968836, 2130968942, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969099, 2130969166, 2130969485, 2130969697, 2130969699, 2130969791, 2130969946, 2130969948, 2130969949, 2130969956, 2130969959, 2130969962};
    public static int[] styleableB22 = new int[]{2130969298, 2130969299};
    public static int[] styleableC22 = new int[]{16843173, 16843551, 16844359, 2130968627, 2130969278};
    public static int[] styleableD22 = new int[]{16843015, 2130968733, 2130968743, 2130968744};
    public static int[] styleableE22 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968685, 2130968686, 2130968687, 2130968772, 2130968924, 2130968925, 2130969031, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969185, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969347, 2130969348, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969361, 2130969372, 2130969557, 2130969558, 2130969633, 2130969640, 2130969647, 2130969666, 2130969667, 2130969668, 2130969988, 2130969990, 2130969992, 2130970020};
    public static int[] styleableF22 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968685, 2130968686, 2130968687, 2130968772, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968921, 2130968924, 2130968925, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969185, 2130969291, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969347, 2130969348, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969361, 2130969366, 2130969372};
    public static int[] styleableG22 = new int[]{2130968927, 2130969646};
    /**
     * Shares with styleableE22 a long consecutive stretch starting at 2130969300. It leaves out
     * 2130969318 and 2130969341, which styleableE22 contains, while styleableB3 leaves out
     * 2130969334 instead. The stretches look alike but are not identical, so a value present in
     * one may be absent from another.
     */
    public static int[] styleableH22 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968685, 2130968686, 2130968687, 2130968772, 2130968920, 2130968924, 2130968925, 2130969011, 2130969031, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969185, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969342, 2130969343, 2130969344, 2130969345, 2130969347, 2130969348, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969361, 2130969372, 2130969557, 2130969558, 2130969633, 2130969640, 2130969647, 2130969668, 2130969779, 2130969990, 2130969992};
    public static int[] styleableI22 = new int[]{2130969277, 2130969789};
    public static int[] styleableJ22 = new int[]{16842931, 2130969295, 2130969296, 2130969297, 2130969346, 2130969359, 2130969360};
    public static int[] styleableK22 = new int[]{2130968643, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968976, 2130968977, 2130968978, 2130969494};
    public static int[] styleableL22 = new int[]{2130968641, 2130968642, 2130968684, 2130968842, 2130969036, 2130969170, 2130969754, 2130969914};
    /**
     * A single entry, 2130969052. The same value also appears inside styleableA, styleableK,
     * styleableR0, styleableN22, styleableR22, styleableY3, styleableC52, styleableU53,
     * styleableT62 and styleableS72, each time as its own copy.
     */
    public static int[] styleableM22 = new int[]{2130969052};
    public static int[] styleableN22 = new int[]{2130968833, 2130969052, 2130969092, 2130969093, 2130969195, 2130969734, 2130969738};
    public static int[] styleableO22 = new int[]{2130968688, 2130968689};
    public static int[] styleableR22 = new int[]{16842766, 2130968664, 2130968665, 2130968704, 2130969052, 2130969068, 2130969107, 2130969108, 2130969195, 2130969207, 2130969483, 2130969662, 2130969689, 2130969713, 2130969721, 2130969734, 2130970008};
    /**
     * Its one entry, 2130968688, equals the first entry of styleableO22, which adds 2130968689
     * after it.
     */
    public static int[] styleableH2 = new int[]{2130968688};
    public static int[] styleableJ2 = new int[]{2130969261, 2130969378};
    /**
     * Eight consecutive values, 2130969155 through 2130969162. styleableL2 holds the neighbours
     * just outside this range, 2130969153 and 2130969163 to 2130969165.
     */
    public static int[] styleableK2 = new int[]{2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162};
    public static int[] styleableL2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969153, 2130969163, 2130969164, 2130969165, 2130969997};
    public static int[] styleableM2 = new int[]{16843017, 16843264, 2130969168};
    public static int[] styleableQ2 = new int[]{16842755, 16842960, 16842961};
    /**
     * Equal to styleableQ2 with its middle entry, 16842960, removed, so position 1 here holds what
     * is at position 2 in styleableQ2.
     */
    public static int[] styleableR2 = new int[]{16842755, 16842961};
    public static int[] styleableS2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] styleableT2 = new int[]{16843173, 16844052};
    public static int[] styleableU2 = new int[]{2130968629, 2130968701, 2130968723, 2130968943, 2130968964, 2130969222, 2130969223, 2130969224, 2130969225, 2130969615, 2130969691, 2130969692, 2130969694, 2130970022};
    public static int[] styleableV2 = new int[]{2130969428, 2130969429, 2130969430, 2130969617, 2130969619, 2130969620, 2130969622, 2130969624};
    public static int[] styleableW2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968968, 2130969169, 2130969557, 2130969559, 2130969988, 2130969990, 2130969992};
    /**
     * 21 entries, and the first 16 match styleableZ2 position by position. The tails differ by one
     * step: this array ends with 2130970024 to 2130970028, while styleableZ2 ends with 2130970023
     * to 2130970027. The same position therefore holds different values in the two arrays from
     * position 16 onward.
     */
    public static int[] styleableX2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968968, 2130969169, 2130969557, 2130969559, 2130969990, 2130969992, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028};
    public static int[] styleableY2 = new int[]{2130968968, 2130969031, 2130969169, 2130969272, 2130969559, 2130969633, 2130969635, 2130969636, 2130969637, 2130969638, 2130969748, 2130969990};
    public static int[] styleableZ2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968968, 2130969169, 2130969557, 2130969559, 2130969990, 2130969992, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027};
    public static int[] styleableA3 = new int[]{2130969169, 2130969559, 2130969560, 2130969561, 2130969607, 2130969609, 2130969610, 2130969994, 2130969995, 2130969996, 2130970017, 2130970018, 2130970019};
    public static int[] styleableB3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968685, 2130968686, 2130968687, 2130968772, 2130968924, 2130968925, 2130969185, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969347, 2130969348, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969361, 2130969372, 2130969482, 2130969489, 2130969496, 2130969500};
    public static int[] styleableC3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969017, 2130969025, 2130969490, 2130969732};
    public static int[] styleableD3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static int[] styleableE3 = new int[]{2130969226, 2130969230, 2130969984};
    public static int[] styleableI3 = new int[]{16843436, 16843437};
    public static int[] styleableJ3 = new int[]{2130968657, 2130968658, 2130968659, 2130968660, 2130968664};
    public static int[] styleableP3 = new int[]{2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436};
    public static int[] styleableQ3 = new int[]{16843296, 16843916, 2130969044, 2130969741, 2130969742, 2130969743, 2130969744};
    public static int[] styleableY3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968952, 2130969052, 2130969208, 2130969210, 2130969211, 2130969212, 2130969214, 2130969215, 2130969689, 2130969713, 2130969721, 2130969792, 2130969793, 2130969961};
    public static int[] styleableT3 = new int[]{16842766, 2130968777, 2130969710, 2130969747};
    /**
     * Values such as 2130970045 at the end of this array still fit an int, since Integer.MAX_VALUE
     * is 2147483647, leaving a margin of 16513602. No arithmetic is done on them here, so no
     * overflow can arise in this class.
     */
    public static int[] styleableY32 = new int[]{16843277, 2130968664, 2130968999, 2130969000, 2130969001, 2130969002, 2130969573, 2130969673, 2130970043, 2130970044, 2130970045};
    public static int[] styleableI4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969242, 2130969254, 2130969255, 2130969262, 2130969263, 2130969268};
    public static int[] styleableT4 = new int[]{16843237, 2130968755, 2130968779, 2130968781, 2130968782, 2130968783, 2130968784, 2130969689, 2130969713, 2130969721, 2130969783, 2130969792, 2130969793};
    public static int[] styleableE4 = new int[]{16843015, 2130968733, 2130968735, 2130968737, 2130968738, 2130968743, 2130968771, 2130968786, 2130969070, 2130969077, 2130970010};
    public static int[] styleableP4 = new int[]{2130969784, 2130969785};
    public static int[] styleableQ42 = new int[]{2130969018, 2130969023, 2130969024, 2130969026, 2130969284};
    public static int[] styleableR42 = new int[]{2130968743, 2130970010};
    /**
     * The pair 2130969713, 2130969721 is the whole array here. It also appears as adjacent entries
     * in many other arrays, for example styleableS0, styleableW0, styleableB1, styleableR22,
     * styleableY3, styleableT4, styleableG7, styleableH7, styleableS72 and styleableH9.
     */
    public static int[] styleableU4 = new int[]{2130969713, 2130969721};
    public static int[] styleableX4 = new int[]{2130969918, 2130969919, 2130969920, 2130969921, 2130969979, 2130969980, 2130969981};
    public static int[] styleableY42 = new int[]{16843958, 16844159, 2130969377};
    /**
     * Shares its last two entries, 16844159 and 2130969377, with styleableY42. The two differ only
     * in the first entry: 16842804 here, 16843958 there.
     */
    public static int[] styleableC5 = new int[]{16842804, 16844159, 2130969377};
    public static int[] styleableG5 = new int[]{2130968664, 2130968821, 2130969276};
    public static int[] styleableH5 = new int[]{2130969397, 2130969399, 2130969567, 2130969801, 2130969947};
    public static int[] styleableN5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] styleableO5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968628, 2130968928, 2130969214, 2130969215, 2130969605, 2130969727, 2130969969};
    public static int[] styleableP5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969661, 2130969794};
    public static int[] styleableQ5 = new int[]{2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516};
    public static int[] styleableR5 = new int[]{2130968632, 2130968635, 2130969031, 2130969556, 2130969558, 2130969633, 2130969666, 2130969667, 2130969668, 2130969990};
    public static int[] styleableS5 = new int[]{2130969608, 2130969611};
    public static int[] styleableT5 = new int[]{2130968638, 2130968965, 2130969291, 2130969517, 2130969557, 2130969735};
    public static int[] styleableU52 = new int[]{2130969003, 2130969292};
    public static int[] styleableV52 = new int[]{2130969845, 2130969846, 2130969847};
    public static int[] styleableW5 = new int[]{16843093, 16843097, 16843173, 2130969427, 2130969713};
    public static int[] styleableC52 = new int[]{2130968615, 2130968664, 2130969052, 2130969240, 2130969241, 2130969246, 2130969247, 2130969251, 2130969252, 2130969253, 2130969265, 2130969266, 2130969267, 2130969268, 2130969281, 2130969491};
    public static int[] styleableT52 = new int[]{2130969188, 2130969249, 2130969493, 2130969617, 2130969622, 2130969624, 2130969713, 2130969721};
    public static int[] styleableU53 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968707, 2130969023, 2130969024, 2130969042, 2130969052, 2130969188, 2130969241, 2130969243, 2130969245, 2130969246, 2130969247, 2130969248, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969264, 2130969266, 2130969268, 2130969269, 2130969491, 2130969713, 2130969721, 2130969795, 2130969796, 2130969797, 2130969798, 2130969970};
    public static int[] styleableC6 = new int[]{2130968818, 2130969843};
    public static int[] styleableD6 = new int[]{2130968645, 2130969028, 2130969029, 2130969030, 2130969376, 2130969478, 2130969488, 2130969562, 2130969571, 2130969613, 2130969690, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969971, 2130969972, 2130969973};
    public static int[] styleableE6 = new int[]{16843126, 16843465, 2130969614};
    public static int[] styleableF6 = new int[]{2130969780};
    public static int[] styleableG6 = new int[]{16842972, 16843551, 2130969334, 2130969557, 2130970020};
    public static int[] styleableH6 = new int[]{2130969459};
    public static int[] styleableJ62 = new int[]{2130969498, 2130970012};
    public static int[] styleableM6 = new int[]{2130969616, 2130969623};
    public static int[] styleableN62 = new int[]{16842948, 16842987, 16842993, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969293, 2130969688, 2130969753, 2130969769};
    public static int[] styleableP62 = new int[]{2130969235};
    public static int[] styleableR62 = new int[]{2130968695};
    public static int[] styleableT62 = new int[]{16842804, 16843087, 16843088, 2130968664, 2130969004, 2130969007, 2130969052, 2130969167, 2130969196, 2130969567, 2130969792, 2130969793, 2130969945};
    public static int[] styleableU62 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634, 2130968647, 2130968654, 2130968664, 2130968823, 2130968918, 2130969006, 2130969172, 2130969188, 2130969196, 2130969216, 2130969290, 2130969669, 2130969670, 2130969701, 2130969702, 2130969703, 2130969799, 2130969808, 2130970009, 2130970021};
    /**
     * Ten ascending entries from 2130968947 to 2130968957. 2130968952 is left out, so the numbers
     * jump from 2130968951 at position 4 to 2130968953 at position 5; that missing value appears
     * in styleableY3.
     */
    public static int[] styleableV62 = new int[]{2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957};
    public static int[] styleableG7 = new int[]{2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130969713, 2130969721, 2130969792, 2130969793};
    public static int[] styleableH7 = new int[]{16843039, 16843040, 16843840, 2130968664, 2130968690, 2130968946, 2130969713, 2130969721};
    public static int[] styleableN7 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969186, 2130969187, 2130969279, 2130969280, 2130969499, 2130969915, 2130969916, 2130969917, 2130969922, 2130969923, 2130969924, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969936, 2130969937, 2130969938, 2130969975, 2130969976, 2130969977, 2130969982, 2130969983, 2130969984};
    public static int[] styleableR7 = new int[]{2130969750, 2130969751, 2130969752};
    public static int[] styleableS72 = new int[]{16843039, 2130968613, 2130968636, 2130968661, 2130968664, 2130968665, 2130969052, 2130969479, 2130969713, 2130969721};
    public static int[] styleableD8 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969655};
    public static int[] styleableE8 = new int[]{16842960, 2130968926};
    public static int[] styleableF8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] styleableG8 = new int[]{16843161};
    public static int[] styleableH8 = new int[]{2130969008};
    public static int[] styleableI8 = new int[]{16843044, 16843045, 16843074, 2130969736, 2130969762, 2130969810, 2130969811, 2130969813, 2130969925, 2130969926, 2130969927, 2130969974, 2130969986, 2130969987};
    /**
     * A single entry, 2130970010, which is also the last entry of styleableR42 and of styleableE4.
     */
    public static int[] styleableJ8 = new int[]{2130970010};
    public static int[] styleableL8 = new int[]{16842754, 16842994, 16843087};
    /**
     * 27 entries from 2130969814 to 2130969842. The first 22 are consecutive, up to 2130969835;
     * after that 2130969836 and 2130969839 are absent. As a result, an entry's position cannot be
     * computed by subtracting 2130969814 once past position 21.
     */
    public static int[] styleableP8 = new int[]{2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969837, 2130969838, 2130969840, 2130969841, 2130969842};
    public static int[] styleableR82 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969154, 2130969164, 2130969848, 2130969903};
    public static int[] styleableF9 = new int[]{2130969898};
    /**
     * Seven eight-digit values open it, from 16842766 to 16843098, followed by ten-digit values in
     * ascending order. Many come in gapless runs, such as 2130968712 through 2130968722 and
     * 2130969058 through 2130969065.
     */
    public static int[] styleableH9 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968966, 2130968967, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969078, 2130969079, 2130969083, 2130969190, 2130969191, 2130969192, 2130969193, 2130969199, 2130969200, 2130969201, 2130969202, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969643, 2130969644, 2130969645, 2130969658, 2130969659, 2130969660, 2130969713, 2130969721, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969805, 2130969806, 2130969807};
    public static int[] styleableCa = new int[]{16842804, 2130969066, 2130969067};
    public static int[] styleableGa = new int[]{16842927, 16843072, 2130968734, 2130968831, 2130968832, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130969396, 2130969398, 2130969480, 2130969491, 2130969565, 2130969566, 2130969655, 2130969800, 2130969802, 2130969803, 2130969946, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969957, 2130969958};
    public static int[] styleableHa = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664, 2130969733};
    public static int[] styleableRa = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969988};
    public static int[] styleableSa = new int[]{16842960, 2130968653, 2130968922, 2130968923, 2130969047, 2130969292, 2130969554, 2130969633, 2130969770, 2130969989, 2130969991};
    public static int[] styleableTa = new int[]{2130968926, 2130969682, 2130969683, 2130969684, 2130969685};
    public static int[] styleableUa = new int[]{16842752, 16842970, 2130969618, 2130969621, 2130969913};
    public static int[] styleableVa = new int[]{16842964, 2130968664, 2130968665};
    /**
     * A single entry, 16842948. It is also the first entry of styleableE22, styleableF22,
     * styleableH22, styleableB3 and styleableN62, and the second of styleableC3.
     */
    public static int[] styleableWa = new int[]{16842948};
    /**
     * The last field, with three ascending entries. Its 16842960 also appears in styleableI,
     * styleableE8 and styleableSa, and its 16842994 opens styleableG. When this initializer
     * finishes, class initialization is complete, and every field above keeps its written value
     * until some code assigns to it.
     */
    public static int[] styleableXa = new int[]{16842960, 16842994, 16842995};
}
