/*
 * Turns arrays into text. The nesting depth and element type are read from the array's default
 * toString, which starts with its JVM class name such as "[[I": getArrayDimension counts the
 * leading brackets and getType reads the letter after the last one. traverseArray uses both to
 * recurse down to one-dimensional arrays and print each with Arrays.toString. arrayToObject and
 * arrayToString instead format two- and one-dimensional arrays in a comma-and-tab layout and also
 * return their sizes.
 */
package com.garnero.community.utils.log;

import android.util.Pair;

import java.util.Arrays;

/**
 * 数组工具类
 */

public class ArrayUtil {
    /**
     * 获取数组的维度
     */
    public static int getArrayDimension(Object obj) {
        // Counts the '[' characters at the start of obj.toString(). Arrays keep Object.toString,
        // whose text begins with the class name, so an int[][] gives "[[I@..." and a result of 2.
        // A non-array usually yields 0, but any object whose own toString starts with '[' is
        // counted too. A null obj throws NullPointerException.
        int dimension = 0;
        for (int i = 0; i < obj.toString().length(); i++) {
            if (obj.toString().charAt(i) == '[') {
                ++dimension;
            } else {
                break;
            }
        }
        return dimension;
    }

    /**
     * 将二维数组转换成字符串
     */
    public static Pair<Pair<Integer, Integer>, String> arrayToObject(Object obj) {
        // row is the outer length, and col is the length of the first row only, or 0 when there
        // are no rows, so rows of other lengths do not change col. Each row goes through
        // arrayToString and is followed by a newline. For example, int[][]{{1,2},{3}} gives row 2,
        // col 2, and the lines "[1,<tab>2]" and "[3]".
        int row = 0;
        int col = 0;
        StringBuilder builder = new StringBuilder();
        if (obj instanceof int[][]) {
            int[][] arrays = (int[][]) obj;
            row = arrays.length;
            col = arrays.length == 0 ? 0 : arrays[0].length;
            for (int i = 0; i < arrays.length; i++) {
                builder.append(arrayToString(arrays[i]).second + "\n");
            }
        } else if (obj instanceof byte[][]) {
            byte[][] arrays = (byte[][]) obj;
            row = arrays.length;
            col = arrays.length == 0 ? 0 : arrays[0].length;
            for (int i = 0; i < arrays.length; i++) {
                builder.append(arrayToString(arrays[i]).second + "\n");
            }
        } else if (obj instanceof short[][]) {
            short[][] arrays = (short[][]) obj;
            row = arrays.length;
            col = arrays.length == 0 ? 0 : arrays[0].length;
            for (int i = 0; i < arrays.length; i++) {
                builder.append(arrayToString(arrays[i]).second + "\n");
            }
        } else if (obj instanceof long[][]) {
            long[][] arrays = (long[][]) obj;
            row = arrays.length;
            col = arrays.length == 0 ? 0 : arrays[0].length;
            for (int i = 0; i < arrays.length; i++) {
                builder.append(arrayToString(arrays[i]).second + "\n");
            }
        } else if (obj instanceof float[][]) {
            float[][] arrays = (float[][]) obj;
            row = arrays.length;
            col = arrays.length == 0 ? 0 : arrays[0].length;
            for (int i = 0; i < arrays.length; i++) {
                builder.append(arrayToString(arrays[i]).second + "\n");
            }
        } else if (obj instanceof double[][]) {
            double[][] arrays = (double[][]) obj;
            row = arrays.length;
            col = arrays.length == 0 ? 0 : arrays[0].length;
            for (int i = 0; i < arrays.length; i++) {
                builder.append(arrayToString(arrays[i]).second + "\n");
            }
        } else if (obj instanceof boolean[][]) {
            boolean[][] arrays = (boolean[][]) obj;
            row = arrays.length;
            col = arrays.length == 0 ? 0 : arrays[0].length;
            for (int i = 0; i < arrays.length; i++) {
                builder.append(arrayToString(arrays[i]).second + "\n");
            }
        } else if (obj instanceof char[][]) {
            char[][] arrays = (char[][]) obj;
            row = arrays.length;
            col = arrays.length == 0 ? 0 : arrays[0].length;
            for (int i = 0; i < arrays.length; i++) {
                builder.append(arrayToString(arrays[i]).second + "\n");
            }
        } else {
            // Input that is none of the primitive two-dimensional types is cast to Object[][]. A
            // String[][] lands here, while a one-dimensional array throws ClassCastException.
            Object[][] arrays = (Object[][]) obj;
            row = arrays.length;
            col = arrays.length == 0 ? 0 : arrays[0].length;
            for (int i = 0; i < arrays.length; i++) {
                builder.append(arrayToString(arrays[i]).second + "\n");
            }
        }
        return Pair.create(
                Pair.create(row, col),
                builder.toString()
        );
    }

