package app.errors;

import java.util.regex.Pattern;

/**
 * Patterns of the file manager's error report.
 */
public final class ErrorReportPatterns {
    /** A stack frame line of a reported error. */
    public static final Pattern PATTERN = Pattern.compile("^\\s*at\\s+\\S+", Pattern.MULTILINE);
}
