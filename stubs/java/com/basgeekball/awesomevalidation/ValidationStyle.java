// Stand-in for awesome-validation's styles: only the one the app uses.
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    TEXT_INPUT_LAYOUT
}
