/*
 * Masks a field's text by wrapping it in a CharSequence that reports the source's length but
 * answers '*' for every character, so nothing typed is shown.
 */
package com.galsavio.samplecollection.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

// Shows a typed UID as a row of '*', one per character
public class PasswordMaskTransformation extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(final CharSequence source, View view) {
        return new CharSequence() {
            @Override
            public int length() {
                // The source's length is read on each call, so the mask grows and shrinks as the
                // user types.
                return source.length();
            }

            @Override
            public char charAt(int index) {
                return '*';
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                // new char[n] holds n '\0' characters, which are then replaced by '*';
                // subSequence(1, 4) gives "***".
                return new String(new char[end - start]).replace('\0', '*');
            }

            @Override
            public String toString() {
                return subSequence(0, length()).toString();
            }
        };
    }
}
