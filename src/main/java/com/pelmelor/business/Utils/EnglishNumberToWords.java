/*
 * Spells a whole number in English words with Indian grouping. The int entry point handles zero
 * and the sign. The long overload then divides out crore, lakh, thousand, hundred and the
 * remainder, and belowHundred with the two word tables spells each group, joined by single spaces.
 */
package com.pelmelor.business.Utils;

/**
 * Whole rupee amounts in words with the Indian grouping (thousand, lakh, crore), each word
 * capitalised, e.g. 1234567 gives "Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven".
 */
public class EnglishNumberToWords {

    private static final String[] units = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
            "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] tens = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    public static String convert(int number) {
        if (number == 0) return "Zero";
        // Widening to long before negating lets Integer.MIN_VALUE work: -2147483648 becomes
        // 2147483648, giving "Minus Two Hundred Fourteen Crore Seventy Four Lakh Eighty Three
        // Thousand Six Hundred Forty Eight".
        if (number < 0) return "Minus " + convert(-(long) number);
        return convert((long) number);
    }

    private static String convert(long number) {
        StringBuilder words = new StringBuilder();
        long crore = number / 10000000;
        number %= 10000000;
        // The crore count can exceed 99 (214 for the largest int), so it recurses through convert
        // instead of belowHundred.
        if (crore > 0) append(words, convert(crore) + " Crore");
        long lakh = number / 100000;
        number %= 100000;
        // After the crore remainder, lakh and thousand counts are each below 100, which
        // belowHundred can spell.
        if (lakh > 0) append(words, belowHundred((int) lakh) + " Lakh");
        long thousand = number / 1000;
        number %= 1000;
        if (thousand > 0) append(words, belowHundred((int) thousand) + " Thousand");
        long hundred = number / 100;
        number %= 100;
        if (hundred > 0) append(words, units[(int) hundred] + " Hundred");
        if (number > 0) append(words, belowHundred((int) number));
        return words.toString();
    }

    private static String belowHundred(int n) {
        // units covers 0 to 19 because the teens have their own words; callers skip zero groups,
        // so its empty entry is not appended.
        if (n < 20) return units[n];
        return tens[n / 10] + (n % 10 > 0 ? " " + units[n % 10] : "");
    }

    private static void append(StringBuilder words, String part) {
        if (words.length() > 0) words.append(' ');
        words.append(part);
    }
}