    /**
     * Starts with "[" and appends each element plus ",\t", then swaps the trailing separator for
     * "]", so int[]{1,2} goes from "[1,\t2,\t" to "[1,\t2]". Returns an untyped Pair holding the
     * element count and the text, which is why callers read .second. Reference elements go through
     * SystemUtil.objectToString rather than their own toString.
     */
    public static Pair arrayToString(Object object) {
        int length = 0;
        StringBuilder builder = new StringBuilder("[");
        if (object instanceof int[]) {
            int[] arrays = (int[]) object;
            length = arrays.length;
            for (int item : arrays) {
                builder.append(item + ",\t");
            }
        } else if (object instanceof byte[]) {
            byte[] arrays = (byte[]) object;
            length = arrays.length;
            for (byte item : arrays) {
                builder.append(item + ",\t");
            }
        } else if (object instanceof short[]) {
            short[] arrays = (short[]) object;
            length = arrays.length;
            for (short item : arrays) {
                builder.append(item + ",\t");
            }
        } else if (object instanceof long[]) {
            long[] arrays = (long[]) object;
            length = arrays.length;
            for (long item : arrays) {
                builder.append(item + ",\t");
            }
        } else if (object instanceof float[]) {
            float[] arrays = (float[]) object;
            length = arrays.length;
            for (float item : arrays) {
                builder.append(item + ",\t");
            }
        } else if (object instanceof double[]) {
            double[] arrays = (double[]) object;
            length = arrays.length;
            for (double item : arrays) {
                builder.append(item + ",\t");
            }
        } else if (object instanceof boolean[]) {
            boolean[] arrays = (boolean[]) object;
            length = arrays.length;
            for (boolean item : arrays) {
                builder.append(item + ",\t");
            }
        } else if (object instanceof char[]) {
            char[] arrays = (char[]) object;
            length = arrays.length;
            for (char item : arrays) {
                builder.append(item + ",\t");
            }
        } else {
            Object[] arrays = (Object[]) object;
            length = arrays.length;
            for (Object item : arrays) {
                builder.append(SystemUtil.objectToString(item) + ",\t");
            }
        }

        // 空数组没有末尾的",\t"可替换
        if (length == 0) {
            return Pair.create(length, builder.append("]").toString());
        }
        // Exactly the last two characters are replaced, so the separator appended per element must
        // stay two characters long.
        return Pair.create(
                length,
                builder.replace(builder.length() - 2, builder.length(), "]").toString()
        );
    }

    /**
     * 判断是否为数组
     *
     * @param obj 解析的对象
     * @return 非数组返回false
     */
    public static boolean isArray(Object obj) {
        // Relies on the runtime class, so a null obj throws NullPointerException.
        return obj.getClass().isArray();
    }

    /**
     * 获取数组的的类型
     *
     * @param obj 解析的对象
     * @return 非数组返回(char)0
     */
    public static char getType(Object obj) {
        // Takes the character after the last '[' of the default toString, which is the JVM code of
        // the innermost element type: Z, B, C, S, I, J, F or D for primitives and L for
        // references. For example, "[Ljava.lang.String;" gives 'L'. Non-arrays return (char)0.
        char type = 0;
        if (isArray(obj)) {
            String str = obj.toString();
            int index = str.lastIndexOf("[");
            type = str.substring(index + 1, index + 2).charAt(0);
        }
        return type;
    }

    /**
     * A one-dimensional array is cast by its type letter and written with Arrays.toString plus a
     * newline. A deeper array is walked element by element recursively, so int[][]{{1,2},{3}}
     * produces "[1, 2]" and "[3]" on separate lines. A non-array is appended through toString with
     * no newline.
     */
    private static void traverseArray(StringBuilder builder, Object obj) {
        if (isArray(obj)) {
            if (getArrayDimension(obj) == 1) {
                switch (getType(obj)) {
                    case 'Z':
                        builder.append(Arrays.toString((boolean[]) obj)).append("\n");
                        break;
                    case 'B':
                        builder.append(Arrays.toString((byte[]) obj)).append("\n");
                        break;
                    case 'S':
                        builder.append(Arrays.toString((short[]) obj)).append("\n");
                        break;
                    case 'I':
                        builder.append(Arrays.toString((int[]) obj)).append("\n");
                        break;
                    case 'J':
                        builder.append(Arrays.toString((long[]) obj)).append("\n");
                        break;
                    case 'F':
                        builder.append(Arrays.toString((float[]) obj)).append("\n");
                        break;
                    case 'D':
                        builder.append(Arrays.toString((double[]) obj)).append("\n");
                        break;
                    case 'L':
                        builder.append(Arrays.toString((Object[]) obj)).append("\n");
                        break;
                }
            } else {
                // Any array of two or more dimensions is an Object[] because its elements are
                // arrays, so this cast holds even when the innermost type is primitive. A null row
                // fails in isArray.
                for (int i = 0; i < ((Object[]) obj).length; i++) {
                    traverseArray(builder, ((Object[]) obj)[i]);
                }
            }
        } else {
            builder.append(obj.toString());
        }
    }

    /**
     * Supplies a fresh StringBuilder to the recursive overload and returns the accumulated text.
     */
    public static String traverseArray(Object obj) {
        StringBuilder builder = new StringBuilder();
        traverseArray(builder, obj);
        return builder.toString();
    }
}
