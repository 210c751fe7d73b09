// Stand-in for awesome-validation in its TEXT_INPUT_LAYOUT style: each field's whole text must match
// its pattern, else its TextInputLayout shows the error message.
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private final List<Rule> rules = new ArrayList<>();
    private int errorTextAppearance;

    /**
     * The style is ignored; only the TEXT_INPUT_LAYOUT behaviour exists here.
     */
    public AwesomeValidation(ValidationStyle style) {
    }

    public void setTextInputLayoutErrorTextAppearance(int styleId) {
        errorTextAppearance = styleId;
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgId) {
        addValidation(activity, viewId, Pattern.compile(regex), errMsgId);
    }

    public void addValidation(Activity activity, int viewId, Pattern pattern, int errMsgId) {
        rules.add(new Rule(activity.findViewById(viewId), pattern, activity.getString(errMsgId)));
    }

    public boolean validate() {
        boolean valid = true;
        for (Rule rule : rules) {
            EditText editText = rule.layout.getEditText();
            String text = editText == null ? "" : editText.getText().toString();
            if (rule.pattern.matcher(text).matches()) {
                rule.layout.setError(null);
            } else {
                if (errorTextAppearance != 0) {
                    rule.layout.setErrorTextAppearance(errorTextAppearance);
                }
                rule.layout.setError(rule.message);
                valid = false;
            }
        }
        return valid;
    }

    public void clear() {
        for (Rule rule : rules) {
            rule.layout.setError(null);
        }
    }

    private static final class Rule {
        final TextInputLayout layout;
        final Pattern pattern;
        final String message;

        Rule(TextInputLayout layout, Pattern pattern, String message) {
            this.layout = layout;
            this.pattern = pattern;
            this.message = message;
        }
    }
}
