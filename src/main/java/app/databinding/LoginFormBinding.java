/*
 * Abstract binding for a form with name and email fields, each a TextInputEditText inside its own
 * TextInputLayout; it has no bound variables or observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFormBinding extends ViewDataBinding{

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    public LoginFormBinding(Object _bindingComponent, View _root, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputEditText nameInput, TextInputEditText emailInput) {
        // Zero slots means no observable fields are registered. Both layouts come before both
        // inputs in the argument list.
        super(_bindingComponent, _root, 0);
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
    }
}
