/*
 * Rebuilds a packed script's source from its argument list: each payload word that reads as a
 * number in the given base and indexes a non-empty entry of the word list is replaced by that
 * entry.
 */
package app.unpacker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a host page's script packed in the eval(function(p,a,c,k,e,d)...) form: the payload's
 * words are numbers in base a that index the word list k.
 */
public final class ScriptParser {
    /**
     * Groups 1 and 4 accept backslash escapes, so an escaped quote does not end the string; DOTALL
     * lets the payload span line breaks.
     */
    private static final Pattern PACKED = Pattern.compile(
            "\\}\\s*\\(\\s*'((?:\\\\.|[^'\\\\])*)'\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*'((?:\\\\.|[^'\\\\])*)'\\.split\\('\\|'\\)",
            Pattern.DOTALL);
    private static final Pattern WORD = Pattern.compile("\\b\\w+\\b");

    private final Matcher matcher;

    public ScriptParser(String script) {
        matcher = PACKED.matcher(script == null ? "" : script);
    }

    public boolean isValid() {
        // find(0) resets the matcher first, so isValid and getScript can be called again and in
        // any order.
        return matcher.find(0);
    }

    public String getScript() {
        if (!matcher.find(0)) {
            return null;
        }
        String payload = matcher.group(1).replace("\\'", "'").replace("\\\\", "\\");
        int radix = Integer.parseInt(matcher.group(2));
        // The -1 limit keeps trailing empty entries, so indexes stay aligned with the list.
        String[] words = matcher.group(4).split("\\|", -1);
        Matcher word = WORD.matcher(payload);
        StringBuffer script = new StringBuffer();
        while (word.find()) {
            String token = word.group();
            String replacement = token;
            try {
                // In base 36 the token "1a" is 46 and becomes words[46]; out-of-range indexes and
                // empty entries leave the token as it is.
                int index = Integer.parseInt(token, radix);
                if (index < words.length && !words[index].isEmpty()) {
                    replacement = words[index];
                }
            } catch (NumberFormatException e) {
                // Not a number in the script's base: a word the packer left as it was.
            }
            // quoteReplacement keeps any $ and backslashes in a word literal.
            word.appendReplacement(script, Matcher.quoteReplacement(replacement));
        }
        word.appendTail(script);
        return script.toString();
    }
}
