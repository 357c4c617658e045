/*
 * Static helpers that validate phone numbers and URLs, classify book files by extension, parse
 * numbers with a 0 fallback, test PageDto paging and detect chapter headings in text. Most methods
 * return false, 0 or the input unchanged on null or empty input instead of throwing. Two regex
 * patterns are compiled once and shared by every call.
 */
package com.pellebex.pellebex.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.cybetix.bubblelib.log.QLog;
import com.pellebex.pellebex.model.dto.PageDto;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckUtils {

    /**
     * Matches "lltxt" followed by one or more digits; it is used only through matcher().
     */
    private static Pattern mPatternForDetailFindPost = Pattern.compile("lltxt[0-9]+");
    /**
     * Two or more consecutive characters in the CJK Unified Ideographs range U+4E00 to U+9FA5.
     */
    private static Pattern mPatternForCheckChinese = Pattern.compile("[\u4e00-\u9fa5]{2,}");

    /**
     * Only the length is checked, so any 11-character string passes, digits or not.
     */
    public static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }

        if (phone.length() != 11) {
            return false;
        } else {
            return true;
        }

    }


    public static boolean checkEmpty(String content) {
        return TextUtils.isEmpty(content);
    }


    public static boolean isBook(File file) {
        if (file == null) {
            return false;
        }

        String absolutePath = file.getAbsolutePath();
        if (checkEmpty(absolutePath)) {
            return false;
        }
        // The double negation equals an OR of the four tests: true when the path ends with .txt,
        // .rar, .zip or .z7, case-sensitive.
        return !(!absolutePath.endsWith(".txt")
                && !absolutePath.endsWith(".rar")
                && !absolutePath.endsWith(".zip")
                && !absolutePath.endsWith(".z7"));

    }

    public static boolean isCompressionBook(File file) {
        if (file == null) {
            return false;
        }

        String absolutePath = file.getAbsolutePath();
        if (checkEmpty(absolutePath)) {
            return false;
        }
        return isRarBook(absolutePath) || isZipBook(absolutePath) || absolutePath.endsWith(".z7");
    }

    public static boolean isCompressionBook(String url) {
        if (checkEmpty(url)) {
            return false;
        }
        return isRarBook(url) || isZipBook(url) || url.endsWith(".z7");
    }

    public static boolean isZipBook(String url) {
        if (checkEmpty(url)) {
            return false;
        } else {
            // No dot is required and case matters, so "myzip" matches but "a.ZIP" does not;
            // isRarBook below follows the same rule.
            if (url.endsWith("zip")) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean isRarBook(String url) {
        if (checkEmpty(url)) {
            return false;
        } else {
            if (url.endsWith("rar")) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static String clearExtension(String name) {
        if (checkEmpty(name)) {
            return name;
        }

        // Strips one trailing .rar, .txt or .zip, so "a.txt" becomes "a"; .z7 and upper-case
        // extensions are kept.
        return name.replaceAll("\\.(rar|txt|zip)$", "");
    }

    /**
     * Any parse failure, including overflow or "12a", yields 0, so a result of 0 cannot be told
     * apart from bad input.
     */
    public static int parseInt(String count) {
        if (checkEmpty(count)) {
            return 0;
        }
        try {
            return Integer.parseInt(count);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isLastPage(PageDto page) {
        if (page == null) {
            return false;
        }

        // Ceiling of total over pagesize: total 25 with pagesize 10 gives 2, and the remainder of
        // 5 raises it to 3, so page 3 is the last. pagesize must be non-zero or the division
        // throws.
        int totalPage = page.getTotal() / page.getPagesize();

        if (page.getTotal() % page.getPagesize() != 0) {
            totalPage++;
        }

        if (page.getPage() == totalPage) {
            return true;
        } else {
            return false;
        }
    }

    public static double parseDouble(String size) {
        if (checkEmpty(size)) {
            return 0;
        }

        try {
            return Double.parseDouble(size);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isTxtBook(File currentFile) {

        if (currentFile == null) {
            return false;
        }

        return isTxtBook(currentFile.getName());
    }

    public static boolean isTxtBook(String name) {
        if (checkEmpty(name)) {
            return false;
        }

        // Accepts only an all-lower or all-upper suffix, so ".Txt" is rejected.
        return name.endsWith(".txt") || name.endsWith(".TXT");
    }

    /**
     * Null and empty count as equal. Examples: (null, "") gives true, ("a", null) gives false and
     * (null, "a") gives false.
     */
    public static boolean checkEqual(String origin, String current) {
        if (TextUtils.isEmpty(origin) && TextUtils.isEmpty(current)) {
            return true;
        }
        if (!TextUtils.isEmpty(origin)) {
            return origin.equals(current);
        } else {
            return false;
        }

    }

    public static String trim(String content) {
        QLog.e(content);
        if (checkEmpty(content)) {
            return content;
        }
        // Removes every run of ASCII spaces and of the ideographic space U+3000; tabs and other
        // whitespace stay.
        return content.replaceAll(" +", "").replaceAll("    +", "").replaceAll("\u3000+", "");
    }

    /**
     * There is no empty check, so null content throws. Because find() is used, two adjacent
     * ideographs anywhere in the text are enough.
     */
    public static boolean checkIsTwoChinese(String content) {
        if (mPatternForCheckChinese.matcher(content).find()) {
            return true;
        }
        return false;
    }

    public static boolean checkURL(String url) {
        if (checkEmpty(url)) {
            return false;
        }

        String regex = "(http|https)://[\\S]*";

        return Pattern.matches(regex, url);
    }

    public static Spanned getHtmlSpan(String content) {
        if (checkEmpty(content)) {
            // Empty input returns an empty Spanned without calling Html.fromHtml.
            return new SpannableStringBuilder("");
        }
        return Html.fromHtml(content);
    }

    public static int getPage(PageDto page) {
        if (page == null) {
            return 0;
        }

        return page.getPage();
    }

    /**
     * Each call returns a new Matcher over content; the caller drives find() or matches().
     */
    public static Matcher matcher(String content) {
        return mPatternForDetailFindPost.matcher(content);
    }

    public static boolean isFirstPage(PageDto page) {
        if (page == null) {
            return false;
        }

        return page.getPage() == 1;
    }

    public static boolean checkArticle(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        // Three heading tests run in order. The first is the white star U+2606 anywhere, found
        // with find().
        Pattern pattern = Pattern.compile("(\u2606)(\\s*.*\\s*)(\n|\r|)*");
        if (pattern.matcher(target).find()) {
            return true;
        }
        // Second test: optional text, U+7B2C, Chinese or Arabic numerals, one of the listed unit
        // characters, then whitespace and a title. For example, U+7B2C followed by "12", a unit
        // character and " Start" matches.
        pattern = Pattern.compile("(.*\u7b2c)([\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u767e\u5343\u4e071234567890]*)[\u7ae0\u8282\u5377\u96c6\u90e8\u7bc7\u56de](\\s{1,}.*)(\n|\r|)*");
        // matches() needs the whole target; because . skips line terminators, text after a line
        // break fails unless it is only \n or \r.
        if (pattern.matcher(target).matches()) {
            return true;
        }

        // Third test: "Chapter" anywhere, case-sensitive.
        pattern = Pattern.compile("(Chapter)(\\s*.*\\s*)(\n|\r|)*");
        return pattern.matcher(target).find();
    }
}
